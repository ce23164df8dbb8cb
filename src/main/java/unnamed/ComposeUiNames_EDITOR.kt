@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
// Hand-on classes for the Compose ui, foundation and foundation-layout names ProfileEditor uses.
package unnamed

import androidx.compose.foundation.layout.Box

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A real MeasurePolicy as the Java code holds it, equal to the real one. */
open class MeasurePolicyBox(val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?) = real == (if (other is MeasurePolicyBox) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** A column's MeasurePolicy. */
class lh(real: MeasurePolicy) : MeasurePolicyBox(real)

/** A row's MeasurePolicy. */
class v40(real: MeasurePolicy) : MeasurePolicyBox(real)

/** A box's MeasurePolicy. */
class gM(real: MeasurePolicy) : MeasurePolicyBox(real)

/** androidx.compose.ui.Alignment.Vertical. */
interface bb : Alignment.Vertical

/** androidx.compose.ui.Alignment.Horizontal. */
interface ab : Alignment.Horizontal

/** androidx.compose.ui.Alignment. */
interface cb : Alignment

/** A real vertical alignment as the Java code holds it. */
class VerticalAlign(real: Alignment.Vertical) : VerticalAlignment(real), bb

/** A real horizontal alignment as the Java code holds it. */
class HorizontalAlign(val real: Alignment.Horizontal) : ab, Alignment.Horizontal by real {
    override fun equals(other: Any?) = real == (if (other is HorizontalAlign) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** A real two-axis alignment as the Java code holds it. */
class BoxAlign(val real: Alignment) : cb, BoxAlignment, Alignment by real {
    override fun equals(other: Any?) = real == (if (other is BoxAlign) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** Arrangement.HorizontalOrVertical (a spaced arrangement), as the Java code holds it. */
class Y7(val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real {
    /** Arrangement.SpacedAligned(space, rtlMirror, alignment). */
    constructor(space: Float, rtlMirror: Boolean, alignment: k50?) : this(spaced(space, alignment))

    override fun equals(other: Any?) = real == (if (other is Y7) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.foundation.layout.Arrangement. */
object a8 {
    /** Start. */
    @JvmField
    val a = gS(Arrangement.Start)

    /** Top. */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Bottom. */
    @JvmField
    val d: Arrangement.Vertical = Arrangement.Bottom

    /** spacedBy(space). */
    @JvmStatic
    fun g(space: Float): Y7 = Y7(Arrangement.spacedBy(space.dp))
}

private fun Arrangement.Vertical.unboxed(): Arrangement.Vertical = if (this is Y7) real else this
private fun Arrangement.Horizontal.unboxed(): Arrangement.Horizontal = if (this is Y7) real else if (this is gS) real!! else this

/** ColumnKt.columnMeasurePolicy. */
object jh {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RealComposer, changed: Int): lh =
        lh(Columns.columnMeasurePolicy(arrangement.unboxed(), (alignment as? HorizontalAlign)?.real ?: alignment, composer, changed))
}

/** RowKt.rowMeasurePolicy. */
object u40 {
    @JvmStatic
    fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: RealComposer, changed: Int): v40 =
        v40(Rows.rowMeasurePolicy(arrangement.unboxed(), (alignment as? VerticalAlignment)?.real ?: alignment, composer, changed))
}

/** BoxKt.maybeCachedBoxMeasurePolicy. */
object Sb {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): gM =
        gM(maybeCachedBoxMeasurePolicy((alignment as? BoxAlign)?.real ?: alignment, propagateMinConstraints))

    /** Box(modifier). */
    @JvmStatic
    fun a(modifier: Modifier, composer: RealComposer, changed: Int) = callComposable(composer) { Box(DO.unwrap(modifier)) }
}

/** RowScopeInstance.weight(Modifier, 1f, fill = true), outlined. */
object w40 {
    @JvmStatic
    fun a(): DO = DO.of(with(RowScopeInstance) { Modifier.weight(1f, true) })
}

/** A merged class: RectangleShapeKt.RectangleShape and ColorKt.Color. */
object gi0 {
    @JvmField
    val i = FW(RectangleShape)

    /** Color(argb), packed. */
    @JvmStatic
    fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}

/** ScrollKt: rememberScrollState and verticalScroll. */
object yN {
    @JvmStatic
    fun G(composer: RealComposer): ScrollState = callComposable(composer) { rememberScrollState() }

    @JvmStatic
    fun P(modifier: Modifier, state: ScrollState): DO = DO.of(DO.unwrap(modifier).verticalScroll(state))
}

/** The screen background, outlined: Modifier.background(the app's screen colour). */
object LL {
    @JvmStatic
    fun G(modifier: Modifier): DO = DO.of(DO.unwrap(modifier).background(Color(AppColors.darkBackground.toULong())))
}

/**
 * androidx.compose.material3.Typography as the Java code holds it: the styles in declaration
 * order as fields a..o, and `a()` for the section titles.
 */
class vi0(val real: Typography) {
    @JvmField val a = Rf0(real.displayLarge)
    @JvmField val b = Rf0(real.displayMedium)
    @JvmField val c = Rf0(real.displaySmall)
    @JvmField val d = Rf0(real.headlineLarge)
    @JvmField val e = Rf0(real.headlineMedium)
    @JvmField val f = Rf0(real.headlineSmall)
    @JvmField val g = Rf0(real.titleLarge)
    @JvmField val h = Rf0(real.titleMedium)
    @JvmField val i = Rf0(real.titleSmall)
    @JvmField val j = Rf0(real.bodyLarge)
    @JvmField val k = Rf0(real.bodyMedium)
    @JvmField val l = Rf0(real.bodySmall)
    @JvmField val m = Rf0(real.labelLarge)
    @JvmField val n = Rf0(real.labelMedium)
    @JvmField val o = Rf0(real.labelSmall)

    /** titleMedium. */
    fun a(): Rf0 = h
}

/** material3 TypographyKt.LocalTypography, read as a vi0. */
object wi0 {
    @JvmField
    val a = Ub0(androidx.compose.material3.LocalTypography) { vi0(it as Typography) }
}

/**
 * FlowLayoutKt.FlowRow (foundation-layout 1.7) in the compiled form the code calls, with no default
 * mask: 0 items per row or lines, and a null overflow, stand for the defaults.
 */
object pw {
    @JvmStatic
    fun a(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: ti, composer: RealComposer, changed: Int,
    ) = callComposable(composer) {
        FlowRow(
            modifier = modifier?.let(DO::unwrap) ?: Modifier,
            horizontalArrangement = horizontalArrangement.unboxed(),
            verticalArrangement = verticalArrangement.unboxed(),
            maxItemsInEachRow = if (maxItemsInEachRow > 0) maxItemsInEachRow else Int.MAX_VALUE,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = overflow as? FlowRowOverflow ?: FlowRowOverflow.Clip,
        ) { content.lambda.invoke(vw(this), currentComposer, 0) }
    }
}
