@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the obfuscated material3 and ui-text names that ComposeWidgets uses
// (shared with GuideUi, CategorySheetContent, PlayerControlsContent...).
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** androidx.compose.ui.text.TextStyle, as the Java code holds it. */
open class Rf0(@JvmField val real: TextStyle) {
    override fun equals(other: Any?) = other is Rf0 && other.real == real

    override fun hashCode() = real.hashCode()

    companion object {
        /** TextStyle.copy$default: of the arguments left in the call only the font weight (mask bit 2) is ever set. */
        @JvmStatic
        fun a(
            style: Rf0, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
            background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
        ): Rf0 = Rf0(if (defaults and 4 == 0) style.real.copy(fontWeight = fontWeight) else style.real)
    }
}

/** androidx.compose.ui.text.font.FontWeight.Companion: q = Medium, r = SemiBold (by field order; a guess). */
object Cx {
    @JvmField val q: FontWeight = FontWeight.Medium
    @JvmField val r: FontWeight = FontWeight.SemiBold
}

/** androidx.compose.material3.TextKt.Text, in its compiled form with the default mask. */
object wf0 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Rf0?, composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style?.real, composer, changed, changed1, defaults,
    )
}

/** androidx.compose.material3.IconKt.Icon(imageVector, contentDescription, modifier, tint). */
object iC {
    @JvmStatic
    fun a(icon: HC, description: String?, modifier: Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Icon(icon.real, description, if (defaults and 4 == 0 && modifier != null) DO.unwrap(modifier) else Modifier, tint = Color(tint.toULong()))
        }
}

/** Invokes a composable lambda (a Function2 of composer and changed, or rE.J's `ti`) the Java code built. */
@androidx.compose.runtime.Composable
private fun invokeContent(content: Any) {
    ((if (content is ti) content.lambda else content) as (RealComposer, Int) -> Any?).invoke(currentComposer, 0)
}

/**
 * androidx.compose.material3.SurfaceKt.Surface (compiled form, two arguments dropped): modifier,
 * shape, color, contentColor, elevation, content, with the default mask.
 */
object Wc0 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, elevation: Float,
        content: Any, composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val background = if (given(2)) Color(color.toULong()) else androidx.compose.material3.MaterialTheme.colorScheme.surface
        Surface(
            modifier = if (given(0) && modifier != null) DO.unwrap(modifier) else Modifier,
            shape = if (given(1) && shape != null) shape else androidx.compose.ui.graphics.RectangleShape,
            color = background,
            contentColor = if (given(3)) Color(contentColor.toULong()) else androidx.compose.material3.contentColorFor(background),
        ) { invokeContent(content) }
    }
}

/**
 * androidx.compose.material3.AndroidAlertDialog_androidKt.AlertDialog, compiled order: onDismissRequest,
 * confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
 * titleContentColor, textContentColor, tonalElevation, properties, with the default mask.
 */
object hN {
    /** The icon of a kind of content (SectionIcons'), R8-merged into this class. */
    @JvmStatic
    fun K(kind: ContentCategory): HC = SectionIcons.iconFor(kind)

    @JvmStatic
    fun a(
        onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: Any?,
        composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(bit: Int, content: Any?): (@androidx.compose.runtime.Composable () -> Unit)? =
            if (given(bit) && content != null) ({ invokeContent(content) }) else null
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = { invokeContent(confirmButton) },
            modifier = if (given(2) && modifier != null) DO.unwrap(modifier) else Modifier,
            dismissButton = slot(3, dismissButton),
            icon = slot(4, icon),
            title = slot(5, title),
            text = slot(6, text),
            containerColor = if (given(8)) Color(containerColor.toULong()) else androidx.compose.material3.AlertDialogDefaults.containerColor,
        )
    }
}
