package unnamed

import com.jaltatia.mobile.MainActivity
import iptv.IptvServer
import org.json.JSONArray
import org.json.JSONObject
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
import unnamed.UiTestSupport.waitUntil

/** A screen large enough for a whole grid of titles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class BrowseScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    private val films = listOf("Le Grand Voyage", "Rires en ville", "Nuit Blanche 4K", "Le Dernier Été VF")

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

    private fun home(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        waitUntil("rails") { "Tout voir" in texts(a) }
        return a
    }

    /** The titles of the list shown, in their order. */
    private fun shown(a: MainActivity): List<String> = texts(a).filter { it in films }.distinct()

    @Test
    fun seeAllFiltersSortsAndPicksAGenreFromTheSheet() {
        // Rires en ville was watched to the end: "Pas encore vus" leaves it out.
        AppGraph.store.writeText(
            "history_a.json",
            JSONArray(listOf(JSONObject().put("titleKey", "movie:202").put("type", "movie").put("streamId", 202).put("name", "Rires en ville"))).toString(),
        )
        val a = home()
        tap(a, "Tout voir")
        waitUntil("films") { "4 titres" in texts(a) }
        assertEquals(films, shown(a))
        for ((chip, kept) in listOf(
            "4K" to listOf("Nuit Blanche 4K"),
            "En français" to listOf("Le Dernier Été VF"),
            "★ 7,5 et plus" to listOf("Le Grand Voyage", "Nuit Blanche 4K"),
            "Pas encore vus" to listOf("Le Grand Voyage", "Nuit Blanche 4K", "Le Dernier Été VF"),
        )) {
            tap(a, chip)
            waitUntil(chip) { "${kept.size} sur 4" in texts(a) }
            assertEquals(kept, shown(a))
            tap(a, "Tout effacer")
            waitUntil("cleared") { "4 titres" in texts(a) }
        }
        waitUntil("genres") { "Genre" in texts(a) }
        tap(a, "Genre")
        waitUntil("genre sheet") { "Drame · 2" in texts(a) }
        assertTrue("Tous les genres" in texts(a))
        tap(a, "Drame · 2")
        waitUntil("drama") { "2 sur 4" in texts(a) && "Drame · 2" !in texts(a) }
        assertEquals(listOf("Le Grand Voyage", "Le Dernier Été VF"), shown(a))
        tap(a, "Tout effacer")
        var chip = "Ordre de la collection"
        for ((order, expected) in listOf(
            "Titre (A à Z)" to listOf("Le Dernier Été VF", "Le Grand Voyage", "Nuit Blanche 4K", "Rires en ville"),
            "Derniers ajouts" to listOf("Nuit Blanche 4K", "Rires en ville", "Le Grand Voyage", "Le Dernier Été VF"),
            "Année de sortie" to listOf("Le Dernier Été VF", "Nuit Blanche 4K", "Rires en ville", "Le Grand Voyage"),
            "Mieux notés" to listOf("Le Grand Voyage", "Nuit Blanche 4K", "Rires en ville", "Le Dernier Été VF"),
        )) {
            tap(a, chip)
            waitUntil("sort sheet") { "Trier par" in texts(a) }
            tap(a, order)
            waitUntil(order) { "Trier par" !in texts(a) }
            assertEquals(expected, shown(a))
            chip = order
        }
        assertFalse("Tout effacer" in texts(a))
    }
}
