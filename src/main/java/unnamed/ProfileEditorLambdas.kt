@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// The app classes and lambdas of the profile editor (ProfileEditor.java) that the recovered code lacks.
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import android.content.Context
import androidx.compose.foundation.layout.Box

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * The app singleton under the name of the profile editor: its `store` is AppGraph's store (AppGraph
 * reads and writes this field), with the layout alignments R8 merged into it.
 */
object AppRuntime {
    lateinit var store: ProfileStore

    fun hasStore(): Boolean = ::store.isInitialized

    @JvmField
    val start = HorizontalAlign(Alignment.Start)

    @JvmField
    val centerHorizontally = HorizontalAlign(Alignment.CenterHorizontally)

    @JvmField
    val centerVertically = VerticalAlign(Alignment.CenterVertically)

    @JvmField
    val top = VerticalAlign(Alignment.Top)

    @JvmField
    val topStart = BoxAlign(Alignment.TopStart)

    @JvmField
    val center = BoxAlign(Alignment.Center)

    @JvmField
    val centerStart = BoxAlign(Alignment.CenterStart)

    /** The account and its notification store; set with the store (AppGraph). */
    @JvmField
    var repository: Repository? = null

    /** Re-schedules the daily new-releases check after a profile's notification settings changed. */
    @JvmStatic
    fun scheduleAlertJob(context: Context) = NewReleasesAlarm.schedule(context)

    @JvmField
    val topBias = HorizontalAlign(Alignment.Start)

    @JvmField
    val centerHorizontalBias = VerticalAlignment(Alignment.CenterVertically)
}

/** The app's navigation controller under the editor's name; every one is a Host. */
abstract class WQ

val WQ.host: Host get() = this as Host

/** ComposeWidgets under the name the editor gives it. */
object CommonComponents {
    @JvmField
    val screenPadding: Float = ComposeWidgets.defaultSpacing

    @JvmStatic
    fun IconAction(icon: ImageVector, description: String, onClick: () -> Any?, modifier: Modifier?, background: Long, composer: Composer, changed: Int, defaults: Int) =
        ComposeWidgets.IconLabelButton(icon, description, onClick, modifier, background, composer, changed, defaults)

    @JvmStatic
    fun ActionButton(
        text: String, onClick: () -> Any?, modifier: Modifier?, icon: ImageVector?, selected: Boolean, height: Float, color: BoxedColor?, horizontalPadding: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) = ComposeWidgets.TextIconButton(text, onClick, modifier, icon, selected, height, color, horizontalPadding, composer, changed, defaults)

    @JvmStatic
    fun ChoiceChip(text: String, selected: Boolean, onClick: () -> Any?, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int) =
        ComposeWidgets.ChipButton(text, selected, onClick, icon, composer, changed, defaults)
}

/** MaterialIcons under its obfuscated name (fields in declaration order: k = back). */
object dC {
    @JvmField
    val k = MaterialIcons.back

    @JvmField
    val i = MaterialIcons.plus

    @JvmField
    val j = MaterialIcons.check

    @JvmField
    val l = MaterialIcons.close

    @JvmField
    val n = MaterialIcons.down

    @JvmField
    val o = MaterialIcons.chevron

    @JvmField
    val A = MaterialIcons.starFill
}

/** One category of the account's catalogue (`get_<kind>_categories`). */
class CategoryEntry(@JvmField val id: String, @JvmField val title: String) {
    /** The title under the name the guide gives it. */
    val name: String get() = title
}

/** The adult-content test applied to category titles for child profiles. */
object ContentRules {
    private val restricted = Regex("(?i)(\\bxxx\\b|\\badult|\\bporn|\\+18|18\\+|\\b18 ?ans\\b|\\bhot\\b|charme|[ée]rotique|\\berotic)")

    @JvmStatic
    fun isRestricted(title: String): Boolean = restricted.containsMatchIn(title)
}

/** Category titles a child profile gets allowed when it becomes a child profile. */
internal val kidsCategory = Regex("(?i)(enfant|kids|jeunesse|junior|dessins? anim|animation|famille|disney|cartoon)")

/** The account's categories of one kind, from its server; an empty list when it can't be read. */
internal suspend fun loadCategories(category: ContentCategory): List<CategoryEntry> = withContext(Dispatchers.IO) { categoryEntries(category) }

/** The account's categories of one kind, read on the calling thread; an empty list when they can't be read. */
internal fun categoryEntries(category: ContentCategory): List<CategoryEntry> {
    val action = when (category) {
        ContentCategory.LIVE -> "get_live_categories"
        ContentCategory.MOVIE -> "get_vod_categories"
        ContentCategory.SERIES -> "get_series_categories"
    }
    return runCatching {
        val arr = JSONArray(AppRuntime.store.api(action) ?: "[]")
        (0 until arr.length()).map { arr.getJSONObject(it) }
            .map { CategoryEntry(it.optString("category_id"), it.optString("category_name")) }
    }.getOrDefault(emptyList())
}

/** The editor's composable text labels (the compiler's ComposableSingletons of ProfileEditor). */
object ProfileEditorSingletons {
    private val nameLabelBlock: @Composable () -> Unit = { Text("Nom") }
    private val pinPlaceholderBlock: @Composable () -> Unit = { Text("\u2022\u2022\u2022\u2022") }

    @JvmField
    val nameLabel = ti(-1035411121, nameLabelBlock, false)

    @JvmField
    val pinPlaceholder = ti(-1862351307, pinPlaceholderBlock, false)
}

private fun composerOf(composer: Any?): Composer = Composer.of(composer as RealComposer)

/** Back (11) or cancel (12): leaves the editor without saving. */
class NavAction(private val nav: WQ, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        nav.host.back()
        return Unit
    }
}

/** Sets a state from a value: 9 the profile from the category sheet, 10 the name, 11 the screen-time slider, 12 the PIN. */
class StateUpdater(private val kind: Int, private val state: MutableState) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            9 -> state.setValue(param as ChildProfile)
            10 -> state.setValue((state.getValue() as ChildProfile).copy(name = (param as String).take(30)))
            11 -> {
                val options = ProfileEditor.timeLimitOptions
                val index = (param as Float).roundToInt().coerceIn(0, options.size - 1)
                state.setValue((state.getValue() as ChildProfile).copy(screenTimeLimit = options[index] as Int))
            }
            12 -> state.setValue((param as String).filter(Char::isDigit).take(4))
        }
        return Unit
    }
}

/** 27 closes the category sheet; 28 and 29 put the French or the original version first. */
class StateAction(private val kind: Int, private val state: MutableState) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            27 -> state.setValue(null)
            28 -> state.setValue((state.getValue() as ChildProfile).copy(languageOrder = ChildProfile.FRENCH_FIRST))
            29 -> state.setValue((state.getValue() as ChildProfile).copy(languageOrder = ChildProfile.ORIGINAL_FIRST))
        }
        return Unit
    }
}

/** "Retirer le code": the PIN is to be removed on save, and the field is emptied. */
class PairStateAction(private val removePin: MutableState, private val kind: Int, private val pin: MutableState) : () -> Any? {
    override fun invoke(): Any? {
        removePin.setValue(true)
        pin.setValue("")
        return Unit
    }
}

/** Opens the category sheet of a content kind. */
class SelectCategoryAction(private val kind: Int, private val category: ContentCategory, private val dialog: MutableState) : () -> Any? {
    override fun invoke(): Any? {
        dialog.setValue(category)
        return Unit
    }
}

/**
 * "Enregistrer": the name must not be blank and a typed code must have 4 digits. An empty code
 * keeps the current one unless its removal was asked. The profile is added or replaced in the
 * store, then the editor closes.
 */
class SaveProfileAction(
    private val isNew: Boolean, private val nav: WQ, private val profileState: MutableState, private val errorMessage: MutableState,
    private val pinState: MutableState, private val removePinState: MutableState,
) : iy, () -> Any? {
    override fun invoke(): Any? {
        val profile = profileState.getValue() as ChildProfile
        val name = profile.name.trim()
        val typed = pinState.getValue() as String
        val error = when {
            name.isEmpty() -> "Donne un nom au profil"
            typed.isNotEmpty() && (typed.length != 4 || !typed.all(Char::isDigit)) -> "Le code doit faire 4 chiffres"
            else -> null
        }
        errorMessage.setValue(error)
        if (error != null) return Unit
        val pin = when {
            typed.isNotEmpty() -> typed
            removePinState.getValue() == true -> null
            else -> profile.pin
        }
        AppRuntime.store.saveProfile(profile.copy(name = name, pin = pin))
        nav.host.back()
        return Unit
    }
}

/** "Supprimer le profil": removes it from the store; deleting the profile in use goes back to the profile choice. */
class DeleteProfileAction(private val nav: WQ, private val profileState: MutableState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val store = AppRuntime.store
        val id = (profileState.getValue() as ChildProfile).id
        store.deleteProfile(id)
        if (store.currentProfileId == id) {
            store.currentProfileId = null
            nav.host.navigateClearing("profiles")
        } else {
            nav.host.back()
        }
        return Unit
    }
}

/** The avatar choice (a FlowRow content): one icon per animal, the chosen one ringed in the accent colour. */
class AvatarPickerContent(private val accent: Long, private val profileState: MutableState) : dy {
    override fun f(a: Any?, b: Any?, c: Any?): Any? {
        callComposable(b as RealComposer) {
            val chosen = (profileState.getValue() as ChildProfile).avatarId
            AnimalIcons.icons.indices.forEach { index ->
                val ring = if (index == chosen) Color(accent.toULong()) else Color.Transparent
                val modifier = Modifier.clip(CircleShape).border(3.dp, ring, CircleShape)
                    .clickable(onClickLabel = "Avatar ${index + 1}") {
                        profileState.setValue((profileState.getValue() as ChildProfile).copy(avatarId = index))
                    }
                // The choice is made on a box around the icon.
                Box(modifier) { AnimalIcons.AnimalIcon(index, 56f, Modifier, Composer.of(currentComposer), 0) }
            }
        }
        return Unit
    }
}

/**
 * The "Profil enfant" switch. Off: the profile is no longer a child one. On: the categories are read
 * first (the switch waits meanwhile), and the children's categories of each kind are allowed.
 */
class ChildSwitchContent(private val scope: CoroutineScope, private val profileState: MutableState, private val loading: MutableState) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            val profile = profileState.getValue() as ChildProfile
            Switch(
                checked = profile.isChild,
                onCheckedChange = { checked -> onChange(checked) },
                enabled = loading.getValue() != true,
                colors = SwitchDefaults.colors(checkedTrackColor = Color(AppColors.childAccent.toULong())),
            )
        }
        return Unit
    }

    // LazyBlockAction branch 6 is the switch's handler: off clears isChild, on runs LoadTask.
    private fun onChange(checked: Boolean) {
        LazyBlockAction(scope, profileState, loading, 6).invoke(checked)
    }
}

/** The trailing part of a category card: how many categories are allowed (child) or hidden (other), and a chevron. */
class CategoryCountContent(private val count: Int, private val accent: Long, private val profileState: MutableState) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            val child = (profileState.getValue() as ChildProfile).isChild
            val text = when {
                child -> if (count == 0) "Aucune" else "$count autoris\u00e9e${if (count > 1) "s" else ""}"
                count == 0 -> "Toutes"
                else -> "$count masqu\u00e9e${if (count > 1) "s" else ""}"
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text, color = Color(accent.toULong()))
                Text("\u203a", color = Color(AppColors.secondaryText.toULong()))
            }
        }
        return Unit
    }
}

/** Reads the categories of the kind into the sheet's state (null while loading). */
class LoadCategoryEntries(private val category: ContentCategory, private val entries: MutableState, continuation: Any?) : cy {
    override suspend fun invoke(scope: CoroutineScope) {
        entries.setValue(loadCategories(category))
    }
}

/** Recomposes ProfileEditScreen with the same arguments. */
class PairRecompose(private val nav: WQ, private val profileId: String, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ProfileEditor.ProfileEditScreen(nav, profileId, Composer.of(composer as RealComposer), updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes CategorySheet with the same arguments. */
class QuadRecompose(
    private val profile: ChildProfile, private val category: ContentCategory, private val onAction: (Any?) -> Any?, private val onDismiss: () -> Any?,
    private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ProfileEditor.CategorySheet(profile, category, onAction, onDismiss, Composer.of(composer as RealComposer), updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes SettingCard with the same arguments. */
class TripleRecompose(
    private val title: String, private val subtitle: String?, private val content: ti, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ProfileEditor.SettingCard(title, subtitle, content, Composer.of(composer as RealComposer), updateChangedFlags(changed or 1))
        return Unit
    }
}
