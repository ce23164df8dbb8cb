/*
 * Exercises MainActivity's browsing screens on a tall 800×1280 dp screen, against an IptvServer
 * with an account and, for some tests, a FilmListServer serving the files under stubs/filmlists.
 * Each test saves profiles into AppGraph.store, launches the activity, picks a profile and
 * navigates by tapping visible texts. texts() returns what is on screen, and shown() keeps only
 * the known titles, in screen order and without repeats. The checks cover categories hidden by
 * blocked or allowed sets, genre counts, ranked lists narrowed to the account's catalogue, the
 * on-disk cache of those lists, and the filter chips and sort orders of the full list.
 */
package unnamed

import com.jaltatia.mobile.MainActivity
import filmlists.FilmListServer
import iptv.IptvServer
import java.io.File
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
    /**
     * Null unless a test calls withFilmLists; tearDown stops it only when set.
     */
    private var filmLists: FilmListServer? = null
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The four films in collection order, which is the default order on the films screens.
     */
    private val films = listOf("Le Grand Voyage", "Rires en ville", "Nuit Blanche 4K", "Le Dernier Été VF")

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(
            // The series category Animation is blocked.
            ChildProfile(
                "a", "Léa", 1, false, null, null, emptyMap(), mapOf(ContentType.SERIES to setOf("21")), emptyList(), emptyList(), 0, emptySet(), 10,
            ),
        )
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
        filmLists?.stop()
    }

    /** The film-list stand-in started, and the store's setting pointing at it. */
    private fun withFilmLists(): FilmListServer = FilmListServer.start(0, File("stubs/filmlists")).also {
        filmLists = it
        // The server's URL carries the port the system chose for port 0, so the setting is written
        // after start; this replaces the whole settings file.
        AppGraph.store.writeText("settings.json", JSONObject().put("filmListUrl", it.url()).toString())
    }

    /**
     * Picks the first profile and waits for a "Tout voir" link, the sign that the home rails have
     * loaded.
     */
    private fun home(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        waitUntil("rails") { "Tout voir" in texts(a) }
        return a
    }

    /** The titles of the list shown, in their order. */
    private fun shown(a: MainActivity, among: List<String> = films): List<String> = texts(a).filter { it in among }.distinct()

    /** Opens the profile menu and taps the item. */
    private fun fromMenu(a: MainActivity, item: String) {
        // The menu counts as open once its "Changer de profil" item is visible, and only then is
        // the item tapped.
        tap(a, "Menu du profil")
        waitUntil("menu") { "Changer de profil" in texts(a) }
        tap(a, item)
    }

    @Test
    fun filmsThenSeriesByCategoryWithoutTheBlockedOneAndATitleOpensItsDetail() {
        val a = home()
        fromMenu(a, "Films")
        waitUntil("films") { "Comédie" in texts(a) }
        assertTrue(texts(a).containsAll(listOf("Films", "Tout", "Action")))
        assertEquals(films, shown(a))
        tap(a, "Comédie")
        // The first title vanishing is the sign the comedy filter has been applied.
        waitUntil("comedies") { "Le Grand Voyage" !in texts(a) }
        assertEquals(listOf("Rires en ville", "Le Dernier Été VF"), shown(a))
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("home again") { "Tout voir" in texts(a) }
        fromMenu(a, "Séries")
        waitUntil("series") { "La Maison" in texts(a) }
        assertTrue("Drame" in texts(a))
        // Category "21" is blocked for series in setUp, so neither the Animation category nor its
        // title appears.
        assertFalse("Animation" in texts(a))
        assertFalse("Les Petits Loups" in texts(a))
        tap(a, "Drame")
        tap(a, "La Maison")
        waitUntil("detail of series:301") { texts(a).any { it.startsWith("Une famille se retrouve") } }
    }

    @Test
    fun aChildProfileBrowsesItsAllowedCategoriesOnly() {
        // A child profile allowed only movie category "10": Action shows, Comédie does not, and
        // only that category's two films are listed.
        AppGraph.store.saveProfile(
            ChildProfile(
                "k", "Tom", 2, true, null, null, mapOf(ContentType.MOVIE to setOf("10")), emptyMap(), emptyList(), emptyList(), 0, emptySet(), 8,
            ),
        )
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Tom")
        waitUntil("home") { "Menu du profil" in texts(a) }
        fromMenu(a, "Films")
        waitUntil("films") { "Action" in texts(a) }
        assertFalse("Comédie" in texts(a))
        assertEquals(listOf("Le Grand Voyage", "Nuit Blanche 4K"), shown(a))
    }

    @Test
    fun aGenreOpensItsTitles() {
        val a = home()
        fromMenu(a, "Genres")
        waitUntil("genres") { "Drame · 3" in texts(a) }
        // Genre entries read "name · count", so filtering on " · " collects them in screen order;
        // Drame counts 3 because one series is included.
        assertEquals(listOf("Aventure · 1", "Comédie · 1", "Drame · 3", "Thriller · 1"), texts(a).filter { " · " in it })
        tap(a, "Drame · 3")
        waitUntil("drama") { "3 titres" in texts(a) }
        // The series title is added to the names shown() may keep, since a genre lists films and
        // series together.
        assertEquals(listOf("Le Grand Voyage", "Le Dernier Été VF", "La Maison"), shown(a, films + "La Maison"))
    }

    @Test
    fun theRatedAndPopularListsShowTheServicesTitlesTheAccountHas() {
        withFilmLists()
        val ranked = listOf("La Grande Évasion", "Ombres du Nord", "Le Grand Voyage", "Nuit Blanche", "Rires en ville", "Le Dernier Été")
        val a = home()
        fromMenu(a, "Films")
        waitUntil("best rated") { "Classement TMDB par note, disponibles chez toi" in texts(a) }
        // The ranked names omit the catalogue's suffixes; only the four titles the account has
        // remain, and the two it lacks are left out, in rating order.
        assertEquals(listOf("Le Grand Voyage", "Nuit Blanche", "Rires en ville", "Le Dernier Été"), shown(a, ranked))
        tap(a, "Populaires")
        waitUntil("popular") { "Les plus populaires en ce moment sur TMDB, disponibles chez toi" in texts(a) }
        assertEquals(listOf("Nuit Blanche", "Rires en ville", "Le Dernier Été", "Le Grand Voyage"), shown(a, ranked))
        tap(a, "Tout voir")
        waitUntil("the list in full") { "4 titres" in texts(a) }
        assertTrue(texts(a).containsAll(listOf("Populaires", "Popularité")))
        // The full list shows the catalogue's own names, such as "Nuit Blanche 4K", ordered by
        // popularity as on the rail.
        assertEquals(listOf("Nuit Blanche 4K", "Rires en ville", "Le Dernier Été VF", "Le Grand Voyage"), shown(a))
    }

    @Test
    fun theListsAreKeptAndReadBackWhenTheServiceIsGone() {
        val service = withFilmLists()
        // Loaded while the service runs; the cache file checked below is named after the content
        // type.
        val fresh = FilmLists.load(AppGraph.store, ContentType.SERIES)
        service.stop()
        // Past its six hours the cache is still what shows while the service can't be reached.
        AppGraph.store.file("film_lists_series.bin").setLastModified(System.currentTimeMillis() - 7 * 3_600_000L)
        val cached = FilmLists.load(AppGraph.store, ContentType.SERIES)
        // Flattens each list and every entry into plain field values so fresh and cached results
        // are compared field by field.
        fun fields(lists: List<ListState>) = lists.map { l ->
            listOf(l.key, l.name, l.totalPages, l.subtitle) + l.entries.map { e ->
                listOf(e.kind, e.origin, e.releaseYear, e.item.id, e.item.title, e.item.overview, e.item.posterPath, e.item.voteAverage,
                    e.item.opensAt, e.item.country, e.item.language)
            }
        }
        assertEquals(listOf("tv/top_rated", "tv/popular"), fresh.map { it.key })
        assertEquals(fields(fresh), fields(cached))
    }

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
        // For each chip: tap it, wait for "n sur 4", check the kept titles, then clear so the next
        // chip starts from all four.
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
        // The genre sheet counts films only, so Drame shows 2 here against 3 on the genres screen.
        waitUntil("genres") { "Genre" in texts(a) }
        tap(a, "Genre")
        waitUntil("genre sheet") { "Drame · 2" in texts(a) }
        assertTrue("Tous les genres" in texts(a))
        tap(a, "Drame · 2")
        // The count changing and the sheet's entry vanishing together show the sheet has closed
        // with the filter applied.
        waitUntil("drama") { "2 sur 4" in texts(a) && "Drame · 2" !in texts(a) }
        assertEquals(listOf("Le Grand Voyage", "Le Dernier Été VF"), shown(a))
        tap(a, "Tout effacer")
        // The sort chip shows the current order's name, so after each pick the next iteration taps
        // the chip under its new label.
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
        // Sorting is not a filter, so with only a sort chosen there is nothing to clear.
        assertFalse("Tout effacer" in texts(a))
    }
}
