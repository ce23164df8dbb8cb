package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement as LayoutArrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.jaltatia.mobile.player.PlayerActivity
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The route `detail/{key}`: a title's page. The key is `<type>:<streamId>` (`movie:201`), as the
 * history and the other screens give it. The title comes from the list of its type on the account's
 * server; its details (synopsis, genres, length, trailer) follow from the title's info, and
 * MovieDetailScreen draws the page below the cover.
 */
object DetailScreens {

    @Composable
    @JvmStatic
    fun DetailScreen(host: Host, key: String?) {
        val profile = remember { Session.currentProfile() }
        if (profile == null || key == null) {
            LaunchedEffect(Unit) { host.navigateClearing("profiles") }
            return
        }
        var lookup by remember(key) { mutableStateOf<TitleLookup?>(null) }
        var failure by remember(key) { mutableStateOf<String?>(null) }
        val details = remember(key) { StateUtils.mutableStateOf(null, Policy.structural) }
        LaunchedEffect(key) {
            val found = try {
                withContext(Dispatchers.IO) { TitleDetailsLoader.find(key, profile) }
            } catch (e: IOException) {
                failure = "Serveur injoignable"
                return@LaunchedEffect
            }
            if (found == null) {
                failure = "Ce titre n'est plus disponible."
                return@LaunchedEffect
            }
            lookup = found
            // The page shows at once; the details fill it in when the server answers.
            details.setValue(runCatching { withContext(Dispatchers.IO) { TitleDetailsLoader.details(found.title) } }.getOrNull())
        }
        Box(UiModifier.fillMaxSize().background(AppColors.Panel)) {
            val shown = lookup
            when {
                shown != null -> Page(profile, shown, details)
                failure != null -> Message(failure!!)
                else -> Message("Chargement\u2026")
            }
            ComposeWidgets.IconLabelButton(
                MaterialIcons.back, "Retour", DetailClick { host.back() }, UiModifier.padding(8.dp),
                Color(0x99000000).value.toLong(), Composer.of(currentComposer), 0, 0,
            )
        }
    }

    @Composable
    private fun Page(profile: ChildProfile, lookup: TitleLookup, details: MutableState) {
        val context = LocalContext.current
        val title = lookup.title
        val store = AppGraph.store
        val source = remember { JsonSource(store) }
        // The history changes while the player is in front: it is read again each time the page comes back.
        var resumed by remember { mutableIntStateOf(0) }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) resumed++ }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        val progress = remember(resumed) { ProgressMap.fromHistory(store.loadHistory(profile.id)) }
        val followed = remember(title.id) { StateUtils.mutableStateOf(source.isFollowed(profile.id, title.id), Policy.structural) }
        val inList = remember(title.id) {
            StateUtils.mutableStateOf(store.isInList(profile.id, ProfileStore.MAIN_LIST, title.id), Policy.structural)
        }
        val listChanges = remember { StateUtils.mutableStateOf(0, Policy.structural) }
        val expanded = remember(title.id) { StateUtils.mutableStateOf(false, Policy.structural) }
        val news = remember(title.id) { source.readItems(profile.id).firstOrNull { it.id == title.id } }
        val body = MovieDetailScreen(
            title, news, profile, lookup.selected, context, progress, details, AppColors.accent, followed, source, title.id,
            inList, listChanges, expanded,
        )
        Column(UiModifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Box(UiModifier.fillMaxWidth().height(230.dp).background(AppColors.Surface)) {
                title.getImage()?.let {
                    AsyncImage(it, null, UiModifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
            Box(UiModifier.fillMaxWidth().padding(bottom = 24.dp)) {
                body.invoke(this, Composer.of(currentComposer), 0)
            }
        }
        // The list mark is read again after a change, so that another screen's change shows too.
        LaunchedEffect(listChanges.getValue()) {
            inList.setValue(store.isInList(profile.id, ProfileStore.MAIN_LIST, title.id))
        }
    }

    @Composable
    private fun Message(text: String) = Box(UiModifier.fillMaxSize().padding(24.dp), Alignment.Center) {
        Text(text, color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}

/** A click of the page handed to the Java widgets (a kotlin Function0). */
private class DetailClick(private val f: () -> Unit) : () -> Any? {
    override fun invoke(): Any? {
        f()
        return kotlin.Unit
    }
}

/**
 * "Regarder" / "Reprendre à …": plays the selected version with the title's request through
 * PlayerLauncher (the VLC player for an old codec, else PlayerActivity). The player itself resumes
 * from the profile's history, where the page read the place it shows.
 */
class WatchClick(
    private val context: Context,
    private val profile: ChildProfile,
    private val title: Programme,
    private val version: Theme,
    private val progress: ProgressMap,
    private val kind: Int,
) : ClickAction {
    override fun invoke(): Any? {
        val stream = version.mediaItem
        val request = PlaybackRequest(
            profile.id, title.id, title.category, stream.id, stream.ext, title.title, title.year?.toString(),
            title.getImage(), version.primaryLabel.text.ifBlank { null },
        )
        PlayerLauncher.open(context, request, TitleDetailsLoader.codecOf(stream.id))
        // The title's news (a new version or episode) is seen once it is watched.
        AppRuntime.repository?.source?.dismissItem(profile.id, title.id)
        return kotlin.Unit
    }
}

/** "Ma liste": adds the title to the profile's main list or takes it out; the page reads the list again. */
class ListToggleClick(
    private val profile: ChildProfile,
    private val title: Programme,
    private val changes: MutableState,
    private val inList: MutableState,
    private val kind: Int,
) : ClickAction {
    override fun invoke(): Any? {
        val add = !(inList.getValue() as Boolean)
        AppGraph.store.setInList(profile.id, ProfileStore.MAIN_LIST, title.id, add)
        inList.setValue(add)
        changes.setValue((changes.getValue() as Int) + 1)
        return kotlin.Unit
    }
}

/** The bell: follows the title (its new versions and episodes are announced) or stops following it. */
class FollowToggleClick(
    private val source: JsonSource,
    private val profile: ChildProfile,
    private val titleKey: String,
    private val followed: MutableState,
    private val kind: Int,
) : ClickAction {
    override fun invoke(): Any? {
        val follow = !(followed.getValue() as Boolean)
        source.setFollowed(profile.id, titleKey, follow)
        followed.setValue(follow)
        return kotlin.Unit
    }
}

/** An action on the context; kind 3 opens the address (the trailer) in whichever app shows it. */
class ContextClick(private val context: Context, private val kind: Int, private val url: String) : ClickAction {
    override fun invoke(): Any? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the phone opens web addresses: nothing to show the trailer with.
        }
        return kotlin.Unit
    }
}

/** A click on a state; kind 3 flips a boolean (the synopsis shown in full or on four lines). */
class StateClick(private val kind: Int, private val state: MutableState) : ClickAction {
    override fun invoke(): Any? {
        state.setValue(!(state.getValue() as Boolean))
        return kotlin.Unit
    }
}

/** The app's colours under the detail's name. */
object Palette {
    @JvmField val accent: Long = AppColors.accent
    @JvmField val surface: Long = AppColors.surface
    @JvmField val onSurface: Long = AppColors.onSurface()
    @JvmField val onSurfaceMuted: Long = AppColors.mutedText

    @JvmField
    val secondaryText: Long = AppColors.secondaryText

    @JvmField
    val kidsAccent: Long = AppColors.childAccent

    /** The unfilled part of a progress bar. */
    @JvmField
    val track: Long = AppColors.outline

    // The names the live channels and the guide read.
    @JvmField val mutedText: Long = AppColors.mutedText
    @JvmField val textSecondary: Long = AppColors.secondaryText
    @JvmField val background: Long = AppColors.darkBackground
    @JvmField val progressTrack: Long = track
    @JvmField val inactive: Long = AppColors.mutedText

    /** A channel logo's box, the guide's cards and their border. */
    @JvmField val logoBackground: Long = AppColors.lightBackground
    @JvmField val cardBackground: Long = AppColors.surface
    @JvmField val cardBorder: Long = AppColors.outline

    /** What is on air now: the dot of a channel row, the "EN DIRECT" label and bar. */
    @JvmField val live: Long = Color(0xFFFF4D4D).value.toLong()
    @JvmField val liveDot: Long = live
}

/** The app's icons the detail and the VLC player use (MaterialIcons). */
object Icons {
    @JvmField val CLOSE = IconVector(MaterialIcons.close)
    @JvmField val PLAY = IconVector(MaterialIcons.play)
    @JvmField val PAUSE = IconVector(MaterialIcons.pause)

    @JvmField val play = Icon(MaterialIcons.play)

    @JvmField val inList = Icon(MaterialIcons.check)

    @JvmField val addToList = Icon(MaterialIcons.plus)

    @JvmField val following = Icon(MaterialIcons.bell)

    @JvmField val notFollowing = Icon(MaterialIcons.bellOff)

    @JvmField val trailer = Icon(MaterialIcons.trailer)
}

/** The detail's widgets: its side padding, the tags (ComposeWidgets.SubtitleText) and the big button (TextIconButton). */
object DetailWidgets {
    @JvmField
    val horizontalPadding: Float = ComposeWidgets.defaultSpacing

    @JvmStatic
    fun tag(text: String, color: Long, filled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ComposeWidgets.SubtitleText(text, color, filled, Composer.of(composer), changed, defaults)

    @JvmStatic
    fun actionButton(
        text: String, onClick: ClickAction, modifier: androidx.compose.ui.Modifier?, icon: Icon?, selected: Boolean, height: Float,
        color: BoxedColor?, horizontalPadding: Float, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        ComposeWidgets.TextIconButton(
            text, ClickFunction(onClick), modifier, icon?.real, selected, height, color,
            horizontalPadding, Composer.of(composer), changed, defaults,
        )
    }
}

/** A ClickAction handed on as the Function0 the Java widgets take. */
private class ClickFunction(val f: ClickAction) : () -> Any? {
    override fun invoke(): Any? = f()
}

/** The detail's small actions: an icon over its label, and the time format of "Reprendre à". */
object ActionWidgets {
    /** 75 → "1:15", 4000 → "1:06:40". */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val s = seconds.coerceAtLeast(0L)
        return if (s >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60)
    }

    @JvmStatic
    fun iconButton(icon: Icon, label: String, modifier: androidx.compose.ui.Modifier, onClick: ClickAction, composer: androidx.compose.runtime.Composer, changed: Int) =
        callComposable(composer) { IconOverLabel(icon, label, ModifierWrapper.unwrap(modifier), onClick) }

    @Composable
    private fun IconOverLabel(icon: Icon, label: String, modifier: UiModifier, onClick: ClickAction) {
        Column(
            modifier.clickable(onClickLabel = label) { onClick() }.padding(vertical = 8.dp),
            verticalArrangement = LayoutArrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            androidx.compose.material3.Icon(icon.real, null, UiModifier.size(24.dp), tint = AppColors.OnSurface)
            Text(label, color = AppColors.Muted, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
        }
    }
}

/** The detail's info line: the rating, then year, genres and length. */
object DetailFormat {
    @JvmField
    val rectangle: Shape = RectangleShape

    /** 7.8 → "★ 7,8" and the room before what follows it. */
    @JvmStatic
    fun formatRating(rating: Double): String = "\u2605 " + String.format(Locale.FRANCE, "%.1f", rating) + "  "

    /** "2019 · Aventure, Drame · 1 h 52"; a series says so. */
    @JvmStatic
    fun subtitle(details: ProgrammeDetails, title: Programme): String = listOfNotNull(
        (details.year ?: title.year)?.toString(),
        if (title.category == ContentType.SERIES) "S\u00e9rie" else null,
        details.genre,
        details.durationSecs?.let { s -> if (s >= 3600) "${s / 3600} h %02d".format(s / 60 % 60) else "${s / 60} min" },
    ).joinToString(" \u00b7 ")
}
