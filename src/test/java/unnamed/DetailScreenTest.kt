/*
 * Tests the title details page reached from MainActivity, the players it starts, and the store,
 * loader and format helpers behind it. setUp saves an adult profile p1; openDetail launches the
 * activity, picks a profile and taps a title on the home screen, while player() builds
 * PlayerActivity from a started intent and waits until it holds a media item. Some tests go
 * through the UI end to end, others call TitleDetailsLoader, DetailFormat and the store's list
 * methods directly. Controllers of both activity types share one list, which tearDown closes
 * before the server stops.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.jaltatia.mobile.MainActivity
import com.jaltatia.mobile.player.PlayerActivity
import iptv.IptvServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    /**
     * Star-typed so MainActivity and PlayerActivity controllers can share it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(profile("p1", "Léa", child = false))
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
    }

    /**
     * Only id, name and the child flag differ between the profiles these tests need.
     */
    private fun profile(id: String, name: String, child: Boolean) =
        ChildProfile(id, name, 0, child, null, null, emptyMap(), emptyMap(), emptyList(), ChildProfile.FRENCH_FIRST, 0, emptySet(), 10)

    /**
     * The launcher, the profile picked on it, then the title tapped on the home (`tab/HOME`), which
     * opens `detail/<key>`.
     */
    private fun openDetail(title: String, profileName: String = "Léa"): ActivityController<MainActivity> {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        tap(c.get(), profileName)
        waitUntil("home titles") { title in texts(c.get()) }
        tap(c.get(), title)
        return c
    }

    private fun player(intent: Intent): PlayerActivity {
        val c = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { opened += it }
        // A current media item means the activity has read the intent and prepared playback.
        waitUntil("media item") { c.get().player?.currentMediaItem != null }
        return c.get()
    }

    /**
     * Each call consumes one started intent, so two calls return two successive launches; none
     * fails the test at once.
     */
    private fun startedBy(a: Activity): Intent = shadowOf(a).nextStartedActivity ?: error("no activity started")

    @Test
    fun aFilmShowsItsDetailsPlaysAndResumesWhereItWasLeft() {
        val c = openDetail("Le Grand Voyage")
        val a = c.get()
        waitUntil("details") { texts(a).any { it.startsWith("Un père et son fils") } }
        assertTrue(texts(a).containsAll(listOf("Le Grand Voyage", "Regarder", "WAV", "Ma liste", "Pas suivi", "Bande-annonce")))
        // Rating, year, genres and running time as one formatted line.
        assertTrue("\u2605 7,8  2019 · Aventure, Drame · 1 h 52" in texts(a))

        tap(a, "Regarder")
        val watch = startedBy(a)
        assertEquals(PlayerActivity::class.java.name, watch.component!!.className)
        assertEquals("p1", watch.getStringExtra("profileId"))
        assertEquals("movie:201", watch.getStringExtra("titleKey"))
        assertEquals("movie", watch.getStringExtra("type"))
        assertEquals(201L, watch.getLongExtra("streamId", 0))
        assertEquals("wav", watch.getStringExtra("ext"))
        assertEquals("Le Grand Voyage", watch.getStringExtra("name"))
        assertEquals("2019", watch.getStringExtra("subtitle"))
        assertNull(watch.getStringExtra("quality"))

        // Half a minute watched, then the player left: its history entry keeps the place.
        val p = player(watch)
        // Stopping playback keeps the position at exactly the 30 000 ms seeked to below.
        p.player!!.playWhenReady = false
        // The seek waits for a known length.
        waitUntil("length") { p.player!!.duration > 0 }
        p.player!!.seekTo(30_000)
        // The player is the last controller added; stopping it writes the history entry.
        opened.last().pause().stop()
        assertEquals(30_000L, AppGraph.store.position("p1", 201))

        // Pausing and resuming the page reloads it, and 30 000 ms is then shown as "0:30".
        c.pause().resume()
        waitUntil("resume label") { "Reprendre à 0:30" in texts(a) }
        assertTrue("Regarder" !in texts(a))
        tap(a, "Reprendre à 0:30")
        val resumed = player(startedBy(a))
        assertTrue(resumed.player!!.currentPosition >= 30_000L)
    }

    @Test
    fun aFilmGoesIntoMyListAndOutAgain() {
        val a = openDetail("Le Grand Voyage").get()
        waitUntil("page") { "Pas suivi" in texts(a) }
        tap(a, "Ma liste")
        // The main list's id is the constant ProfileStore.MAIN_LIST.
        assertEquals(listOf("movie:201"), AppGraph.store.listTitles("p1", ProfileStore.MAIN_LIST))
        // The LIST tab shows it; opened from there, a second tap takes it out.
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("home") { "Menu du profil" in texts(a) }
        tap(a, "Ma liste")
        waitUntil("in the list tab") { "Le Grand Voyage" in texts(a) }
        tap(a, "Le Grand Voyage")
        waitUntil("page again") { "Pas suivi" in texts(a) }
        tap(a, "Ma liste")
        // A second tap on the page of a title already in the list removes it.
        assertEquals(emptyList<String>(), AppGraph.store.listTitles("p1", ProfileStore.MAIN_LIST))
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("empty list tab") { "Ma liste est vide" in texts(a) }
    }

    @Test
    fun followingAndTheTrailer() {
        val a = openDetail("Le Grand Voyage").get()
        waitUntil("trailer") { "Bande-annonce" in texts(a) }
        tap(a, "Pas suivi")
        waitUntil("followed") { "Suivi" in texts(a) }
        // The follow flag is read back from the store through JsonSource, not from the page.
        assertTrue(JsonSource(AppGraph.store).isFollowed("p1", "movie:201"))
        tap(a, "Suivi")
        waitUntil("unfollowed") { "Pas suivi" in texts(a) }
        assertFalse(JsonSource(AppGraph.store).isFollowed("p1", "movie:201"))

        tap(a, "Bande-annonce")
        val view = startedBy(a)
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The trailer opens as an ACTION_VIEW intent on its web URL rather than in an in-app
        // player.
        assertEquals("https://www.youtube.com/watch?v=Yt7gV0yA2dE", view.dataString)
    }

    @Test
    fun aChildProfileSeesItsAllowedTitlesOnlyCannotFollowAndATitleWithoutTrailerHasNoTrailerButton() {
        // Tom may see the comedies (category 11) only: his home leaves out the others.
        AppGraph.store.saveProfile(profile("k1", "Tom", child = true).copy(allowedCategories = mapOf(ContentType.MOVIE to setOf("11"))))
        val c = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        tap(c.get(), "Tom")
        waitUntil("home titles") { "Rires en ville" in texts(c.get()) }
        assertTrue("Le Grand Voyage" !in texts(c.get()) && "La Maison" !in texts(c.get()))
        tap(c.get(), "Rires en ville")
        val a = c.get()
        waitUntil("details") { texts(a).any { it.startsWith("Trois colocataires") } }
        assertTrue("Regarder" in texts(a))
        // Neither follow state is offered to a child profile.
        assertTrue("Pas suivi" !in texts(a) && "Suivi" !in texts(a))
        assertTrue("Bande-annonce" !in texts(a))
    }

    // What runs without the home: the launcher with the profile picked, then the page's handlers
    // and loader as the page calls them.

    /** The launcher with the profile picked on it (tab/HOME, whatever it shows), and that profile. */
    private fun launcherWithProfile(): Pair<MainActivity, ChildProfile> {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        // The profile picker's title going away means a profile is now picked.
        waitUntil("profile picked") { "Qui regarde ?" !in texts(a) }
        // Picking sets the session's current profile, which the direct loader calls below use.
        return a to Session.currentProfile()!!
    }

    @Test
    fun unknownLiveAndHiddenTitlesAreNotFound() {
        val profile = AppGraph.store.findProfile("p1")!!
        // Null for an unknown id, for live channels and for a key that is not "type:id".
        assertNull(TitleDetailsLoader.find("movie:999", profile))
        assertNull(TitleDetailsLoader.find("live:101", profile))
        assertNull(TitleDetailsLoader.find("nonsense", profile))
        // Blocking movie category "10" hides 201 but not 202, which is in another category.
        val hiding = profile.copy(blockedCategories = mapOf(ContentType.MOVIE to setOf("10")))
        assertNull(TitleDetailsLoader.find("movie:201", hiding))
        assertEquals("Rires en ville", TitleDetailsLoader.find("movie:202", hiding)!!.title.title)
        val series = TitleDetailsLoader.find("series:301", profile)!!.title
        assertEquals("La Maison", series.title)
        // Series subtitles read year, then "Série", then genre.
        assertEquals("2018 · Série · Drame", DetailFormat.subtitle(TitleDetailsLoader.details(series)!!, series))
    }

    @Test
    fun theListsKeepMyListFirstTheirTitlesAndNamesOfFortyCharacters() {
        val store = AppGraph.store
        assertEquals(listOf(UserList("main", "Ma liste")), store.getLists("p1"))
        // The name is trimmed, then cut: 50 padded x's become 40.
        val made = store.createList("p1", "   " + "x".repeat(50) + "  ")
        assertEquals("x".repeat(40), made.name)
        store.setInList("p1", made.id, "series:301", true)
        store.setInList("p1", "main", "movie:201", true)
        store.setInList("p1", "main", "movie:202", true)
        // Renaming keeps the titles; "Ma liste" can't be renamed or dropped.
        store.saveLists("p1", listOf(UserList(made.id, "Séries"), UserList("main", "Autre nom")))
        assertEquals(listOf(UserList("main", "Ma liste"), UserList(made.id, "Séries")), store.getLists("p1"))
        // The main list holds the most recent addition first: 202 then 201.
        assertEquals(listOf("movie:202", "movie:201"), store.listTitles("p1", "main"))
        assertEquals(listOf("series:301"), store.listTitles("p1", made.id))
    }
}
