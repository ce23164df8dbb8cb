package com.jaltatia.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import iptv.IptvServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.UiTestSupport

/**
 * Starts the app under Robolectric with the stand-in server running, then acts on the screen from
 * lines on standard input: `tap <text>`, `type <text>` (into the next empty text field), `back`,
 * `shot <file.png>`, `wait <ms>`. After each line it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun run() {
        val server = IptvServer.start(0, File("stubs/iptv"))
        println("Stand-in server at ${server.url()} (demo / secret)")
        // Drawn in software, so a screenshot draws the screen as it is now.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        controller.get().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        val a = controller.setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        println(UiTestSupport.texts(a))
        generateSequence(::readLine).forEach { line ->
            val arg = line.substringAfter(' ', "")
            runCatching {
                when (line.substringBefore(' ')) {
                    "tap" -> UiTestSupport.tap(a, arg)
                    "type" -> UiTestSupport.typeNext(a, arg)
                    "back" -> a.onBackPressedDispatcher.onBackPressed()
                    "wait" -> ShadowLooper.idleMainLooper(arg.toLong(), TimeUnit.MILLISECONDS)
                    "shot" -> {
                        val root = UiTestSupport.root(a) as androidx.compose.ui.platform.ViewRootForTest
                        root.measureAndLayoutForTest()
                        root.invalidateDescendants()
                        val view = root.view
                        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                        view.draw(Canvas(bitmap))
                        File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                    else -> println("? tap <text> | type <text> | back | shot <file.png> | wait <ms>")
                }
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
                println(UiTestSupport.texts(a))
            }.onFailure { println("! ${it.message}") }
        }
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            JUnitCore.main(AppRunner::class.java.name)
        }
    }
}
