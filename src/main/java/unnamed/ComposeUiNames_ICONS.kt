@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-ons for the Compose ui / graphics / foundation names AnimalIcons.java and MaterialIcons.java use.
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.semantics.SemanticsModifierKt. */
object w70 {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Xx): DO =
        DO.of(DO.unwrap(modifier).semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))
}

/** androidx.compose.ui.graphics.drawscope.DrawScope, with the draw calls the code makes on it. */
class Br(val real: DrawScope) : DrawScope by real {
    /** drawLine(color, start, end, strokeWidth, cap, pathEffect = null, alpha, colorFilter, blendMode). */
    fun o(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, colorFilter: Any?, blendMode: Int) =
        real.drawLine(
            Color(color.toULong()), Offset(start), Offset(end), strokeWidth, StrokeCap(cap), null, alpha,
            colorFilter as androidx.compose.ui.graphics.ColorFilter?, BlendMode(blendMode),
        )

    companion object {
        /** drawCircle(color, radius, center) with the rest defaulted (mask 120). */
        @JvmStatic
        fun N(scope: Br, color: Long, radius: Float, center: Long, defaults: Int) =
            scope.real.drawCircle(Color(color.toULong()), radius, Offset(center))

        /** drawOval(color, topLeft, size, style); bit 16 of the mask defaults the style to Fill. */
        @JvmStatic
        fun O(scope: Br, color: Long, topLeft: Long, size: Long, style: oc0?, defaults: Int) =
            scope.real.drawOval(
                Color(color.toULong()), Offset(topLeft), Size(size),
                style = if (defaults and 16 != 0 || style == null) Fill else style.real,
            )

        /** drawPath(path, color). */
        @JvmStatic
        fun T(scope: Br, path: D5, color: Long) = scope.real.drawPath(path.real, Color(color.toULong()))

        /** drawRect(color, topLeft, size, alpha); bit 8 of the mask defaults alpha to 1. */
        @JvmStatic
        fun U(scope: Br, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) =
            scope.real.drawRect(
                Color(color.toULong()), Offset(topLeft), Size(size), alpha = if (defaults and 8 != 0) 1f else alpha,
            )
    }
}

/** androidx.compose.ui.geometry.SizeKt. */
object NM {
    /** Size(width, height), packed. */
    @JvmStatic
    fun a(width: Float, height: Float): Long = Size(width, height).packedValue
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
class oc0(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) {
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

/** androidx.compose.ui.graphics.SolidColor of a packed colour. */
class SolidColor(value: Long) {
    val real = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))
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
    val fill: SolidColor?,
    val fillAlpha: Float,
    val stroke: SolidColor?,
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
                path.pathData as List<PathNode>, PathFillType(path.fillType), path.name, path.fill?.real,
                path.fillAlpha, path.stroke?.real, path.strokeAlpha, path.strokeWidth, StrokeCap(path.strokeCap),
                StrokeJoin(path.strokeJoin), path.strokeMiter, path.trimPathStart, path.trimPathEnd, path.trimPathOffset,
            )
        }
        consumed = true
        return real.build()
    }
}
