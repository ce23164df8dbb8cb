@file:Suppress("UNCHECKED_CAST")
// Hand-on classes for the navigation-compose names the recovered code uses.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/** androidx.navigation.NavGraphBuilder, as the NavHost builder hands it to the code. */
class TQ(val builder: NavGraphBuilder)

/** androidx.navigation.compose.NavGraphBuilderKt (composable). */
object ZL {
    @JvmStatic
    fun i(builder: TQ, route: String, content: ti) {
        builder.builder.composable(route) { entry -> content.lambda.invoke(this, entry, currentComposer, 0) }
    }
}

/** androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda of a route. */
open class ti(key: Int, block: Any, tracked: Boolean) {
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, WrapperHandingBlock.of(block))

    /** invoke(composer, changed), for a lambda of no parameter. */
    fun g(composer: androidx.compose.runtime.Composer, changed: Int): Any? = lambda.invoke(composer, changed)
}

/** The app's navigation controller (androidx.navigation.NavHostController). */
class Host(val controller: NavHostController) : WQ(), unnamed.live.Navigator {
    fun navigate(route: String) = controller.navigate(route)

    /** Goes to the route and drops everything behind it, as after a login or a profile change. */
    fun navigateClearing(route: String) = controller.navigate(route) { popUpTo(0) { inclusive = true } }

    fun back() = controller.popBackStack()
}

/**
 * The body of a composable lambda, handed the wrapper of whichever composer calls it (the first
 * time and on each restart of the lambda's own scope), so the recovered code's casts hold. One
 * class per arity: Kotlin's function casts check the arity a class shows first.
 */
abstract class WrapperHandingBlock(val block: Any) {
    protected fun w(c: Any?): Any? = if (c is androidx.compose.runtime.Composer) Composer.of(c) else c

    override fun equals(other: Any?) = other is WrapperHandingBlock && other.block == block

    override fun hashCode() = block.hashCode()

    private class Of2(block: Any) : WrapperHandingBlock(block), (Any?, Any?) -> Any? {
        override fun invoke(c: Any?, changed: Any?): Any? = (block as (Any?, Any?) -> Any?)(w(c), changed)
    }

    private class Of3(block: Any) : WrapperHandingBlock(block), (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(p1, w(c), changed)
    }

    private class Of4(block: Any) : WrapperHandingBlock(block), (Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
            (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, w(c), changed)
    }

    private class Of5(block: Any) : WrapperHandingBlock(block), (Any?, Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
            (block as (Any?, Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, w(c), changed)
    }

    companion object {
        fun of(block: Any): Any {
            val arity = when (block) {
                is WrapperHandingBlock, is ComposableLambda -> return block
                is kotlin.jvm.internal.FunctionBase<*> -> block.arity
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                else -> return block
            }
            return when (arity) {
                2 -> Of2(block)
                3 -> Of3(block)
                4 -> Of4(block)
                5 -> Of5(block)
                else -> block
            }
        }
    }
}
