/*
 * Exercises PlayerActivity under Robolectric, with a server and an account from serverWithAccount
 * and profile "p1" saved before each test. open builds the activity from an intent carrying the
 * profile id, a title key "type:streamId", the type, the stream id, an optional extension and the
 * name. history seeds the profile's watch history, and the tests then read the player through
 * a.player and the results through AppGraph.store. Gestures are MotionEvents dispatched to the
 * Compose root, with the main looper idled between events so Compose sees them as timed input.
 * Most tests that need a stable position first use openPausedMovie.
 */
package com.jaltatia.mobile.player

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import iptv.IptvServer
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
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
import org.robolectric.Shadows.shadowOf
import unnamed.Account
import unnamed.AppGraph
import unnamed.ChildProfile
import unnamed.UiTestSupport
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp before every test, and stopped in tearDown.
     */
    private lateinit var server: IptvServer

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        // Saves a profile with a limit of 0; the daily-limit test saves one with limit 1 over it
        // under the same id "p1".
        AppGraph.store.saveProfile(profile(0))
    }

    private val opened = mutableListOf<ActivityController<PlayerActivity>>()

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        server.stop()
    }

    /**
     * The id "p1" matches the profileId extra that open passes and the history_p1.json file that
     * history writes.
     */
    private fun profile(limitMinutes: Int) = ChildProfile(
        "p1", "Léa", 0, false, null, null, emptyMap(), emptyMap(), emptyList(), emptyList(), limitMinutes, emptySet(), 10,
    )

    /**
     * Returns the controller rather than the activity, so tests can drive pause, stop, start and
     * resume themselves. For example, "movie" and 201 give the title key "movie:201"; ext stays
     * null unless given.
     */
    private fun open(type: String, streamId: Long, name: String, ext: String? = null) =
        Robolectric.buildActivity(
            PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java)
                .putExtra("profileId", "p1").putExtra("titleKey", "$type:$streamId").putExtra("type", type)
                .putExtra("streamId", streamId).putExtra("ext", ext).putExtra("name", name),
        ).setup().also { opened += it }

    /**
     * Replaces the whole history file. Each pair becomes one entry whose type and streamId come
     * from splitting the key on ':', so "movie:201" gives type "movie" and streamId 201; the key
     * also serves as the name.
     */
    private fun history(vararg entries: Pair<String, Long>) = AppGraph.store.writeJsonArray(
        "history_p1.json",
        entries.map { (key, pos) ->
            JSONObject().put("titleKey", key).put("type", key.substringBefore(':'))
                .put("streamId", key.substringAfter(':').toLong()).put("name", key).put("positionMs", pos)
        },
    )

    /** The movie, paused once ExoPlayer has it, and its length known. */
    private fun openPausedMovie(): PlayerActivity {
        val a = open("movie", 201, "Le Grand Voyage", "wav").get()
        waitUntil("media item", 0) { a.player?.currentMediaItem != null }
        // Pauses as soon as a media item exists, so the position moves only when a test seeks.
        a.player!!.playWhenReady = false
        // Waits until buffering is over and a positive duration is known, so skips and the seek
        // bar work against a real length.
        waitUntil("length") { a.player!!.playbackState != Player.STATE_BUFFERING && a.player!!.duration > 0 }
        return a
    }

    @Test
    fun opensTitleFromStoredAccountAndResumesWhereLeft() {
        history("movie:201" to 5_000L)
        val a = open("movie", 201, "Le Grand Voyage", "wav").get()
        waitUntil("media item") { a.player?.currentMediaItem != null }
        // The stand-in answers the stream path with a redirect to the file.
        assertEquals("${server.url()}/media/voyage.wav", a.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The 5 000 ms from history is where playback resumes.
        assertTrue(a.player!!.currentPosition >= 5_000L)
        assertTrue(texts(a).containsAll(listOf("Le Grand Voyage", "Retour", "Pistes", "Format", "+10 s", "−10 s")))
    }

    @Test
    fun liveStartsAtZeroAndKeepsItsRedirect() {
        history("live:102" to 50_000L)
        val a = open("live", 102, "Sport 1").get()
        waitUntil("media item") { a.player?.currentMediaItem != null }
        assertEquals("${server.url()}/media/sport1.ts", a.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // A live stream ignores the 50 000 ms history entry and starts at 0.
        assertEquals(0L, a.player!!.currentPosition)
        // The resolved redirect is saved under the stream id as a string key, "102".
        assertEquals("${server.url()}/media/sport1.ts", AppGraph.store.readJsonObject("live_redirects.json").getJSONObject("102").getString("url"))
        // A live title has no back-skip button.
        assertTrue("−10 s" !in texts(a))
    }

    /** An IPTV server that answers the address lookup when let go, then never the stream itself. */
    private class SlowServer : AutoCloseable {
        /**
         * Port 0 lets the system choose a free port; tests read it back through socket.localPort.
         */
        val socket = ServerSocket(0)
        /**
         * The test counts this down to release the answer to the first request.
         */
        val letGo = CountDownLatch(1)
        /**
         * Connections after the first one are kept open and never answered, so the stream request
         * hangs; access is synchronized because the server thread adds to the list and close()
         * empties it from the test thread.
         */
        private val held = mutableListOf<Socket>()

        init {
            thread(isDaemon = true) {
                runCatching {
                    // The first connection is taken as the address lookup and answered only after
                    // letGo is released, with an empty 200 reply.
                    val lookup = socket.accept()
                    letGo.await()
                    lookup.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    lookup.close()
                    // When close() shuts the server socket, accept throws, runCatching absorbs it
                    // and the thread ends.
                    while (true) socket.accept().let { synchronized(held) { held += it } }
                }
            }
        }

        override fun close() {
            socket.close()
            synchronized(held) { held.forEach { it.close() } }
        }
    }

    @Test
    fun leftWhileTheStreamIsLookedUpKeepsTheResumePointStaysPausedAndSkipsFromIt() {
        history("movie:201" to 5_000L)
        SlowServer().use { slow ->
            AppGraph.store.saveAccount(Account("http://127.0.0.1:${slow.socket.localPort}", "demo", "secret"))
            val c = open("movie", 201, "Le Grand Voyage", "wav")
            // Leaving before the lookup is answered must not overwrite the saved resume point.
            c.pause().stop()
            assertEquals(5_000L, AppGraph.store.loadHistory("p1").first().positionMs)
            slow.letGo.countDown()
            val p = c.get().player!!
            waitUntil("media item") { p.currentMediaItem != null }
            // The lookup finishing while the screen is away does not start playback.
            assertFalse(p.playWhenReady)
            // Back on the screen, the stream still loading and its length unknown.
            c.start().resume()
            tap(c.get(), "+10 s")
            // Skipping works from the 5 000 ms resume point even before the length is known: 5 000
            // + 10 000 = 15 000.
            assertEquals(15_000L, p.currentPosition)
            // Closes the activities inside use, so they end before the slow server closes its
            // sockets.
            UiTestSupport.close(opened)
        }
    }

    @Test
    fun skipPlayPauseFormatTracksLockAndPictureInPicture() {
        val a = openPausedMovie()
        val p = a.player!!
        val before = p.currentPosition
        tap(a, "−10 s")
        tap(a, "−10 s")
        // Two back-skips of 10 s each, clamped at 0: from 5 000 ms the position would go to 0, and
        // the forward skip then gives 10 000.
        val back = (before - 20_000L).coerceAtLeast(0L)
        assertEquals(back, p.currentPosition)
        tap(a, "+10 s")
        assertEquals(back + 10_000L, p.currentPosition)

        // The play label appears once the player is paused.
        waitUntil("paused label", 100) { "Lecture" in texts(a) }
        tap(a, "Lecture")
        assertTrue(p.playWhenReady)
        // Pauses again so the checks below run on a stopped player.
        p.playWhenReady = false

        val view = findPlayerView(a.window.decorView)!!
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)
        tap(a, "Format")
        // "Format" switches the picture from fitting to zooming.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, view.resizeMode)

        tap(a, "Pistes")
        assertTrue(texts(a).containsAll(listOf("Audio", "Sous-titres", "Aucun")))
        tap(a, "Aucun")
        // Choosing "Aucun" in the tracks panel disables the text track type.
        assertTrue(C.TRACK_TYPE_TEXT in p.trackSelectionParameters.disabledTrackTypes)

        tap(a, "Verrouiller")
        assertTrue("Déverrouiller" in texts(a))
        // While locked, the controls are hidden except the unlock button.
        assertTrue("Pistes" !in texts(a))
        tap(a, "Déverrouiller")

        tap(a, "Image dans l'image")
        assertTrue(a.isInPictureInPictureMode)
    }

    /** Lets the time pass with the finger down; Compose's delays run on the real clock. */
    private fun hold(ms: Long) {
        // Each pass sleeps 10 ms of real time and moves the looper 16 ms, so for 1600 ms the
        // looper advances by at most about 2.5 s.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @Test
    fun volumeDragPausedLongerThanTheIndicatorKeepsSettingVolume() {
        val a = openPausedMovie()
        val audio = a.getSystemService(AudioManager::class.java)!!
        // Starts from volume 5 so the drag has room to raise it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val root = UiTestSupport.root(a) as View
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            // Every event lands at 80 % of the width, on the right side, at a height given as a
            // share of the root's height.
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, root.width * 0.8f, root.height * y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0.8f)
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, 0.8f - 0.03f * it) }
        val halfway = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // An upward drag on the right side raises the volume.
        assertTrue(halfway > 5)
        // The finger rests longer than the indicator's 1.2 s, then goes on up.
        hold(1600)
        (6..10).forEach { touch(MotionEvent.ACTION_MOVE, 0.8f - 0.03f * it) }
        touch(MotionEvent.ACTION_UP, 0.5f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > halfway)
        // A negative screenBrightness means the window does not override brightness, so the
        // right-side drag left brightness alone.
        assertTrue(a.window.attributes.screenBrightness < 0f)
    }

    @Test
    fun seekBarHeldBeforeReleaseSeeksWhereItWasLeft() {
        val a = openPausedMovie()
        val p = a.player!!
        // The seek bar is the first semantics node that has progress range info.
        fun seekBar() = UiTestSupport.nodes(a).firstOrNull { SemanticsProperties.ProgressBarRangeInfo in it.config }
        waitUntil("seek bar", 100) { seekBar() != null }
        val bar = seekBar()!!
        val root = UiTestSupport.root(a) as View
        val y = bar.boundsInRoot.center.y
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, share: Float) {
            // x is a share of the bar's width measured from its left edge; 0.5 is its middle.
            val x = bar.boundsInRoot.left + bar.boundsInRoot.width * share
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0.5f)
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, 0.5f + 0.04f * it) }
        // Held still for a second, longer than the position's 500 ms polling.
        hold(1000)
        // Lifts where the finger rested, so the seek must land near 70 %, past the middle; the
        // message shows the values on failure.
        touch(MotionEvent.ACTION_UP, 0.7f)
        assertTrue("at ${p.currentPosition} of ${p.duration}", p.currentPosition > p.duration / 2)
    }

    /**
     * Depth-first search that returns the first PlayerView in the hierarchy, or null if there is
     * none.
     */
    private fun findPlayerView(v: View): PlayerView? = v as? PlayerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPlayerView(g.getChildAt(it)) } }

    @Test
    fun streamErrorRestartsOnceThenOffersRetryAndClose() {
        val a = open("movie", 202, "Rires en ville").get()
        waitUntil("error panel", 500) { "Réessayer" in texts(a) }
        // Stream 202 has no extension and fails; retryAttempted shows that one restart happened
        // before the panel appeared.
        assertTrue(a.retryAttempted)
        assertTrue(texts(a).any { it.startsWith("Erreur : ") })
        tap(a, "Fermer")
        assertTrue(a.isFinishing)
    }

    @Test
    fun unreadableContainerFallsBackOnceThenShowsThePanel() {
        val a = open("series", 301, "La Maison").get()
        waitUntil("error panel", 500) { "Réessayer" in texts(a) }
        // For this series title the container fallback is tried once, and no restart follows it.
        assertTrue(a.fallbackAttempted)
        assertTrue(!a.retryAttempted)
    }

    @Test
    fun leavingPutsTheTitleFirstInHistoryWithoutDuplicateKeepingThreeHundred() {
        // Seeds 305 entries, movie:1 to movie:305, which include movie:201.
        history(*(1..305L).map { "movie:$it" to 1_000L }.toTypedArray())
        val c = open("movie", 201, "Le Grand Voyage", "wav")
        waitUntil("media item") { c.get().player?.currentMediaItem != null }
        c.pause().stop()
        val saved = AppGraph.store.loadHistory("p1")
        // After leaving, movie:201 moves to the front with no second copy, and the list is cut to
        // 300 entries.
        assertEquals(300, saved.size)
        assertEquals("movie:201", saved.first().titleKey)
        assertEquals(1, saved.count { it.titleKey == "movie:201" })
    }

    @Test
    fun heartbeatStopsPlaybackAtTheDailyLimitThenCloses() {
        AppGraph.store.saveProfile(profile(1))
        // Today's usage is already 60 s against a one-minute limit, using the ISO date that
        // LocalDate.toString gives.
        val today = JSONObject().put("day", LocalDate.now().toString()).put("sec", 60)
        AppGraph.store.writeText("usage.json", JSONObject().put("p1", today).toString())
        val a = openPausedMovie()
        a.player!!.playWhenReady = true
        // Fifteen seconds of looper time is enough for the heartbeat to stop playback and show the
        // end message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertTrue(!a.player!!.playWhenReady)
        assertTrue(texts(a).any { it.startsWith("C'est fini pour aujourd'hui !") })
        // The activity stays open at first after stopping, and is finishing six looper seconds
        // later.
        assertTrue(!a.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(a.isFinishing)
    }

    @Test
    fun rightwardSwipeOnLiveListsTheChannelsAndOpensThePickedOne() {
        val a = open("live", 101, "Info 24").get()
        val root = UiTestSupport.root(a) as View
        val y = root.height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x, y, 0))
        // Swipes right across the middle from 20 % to 90 % of the width, in ten moves of 7 % each
        // 16 ms apart, lifting at 180 ms.
        touch(MotionEvent.ACTION_DOWN, root.width * 0.2f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, root.width * (0.2f + 0.07f * it), 16L * it) }
        touch(MotionEvent.ACTION_UP, root.width * 0.9f, 180)
        waitUntil("channels") { "Sport 1" in texts(a) }
        assertTrue(texts(a).containsAll(listOf("Info 24", "Jeunesse TV")))
        tap(a, "Sport 1")
        // The picked channel is started as a new activity; the test reads its intent instead of
        // opening it.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(102L, next.getLongExtra("streamId", 0))
        assertEquals("live", next.getStringExtra("type"))
    }
}
