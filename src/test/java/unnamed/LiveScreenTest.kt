/*
 * Exercises the Direct tab of MainActivity for the profile Léa, whose only spoken language is
 * French, against a local IptvServer. live() launches the app, picks Léa, switches to the tab and
 * returns the activity. The tests then tap chips, stars and the view switch and read the visible
 * texts. The view-choice test closes and relaunches the activity to show that the choice survives
 * a new start. The last test follows a channel tap into PlayerActivity, built from the started
 * intent, and uses raw touch events for a rightward swipe that opens the player's channel list.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.jaltatia.mobile.MainActivity
import com.jaltatia.mobile.player.PlayerActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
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
    /**
     * Holds controllers of both MainActivity and PlayerActivity, hence the star projection.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        // Unlike the other screen tests, this profile's spoken languages are set to French.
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
        // "Catégories" is present in both views of the tab, so live() returns with whichever view
        // was saved.
        waitUntil("live tab") { "Catégories" in texts(a) }
        return a
    }

    @Test
    fun theChannelListShowsNowFromTheGuideFiltersByChipAndKeepsStars() {
        val a = live()
        tap(a, "Catégories")
        // Waiting for a programme title, not just a channel name, makes sure the guide data has
        // arrived.
        waitUntil("channels with the guide") { "Le Grand Voyage" in texts(a) }
        assertTrue(texts(a).containsAll(listOf("Favoris", "Tout", "Info", "Sport", "Jeunesse", "3 chaînes", "Le Mag du sport", "Cap sur l'aventure")))
        // The Info 24 row shows the channel and the programme's start and end as two HH:mm times;
        // the regex accepts any digits, since the times depend on when the test runs.
        assertTrue(texts(a).any { it.matches(Regex("Info 24 · \\d\\d:\\d\\d à \\d\\d:\\d\\d")) })
        tap(a, "Sport")
        // "1 chaînes" shows that the Sport chip leaves a single channel; the count text does not
        // change for the singular.
        waitUntil("sport only") { "1 chaînes" in texts(a) }
        assertFalse("Le Grand Voyage" in texts(a))
        // With one channel listed, the only "Ajouter aux favoris" belongs to Sport 1, and it turns
        // into "Retirer des favoris" once starred.
        tap(a, "Ajouter aux favoris")
        waitUntil("starred") { "Retirer des favoris" in texts(a) }
        tap(a, "Favoris")
        waitUntil("favourites") { "Le Mag du sport" in texts(a) && "1 chaînes" in texts(a) }
        // Favourite ids are "live:" followed by the stream id, here 102 for Sport 1.
        assertEquals(listOf("live:102"), AppGraph.store.favoritesOf("a").map { it.channelId })
    }

    @Test
    fun theViewChoiceIsKeptForTheProfileAcrossStarts() {
        var a = live()
        waitUntil("guide") { "Sur tes chaînes" in texts(a) }
        tap(a, "Catégories")
        waitUntil("categories") { "Tout" in texts(a) }
        // Closing and calling live() again is a fresh start, which must read the view the profile
        // saved.
        UiTestSupport.close(opened)
        a = live()
        waitUntil("categories again") { "Tout" in texts(a) }
        tap(a, "À la une")
        waitUntil("guide again") { "Sur tes chaînes" in texts(a) }
        UiTestSupport.close(opened)
        a = live()
        waitUntil("guide after the start") { "Sur tes chaînes" in texts(a) }
        // After the restart the guide view shows, and the categories' "Tout" chip does not.
        assertFalse("Tout" in texts(a))
    }

    /** A tall screen, so the guide's list lays out all its sections. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun theGuideShowsItsSectionsAndPlaysAChannelWithItsRowAsThePlayersQueue() {
        // Stars Info 24 (101) and Sport 1 (102) before launch, so the guide has a favourites row
        // holding both.
        AppGraph.store.setFavorite("a", "live:101", true)
        AppGraph.store.setFavorite("a", "live:102", true)
        val a = live()
        waitUntil("guide") { "Par thème" in texts(a) }
        assertTrue(texts(a).containsAll(listOf("À la une", "Le Grand Voyage", "★ 7,8", "Sur tes favoris", "Le Mag du sport", "Films", "Info", "Sport")))
        tap(a, "Sport 1")
        // Tapping the channel starts another activity; its intent carries type "live" and streamId
        // 102.
        val play = shadowOf(a).nextStartedActivity
        assertEquals(listOf("live", 102L), listOf(play.getStringExtra("type"), play.getLongExtra("streamId", 0)))
        // The player's channel list (a rightward swipe) is the row it was opened from: Sport 1 and Info 24.
        val p = Robolectric.buildActivity(PlayerActivity::class.java, play).setup().also { opened += it }.get()
        val root = UiTestSupport.root(p) as View
        // Every event shares the down time t, and each event time is an offset from it, as in a
        // real gesture.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, root.height / 2f, 0))
        // Worked swipe at mid-height: down at 20% of the width, then ten moves of 7% every 16 ms
        // that reach 90% at 160 ms, then up at 90% at 180 ms.
        touch(MotionEvent.ACTION_DOWN, root.width * 0.2f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, root.width * (0.2f + 0.07f * it), 16L * it) }
        touch(MotionEvent.ACTION_UP, root.width * 0.9f, 180)
        // The queue shows Info 24 but not Jeunesse TV, so it holds the favourites row it was
        // opened from, not every channel.
        waitUntil("the queue") { "Info 24" in texts(p) }
        assertFalse("Jeunesse TV" in texts(p))
        tap(p, "Info 24")
        // Tapping a channel in the queue starts the player again, this time with streamId 101.
        assertEquals(101L, shadowOf(p).nextStartedActivity.getLongExtra("streamId", 0))
    }
}
