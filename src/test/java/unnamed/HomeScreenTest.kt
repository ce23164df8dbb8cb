/*
 * Drives the app's home screen under Robolectric against a local IptvServer, with one saved
 * profile named Léa. Each test launches MainActivity through home(), which picks the profile and
 * waits for the rails. It then taps labels and polls the visible texts with waitUntil after each
 * step that starts asynchronous work. Every launched controller is kept in opened, so tearDown can
 * close it before the server stops. dialogNodes and tapInDialog read the window of the latest
 * dialog, because the profile menu and the exit prompt are shown in their own dialog window.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.jaltatia.mobile.MainActivity
import iptv.IptvServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.type
import unnamed.UiTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * The Robolectric application, which is passed to UiTestSupport.serverWithAccount.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    /**
     * Controllers of every activity a test builds; tearDown hands them all to UiTestSupport.close.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        // The server is started before the profile is saved to AppGraph.store; the launched
        // activity then lists that profile by its name.
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(
            ChildProfile("a", "Léa", 1, false, null, null, emptyMap(), emptyMap(), emptyList(), emptyList(), 0, emptySet(), 10),
        )
    }

    @After
    fun tearDown() {
        // Activities are closed first, and only then is the server they loaded from stopped.
        UiTestSupport.close(opened)
        server.stop()
    }

    /** Launches the app and opens Léa's home, once its rails are in. */
    private fun home(): MainActivity {
        // setup() takes the activity through create, start and resume, so its content exists
        // before the first tap.
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        // "Films" is a rail heading, so seeing it means the rails arrived from the server, not
        // just that the profile was picked.
        waitUntil("rails") { "Films" in texts(a) }
        return a
    }

    @Test
    fun theHomeShowsRailsFromTheServerAndOpensTitlesAndCollections() {
        // Seeds profile a's history before launch: series 301 stopped at 600000 of 2400000 ms, a
        // quarter of the way in. The test expects this to appear as "La Maison" under "Reprendre".
        AppGraph.store.writeText(
            "history_a.json",
            JSONArray(listOf(JSONObject().put("titleKey", "series:301").put("type", "series").put("streamId", 301)
                .put("name", "La Maison").put("positionMs", 600_000).put("durationMs", 2_400_000))).toString(),
        )
        val a = home()
        assertTrue(texts(a).containsAll(listOf("Reprendre", "Films", "Le Grand Voyage", "Rires en ville", "Séries", "La Maison")))
        // The top-rated rail is checked through its heading and two of the "N°" texts it shows.
        assertTrue(texts(a).containsAll(listOf("Les mieux notés", "N°1", "N°3")))
        tap(a, "Menu du profil")
        // The menu's labels come from dialogNodes, which walks the dialog window instead of the
        // activity.
        assertTrue(dialogNodes().flatMap(UiTestSupport::labels).containsAll(listOf("Léa", "Films", "Changer de profil", "Modifier mon profil")))
        (ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // The back press above goes to the dialog's own dispatcher, so only the menu closes; the
        // wait checks that the latest dialog has stopped showing.
        waitUntil("menu closed") { !ShadowDialog.getLatestDialog().isShowing }
        tap(a, "Le Grand Voyage")
        // The detail page is recognised by the home's "Films" heading going away.
        waitUntil("detail route") { "Films" !in texts(a) }
        // Back from the detail must return to the home, which the wait on "Films" confirms.
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("home again") { "Films" in texts(a) }
        tap(a, "Tout voir")
        // The see-all page counts only once it shows both "1 titres" and "Reprendre", which
        // matches the single seeded history entry.
        waitUntil("see all") { "1 titres" in texts(a) && "Reprendre" in texts(a) }
    }

    @Test
    fun theTabBarSwitchesTabsAndSearchFindsTitlesByPartOfTheirName() {
        val a = home()
        tap(a, "Recherche")
        waitUntil("search tab") { "Rechercher un titre" in texts(a) }
        type(a, "Rechercher un titre", "voyage")
        // The lowercase query "voyage" must match "Le Grand Voyage", so search takes part of a
        // name regardless of case.
        waitUntil("result") { "Le Grand Voyage" in texts(a) }
        assertFalse("Rires en ville" in texts(a))
        type(a, "Rechercher un titre", "zzzz")
        // Typing again replaces the query; with no match, the message repeats the query between
        // guillemets.
        waitUntil("no result") { "Aucun titre pour « zzzz »" in texts(a) }
        assertFalse("Le Grand Voyage" in texts(a))
        tap(a, "Ma liste")
        waitUntil("list tab") { "Ma liste est vide" in texts(a) }
        tap(a, "Accueil")
        waitUntil("home tab") { "Films" in texts(a) }
    }

    @Test
    fun backOnTheHomeAsksBeforeQuitting() {
        val a = home()
        // Back on the home does not finish the activity; it opens a prompt, and "Rester" keeps the
        // app open.
        a.onBackPressedDispatcher.onBackPressed()
        tapInDialog("Rester")
        waitUntil("prompt closed") { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue("Films" in texts(a))
        assertFalse(a.isFinishing)
        // A second back press brings the prompt back, and "Quitter" finishes the activity at once,
        // with no wait needed.
        a.onBackPressedDispatcher.onBackPressed()
        tapInDialog("Quitter")
        assertTrue(a.isFinishing)
    }

    /** The nodes of the dialog on top (the exit prompt's or the sheet's own window), once it shows. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun dialogNodes(): List<SemanticsNode> {
        // Waits first, since the dialog may appear a frame after the tap that asked for it.
        waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Depth-first search of the view tree for the first view that is a Compose RootForTest; it
        // gives null when none is found.
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // One frame lets pending composition run before the semantics tree is read.
        UiTestSupport.frame()
        // measureAndLayoutForTest brings the root's semantics up to date with its layout; the !!
        // fails the test if the dialog holds no Compose root.
        val root = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.also { it.measureAndLayoutForTest() }
        val nodes = mutableListOf<SemanticsNode>()
        // Collects every node in pre-order, parents before children, from the unmerged tree, so
        // nested texts keep their own nodes.
        fun walk(n: SemanticsNode) {
            nodes += n
            n.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return nodes
    }

    /** Clicks what shows the label in the dialog on top. */
    private fun tapInDialog(label: String) {
        // first throws when no node in the dialog shows the label, which fails the test.
        val node = dialogNodes().first { label in UiTestSupport.labels(it) }
        // The node showing the text may not be clickable itself, so the search climbs through its
        // parents until one has an OnClick action.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // One frame lets the click's effects compose before the caller checks them.
        UiTestSupport.frame()
    }
}
