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
import unnamed.UiTestSupport.waitUntil

/**
 * The LIVE tab. The stand-in's guide is set around the time it is asked: Info 24 shows "Le Grand
 * Voyage" (since 5 minutes), Sport 1 "Le Mag du sport", Jeunesse TV "Cap sur l'aventure".
 */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(
            ChildProfile("a", "Léa", 1, false, null, null, emptyMap(), emptyMap(), emptyList(), emptyList(), 0, setOf(Language.FR), 10),
        )
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
    }

    /** Launches the app and opens Léa's LIVE tab. */
    private fun live(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        waitUntil("home") { "Accueil" in texts(a) }
        tap(a, "Direct")
        waitUntil("live tab") { "Catégories" in texts(a) }
        return a
    }

    @Test
    fun theChannelListShowsNowFromTheGuideFiltersByChipAndKeepsStars() {
        val a = live()
        tap(a, "Catégories")
        waitUntil("channels with the guide") { "Le Grand Voyage" in texts(a) }
        assertTrue(texts(a).containsAll(listOf("Favoris", "Tout", "Info", "Sport", "Jeunesse", "3 chaînes", "Le Mag du sport", "Cap sur l'aventure")))
        assertTrue(texts(a).any { it.matches(Regex("Info 24 · \\d\\d:\\d\\d à \\d\\d:\\d\\d")) })
        tap(a, "Sport")
        waitUntil("sport only") { "1 chaînes" in texts(a) }
        assertFalse("Le Grand Voyage" in texts(a))
        tap(a, "Ajouter aux favoris")
        waitUntil("starred") { "Retirer des favoris" in texts(a) }
        tap(a, "Favoris")
        waitUntil("favourites") { "Le Mag du sport" in texts(a) && "1 chaînes" in texts(a) }
        assertEquals(listOf("live:102"), AppGraph.store.favoritesOf("a").map { it.channelId })
    }
}
