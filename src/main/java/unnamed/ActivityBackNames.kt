@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the activity and activity-compose back handling names the recovered code uses.
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.OnBackInstance
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** kotlin.jvm.internal.Ref.ObjectRef: the shared holder of the running back instance. */
class ValueRef {
    @JvmField
    var element: Any? = null
}

/** androidx.activity.compose.LocalOnBackPressedDispatcherOwner. */
object LocalBackDispatcher {
    @JvmStatic
    fun current(composer: RealComposer): OnBackPressedDispatcherOwner? =
        callComposable(composer) { LocalOnBackPressedDispatcherOwner.current }
}

/** OnBackPressedDispatcherOwner.getOnBackPressedDispatcher. */
fun OnBackPressedDispatcherOwner.dispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher

/**
 * PredictiveBackHandler's OnBackPressedCallback: each back gesture runs the current onBack with a
 * flow of the gesture's events (activity-compose OnBackInstance), kept in `ref`.
 */
class BackCallback(enabled: Boolean, private val ref: ValueRef, private val scope: CoroutineScope, private val currentOnBack: State<Any?>) :
    OnBackPressedCallback(enabled) {
    private var instance: OnBackInstance?
        get() = ref.element as OnBackInstance?
        set(value) {
            ref.element = value
        }

    private fun start(predictive: Boolean) =
        OnBackInstance(scope, predictive, currentOnBack.value as suspend (Flow<BackEventCompat>) -> Unit, this)

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        super.handleOnBackStarted(backEvent)
        instance?.cancel()
        if (isEnabled) instance = start(true)
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        super.handleOnBackProgressed(backEvent)
        instance?.send(backEvent)
    }

    override fun handleOnBackPressed() {
        instance?.let {
            if (!it.isPredictiveBack) {
                it.cancel()
                instance = null
            }
        }
        if (instance == null) instance = start(false)
        instance?.close()
        instance?.isPredictiveBack = false
    }

    override fun handleOnBackCancelled() {
        super.handleOnBackCancelled()
        instance?.cancel()
        instance?.isPredictiveBack = false
    }
}

/** PredictiveBackHandler's LaunchedEffect(enabled): sets the callback's enabled state and ends a running back when disabled. */
class BackEnabledEffect(private val callback: BackCallback, private val enabled: Boolean, private val ref: ValueRef, continuation: Any?) :
    Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.isEnabled = enabled
        if (!enabled) {
            (ref.element as OnBackInstance?)?.close()
            ref.element = null
        }
    }
}

/** PredictiveBackHandler's DisposableEffect: registers the callback for the lifecycle owner, removes it on dispose. */
class BackRegistrationLambda(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: OnBackPressedCallback,
    private val flags: Int,
) : Action {
    override fun invoke(scope: Any?): Any? {
        dispatcher.addCallback(lifecycleOwner, callback)
        return object : DisposableEffectResult {
            override fun dispose() = callback.remove()
        }
    }
}
