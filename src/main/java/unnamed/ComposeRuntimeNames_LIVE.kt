@file:Suppress("UNCHECKED_CAST")
// Hand-on classes for the Compose runtime names ChannelScreens uses (its own obfuscation map).
package unnamed

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.Modifier

/** androidx.compose.runtime.State, the read side of the recovered code's MutableState. */
interface State {
    fun getValue(): Any?
}

/** androidx.compose.runtime.Composer.Companion.Empty, the empty slot marker. */
object ComposerSlots {
    @JvmField
    val EMPTY: Any = Composers.empty
}

/** SnapshotStateKt.mutableStateOf and RememberSaveableKt.rememberSaveable. */
object StateFactory {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState =
        StateUtils.mutableStateOf(value, (policy as? EqualityPolicy)?.real ?: policy)

    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: ClickAction, composer: RealComposer, changed: Int, defaults: Int): Any? =
        StateUtils.rememberSaveable(inputs, saver, init, composer, changed, defaults)
}

/** The R8 outline that closes a replace group, opens the next one and returns its remembered slot. */
object ComposerSteps {
    @JvmStatic
    fun nextGroup(composer: Composer, isNode: Boolean, key: Int): Any? = GroupUtils.endAndStartGroup(composer, isNode, key)
}

/** A composition local as ChannelScreens holds it; `read` wraps the value it gives. */
class ProvidedLocal(real: CompositionLocal<*>, read: (Any?) -> Any?) : Ub0(real, read)

/**
 * A merged class: EffectsKt.LaunchedEffect, ComposedModifierKt.materializeModifier, and the app's
 * loading placeholder (the guide's wF.c).
 */
object ComposeSupport {
    @JvmStatic
    fun launchedEffect(composer: RealComposer, block: Invocable, key: Any?) = Effects.launchedEffect(composer, block, key)

    @JvmStatic
    fun materialize(composer: RealComposer, modifier: Modifier): Modifier = wF.J0(composer, modifier)

    /** A centred icon over a message while something loads (default mask bit 0: modifier). */
    @JvmStatic
    fun loadingPlaceholder(modifier: Modifier?, message: String, icon: HC, composer: RealComposer, changed: Int, defaults: Int) =
        callComposable(composer) { LiveScreens.LoadingPlaceholder(if (defaults and 1 == 0) modifier else null, message, icon.real) }
}
