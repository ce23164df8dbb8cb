@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the Compose runtime names ProfileEditor uses (some are R8-merged with ui functions).
package unnamed

import androidx.compose.ui.unit.LayoutDirection

import androidx.compose.ui.unit.Density

import androidx.compose.foundation.layout.Arrangement

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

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

/** SnapshotStateKt.mutableStateOf(value, policy). */
object vM {
    @JvmStatic
    fun I(value: Any?, policy: gS): UP = StateBox(androidx.compose.runtime.mutableStateOf(value, policy))
}

/** The R8 outline that closes a replace group, opens the next one and returns its remembered slot. */
object gN {
    /** The outlined string concatenation of a text and an int. */
    @JvmStatic
    fun g(text: String, value: Int): String = text + value

    @JvmStatic
    fun e(composer: Composer, isNode: Boolean, key: Int): Any? = GroupUtils.endAndStartGroup(composer, isNode, key)
}

/** kotlinx.coroutines.CoroutineScope, as the Java code holds it. */
class Tk(val real: CoroutineScope) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = real.coroutineContext
}

/** The runtime's CompositionScopedCoroutineScopeCanceller: the scope of rememberCoroutineScope, cancelled when forgotten. */
class Fj(@JvmField val j: Tk) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = j.cancel()

    override fun onAbandoned() = j.cancel()
}

/** A suspend lambda LaunchedEffect runs (kotlin SuspendLambda of (CoroutineScope)). */
interface cy : Invocable

/** androidx.compose.runtime.CompositionLocal as the Java code holds it; `read` wraps the value it gives. */
open class Ub0(val real: CompositionLocal<*>, val read: (Any?) -> Any?)

/** The effect and composition functions the code reaches under `wF` (runtime EffectsKt, ui ComposedModifierKt). */
object wF {
    /** createCompositionCoroutineScope: the scope of an inlined rememberCoroutineScope. */
    @JvmStatic
    fun D(composer: RealComposer): Tk = Tk(Effects.createScope(composer))

    /** The app's loading placeholder (ComposeSupport's), R8-merged into this class. */
    @JvmStatic
    fun c(modifier: Modifier?, message: String, icon: HC, composer: RealComposer, changed: Int, defaults: Int) =
        ComposeSupport.loadingPlaceholder(modifier, message, icon, composer, changed, defaults)

    /** LaunchedEffect(key, block). */
    @JvmStatic
    fun k(composer: RealComposer, block: cy, key: Any?) = Effects.launchedEffect(composer, block, key)

    /** materializeModifier(composer, modifier). */
    @JvmStatic
    fun J0(composer: RealComposer, modifier: Modifier): DO = DO.of(Effects.materializeModifier(composer, DO.unwrap(modifier)))

    /** The screen's window-insets padding (a composed modifier whose factory is R0). */
    @JvmStatic
    fun B(modifier: Modifier, factory: R0): DO = DO.of(DO.unwrap(modifier).systemBarsPadding())
}

/** The factory lambda of the composed insets-padding modifier (kind, id of an R8-merged lambda class). */
class R0(private val kind: Int, private val id: Int)

/** A merged class: ComposableLambdaKt.rememberComposableLambda, ClipKt.clip and foundation's CanvasKt. */
object rE {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun l(modifier: Modifier, onDraw: Xx, composer: RealComposer, changed: Int) =
        callComposable(composer) {
            androidx.compose.foundation.Canvas(DO.unwrap(modifier), onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }

    /** rememberComposableLambda(key, tracked = true, block): remembered, its block updated on each pass. */
    @JvmStatic
    fun J(key: Int, block: Any, composer: RealComposer): ti = callComposable(composer) {
        remember { ti(key, block, true) }.also { (it.lambda as androidx.compose.runtime.internal.ComposableLambdaImpl).update(WrapperHandingBlock.of(block)) }
    }

    /** Modifier.clip(shape). */
    @JvmStatic
    fun t(modifier: Modifier, shape: Shape): DO = DO.of(DO.unwrap(modifier).clip(shape))
}
