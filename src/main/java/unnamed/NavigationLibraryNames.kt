// Hand-on names for androidx.navigation(-compose), used by addNavigationItem.
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass

/** NavGraphBuilder.provider. */
val NavGraphBuilder.navigators: NavigatorProvider get() = provider

/** NavigatorProvider.get(KClass), i.e. getNavigator(kClass.java). */
fun <T : Navigator<*>> NavigatorProvider.getNavigator(navigatorClass: KClass<T>): T = getNavigator(navigatorClass.java)

/** NavGraphBuilder's (private) destinations list; only add is used, and it hands on to addDestination. */
val NavGraphBuilder.destinations: MutableCollection<NavDestination>
    get() = object : AbstractMutableCollection<NavDestination>() {
        // Each add goes straight to addDestination and returns true, so the view stores nothing
        // and filters no duplicates.
        override fun add(element: NavDestination): Boolean { addDestination(element); return true }
        // The view has no contents to count or walk, so reading size or iterating throws, and only
        // add (or calls that use nothing but add) works on it.
        override val size: Int get() = throw UnsupportedOperationException("write-only view")
        override fun iterator(): MutableIterator<NavDestination> = throw UnsupportedOperationException("write-only view")
    }

/** androidx.navigation.compose.ComposeNavigatorDestinationBuilder (final), built in build() from the wrapped composable. */
class DestinationBuilder(private val navigator: ComposeNavigator, private val route: String, private val content: ComposableLambda) {
    /**
     * The five transition lambdas start null and stay null unless the caller sets them before
     * build().
     */
    var enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
    var exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
    var popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null
    var popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null
    var sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null

    @Suppress("UNCHECKED_CAST")
    fun build(): ComposeNavigator.Destination {
        // The library builder is created fresh on each build() call, with the wrapped lambda cast
        // unchecked to the route's composable content type.
        val real = ComposeNavigatorDestinationBuilder(navigator, route, content.real as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Each transition set on this builder is copied onto the library builder, so a field left
        // null here stays null there.
        real.enterTransition = enterTransition
        real.exitTransition = exitTransition
        real.popEnterTransition = popEnterTransition
        real.popExitTransition = popExitTransition
        real.sizeTransform = sizeTransform
        // The library's build() runs only after every transition has been copied, so the
        // destination it returns carries them.
        return real.build()
    }
}
