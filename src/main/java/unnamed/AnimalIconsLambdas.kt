@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// The app classes AnimalIcons.java draws its avatars with: the shapes, the semantics and draw
// lambdas, the restart lambda, and a Kotlin entry to the avatar composable.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import unnamed.avatars.Character

/**
 * One element of an avatar drawing, laid out on a 0–100 square (the app's own shape, not Compose's
 * Shape). AnimalIcons.drawShape draws the six kinds below.
 */
interface Shape

/** A filled circle. */
class Circle(
    @JvmField val centerX: Float,
    @JvmField val centerY: Float,
    @JvmField val radius: Float,
    @JvmField val color: Long,
) : Shape

/** A filled oval, by centre and radii. */
class Oval(
    @JvmField val centerX: Float,
    @JvmField val centerY: Float,
    @JvmField val radiusX: Float,
    @JvmField val radiusY: Float,
    @JvmField val color: Long,
) : Shape

/** A filled polygon; points are flat x, y pairs. */
class Polygon(@JvmField val color: Long, @JvmField val points: List<*>) : Shape

/** Straight lines; every four values are start x, start y, end x, end y. */
class Strokes(@JvmField val points: List<*>, @JvmField val color: Long, @JvmField val strokeWidth: Float) : Shape

/** A filled rectangle, by top-left corner and size. */
class Rect2(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val color: Long,
) : Shape

/** An oval outline, by centre and radii. */
class StrokedOval(
    @JvmField val centerX: Float,
    @JvmField val centerY: Float,
    @JvmField val radiusX: Float,
    @JvmField val radiusY: Float,
    @JvmField val color: Long,
) : Shape

/**
 * The avatar's two lambdas: kind 0 is its semantics (the character's name as the content
 * description), kind 1 draws its shapes on the canvas, scaled from the 0–100 square to the canvas.
 */
class IconLambda(private val character: Character, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        if (kind == 0) {
            (param as SemanticsPropertyReceiver).contentDescription = character.name
        } else {
            val scope = param as DrawScope
            val scale = scope.size.minDimension / 100f
            val drawScope = DrawScopeBox(scope)
            for (shape in character.shapes) AnimalIcons.drawShape(drawScope, shape as Shape, scale)
        }
        return Unit
    }
}

/** Recomposes AnimalIcons.AnimalIcon with the same arguments. */
class AnimalIconRestartLambda(
    private val index: Int,
    private val size: Float,
    private val modifier: Modifier,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AnimalIcons.AnimalIcon(index, size, modifier, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** The profile avatar number `index`, `size` dp wide, for Kotlin screens. */
@Composable
fun AnimalAvatar(index: Int, size: Float) {
    AnimalIcons.AnimalIcon(index, size, Modifier, Composer.of(currentComposer), 0)
}
