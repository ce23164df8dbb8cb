/*
 * Tests NewsCheck on followed titles, using a temporary copy of stubs/iptv so rows can be added
 * while a test runs. setUp copies the data, starts IptvServer on the copy at a free port, and
 * points AppGraph.store at the app's files directory. It then saves an account for that server and
 * two profiles, p1 and p2. The first test records the film with one run, adds a 4K row, and fires
 * NewReleasesAlarm to get a notification and the news on the film's page. The second test calls
 * NewsCheck.check per profile and counts the episode news.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.jaltatia.mobile.MainActivity
import iptv.IptvServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.waitUntil

/** The daily check of followed titles (NewsCheck), on a copy of the stand-in's data that gains rows. */
@RunWith(RobolectricTestRunner::class)
class NewsCheckTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private lateinit var data: File
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so every use builds a JsonSource over whatever AppGraph.store holds at that
     * moment.
     */
    private val source get() = JsonSource(AppGraph.store)

    @Before
    fun setUp() {
        // Copying keeps stubs/iptv itself unchanged when rows are appended.
        data = tmp.newFolder("iptv").also { File("stubs/iptv").copyRecursively(it) }
        // Port 0 lets the system pick a free port; server.url() then gives the address saved in
        // the account.
        server = IptvServer.start(0, data)
        // Each test gets a new ProfileStore over the app's files directory, replacing whatever
        // store was there.
        AppGraph.store = ProfileStore(app.filesDir)
        AppGraph.store.saveAccount(Account(server.url(), "demo", "secret"))
        for ((id, name) in listOf("p1" to "Léa", "p2" to "Tom")) {
            AppGraph.store.saveProfile(
                ChildProfile(id, name, 0, false, null, null, emptyMap(), emptyMap(), emptyList(), ChildProfile.FRENCH_FIRST, 0, emptySet(), 10),
            )
        }
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
    }

    /**
     * Appends one tab-separated line to a file in the copied data folder that the server was
     * started on.
     */
    private fun addRow(file: String, vararg cells: String) = File(data, file).appendText(cells.joinToString("\t") + "\n")

    @Test
    fun aFollowedFilmInFourKIsOnItsPageAndNotified() {
        source.setFollowed("p1", "movie:201", true)
        // Turns on both notify and notifyAsked for p1, since the test expects a notification
        // without any prompt step.
        source.saveProfile("p1", source.loadProfile("p1").copy(notify = true, notifyAsked = true))
        // This first run sees the film before the new row exists, so only the row added next
        // counts as new.
        NewsCheck.run()
        // Adds a second stream whose name is the followed film's name plus "4K".
        addRow("streams.tsv", "movie", "205", "10", "Le Grand Voyage 4K", "mp4")
        // The alarm receiver is triggered by a broadcast and its result is not ready at once, so
        // the notification is polled for.
        app.sendBroadcast(Intent(app, NewReleasesAlarm::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("notification") { notifications.allNotifications.isNotEmpty() }
        // single() fails if more than one notification was posted.
        val text = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertEquals("Nouvelle version : Le Grand Voyage", text)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, "Léa")
        waitUntil("home titles") { "Le Grand Voyage" in texts(a) }
        tap(a, "Le Grand Voyage")
        waitUntil("news") { "Nouvelle version : Le Grand Voyage" in texts(a) }
        // The page also says which version is new, here "En 4K".
        assertTrue("En 4K" in texts(a))
    }

    @Test
    fun aNewEpisodeIsNewsOnceWhereItsSettingIsOnAndAFirstSightingIsNot() {
        source.setFollowed("p1", "series:301", true)
        source.setFollowed("p2", "series:301", true)
        source.saveProfile("p2", source.loadProfile("p2").copy(episodes = false))
        val p1 = AppGraph.store.findProfile("p1")!!
        val p2 = AppGraph.store.findProfile("p2")!!
        // Seen for the first time, its three episodes are only recorded.
        assertEquals(emptyList<NewsItem>(), NewsCheck.check(p1) + NewsCheck.check(p2))
        // Adds one episode row to series 301, after the first checks recorded the three existing
        // episodes.
        addRow("episodes.tsv", "301", "2", "1", "3014", "Le départ", "mp4")
        assertEquals(listOf("Saison 2, épisode 1"), NewsCheck.check(p1).map { it.detail })
        // p2 has episodes turned off, so the same new episode is not news for it.
        assertEquals(emptyList<NewsItem>(), NewsCheck.check(p2))
        // The next check finds nothing more, and the news holds the episode once.
        assertEquals(emptyList<NewsItem>(), NewsCheck.check(p1))
        // p1's saved news holds one EPISODE item keyed by the series, while p2's is empty.
        assertEquals(listOf("series:301" to NewsItemKind.EPISODE), source.readItems("p1").map { it.id to it.kind })
        assertEquals(emptyList<NewsItem>(), source.readItems("p2"))
    }
}
