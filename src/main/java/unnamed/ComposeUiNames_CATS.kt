@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
// Hand-on classes for the Compose names CategorySheetContent, FilterItemContent, LazyBlockAction and ProfileMenuContent use.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope as RealLazyListScope

/** androidx.compose.foundation.lazy.LazyItemScope (`$this$item`), as the Java code holds it. */
class LH(val real: LazyItemScope) : LazyItemScope by real

/** androidx.compose.foundation.lazy.grid.LazyGridItemScope (`$this$item` in a grid), as the Java code holds it. */
class rH(val real: LazyGridItemScope) : LazyGridItemScope by real

/** androidx.compose.foundation.layout.FlowRowScope (`$this$FlowRow`), as the Java code holds it. */
class vw(val real: FlowRowScope) : FlowRowScope by real

/** androidx.compose.foundation.layout.ColumnScope (`$this$ModalBottomSheet`), as the Java code holds it. */
class mh(val real: ColumnScope) : ColumnScope by real

/** androidx.compose.ui.Alignment.Companion, fields in their declaration order (l = TopStart ... x = Start). */
object J2 {
    @JvmField val l = BoxAlign(Alignment.TopStart)
    @JvmField val n = BoxAlign(Alignment.TopEnd)
    @JvmField val p = BoxAlign(Alignment.Center)
    @JvmField val r = BoxAlign(Alignment.BottomStart)
    @JvmField val s = BoxAlign(Alignment.BottomCenter)
    @JvmField val u = VerticalAlign(Alignment.Top)
    @JvmField val v = VerticalAlign(Alignment.CenterVertically)
    @JvmField val x = HorizontalAlign(Alignment.Start)
}

/** androidx.compose.ui.node.ComposeUiNode.Companion. */
object fj {
    @JvmField
    val b: Any = ComposeUiNode.Companion
}

/** androidx.compose.runtime.internal.ComposableLambdaImpl under its readable name, (key, block, tracked) order. */
class ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean) : ti(key, block, tracked)

/**
 * androidx.compose.foundation.lazy.LazyListScope as the Java code holds it: the real scope, with
 * `items`/`item` taking a composable lambda the code built, whose items get an LH.
 */
open class LazyListScope(val real: RealLazyListScope) : RealLazyListScope by real {
    /** items(count, key, contentType, itemContent). */
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: ti) =
        real.items(count, (key as ((Any?) -> Any?)?)?.let { k -> { i: Int -> k(i)!! } }, { i -> (contentType as ((Any?) -> Any?)?)?.invoke(i) }) { i ->
            itemContent.lambda.invoke(LH(this), i, currentComposer, 0)
        }

    companion object {
        /** item(key, contentType = null, content), as `item$default`. */
        @JvmStatic
        fun item(scope: LazyListScope, key: Any?, content: ti, defaults: Int) =
            scope.real.item(if (defaults and 1 == 0) key else null) { content.lambda.invoke(LH(this), currentComposer, 0) }
    }
}

/** LazyDslKt: LazyColumn (c) in its compiled form with the default mask, the content getting a LazyListScope, and LazyRow (d). */
object YS {
    @JvmStatic
    fun c(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Xx,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        LazyColumn(
            modifier = if (given(0)) modifier?.let(DO::unwrap) ?: Modifier else Modifier,
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            reverseLayout = given(3) && reverseLayout,
            verticalArrangement = if (given(4) && verticalArrangement != null) (verticalArrangement as? Y7)?.real ?: verticalArrangement else Arrangement.Top,
            userScrollEnabled = if (given(7)) userScrollEnabled else true,
        ) { content.a(LazyListScope(this)) }
    }

    /** LazyRow, compiled order, its `$default` mask lost (see LazyRows). */
    @JvmStatic
    fun d(
        modifier: Modifier?, state: androidx.compose.foundation.lazy.LazyListState?, contentPadding: PaddingValues,
        reverseLayout: Boolean, horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical?,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean, content: Xx,
        composer: RealComposer, changed: Int,
    ) = LazyRows.lazyRow(
        modifier?.let(DO::unwrap), state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
        flingBehavior, userScrollEnabled, LazyContent(content), composer, changed,
    )
}
