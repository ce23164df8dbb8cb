@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Hand-on classes for the foundation and foundation-layout names (padding, size, box scope, background,
// clickable, row scope) the recovered code uses.
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom), in dp. */
class Paddings(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    private val real = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    override fun equals(other: Any?): Boolean = other is Paddings && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

/** androidx.compose.foundation.layout.RowScopeInstance. */
object RowScopeUtils {
    /** Modifier.weight(1f) of a RowScope. */
    @JvmStatic
    fun weightOne(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}

/** PaddingKt (and aspectRatio). */
object PaddingModifiers {
    /** Modifier.padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(all.dp))

    /** Modifier.padding(horizontal, vertical) with its default mask. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.padding(
            horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp,
            vertical = if (defaults and 2 == 0) vertical.dp else 0.dp,
        ))

    /** Modifier.padding(start, top, end, bottom) with its default mask. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.padding(
            start = if (defaults and 1 == 0) start.dp else 0.dp,
            top = if (defaults and 2 == 0) top.dp else 0.dp,
            end = if (defaults and 4 == 0) end.dp else 0.dp,
            bottom = if (defaults and 8 == 0) bottom.dp else 0.dp,
        ))

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(horizontal.dp, vertical.dp))

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierWrapper = ModifierWrapper.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** PaddingValues(all). */
    @JvmStatic
    fun paddingValues(all: Float): PaddingValuesBox = PaddingValuesBox(PaddingValues(all.dp))

    /** PaddingValues(horizontal, vertical) with its default mask. */
    @JvmStatic
    fun paddingValues(horizontal: Float, defaults: Int): PaddingValuesBox = PaddingValuesBox(PaddingValues(horizontal = if (defaults and 1 == 0) horizontal.dp else 0.dp))

    /**
     * AspectRatioKt.aspectRatio(modifier, ratio): R8 folded the ratio away; 2:3, the poster
     * shape the app's other cards use, is taken (a guess).
     */
    @JvmStatic
    fun aspectRatio(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(modifier.aspectRatio(2f / 3f))
}

/** SizeKt. */
object SizeModifiers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMaxSize: FillElement = FillElement(Modifier.fillMaxSize())

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxWidth(fraction))

    /** Modifier.fillMaxHeight(fraction). */
    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxHeight(fraction))

    /** Modifier.size(width, height). */
    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): ModifierWrapper = ModifierWrapper.of(modifier.size(width.dp, height.dp))

    /** Modifier.fillMaxWidth() (fillMaxWidth$default). */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): ModifierWrapper = ModifierWrapper.of(modifier.fillMaxWidth())


    /** Modifier.size(size). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): ModifierWrapper = ModifierWrapper.of(modifier.size(size.dp))

    /** Modifier.height(height). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): ModifierWrapper = ModifierWrapper.of(modifier.height(height.dp))

    /** Modifier.width(width). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): ModifierWrapper = ModifierWrapper.of(modifier.width(width.dp))
}

/** BoxScopeInstance: `INSTANCE` is the instance, `align(modifier, alignment)` is Modifier.align. */
class BoxScopeCalls private constructor() {
    fun align(modifier: Modifier, alignment: Alignment): ModifierWrapper =
        ModifierWrapper.of(with(BoxScopeInstance) { ModifierWrapper.unwrap(modifier).align(if (alignment is BoxAlign) alignment.real else alignment) })

    companion object {
        @JvmField
        val INSTANCE = BoxScopeCalls()
    }
}

/** BackgroundKt and ClickableKt. */
object FoundationModifiers {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): ModifierWrapper =
        ModifierWrapper.of(modifier.background(Color(color.toULong()), shape))

    // The same, for a modifier the Java code holds as a ModifierWrapper, returned as a ModifierWrapper.
    @JvmStatic
    fun background(modifier: ModifierWrapper, color: Long, shape: androidx.compose.ui.graphics.Shape): ModifierWrapper =
        ModifierWrapper.of(background(modifier as Modifier, color, shape))

    @JvmStatic
    fun clickable(modifier: ModifierWrapper, enabled: Boolean, onClickLabel: String?, role: ButtonRole?, onClick: () -> Any?, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(clickable(modifier as Modifier, enabled, onClickLabel, role, onClick, defaults))

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with its default mask. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ButtonRole?, onClick: () -> Any?, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.clickable(
            enabled = if (defaults and 1 == 0) enabled else true,
            onClickLabel = onClickLabel,
            role = role?.role,
        ) { onClick() })

    // As VlcPlayerActivity calls them: its click actions are Actions (invoked with Unit), its
    // shapes unnamed.Shape, and its background also takes a brush.
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ButtonRole?, onClick: Action, defaults: Int): ModifierWrapper =
        clickable(modifier, enabled, onClickLabel, role, { onClick.invoke(Unit) }, defaults)

    /** Modifier.background(color, shape), the shape a VLC-file Shape. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierWrapper = background(modifier, color, shape as androidx.compose.ui.graphics.Shape)

    /** Modifier.background(brush). */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).background(brush))

    /** Modifier.background(brush), the brush a LinearGradient as the guide builds it. */
    @JvmStatic
    fun background(modifier: Modifier, brush: zJ): ModifierWrapper = background(modifier, brush.brush)

    /**
     * Modifier.combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick,
     * onDoubleClick, onClick), R8-shrunk to (onClickLabel, onLongClickLabel, onLongClick, onClick)
     * with the default mask of all seven (bit n set: parameter n keeps its default).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun combinedClickable(modifier: Modifier, onClickLabel: String?, onLongClickLabel: String?, onLongClick: (() -> Any?)?, onClick: () -> Any?, defaults: Int): ModifierWrapper {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        return ModifierWrapper.of(
            ModifierWrapper.unwrap(modifier).combinedClickable(
                onClickLabel = if (given(1)) onClickLabel else null,
                onLongClickLabel = if (given(3)) onLongClickLabel else null,
                onLongClick = if (given(4) && onLongClick != null) ({ onLongClick() }) else null,
            ) { onClick() },
        )
    }
}
