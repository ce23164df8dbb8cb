@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the obfuscated Compose names the recovered Java code shares across files.
package unnamed

import androidx.compose.ui.Modifier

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

/** kotlin.jvm.functions.Function3, whose `invoke` the Java code calls `f`. */
interface dy : (Any?, Any?, Any?) -> Any? {
    fun f(a: Any?, b: Any?, c: Any?): Any?

    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = f(a, b, c)
}
