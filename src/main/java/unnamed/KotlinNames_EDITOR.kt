// Hand-on classes for the Kotlin standard library names ProfileEditor uses.
package unnamed

/** kotlin.collections.CollectionsKt (listOf, lastIndex). */
object Lg {
    @JvmStatic
    fun f0(items: Array<out Any?>): List<Any?> = items.asList()

    @JvmStatic
    fun e0(list: List<*>): Int = list.lastIndex

    /** listOfNotNull(elements). */
    @JvmStatic
    fun g0(items: Array<out Any?>): List<Any> = items.filterNotNull()
}

/** kotlin.collections.CollectionsKt (collectionSizeOrDefault, flatten). */
object Mg {
    @JvmStatic
    fun l0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /** flatten (of an Iterable of Iterables). */
    @JvmStatic
    fun m0(items: Iterable<*>): List<Any?> = items.flatMap { it as Iterable<*> }
}

/** kotlin.collections.CollectionsKt (toSet, toList, joinToString). */
object Kg {
    @JvmStatic
    fun V0(items: Iterable<Any?>): Set<Any?> = items.toSet()

    /** toList. */
    @JvmStatic
    fun v0(items: Iterable<Any?>): List<Any?> = items.toList()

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
