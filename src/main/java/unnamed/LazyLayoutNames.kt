// Hand-on classes for the lazy-layout names (foundation.lazy, foundation.lazy.grid) the recovered code uses.
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** androidx.compose.foundation.lazy.grid.GridCells.Adaptive(minSize). */
class GridColumns(minSize: Float) : GridCells by GridCells.Adaptive(minSize.dp) {
    private val real = GridCells.Adaptive(minSize.dp)

    override fun equals(other: Any?): Boolean = other is GridColumns && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

/**
 * androidx.compose.foundation.lazy.LazyDslKt.LazyRow, in its compiled parameter order. The call
 * lost its `$default` mask (R8 folded the caller's constant in): modifier, state, reverseLayout,
 * verticalAlignment, flingBehavior and userScrollEnabled take their defaults.
 */
object LazyRows {
    @JvmStatic
    fun lazyRow(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Action, composer: RealComposer, changed: Int,
    ) = callComposable(composer) {
        LazyRow(
            modifier ?: Modifier,
            state ?: rememberLazyListState(),
            contentPadding,
            false,
            horizontalArrangement,
            verticalAlignment ?: Alignment.Top,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            true,
        ) { content.invoke(ListBuilderScope(this)) }
    }
}
