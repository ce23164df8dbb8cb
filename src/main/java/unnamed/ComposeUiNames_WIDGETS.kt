@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the obfuscated Compose ui, graphics, foundation and layout names that
// ComposeWidgets uses (and GuideUi, ProfileEditor, PlayerControlsContent... share).
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** androidx.compose.runtime.internal.ComposableLambdaImpl under the name SectionRenderer gives it, (key, block, tracked) order. */
class ComposableBlock(key: Int, block: Any, tracked: Boolean) : ti(key, block, tracked)

/** The alignment lambda of a spaced arrangement (k50(2, 26)): the block is centred. */
class k50(private val kind: Int, private val id: Int) {
    val alignment: Alignment.Horizontal get() = Alignment.CenterHorizontally
}

internal fun spaced(space: Float, alignment: k50?): Arrangement.HorizontalOrVertical =
    if (alignment == null) Arrangement.spacedBy(space.dp)
    else Arrangement.spacedBy(space.dp, alignment.alignment) as Arrangement.HorizontalOrVertical

/** androidx.compose.ui.graphics.Shape, as the Java code holds it; equal to the real one. */
open class FW(val real: Shape) : Shape by real {
    override fun equals(other: Any?) = real == (if (other is FW) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.foundation.shape.RoundedCornerShapeKt. */
/** androidx.compose.foundation.shape.RoundedCornerShape. */
class o40(real: Shape) : unnamed.RoundedCornerShape(real)

object p40 {
    /** CircleShape. */
    @JvmField val a = o40(CircleShape)

    /** RoundedCornerShape(radius). */
    @JvmStatic
    fun a(radius: Float): o40 = o40(RoundedCornerShape(radius.dp))
}

/** androidx.compose.ui.graphics.Color, boxed: `a` holds the packed value. */
class Sg(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is Sg && other.a == a

    override fun hashCode() = a.hashCode()

    companion object {
        /** Color.Transparent. */
        @JvmField val f: Long = Color.Transparent.value.toLong()

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** androidx.compose.ui.graphics.SolidColor(color). */
class va0(color: Long) {
    val brush = SolidColor(Color(color.toULong()))
}

/** androidx.compose.foundation.BorderModifierNodeElement(width, brush, shape): Modifier.border. */
class BorderModifierNodeElement(width: Float, brush: va0, shape: Shape) : DO(Modifier.border(width.dp, brush.brush, shape))

/** androidx.compose.foundation.layout.FillElement (internal): a fill modifier, as the Java code holds it. */
class FillElement(real: Modifier) : DO(real)

/** androidx.compose.ui.semantics.Role by its int value. */
class i40(value: Int) : ButtonRole(value)

/** androidx.compose.ui.unit.Dp.equals-impl0 (NaN equal to NaN, as Dp.Unspecified). */
object Gq {
    @JvmStatic
    fun a(a: Float, b: Float): Boolean = java.lang.Float.compare(a, b) == 0
}

/** androidx.compose.foundation.BorderKt.border(width, color, shape). */
object Kb {
    @JvmStatic
    fun j(modifier: Modifier, width: Float, color: Long, shape: Shape): DO = DO.of(Borders.border(modifier, width, color, shape))
}

/** androidx.compose.ui.text.style.TextAlign by its int value. */
class ke0(@JvmField val value: Int) {
    val align: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}

/** androidx.compose.ui.graphics.vector.ImageVector, as the Java code holds it. */
open class HC(@JvmField val real: ImageVector) {
    override fun equals(other: Any?) = other is HC && other.real == real

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.ui.layout.ContentScale, as the Java code holds it. */
open class Q8(val real: ContentScale) : ContentScale by real {
    override fun equals(other: Any?) = real == (if (other is Q8) other.real else other)

    override fun hashCode() = real.hashCode()
}

/** ContentScale.Companion: a = Crop, b = Fit. */
object wk {
    @JvmField val a = Q8(ContentScale.Crop)
    @JvmField val b = Q8(ContentScale.Fit)
}

/** androidx.compose.foundation.layout.PaddingValues, as the Java code holds it. */
class nU(val real: PaddingValues) : PaddingValues by real {
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    override fun equals(other: Any?) = real == (if (other is nU) other.real else other)

    override fun hashCode() = real.hashCode()
}


/** A lazy list's content lambda (Function1 of LazyListScope) handed on as the Action LazyRows takes. */
class LazyContent(private val content: Xx) : Action {
    override fun invoke(scope: Any?): Any? = content.a(scope)

    override fun equals(other: Any?) = other is LazyContent && other.content == content

    override fun hashCode() = content.hashCode()
}
