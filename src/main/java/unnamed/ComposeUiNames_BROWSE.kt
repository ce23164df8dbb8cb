// Hand-on classes for the Compose names LazyRowContent uses.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope as RealLazyListScope

/** androidx.compose.foundation.lazy.LazyListScope under LazyRowContent's name: `k1` is items, `j1` item. */
class xI(real: RealLazyListScope) : LazyListScope(real) {
    fun k1(count: Int, key: Any?, contentType: Any?, itemContent: ti) = items(count, key, contentType, itemContent)

    companion object {
        @JvmStatic
        fun j1(scope: xI, key: Any?, content: ti, defaults: Int) = LazyListScope.item(scope, key, content, defaults)
    }
}

/** The items(list) wrapper of a content type under LazyRowContent's name. */
class ItemTypeProvider(kind: Int, list: List<*>) : ContentTypeProvider(kind, list)
