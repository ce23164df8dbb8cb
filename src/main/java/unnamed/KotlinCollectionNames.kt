@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// Hand-on classes for the Kotlin standard library names (collections, comparisons, refs)
// the recovered code uses.
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** kotlin.collections.CollectionsKt (collectionSizeOrDefault, flatten). */
object CollectionUtils {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)

    @JvmStatic
    fun flatten(lists: Iterable<*>): List<Any?> = (lists as Iterable<Iterable<Any?>>).flatten()
}

/** kotlin.collections.MapsKt (mapCapacity, plus). */
object MapUtils {
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)

    @JvmStatic
    fun merge(a: Map<*, *>, b: Map<*, *>): Map<Any?, Any?> = (a as Map<Any?, Any?>) + (b as Map<Any?, Any?>)
}

/** kotlin.collections.CollectionsKt (toSet, sortedWith, plus(Collection, Iterable): an ArrayList). */
object Iterables {
    @JvmStatic
    fun toSet(items: Iterable<*>): Set<Any?> = items.toSet()

    @JvmStatic
    fun sortedWith(items: Iterable<*>, comparator: Comparator<*>): List<Any?> =
        (items as Iterable<Any?>).sortedWith(comparator as Comparator<Any?>)

    @JvmStatic
    fun plus(a: Collection<*>, b: Iterable<*>): ArrayList<Any?> = ArrayList((a as Collection<Any?>) + b)
}

/** kotlin.collections.CollectionsKt.listOf(element). */
object ListUtils {
    @JvmStatic
    fun listOfOne(element: Any?): List<Any?> = kotlin.collections.listOf(element)

    /** arrayListOf(vararg). */
    @JvmStatic
    fun <T> arrayListOf(items: Array<out T>): ArrayList<T> = kotlin.collections.arrayListOf(*items)

    /** listOf(vararg). */
    @JvmStatic
    fun <T> listOf(items: Array<out T>): List<T> = items.toList()
}

/** kotlin.collections.IndexingIterable: what Iterable.withIndex() returns. */
class IndexedList(private val source: () -> Iterator<Any?>) : Iterable<IndexedValue<Any?>> {
    override fun iterator(): Iterator<IndexedValue<Any?>> = source().withIndex()
}

/** The `{ iterator() }` lambda withIndex() gives IndexingIterable. */
class IteratorLambda(private val items: Iterable<*>, private val kind: Int) : () -> Iterator<Any?> {
    override fun invoke(): Iterator<Any?> = items.iterator()
}

/** The iterator of a kotlin.enums.EnumEntries (or any list), from a start index. */
class EntryIterator(items: List<*>, start: Int) : Iterator<Any?> by items.listIterator(start)

/** kotlin.jvm.internal.Ref.IntRef, its `element` read as `count`. */
class IntRef {
    @JvmField
    var count: Int = 0
}

/** kotlin.Pair, with its two fields. */
data class PairValue(@JvmField val first: Any?, @JvmField val second: Any?)

/**
 * kotlin.jvm.internal.FunctionReferenceImpl of a bound one-argument member reference (such as
 * `TitleFilters::isUhd`): calling it calls the named member on the receiver.
 */
class FunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    private val method = owner.methods.first { it.name == name && it.parameterCount == arity }

    override fun invoke(argument: Any?): Any? = method.invoke(boundReceiver, argument)
}

/** kotlin.comparisons.ReversedComparator (Comparator.reversed()). */
class ComparatorWrapper(comparator: Comparator<*>, private val kind: Int) :
    Comparator<Any?> by (comparator as Comparator<Any?>).reversed()

/** The comparator of kotlin.comparisons.compareByDescending(selector). */
class ReverseComparator(selector: (Any?) -> Comparable<*>?, private val kind: Int) :
    Comparator<Any?> by compareByDescending(selector)
