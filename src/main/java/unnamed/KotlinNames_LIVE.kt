// Hand-on classes for the Kotlin standard library names ChannelScreens uses.
package unnamed

/** kotlin.collections.EmptyList under ChannelScreens' name. */
object NoItems : List<Any?> by EmptyList

/** kotlin.collections.EmptyMap under ChannelScreens' name. */
object NoEntries : Map<Any?, Any?> by emptyMap()

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
object IterableUtils {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = CollectionUtils.sizeOrDefault(items, default)
}
