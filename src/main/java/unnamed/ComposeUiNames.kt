@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
// Hand-on classes for the Compose ui, foundation and material3 names the recovered code uses.
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.Modifier.Companion. */
object ModifierRoot {
    @JvmField
    val instance: Modifier = Modifier
}

/** The ComposeUiNode.Companion setters and factory used when emitting a layout node. */
object NodeSetters {
    @JvmField
    val nodeFactory: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy as (Any?, Any?) -> Unit

    @JvmField
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals as (Any?, Any?) -> Unit

    @JvmField
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash as (Any?, Any?) -> Unit

    @JvmField
    val setModifier = ComposeUiNode.SetModifier as (Any?, Any?) -> Unit
}

/** androidx.compose.runtime.Updater.set. */
object Updaters {
    @JvmStatic
    fun update(composer: RealComposer, setter: (Any?, Any?) -> Unit, value: Any?) =
        Updater<Any?>(composer).set(value) { setter(this, it) }
}

object ComposeHelpers {
    /** The inlined Updater.set of the node's compound key hash. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: RealComposer, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any?>(value) { setter(this, it) }
    }

    /** String concatenation. */
    @JvmStatic
    fun concat(a: String, b: Any?): String = a + b
}

/** androidx.compose.ui.draw.ClipKt and the remembered composable lambda. */
object ComposeUtils {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** ComposableLambdaKt.rememberComposableLambda (tracked): the remembered composable lambda of `block`. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: RealComposer): androidx.compose.runtime.internal.ComposableLambda =
        callComposable(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }

    /** The same, as the `ti` the app's rows take (Navigator's name). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: RealComposer): ti = rE.J(key, block, composer)
}

/** androidx.compose.foundation.layout.Arrangement. */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun spacedBy(space: Float): SpacedArrangement = SpacedArrangement(Arrangement.spacedBy(space.dp))
}

/** Arrangement.SpacedAligned: items `space` apart, the block placed by `alignment` in the free room. */
class Spacing(private val space: Float, private val rtlMirror: Boolean, private val alignment: AlignLambda) :
    Arrangement.HorizontalOrVertical {
    override val spacing = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        place(totalSize, sizes, outPositions, layoutDirection)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        place(totalSize, sizes, outPositions, LayoutDirection.Ltr)

    private fun Density.place(totalSize: Int, sizes: IntArray, out: IntArray, direction: LayoutDirection) {
        val gap = space.dp.roundToPx()
        var pos = 0
        sizes.forEachIndexed { i, size ->
            out[i] = pos
            pos += size + gap
        }
        val used = (pos - gap).coerceAtLeast(0)
        val shift = alignment.invoke(totalSize - used, direction)
        out.indices.forEach { out[it] += shift }
    }
}

/** The alignment lambda of a spaced arrangement: the offset of the block in the free room (centred). */
class AlignLambda(private val kind: Int, private val id: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(free: Int, direction: LayoutDirection): Int =
        Alignment.CenterVertically.align(0, free)
}

/** androidx.compose.foundation.layout.ColumnKt. */
object Columns {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int): MeasurePolicy =
        callComposable(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
}

/** androidx.compose.foundation.layout.RowKt. */
object Rows {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int): MeasurePolicy =
        callComposable(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }
}

/** androidx.compose.foundation.layout.BoxKt. */
object Boxes {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: RealComposer, changed: Int) = callComposable(composer) { Box(DO.unwrap(modifier)) }

    /** maybeCachedBoxMeasurePolicy, as ChannelScreens holds it. */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        LayoutPolicy(boxMeasurePolicy((alignment as? BoxAlign)?.real ?: alignment, propagateMinConstraints))
}

/** WindowInsetsPadding modifiers. */
object InsetsUtils {
    @JvmStatic
    fun safeDrawingPadding(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

    @JvmStatic
    fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}

/** androidx.compose.foundation.BorderKt. */
object Borders {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(BorderStroke(width.dp, Color(color.toULong())), shape)
}

/** The shapes of the foundation library. */
object Shapes {
    @JvmField
    val circle: Shape = CircleShape

    /** RectangleShape, as ChannelScreens holds it. */
    @JvmField
    val rectangle = RectShape(RectangleShape)

    // The names VlcPlayerActivity uses.
    @JvmField
    val CIRCLE: Shape = CircleShape

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun roundedPercent(percent: Int): Shape = androidx.compose.foundation.shape.RoundedCornerShape(percent)

    /** RoundedCornerShape(size in dp). */
    @JvmStatic
    fun roundedDp(size: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(size.dp)
}

/** androidx.compose.ui.graphics.RectangleShapeKt, and DelegatableNodeKt.requireOwner. */
object UiShared {
    @JvmField
    val rectangleShape: Shape = RectangleShape

    @JvmStatic
    fun requireOwner(node: Any): Any = (node as androidx.compose.ui.node.DelegatableNode).requireOwner()

    /** androidx.compose.foundation.lazy.grid.LazyGridDslKt.LazyVerticalGrid, compiled order, with its default mask. */
    @JvmStatic
    fun lazyGrid(
        columns: androidx.compose.foundation.lazy.grid.GridCells, modifier: Modifier?,
        state: androidx.compose.foundation.lazy.grid.LazyGridState?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean, content: Action,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val reverse = given(4) && reverseLayout
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns,
            if (given(1)) modifier ?: Modifier else Modifier,
            if (given(2) && state != null) state else androidx.compose.foundation.lazy.grid.rememberLazyGridState(),
            if (given(3) && contentPadding != null) contentPadding else androidx.compose.foundation.layout.PaddingValues(0.dp),
            reverse,
            if (given(5) && verticalArrangement != null) verticalArrangement else if (reverse) Arrangement.Bottom else Arrangement.Top,
            if (given(6) && horizontalArrangement != null) horizontalArrangement else Arrangement.Start,
            if (given(7) && flingBehavior != null) flingBehavior else androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            if (given(8)) userScrollEnabled else true,
        ) { content.invoke(this) }
    }
}

/** androidx.compose.ui.semantics.Role by its int value. */
open class ButtonRole(@JvmField val value: Int) {
    val role: Role
        get() = when (value) {
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> Role.Button
        }
}

/** The composition locals of AndroidCompositionLocals.android.kt. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val LocalView = androidx.compose.ui.platform.LocalView

    @JvmField
    val LocalConfiguration = androidx.compose.ui.platform.LocalConfiguration

    @JvmField
    val LocalContext = androidx.compose.ui.platform.LocalContext

    @JvmField
    val b = androidx.compose.ui.platform.LocalContext

    @JvmStatic
    fun getLocalLifecycleOwner() = androidx.compose.ui.platform.LocalLifecycleOwner
}

/** The platform composition locals (density, layout direction). */
object PlatformLocals {
    @JvmField
    val localDensity = LocalDensity

    @JvmField
    val localLayoutDirection = LocalLayoutDirection
}

typealias ScreenDensity = Density
typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner
typealias LayoutDir = LayoutDirection

/** androidx.compose.material3.Typography, with the style names the code reads. */
typealias TypeScale = Typography

val Typography.headline: TextStyle get() = headlineMedium

/** material3's LocalTypography. */
object TypeStyles {
    @JvmField
    val localTypography = LocalTypography
}

/** androidx.compose.material3.TextKt.Text, in its compiled form with the default mask. */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Text(
            text,
            if (given(1) && modifier != null) DO.unwrap(modifier) else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontWeight = if (given(5)) fontWeight as? androidx.compose.ui.text.font.FontWeight else null,
            textAlign = if (given(9)) (textAlign as? ke0)?.align ?: (textAlign as? TextAlignValue)?.real else null,
            overflow = if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(16)) style ?: LocalTextStyleValue() else LocalTextStyleValue(),
        )
    }

    /** The same, with a VlcPlayerActivity TextStyle (and its text alignment honoured). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: unnamed.TextStyle, composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style.real, composer, changed, changed1, defaults,
    )
}

private fun textOverflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

@androidx.compose.runtime.Composable
private fun LocalTextStyleValue(): TextStyle = androidx.compose.material3.LocalTextStyle.current

/** androidx.compose.material3.IconKt.Icon. */
object IconViews {
    @JvmStatic
    fun icon(image: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Icon(image, description, if (defaults and 4 == 0) modifier ?: Modifier else Modifier, tint = Color(tint.toULong()))
        }

    /** The same with VlcPlayerActivity's IconVector. */
    @JvmStatic
    fun icon(image: IconVector, description: String?, modifier: Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        icon(image.real, description, modifier, tint, composer, changed, defaults)
}

/** The app's icon set. */
object IconSet {
    @JvmField
    val backArrow: ImageVector = MaterialIcons.back
}
