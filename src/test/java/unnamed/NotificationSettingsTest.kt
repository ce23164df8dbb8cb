/*
 * Tests the notification panel and account status row in the home's profile menu, with profiles
 * Zoé (p1) and Léo (p2), against a local IptvServer. menu() closes any open activity, launches
 * MainActivity again, picks a profile and opens its menu. switches() collects the nodes that have
 * a toggleable state in tree order, states() turns them into on/off values, and flip() clicks one
 * by index. Saved values are read back through AppRuntime.repository's source, so each test checks
 * both what the switches show and what the profile stores. The permission tests answer the system
 * prompt through Robolectric shadows and check the alarm that follows.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import org.robolectric.annotation.Config
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.waitUntil

/**
 * The notification settings (Navigator.java) and the account status row, below the rows of the
 * home's profile menu. The screen is tall, so that the whole menu is laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NotificationSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    private val opened = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The runtime permission the prompt asks for; answer() checks that it is the only one
     * requested.
     */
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

    /** The launcher (the one before it closed), the profile picked, its home, then its menu. */
    private fun menu(profileName: String): MainActivity {
        // Closing and clearing first leaves a single live MainActivity, so each menu comes from a
        // fresh launch.
        UiTestSupport.close(opened)
        opened.clear()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        tap(a, profileName)
        waitUntil("home") { "Menu du profil" in texts(a) }
        tap(a, "Menu du profil")
        // The wait is for a text of the notification panel, so the panel has been composed before
        // it is read.
        waitUntil("menu") { "Meilleures versions" in texts(a) }
        return a
    }

    /** The panel's switches in row order: versions, episodes, lists, titles, this phone. */
    private fun switches(a: Activity) = UiTestSupport.nodes(a).filter { SemanticsProperties.ToggleableState in it.config }

    /**
     * A node counts as on only when its state is ToggleableState.On; Off and Indeterminate both
     * give false.
     */
    private fun states(a: Activity) = switches(a).map { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }

    private fun flip(a: Activity, row: Int) {
        // The index follows switches(), so row 0 is the first toggle in tree order; its OnClick
        // action is invoked directly instead of tapping a label.
        switches(a)[row].config[SemanticsActions.OnClick].action!!.invoke()
        UiTestSupport.frame()
    }

    @Test
    fun settingsAreKeptForTheirProfileOnly() {
        val a = menu("Zoé")
        // Zoé's defaults: the first three switches on, the last two off.
        assertEquals(listOf(true, true, true, false, false), states(a))
        flip(a, 0)
        flip(a, 1)
        flip(a, 3)
        // Flipping rows 0, 1 and 3 turns [true, true, true, false, false] into [false, false,
        // true, true, false].
        waitUntil("switched") { states(a) == listOf(false, false, true, true, false) }
        val source = AppRuntime.repository!!.source!!
        val p1 = source.loadProfile("p1")
        // Only versions, episodes and autoStarted differ between p1 and p2, which matches the
        // three flipped rows; p2 keeps its defaults.
        assertEquals(listOf(false, false, false, true, true), listOf(p1.versions, p1.episodes, p1.notify, p1.autoLists, p1.autoStarted))
        val p2 = source.loadProfile("p2")
        assertEquals(listOf(true, true, false, true, false), listOf(p2.versions, p2.episodes, p2.notify, p2.autoLists, p2.autoStarted))
        // Opened again, each profile's menu shows its own settings.
        val again = menu("Zoé")
        waitUntil("p1 again") { states(again) == listOf(false, false, true, true, false) }
        val other = menu("Léo")
        waitUntil("p2") { states(other) == listOf(true, true, true, false, false) }
    }

    @Test
    fun thePanelGivenAnotherProfileShowsAndSavesThatOnesSettings() {
        val source = AppRuntime.repository!!.source!!
        source.saveProfile("p2", source.loadProfile("p2").copy(versions = false))
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        // A Compose state, so assigning id recomposes the panel for the other profile.
        var id by mutableStateOf("p1")
        // Replaces the activity's content with the panel alone, bound to the current id.
        a.setContent { Navigator.NotificationSettingsPanel(id, Composer.of(currentComposer), 0) }
        waitUntil("p1") { states(a) == listOf(true, true, true, false, false) }
        id = "p2"
        // Three frames give the id change time to recompose and load p2's settings.
        repeat(3) { UiTestSupport.frame() }
        // p2's saved versions=false shows in row 0, and the other rows keep their defaults.
        assertEquals(listOf(false, true, true, false, false), states(a))
        flip(a, 3)
        val p2 = source.loadProfile("p2")
        // Flipping row 3 saved autoStarted for p2, not p1, and left versions false.
        assertEquals(listOf(false, true), listOf(p2.versions, p2.autoStarted))
    }

    /** Answers the system's permission request the prompt made. */
    private fun answer(a: MainActivity, granted: Boolean) {
        // The last permission request the activity made; the assert checks that it asked for
        // POST_NOTIFICATIONS alone.
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        // Updates Robolectric's permission state, so later permission checks agree with the result
        // delivered below.
        if (granted) shadowOf(app).grantPermissions(permission) else shadowOf(app).denyPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the result as the system would, with the same request code.
        a.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(result))
        UiTestSupport.frame()
    }

    @Test
    fun thePromptTurnsThisPhoneOnWhenAllowed() {
        val a = menu("Zoé")
        // A profile not yet asked sees the phone prompt in its menu.
        assertTrue("Être prévenu sur ce téléphone ?" in texts(a))
        tap(a, "Oui")
        answer(a, granted = true)
        waitUntil("prompt gone") { "Être prévenu sur ce téléphone ?" !in texts(a) }
        val p1 = AppRuntime.repository!!.source!!.loadProfile("p1")
        // Allowed: both notifyOnDevice and notifyAsked are saved as true.
        assertTrue(p1.notifyOnDevice)
        assertTrue(p1.notifyAsked)
        // The daily check of new releases is scheduled, and the prompt is not asked again.
        assertTrue(shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
        // A new launch's menu no longer asks.
        assertFalse("Être prévenu sur ce téléphone ?" in texts(menu("Zoé")))
    }

    @Test
    fun thePromptLeavesThisPhoneOffWhenRefused() {
        val a = menu("Zoé")
        tap(a, "Oui")
        answer(a, granted = false)
        waitUntil("prompt gone") { "Être prévenu sur ce téléphone ?" !in texts(a) }
        val p1 = AppRuntime.repository!!.source!!.loadProfile("p1")
        assertFalse(p1.notifyOnDevice)
        assertTrue(p1.notifyAsked)
        // Refused: notifyAsked is still set, so the question counts as answered, but
        // notifyOnDevice stays false and no alarm is scheduled.
        assertTrue(shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.isEmpty())
    }

    @Test
    fun aNewsItemWatchedDoesNotComeBack() {
        val source = AppRuntime.repository!!.source!!
        // Seeds p1's news file with two items, a VERSION for movie 201 and an EPISODE for series
        // 301.
        AppGraph.store.writeText(
            "notify_p1.json",
            org.json.JSONObject().put("news", org.json.JSONArray(listOf(
                JsonSource.toJson(NewsItem("movie:201", "Le Grand Voyage", "En 4K", NewsItemKind.VERSION)),
                JsonSource.toJson(NewsItem("series:301", "Les Simpson", "Saison 36, épisode 3", NewsItemKind.EPISODE)),
            ))).toString(),
        )
        // notify and notifyAsked are set before launch, so the phone prompt does not get in the
        // way.
        source.saveProfile("p1", source.loadProfile("p1").copy(notify = true, notifyAsked = true))
        val c = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }
        val a = c.get()
        tap(a, "Zoé")
        waitUntil("home titles") { "Le Grand Voyage" in texts(a) }
        tap(a, "Le Grand Voyage")
        waitUntil("news") { "Nouvelle version : Le Grand Voyage" in texts(a) }
        // Watching the film is the step that removes its news item.
        tap(a, "Regarder")
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("home") { "Menu du profil" in texts(a) }
        tap(a, "Le Grand Voyage")
        waitUntil("page") { "Regarder" in texts(a) }
        // Reopened, the film's page no longer shows the news.
        assertFalse("Nouvelle version : Le Grand Voyage" in texts(a))
        // Read afresh from the store: the other news stays, and the settings are untouched.
        val fresh = JsonSource(AppGraph.store)
        assertEquals(listOf("series:301"), fresh.readItems("p1").map { it.id })
        // Removing the news item did not change the profile's notification settings.
        assertTrue(fresh.loadProfile("p1").notifyOnDevice)
    }

    @Test
    fun theAccountStatusShowsConnectionsAndExpiry() {
        val a = menu("Zoé")
        // The expected date uses French month names; the account's expiry in seconds is multiplied
        // by 1000 for milliseconds.
        val date = SimpleDateFormat("d MMMM yyyy", Locale.FRENCH).format(Date(1798675200L * 1000))
        // The status text joins the state, the expiry date and the connection count with middle
        // dots.
        val expected = "Actif · jusqu'au $date · 2 connexions"
        waitUntil("status") { expected in texts(a) }
        assertTrue("État" in texts(a))
    }
}
