/*
 * Keeps the composable lambdas used by the option sheet, the dialog host and the back handler.
 * OptionSheetContent draws the sheet body as a scrollable column and reports taps through
 * onSelect. Each restart class stores one call's arguments so that the runtime can run
 * ScreenUi.FilterSection, ScreenUi.DialogHost or ScreenUi.BackHandlerEffect again with the force
 * bit set in its changed mask. The file-level suppression lets the file call runtime members that
 * Kotlin visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// The app lambdas of the filter sheet, the dialog host and the back handler.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.ArrayList

/**
 * The content of FilterSection's sheet (a ColumnScope content lambda): the title, then one row
 * per option (PairValue(key, label)). A tap calls onSelect with the key; the selected key has a check.
 */
class OptionSheetContent(
    private val title: String,
    private val options: ArrayList<*>,
    private val onSelect: Action,
    private val selected: Any?,
    private val arity: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope is the ColumnScope receiver and is never read; changed arrives boxed as an Int.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as RealComposer
        // The group is skipped only when bit 4 (16) is set, bit 0 (the force flag) is clear and
        // the composer allows skipping. With changed 16, 16 and 17 gives 16, so the whole group is
        // skipped; with 17 the result is 17, so the content composes.
        if ((changed as Int) and 17 == 16 && c.skipping) {
            c.skipToGroupEnd()
            return Unit
        }
        callComposable(c) {
            // verticalScroll keeps a long option list reachable inside the sheet.
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
                Text(
                    title,
                    Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    color = AppColors.OnSurface,
                    style = MaterialTheme.typography.titleMedium,
                )
                // options is untyped, so each item is cast to PairValue; any other element type
                // throws ClassCastException during composition.
                for (item in options) {
                    val option = item as PairValue
                    // The keys are compared with ==, so equals() decides which row gets the check;
                    // when selected equals no key, no row is highlighted.
                    val isSelected = option.first == selected
                    // The whole row is the tap target, and it passes the key (first), not the
                    // shown label (second), to onSelect.
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect(option.first) }.padding(horizontal = 24.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            option.second.toString(),
                            Modifier.weight(1f),
                            color = if (isSelected) AppColors.Accent else AppColors.OnSurface,
                        )
                        if (isSelected) Icon(Icons.Filled.Check, null, tint = AppColors.Accent)
                    }
                }
            }
        }
        return Unit
    }
}

/** Recomposes FilterSection with the same arguments. */
class FilterSectionRestart(
    private val title: String, private val options: ArrayList<*>, private val selected: Any?, private val onSelect: Action,
    private val onDismiss: ClickAction, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // changed or 1 sets the force bit so that the replayed FilterSection composes instead of
        // skipping; the second argument is ignored.
        ScreenUi.FilterSection(title, options, selected, onSelect, onDismiss, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes DialogHost with the same arguments. */
class DialogHostRestart(
    private val onDismiss: ClickAction, private val properties: SheetProperties, private val backProgress: Animatable<Float, AnimationVector1D>,
    private val content: ComposableLambda, private val changed: Int, private val arity: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ScreenUi.DialogHost(onDismiss, properties, backProgress, content, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Recomposes BackHandlerEffect with the same arguments. */
class BackHandlerRestart(private val enabled: Boolean, private val onBack: Invocable, private val changed: Int, private val arity: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ScreenUi.BackHandlerEffect(enabled, onBack, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
