package com.jaltatia.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.json.JSONObject
import unnamed.AppGraph
import unnamed.UiTestSupport

/**
 * Starts the app under Robolectric with the stand-in servers running, then acts on the screen from
 * lines on standard input: `tap <text>`, `type <text>` (into the next empty text field), `back`,
 * `shot <file.png>`, `wait <ms>`. After each line it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    fun run() {
        val server = IptvServer.start(0, File("stubs/iptv"))
        println("Stand-in server at ${server.url()} (demo / secret)")
        // The film-list stand-in, and the setting that points the app at it.
        val filmLists = FilmListServer.start(0, File("stubs/filmlists"))
        AppGraph.init(RuntimeEnvironment.getApplication())
        AppGraph.store.writeText("settings.json", JSONObject().put("filmListUrl", filmLists.url()).toString())
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        println(UiTestSupport.texts(a))
        // The app's time goes on while no line comes, as on a device.
        val lines = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            generateSequence(::readLine).forEach(lines::put)
            lines.put(END)
        }
        while (true) {
            val line = lines.poll(16, TimeUnit.MILLISECONDS)
            if (line == null) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                continue
            }
            if (line === END) break
            val arg = line.substringAfter(' ', "")
            runCatching {
                when (line.substringBefore(' ')) {
                    "tap" -> UiTestSupport.tap(a, arg)
                    "type" -> UiTestSupport.typeNext(a, arg)
                    "back" -> a.onBackPressedDispatcher.onBackPressed()
                    "wait" -> repeat((arg.toLong() / 16).toInt()) {
                        Thread.sleep(16)
                        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                    }
                    "shot" -> {
                        val view = a.window.decorView
                        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                        view.draw(Canvas(bitmap))
                        File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                    else -> println("? tap <text> | type <text> | back | shot <file.png> | wait <ms>")
                }
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
                println(UiTestSupport.texts(a))
            }.onFailure { println("! $it") }
        }
        server.stop()
        filmLists.stop()
    }

    companion object {
        private const val END = "\u0000end"

        @JvmStatic
        fun main(args: Array<String>) {
            JUnitCore.main(AppRunner::class.java.name)
        }
    }
}
