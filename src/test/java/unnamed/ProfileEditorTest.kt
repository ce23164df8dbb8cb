/*
 * Covers the profile editor, opened from "Nouveau profil" or from the home's profile menu, against
 * a local IptvServer with no profile unless a test saves one. Tests fill fields with type(), work
 * switches and the slider through semantics actions, save, and then check both the screen and
 * AppGraph.store. editFromMenu picks a profile, enters its PIN when there is one, and hands over
 * to editFromHome, which opens "Modifier mon profil". starFirstCategory toggles the star on the
 * first row of a category sheet and saves. Other tests follow the saved settings into their
 * effects: home rails, hidden channels, spoken languages and the player's daily limit.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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
import org.robolectric.annotation.Config
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.type
import unnamed.UiTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class ProfileEditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
    }

    /**
     * Builds and sets up a MainActivity, and records its controller so tearDown closes it.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()

    @Test
    fun aNewProfileWithItsSettingsIsSavedAndAsksForItsPin() {
        val a = launch()
        tap(a, "Nouveau profil")
        waitUntil("editor") { "Enregistrer" in texts(a) }
        type(a, "Nom", "Zoé")
        tap(a, "Avatar 2")
        // The PIN field is found by its placeholder of four bullet characters.
        type(a, "\u2022\u2022\u2022\u2022", "1234")
        // The "Profil enfant" switch, the editor's only one.
        UiTestSupport.nodes(a).first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Polls until the switch reports On, since the click's recomposition does not happen at
        // once.
        waitUntil("child mode") { UiTestSupport.nodes(a).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        tap(a, "Enregistrer")
        waitUntil("profiles") { "Qui regarde ?" in texts(a) && "Zoé" in texts(a) }
        val saved = AppGraph.store.profiles().single()
        assertEquals("Zoé", saved.name)
        assertEquals("1234", saved.pin)
        // Avatar labels are one more than the saved id: "Avatar 2" is stored as 1.
        assertEquals(1, saved.avatarId)
        assertTrue(saved.isChild)
        tap(a, "Zoé")
        // A profile with a PIN opens its code screen instead of its home.
        waitUntil("code screen") { "Code de Zoé" in texts(a) }
    }

    @Test
    fun anAvatarTakesTheModifierItIsGiven() {
        val a = launch()
        var picked = false
        // Replaces the content with a single avatar icon, to check that the given Modifier's click
        // label and handler reach it.
        a.setContent {
            AnimalIcons.AnimalIcon(0, 56f, Modifier.clickable(onClickLabel = "Choisir") { picked = true }, Composer.of(currentComposer), 0)
        }
        UiTestSupport.frame()
        // The tap finds the node by the onClickLabel "Choisir", which exists only if the Modifier
        // was applied.
        tap(a, "Choisir")
        assertTrue(picked)
    }

    @Test
    fun blockedLiveCategoriesLeaveTheChannelList() {
        val a = launch()
        tap(a, "Nouveau profil")
        waitUntil("editor") { "Enregistrer" in texts(a) }
        type(a, "Nom", "Léo")
        tap(a, "Direct")
        waitUntil("live categories") { "Sport" in texts(a) }
        tap(a, "Info")
        tap(a, "Sport")
        // Unchecking Info and Sport hides two categories.
        waitUntil("two hidden") { "2 masquées" in texts(a) }
        tap(a, "Tout cocher")
        waitUntil("none hidden") { "2 masquées" !in texts(a) }
        tap(a, "Tout décocher")
        // With everything unchecked the count is four, so the sheet lists four live categories.
        waitUntil("all hidden") { "4 masquées" in texts(a) }
        tap(a, "Tout cocher")
        tap(a, "Info")
        tap(a, "Sport")
        waitUntil("two hidden again") { "2 masquées" in texts(a) }
        tap(a, "Close sheet")
        // The sheet counts as closed once its "Tout cocher" button is gone, and only then is the
        // profile saved.
        waitUntil("sheet closed") { "Tout cocher" !in texts(a) }
        tap(a, "Enregistrer")
        waitUntil("profiles") { "Qui regarde ?" in texts(a) }
        val profile = AppGraph.store.profiles().single()
        // With Info and Sport hidden, only these two channels remain, in this order.
        assertEquals(listOf("Jeunesse TV", "London 24"), AppGraph.store.liveChannels(profile).map { it.name })
    }

    /**
     * A plain profile with the given id, name and optional PIN, and every other field empty or
     * zero.
     */
    private fun profile(id: String, name: String, pin: String?) = ChildProfile(
        id, name, 0, false, pin, null, emptyMap(), emptyMap(), emptyList(), emptyList(), 0, emptySet(), 10,
    )

    /** From the profiles to the home of the profile, then its menu's "Modifier mon profil". */
    private fun editFromMenu(a: MainActivity, name: String, pin: String?) {
        tap(a, name)
        // The code screen comes only for a profile with a PIN.
        pin?.let { code ->
            waitUntil("code screen") { "Code de $name" in texts(a) }
            // Each digit is tapped as its own key.
            code.forEach { tap(a, it.toString()) }
        }
        editFromHome(a)
    }

    /** From the home, its menu's "Modifier mon profil". */
    private fun editFromHome(a: MainActivity) {
        waitUntil("home") { "Menu du profil" in texts(a) }
        tap(a, "Menu du profil")
        waitUntil("menu") { "Modifier mon profil" in texts(a) }
        tap(a, "Modifier mon profil")
        waitUntil("editor") { "Enregistrer" in texts(a) }
    }

    /** In the editor, the category sheet of a kind: the tap on its first row's star, then save. */
    private fun starFirstCategory(a: MainActivity, kind: String, star: String) {
        // kind names the editor's row that opens the sheet; star is the first row's star label,
        // which switches between adding and removing.
        tap(a, kind)
        waitUntil("categories") { star in texts(a) }
        tap(a, star)
        tap(a, "Close sheet")
        waitUntil("sheet closed") { "Tout cocher" !in texts(a) }
        tap(a, "Enregistrer")
    }

    @Test
    fun aStarredCategoryIsARailOfTheHomeWhoseChannelsPlayUntilItIsUnstarred() {
        AppGraph.store.saveProfile(profile("a", "Léa", null))
        val a = launch()
        editFromMenu(a, "Léa", null)
        starFirstCategory(a, "Direct", "Ajouter à l'accueil")
        waitUntil("the Info rail") { "Info 24" in texts(a) }
        // Starred categories are stored as "live:" followed by the category id, here 1 for Info.
        assertEquals(listOf("live:1"), AppGraph.store.findProfile("a")!!.starredCategories)
        assertTrue("Info" in texts(a))
        tap(a, "Info 24")
        // Tapping a channel of the rail starts PlayerActivity with stream 101.
        val started = org.robolectric.Shadows.shadowOf(a).nextStartedActivity
        assertEquals(com.jaltatia.mobile.player.PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(101L, started.getLongExtra("streamId", 0))
        // PlaybackQueue holds the rail's channels, here only Info 24.
        assertEquals(listOf("Info 24"), PlaybackQueue.items().map { it.title })

        editFromHome(a)
        starFirstCategory(a, "Direct", "Retirer de l'accueil")
        // Unstarring removes the rail; "Films" confirms that the home is back.
        waitUntil("home without the rail") { "Films" in texts(a) && "Info 24" !in texts(a) }
        assertFalse("Info" in texts(a))
    }

    /** A tall screen, so the LIVE tab lists every channel. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aSpokenLanguageHidesTheCategoriesOfOtherLanguagesAndTheirContent() {
        AppGraph.store.saveProfile(profile("a", "Léa", null))
        // Seeds the saved LIVE view for profile a as the categories view, where the channel count
        // shows.
        AppGraph.store.writeText("live_view.json", org.json.JSONObject().put("a", "categories").toString())
        val a = launch()
        // Collects which of four English names show, first on the LIVE tab, then on the Séries
        // page reached from the menu, and goes back before returning.
        fun seen(): List<String> {
            tap(a, "Direct")
            // The channel count ends with " chaînes", so waiting for it means the channel list is
            // in.
            waitUntil("channels") { texts(a).any { it.endsWith(" chaînes") } }
            val live = texts(a)
            tap(a, "Accueil")
            tap(a, "Menu du profil")
            waitUntil("menu") { "Séries" in texts(a) }
            tap(a, "Séries")
            waitUntil("series") { "La Maison" in texts(a) }
            // Keeps only the four names under test, in the order first seen and without repeats.
            return (live + texts(a)).filter { it in listOf("UK | News", "London 24", "UK | Series", "Harbour Lights") }.distinct().also {
                a.onBackPressedDispatcher.onBackPressed()
            }
        }
        tap(a, "Léa")
        waitUntil("home") { "Menu du profil" in texts(a) }
        assertEquals(listOf("UK | News", "London 24", "UK | Series", "Harbour Lights"), seen())
        editFromHome(a)
        tap(a, "Français")
        // Choosing Français shows a hint that categories in other languages will be hidden.
        waitUntil("hint") { "Les catégories dans d'autres langues sont masquées" in texts(a) }
        tap(a, "Enregistrer")
        waitUntil("saved") { AppGraph.store.findProfile("a")!!.spokenLanguages == setOf(Language.FR) }
        // With French as the only spoken language, none of the English categories or their titles
        // appear anywhere.
        assertEquals(emptyList<String>(), seen())
        editFromHome(a)
        // Tapping Français again empties the set, and all four names come back.
        tap(a, "Français")
        tap(a, "Enregistrer")
        waitUntil("saved") { AppGraph.store.findProfile("a")!!.spokenLanguages.isEmpty() }
        assertEquals(listOf("UK | News", "London 24", "UK | Series", "Harbour Lights"), seen())
    }

    @Test
    fun fromTheMenuAProfileIsRenamedLosesItsPinOrIsDeleted() {
        AppGraph.store.saveProfile(profile("a", "Léa", "1234"))
        AppGraph.store.saveProfile(profile("b", "Marc", null))
        val a = launch()
        editFromMenu(a, "Léa", "1234")
        type(a, "Nom", "Léna")
        // "Retirer le code" clears the PIN, which is saved as null.
        tap(a, "Retirer le code")
        tap(a, "Enregistrer")
        waitUntil("saved") { AppGraph.store.findProfile("a")?.name == "Léna" }
        assertEquals(null, AppGraph.store.findProfile("a")!!.pin)

        tap(a, "Menu du profil")
        waitUntil("menu") { "Changer de profil" in texts(a) }
        tap(a, "Changer de profil")
        waitUntil("profiles") { "Qui regarde ?" in texts(a) && "Léna" in texts(a) }
        editFromMenu(a, "Marc", null)
        tap(a, "Supprimer le profil")
        // Deleting goes straight back to the profile list.
        waitUntil("profiles without Marc") { "Qui regarde ?" in texts(a) && "Marc" !in texts(a) }
        assertEquals(listOf("Léna"), AppGraph.store.profiles().map { it.name })
    }

    @Test
    fun theDailyLimitSetInTheEditorIsTheOneThePlayerStopsAt() {
        val a = launch()
        tap(a, "Nouveau profil")
        waitUntil("editor") { "Enregistrer" in texts(a) }
        type(a, "Nom", "Léo")
        UiTestSupport.nodes(a).first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Turning on the child switch brings up the daily screen-time setting.
        waitUntil("screen time") { "Temps d'écran par jour" in texts(a) }
        UiTestSupport.nodes(a).first { SemanticsActions.SetProgress in it.config }
            .config[SemanticsActions.SetProgress].action!!.invoke(3f)
        tap(a, "Enregistrer")
        waitUntil("saved") { AppGraph.store.profiles().isNotEmpty() }
        val profile = AppGraph.store.profiles().single()
        // The slider value 3, set through SetProgress, is saved as a screenTimeLimit of 60.
        assertEquals(60, profile.screenTimeLimit)
        // Today's usage is 3600 seconds, equal to the 60-minute limit.
        val today = org.json.JSONObject().put("day", java.time.LocalDate.now().toString()).put("sec", 3600)
        AppGraph.store.writeText("usage.json", org.json.JSONObject().put(profile.id, today).toString())
        val player = Robolectric.buildActivity(
            com.jaltatia.mobile.player.PlayerActivity::class.java,
            android.content.Intent(app, com.jaltatia.mobile.player.PlayerActivity::class.java)
                .putExtra("profileId", profile.id).putExtra("titleKey", "movie:202").putExtra("type", "movie")
                .putExtra("streamId", 202L).putExtra("name", "Rires en ville"),
        ).setup().get()
        // Advances the main looper by 15 seconds, so the player's timed work runs without a real
        // wait.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15))
        assertTrue(texts(player).any { it.startsWith("C'est fini pour aujourd'hui !") })
        // Releases the player the activity holds, if there is one.
        player.player?.release()
    }

    @Test
    fun aProfileNeedsANameAndAFourDigitCode() {
        val a = launch()
        tap(a, "Nouveau profil")
        waitUntil("editor") { "Enregistrer" in texts(a) }
        tap(a, "Enregistrer")
        // Saving without a name shows an error and stays in the editor.
        assertTrue("Donne un nom au profil" in texts(a))
        type(a, "Nom", "Léo")
        type(a, "\u2022\u2022\u2022\u2022", "12")
        tap(a, "Enregistrer")
        // A two-digit code is refused, and no profile is saved.
        assertTrue("Le code doit faire 4 chiffres" in texts(a))
        assertTrue(AppGraph.store.profiles().isEmpty())
    }
}
