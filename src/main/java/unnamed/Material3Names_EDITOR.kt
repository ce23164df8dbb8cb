@file:Suppress("UNCHECKED_CAST")
// Hand-on classes for the material3 and text-input names ProfileEditor uses.
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** androidx.compose.material3.TextFieldColors as the Java code holds it. */
class ye0(val real: TextFieldColors) {
    override fun equals(other: Any?) = other is ye0 && other.real == real

    override fun hashCode() = real.hashCode()
}

/**
 * OutlinedTextFieldDefaults.colors, R8-pruned to the seven colours passed: focused and unfocused
 * container, focused border, cursor, unfocused border, focused and unfocused label. The text keeps
 * the app's on-surface colour.
 */
object RT {
    @JvmStatic
    fun c(
        focusedContainer: Long, unfocusedContainer: Long, focusedBorder: Long, cursor: Long, unfocusedBorder: Long,
        focusedLabel: Long, unfocusedLabel: Long, composer: RealComposer,
    ): ye0 = callComposable(composer) {
        fun color(v: Long) = Color(v.toULong())
        ye0(
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.OnSurface,
                unfocusedTextColor = AppColors.OnSurface,
                focusedContainerColor = color(focusedContainer),
                unfocusedContainerColor = color(unfocusedContainer),
                cursorColor = color(cursor),
                focusedBorderColor = color(focusedBorder),
                unfocusedBorderColor = color(unfocusedBorder),
                focusedLabelColor = color(focusedLabel),
                unfocusedLabelColor = color(unfocusedLabel),
                focusedPlaceholderColor = color(unfocusedLabel),
                unfocusedPlaceholderColor = color(unfocusedLabel),
            ),
        )
    }
}

/** androidx.compose.ui.text.input.PasswordVisualTransformation (the no-argument one). */
class qV : VisualTransformation {
    private val real = PasswordVisualTransformation()

    override fun filter(text: AnnotatedString): TransformedText = real.filter(text)

    override fun equals(other: Any?) = other is qV

    override fun hashCode() = real.hashCode()
}

/** androidx.compose.foundation.text.KeyboardOptions, R8-pruned to (capitalization, keyboardType, imeAction, default mask). */
class KF(capitalization: Any?, keyboardType: Int, imeAction: Int, defaults: Int) {
    val real: KeyboardOptions = KeyboardOptions(
        keyboardType = if (defaults and 4 == 0) keyboardTypeOf(keyboardType) else KeyboardType.Unspecified,
    )

    private fun keyboardTypeOf(value: Int) = when (value) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }

    override fun equals(other: Any?) = other is KF && other.real == real

    override fun hashCode() = real.hashCode()
}

/** OutlinedTextFieldKt.OutlinedTextField (String value), in its compiled form with the default mask. */
object YT {
    @JvmStatic
    fun a(
        value: String, onValueChange: Xx, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Rf0?,
        label: ti?, placeholder: ti?, leadingIcon: ti?, trailingIcon: ti?, prefix: ti?, suffix: ti?, supportingText: ti?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KF?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: o40?, colors: ye0?,
        composer: RealComposer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(l: ti?): (@Composable () -> Unit)? = l?.let { { it.lambda.invoke(currentComposer, 0) } }
        val single = given(17) && singleLine
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.a(it) },
            modifier = if (given(2)) modifier?.let(DO::unwrap) ?: Modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = given(4) && readOnly,
            textStyle = if (given(5) && textStyle != null) textStyle.real else androidx.compose.material3.LocalTextStyle.current,
            label = if (given(6)) slot(label) else null,
            placeholder = if (given(7)) slot(placeholder) else null,
            leadingIcon = if (given(8)) slot(leadingIcon) else null,
            trailingIcon = if (given(9)) slot(trailingIcon) else null,
            prefix = if (given(10)) slot(prefix) else null,
            suffix = if (given(11)) slot(suffix) else null,
            supportingText = if (given(12)) slot(supportingText) else null,
            isError = given(13) && isError,
            visualTransformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None,
            keyboardOptions = if (given(15) && keyboardOptions != null) keyboardOptions.real else KeyboardOptions.Default,
            singleLine = single,
            maxLines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            shape = if (given(21) && shape != null) shape else OutlinedTextFieldDefaults.shape,
            colors = if (given(22) && colors != null) colors.real else OutlinedTextFieldDefaults.colors(),
        )
    }
}

/** androidx.compose.material3.SliderColors as the Java code holds it. */
open class Z80(val real: SliderColors) {
    override fun equals(other: Any?) = other is Z80 && other.real == real

    override fun hashCode() = real.hashCode()
}

/** SliderDefaults.colors, R8-pruned to (thumb, active track, inactive track). */
object g90 {
    @JvmStatic
    fun c(thumb: Long, activeTrack: Long, inactiveTrack: Long, composer: RealComposer): Z80 = callComposable(composer) {
        Z80(
            SliderDefaults.colors(
                thumbColor = Color(thumb.toULong()),
                activeTrackColor = Color(activeTrack.toULong()),
                inactiveTrackColor = Color(inactiveTrack.toULong()),
            ),
        )
    }
}

/** kotlin.ranges.ClosedFloatRange (start..end). */
class Bg(start: Float, end: Float) {
    val real: ClosedFloatingPointRange<Float> = start..end
}

/** SliderKt.Slider, in its compiled form with the default mask. */
object p90 {
    @JvmStatic
    fun a(
        value: Float, onValueChange: Xx, modifier: Modifier?, enabled: Boolean, valueRange: Bg?, steps: Int,
        onValueChangeFinished: Wx?, colors: Z80?, interactionSource: Any?, composer: RealComposer, changed: Int, defaults: Int,
    ) = slider(
        value, { onValueChange.a(it) }, modifier, enabled, valueRange?.real, steps,
        onValueChangeFinished?.let { f -> { f.a(); Unit } }, colors, composer, defaults,
    )

    /** The Slider call both recovered forms (this one and VlcPlayerActivity's Sliders) hand on to. */
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>?,
        steps: Int, onValueChangeFinished: (() -> Unit)?, colors: Z80?, composer: RealComposer, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = if (given(2)) modifier?.let(DO::unwrap) ?: Modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            valueRange = if (given(4) && valueRange != null) valueRange else 0f..1f,
            steps = if (given(5)) steps else 0,
            onValueChangeFinished = if (given(6)) onValueChangeFinished else null,
            colors = if (given(7) && colors != null) colors.real else SliderDefaults.colors(),
        )
    }
}

/** material3 ModalBottomSheetKt (ModalBottomSheet, rememberModalBottomSheetState), handed on to BottomSheets. */
object yO {
    @JvmStatic
    fun a(
        onDismissRequest: Wx, modifier: Modifier?, sheetState: Any, sheetMaxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
        properties: SheetProperties?, content: ti, composer: RealComposer, changed: Int, changed1: Int,
    ) = BottomSheets.modalSheet(
        object : ClickAction {
            override fun invoke(): Any? = onDismissRequest.a()
        },
        modifier?.let(DO::unwrap), sheetState, sheetMaxWidth, shape as androidx.compose.ui.graphics.Shape?, containerColor,
        contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties,
        { scope: androidx.compose.foundation.layout.ColumnScope, c: RealComposer, ch: Int -> content.lambda.invoke(mh(scope), c, ch) },
        composer, changed, changed1,
    )

    /** rememberModalBottomSheetState(skipPartiallyExpanded). */
    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: RealComposer, skipPartiallyExpanded: Boolean): Any =
        BottomSheets.rememberSheetState(changed, defaults, composer, skipPartiallyExpanded)
}
