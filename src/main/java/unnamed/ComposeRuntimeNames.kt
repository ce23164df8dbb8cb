// Hand-on classes for the Compose runtime names the recovered code uses.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Intrinsics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState as RealMutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * androidx.compose.runtime.Composer (the compiler's ComposerImpl) under the recovered code's
 * names, with the obfuscated members the Java code calls. One wrapper stands for each real
 * composer; it hands every call on to it.
 */
class Composer private constructor(val real: RealComposer) : ComposerFields(), RealComposer by real {
    init {
        refresh()
    }

    private fun refresh() {
        val fields: ComposerFields = this
        fields.inserting = real.inserting
        fields.compoundKeyHash = real.compoundKeyHash
        fields.O = fields.inserting
        fields.P = fields.compoundKeyHash
    }

    fun canSkip(): Boolean = real.skipping

    // Restated without the internal-API marker, so the recovered code may call them.
    override val compoundKeyHash: Int get() = real.compoundKeyHash

    override fun <T> consume(key: androidx.compose.runtime.CompositionLocal<T>): T = real.consume(key)

    /** The value of a local the Java code holds as a hand-on, wrapped as it reads it. */
    fun consume(local: unnamed.CompositionLocal): Any? = local.read(real.consume(local.real))

    /** Navigator's inlined LocalActivityResultRegistryOwner.current. */
    fun consume(local: RegistryOwnerLocal): Any? = local.read(this)

    /** A composition local VlcPlayerActivity reads through its own wrapper (TypographyLocals). */
    fun consume(local: ProvidableLocal): Any? = local.read(real.consume(local.real))

    /** The composition locals as VlcPlayerActivity holds them. */
    fun currentCompositionLocalMap(): LocalMap = LocalMap(real.currentCompositionLocalMap)

    fun changedBoolean(value: Boolean): Boolean = real.changed(value)

    fun changedInt(value: Int): Boolean = real.changed(value)

    /** ComposerImpl.end(isNode): closes a node or a group. */
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

    override fun startRestartGroup(key: Int): Composer {
        real.startRestartGroup(key)
        refresh()
        return this
    }

    override fun endRestartGroup(): RestartScope? {
        val scope = real.endRestartGroup()
        refresh()
        return scope?.let(::RestartScope)
    }

    override fun startReplaceGroup(key: Int) = real.startReplaceGroup(key).also { refresh() }
    override fun endReplaceGroup() = real.endReplaceGroup().also { refresh() }
    override fun startReplaceableGroup(key: Int) = real.startReplaceableGroup(key).also { refresh() }
    override fun endReplaceableGroup() = real.endReplaceableGroup().also { refresh() }
    override fun startMovableGroup(key: Int, dataKey: Any?) = real.startMovableGroup(key, dataKey).also { refresh() }
    override fun endMovableGroup() = real.endMovableGroup().also { refresh() }
    override fun startReusableGroup(key: Int, dataKey: Any?) = real.startReusableGroup(key, dataKey).also { refresh() }
    override fun endReusableGroup() = real.endReusableGroup().also { refresh() }
    override fun startDefaults() = real.startDefaults().also { refresh() }
    override fun endDefaults() = real.endDefaults().also { refresh() }
    override fun startNode() = real.startNode().also { refresh() }
    override fun startReusableNode() = real.startReusableNode().also { refresh() }
    override fun <T> createNode(factory: () -> T) = real.createNode(factory).also { refresh() }
    override fun useNode() = real.useNode().also { refresh() }
    override fun endNode() = real.endNode().also { refresh() }
    override fun skipToGroupEnd() = real.skipToGroupEnd().also { refresh() }
    override fun skipCurrentGroup() = real.skipCurrentGroup().also { refresh() }
    override fun endToMarker(marker: Int) = real.endToMarker(marker).also { refresh() }
    override fun deactivateToEndGroup(changed: Boolean) = real.deactivateToEndGroup(changed).also { refresh() }
    override fun startProvider(value: androidx.compose.runtime.ProvidedValue<*>) = real.startProvider(value).also { refresh() }
    override fun endProvider() = real.endProvider().also { refresh() }
    override fun startProviders(values: Array<out androidx.compose.runtime.ProvidedValue<*>>) = real.startProviders(values).also { refresh() }
    override fun endProviders() = real.endProviders().also { refresh() }

    // The members under their obfuscated names.
    fun Y(key: Int): Composer = also { startRestartGroup(key) }
    fun u(): RestartScope? = endRestartGroup()
    fun h(value: Any?): Boolean = changedInstance(value)
    fun f(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun d(value: Int): Boolean = changed(value)
    fun c(value: Float): Boolean = changed(value)
    fun e(value: Long): Boolean = changed(value)
    fun D(): Boolean = skipping
    fun R() = skipToGroupEnd()
    fun W(key: Int) = startReplaceGroup(key)
    fun M(): Any? = rememberedValue()
    fun g0(value: Any?) = updateRememberedValue(value)
    fun q(isNode: Boolean) = end(isNode)
    fun t() = end(false)
    fun s() = end(true)
    fun C(): Boolean = inserting
    fun m(): LocalMap = currentCompositionLocalMap()
    fun z(): LocalMap = m()
    fun a0() = startReusableNode()
    fun l(factory: Any) = createNode(factory as () -> Any?)
    fun j0() = useNode()
    fun <T> k(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)
    fun k(local: Ub0): Any? = local.read(consume(local.real))
    fun T() = startDefaults()
    fun B(): Boolean = defaultsInvalid
    fun r() = endDefaults()

    companion object {
        private val wrappers = WeakHashMap<RealComposer, Composer>()

        /** The one wrapper of a real composer (itself when it is one already). */
        @JvmStatic
        fun of(composer: RealComposer): Composer = composer as? Composer
            ?: synchronized(wrappers) { wrappers.getOrPut(composer) { Composer(composer) } }
    }
}

/** androidx.compose.runtime.CompositionLocalMap, as the Java code holds it. */
open class XV(val real: CompositionLocalMap) : CompositionLocalMap by real {
    override fun equals(other: Any?) = real == (if (other is XV) other.real else other)

    override fun hashCode() = real.hashCode()
}

/**
 * androidx.compose.runtime.ScopeUpdateScope (the RecomposeScopeImpl endRestartGroup gives), whose
 * restart lambda, taking (composer, changed), the Java code writes to `d` (or `block`, or `restart`,
 * by the file); the real scope runs it, with the wrapper of the composer that restarts it.
 */
class RestartScope(val real: ScopeUpdateScope) : ScopeUpdate(), ScopeUpdateScope by real {
    @JvmField
    var d: Any? = null

    @JvmField
    var restart: Any? = null

    private fun lambda(): Any? = restart ?: d ?: block

    init {
        real.updateScope { c, changed -> (lambda() as ((Any?, Any?) -> Any?)?)?.invoke(Composer.of(c), changed) }
    }
}

/** androidx.compose.runtime.Composer.Companion (the empty slot marker). */
object Composers {
    @JvmField
    val empty: Any = RealComposer.Empty
}

/** androidx.compose.runtime.SnapshotMutationPolicy factories. */
object Policy {
    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** A real snapshot state, seen through the recovered code's MutableState. */
open class StateBox(val real: RealMutableState<Any?>) : MutableState {
    override fun getValue(): Any? = real.value

    override fun setValue(value: Any?) {
        real.value = value
    }
}

/** mutableStateOf, rememberUpdatedState and rememberSaveable. */
object StateUtils {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState =
        StateBox(androidx.compose.runtime.mutableStateOf(value, policy))

    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: RealComposer): State<Any?> =
        callComposable(composer) { androidx.compose.runtime.rememberUpdatedState(value) }

    /**
     * rememberSaveable with the recovered (inputs, saver, key, init) form. A state the code makes
     * is saved by its value.
     */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: RealComposer, changed: Int, defaults: Int): Any? =
        callComposable(composer) { rememberSaveable<Any>(*inputs, saver = stateBoxSaver, init = { init() as Any }) }
}

/**
 * Runs composable code with the composer the recovered code hands over: a composable lambda is,
 * once compiled, a function of (composer, changed).
 */
fun <R> callComposable(composer: RealComposer, block: @Composable () -> R): R =
    (block as (RealComposer, Int) -> R).invoke(composer, 0)

private val stateBoxSaver = Saver<Any, Any>(
    save = { if (it is StateBox) listOf(it.getValue()) else it },
    restore = { if (it is List<*>) StateUtils.mutableStateOf(it[0], Policy.structural) else it },
)

/** A suspend lambda run by LaunchedEffect (kotlin SuspendLambda of (CoroutineScope)). */
interface Invocable : suspend (CoroutineScope) -> Unit

/** A lambda of one argument (kotlin Function1) the code hands to effects, lists and sheets. */
interface Action : ValueChangeAction

/** A lambda of no argument (kotlin Function0): clicks, factories, callbacks. */
interface ClickAction : () -> Any?

/** androidx.compose.runtime.internal.ComposableLambdaImpl under its readable name. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) {
    val real: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(key, tracked, block)
}

/**
 * The remembered holder of rememberCoroutineScope's scope (the runtime's
 * CompositionScopedCoroutineScopeCanceller): the scope is cancelled when it leaves the composition.
 */
class ScopeHolder(@JvmField val scope: CoroutineScope) : androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}

/** kotlin.NoWhenBranchMatchedException. */
class NoBranchMatched(kind: Int) : RuntimeException()

/** The effect functions and composer helpers of the Compose runtime and ui. */
object Effects {
    @JvmStatic
    fun launchedEffect(composer: RealComposer, block: Invocable, key: Any?) =
        callComposable(composer) { LaunchedEffect(key) { block.invoke(this) } }

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Action, composer: RealComposer) =
        callComposable(composer) {
            DisposableEffect(key) { effect.invoke(this) as androidx.compose.runtime.DisposableEffectResult }
        }

    @JvmStatic
    fun disposableEffectTwoKeys(key1: Any?, key2: Any?, effect: Action, composer: RealComposer) =
        callComposable(composer) {
            DisposableEffect(key1, key2) { effect.invoke(this) as androidx.compose.runtime.DisposableEffectResult }
        }

    @JvmStatic
    fun sideEffect(effect: ClickAction, composer: RealComposer) = callComposable(composer) { SideEffect { effect() } }

    /**
     * createCompositionCoroutineScope: the scope inlined rememberCoroutineScope makes, a child of the
     * composition's apply context. It opens no group, since the code calls it only on the first
     * composition and remembers it itself (in a ScopeHolder).
     */
    @JvmStatic
    fun createScope(composer: RealComposer): CoroutineScope =
        composer.applyCoroutineContext.let { CoroutineScope(it + Job(it[Job])) }

    /** ComposedModifierKt.materialize. */
    @JvmStatic
    fun materializeModifier(composer: RealComposer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object GroupUtils {
    /** Closes the current group, opens a replace group with the key, and returns its remembered slot. */
    @JvmStatic
    fun endAndStartGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}

/** kotlin.jvm.internal.Intrinsics.areEqual and ComposablesKt.rememberCompositionContext. */
object Checks {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** checkNotNullParameter. */
    @JvmStatic
    fun notNullParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic
    fun rememberParentContext(composer: RealComposer) = callComposable(composer) { rememberCompositionContext() }
}

/** kotlin.collections.CollectionsKt (listOf). */
object Lists {
    @JvmStatic
    fun listOf(vararg items: Any?): List<Any?> = items.toList()
}

// Hand-on classes for the Compose runtime names ProfileEditor uses (some are R8-merged with ui functions).
/**
 * A merged class: androidx.compose.runtime.SnapshotMutationPolicy (structuralEqualityPolicy as `z`)
 * and androidx.compose.foundation.layout.Arrangement.Horizontal, as the Java code holds either.
 */
class gS private constructor(private val policy: SnapshotMutationPolicy<Any?>?, val real: Arrangement.Horizontal?) :
    SnapshotMutationPolicy<Any?>, Arrangement.Horizontal {
    constructor(arrangement: Arrangement.Horizontal) : this(null, arrangement)

    override fun equivalent(a: Any?, b: Any?) = policy!!.equivalent(a, b)

    override val spacing get() = real!!.spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(real!!) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun equals(other: Any?) = (policy ?: real) == (if (other is gS) other.policy ?: other.real else other)

    override fun hashCode() = (policy ?: real).hashCode()

    companion object {
        @JvmField
        val z = gS(structuralEqualityPolicy(), null)

        /**
         * The app's player launch (LiveScreens.play), R8-merged into this class: the title for the
         * profile. The guide leaves the three last arguments at their defaults (mask 56); what they
         * stood for is not known, so they are not handed on.
         */
        @JvmStatic
        fun i(context: android.content.Context, profile: FilterState, title: Programme, a: Any?, b: Any?, c: Any?, defaults: Int) =
            LiveScreens.play(context, profile, title)
    }
}

/** The R8 outline that closes a replace group, opens the next one and returns its remembered slot. */
object gN {
    /** The outlined string concatenation of a text and an int. */
    @JvmStatic
    fun g(text: String, value: Int): String = text + value

    @JvmStatic
    fun e(composer: Composer, isNode: Boolean, key: Int): Any? = GroupUtils.endAndStartGroup(composer, isNode, key)
}

/** A suspend lambda LaunchedEffect runs (kotlin SuspendLambda of (CoroutineScope)). */
interface cy : Invocable

/** androidx.compose.runtime.CompositionLocal as the Java code holds it; `read` wraps the value it gives. */
open class Ub0(val real: CompositionLocal<*>, val read: (Any?) -> Any?)

/** The factory lambda of the composed insets-padding modifier (kind, id of an R8-merged lambda class). */
class InsetsPaddingFactory(private val kind: Int, private val id: Int)

/** foundation's CanvasKt.Canvas. */
object Canvases {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun canvas(modifier: Modifier, onDraw: (Any?) -> Any?, composer: RealComposer, changed: Int) =
        callComposable(composer) {
            androidx.compose.foundation.Canvas(ModifierWrapper.unwrap(modifier), onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }
}

// Hand-on classes for the Compose runtime names ChannelScreens uses (its own obfuscation map).
/** androidx.compose.runtime.State, the read side of the recovered code's MutableState. */
interface State {
    fun getValue(): Any?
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
 * A merged class: EffectsKt.LaunchedEffect, ComposedModifierKt.materializeModifier, the screen's
 * window-insets padding, and the app's loading placeholder.
 */
object ComposeSupport {
    @JvmStatic
    fun launchedEffect(composer: RealComposer, block: Invocable, key: Any?) = Effects.launchedEffect(composer, block, key)

    @JvmStatic
    fun materialize(composer: RealComposer, modifier: Modifier): Modifier =
        ModifierWrapper.of(Effects.materializeModifier(composer, ModifierWrapper.unwrap(modifier)))

    /** The screen's window-insets padding (a composed modifier whose factory is an InsetsPaddingFactory). */
    @JvmStatic
    fun systemBarsPadding(modifier: Modifier, factory: InsetsPaddingFactory): ModifierWrapper =
        ModifierWrapper.of(ModifierWrapper.unwrap(modifier).systemBarsPadding())

    /** A centred icon over a message while something loads (default mask bit 0: modifier). */
    @JvmStatic
    fun loadingPlaceholder(modifier: Modifier?, message: String, icon: ImageVector, composer: RealComposer, changed: Int, defaults: Int) =
        callComposable(composer) { LiveScreens.LoadingPlaceholder(if (defaults and 1 == 0) modifier else null, message, icon) }
}
