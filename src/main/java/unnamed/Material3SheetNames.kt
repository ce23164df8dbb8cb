@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
// Hand-on classes for the material3 modal bottom sheet names the recovered code uses.
package unnamed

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
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.AbstractComposeView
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
    val real: ModalBottomSheetProperties get() = ModalBottomSheetProperties(securePolicy, shouldDismissOnBackPress)
}

/** The sheet's predictive back progress: material3's Animatable<Float, AnimationVector1D>. */
typealias BackProgress = Animatable<Float, AnimationVector1D>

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
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val container = if (given(5)) Color(containerColor.toULong()) else BottomSheetDefaults.ContainerColor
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

    /** rememberModalBottomSheetState, with confirmValueChange left at its default. The state is a SheetState. */
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: RealComposer, skipPartiallyExpanded: Boolean): Any =
        callComposable(composer) { rememberModalBottomSheetState(skipPartiallyExpanded) }
}

/** ModalBottomSheetDialog's dialogId initialiser (material3 ModalBottomSheet_androidKt$ModalBottomSheetDialog$dialogId$1). */
object SharedLambda {
    @JvmField
    val newUuid: () -> Any? = { UUID.randomUUID() }
}

/** material3's ModalBottomSheetDialogLayout (internal): the compose view the dialog shows. */
class SheetDialogLayout(context: Context) : AbstractComposeView(context) {
    /** The content, a ComposableLambda. */
    @JvmField
    val contentState: MutableState = StateUtils.mutableStateOf(null, Policy.structural)

    var composeOnAttach = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = composeOnAttach

    @Composable
    override fun Content() {
        (contentState.getValue() as ComposableLambda?)?.real?.invoke(currentComposer, 0)
    }
}

/** material3's ModalBottomSheetDialogWrapper (internal): the edge-to-edge dialog window holding the sheet. */
class SheetDialogWrapper(
    private var onDismiss: ClickAction, private var properties: SheetProperties, private val composeView: View,
    layoutDirection: LayoutDir, density: ScreenDensity, dialogId: UUID, private val backProgress: BackProgress,
    private val scope: CoroutineScope, darkTheme: Boolean,
) : ComponentDialog(ContextThemeWrapper(composeView.context, android.R.style.Theme_DeviceDefault_Dialog)) {
    @JvmField
    val dialogLayout: SheetDialogLayout

    init {
        val window = window ?: error("Dialog has no window")
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        dialogLayout = SheetDialogLayout(context).apply {
            clipChildren = false
            elevation = with(density) { 8.dp.toPx() }
        }
        setContentView(dialogLayout)
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        updateParameters(onDismiss, properties, layoutDirection)
        WindowCompat.getInsetsController(window, window.decorView).run {
            isAppearanceLightStatusBars = !darkTheme
            isAppearanceLightNavigationBars = !darkTheme
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackProgressed(backEvent: BackEventCompat) {
                scope.launch { backProgress.snapTo(backEvent.progress) }
            }

            override fun handleOnBackCancelled() {
                scope.launch { backProgress.animateTo(0f) }
            }

            override fun handleOnBackPressed() {
                if (this@SheetDialogWrapper.properties.shouldDismissOnBackPress) onDismiss()
            }
        })
    }

    fun updateParameters(onDismiss: ClickAction, properties: SheetProperties, layoutDirection: LayoutDir) {
        this.onDismiss = onDismiss
        this.properties = properties
        val parentSecure = ((composeView.rootView.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and
            WindowManager.LayoutParams.FLAG_SECURE != 0
        val secure = when (properties.securePolicy) {
            SecureFlagPolicy.SecureOn -> true
            SecureFlagPolicy.SecureOff -> false
            else -> parentSecure
        }
        val window = window ?: return
        window.setFlags(if (secure) WindowManager.LayoutParams.FLAG_SECURE else 0, WindowManager.LayoutParams.FLAG_SECURE)
        dialogLayout.layoutDirection = if (layoutDirection == LayoutDir.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setSoftInputMode(
            if (Build.VERSION.SDK_INT >= 30) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
    }

    fun disposeComposition() = dialogLayout.disposeComposition()
}

/** ModalBottomSheetDialog's dialog content: the latest content of the host, read through its updated state. */
class StateContentLambda(private val arity: Int, private val content: State<Any?>) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as RealComposer
        if ((changed as Int) and 3 == 2 && c.skipping) c.skipToGroupEnd()
        else (content.value as ComposableLambda).real.invoke(c, 0)
        return Unit
    }
}

/** ModalBottomSheetDialog's DisposableEffect: shows the dialog; on dispose dismisses it and disposes its composition. */
class DisposeLambda(private val wrapper: SheetDialogWrapper, private val arity: Int) : Action {
    override fun invoke(scope: Any?): Any? {
        wrapper.show()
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
    private val layoutDirection: LayoutDir, private val arity: Int,
) : ClickAction {
    override fun invoke(): Any? {
        wrapper.updateParameters(onDismiss, properties, layoutDirection)
        return Unit
    }
}
