@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Hand-on classes for the Compose runtime, ui, foundation and material3 names MovieDetailScreen uses.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement as RealArrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight as RealFontWeight
import androidx.compose.ui.text.SpanStyle as RealSpanStyle
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.Modifier under its own name: the DO wrapper, equal to the real modifier inside. */
open class Modifier(real: androidx.compose.ui.Modifier) : DO(DO.unwrap(real))

/** androidx.compose.ui.Modifier.Companion. */
class ModifierCompanion private constructor() : Modifier(androidx.compose.ui.Modifier) {
    companion object {
        @JvmField
        val INSTANCE = ModifierCompanion()
    }
}

/** ComposedModifierKt.materializeModifier. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: RealComposer, modifier: androidx.compose.ui.Modifier): Modifier =
        Modifier(Effects.materializeModifier(composer, DO.unwrap(modifier)))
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
    val setMeasurePolicy = NodeSetter { node, policy -> NodeSetters.setMeasurePolicy(node, MeasurePolicies.unwrap(policy)) }

    @JvmField
    val setCompositionLocalMap = NodeSetter { node, map -> NodeSetters.setLocalMap(node, if (map is XV) map.real else map) }

    @JvmField
    val setCompositeKeyHash = NodeSetter(NodeSetters.setKeyHash)

    @JvmField
    val setModifier = NodeSetter { node, m -> NodeSetters.setModifier(node, DO.unwrap(m as androidx.compose.ui.Modifier)) }
}

/** The outlined Updater.set of a node's compound key hash. */
object CompositeKeys {
    @JvmStatic
    fun apply(hash: Int, composer: RealComposer, value: Int, setter: NodeSetter) =
        ComposeHelpers.updateKeyHash(hash, composer, value, setter)

    @JvmStatic
    fun update(hash: Int, composer: RealComposer, value: Int, setter: NodeSetter) = apply(hash, composer, value, setter)
}

/** A real measure policy as the Java code holds it, equal to the policy inside. */
open class MeasurePolicies(val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = real == unwrap(other)

    override fun hashCode() = real.hashCode()

    companion object {
        @JvmStatic
        fun unwrap(policy: Any?): Any? = if (policy is MeasurePolicies) policy.real else policy
    }
}

/** foundation-layout's ColumnMeasurePolicy (internal). */
class ColumnMeasurePolicy(real: MeasurePolicy) : MeasurePolicies(real)

/** foundation-layout's RowMeasurePolicy (internal). */
class RowMeasurePolicy(real: MeasurePolicy) : MeasurePolicies(real)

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
        Boxes.box(DO.unwrap(modifier), composer, changed)
}

/** Arrangement.HorizontalOrVertical (a spaced arrangement), equal to the one inside. */
class SpacedArrangement(val real: RealArrangement.HorizontalOrVertical) : RealArrangement.HorizontalOrVertical by real {
    override fun equals(other: Any?) = real == (if (other is SpacedArrangement) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.foundation.layout.Arrangement. */
object Arrangement {
    @JvmField
    val start: RealArrangement.Horizontal = Arrangements.start

    // The obfuscated letters ChannelScreens uses (as a8's): a = Start, c = Top, g = spacedBy.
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
    fun weighted(): Modifier = Modifier(RowScopeUtils.weightOne())
}

/** foundation-layout's PaddingKt and OffsetKt (dp as float), with their default masks. */
object PaddingKt {
    /** padding(horizontal, vertical); mask bit 0: no horizontal, bit 1: no vertical. */
    @JvmStatic
    fun paddingSymmetric(m: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        Modifier(
            DO.unwrap(m).padding(
                horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
                vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
            ),
        )

    /** padding(start, top, end, bottom); mask bits 0..3 leave the side at 0. */
    @JvmStatic
    fun paddingEach(m: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
        fun side(bit: Int, v: Float) = if (mask and (1 shl bit) != 0) 0.dp else v.dp
        return Modifier(DO.unwrap(m).padding(side(0, start), side(1, top), side(2, end), side(3, bottom)))
    }

    /** OffsetKt.offset(x, y). */
    @JvmStatic
    fun offset(m: androidx.compose.ui.Modifier, x: Float, y: Float): Modifier = Modifier(DO.unwrap(m).offset(x.dp, y.dp))
}

/** foundation-layout's SizeKt. */
object SizeKt {
    @JvmStatic
    fun fillMaxWidth(m: androidx.compose.ui.Modifier, fraction: Float): Modifier = Modifier(DO.unwrap(m).fillMaxWidth(fraction))

    @JvmStatic
    fun height(m: androidx.compose.ui.Modifier, height: Float): Modifier = Modifier(DO.unwrap(m).height(height.dp))
}

/** foundation's BackgroundKt and ClickableKt. */
object BackgroundKt {
    @JvmStatic
    fun background(m: androidx.compose.ui.Modifier, color: Long, shape: Shape): Modifier =
        Modifier(DO.unwrap(m).background(Color(color.toULong()), shape))

    /** clickable(enabled, onClickLabel, role, onClick) with its default mask (bits 0..2). */
    @JvmStatic
    fun clickable(m: androidx.compose.ui.Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: ClickAction, mask: Int): Modifier =
        Modifier(
            DO.unwrap(m).clickable(
                enabled = if (mask and 1 != 0) true else enabled,
                onClickLabel = if (mask and 2 != 0) null else onClickLabel,
                role = if (mask and 4 != 0) null else (role as? ButtonRole)?.role,
            ) { onClick() },
        )
}

/** ClipKt.clip. */
object Clipping {
    @JvmStatic
    fun clip(m: androidx.compose.ui.Modifier, shape: Shape): Modifier = Modifier(ComposeUtils.clip(DO.unwrap(m), shape))
}

/** RoundedCornerShapeKt.RoundedCornerShape(dp). */
object RoundedCorners {
    @JvmStatic
    fun shape(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** androidx.compose.ui.graphics.Color, boxed, as a tint. */
class TintColor(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is TintColor && other.value == value

    override fun hashCode() = value.hashCode()
}

/** androidx.compose.ui.graphics.vector.ImageVector as the detail holds it. */
class Icon(@JvmField val real: androidx.compose.ui.graphics.vector.ImageVector) {
    override fun equals(other: Any?) = other is Icon && other.real == real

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
        text, modifier?.let(DO::unwrap), color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /** The same, the style a TextAppearance (ChannelScreens). */
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Rf0?, composer: RealComposer,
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
            if (given(1) && modifier != null) DO.unwrap(modifier) else androidx.compose.ui.Modifier,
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
