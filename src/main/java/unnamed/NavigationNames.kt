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
class ti(key: Int, block: Any, tracked: Boolean) {
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)

    /** invoke(composer, changed), for a lambda of no parameter. */
    fun g(composer: androidx.compose.runtime.Composer, changed: Int): Any? = lambda.invoke(composer, changed)
}

/** The app's navigation controller (androidx.navigation.NavHostController). */
class Host(val controller: NavHostController) : WQ() {
    fun navigate(route: String) = controller.navigate(route)

    /** Goes to the route and drops everything behind it, as after a login or a profile change. */
    fun navigateClearing(route: String) = controller.navigate(route) { popUpTo(0) { inclusive = true } }

    fun back() = controller.popBackStack()
}
