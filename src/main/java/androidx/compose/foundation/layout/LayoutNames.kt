// Hand-ons for the layout functions the recovered code calls as androidx.compose.foundation.layout.a and .c.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** PaddingKt. */
object a {
    /** Modifier.padding(all). */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical) with its default mask. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp,
            vertical = if (defaults and 2 == 0) vertical.dp else 0.dp,
        )

    /** Modifier.padding(start, top, end, bottom) with its default mask. */
    // The same, for a modifier the Java code holds as a DO, returned as a DO.
    @JvmStatic
    fun i(modifier: unnamed.DO, all: Float): unnamed.DO = unnamed.DO.of(i(modifier as Modifier, all))

    @JvmStatic
    fun k(modifier: unnamed.DO, horizontal: Float, vertical: Float, defaults: Int): unnamed.DO =
        unnamed.DO.of(k(modifier as Modifier, horizontal, vertical, defaults))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun j(modifier: unnamed.DO, horizontal: Float, vertical: Float): unnamed.DO =
        unnamed.DO.of((modifier as Modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 == 0) start.dp else 0.dp,
            top = if (defaults and 2 == 0) top.dp else 0.dp,
            end = if (defaults and 4 == 0) end.dp else 0.dp,
            bottom = if (defaults and 8 == 0) bottom.dp else 0.dp,
        )
}

/** SizeKt. */
object c {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxSize(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    @JvmStatic
    fun c(modifier: unnamed.DO, fraction: Float): unnamed.DO = unnamed.DO.of(c(modifier as Modifier, fraction))

    /** Modifier.fillMaxWidth() (fillMaxWidth$default). */
    @JvmStatic
    fun d(modifier: Modifier): unnamed.DO = unnamed.DO.of(modifier.fillMaxWidth())

    /** Modifier.height(height). */
    @JvmStatic
    fun e(modifier: unnamed.DO, height: Float): unnamed.DO = unnamed.DO.of((modifier as Modifier).height(height.dp))

    /** Modifier.size(size). */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): unnamed.DO = unnamed.DO.of(modifier.size(size.dp))
}
