@file:Suppress(
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER",
    "UNCHECKED_CAST",
)
// Hand-on classes for the library names VlcPlayerActivity uses (its own obfuscation map: Compose
// runtime, ui, foundation, material3, AndroidX core/activity/lifecycle, Kotlin stdlib, coroutines).
package unnamed

import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState as RealMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape as RealShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle as RealTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// --- Activity, window, lifecycle -------------------------------------------------------------

/** androidx.activity.ComponentActivity. */
open class ComponentActivityBase : ComponentActivity()

/** androidx.activity.compose.ComponentActivityKt.setContent. */
object ContentSetter {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableLambda) =
        activity.setContent { content.real.invoke(currentComposer, 0) }
}

/** androidx.core.view.WindowCompat. */
object WindowSupport {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
}

/** The decor view a WindowInsetsControllerCompat is built on. */
class DecorViewHolder(val view: View)

/** androidx.core.view.WindowInsetsControllerCompat (its Impl classes were inlined): hide the bars, show them by swipe. */
open class InsetsControllerImpl(window: Window, holder: DecorViewHolder) {
    private val real = WindowInsetsControllerCompat(window, holder.view)

    fun hideSystemBars() = real.hide(WindowInsetsCompat.Type.systemBars())

    fun setTransientBarsBehavior() {
        real.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** WindowInsetsControllerCompat.Impl30. */
class InsetsControllerApi30(window: Window, holder: DecorViewHolder) : InsetsControllerImpl(window, holder)

/** WindowInsetsControllerCompat.Impl20/26. */
class InsetsControllerLegacy(window: Window, holder: DecorViewHolder) : InsetsControllerImpl(window, holder)

/** androidx.lifecycle.LifecycleOwnerKt. */
object LifecycleScopes {
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}

/** A merged holder: ClipKt.clip, Intrinsics.areEqual and BuildersKt.launch$default. */
object Shared {
    @JvmStatic
    fun clip(modifier: Modifier, shape: RealShape): UiModifier = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).clip(shape))

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Invocable, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 == 0 && context != null) context else EmptyCoroutineContext,
            if (defaults and 2 == 0 && start != null) start else CoroutineStart.DEFAULT,
        ) { block.invoke(this) }
}

// --- Kotlin stdlib ---------------------------------------------------------------------------

/** kotlin.ranges.RangesKt (coerceAtLeast, coerceIn). */
object Ranges {
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun atLeast(value: Long, min: Long): Long = value.coerceAtLeast(min)

    @JvmStatic
    fun clampLong(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

/** kotlin.collections.ArraysKt.toList. */
object ArrayLists {
    @JvmStatic
    fun toList(items: Array<out Any?>): List<Any?> = items.toList()
}

/** kotlin.collections.EmptyList. */
object EmptyList : List<Any?> by emptyList()

/** A suspend lambda (SuspendLambda of a CoroutineScope) the code launches or hands to effects and pointer input. */
interface SuspendBlock : Invocable

/** kotlin.jvm.functions.Function1: a value callback (the slider's onValueChange). */
interface ValueCallback : (Any?) -> Any?

// --- Compose runtime -------------------------------------------------------------------------

/** androidx.compose.runtime.ProvidableCompositionLocal, read through `read` (Composer.consume). */
class ProvidableLocal(val real: CompositionLocal<*>, val read: (Any?) -> Any?)

/** androidx.compose.runtime.CompositionLocalMap under the readable name some files give it. */
class LocalMap(real: CompositionLocalMap) : XV(real)

/** structuralEqualityPolicy(). */
class EqualityPolicy private constructor(val real: SnapshotMutationPolicy<Any?>) : SnapshotMutationPolicy<Any?> by real {
    companion object {
        @JvmField
        val STRUCTURAL = EqualityPolicy(structuralEqualityPolicy())

        @JvmField
        val structural = STRUCTURAL
    }
}

/** androidx.compose.runtime.MutableState as the code reads and writes it. */
interface MutableValue : MutableState

/** A real snapshot MutableState (SnapshotMutableStateImpl). */
class MutableStateImpl(real: RealMutableState<Any?>) : StateBox(real), MutableValue

/** SnapshotStateKt.mutableStateOf and Updater.set. */
object ComposeRuntime {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: EqualityPolicy): MutableStateImpl =
        MutableStateImpl(androidx.compose.runtime.mutableStateOf(value, policy.real))

    /** Updater.set(value, setter). */
    @JvmStatic
    fun setNode(composer: RealComposer, setter: NodeSetter, value: Any?) = Updater<Any?>(composer).set(value) { setter(this, it) }
}

/** Composer.Companion.Empty. */
object ComposerState {
    @JvmField
    val EMPTY: Any = RealComposer.Empty
}

/** R8 outlines: the next remembered slot; an int after a prefix. */
object ComposeUtil {
    @JvmStatic
    fun nextRemembered(composer: Composer, isNode: Boolean, key: Int): Any? = GroupUtils.endAndStartGroup(composer, isNode, key)

    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value
}

/** R8 outlines: the node's compound key hash (Updater.set), a string concatenation. */
object InlineSupport {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: RealComposer, value: Int, setter: NodeSetter) = ComposeHelpers.updateKeyHash(hash, composer, value, setter)

    @JvmStatic
    fun join(a: String, b: String): String = a + b
}

/** androidx.compose.runtime.MutableLongState. */
class LongState(val real: MutableLongState) {
    fun longValue(): Long = real.longValue

    fun setLongValue(value: Long) {
        real.longValue = value
    }
}

/** PrimitiveSnapshotStateKt.mutableLongStateOf. */
object LongStates {
    @JvmStatic
    fun mutableLongStateOf(value: Long) = LongState(androidx.compose.runtime.mutableLongStateOf(value))
}

/** androidx.compose.runtime.MutableFloatState. */
class FloatState(val real: MutableFloatState) {
    fun floatValue(): Float = real.floatValue

    fun setFloatValue(value: Float) {
        real.floatValue = value
    }
}

// --- Compose ui: nodes, modifiers, layout policies -------------------------------------------

/** androidx.compose.ui.Modifier as VlcPlayerActivity holds it; every ModifierWrapper is one. */
interface UiModifier : Modifier

/** Modifier.Companion. */
class BaseModifier private constructor() : ModifierWrapper(Modifier) {
    companion object {
        @JvmField
        val INSTANCE = BaseModifier()
    }
}

/** androidx.compose.ui.node.ComposeUiNode.Companion: the node factory and setters, unwrapping the code's wrappers. */
object NodeOps {
    @JvmField
    val `constructor` = NodeFactory(ComposeUiNode.Constructor)

    @JvmField
    val setMeasurePolicy = NodeSetter(NodeSetters.setMeasurePolicy)

    @JvmField
    val setPolicy = setMeasurePolicy

    @JvmField
    val setLocals = NodeSetter { node, map -> NodeSetters.setLocalMap(node, (map as? LocalMap)?.real ?: map) }

    @JvmField
    val setKeyHash = NodeSetter(NodeSetters.setKeyHash)

    @JvmField
    val setModifier = NodeSetter { node, m -> NodeSetters.setModifier(node, ModifierWrapper.unwrap(m as Modifier)) }
}

/** A box's MeasurePolicy. */
class BoxPolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** A row's MeasurePolicy. */
class RowPolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** A column's MeasurePolicy. */
class ColumnPolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** BoxKt.maybeCachedBoxMeasurePolicy. */
object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        BoxPolicy(Boxes.boxMeasurePolicy((alignment as? BoxAlign)?.real ?: alignment, propagateMinConstraints))
}

/** RowKt.rowMeasurePolicy. */
object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int) =
        RowPolicy(Rows.rowMeasurePolicy(arrangement, (alignment as? VerticalAlignment)?.real ?: alignment, composer, changed))

    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int) =
        rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt.columnMeasurePolicy. */
object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int) =
        ColumnPolicy(Columns.columnMeasurePolicy(arrangement, (alignment as? HorizontalAlign)?.real ?: alignment, composer, changed))

    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int) =
        columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** RowScopeInstance.weight(Modifier, 1f, fill = true), outlined. */
object Weights {
    @JvmStatic
    fun fill(): UiModifier = ModifierWrapper.of(RowScopeUtils.weightOne())
}

/** ScrollKt. */
object Scrolling {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): UiModifier = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).verticalScroll(state))

    @JvmStatic
    fun rememberScrollState(composer: RealComposer): ScrollState = callComposable(composer) { rememberScrollState() }
}

/** The pointer-input scope and the coroutine scope a SuspendBlock runs in (pointerInput's block). */
class PointerScope(val pointer: PointerInputScope, scope: CoroutineScope) : CoroutineScope by scope

/** SuspendingPointerInputFilterKt.pointerInput(modifier, key, block). */
object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: SuspendBlock): UiModifier =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).pointerInput(key) { coroutineScope { block.invoke(PointerScope(this@pointerInput, this)) } })
}

/** Detects taps in a PointerScope. */
suspend fun PointerScope.onTaps(onTap: () -> Unit) = pointer.detectTapGestures { onTap() }

// --- Graphics: colours, shapes, brushes ------------------------------------------------------

/** androidx.compose.ui.graphics.Color, boxed (its packed value); the companion's colours and copy(alpha), packed. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField
        val WHITE: Long = Color.White.value.toLong()

        @JvmField
        val BLACK: Long = Color.Black.value.toLong()

        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** A merged class: Composer.Empty's and Brush.Companion's; the code calls verticalGradient on it. */
object ComposeObject {
    @JvmStatic
    fun verticalGradient(colors: List<*>): Brush = Brush.verticalGradient(colors.map { Color((it as ColorValue).value.toULong()) })
}

/** A real Shape as VlcPlayerActivity holds it (its `Shape`). */
class ShapeValue(val real: RealShape) : Shape, RealShape by real {
    override fun equals(other: Any?) = real == (if (other is ShapeValue) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** RectangleShapeKt. */
object BasicShapes {
    @JvmField
    val RECTANGLE: Shape = ShapeValue(RectangleShape)
}

/** androidx.compose.ui.graphics.vector.ImageVector as VlcPlayerActivity holds it. */
class IconVector(@JvmField val real: ImageVector) {
    override fun equals(other: Any?) = other is IconVector && other.real == real

    override fun hashCode() = real.hashCode()
}

// --- Text, slider ----------------------------------------------------------------------------

/** androidx.compose.ui.text.TextStyle as VlcPlayerActivity holds it (TypeScale's fields). */
class TextStyle(@JvmField val real: RealTextStyle) {
    override fun equals(other: Any?) = other is TextStyle && other.real == real

    override fun hashCode() = real.hashCode()
}

/** TextAlign by its int value (TextAlign.box-impl). */
class TextAlignValue(@JvmField val value: Int) {
    val real: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            6 -> TextAlign.End
            else -> TextAlign.Start
        }
}


/** material3 SliderColors under the VLC player's name (SliderColorsValue under the editor's). */
class SliderColors(real: androidx.compose.material3.SliderColors) : SliderColorsValue(real)

/** material3 SliderDefaults, R8-pruned to colors(thumb, active track, inactive track). */
object SliderStyle {
    @JvmStatic
    fun colors(thumb: Long, activeTrack: Long, inactiveTrack: Long, composer: RealComposer): SliderColors =
        SliderColors(SliderColorDefaults.colors(thumb, activeTrack, inactiveTrack, composer).real)
}

/** material3 SliderKt.Slider, in its compiled form with the default mask. */
object Sliders {
    @JvmStatic
    fun slider(
        value: Float, onValueChange: ValueCallback, modifier: Modifier?, enabled: Boolean, valueRange: Any?, steps: Int,
        onValueChangeFinished: Action?, colors: SliderColors?, interactionSource: Any?, composer: RealComposer, changed: Int, defaults: Int,
    ) = SliderCalls.slider(
        value, { onValueChange.invoke(it) }, modifier, enabled, valueRange as? ClosedFloatingPointRange<Float>, steps,
        onValueChangeFinished?.let { f -> { f.invoke(Unit); Unit } }, colors, composer, defaults,
    )
}
