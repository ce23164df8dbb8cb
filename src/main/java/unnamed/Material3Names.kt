// Hand-on classes for the material3 modal bottom sheet names the recovered code uses.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.vector.ImageVector
import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.BackEventCompat
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * androidx.compose.material3.ModalBottomSheetProperties, restated because the real class asks its
 * users to opt in to the experimental material3 API.
 */
data class SheetProperties(
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val shouldDismissOnBackPress: Boolean = true,
) {
    /**
     * A getter, so each read builds a new ModalBottomSheetProperties from the two fields; with the
     * defaults that is SecureFlagPolicy.Inherit with dismiss-on-back on.
     */
    val real: ModalBottomSheetProperties get() = ModalBottomSheetProperties(securePolicy, shouldDismissOnBackPress)
}

/** androidx.compose.material3.ModalBottomSheetKt (ModalBottomSheet, rememberModalBottomSheetState) in their compiled forms. */
object BottomSheets {
    /**
     * ModalBottomSheet. The recovered call passes no default mask; `defaults` is the one a compiled
     * caller giving only onDismissRequest, sheetState, containerColor and content passes (bit n set:
     * parameter n takes its default).
     */
    @JvmStatic
    fun modalSheet(
        onDismissRequest: ClickAction, modifier: Modifier?, sheetState: Any, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: SheetProperties?, content: Any, composer: RealComposer, changed: Int, changed1: Int,
        defaults: Int = 4058,
    ) = callComposable(composer) {
        // True when the parameter numbered by bit was passed, i.e. its bit in defaults is clear.
        // With 4058 (binary 111111011010), bits 1, 3, 4 and 6 to 11 are set, so only given(0),
        // given(2) and given(5) hold: the dismiss callback, sheetState and containerColor. Every
        // other argument falls back to the material3 default below.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // Worked out before the call because the contentColor default, contentColorFor(container),
        // needs it. The Long is read as the packed bits of a Compose Color.
        val container = if (given(5)) Color(containerColor.toULong()) else BottomSheetDefaults.ContainerColor
        // Each argument is picked by its mask bit. Where bit 4 or bit 11 is clear, shape or
        // properties must be non-null, since they are forced with !!. A passed but null dragHandle
        // gives a sheet with no handle, while a defaulted one gets BottomSheetDefaults.DragHandle.
        // A passed contentWindowInsets must be a function of composer and changed that returns
        // WindowInsets.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
            modifier = if (given(1)) modifier ?: Modifier else Modifier,
            sheetState = if (given(2)) sheetState as SheetState else rememberModalBottomSheetState(),
            sheetMaxWidth = if (given(3)) sheetMaxWidth.dp else BottomSheetDefaults.SheetMaxWidth,
            shape = if (given(4)) shape!! else BottomSheetDefaults.ExpandedShape,
            containerColor = container,
            contentColor = if (given(6)) Color(contentColor.toULong()) else contentColorFor(container),
            tonalElevation = if (given(7)) tonalElevation.dp else 0.dp,
            scrimColor = if (given(8)) Color(scrimColor.toULong()) else BottomSheetDefaults.ScrimColor,
            dragHandle = if (given(9)) dragHandle?.let { { (it as (RealComposer, Int) -> Any?).invoke(currentComposer, 0) } }
            else ({ BottomSheetDefaults.DragHandle() }),
            contentWindowInsets = if (given(10)) ({ (contentWindowInsets as (RealComposer, Int) -> WindowInsets).invoke(currentComposer, 0) })
            else ({ BottomSheetDefaults.windowInsets }),
            properties = if (given(11)) properties!!.real else ModalBottomSheetDefaults.properties,
        ) {
            // A composable lambda is a Function2 first, so Kotlin's Function3 cast refuses it.
            if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, currentComposer, 0)
            else (content as (ColumnScope, RealComposer, Int) -> Any?).invoke(this, currentComposer, 0)
        }
    }

    /** The same as ProfileEditor calls it: the dismiss a () -> Any?, the modifier a ModifierWrapper, the content ComposeUtils.composableLambda's `ti` (given a ColumnScope as `ColumnScope`). */
    @JvmStatic
    fun modalSheet(
        onDismissRequest: () -> Any?, modifier: Modifier?, sheetState: Any, sheetMaxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
        properties: SheetProperties?, content: ti, composer: RealComposer, changed: Int, changed1: Int,
    ) = modalSheet(
        object : ClickAction {
            // Adapts this overload's types to the one above. The dismiss lambda becomes a
            // ClickAction, the modifier is unwrapped, and the content becomes a plain
            // three-argument lambda calling the ti's lambda, so the first overload takes its
            // non-ComposableLambda branch. No mask is passed here, so 4058 applies.
            override fun invoke(): Any? = onDismissRequest.invoke()
        },
        modifier?.let(ModifierWrapper::unwrap), sheetState, sheetMaxWidth, shape as androidx.compose.ui.graphics.Shape?, containerColor,
        contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties,
        { scope: androidx.compose.foundation.layout.ColumnScope, c: RealComposer, ch: Int -> content.lambda.invoke(scope, c, ch) },
        composer, changed, changed1,
    )

    /** rememberModalBottomSheetState, with confirmValueChange left at its default. The state is a SheetState. */
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: RealComposer, skipPartiallyExpanded: Boolean): Any =
        callComposable(composer) { rememberModalBottomSheetState(skipPartiallyExpanded) }
}

/** ModalBottomSheetDialog's dialogId initialiser (material3 ModalBottomSheet_androidKt$ModalBottomSheetDialog$dialogId$1). */
object SheetDialogIds {
    /**
     * Each call yields a fresh random UUID typed as Any?, so a caller casts it before handing it
     * to SheetDialogWrapper, whose dialogId is a UUID.
     */
    @JvmField
    val newUuid: () -> Any? = { UUID.randomUUID() }
}

/** material3's ModalBottomSheetDialogLayout (internal): the compose view the dialog shows. */
class SheetDialogLayout(context: Context) : AbstractComposeView(context) {
    /** The content, a ComposableLambda. */
    @JvmField
    val contentState: MutableState = StateUtils.mutableStateOf(null, Policy.structural)

    /**
     * Stays false until set, so attaching the layout to a window does not by itself compose the
     * sheet content.
     */
    var composeOnAttach = false

    /**
     * AbstractComposeView reads this when the view is attached to a window, so the flag has to be
     * set before attachment to take effect then.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = composeOnAttach

    /**
     * Reads contentState inside composition, so storing a new lambda recomposes the dialog with
     * it; while the state holds null, nothing is drawn.
     */
    @Composable
    override fun Content() {
        (contentState.getValue() as ComposableLambda?)?.real?.invoke(currentComposer, 0)
    }
}

/** material3's ModalBottomSheetDialogWrapper (internal): the edge-to-edge dialog window holding the sheet. */
class SheetDialogWrapper(
    private var onDismiss: ClickAction, private var properties: SheetProperties, private val composeView: View,
    layoutDirection: LayoutDirection, density: Density, dialogId: UUID, private val backProgress: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope, darkTheme: Boolean,
) : ComponentDialog(ContextThemeWrapper(composeView.context, android.R.style.Theme_DeviceDefault_Dialog)) {
    /**
     * Assigned in init before updateParameters runs, because that method sets the layout direction
     * on it.
     */
    @JvmField
    val dialogLayout: SheetDialogLayout

    /**
     * Order matters here: requestFeature has to run before setContentView. The transparent
     * background and a decor that does not fit system windows let the window span the screen edge
     * to edge, leaving background and insets to the sheet's own content.
     */
    init {
        val window = window ?: error("Dialog has no window")
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Clipping is turned off so children can draw past the layout's bounds; the 8 dp elevation
        // is converted with the given density, e.g. 16 px at density 2.
        dialogLayout = SheetDialogLayout(context).apply {
            clipChildren = false
            elevation = with(density) { 8.dp.toPx() }
        }
        setContentView(dialogLayout)
        // The dialog has its own window, so its composition would not find the host's lifecycle,
        // ViewModel store or saved state. These three lines copy them from composeView before the
        // dialog is shown and composes.
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Applies the first onDismiss, properties and direction through the same path the later
        // SideEffect updates take.
        updateParameters(onDismiss, properties, layoutDirection)
        // Light bar icons are requested only when the theme is not dark, so the icons stay
        // readable over the transparent bars.
        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = !darkTheme
            isAppearanceLightNavigationBars = !darkTheme
        }
        // Registered with the dialog as lifecycle owner and enabled from the start, so it handles
        // back for as long as the dialog lives.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Snaps without animation to the gesture's progress, from 0 at the start to 1 at full
            // swipe; it is launched in scope because Animatable's calls suspend.
            override fun handleOnBackProgressed(backEvent: BackEventCompat) {
                scope.launch { backProgress.snapTo(backEvent.progress) }
            }

            // A cancelled gesture animates the progress back to 0.
            override fun handleOnBackCancelled() {
                scope.launch { backProgress.animateTo(0f) }
            }

            // The qualified name reads the property that updateParameters replaces, not the value
            // the constructor got, so a later change to shouldDismissOnBackPress applies. When it
            // is false, back does nothing here.
            override fun handleOnBackPressed() {
                if (this@SheetDialogWrapper.properties.shouldDismissOnBackPress) onDismiss()
            }
        })
    }

    /**
     * Called once from init and then by UpdateLambda, so each new dismiss callback, secure policy
     * and direction reaches the live window.
     */
    fun updateParameters(onDismiss: ClickAction, properties: SheetProperties, layoutDirection: LayoutDirection) {
        this.onDismiss = onDismiss
        this.properties = properties
        // FLAG_SECURE of the window holding composeView. If the root view's layout params are not
        // WindowManager.LayoutParams, the flags count as 0 and the parent is treated as not
        // secure.
        val parentSecure = ((composeView.rootView.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and
            WindowManager.LayoutParams.FLAG_SECURE != 0
        // SecureOn and SecureOff force the flag; Inherit, the remaining value, copies the
        // parent's.
        val secure = when (properties.securePolicy) {
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
            else -> parentSecure
        }
        // The fields above are stored even without a window; in that case flags, direction, size
        // and input mode stay as they were.
        val window = window ?: return
        // The mask limits the change to FLAG_SECURE: passing 0 with it clears that bit and leaves
        // every other window flag untouched.
        window.setFlags(if (secure) WindowManager.LayoutParams.FLAG_SECURE else 0, WindowManager.LayoutParams.FLAG_SECURE)
        dialogLayout.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Full size in both directions, so where the sheet sits is left to the composed content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // On API 30 and later the window is not resized when the keyboard opens; below that it is
        // resized to make room for the keyboard.
        window.setSoftInputMode(
            if (Build.VERSION.SDK_INT >= 30) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
    }

    /**
     * Ends the layout's composition; DisposeLambda calls it right after dismissing the dialog.
     */
    fun disposeComposition() = dialogLayout.disposeComposition()
}

/** ModalBottomSheetDialog's dialog content: the latest content of the host, read through its updated state. */
class StateContentLambda(private val arity: Int, private val content: State<Any?>) : (Any?, Any?) -> Any? {
    /**
     * The composer and the changed bits arrive as Any? and are cast, in the shape of a composable
     * lambda with no parameters.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as RealComposer
        // When the low two bits of changed are 2 and the composer reports skipping, the group is
        // skipped. Otherwise content.value is read in composition, which subscribes to later
        // changes, and it must hold a ComposableLambda or the cast throws.
        if ((changed as Int) and 3 == 2 && c.skipping) c.skipToGroupEnd()
        else (content.value as ComposableLambda).real.invoke(c, 0)
        return Unit
    }
}

/** ModalBottomSheetDialog's DisposableEffect: shows the dialog; on dispose dismisses it and disposes its composition. */
class DisposeLambda(private val wrapper: SheetDialogWrapper, private val arity: Int) : Action {
    /**
     * Runs when the effect enters composition: showing the dialog attaches its layout to a window.
     */
    override fun invoke(scope: Any?): Any? {
        wrapper.show()
        // dispose dismisses the dialog first and then ends its composition, so the window goes
        // away before its content is torn down.
        return object : DisposableEffectResult {
            override fun dispose() {
                wrapper.dismiss()
                wrapper.disposeComposition()
            }
        }
    }
}

/** ModalBottomSheetDialog's SideEffect: hands the latest onDismiss, properties and direction to the dialog. */
class UpdateLambda(
    private val wrapper: SheetDialogWrapper, private val onDismiss: ClickAction, private val properties: SheetProperties,
    private val layoutDirection: LayoutDirection, private val arity: Int,
) : ClickAction {
    /**
     * Passes on the values captured at construction; newer values reach the dialog only through a
     * new instance built with them.
     */
    override fun invoke(): Any? {
        wrapper.updateParameters(onDismiss, properties, layoutDirection)
        return Unit
    }
}

// Hand-on classes for the material3 and text-input names ProfileEditor uses.
/** androidx.compose.material3.TextFieldColors as the Java code holds it. */
class TextFieldColorsValue(val real: TextFieldColors) {
    /**
     * Equality and hashCode both follow the wrapped TextFieldColors, so two wrappers of equal
     * colours compare equal and hash alike.
     */
    override fun equals(other: Any?) = other is TextFieldColorsValue && other.real == real

    override fun hashCode() = real.hashCode()
}

/**
 * OutlinedTextFieldDefaults.colors, R8-pruned to the seven colours passed: focused and unfocused
 * container, focused border, cursor, unfocused border, focused and unfocused label. The text keeps
 * the app's on-surface colour.
 */
object TextFieldColorDefaults {
    /**
     * Each Long holds a packed Compose colour. The unfocused label colour also serves as the
     * placeholder colour in both states, and every colour not listed keeps
     * OutlinedTextFieldDefaults' value for the current theme.
     */
    @JvmStatic
    fun colors(
        focusedContainer: Long, unfocusedContainer: Long, focusedBorder: Long, cursor: Long, unfocusedBorder: Long,
        focusedLabel: Long, unfocusedLabel: Long, composer: RealComposer,
    ): TextFieldColorsValue = callComposable(composer) {
        // Reinterprets the Long's bits as the ULong that a Color packs, so a value made with
        // Color.value.toLong() comes back as the same colour.
        fun color(v: Long) = Color(v.toULong())
        TextFieldColorsValue(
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

/** androidx.compose.foundation.text.KeyboardOptions, R8-pruned to (capitalization, keyboardType, imeAction, default mask). */
class KeyboardOptionsValue(capitalization: Any?, keyboardType: Int, imeAction: Int, defaults: Int) {
    /**
     * Only keyboardType reaches KeyboardOptions, and only when mask bit 2 (value 4) is clear. For
     * example, keyboardType 3 with defaults 0 gives Number, while any mask with 4 set gives
     * Unspecified.
     */
    val real: KeyboardOptions = KeyboardOptions(
        keyboardType = if (defaults and 4 == 0) keyboardTypeOf(keyboardType) else KeyboardType.Unspecified,
    )

    /**
     * Codes 1 to 9 map in order to the types listed; 0, negatives and anything above 9 give
     * Unspecified.
     */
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

    override fun equals(other: Any?) = other is KeyboardOptionsValue && other.real == real

    override fun hashCode() = real.hashCode()
}

/** OutlinedTextFieldKt.OutlinedTextField (String value), in its compiled form with the default mask. */
object OutlinedTextFields {
    /**
     * Mask bits follow parameter order from 0 for value: 2 modifier, 3 enabled, 4 readOnly, 5
     * textStyle, 6 to 12 the slots, 13 isError, 14 visualTransformation, 15 keyboardOptions, 17
     * singleLine, 18 maxLines, 19 minLines, 21 shape, 22 colors. A set bit, or for most object
     * arguments a null value, falls back to OutlinedTextField's default.
     */
    @JvmStatic
    fun outlinedTextField(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyleValue?,
        label: ti?, placeholder: ti?, leadingIcon: ti?, trailingIcon: ti?, prefix: ti?, suffix: ti?, supportingText: ti?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptionsValue?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: RoundedShape?, colors: TextFieldColorsValue?,
        composer: RealComposer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // A null ti gives a null slot, so OutlinedTextField leaves that part out; otherwise the
        // slot calls the ti's lambda with changed 0.
        fun slot(l: ti?): (@Composable () -> Unit)? = l?.let { { it.lambda.invoke(currentComposer, 0) } }
        // singleLine counts only when passed and true. The maxLines default below depends on it: a
        // defaulted maxLines becomes 1 when single and Int.MAX_VALUE otherwise.
        val single = given(17) && singleLine
        // textStyle falls back to LocalTextStyle.current, read at this point in composition, when
        // its bit is set or it is null.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = if (given(2)) modifier?.let(ModifierWrapper::unwrap) ?: Modifier else Modifier,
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
open class SliderColorsValue(val real: SliderColors) {
    override fun equals(other: Any?) = other is SliderColorsValue && other.real == real

    override fun hashCode() = real.hashCode()
}

/** SliderDefaults.colors, R8-pruned to (thumb, active track, inactive track). */
object SliderColorDefaults {
    /**
     * Only the thumb, active and inactive track colours come from the packed Longs; tick, disabled
     * and other colours keep SliderDefaults' theme values.
     */
    @JvmStatic
    fun colors(thumb: Long, activeTrack: Long, inactiveTrack: Long, composer: RealComposer): SliderColorsValue = callComposable(composer) {
        SliderColorsValue(
            SliderDefaults.colors(
                thumbColor = Color(thumb.toULong()),
                activeTrackColor = Color(activeTrack.toULong()),
                inactiveTrackColor = Color(inactiveTrack.toULong()),
            ),
        )
    }
}

/** kotlin.ranges.ClosedFloatRange (start..end). */
class FloatRangeValue(start: Float, end: Float) {
    /**
     * A closed range; when start is greater than end it is empty.
     */
    val real: ClosedFloatingPointRange<Float> = start..end
}

/** SliderKt.Slider, in its compiled form with the default mask. */
object SliderCalls {
    /**
     * Turns the Any?-typed callbacks into the Float and Unit forms Slider takes and passes the
     * mask on unchanged, so bit numbers mean the same in both overloads.
     */
    @JvmStatic
    fun slider(
        value: Float, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, valueRange: FloatRangeValue?, steps: Int,
        onValueChangeFinished: (() -> Any?)?, colors: SliderColorsValue?, interactionSource: Any?, composer: RealComposer, changed: Int, defaults: Int,
    ) = slider(
        value, { onValueChange.invoke(it) }, modifier, enabled, valueRange?.real, steps,
        onValueChangeFinished?.let { f -> { f.invoke(); Unit } }, colors, composer, defaults,
    )

    /** The Slider call both recovered forms (this one and VlcPlayerActivity's Sliders) hand on to. */
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>?,
        steps: Int, onValueChangeFinished: (() -> Unit)?, colors: SliderColorsValue?, composer: RealComposer, defaults: Int,
    ) = callComposable(composer) {
        // Bit n clear means argument n was passed: 2 modifier, 3 enabled, 4 valueRange, 5 steps, 6
        // onValueChangeFinished, 7 colors.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // The defaults are a plain Modifier, enabled, range 0 to 1, steps 0 for a continuous
        // track, no finish callback and theme colours. A null range or null colours also take the
        // default even when their bit is clear.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = if (given(2)) modifier?.let(ModifierWrapper::unwrap) ?: Modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            valueRange = if (given(4) && valueRange != null) valueRange else 0f..1f,
            steps = if (given(5)) steps else 0,
            onValueChangeFinished = if (given(6)) onValueChangeFinished else null,
            colors = if (given(7) && colors != null) colors.real else SliderDefaults.colors(),
        )
    }
}

// Hand-on classes for the material3 and ui-text names that ComposeWidgets uses
// (shared with GuideUi, CategorySheetContent, PlayerControlsContent...).
/** androidx.compose.ui.text.TextStyle, as the Java code holds it. */
open class TextStyleValue(@JvmField val real: TextStyle) {
    override fun equals(other: Any?) = other is TextStyleValue && other.real == real

    override fun hashCode() = real.hashCode()

    /**
     * Only fontWeight matters: with bit 2 (value 4) clear, the style is copied with that weight;
     * with it set, the same TextStyle is wrapped again. The other arguments do not affect the
     * result.
     */
    companion object {
        /** TextStyle.copy$default: of the arguments left in the call only the font weight (mask bit 2) is ever set. */
        @JvmStatic
        fun copy(
            style: TextStyleValue, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
            background: Long, textDecoration: Any?, shadow: Any?, defaults: Int,
        ): TextStyleValue = TextStyleValue(if (defaults and 4 == 0) style.real.copy(fontWeight = fontWeight) else style.real)
    }
}

/** androidx.compose.ui.text.font.FontWeight.Companion: Medium and SemiBold, where the recovered code read its q and r (by field order; a guess). */
object FontWeights {
    @JvmField val Medium: FontWeight = FontWeight.Medium
    @JvmField val SemiBold: FontWeight = FontWeight.SemiBold
}

/** androidx.compose.material3.IconKt.Icon(imageVector, contentDescription, modifier, tint). */
object IconCalls {
    /**
     * The modifier is used only when bit 2 (value 4) is clear and it is non-null. The tint always
     * comes from the packed Long.
     */
    @JvmStatic
    fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Icon(icon, description, if (defaults and 4 == 0 && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier, tint = Color(tint.toULong()))
        }
}

/** Invokes a composable lambda (a Function2 of composer and changed, or ComposeUtils.composableLambda's `ti`) the Java code built. */
@androidx.compose.runtime.Composable
private fun invokeContent(content: Any) {
    ((if (content is ti) content.lambda else content) as (RealComposer, Int) -> Any?).invoke(currentComposer, 0)
}

/**
 * androidx.compose.material3.SurfaceKt.Surface (compiled form, two arguments dropped): modifier,
 * shape, color, contentColor, elevation, content, with the default mask.
 */
object Surfaces {
    /**
     * Mask bits: 0 modifier, 1 shape (RectangleShape by default), 2 color (the theme's surface
     * colour), 3 contentColor (contentColorFor the chosen background). The content is always drawn
     * through invokeContent.
     */
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, elevation: Float,
        content: Any, composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // Chosen first because the default contentColor is derived from it.
        val background = if (given(2)) Color(color.toULong()) else androidx.compose.material3.MaterialTheme.colorScheme.surface
        Surface(
            modifier = if (given(0) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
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
object AlertDialogs {
    /**
     * confirmButton is always shown. Mask bits 2 modifier, 3 dismissButton, 4 icon, 5 title, 6
     * text and 8 containerColor decide the rest, and AlertDialog's own defaults cover everything
     * not passed here.
     */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: Any?,
        composer: RealComposer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // A slot exists only when its bit is clear and its content is non-null; a null slot makes
        // AlertDialog leave that part out.
        fun slot(bit: Int, content: Any?): (@androidx.compose.runtime.Composable () -> Unit)? =
            if (given(bit) && content != null) ({ invokeContent(content) }) else null
        // onDismissRequest is wrapped so that the Any? it returns is dropped.
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = { invokeContent(confirmButton) },
            modifier = if (given(2) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
            dismissButton = slot(3, dismissButton),
            icon = slot(4, icon),
            title = slot(5, title),
            text = slot(6, text),
            containerColor = if (given(8)) Color(containerColor.toULong()) else androidx.compose.material3.AlertDialogDefaults.containerColor,
        )
    }
}
