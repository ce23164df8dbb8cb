// Hand-on classes for the Kotlin standard library and kotlinx.coroutines names LazyBlockAction, CategorySheetContent and MovieDetailScreen use.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlin.jvm.internal.Intrinsics (checkNotNullParameter as `p`, areEqual as `h`, and under their own names). */
object Intrinsics {
    @JvmStatic
    fun p(value: Any?, name: String) = sE.p(value, name)

    @JvmStatic
    fun h(a: Any?, b: Any?): Boolean = sE.h(a, b)

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) = sE.p(value, name)

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = sE.h(a, b)

    @JvmStatic
    fun throwUninitializedPropertyAccessException(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    /** throwUninitializedPropertyAccessException. */
    @JvmStatic
    fun W(name: String): Nothing = throwUninitializedPropertyAccessException(name)

    /** checkNotNullExpressionValue. */
    @JvmStatic
    fun o(value: Any?, expression: String) = sE.o(value, expression)
}

/** kotlin.jvm.internal.Intrinsics under its readable names. */
object ObjectUtils {
    @JvmStatic
    fun checkParameter(value: Any?, name: String) = sE.p(value, name)

    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = sE.h(a, b)
}

/** kotlinx.coroutines.BuildersKt, launch$default R8-shrunk to (scope, context, start, block, mask). */
object BuildersKt {
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Invocable, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 == 0 && context != null) context else kotlin.coroutines.EmptyCoroutineContext,
            if (defaults and 2 == 0 && start != null) start else CoroutineStart.DEFAULT,
        ) { block.invoke(this) }
}

/** androidx.compose.runtime.State under its obfuscated name, the read side of UP. */
interface Cb0 : State
