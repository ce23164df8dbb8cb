/*
 * Supplies the tab model and the function objects that ComposeWidgets receives as untyped
 * Function0/1/2 values. Each content class casts its first argument to the runtime Composer and
 * draws through callComposable. The rail's items build one ItemCard per title, and each card's
 * click is an OpenTitleLambda. Each Update class holds a composable's arguments; when invoked with
 * a composer, it calls that composable again with the same values and refreshed changed flags. The
 * exit prompt's title is a single instance held by ComposeWidgetsSingletons.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// The app pieces ComposeWidgets needs: the tabs, the content lambdas whose bodies were lost
// (tab bar, card rail, exit prompt) and the restart lambdas of its composables.
package unnamed

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Color(ULong) reads the bits as an already packed Compose colour, not as ARGB. Callers must
 * therefore pass values made like Color(...).value.toLong(), as the Palette fields are.
 */
private fun packed(color: Long) = Color(color.toULong())

/** The bottom-bar destinations; the route of each is `tab/<name>`. */
enum class Tab(val label: String) {
    // The labels are shown under the icons and also serve as the click labels for accessibility.
    // The declaration order is the bar's left-to-right order, because `all` is `entries`.
    HOME("Accueil"),
    LIVE("Direct"),
    SEARCH("Recherche"),
    LIST("Ma liste");

    /** The tab's icon; the home icon is filled while its tab is shown. */
    fun icon(selected: Boolean): ImageVector = when (this) {
        // Only HOME changes with the selection; the other tabs return the same icon either way.
        HOME -> if (selected) MaterialIcons.homeFill else MaterialIcons.home
        LIVE -> MaterialIcons.live
        SEARCH -> MaterialIcons.search
        LIST -> MaterialIcons.bookmark
    }

    // The route is built from the constant's name, not its label, so HOME gives "tab/HOME".
    val route: String get() = "tab/$name"

    companion object {
        @JvmField
        val all: List<Tab> = entries
    }
}

/** The usual onSelect of the tab bar: goes to the tab's route, replacing the tab shown. */
class TabNavigation(private val host: Host) : (Any?) -> Any? {
    /**
     * The parameter must be a Tab; any other value throws ClassCastException. popUpTo with
     * inclusive removes the matching tab entry before the push, and launchSingleTop avoids
     * stacking a second copy, so the back stack never grows from tab switches.
     */
    override fun invoke(param: Any?): Any? {
        host.controller.navigate((param as Tab).route) {
            popUpTo("tab/{tab}") { inclusive = true }
            launchSingleTop = true
        }
        // Unit is returned explicitly because the function type declares Any? as its result.
        return Unit
    }
}

/** The tab bar's row: one item per tab (icon over label), the current one in the accent; a tap on another tab selects it. */
class TabBarContent(
    private val onAccueil: Boolean, private val tabs: List<*>, private val current: Tab, private val onSelect: (Any?) -> Any?,
    private val accent: Long,
) : (Any?, Any?) -> Any? {
    /**
     * The `changed` flags are not read, so the row is redrawn in full on every call.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            Row(
                Modifier.fillMaxWidth().navigationBarsPadding().height(64.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each element must be a Tab; any other element throws on the cast.
                for (item in tabs) {
                    val tab = item as Tab
                    val selected = tab == current
                    // Only the tab equal to `current` takes the accent colour; every other tab
                    // uses AppColors.muted for both its icon and its label.
                    val color = packed(if (selected) accent else AppColors.muted)
                    // weight(1f) gives each item an equal share of the row: with four tabs, each
                    // takes a quarter of the width. A tap on the tab already shown is ignored, so
                    // onSelect never renavigates to the current route.
                    Column(
                        Modifier.weight(1f).fillMaxHeight()
                            .clickable(onClickLabel = tab.label, role = Role.Tab) { if (!selected) onSelect.invoke(tab) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(tab.icon(selected), null, Modifier.size(24.dp), tint = color)
                        Text(tab.label, color = color, style = MaterialTheme.typography.labelSmall, maxLines = 1)
                    }
                }
            }
        }
        return Unit
    }
}

/** Opens a title of a rail. */
class OpenTitleLambda(private val onOpen: (Any?) -> Any?, private val title: Any?) : () -> Any? {
    override fun invoke(): Any? = onOpen.invoke(title)

    /**
     * Equality by onOpen and title lets the new instance made on each composition compare equal to
     * the previous one. ItemCard's click argument then counts as unchanged when neither value has
     * changed.
     */
    override fun equals(other: Any?) = other is OpenTitleLambda && other.onOpen == onOpen && other.title == title

    /**
     * Uses the usual 31-multiplier combination, consistent with equals. A null title contributes 0
     * through Kotlin's Any?.hashCode().
     */
    override fun hashCode() = 31 * onOpen.hashCode() + title.hashCode()
}

/**
 * The rail's items: one ItemCard per title, `itemWidth` wide, with the title's progress and badge
 * (both keyed by title id), numbered from 1 when asked; a tap opens the title.
 */
class ListSectionItems(
    private val titles: List<*>, private val itemWidth: Float, private val onOpen: (Any?) -> Any?, private val progress: Map<*, *>,
    private val numbered: Boolean, private val labels: Map<*, *>,
) : (Any?) -> Any? {
    /**
     * Items are addressed by index, so the first title gets number 1 when `numbered` is set. A
     * title id missing from `progress` or `labels` yields null, meaning no bar or no badge.
     * Progress may be any Number and is converted to Float.
     */
    override fun invoke(param: Any?): Any? {
        (param as LazyListScope).items(titles.size) { index ->
            val title = titles[index] as Programme
            // The changed and defaults arguments are both 0, so ItemCard compares every argument
            // itself.
            ComposeWidgets.ItemCard(
                title, itemWidth, OpenTitleLambda(onOpen, title), (progress[title.id] as Number?)?.toFloat(),
                if (numbered) index + 1 else null, labels[title.id] as String?, Composer.of(currentComposer), 0, 0,
            )
        }
        return Unit
    }
}

/** The exit prompt's confirm button: stay in the app (the dialog closes). */
class ExitPromptTextLambda(private val onStay: () -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            // The click only calls onStay; whatever closes the dialog happens inside that
            // callback.
            TextButton(onClick = { onStay.invoke() }) { Text("Rester", color = packed(AppColors.foreground)) }
        }
        return Unit
    }
}

/** The exit prompt's other button: quit, which finishes the activity. */
class ExitPromptDialogLambda(private val activity: Activity?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            // With a null activity the button still shows, but the click does nothing.
            TextButton(onClick = { activity?.finish() }) { Text("Quitter", color = packed(AppColors.accent)) }
        }
        return Unit
    }
}

/** The exit prompt's title. */
class ExitPromptTitleLambda : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        callComposable(composer as RealComposer) {
            Text("Quitter l'application ?", color = packed(AppColors.foreground))
        }
        return Unit
    }
}

/** ComposeWidgets' composable singletons (ComposableLambdaImpl instances). */
object ComposeWidgetsSingletons {
    /**
     * The instance is created once, when the object is first loaded. Every ExitPrompt therefore
     * shares the same lambda and never makes a new one per composition. The false argument marks
     * it as not tracked.
     */
    @JvmField
    val exitPromptTitle: Any = composableLambdaInstance(-1718529415, false, ExitPromptTitleLambda())
}

/** Recomposes TabBar with the same arguments. */
class TabBarUpdate(private val current: Tab, private val onAccueil: Boolean, private val onSelect: (Any?) -> Any?, private val changed: Int) :
    (Any?, Any?) -> Any? {
    /**
     * OR-ing 1 into the stored flags sets the force bit, and updateChangedFlags adjusts them for
     * reuse, so the composable runs again instead of skipping on unchanged arguments. Unlike the
     * content classes, these restart classes cast to the app's Composer, and they ignore their
     * second argument.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeWidgets.TabBar(current, onAccueil, onSelect, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes LabelText with the same arguments. */
class LabelTextUpdate(private val text: String, private val modifier: Modifier?, private val changed: Int, private val defaults: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The `defaults` mask is passed on untouched, so arguments that were defaulted on the
        // first call stay defaulted on restart.
        ComposeWidgets.LabelText(text, modifier, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Recomposes ChipButton with the same arguments. */
class ChipButtonUpdate(
    private val text: String, private val selected: Boolean, private val onClick: () -> Any?, private val icon: ImageVector?,
    private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // `icon` may be null, and it is forwarded as is.
        ComposeWidgets.ChipButton(text, selected, onClick, icon, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Recomposes ItemCard with the same arguments. */
class ItemCardUpdate(
    private val title: Programme, private val width: Float, private val onClick: () -> Any?, private val progress: Float?,
    private val number: Int?, private val badge: String?, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The progress, number and badge are the values already derived by ListSectionItems, not
        // recomputed here.
        ComposeWidgets.ItemCard(title, width, onClick, progress, number, badge, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Recomposes ListSection with the same arguments. */
class ListSectionUpdate(
    private val title: String, private val titles: List<*>, private val onOpen: (Any?) -> Any?, private val subtitle: String?,
    private val numbered: Boolean, private val progress: Map<*, *>?, private val itemWidth: Float, private val labels: Map<*, *>?,
    private val onSeeAll: (() -> Any?)?, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Two of the arguments are nullable maps, so a restart repeats a call that had no progress
        // or no labels.
        ComposeWidgets.ListSection(
            title, titles, onOpen, subtitle, numbered, progress, itemWidth, labels, onSeeAll, composer as Composer,
            updateChangedFlags(changed or 1), defaults,
        )
        return Unit
    }
}

/** Recomposes TextIconButton with the same arguments. */
class TextIconButtonUpdate(
    private val text: String, private val onClick: () -> Any?, private val modifier: Modifier?, private val icon: ImageVector?, private val selected: Boolean,
    private val height: Float, private val color: BoxedColor?, private val horizontalPadding: Float, private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // `color` stays boxed and nullable here, so a null colour reaches TextIconButton
        // unchanged.
        ComposeWidgets.TextIconButton(
            text, onClick, modifier, icon, selected, height, color, horizontalPadding, composer as Composer,
            updateChangedFlags(changed or 1), defaults,
        )
        return Unit
    }
}

/** Recomposes ExitPrompt with the same arguments. */
class ExitPromptUpdate(private val changed: Int, private val kind: Int, private val onStay: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The constructor takes `changed` first and `onStay` last, which differs from the call's
        // order. `kind` is kept but not passed on.
        ComposeWidgets.ExitPrompt(onStay, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes IconLabelButton with the same arguments. */
class IconLabelButtonUpdate(
    private val icon: ImageVector, private val description: String?, private val onClick: () -> Any?, private val modifier: Modifier?,
    private val background: Long, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // `background` is a packed colour Long, as used by packed().
        ComposeWidgets.IconLabelButton(icon, description, onClick, modifier, background, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Recomposes SectionHeader with the same arguments. */
class SectionHeaderUpdate(
    private val text: String, private val modifier: Modifier?, private val subtitle: String?, private val onSeeAll: (() -> Any?)?,
    private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // `onSeeAll` may be null, and it is forwarded as is.
        ComposeWidgets.SectionHeader(text, modifier, subtitle, onSeeAll, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Recomposes SubtitleText with the same arguments. */
class SubtitleTextUpdate(
    private val text: String, private val color: Long, private val filled: Boolean, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // `color` is a packed colour Long. `filled` is forwarded unchanged.
        ComposeWidgets.SubtitleText(text, color, filled, composer as Composer, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
