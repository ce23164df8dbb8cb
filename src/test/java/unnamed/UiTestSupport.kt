package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import iptv.IptvServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Test helpers: the stand-in server with a stored account, and reading and acting on a Compose screen. */
object UiTestSupport {
    /** The stand-in started, and a fresh store in this test's files directory, holding its account when asked. */
    fun serverWithAccount(activityContext: android.content.Context, withAccount: Boolean = true): IptvServer {
        val server = IptvServer.start(0, File("stubs/iptv"))
        AppGraph.store = ProfileStore(activityContext.filesDir)
        if (withAccount) AppGraph.store.saveAccount(Account(server.url(), "demo", "secret"))
        return server
    }

    /** Runs the main looper `stepMs` at a time until the condition holds, for at most thirty seconds. */
    fun waitUntil(what: String, stepMs: Long = 16, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Lets one frame's time pass on the main looper, so Compose recomposes and draws. */
    fun frame() = ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)

    /**
     * Destroys the activities and runs the main looper dry. Robolectric drops what is still queued
     * when a test ends, and Compose's shared main-thread dispatcher would then wait for ever on a
     * dropped task in every later test.
     */
    fun close(controllers: List<ActivityController<*>>) {
        controllers.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        repeat(100) { if (!shadowOf(Looper.getMainLooper()).isIdle) frame() }
    }

    fun root(activity: Activity): RootForTest {
        fun find(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView) ?: error("no Compose root")
    }

    /** The semantics nodes of the activity's window and of every window over it (dialogs, sheets). */
    fun nodes(activity: Activity): List<SemanticsNode> = windows(activity).flatten()

    /** The nodes of each window, the activity's first, then the windows over it. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun windows(activity: Activity): List<List<SemanticsNode>> {
        frame()
        // The window stays GONE under Robolectric, so nothing draws and Compose's own remeasure
        // (an invalidate) never runs: measure here, as compose-ui-test does, or lazy lists stay empty.
        root(activity).measureAndLayoutForTest()
        fun walk(n: SemanticsNode, out: MutableList<SemanticsNode>): List<SemanticsNode> {
            out += n
            n.children.forEach { walk(it, out) }
            return out
        }
        return (listOf(root(activity)) + dialogRoots(activity)).map { walk(it.semanticsOwner.unmergedRootSemanticsNode, mutableListOf()) }
    }

    /** The views of the windows over the activity (its dialogs, sheets, popups), the top one last. */
    fun windowsOver(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun owner(c: android.content.Context): android.content.Context =
            if (c is Activity || c !is android.content.ContextWrapper) c else owner(c.baseContext)
        return views.filterIsInstance<View>().filter { it !== activity.window.decorView && owner(it.context) === activity }
    }

    /** The Compose roots of the other windows, laid out first: Robolectric does not lay out a dialog that grows. */
    private fun dialogRoots(activity: Activity): List<RootForTest> {
        fun forceLayout(v: View) {
            v.forceLayout()
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { forceLayout(g.getChildAt(it)) } }
        }
        return windowsOver(activity).mapNotNull { window ->
            forceLayout(window)
            window.measure(
                View.MeasureSpec.makeMeasureSpec(activity.window.decorView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(activity.window.decorView.height, View.MeasureSpec.EXACTLY),
            )
            window.layout(0, 0, window.measuredWidth, window.measuredHeight)
            fun find(v: View): RootForTest? = v as? RootForTest
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(window)
        }
    }

    /** Everything a node shows as text, content description or click label. */
    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.label)

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::labels)

    /** The node showing the label, or the nearest ancestor of one, that has the action. */
    private fun <T> holder(activity: Activity, label: String, action: SemanticsPropertyKey<T>): SemanticsNode {
        // A dialog or sheet over the screen takes the taps: the top window is looked at first.
        for (all in windows(activity).asReversed()) {
            return all.firstOrNull { label in labels(it) && it.config.getOrNull(action) != null }
                ?: all.filter { label in labels(it) }.firstNotNullOfOrNull { n ->
                    generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(action) != null }
                }
                ?: continue
        }
        error("nothing for '$label' in ${texts(activity)}")
    }

    /** Clicks what shows the label, or holds it. */
    fun tap(activity: Activity, label: String) {
        holder(activity, label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        frame()
    }

    /** Types into the text field that shows the label. */
    fun type(activity: Activity, label: String, text: String) {
        holder(activity, label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frame()
    }

    /** Types into the first empty text field. */
    fun typeNext(activity: Activity, text: String) {
        val field = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frame()
    }
}
