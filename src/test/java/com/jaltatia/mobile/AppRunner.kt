package com.jaltatia.mobile

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import filmlists.FilmListServer
import iptv.IptvServer
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.json.JSONObject
import unnamed.AppGraph
import unnamed.UiTestSupport

/**
 * Starts the app under Robolectric with the stand-in servers running, then acts on the top screen
 * from lines on standard input: `tap <text>`, `type <text>` (into the next empty text field),
 * `back`, `swipe <left|right|up|down>`, `shot <file.png>`, `wait <ms>`. After each line it prints
 * what the screen shows. As Android does, an activity the app starts opens over the one that
 * started it, and the one below comes back when it finishes; the system's permission dialog is
 * answered "allow".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [AppRunner.TimedAudioTrack::class])
class AppRunner {
    private val app = RuntimeEnvironment.getApplication()

    /** The activities open, the top one last. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    /** The last permission request answered, so each is answered once. */
    private var answered: Any? = null

    @Test
    fun run() {
        val server = IptvServer.start(0, File("stubs/iptv"))
        println("Stand-in server at ${server.url()} (demo / secret)")
        // The film-list stand-in, and the setting that points the app at it.
        val filmLists = FilmListServer.start(0, File("stubs/filmlists"))
        AppGraph.init(app)
        AppGraph.store.writeText("settings.json", JSONObject().put("filmListUrl", filmLists.url()).toString())
        stack += Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        println(UiTestSupport.texts(top))
        // The app's time goes on while no line comes, as on a device.
        val lines = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            generateSequence(::readLine).forEach(lines::put)
            lines.put(END)
        }
        while (stack.isNotEmpty()) {
            val line = lines.poll(16, TimeUnit.MILLISECONDS)
            if (line == null) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                follow()
                continue
            }
            if (line === END) break
            val arg = line.substringAfter(' ', "")
            runCatching {
                when (line.substringBefore(' ')) {
                    "tap" -> UiTestSupport.tap(top, arg)
                    "type" -> UiTestSupport.typeNext(top, arg)
                    "back" -> back()
                    "swipe" -> swipe(arg)
                    "wait" -> repeat((arg.toLong() / 16).toInt()) {
                        Thread.sleep(16)
                        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                        follow()
                    }
                    "shot" -> shot(File(arg))
                    else -> println("? tap <text> | type <text> | back | swipe <left|right|up|down> | shot <file.png> | wait <ms>")
                }
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
                follow()
                println(if (stack.isEmpty()) "(the app is closed)" else UiTestSupport.texts(top))
            }.onFailure { println("! $it") }
        }
        server.stop()
        filmLists.stop()
    }

    /**
     * What the system does after the app acts: opens the activities it started (an intent for no
     * activity of the app is printed), closes the finished ones (the one below comes back), and
     * answers a permission request as its dialog does when the user allows it.
     */
    private fun follow() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity
            if (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") continue // the system's dialog: answered below
            if (intent != null) {
                val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
                if (info == null || info.packageName != app.packageName) {
                    println("> started outside the app (not opened): $intent")
                    continue
                }
                val below = stack.last()
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && below.get().javaClass.name == info.name) {
                    below.newIntent(intent)
                    // Android recreates an activity with the intent it holds; Robolectric, with the one it was built with.
                    ReflectionHelpers.setField(below, "intent", below.get().intent)
                    ShadowLooper.idleMainLooper()
                    continue
                }
                below.pause()
                stack += Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup()
                below.stop()
                continue
            }
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isEmpty()) break
            val wasTop = stack.last() in finished
            // Only the top one is resumed; the ones below are stopped already.
            finished.forEach { if (it === stack.last()) it.pause().stop(); it.destroy() }
            stack -= finished.toSet()
            if (wasTop && stack.isNotEmpty()) stack.last().restart().resume()
        }
        val request = stack.lastOrNull()?.let { shadowOf(it.get()).lastRequestedPermission }
        if (request != null && request !== answered) {
            answered = request
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
            println("> permission allowed: ${request.requestedPermissions.joinToString()}")
        }
    }

    /** The top window: the last sheet or dialog over the top activity, else the activity's. */
    private fun topWindow(): View = UiTestSupport.windowsOver(top).lastOrNull() ?: top.window.decorView

    /** The back key, to the top window: a sheet or dialog closes before the activity gets it. */
    private fun back() {
        val window = topWindow()
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** A finger dragged across the top window, through its middle, over about 200 ms. */
    private fun swipe(direction: String) {
        val window = topWindow()
        val (w, h) = window.width.toFloat() to window.height.toFloat()
        val (from, to) = when (direction) {
            "right" -> (w * 0.2f to h / 2) to (w * 0.9f to h / 2)
            "left" -> (w * 0.8f to h / 2) to (w * 0.1f to h / 2)
            "up" -> (w / 2 to h * 0.7f) to (w / 2 to h * 0.3f)
            "down" -> (w / 2 to h * 0.3f) to (w / 2 to h * 0.7f)
            else -> error("swipe left, right, up or down")
        }
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            val x = from.first + (to.first - from.first) * step / 12
            val y = from.second + (to.second - from.second) * step / 12
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * step, action, x, y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..12).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 12)
    }

    /** The top activity's window, with the windows over it where the system puts them, dimmed behind as they ask. */
    private fun shot(file: File) {
        val screen = top.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (window in UiTestSupport.windowsOver(top)) {
            val lp = window.layoutParams as WindowManager.LayoutParams
            fun spec(size: Int, whole: Int) = when (size) {
                ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(whole, View.MeasureSpec.EXACTLY)
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(whole, View.MeasureSpec.AT_MOST)
                else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            }
            window.measure(spec(lp.width, screen.width), spec(lp.height, screen.height))
            val place = Rect()
            Gravity.apply(lp.gravity, window.measuredWidth, window.measuredHeight, Rect(0, 0, screen.width, screen.height), lp.x, lp.y, place)
            window.layout(0, 0, window.measuredWidth, window.measuredHeight)
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            canvas.translate(place.left.toFloat(), place.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Robolectric's AudioTrack takes all it is given at once, so ExoPlayer would play a minute of
     * sound in a moment: here its head moves with the clock while it plays, as a device's does.
     */
    @Implements(AudioTrack::class)
    class TimedAudioTrack : ShadowAudioTrack() {
        @RealObject
        private lateinit var track: AudioTrack
        private var played = 0L
        private var at = 0L

        @Implementation
        override fun play() {
            super.play()
            at = SystemClock.uptimeMillis()
        }

        @Implementation
        override fun getPlaybackHeadPosition(): Int {
            val now = SystemClock.uptimeMillis()
            if (track.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - at) * track.sampleRate / 1000
            at = now
            played = minOf(played, super.getPlaybackHeadPosition().toLong())
            return played.toInt()
        }
    }

    companion object {
        private const val END = "\u0000end"

        @JvmStatic
        fun main(args: Array<String>) {
            JUnitCore.main(AppRunner::class.java.name)
        }
    }
}
