@file:Suppress("UNCHECKED_CAST")
// Hand-on classes for the Compose runtime, ui, foundation and material3 names Navigator.java (the
// notification settings) uses. Each hands on to the real library or to the hand-on already in the tree.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.graphics.ColorKt.Color(long): the packed bits of an ARGB colour. */
object ColorKt {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()
}

/** androidx.compose.runtime.Composer.Companion (Empty, the empty slot marker). */
object ComposerCompanion {
    @JvmField
    val empty: Any = RealComposer.Empty
}

/** kotlin Function1 as Navigator holds its callbacks: `onChange` is invoke. */
interface ValueChangeAction : (Any?) -> Any? {
    fun onChange(value: Any?): Any? = invoke(value)
}

/**
 * androidx.compose.runtime.ScopeUpdateScope as the Java code writes to it: the restart lambda,
 * taking (composer, changed), goes into the field `block`, which the real scope reads when it restarts.
 */
abstract class ScopeUpdate {
    @JvmField
    var block: Any? = null
}

/** SnapshotStateKt.mutableStateOf, SnapshotStateKt.rememberUpdatedState and RememberSaveableKt.rememberSaveable. */
object StateHelpers {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState = StateUtils.mutableStateOf(value, policy)

    /** rememberUpdatedState: the real state (a MutableState inside) seen as the code's MutableState, equal to it. */
    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: RealComposer): MutableState =
        UpdatedState(StateUtils.rememberUpdatedState(value, composer))

    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: RealComposer, changed: Int, defaults: Int): Any? =
        StateUtils.rememberSaveable(inputs, saver, init, composer, changed, defaults)
}

/** The state rememberUpdatedState gives, as the code's MutableState. */
class UpdatedState(val real: State<Any?>) : MutableState {
    override fun getValue(): Any? = real.value

    override fun setValue(value: Any?) {
        (real as androidx.compose.runtime.MutableState<Any?>).value = value
    }

    override fun equals(other: Any?) = other is UpdatedState && other.real == real

    override fun hashCode() = real.hashCode()
}

/** The R8 outline that closes a replace group, opens the next one and returns its remembered slot. */
object OutlinedCalls {
    @JvmStatic
    fun restartReplaceGroup(composer: Composer, isNode: Boolean, key: Int): Any? = GroupUtils.endAndStartGroup(composer, isNode, key)
}

/** R8 outlines: the inlined Updater.set of a node's compound key hash, and string concatenation. */
object OutlinedHelpers {
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: RealComposer, value: Int, setter: NodeSetter) =
        ComposeHelpers.updateKeyHash(hash, composer, value, setter.real)

    @JvmStatic
    fun concat(a: String, b: String): String = a + b
}

/** androidx.compose.foundation.layout.ColumnKt. */
object ColumnMeasure {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int) =
        ColumnLayout.measurePolicy(arrangement, alignment, composer, changed)
}

/** androidx.compose.foundation.layout.RowKt. */
object RowMeasure {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int) =
        RowLayout.measurePolicy(arrangement, alignment, composer, changed)
}

/** ComposedModifierKt.materializeModifier (Navigator's name for it). */
object LayoutKt {
    @JvmStatic
    fun materializeModifier(composer: RealComposer, modifier: Modifier): Modifier =
        DO.of(Effects.materializeModifier(composer, DO.unwrap(modifier)))
}


/** The ComposeUiNode.Companion instance (NodeSetters in this tree), read once for its null check. */
object ComposeNode {
    @JvmField
    val companion: Any = NodeSetters
}

/** androidx.compose.runtime.Updater.set, with the real value inside a wrapper. */
object NodeUpdater {
    @JvmStatic
    fun set(composer: RealComposer, setter: NodeSetter, value: Any?) = Updaters.update(
        composer, setter.real,
        when (value) {
            is ColumnMeasurePolicy -> value.real
            is RowMeasurePolicy -> value.real
            is DO -> value.real
            else -> value
        },
    )
}

/** androidx.compose.material3.TextKt.Text, compiled form with the default mask. */
object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

/** The app's text styles as Navigator reads them: material3's type scale (the app's MaterialTheme keeps its defaults). */
class AppTheme(typography: Typography) {
    @JvmField val title: TextStyle = typography.titleMedium
    @JvmField val caption: TextStyle = typography.bodySmall
    @JvmField val label: TextStyle = typography.labelLarge
}

/** The composition local of the app's text styles. */
object ThemeLocals {
    @JvmField
    val LocalTheme = staticCompositionLocalOf { AppTheme(Typography()) }

    /** material3's LocalTypography, read as ChannelScreens' TextStyles. */
    @JvmField
    val textStyles = ProvidedLocal(TypeStyles.localTypography) { TextStyles(it as Typography) }
}

/** RoundedCornerShapeKt.RoundedCornerShape(size). */
object RoundedCornerShapes {
    @JvmStatic
    fun of(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** androidx.compose.foundation.shape.PercentCornerSize (private; CornerSizeKt.CornerSize(percent) builds it). */
class PercentCornerSize(percent: Int) : CornerSize {
    private val real = androidx.compose.foundation.shape.CornerSize(percent)

    override fun toPx(shapeSize: Size, density: Density): Float = real.toPx(shapeSize, density)

    override fun equals(other: Any?) = other is PercentCornerSize && other.real == real

    override fun hashCode() = real.hashCode()
}

/** The settings rows: a card with a title, an optional subtitle and a trailing control (the editor's SettingCard). */
object ToggleRows {
    @JvmStatic
    fun toggleRow(title: String, subtitle: String?, content: ti, composer: ComposerImpl, changed: Int) =
        ProfileEditor.SettingCard(title, subtitle, content, composer, changed)
}
