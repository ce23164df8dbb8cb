// Hand-on classes for the Compose ui, foundation and material3 names the recovered code uses.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope as RealLazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle as RealSpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight as RealFontWeight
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

/** androidx.compose.runtime.Updater.set, a modifier or local map taken out of its wrapper. */
object Updaters {
    @JvmStatic
    fun update(composer: RealComposer, setter: Function2<*, *, Unit>, value: Any?) =
        Updater<Any?>(composer).set(
            when (value) {
                is ModifierWrapper -> value.real
                is XV -> value.real
                else -> value
            },
        ) { (setter as (Any?, Any?) -> Unit)(this, it) }
}

object ComposeHelpers {
    /** The inlined Updater.set of the node's compound key hash. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: RealComposer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any?>(value) { (setter as (Any?, Any?) -> Unit)(this, it) }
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
    fun composableLambda(key: Int, block: Any, composer: RealComposer): ti = callComposable(composer) {
        androidx.compose.runtime.remember { ti(key, block, true) }
            .also { (it.lambda as androidx.compose.runtime.internal.ComposableLambdaImpl).update(WrapperHandingBlock.of(block)) }
    }
}

/** androidx.compose.foundation.layout.Arrangement. */
object Arrangements {
    /** Start, as the gS the Java code holds. */
    @JvmField
    val start = gS(Arrangement.Start)

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val bottom: Arrangement.Vertical = Arrangement.Bottom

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

/** The alignment lambda of a spaced arrangement (AlignLambda(2, 26), (2, 27)): the block is centred in the free room. */
class AlignLambda(private val kind: Int, private val id: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(free: Int, direction: LayoutDirection): Int =
        Alignment.CenterVertically.align(0, free)

    val alignment: Alignment.Horizontal get() = Alignment.CenterHorizontally
}

/** androidx.compose.foundation.layout.ColumnKt. */
object Columns {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int): MeasurePolicy =
        callComposable(composer) {
            androidx.compose.foundation.layout.columnMeasurePolicy(arrangement.unboxed(), (alignment as? HorizontalAlign)?.real ?: alignment)
        }
}

/** androidx.compose.foundation.layout.RowKt. */
object Rows {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int): MeasurePolicy =
        callComposable(composer) {
            androidx.compose.foundation.layout.rowMeasurePolicy(arrangement.unboxed(), (alignment as? VerticalAlignment)?.real ?: alignment)
        }
}

/** androidx.compose.foundation.layout.BoxKt. */
object Boxes {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: RealComposer, changed: Int) = callComposable(composer) { Box(ModifierWrapper.unwrap(modifier)) }

    /** maybeCachedBoxMeasurePolicy, as the Java code holds it. */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        BoxMeasurePolicy(boxMeasurePolicy((alignment as? BoxAlign)?.real ?: alignment, propagateMinConstraints))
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

    /** RectangleShape, as the Java code holds it. */
    @JvmField
    val rectangle = ShapeBox(RectangleShape)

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

/** material3 Typography's headline style as the code reads it: headlineMedium. */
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
            if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontWeight = if (given(5)) fontWeight as? androidx.compose.ui.text.font.FontWeight else null,
            textAlign = if (given(9)) (textAlign as? TextAlignValue)?.real else null,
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

// Hand-on classes for the Compose names LazyRowContent uses.
/** The items(list) wrapper of a content type under LazyRowContent's name. */
class ItemTypeProvider(kind: Int, list: List<*>) : ContentTypeProvider(kind, list)

// Hand-on classes for the Compose names CategorySheetContent, FilterItemContent, LazyBlockAction and ProfileMenuContent use.
/** ColumnScopeInstance.weight(modifier, 1f, fill = true), outlined. */
object ColumnItems {
    @JvmStatic
    fun weighted(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(with(ColumnScopeInstance) { ModifierWrapper.unwrap(modifier).weight(1f, true) })
}

/** androidx.compose.ui.Alignment.Companion, fields in their declaration order. */
object Alignments {
    @JvmField val topStart = BoxAlign(Alignment.TopStart)
    @JvmField val topEnd = BoxAlign(Alignment.TopEnd)
    @JvmField val center = BoxAlign(Alignment.Center)
    @JvmField val bottomStart = BoxAlign(Alignment.BottomStart)
    @JvmField val bottomCenter = BoxAlign(Alignment.BottomCenter)
    @JvmField val top = VerticalAlign(Alignment.Top)
    @JvmField val centerVertically = VerticalAlign(Alignment.CenterVertically)
    @JvmField val start = HorizontalAlign(Alignment.Start)
}

/** androidx.compose.runtime.internal.ComposableLambdaImpl under its readable name, (key, block, tracked) order. */
class ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean) : ti(key, block, tracked)

/**
 * androidx.compose.foundation.lazy.LazyListScope as the Java code holds it: the real scope, with
 * `items`/`item` taking a composable lambda the code built, whose items get the real LazyItemScope.
 */
open class LazyListScope(val real: RealLazyListScope) : RealLazyListScope by real {
    /** items(count, key, contentType, itemContent). */
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: ti) =
        real.items(count, (key as ((Any?) -> Any?)?)?.let { k -> { i: Int -> k(i)!! } }, { i -> (contentType as ((Any?) -> Any?)?)?.invoke(i) }) { i ->
            itemContent.lambda.invoke(this, i, currentComposer, 0)
        }

    companion object {
        /** item(key, contentType = null, content), as `item$default`. */
        @JvmStatic
        fun item(scope: LazyListScope, key: Any?, content: ti, defaults: Int) =
            scope.real.item(if (defaults and 1 == 0) key else null) { content.lambda.invoke(this, currentComposer, 0) }
    }
}

/** The same scope under the name SectionRenderer and LazyRowContent give it, whose `items` they call `addItems`; the lazy lists hand this one on. */
class ListBuilderScope(real: RealLazyListScope) : LazyListScope(real) {
    fun addItems(count: Int, key: Any?, contentType: Any?, itemContent: ti) = items(count, key, contentType, itemContent)
}

/** LazyDslKt: LazyColumn in its compiled form with the default mask, the content getting a LazyListScope, and LazyRow. */
object LazyDsl {
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, content: (Any?) -> Any?,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        LazyColumn(
            modifier = if (given(0)) modifier?.let(ModifierWrapper::unwrap) ?: Modifier else Modifier,
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            reverseLayout = given(3) && reverseLayout,
            verticalArrangement = if (given(4) && verticalArrangement != null) (verticalArrangement as? SpacedArrangement)?.real ?: verticalArrangement else Arrangement.Top,
            userScrollEnabled = if (given(7)) userScrollEnabled else true,
        ) { content.invoke(ListBuilderScope(this)) }
    }

    /** LazyRow, compiled order, its `$default` mask lost (see LazyRows). */
    @JvmStatic
    fun lazyRow(
        modifier: Modifier?, state: androidx.compose.foundation.lazy.LazyListState?, contentPadding: PaddingValues,
        reverseLayout: Boolean, horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean, content: (Any?) -> Any?,
        composer: RealComposer, changed: Int,
    ) = LazyRows.lazyRow(
        modifier?.let(ModifierWrapper::unwrap), state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
        flingBehavior, userScrollEnabled, LazyContent(content), composer, changed,
    )
}

// Hand-on classes for the Compose runtime, ui, foundation and material3 names MovieDetailScreen uses.
/** androidx.compose.ui.Modifier under its own name: the ModifierWrapper, equal to the real modifier inside. */
open class Modifier(real: androidx.compose.ui.Modifier) : ModifierWrapper(ModifierWrapper.unwrap(real))

/** androidx.compose.ui.Modifier.Companion. */
class ModifierCompanion private constructor() : unnamed.Modifier(androidx.compose.ui.Modifier) {
    companion object {
        @JvmField
        val INSTANCE = ModifierCompanion()
    }
}

/** ComposedModifierKt.materializeModifier. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: RealComposer, modifier: androidx.compose.ui.Modifier): unnamed.Modifier =
        unnamed.Modifier(Effects.materializeModifier(composer, ModifierWrapper.unwrap(modifier)))
}

/** A layout node factory (ComposeUiNode.Constructor). */
class NodeFactory(val real: () -> Any?) : () -> Any? by real

/** A node setter (the ComposeUiNode.Set* functions of a node and a value). */
class NodeSetter(val real: (Any?, Any?) -> Unit) : (Any?, Any?) -> Unit by real

/** androidx.compose.ui.node.ComposeUiNode.Companion: the factory and setters of a layout node. */
object UiNodeOps {
    @JvmField
    val constructor = NodeFactory(NodeSetters.nodeFactory)

    @JvmField
    val setMeasurePolicy = NodeSetter { node, policy -> NodeSetters.setMeasurePolicy(node, MeasurePolicyBox.unwrap(policy)) }

    @JvmField
    val setCompositionLocalMap = NodeSetter { node, map -> NodeSetters.setLocalMap(node, if (map is XV) map.real else map) }

    @JvmField
    val setCompositeKeyHash = NodeSetter(NodeSetters.setKeyHash)

    @JvmField
    val setModifier = NodeSetter { node, m -> NodeSetters.setModifier(node, ModifierWrapper.unwrap(m as androidx.compose.ui.Modifier)) }
}

/** The outlined Updater.set of a node's compound key hash. */
object CompositeKeys {
    @JvmStatic
    fun apply(hash: Int, composer: RealComposer, value: Int, setter: NodeSetter) =
        ComposeHelpers.updateKeyHash(hash, composer, value, setter)

    @JvmStatic
    fun update(hash: Int, composer: RealComposer, value: Int, setter: NodeSetter) = apply(hash, composer, value, setter)
}

/** foundation-layout's ColumnMeasurePolicy (internal): a column's MeasurePolicy. */
class ColumnMeasurePolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** foundation-layout's RowMeasurePolicy (internal): a row's MeasurePolicy. */
class RowMeasurePolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** foundation-layout's BoxMeasurePolicy (internal): a box's MeasurePolicy. */
class BoxMeasurePolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** ColumnKt.columnMeasurePolicy. */
object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: RealArrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int) =
        ColumnMeasurePolicy(Columns.columnMeasurePolicy(arrangement, alignment, composer, changed))
}

/** RowKt.rowMeasurePolicy. */
object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: RealArrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int) =
        RowMeasurePolicy(Rows.rowMeasurePolicy(arrangement, alignment, composer, changed))
}

/** BoxKt: the box measure policy and an empty Box. */
object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Boxes.boxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: androidx.compose.ui.Modifier, composer: RealComposer, changed: Int) =
        Boxes.box(ModifierWrapper.unwrap(modifier), composer, changed)
}

/** Arrangement.HorizontalOrVertical (a spaced arrangement) as the Java code holds it, equal to the one inside. */
class SpacedArrangement(val real: RealArrangement.HorizontalOrVertical) : RealArrangement.HorizontalOrVertical by real {
    /** Arrangement.SpacedAligned(space, rtlMirror, alignment). */
    constructor(space: Float, rtlMirror: Boolean, alignment: AlignLambda?) : this(spaced(space, alignment))

    override fun equals(other: Any?) = real == (if (other is SpacedArrangement) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.foundation.layout.Arrangement. */
object Arrangement {
    @JvmField
    val start: RealArrangement.Horizontal = Arrangements.start

    // The obfuscated letters ChannelScreens uses: a = Start, c = Top, g = spacedBy.
    @JvmField
    val a: RealArrangement.Horizontal = start

    @JvmField
    val c: RealArrangement.Vertical = RealArrangement.Top

    @JvmStatic
    fun g(space: Float) = spacedBy(space)

    @JvmStatic
    fun spacedBy(space: Float) = SpacedArrangement(Arrangements.spacedBy(space))
}

/** A real vertical alignment as the Java code holds it. */
open class VerticalAlignment(val real: Alignment.Vertical) : Alignment.Vertical by real {
    override fun equals(other: Any?) = real == (if (other is VerticalAlignment) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** RowScopeInstance.weight(Modifier, 1f, true), outlined. */
object RowItems {
    @JvmStatic
    fun weighted(): unnamed.Modifier = unnamed.Modifier(RowScopeUtils.weightOne())
}

/** foundation-layout's PaddingKt and OffsetKt (dp as float), with their default masks. */
object PaddingKt {
    /** padding(horizontal, vertical); mask bit 0: no horizontal, bit 1: no vertical. */
    @JvmStatic
    fun paddingSymmetric(m: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int): unnamed.Modifier =
        unnamed.Modifier(
            ModifierWrapper.unwrap(m).padding(
                horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
                vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
            ),
        )

    /** padding(start, top, end, bottom); mask bits 0..3 leave the side at 0. */
    @JvmStatic
    fun paddingEach(m: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): unnamed.Modifier {
        fun side(bit: Int, v: Float) = if (mask and (1 shl bit) != 0) 0.dp else v.dp
        return unnamed.Modifier(ModifierWrapper.unwrap(m).padding(side(0, start), side(1, top), side(2, end), side(3, bottom)))
    }

    /** OffsetKt.offset(x, y). */
    @JvmStatic
    fun offset(m: androidx.compose.ui.Modifier, x: Float, y: Float): unnamed.Modifier = unnamed.Modifier(ModifierWrapper.unwrap(m).offset(x.dp, y.dp))
}

/** foundation-layout's SizeKt. */
object SizeKt {
    @JvmStatic
    fun fillMaxWidth(m: androidx.compose.ui.Modifier, fraction: Float): unnamed.Modifier = unnamed.Modifier(ModifierWrapper.unwrap(m).fillMaxWidth(fraction))

    @JvmStatic
    fun height(m: androidx.compose.ui.Modifier, height: Float): unnamed.Modifier = unnamed.Modifier(ModifierWrapper.unwrap(m).height(height.dp))
}

/** foundation's BackgroundKt and ClickableKt. */
object BackgroundKt {
    @JvmStatic
    fun background(m: androidx.compose.ui.Modifier, color: Long, shape: Shape): unnamed.Modifier =
        unnamed.Modifier(ModifierWrapper.unwrap(m).background(Color(color.toULong()), shape))

    /** clickable(enabled, onClickLabel, role, onClick) with its default mask (bits 0..2). */
    @JvmStatic
    fun clickable(m: androidx.compose.ui.Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: ClickAction, mask: Int): unnamed.Modifier =
        unnamed.Modifier(
            ModifierWrapper.unwrap(m).clickable(
                enabled = if (mask and 1 != 0) true else enabled,
                onClickLabel = if (mask and 2 != 0) null else onClickLabel,
                role = if (mask and 4 != 0) null else (role as? ButtonRole)?.role,
            ) { onClick() },
        )
}

/** ClipKt.clip. */
object Clipping {
    @JvmStatic
    fun clip(m: androidx.compose.ui.Modifier, shape: Shape): unnamed.Modifier = unnamed.Modifier(ComposeUtils.clip(ModifierWrapper.unwrap(m), shape))
}

/** RoundedCornerShapeKt.RoundedCornerShape(dp). */
object RoundedCorners {
    @JvmStatic
    fun shape(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** androidx.compose.ui.graphics.vector.ImageVector as the detail holds it. */
class Icon(@JvmField val real: androidx.compose.ui.graphics.vector.ImageVector) {
    override fun equals(other: Any?) = other is unnamed.Icon && other.real == real

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.runtime.CompositionLocal as the detail holds it; `read` wraps the value it gives. */
class CompositionLocal(val real: androidx.compose.runtime.CompositionLocal<*>, val read: (Any?) -> Any?)

/** androidx.compose.material3.Typography, with the styles the detail reads as fields. */
class Typography(real: androidx.compose.material3.Typography) {
    @JvmField
    val headlineMedium: TextStyle = real.headlineMedium

    @JvmField
    val bodyMedium: TextStyle = real.bodyMedium

    @JvmField
    val bodySmall: TextStyle = real.bodySmall
}

/** androidx.compose.ui.text.font.FontWeight.Companion. */
object FontWeight {
    @JvmField
    val bold: RealFontWeight = RealFontWeight.Bold
}

/**
 * androidx.compose.ui.text.SpanStyle's constructor with its default mask (bit n set: parameter n
 * keeps its default), as the Java code calls it; colours are packed. The sizes (TextUnit bits) and
 * the other styles are always left at their defaults by the callers, so they are not handed on.
 */
class SpanStyle(
    color: Long, fontSize: Long, fontWeight: RealFontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
    background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
) {
    val real: RealSpanStyle = run {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        RealSpanStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
            background = if (given(11)) Color(background.toULong()) else Color.Unspecified,
        )
    }
}

/** androidx.compose.ui.text.AnnotatedString.Builder. */
class AnnotatedStringBuilder {
    private val real = AnnotatedString.Builder()

    fun pushStyle(style: SpanStyle): Int = real.pushStyle(style.real)

    fun append(text: String) = real.append(text)

    fun pop(index: Int) = real.pop(index)

    fun toAnnotatedString(): AnnotatedString = real.toAnnotatedString()
}

/** material3's TextKt.Text, String and AnnotatedString forms, compiled order with the default mask. */
object TextViews {
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: RealComposer,
        changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(
        text, modifier?.let(ModifierWrapper::unwrap), color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /** The same, the style a TextAppearance (ChannelScreens). */
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyleValue?, composer: RealComposer,
        changed: Int, changed1: Int, defaults: Int,
    ) = text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style?.real, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun annotatedText(
        text: AnnotatedString, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: Any?,
        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
        style: TextStyle?, composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Text(
            text,
            if (given(1) && modifier != null) ModifierWrapper.unwrap(modifier) else androidx.compose.ui.Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(17) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
        )
    }
}

/** The empty slot marker (Composer.Empty), which the code compares remembered values to. */
object Slots {
    @JvmField
    val EMPTY: Any = RealComposer.Empty
}

/** A Box content lambda (kotlin Function3 of BoxScope, composer, changed). */
interface ComposableFunction3 : (Any?, Any?, Any?) -> Any?

// Hand-on classes for the Compose ui, foundation and foundation-layout names ProfileEditor uses.
/** A real MeasurePolicy as the Java code holds it, equal to the real one. */
open class MeasurePolicyBox(val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = real == unwrap(other)

    override fun hashCode() = real.hashCode()

    companion object {
        @JvmStatic
        fun unwrap(policy: Any?): Any? = if (policy is MeasurePolicyBox) policy.real else policy
    }
}

/** A real vertical alignment as the Java code holds it. */
class VerticalAlign(real: Alignment.Vertical) : VerticalAlignment(real)

/** A real horizontal alignment as the Java code holds it. */
class HorizontalAlign(val real: Alignment.Horizontal) : Alignment.Horizontal by real {
    override fun equals(other: Any?) = real == (if (other is HorizontalAlign) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** A real two-axis alignment as the Java code holds it. */
class BoxAlign(val real: Alignment) : BoxAlignment, Alignment by real {
    override fun equals(other: Any?) = real == (if (other is BoxAlign) other.real else other)

    override fun hashCode() = real.hashCode()
}

private fun Arrangement.Vertical.unboxed(): Arrangement.Vertical = if (this is SpacedArrangement) real else this
private fun Arrangement.Horizontal.unboxed(): Arrangement.Horizontal = if (this is SpacedArrangement) real else if (this is gS) real!! else this

/** ScrollKt: rememberScrollState and verticalScroll. */
object yN {
    @JvmStatic
    fun G(composer: RealComposer): ScrollState = callComposable(composer) { rememberScrollState() }

    @JvmStatic
    fun P(modifier: Modifier, state: ScrollState): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).verticalScroll(state))
}

/** The screen background, outlined: Modifier.background(the app's screen colour). */
object LL {
    @JvmStatic
    fun G(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).background(Color(AppColors.darkBackground.toULong())))
}

/** androidx.compose.material3.Typography as the Java code holds it: the styles (TextStyle wrappers) as fields. */
class TypographyStyles(val real: Typography) {
    @JvmField val displayLarge = TextStyleValue(real.displayLarge)
    @JvmField val displayMedium = TextStyleValue(real.displayMedium)
    @JvmField val displaySmall = TextStyleValue(real.displaySmall)
    @JvmField val headlineLarge = TextStyleValue(real.headlineLarge)
    @JvmField val headlineMedium = TextStyleValue(real.headlineMedium)
    @JvmField val headlineSmall = TextStyleValue(real.headlineSmall)
    @JvmField val titleLarge = TextStyleValue(real.titleLarge)
    @JvmField val titleMedium = TextStyleValue(real.titleMedium)
    @JvmField val titleSmall = TextStyleValue(real.titleSmall)
    @JvmField val bodyLarge = TextStyleValue(real.bodyLarge)
    @JvmField val bodyMedium = TextStyleValue(real.bodyMedium)
    @JvmField val bodySmall = TextStyleValue(real.bodySmall)
    @JvmField val labelLarge = TextStyleValue(real.labelLarge)
    @JvmField val labelMedium = TextStyleValue(real.labelMedium)
    @JvmField val labelSmall = TextStyleValue(real.labelSmall)

    companion object {
        /** material3 TypographyKt.LocalTypography, read as TypographyStyles. */
        @JvmField
        val LocalTypography = Ub0(androidx.compose.material3.LocalTypography) { TypographyStyles(it as Typography) }
    }
}

/**
 * FlowLayoutKt.FlowRow (foundation-layout 1.7) in the compiled form the code calls, with no default
 * mask: 0 items per row or lines, and a null overflow, stand for the defaults.
 */
object FlowRows {
    @JvmStatic
    fun flowRow(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: ti, composer: RealComposer, changed: Int,
    ) = callComposable(composer) {
        FlowRow(
            modifier = modifier?.let(ModifierWrapper::unwrap) ?: Modifier,
            horizontalArrangement = horizontalArrangement.unboxed(),
            verticalArrangement = verticalArrangement.unboxed(),
            maxItemsInEachRow = if (maxItemsInEachRow > 0) maxItemsInEachRow else Int.MAX_VALUE,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = overflow as? FlowRowOverflow ?: FlowRowOverflow.Clip,
        ) { content.lambda.invoke(this, currentComposer, 0) }
    }
}

// Hand-ons for the Compose ui / graphics / foundation names AnimalIcons.java and MaterialIcons.java use.
/** androidx.compose.ui.semantics.SemanticsModifierKt. */
object w70 {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))
}

/** androidx.compose.ui.graphics.drawscope.DrawScope, with the draw calls the code makes on it. */
class DrawScopeBox(val real: DrawScope) : DrawScope by real {
    /** drawLine(color, start, end, strokeWidth, cap, pathEffect = null, alpha, colorFilter, blendMode). */
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, colorFilter: Any?, blendMode: Int) =
        real.drawLine(
            Color(color.toULong()), Offset(start), Offset(end), strokeWidth, StrokeCap(cap), null, alpha,
            colorFilter as androidx.compose.ui.graphics.ColorFilter?, BlendMode(blendMode),
        )

    companion object {
        /** drawCircle(color, radius, center) with the rest defaulted (mask 120). */
        @JvmStatic
        fun drawCircle(scope: DrawScopeBox, color: Long, radius: Float, center: Long, defaults: Int) =
            scope.real.drawCircle(Color(color.toULong()), radius, Offset(center))

        /** drawOval(color, topLeft, size, style); bit 16 of the mask defaults the style to Fill. */
        @JvmStatic
        fun drawOval(scope: DrawScopeBox, color: Long, topLeft: Long, size: Long, style: StrokeStyle?, defaults: Int) =
            scope.real.drawOval(
                Color(color.toULong()), Offset(topLeft), Size(size),
                style = if (defaults and 16 != 0 || style == null) Fill else style.real,
            )

        /** drawPath(path, color). */
        @JvmStatic
        fun drawPath(scope: DrawScopeBox, path: D5, color: Long) = scope.real.drawPath(path.real, Color(color.toULong()))

        /** drawRect(color, topLeft, size, alpha); bit 8 of the mask defaults alpha to 1. */
        @JvmStatic
        fun drawRect(scope: DrawScopeBox, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) =
            scope.real.drawRect(
                Color(color.toULong()), Offset(topLeft), Size(size), alpha = if (defaults and 8 != 0) 1f else alpha,
            )
    }
}

/** androidx.compose.ui.geometry.SizeKt. */
object Sizes {
    /** Size(width, height), packed. */
    @JvmStatic
    fun packed(width: Float, height: Float): Long = Size(width, height).packedValue
}

/** androidx.compose.ui.graphics.AndroidPath_androidKt. */
object WL {
    /** Path(). */
    @JvmStatic
    fun b(): D5 = D5(Path())
}

/** androidx.compose.ui.graphics.AndroidPath, with its android.graphics.Path as `a`. */
class D5(val real: Path) {
    @JvmField
    val a: android.graphics.Path = real.asAndroidPath()
}

/** androidx.compose.ui.graphics.drawscope.Stroke(width, miter, cap, join) with its default mask. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) {
    val real = Stroke(
        width = if (defaults and 1 == 0) width else 0f,
        miter = if (defaults and 2 == 0) miter else Stroke.DefaultMiter,
        cap = if (defaults and 4 == 0) StrokeCap(cap) else Stroke.DefaultCap,
        join = if (defaults and 8 == 0) StrokeJoin(join) else Stroke.DefaultJoin,
    )
}

/** androidx.compose.ui.graphics.Color.Companion (packed colours). */
object Color2 {
    @JvmField
    val Black: Long = Color.Black.value.toLong()

    /** Color.copy(alpha), packed. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** androidx.compose.ui.graphics.SolidColor (a brush) of a packed colour. */
class SolidColorBrush(value: Long) {
    val brush = SolidColor(Color(value.toULong()))
}

/** androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType (PathFillType.NonZero). */
object VectorDefaults {
    const val FILL_TYPE = 0
}

/** androidx.compose.ui.graphics.vector.PathParser, filling the node list the code hands it. */
class PathParser(kind: Int, marker: Byte) {
    @JvmField
    var nodes: Any? = null

    /** pathStringToNodes(pathData, nodes). */
    fun parsePathString(pathData: String, nodes: ArrayList<*>) {
        androidx.compose.ui.graphics.vector.PathParser().pathStringToNodes(pathData, nodes as ArrayList<PathNode>)
    }
}

/** ImageVector.Builder's private GroupParams: the paths of a group. */
class VectorGroupParams {
    @JvmField
    val children: MutableList<Any?> = ArrayList()
}

/** androidx.compose.ui.graphics.vector.VectorPath: the arguments of ImageVector.Builder.addPath. */
class VectorPath(
    val name: String,
    val pathData: List<*>,
    val fillType: Int,
    val fill: SolidColorBrush?,
    val fillAlpha: Float,
    val stroke: SolidColorBrush?,
    val strokeAlpha: Float,
    val strokeWidth: Float,
    val strokeCap: Int,
    val strokeJoin: Int,
    val strokeMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
)

/**
 * androidx.compose.ui.graphics.vector.ImageVector.Builder, its default mask honoured. The code adds
 * VectorPaths to the root group of `groupStack`; build() hands them to the real builder's addPath.
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    private val real = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (defaults and 32 == 0) Color(tintColor.toULong()) else Color.Unspecified,
        tintBlendMode = if (defaults and 64 == 0) BlendMode(tintBlendMode) else BlendMode.SrcIn,
        autoMirror = if (defaults and 128 == 0) autoMirror else false,
    )

    @JvmField
    var consumed = false

    @JvmField
    val groupStack: ArrayList<VectorGroupParams> = arrayListOf(VectorGroupParams())

    fun build(): ImageVector {
        for (path in groupStack[0].children) {
            path as VectorPath
            real.addPath(
                path.pathData as List<PathNode>, PathFillType(path.fillType), path.name, path.fill?.brush,
                path.fillAlpha, path.stroke?.brush, path.strokeAlpha, path.strokeWidth, StrokeCap(path.strokeCap),
                StrokeJoin(path.strokeJoin), path.strokeMiter, path.trimPathStart, path.trimPathEnd, path.trimPathOffset,
            )
        }
        consumed = true
        return real.build()
    }
}

// Hand-on classes for the Compose ui, foundation and material3 names ChannelScreens and GuideUi use.
// Each hands on to the real library or to the hand-on already in the tree.
/** A two-axis alignment as ChannelScreens holds it; every BoxAlign is one. */
interface BoxAlignment : Alignment

/** androidx.compose.foundation.shape.RoundedCornerShape, as the Java code holds it. */
class RoundedShape(real: Shape) : ShapeBox(real)

/** ClipKt.clip. */
object ClipModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).clip(shape))
}

/** RowScopeInstance.weight(Modifier, 1f, true), outlined. */
object RowWeights {
    @JvmStatic
    fun weightOne(): Modifier = RowItems.weighted()
}

/** The column of the live screen keeps clear of the status bar (WindowInsetsPaddingKt). */
object InsetModifiers {
    @JvmStatic
    fun applyInsets(modifier: Modifier): Modifier = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).statusBarsPadding())
}

/** androidx.compose.ui.semantics.Role by its int value (1 is Checkbox). */
class SemanticRole(value: Int) : ButtonRole(value)

/** material3 IconKt.Icon(imageVector, contentDescription, modifier, tint), with the default mask. */
object IconView {
    @JvmStatic
    fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        IconCalls.icon(icon, description, modifier, tint, composer, changed, defaults)
}


/** The channel logos' scale: the whole logo fits its box. */
object ImageScales {
    @JvmField
    val logoScale = ContentScaleBox(ContentScale.Fit)
}

/** Coil's AsyncImage under ChannelScreens' name (KM's form). */
object RemoteImage {
    @JvmStatic
    fun show(
        model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, contentScale: ContentScale?, alpha: Float,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = KM.a(model, contentDescription, modifier, transform, contentScale, alpha, composer, changed, defaults)
}

/** androidx.compose.ui.graphics.LinearGradient(colors, stops, start, end, tileMode), built through Brush.linearGradient. */
class zJ(colors: List<*>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    val brush: Brush = Brush.linearGradient(colors.map { Color((it as BoxedColor).value.toULong()) }, offsetOf(start), offsetOf(end))

    override fun equals(other: Any?) = other is zJ && other.brush == brush

    override fun hashCode() = brush.hashCode()

    /** An Offset from its packed bits (x high, y low), as Offset(x, y) packs it. */
    private fun offsetOf(bits: Long) = Offset(Float.fromBits((bits ushr 32).toInt()), Float.fromBits(bits.toInt()))
}

/** A TextStyle as ChannelScreens holds it. */
class TextAppearance(real: TextStyle) : TextStyleValue(real)

/** The app's text styles as ChannelScreens reads them (material3's type scale; `headline` as Typography.headline). */
class TextStyles(typography: Typography) {
    @JvmField val headline = TextAppearance(typography.headline)
    @JvmField val title = TextAppearance(typography.titleMedium)
    @JvmField val caption = TextAppearance(typography.bodySmall)
    @JvmField val label = TextAppearance(typography.labelLarge)
}

/** androidx.compose.foundation.lazy.LazyDslKt: LazyRow and LazyColumn as ChannelScreens calls them, the content getting a ListBuilderScope. */
object LazyLists {
    /** LazyRow, compiled order; its `$default` mask was folded in by R8 (modifier, state and alignment are null when defaulted). */
    @JvmStatic
    fun lazyRow(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean, horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical?, flingBehavior: Any?, userScrollEnabled: Boolean, content: ValueChangeAction,
        composer: RealComposer, changed: Int,
    ) = callComposable(composer) {
        LazyRow(
            modifier = modifier?.let(ModifierWrapper::unwrap) ?: Modifier,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment ?: Alignment.Top,
        ) { content.invoke(ListBuilderScope(this)) }
    }

    /** LazyColumn, compiled order with the default mask (bit n set: parameter n keeps its default). */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: ValueChangeAction, composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        LazyColumn(
            modifier = if (given(0) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(),
            verticalArrangement = if (given(4) && verticalArrangement != null) verticalArrangement else androidx.compose.foundation.layout.Arrangement.Top,
        ) { content.invoke(ListBuilderScope(this)) }
    }
}

/** The icon of a kind of content (Section.LIVE: the live icon), as the loading placeholders show it. */
object SectionIcons {
    @JvmStatic
    fun iconFor(section: ContentCategory): ImageVector =
        when (section) {
            ContentCategory.LIVE -> MaterialIcons.live
            else -> MaterialIcons.play
        }
}

/** The kinds of content under the name ChannelScreens gives them. */
object Section {
    @JvmField
    val LIVE = ContentCategory.LIVE
}

/** The star of a channel row: filled when the channel is a favourite. */
object AppIcons {
    @JvmField val starFilled: ImageVector = MaterialIcons.starFill
    @JvmField val starOutline: ImageVector = MaterialIcons.star
}

/** The screen parts the live screen uses: the side padding, a chip (ComposeWidgets.ChipButton), the empty message (CommonUi's). */
object ScreenParts {
    @JvmField
    val horizontalPadding: Float = CommonUi.horizontalPadding

    /** A chip with no icon when the default mask's bit 3 is set. */
    @JvmStatic
    fun filterChip(text: String, selected: Boolean, onClick: ClickAction, icon: ImageVector?, composer: RealComposer, changed: Int, defaults: Int) =
        ComposeWidgets.ChipButton(text, selected, object : () -> Any? {
            override fun invoke(): Any? = onClick()
        }, icon, Composer.of(composer), changed, defaults)

    @JvmStatic
    fun emptyMessage(message: String, modifier: Modifier?, composer: RealComposer, changed: Int, defaults: Int) =
        CommonUi.emptyMessage(message, modifier, composer, changed, defaults)
}

// Hand-on classes for the Compose runtime, ui, foundation and material3 names Navigator.java (the
// notification settings) uses. Each hands on to the real library or to the hand-on already in the tree.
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
        ModifierWrapper.of(Effects.materializeModifier(composer, ModifierWrapper.unwrap(modifier)))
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
    fun toggleRow(title: String, subtitle: String?, content: ti, composer: Composer, changed: Int) =
        ProfileEditor.SettingCard(title, subtitle, content, composer, changed)
}

// Hand-on classes for the obfuscated Compose ui, graphics, foundation and layout names that
// ComposeWidgets uses (and GuideUi, ProfileEditor, PlayerControlsContent... share).
/** androidx.compose.runtime.internal.ComposableLambdaImpl under the name SectionRenderer gives it, (key, block, tracked) order. */
class ComposableBlock(key: Int, block: Any, tracked: Boolean) : ti(key, block, tracked)

internal fun spaced(space: Float, alignment: AlignLambda?): Arrangement.HorizontalOrVertical =
    if (alignment == null) Arrangement.spacedBy(space.dp)
    else Arrangement.spacedBy(space.dp, alignment.alignment) as Arrangement.HorizontalOrVertical

/** androidx.compose.ui.graphics.Shape, as the Java code holds it; equal to the real one. */
open class ShapeBox(val real: Shape) : Shape by real {
    override fun equals(other: Any?) = real == (if (other is ShapeBox) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.foundation.shape.RoundedCornerShapeKt: CircleShape and RoundedCornerShape(radius) as RoundedShapes. */
object RoundedShapes {
    /** CircleShape. */
    @JvmField val circle = RoundedShape(CircleShape)

    /** RoundedCornerShape(radius). */
    @JvmStatic
    fun of(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(radius.dp))
}

/** androidx.compose.ui.graphics.Color, boxed: `value` holds the packed value. */
class BoxedColor(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is BoxedColor && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        /** Color.Transparent. */
        @JvmField val transparent: Long = Color.Transparent.value.toLong()

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** androidx.compose.foundation.BorderModifierNodeElement(width, brush, shape): Modifier.border. */
class BorderModifierNodeElement(width: Float, brush: SolidColorBrush, shape: Shape) : ModifierWrapper(Modifier.border(width.dp, brush.brush, shape))

/** androidx.compose.foundation.layout.FillElement (internal): a fill modifier, as the Java code holds it. */
class FillElement(real: Modifier) : ModifierWrapper(real)

/** androidx.compose.ui.unit.Dp.equals-impl0 (NaN equal to NaN, as Dp.Unspecified). */
object DpEquality {
    @JvmStatic
    fun same(a: Float, b: Float): Boolean = java.lang.Float.compare(a, b) == 0
}

/** androidx.compose.foundation.BorderKt.border(width, color, shape). */
object Kb {
    @JvmStatic
    fun j(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierWrapper = ModifierWrapper.of(Borders.border(modifier, width, color, shape))
}

/** androidx.compose.ui.layout.ContentScale, as the Java code holds it. */
class ContentScaleBox(val real: ContentScale) : ContentScale by real {
    override fun equals(other: Any?) = real == (if (other is ContentScaleBox) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** ContentScale.Companion: Crop and Fit. */
object ContentScales {
    @JvmField val crop = ContentScaleBox(ContentScale.Crop)
    @JvmField val fit = ContentScaleBox(ContentScale.Fit)
}

/** androidx.compose.foundation.layout.PaddingValues, as the Java code holds it. */
class PaddingValuesBox(val real: PaddingValues) : PaddingValues by real {
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    override fun equals(other: Any?) = real == (if (other is PaddingValuesBox) other.real else other)

    override fun hashCode() = real.hashCode()
}


/** A lazy list's content lambda (Function1 of LazyListScope) handed on as the Action LazyRows takes. */
class LazyContent(private val content: (Any?) -> Any?) : Action {
    override fun invoke(scope: Any?): Any? = content.invoke(scope)

    override fun equals(other: Any?) = other is LazyContent && other.content == content

    override fun hashCode() = content.hashCode()
}
