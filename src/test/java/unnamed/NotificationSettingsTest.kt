package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.jaltatia.mobile.MainActivity
import iptv.IptvServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.waitUntil

/**
 * The notification settings (Navigator.java) and the account status row. No screen of the build
 * shows them yet (their host, the profile menu of the home, is not in the build), so each test
 * renders the screen function in the app's own activity, as that host would.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    private val permission = "android.permission.POST_NOTIFICATIONS"

    @Before
    fun setUp() {
        server = UiTestSupport.serverWithAccount(app)
        for ((id, name) in listOf("p1" to "Zoé", "p2" to "Léo")) {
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

    /** Shows the content in a new MainActivity, the one before it closed. */
    private fun show(content: @Composable () -> Unit): MainActivity {
        UiTestSupport.close(opened)
        opened.clear()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        a.setContent { MaterialTheme(colorScheme = darkColorScheme()) { content() } }
        UiTestSupport.frame()
        return a
    }

    private fun panel(profileId: String) = show {
        Navigator.NotificationSettingsPanel(profileId, Composer.of(currentComposer) as ComposerImpl, 0)
    }

    /** The panel's switches in row order: versions, episodes, lists, titles, this phone. */
    private fun switches(a: Activity) = UiTestSupport.nodes(a).filter { SemanticsProperties.ToggleableState in it.config }

    private fun states(a: Activity) = switches(a).map { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }

    private fun flip(a: Activity, row: Int) {
        switches(a)[row].config[SemanticsActions.OnClick].action!!.invoke()
        UiTestSupport.frame()
    }

    @Test
    fun settingsAreKeptForTheirProfileOnly() {
        val a = panel("p1")
        waitUntil("panel") { "Meilleures versions" in texts(a) }
        assertEquals(listOf(true, true, true, false, false), states(a))
        flip(a, 0)
        flip(a, 1)
        flip(a, 3)
        waitUntil("switched") { states(a) == listOf(false, false, true, true, false) }
        val source = AppRuntime.repository!!.source!!
        val p1 = source.loadProfile("p1")
        assertEquals(listOf(false, false, false, true, true), listOf(p1.versions, p1.episodes, p1.notify, p1.autoLists, p1.autoStarted))
        val p2 = source.loadProfile("p2")
        assertEquals(listOf(true, true, false, true, false), listOf(p2.versions, p2.episodes, p2.notify, p2.autoLists, p2.autoStarted))
        // Shown again, each profile's panel shows its own settings.
        val again = panel("p1")
        waitUntil("p1 again") { states(again) == listOf(false, false, true, true, false) }
        val other = panel("p2")
        waitUntil("p2") { states(other) == listOf(true, true, true, false, false) }
    }

    private fun prompt(done: MutableList<Boolean>) = show {
        val onDone = remember { object : ClickAction { override fun invoke(): Any? = done.add(true) } }
        Navigator.NotificationPermissionPrompt("p1", onDone, Composer.of(currentComposer) as ComposerImpl, 0)
    }

    /** Answers the system's permission request the prompt made. */
    private fun answer(a: MainActivity, granted: Boolean) {
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        if (granted) shadowOf(app).grantPermissions(permission) else shadowOf(app).denyPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        a.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(result))
        UiTestSupport.frame()
    }

    @Test
    fun thePromptTurnsThisPhoneOnWhenAllowed() {
        val done = mutableListOf<Boolean>()
        val a = prompt(done)
        waitUntil("prompt") { "Être prévenu sur ce téléphone ?" in texts(a) }
        tap(a, "Oui")
        answer(a, granted = true)
        waitUntil("done") { done.isNotEmpty() }
        val p1 = AppRuntime.repository!!.source!!.loadProfile("p1")
        assertTrue(p1.notifyOnDevice)
        assertTrue(p1.notifyAsked)
        // The daily check of new releases is scheduled.
        assertTrue(shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
    }

    @Test
    fun thePromptLeavesThisPhoneOffWhenRefused() {
        val done = mutableListOf<Boolean>()
        val a = prompt(done)
        waitUntil("prompt") { "Être prévenu sur ce téléphone ?" in texts(a) }
        tap(a, "Oui")
        answer(a, granted = false)
        waitUntil("done") { done.isNotEmpty() }
        val p1 = AppRuntime.repository!!.source!!.loadProfile("p1")
        assertFalse(p1.notifyOnDevice)
        assertTrue(p1.notifyAsked)
        assertTrue(shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.isEmpty())
    }

    @Test
    fun aDismissedNewsItemDoesNotComeBack() {
        val source = AppRuntime.repository!!.source!!
        AppGraph.store.writeText(
            "notify_p1.json",
            org.json.JSONObject().put("news", org.json.JSONArray(listOf(
                JsonSource.toJson(NewsItem("n1", "Dune", "En 4K", NewsItemKind.VERSION)),
                JsonSource.toJson(NewsItem("n2", "Les Simpson", "Saison 36, épisode 3", NewsItemKind.EPISODE)),
            ))).toString(),
        )
        source.saveProfile("p1", source.loadProfile("p1").copy(notify = true, notifyAsked = true))
        fun news() = show {
            for (item in source.readItems("p1")) Navigator.NewReleaseItem(item, Composer.of(currentComposer) as ComposerImpl, 0)
        }
        val before = news()
        waitUntil("news") { "Nouvelle version : Dune" in texts(before) && "Nouvel épisode : Les Simpson" in texts(before) }
        source.dismissItem("p1", "n1")
        val after = news()
        waitUntil("news again") { "Nouvel épisode : Les Simpson" in texts(after) }
        assertFalse("Nouvelle version : Dune" in texts(after))
        // Read afresh from the store: still gone, and the settings are untouched.
        val fresh = JsonSource(AppGraph.store)
        assertEquals(listOf("n2"), fresh.readItems("p1").map { it.id })
        assertTrue(fresh.loadProfile("p1").notifyOnDevice)
    }

    @Test
    fun theAccountStatusShowsConnectionsAndExpiry() {
        val a = show {
            val state = remember { StateUtils.mutableStateOf(null, Policy.structural) as UP }
            LaunchedEffect(Unit) { AccountStatusTask(state).invoke(this) }
            LazyColumn {
                item { FilterItemContent(6, state).f(LH(this), Composer.of(currentComposer), 0) }
            }
        }
        val date = SimpleDateFormat("d MMMM yyyy", Locale.FRENCH).format(Date(1798675200L * 1000))
        val expected = "Actif · jusqu'au $date · 2 connexions"
        waitUntil("status") { expected in texts(a) }
        assertTrue("État" in texts(a))
    }
}
