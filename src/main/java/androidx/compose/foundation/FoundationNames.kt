// Hand-on for the foundation functions the recovered code calls as androidx.compose.foundation.a.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import unnamed.ButtonRole
import unnamed.ModifierWrapper

/** BackgroundKt and ClickableKt. */
object a {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): ModifierWrapper = ModifierWrapper.of(modifier.background(Color(color.toULong()), shape))

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with its default mask. */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ButtonRole?, onClick: () -> Any?, defaults: Int): ModifierWrapper =
        ModifierWrapper.of(modifier.clickable(
            enabled = if (defaults and 1 == 0) enabled else true,
            onClickLabel = onClickLabel,
            role = role?.role,
        ) { onClick() })

    // As VlcPlayerActivity calls them: its click actions are Actions (invoked with Unit), its
    // shapes unnamed.Shape, and a.a is background(brush).
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: ButtonRole?, onClick: unnamed.Action, defaults: Int): ModifierWrapper =
        d(modifier, enabled, onClickLabel, role, { onClick.invoke(Unit) }, defaults)

    /** Modifier.background(color, shape), the shape a VLC-file Shape. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: unnamed.Shape): ModifierWrapper = b(modifier, color, shape as Shape)

    /** Modifier.background(brush). */
    @JvmStatic
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): ModifierWrapper = ModifierWrapper.of(ModifierWrapper.unwrap(modifier).background(brush))

    /** Modifier.background(brush), the brush a LinearGradient as the guide builds it. */
    @JvmStatic
    fun a(modifier: Modifier, brush: unnamed.zJ): ModifierWrapper = a(modifier, brush.brush)

    /**
     * Modifier.combinedClickable(enabled, onClickLabel, role, onLongClickLabel, onLongClick,
     * onDoubleClick, onClick), R8-shrunk to (onClickLabel, onLongClickLabel, onLongClick, onClick)
     * with the default mask of all seven (bit n set: parameter n keeps its default).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun f(modifier: Modifier, onClickLabel: String?, onLongClickLabel: String?, onLongClick: (() -> Any?)?, onClick: () -> Any?, defaults: Int): ModifierWrapper {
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
