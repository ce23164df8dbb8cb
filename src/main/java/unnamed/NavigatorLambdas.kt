@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// The app classes and lambdas of the notification settings (Navigator.java): a profile's settings,
// the account behind them, the handlers of the toggles and of the permission prompt, the restarts of
// Navigator's composables, the daily new-releases check, and the account's status ("État").
package unnamed

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import java.util.Calendar
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A profile's notification settings (StepFunction's UserPrefs, under Navigator's names): the best
 * version of a followed title, new episodes, notifications on this phone, following my lists and
 * the titles started, and whether the phone's permission was asked.
 */
class NotificationSettings(
    versions: Boolean, episodes: Boolean, notify: Boolean, autoLists: Boolean, autoStarted: Boolean, notifyAsked: Boolean,
) : UserPrefs(versions, episodes, notify, autoLists, autoStarted, notifyAsked) {
    @JvmField val preferBestVersion = versions
    @JvmField val newEpisodes = episodes
    @JvmField val notifyOnDevice = notify
    @JvmField val followLists = autoLists
    @JvmField val followTitles = autoStarted

    fun copy(
        versions: Boolean = this.versions, episodes: Boolean = this.episodes, notify: Boolean = this.notify,
        autoLists: Boolean = this.autoLists, autoStarted: Boolean = this.autoStarted, notifyAsked: Boolean = this.notifyAsked,
    ) = NotificationSettings(versions, episodes, notify, autoLists, autoStarted, notifyAsked)

    companion object {
        /** A profile that never chose: versions, episodes and lists followed, not every title started, nothing on this phone until asked. */
        @JvmField
        val DEFAULT = NotificationSettings(true, true, false, true, false, false)

        /** copy$default: each set bit of the mask keeps the field of [src] (bit 0 the first). */
        @JvmStatic
        fun copy(src: NotificationSettings, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean, b5: Boolean, b6: Boolean, mask: Int) =
            NotificationSettings(
                if (mask and 1 != 0) src.versions else b1,
                if (mask and 2 != 0) src.episodes else b2,
                if (mask and 4 != 0) src.notify else b3,
                if (mask and 8 != 0) src.autoLists else b4,
                if (mask and 16 != 0) src.autoStarted else b5,
                if (mask and 32 != 0) src.notifyAsked else b6,
            )

        fun fromJson(o: JSONObject?): NotificationSettings = if (o == null) DEFAULT else NotificationSettings(
            o.optBoolean("versions", DEFAULT.versions), o.optBoolean("episodes", DEFAULT.episodes),
            o.optBoolean("notify", DEFAULT.notify), o.optBoolean("autoLists", DEFAULT.autoLists),
            o.optBoolean("autoStarted", DEFAULT.autoStarted), o.optBoolean("notifyAsked", DEFAULT.notifyAsked),
        )
    }
}

/** What a new release brings: a new episode of a followed series, or a better version of a title. */
enum class NewsItemKind { EPISODE, VERSION }

/** The account (AppRuntime.repository): the stored IPTV account, and the profiles' notification store. */
class Repository(private val store: ProfileStore) {
    @JvmField
    val source: JsonSource? = JsonSource(store)

    val profile: Account? get() = store.account
}

private fun settingsOf(state: MutableState) = state.getValue() as NotificationSettings

/** Toggles 0 to 3 of the panel (best versions, new episodes, lists, titles): saved for the profile. */
class SettingToggleHandler(
    private val state: MutableState, private val source: JsonSource, private val profileId: String, private val context: Context,
    private val index: Int,
) : Action {
    override fun invoke(value: Any?): Any? {
        val on = value as Boolean
        val s = settingsOf(state)
        val changed = when (index) {
            0 -> s.copy(versions = on)
            1 -> s.copy(episodes = on)
            2 -> s.copy(autoLists = on)
            else -> s.copy(autoStarted = on)
        }
        Navigator.saveSettings(source, profileId, context, state, changed)
        return Unit
    }
}

/** "Notifications sur ce téléphone": on asks the permission (its result saves), off saves at once. */
class DeviceNotificationToggle(
    private val requestPermission: ClickAction, private val state: MutableState, private val source: JsonSource,
    private val profileId: String, private val context: Context,
) : Action {
    override fun invoke(value: Any?): Any? {
        if (value as Boolean) requestPermission.invoke()
        else Navigator.saveSettings(source, profileId, context, state, settingsOf(state).copy(notify = false, notifyAsked = true))
        return Unit
    }
}

/** The panel's permission result: setNotificationsEnabled saved it; the panel shows it. */
class SettingsReloadCallback(private val kind: Int, private val state: MutableState) : Action {
    override fun invoke(value: Any?): Any? {
        state.setValue(settingsOf(state).copy(notify = value as Boolean, notifyAsked = true))
        return Unit
    }
}

/** The prompt's permission result: whatever the answer, the prompt is done. */
class NotificationCallback(private val onDone: ClickAction, private val kind: Int) : Action {
    override fun invoke(value: Any?): Any? {
        onDone.invoke()
        return Unit
    }
}

/** "Non merci": the phone was asked and stays off; the prompt is done. */
class NotificationDismissAction(private val onDone: ClickAction, private val kind: Int, private val profileId: String) : ClickAction {
    override fun invoke(): Any? {
        AppRuntime.repository?.source?.let { source ->
            source.saveProfile(profileId, source.loadProfile(profileId).copy(notify = false, notifyAsked = true))
        }
        onDone.invoke()
        return Unit
    }
}

/** The launcher's result handler: LazyBlockAction branch 0, which turns this phone's notifications on or off. */
class PermissionResultHandler(profileId: String, context: Context, onResult: ValueChangeAction, branch: Int) :
    Action by LazyBlockAction(profileId, context, onResult, branch)

/**
 * "Oui" / the device toggle: with the permission already held (or before Android 13) the phone is
 * turned on at once; otherwise the system asks, and the launcher's result decides.
 */
class PermissionRequestAction(
    private val context: Context, private val launcher: ManagedLauncher, private val profileId: String,
    private val onResult: ValueChangeAction, private val kind: Int,
) : ClickAction {
    override fun invoke(): Any? {
        if (Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(NOTIFICATION_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            Navigator.setNotificationsEnabled(profileId, context, onResult, true)
        } else {
            launcher.launch(NOTIFICATION_PERMISSION)
        }
        return Unit
    }
}

/** The switch of a settings row. */
class ToggleRowSwitch(private val onChecked: ValueChangeAction, private val checked: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            Switch(
                checked = checked,
                onCheckedChange = { onChecked.onChange(it) },
                colors = SwitchDefaults.colors(checkedTrackColor = Color(Navigator.borderColor.toULong())),
            )
        }
        return Unit
    }
}

private fun impl(composer: Any?) = Composer.of(composer as RealComposer)

/** Restarts NotificationSettingsPanel. */
class SettingsPanelRestart(private val changed: Int, private val kind: Int, private val profileId: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Navigator.NotificationSettingsPanel(profileId, impl(composer), updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restarts NotificationPermissionPrompt. */
class PermissionPromptRestart(private val changed: Int, private val kind: Int, private val profileId: String, private val onDone: ClickAction) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Navigator.NotificationPermissionPrompt(profileId, onDone, impl(composer), updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restarts SettingToggleRow. */
class ToggleRowRestart(
    private val title: String, private val subtitle: String?, private val checked: Boolean, private val onChecked: ValueChangeAction,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Navigator.SettingToggleRow(title, subtitle, checked, onChecked, impl(composer), updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restarts NewReleaseItem. */
class NewReleaseRestart(private val changed: Int, private val kind: Int, private val item: NewsItem) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        Navigator.NewReleaseItem(item, impl(composer), updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The daily new-releases check (AppRuntime.scheduleAlertJob): an inexact daily alarm while any
 * profile has this phone's notifications on, none otherwise. Each run checks the titles the
 * profiles watch (NewsCheck) and posts at most one notification, and only when the check found
 * news for a profile with notifications on.
 */
class NewReleasesAlarm : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        AppGraph.init(context.applicationContext)
        // The check asks the server: off the main thread, the broadcast kept until it is done.
        val pending = goAsync()
        thread {
            try {
                post(context, NewsCheck.run())
            } finally {
                pending.finish()
            }
        }
    }

    private fun post(context: Context, news: List<NewsItem>) {
        if (news.isEmpty()) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Nouveautés", NotificationManager.IMPORTANCE_DEFAULT))
        val text = news.joinToString(" · ") { (if (it.kind == NewsItemKind.EPISODE) "Nouvel épisode : " else "Nouvelle version : ") + it.title }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        manager.notify(
            NOTIFICATION_ID,
            android.app.Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle("Du nouveau pour toi")
                .setContentText(text)
                .setAutoCancel(true)
                .apply { if (launch != null) setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE)) }
                .build(),
        )
    }

    companion object {
        private const val CHANNEL = "news"
        private const val NOTIFICATION_ID = 1

        fun schedule(context: Context) {
            val alarms = context.getSystemService(AlarmManager::class.java) ?: return
            val pending = PendingIntent.getBroadcast(
                context, 0, Intent(context, NewReleasesAlarm::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            val source = JsonSource(AppRuntime.store)
            if (AppRuntime.store.profiles().any { source.loadProfile(it.id).notifyOnDevice }) {
                // The next 10 o'clock, then every day.
                val next = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 10)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
                }
                alarms.setInexactRepeating(AlarmManager.RTC, next.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
            } else {
                alarms.cancel(pending)
            }
        }
    }
}

/**
 * Reads the account's status from its server (`user_info`) into the "État" row's state
 * (FilterItemContent kind 6): its status, its end date (epoch seconds) and its allowed connections.
 */
class AccountStatusTask(private val state: MutableState) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = withContext(Dispatchers.IO) {
            runCatching { AppRuntime.store.api(null)?.let { JSONObject(it).optJSONObject("user_info") } }.getOrNull()
        } ?: return
        state.setValue(
            AccountStatus(
                statusLabel(info.optString("status").takeIf { it.isNotEmpty() }),
                info.optString("exp_date").toLongOrNull(),
                info.optString("max_connections").toIntOrNull(),
            ),
        )
    }

    private fun statusLabel(status: String?): String? = when (status?.lowercase()) {
        null -> null
        "active" -> "Actif"
        "expired" -> "Expiré"
        "banned" -> "Suspendu"
        "disabled" -> "Désactivé"
        else -> status
    }
}
