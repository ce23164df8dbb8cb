@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// Hand-on classes for the activity and activity-compose names of Navigator's inlined
// rememberLauncherForActivityResult (the notification-permission launcher).
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

/**
 * An R8-merged class: an activity-result contract by index (21: ActivityResultContracts.RequestPermission),
 * and, as a static field, the structural-equality mutation policy.
 */
class IndexedFunction(private val index: Int) {
    val contract: ActivityResultContract<Any?, Any?> = when (index) {
        21 -> ActivityResultContracts.RequestPermission()
        else -> throw IllegalArgumentException("no contract $index")
    } as ActivityResultContract<Any?, Any?>

    // One contract per index, as an unchanged key of the launcher's registration.
    override fun equals(other: Any?) = other is IndexedFunction && other.index == index

    override fun hashCode() = index

    companion object {
        @JvmField
        val structuralEquality: SnapshotMutationPolicy<Any?> = Policy.structural
    }
}

/** The saveable-key factory of rememberLauncherForActivityResult (a random UUID). */
object KeyFactories {
    @JvmField
    val randomKey: () -> Any? = { UUID.randomUUID().toString() }
}

/** androidx.activity.result.ActivityResultRegistryOwner as the code holds it. */
interface RegistryOwner {
    val real: ActivityResultRegistryOwner
}

/** The owner seen as the activity the code casts it to; its registry as a field. */
class RegistryActivity(override val real: ActivityResultRegistryOwner) : RegistryOwner {
    @JvmField
    val activityResultRegistry = ResultRegistry(real.activityResultRegistry)
}

/** androidx.activity.result.ActivityResultRegistry, equal to the real one. */
class ResultRegistry(val real: ActivityResultRegistry) {
    override fun equals(other: Any?) = other is ResultRegistry && other.real == real

    override fun hashCode() = real.hashCode()
}

/**
 * LocalActivityResultRegistryOwner's composition local: the owner provided, else the first context
 * of the chain that is one (LocalActivityResultRegistryOwner.current).
 */
class RegistryOwnerLocal(private val real: CompositionLocal<ActivityResultRegistryOwner?>) {
    fun read(composer: RealComposer): RegistryActivity? {
        var context: Context? = composer.consume(LocalContext)
        var owner = composer.consume(real)
        while (owner == null && context is ContextWrapper) {
            if (context is ActivityResultRegistryOwner) owner = context else context = context.baseContext
        }
        return owner?.let(::RegistryActivity)
    }
}

/** activity-compose's composition locals. */
object ActivityResultLocals {
    private val unusedOwner = object : ActivityResultRegistryOwner {
        override val activityResultRegistry: ActivityResultRegistry get() = throw UnsupportedOperationException()
    }

    /** The local behind LocalActivityResultRegistryOwner (private there; its `provides` names it). */
    @JvmField
    val LocalRegistryOwner = RegistryOwnerLocal(
        (LocalActivityResultRegistryOwner provides unusedOwner).compositionLocal as CompositionLocal<ActivityResultRegistryOwner?>,
    )
}

/** androidx.activity.compose.ActivityResultLauncherHolder: the registered launcher, once the effect ran. */
class LauncherHolder {
    var launcher: ActivityResultLauncher<Any?>? = null

    fun launch(input: Any?) = (launcher ?: throw IllegalStateException("Launcher has not been initialized")).launch(input)

    fun unregister() = (launcher ?: throw IllegalStateException("Launcher has not been initialized")).unregister()
}

/** androidx.activity.compose.ManagedActivityResultLauncher: launches through the holder. */
class ManagedLauncher(private val holder: LauncherHolder) {
    fun launch(input: Any?) = holder.launch(input)
}

/**
 * The DisposableEffect of rememberLauncherForActivityResult: registers the contract under the key
 * in the registry, the result going to the current callback; its result unregisters.
 */
class LauncherRegistration(
    private val holder: LauncherHolder, private val registry: ResultRegistry, private val key: String,
    private val contract: IndexedFunction, private val currentResult: MutableState, private val kind: Int,
) : Action {
    override fun invoke(scope: Any?): Any? {
        holder.launcher = registry.real.register(key, contract.contract) { result ->
            (currentResult.getValue() as (Any?) -> Any?).invoke(result)
        }
        return ClickAction { holder.unregister() }
    }
}

private fun ClickAction(block: () -> Unit): ClickAction = object : ClickAction {
    override fun invoke(): Any? = block()
}

/** androidx.compose.runtime.DisposableEffectImpl: runs the effect when remembered, its result when forgotten. */
class DisposableEffectHandle(private val effect: ValueChangeAction) : RememberObserver {
    private var onDispose: (() -> Any?)? = null

    override fun onRemembered() {
        onDispose = effect.invoke(null) as () -> Any?
    }

    override fun onForgotten() {
        onDispose?.invoke()
        onDispose = null
    }

    override fun onAbandoned() {}
}

/** The permission the prompt asks for (Android 13 and later). */
internal const val NOTIFICATION_PERMISSION = "android.permission.POST_NOTIFICATIONS"
