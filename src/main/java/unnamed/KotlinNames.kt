// Hand-on classes for the Kotlin standard library names the recovered code uses.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlin.text.StringsKt (startsWith). */
object nc0 {
    @JvmStatic
    fun e0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** replace(oldChar, newChar). */
    @JvmStatic
    fun b0(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}

/** A mutable map the code fills with putAll. */
interface ma0 : MutableMap<Any?, Any?>

/** The hash step of a compiled data class's hashCode, outlined: (hash + value's hash) × multiplier (TmdbItem). */
object Formatting {
    @JvmStatic
    fun mixHash(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}

// Hand-on classes for the kotlinx.coroutines names LazyBlockAction uses.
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

/** kotlin.collections.CollectionsKt (joinToString). */
object Kg {
    /** joinToString$default, R8-shrunk to (items, separator, prefix, postfix, transform, mask). */
    @JvmStatic
    fun E0(items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "")
}

/** kotlin.collections.EmptySet. */
class Zs<E> private constructor() : Set<E> by emptySet() {
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()

    override fun hashCode() = 0

    override fun toString() = "[]"

    companion object {
        @JvmField
        val j = Zs<Any?>()
    }
}

/** kotlin.collections.EmptyMap. */
class Vs<K, V> private constructor() : Map<K, V> by emptyMap() {
    override fun equals(other: Any?) = other is Map<*, *> && other.isEmpty()

    override fun hashCode() = 0

    override fun toString() = "{}"

    companion object {
        @JvmField
        val j = Vs<Any?, Any?>()
    }
}

/** kotlin.collections.EmptyList. */
class Us<E> private constructor() : List<E> by emptyList() {
    override fun equals(other: Any?) = other is List<*> && other.isEmpty()

    override fun hashCode() = 1

    override fun toString() = "[]"

    companion object {
        @JvmField
        val j = Us<Any?>()
    }
}

/** kotlin.Function (the marker interface of every Kotlin lambda), as SaveProfileAction is held. */
interface iy : Function<Any?>

/** kotlinx.coroutines.flow.StateFlow of the stored profiles, as the code reads it (`getValue()`): always the current list. */
class Fb0(private val read: () -> List<ChildProfile>) {
    fun getValue(): List<ChildProfile> = read()
}

// Hand-ons for the Kotlin standard library names AnimalIcons.java and MaterialIcons.java use.
/** kotlin.ranges.RangesKt (until, step, coerceIn). */
object VL {
    @JvmStatic
    fun r(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** coerceAtLeast(value, min). */
    @JvmStatic
    fun o(value: Long, min: Long): Long = value.coerceAtLeast(min)

    @JvmStatic
    fun U(start: Int, end: Int): SD = SD(start until end)

    @JvmStatic
    fun T(progression: SD, step: Int): SD = SD(progression.real step step)
}

/** kotlin.ranges.IntProgression: first `j`, last `k`, step `l`. */
class SD(val real: IntProgression) {
    @JvmField
    val j = real.first

    @JvmField
    val k = real.last

    @JvmField
    val l = real.step
}

/** kotlin.internal.ProgressionUtilKt. */
object FM {
    /** getProgressionLastElement(start, end, step). */
    @JvmStatic
    fun r(start: Int, end: Int, step: Int): Int = IntProgression.fromClosedRange(start, end, step).last
}

/** kotlin.NoWhenBranchMatchedException. */
class Kh(kind: Int) : NoWhenBranchMatchedException()

/** The outlined `throw IllegalStateException(message)`. */
object Errors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlin.collections.EmptyList. */
object EmptyNodeList : List<Any?> by emptyList()

// Hand-on classes for the Kotlin standard library names ChannelScreens uses.
/** kotlin.collections.EmptyList under ChannelScreens' name. */
object NoItems : List<Any?> by EmptyList

/** kotlin.collections.EmptyMap under ChannelScreens' name. */
object NoEntries : Map<Any?, Any?> by emptyMap()

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
object IterableUtils {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = CollectionUtils.sizeOrDefault(items, default)
}
