// Hand-ons for the layout functions the recovered code calls as androidx.compose.foundation.layout.a and .c.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ModifierWrapper
import unnamed.FillElement
import unnamed.PaddingValuesBox

/** PaddingKt. */
object a {
    /** Modifier.padding(all). */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(all.dp))

    /** Modifier.padding(horizontal, vertical) with its default mask. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.padding(
            horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp,
            vertical = if (defaults and 2 == 0) vertical.dp else 0.dp,
        ))

    /** Modifier.padding(start, top, end, bottom) with its default mask. */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.padding(
            start = if (defaults and 1 == 0) start.dp else 0.dp,
            top = if (defaults and 2 == 0) top.dp else 0.dp,
            end = if (defaults and 4 == 0) end.dp else 0.dp,
            bottom = if (defaults and 8 == 0) bottom.dp else 0.dp,
        ))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(horizontal.dp, vertical.dp))

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** PaddingValues(all). */
    @JvmStatic
    fun c(all: Float): PaddingValuesBox = PaddingValuesBox(PaddingValues(all.dp))

    /** PaddingValues(horizontal, vertical) with its default mask. */
    @JvmStatic
    fun a(horizontal: Float, defaults: Int): PaddingValuesBox = PaddingValuesBox(PaddingValues(horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp))

    /**
     * AspectRatioKt.aspectRatio(modifier, ratio): R8 folded the ratio away; 2:3, the poster
     * shape the app's other cards use, is taken (a guess).
     */
    @JvmStatic
    fun d(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(modifier.aspectRatio(2f / 3f))
}

/** SizeKt. */
object c {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: FillElement = FillElement(Modifier.fillMaxSize())

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxWidth(fraction))

    /** Modifier.fillMaxHeight(fraction). */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxHeight(fraction))

    /** Modifier.size(width, height). */
    @JvmStatic
    fun j(modifier: Modifier, width: Float, height: Float): ModifierWrapper = ModifierWrapper.of(modifier.size(width.dp, height.dp))

    /** Modifier.fillMaxWidth() (fillMaxWidth$default). */
    @JvmStatic
    fun d(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxWidth())


    /** Modifier.size(size). */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): ModifierWrapper = ModifierWrapper.of(modifier.size(size.dp))

    /** Modifier.height(height). */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): ModifierWrapper = ModifierWrapper.of(modifier.height(height.dp))

    /** Modifier.width(width). */
    @JvmStatic
    fun l(modifier: Modifier, width: Float): ModifierWrapper = ModifierWrapper.of(modifier.width(width.dp))

    // VlcPlayerActivity's letters (another obfuscation map): j = size, d(m, f) = fillMaxWidth(fraction), n = width.
    /** Modifier.size(size). */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): ModifierWrapper = i(modifier, size)

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): ModifierWrapper = c(modifier, fraction)

    /** Modifier.width(width). */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): ModifierWrapper = l(modifier, width)
}

// Hand-on for the box scope the recovered code calls as androidx.compose.foundation.layout.b.
/** BoxScopeInstance: `a` is the instance, `a(modifier, alignment)` is Modifier.align. */
class b private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): ModifierWrapper =
        ModifierWrapper.of(with(BoxScopeInstance) { ModifierWrapper.unwrap(modifier).align(if (alignment is unnamed.BoxAlign) alignment.real else alignment) })

    companion object {
        @JvmField
        val a = b()
    }
}
