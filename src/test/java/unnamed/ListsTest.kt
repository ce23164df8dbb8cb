/*
 * Checks the lists on the "Ma liste" tab for the profile Léa, against a local IptvServer. The test
 * creates a list, renames it with a 50-character name that is cut to 40, and tries to rename the
 * default "Ma liste", which keeps its name. Each step goes through the shared name dialog via
 * name(), and AppGraph.store.getLists confirms what was saved.
 */
package unnamed

import com.jaltatia.mobile.MainActivity
import iptv.IptvServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.type
import unnamed.UiTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(
            ChildProfile("a", "Léa", 1, false, null, null, emptyMap(), emptyMap(), emptyList(), emptyList(), 0, emptySet(), 10),
        )
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
    }

    /** Types the name in the list dialog and saves it, once the dialog is gone. */
    private fun name(a: MainActivity, name: String) {
        // Creating and renaming open the same dialog; waiting for its field label first avoids
        // typing into a field that is not there yet.
        waitUntil("dialog") { "Nom de la liste" in texts(a) }
        type(a, "Nom de la liste", name)
        tap(a, "Enregistrer")
        // Waiting for the dialog to close makes sure the save finished before the caller reads the
        // screen.
        waitUntil("dialog closed") { "Nom de la liste" !in texts(a) }
    }

    @Test
    fun aListIsCreatedAndRenamedToFortyCharactersButMyListKeepsItsName() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        waitUntil("home") { "Tout voir" in texts(a) }
        tap(a, "Ma liste")
        waitUntil("lists tab") { "Ma liste est vide" in texts(a) && "Nouvelle liste" in texts(a) }

        tap(a, "Nouvelle liste")
        name(a, "Mes films")
        // The new list becomes the chosen one, so the empty message uses its name.
        waitUntil("new list chosen") { "Mes films est vide" in texts(a) }

        val long = "Les films que toute la famille veut revoir cet été"
        // Checks the worked number: the name has 50 characters, so take(40) drops the last 10, and
        // the full string must not be shown.
        assertEquals(50, long.length)
        tap(a, "Renommer")
        name(a, long)
        waitUntil("renamed") { long.take(40) in texts(a) }
        assertFalse(long in texts(a))
        // The store holds "Ma liste" first and the renamed list second, with no third entry.
        assertEquals(listOf("Ma liste", long.take(40)), AppGraph.store.getLists("a").map { it.name })

        // Back on the tab, "Ma liste" is the list chosen again.
        tap(a, "Accueil")
        waitUntil("home again") { "Tout voir" in texts(a) }
        tap(a, "Ma liste")
        waitUntil("my list chosen") { "Ma liste est vide" in texts(a) }
        tap(a, "Renommer")
        name(a, "Autre nom")
        // After "Autre nom" is submitted, the default list still shows as "Ma liste", and the
        // store is unchanged.
        assertTrue("Ma liste" in texts(a))
        assertFalse("Autre nom" in texts(a))
        assertEquals(listOf("Ma liste", long.take(40)), AppGraph.store.getLists("a").map { it.name })
    }
}
