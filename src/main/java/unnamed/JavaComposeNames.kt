@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the obfuscated Compose names the recovered Java code shares across files.
package unnamed

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ComposeUiNode

/**
 * A real androidx.compose.ui.Modifier inside a wrapper that the hand-ons return, equal to it, so
 * that recomposition sees an unchanged modifier as unchanged.
 */
open class ModifierWrapper(val real: Modifier) : Modifier by real, UiModifier {
    override fun then(other: Modifier): Modifier = ModifierWrapper(real.then(unwrap(other)))

    override fun equals(other: Any?) = real == (if (other is ModifierWrapper) other.real else other)

    override fun hashCode() = real.hashCode()

    companion object {
        /** The real modifier inside a wrapper, or the modifier itself. */
        @JvmStatic
        fun unwrap(m: Modifier): Modifier = if (m is ModifierWrapper) m.real else m

        @JvmStatic
        fun of(m: Modifier): ModifierWrapper = m as? ModifierWrapper ?: ModifierWrapper(m)
    }
}

/** A node factory (Function0 of ComposeUiNode). */
class Cj(val real: () -> Any?) : () -> Any? by real

/** A node setter (Function2 of ComposeUiNode and a value). */
class s4(val real: (Any?, Any?) -> Unit) : (Any?, Any?) -> Unit by real

/** androidx.compose.ui.node.ComposeUiNode.Companion. */
object ej {
    /** Constructor. */
    @JvmField
    val b = Cj(ComposeUiNode.Constructor)

    @JvmStatic
    fun a(): Cj = b

    /** The setters as fields: SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash. */
    @JvmField
    val d: s4 = d()

    @JvmField
    val e: s4 = e()

    @JvmField
    val f: s4 = c()

    @JvmField
    val g: s4 = b()

    /** SetCompositeKeyHash. */
    @JvmStatic
    fun b(): s4 = s4(NodeSetters.setKeyHash)

    /** SetMeasurePolicy. */
    @JvmStatic
    fun c(): s4 = s4(NodeSetters.setMeasurePolicy)

    /** SetModifier. */
    @JvmStatic
    fun d(): s4 = s4 { node, m -> NodeSetters.setModifier(node, ModifierWrapper.unwrap(m as Modifier)) }

    /** SetResolvedCompositionLocals. */
    @JvmStatic
    fun e(): s4 = s4 { node, map -> NodeSetters.setLocalMap(node, if (map is XV) map.real else map) }
}

/** androidx.compose.runtime.Updater (set) merged with the geometry Offset factory. */
object jM {
    /** Updater.set(composer, value, setter). */
    @JvmStatic
    fun A(composer: RealComposer, setter: (Any?, Any?) -> Unit, value: Any?) =
        Updater<Any?>(composer).set(value) { setter(this, it) }

    /** Offset(x, y), packed. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = Offset(x, y).packedValue
}

/** The outlined Updater.set of a node's compound key hash. */
object k7 {
    @JvmStatic
    fun n(hash: Int, composer: RealComposer, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any?>(value) { setter(this, it) }
    }
}

/** androidx.compose.runtime.MutableState under its obfuscated name. */
interface UP : MutableState, Cb0 {
    override fun getValue(): Any?
}

/** kotlin.jvm.functions.Function3, whose `invoke` the Java code calls `f`. */
interface dy : (Any?, Any?, Any?) -> Any? {
    fun f(a: Any?, b: Any?, c: Any?): Any?

    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = f(a, b, c)
}
