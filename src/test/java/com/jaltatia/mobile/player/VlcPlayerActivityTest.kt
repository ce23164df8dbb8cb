/*
 * Drives VlcPlayerActivity under Robolectric against an IptvServer that has an account, with
 * profile p1 saved before each test. The open helper builds the activity from an Intent carrying
 * the profile, a "type:id" title key, the stream id, an optional extension and an optional start
 * position, while storedPosition seeds the profile's history file. Every controller built goes
 * into a list that tearDown closes before the server stops. The tests cover resuming, seeking, the
 * track menus, what is saved on leaving, startAt taking precedence, the launcher's choice of
 * player by codec, and the fifteen-second start timeout.
 */
package com.jaltatia.mobile.player

import android.content.Intent
import android.os.Looper
import com.jaltatia.mobile.MainActivity
import iptv.IptvServer
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.videolan.libvlc.MediaPlayer
import unnamed.AppGraph
import unnamed.ChildProfile
import unnamed.UiTestSupport
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.waitUntil

/** The VLC player (with the libVLC stand-in of stubs/libvlc) against the stand-in IPTV server. */
@RunWith(RobolectricTestRunner::class)
class VlcPlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    /**
     * Every player controller built, so tearDown can close them even when an assertion fails
     * midway.
     */
    private val opened = mutableListOf<ActivityController<VlcPlayerActivity>>()
    private val launchers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(
            ChildProfile("p1", "Léa", 0, false, null, null, emptyMap(), emptyMap(), emptyList(), emptyList(), 0, emptySet(), 10),
        )
    }

    @After
    fun tearDown() {
        UiTestSupport.close(opened)
        UiTestSupport.close(launchers)
        server.stop()
    }

    /**
     * The startAt extra is added only when given, so without it the intent has no such key at all;
     * setup() takes the activity through create, start and resume before the controller is
     * returned.
     */
    private fun open(type: String, streamId: Long, name: String, ext: String? = null, startAt: Long? = null) =
        Robolectric.buildActivity(
            VlcPlayerActivity::class.java,
            Intent(app, VlcPlayerActivity::class.java)
                .putExtra("profileId", "p1").putExtra("titleKey", "$type:$streamId").putExtra("type", type)
                .putExtra("streamId", streamId).putExtra("ext", ext).putExtra("name", name).putExtra("subtitle", "2019")
                .also { i -> startAt?.let { i.putExtra("startAt", it) } },
        ).setup().also { opened += it }

    /**
     * Replaces the whole history file with one movie entry; its streamId is cut from the key, so
     * "movie:201" gives 201.
     */
    private fun storedPosition(key: String, pos: Long) = AppGraph.store.writeJsonArray(
        "history_p1.json",
        listOf(JSONObject().put("titleKey", key).put("type", "movie").put("streamId", key.substringAfter(':').toLong()).put("name", key).put("positionMs", pos)),
    )

    @Test
    fun playsFromTheStoredPositionPausesSkipsPicksTracksAndSavesOnLeaving() {
        storedPosition("movie:201", 30_000L)
        val c = open("movie", 201, "Le Grand Voyage", "wav")
        val a = c.get()
        waitUntil("playing") { a.started }
        val p = a.mediaPlayer!!
        // The stand-in's length: the file's 240,044 bytes at 4,000 bytes a second.
        assertEquals(60_011L, p.length)
        // At least, not equal: playback may already have moved past the stored 30 s when this
        // runs.
        assertTrue(p.time >= 30_000L)
        assertTrue(texts(a).containsAll(listOf("Le Grand Voyage", "Lecteur de secours · 2019", "Audio", "Sous-titres", "−10 s", "+10 s", "Pause")))

        tap(a, "Pause")
        waitUntil("paused") { "Lecture" in texts(a) }
        assertFalse(p.isPlaying)
        // Taken while paused so the seeks are measured from a still position: one −10 s and two
        // +10 s taps leave t + 10 000 ms.
        val t = p.time
        tap(a, "−10 s")
        assertEquals(t - 10_000L, p.time)
        tap(a, "+10 s")
        tap(a, "+10 s")
        assertEquals(t + 10_000L, p.time)

        tap(a, "Audio")
        // The check mark prefixes the selected track and four spaces pad the others, so the texts
        // must match exactly, padding included.
        assertTrue(texts(a).containsAll(listOf("Piste audio", "\u2713  Piste 1", "    Désactiver")))
        tap(a, "    Désactiver")
        // −1 is the libVLC track id for no track, so the disable item really switched audio off.
        assertEquals(-1, p.audioTrack)
        // Picking an entry closes the audio menu.
        assertTrue("Piste audio" !in texts(a))
        tap(a, "Sous-titres")
        assertTrue("\u2713  Désactiver" in texts(a))

        // Pausing then stopping is how leaving is simulated; the history must then hold the
        // position after the seeks, the player's length as duration and the extension.
        c.pause().stop()
        assertTrue(a.isFinishing)
        val saved = AppGraph.store.loadHistory("p1").first()
        assertEquals("movie:201", saved.titleKey)
        assertEquals(t + 10_000L, saved.positionMs)
        assertEquals(60_011L, saved.durationMs)
        assertEquals("wav", saved.ext)
        assertEquals(t + 10_000L, AppGraph.store.resumePosition("p1", 201))
    }

    @Test
    fun startAtWinsOverTheStoredPosition() {
        storedPosition("movie:201", 30_000L)
        val a = open("movie", 201, "Le Grand Voyage", "wav", startAt = 12_000L).get()
        waitUntil("playing") { a.started }
        // Inside 12 s until 30 s proves startAt was used instead of the stored 30 s, while still
        // allowing for playback advancing.
        assertTrue(a.mediaPlayer!!.time in 12_000L until 30_000L)
    }

    @Test
    fun aFilmWithAnOldCodecOpensInTheVlcPlayerFromItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { launchers += it }.get()
        tap(main, "Léa")
        waitUntil("home") { "Menu du profil" in texts(main) }
        tap(main, "Menu du profil")
        waitUntil("menu") { "Changer de profil" in texts(main) }
        tap(main, "Films")
        waitUntil("films") { "Le Dernier Été VF" in texts(main) }
        tap(main, "Le Dernier Été VF")
        waitUntil("details") { texts(main).any { it.startsWith("Deux sœurs") } }
        tap(main, "Regarder")
        // nextStartedActivity hands back the intent the details page fired, which is then used to
        // build the VLC player directly.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VlcPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(204L, intent.getLongExtra("streamId", 0))
        val vlc = Robolectric.buildActivity(VlcPlayerActivity::class.java, intent).setup().also { opened += it }.get()
        waitUntil("playing") { vlc.started }
        // Without a codec from the server, the extension decides; a current codec plays in PlayerActivity.
        val req = unnamed.PlaybackRequest("p1", "movie:201", unnamed.ContentType.MOVIE, 201, "flv1", "Le Grand Voyage", null, null, null)
        unnamed.PlayerLauncher.open(app, req)
        assertEquals(VlcPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        unnamed.PlayerLauncher.open(app, req, "h264")
        assertEquals(PlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStreamThatNeverStartsStopsAfterFifteenSecondsAndSaysSo() {
        // A live channel whose (cached) redirect leads to a server that accepts and never answers.
        val silent = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val held = mutableListOf<Socket>()
        // A daemon thread keeps accepting and holds each socket open without ever writing, so the
        // player's connection hangs; closing the server socket in finally makes accept throw, and
        // runCatching ends the loop.
        Thread { runCatching { while (true) held += silent.accept() } }.apply { isDaemon = true }.start()
        try {
            val url = "http://127.0.0.1:${silent.localPort}/live.ts"
            // Caches a redirect for stream 101, timestamped now, pointing at the silent socket.
            AppGraph.store.writeText(
                "live_redirects.json",
                JSONObject().put("101", JSONObject().put("url", url).put("at", System.currentTimeMillis())).toString(),
            )
            val a = open("live", 101, "Info 24").get()
            waitUntil("opening") { "Chargement…" in texts(a) }
            // Advances the main looper's clock by fifteen seconds so the start timeout fires
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            assertFalse(a.started)
            assertTrue(texts(a).contains("Le flux n'a pas démarré après 15 s."))
            assertFalse(a.mediaPlayer!!.isPlaying)
            // Leaving a stream that never started keeps the stored history as it was.
            opened.single().pause().stop()
            // No entry is written when playback never started.
            assertTrue(AppGraph.store.loadHistory("p1").isEmpty())
        } finally {
            // Closing the listener stops the accept thread; the held sockets are closed
            // afterwards.
            silent.close()
            held.forEach { it.close() }
        }
    }
}
