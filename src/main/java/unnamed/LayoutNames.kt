@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Hand-on classes for the foundation layout names (padding values, row scope) the recovered code uses.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom), in dp. */
class Paddings(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    private val real = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    override fun equals(other: Any?): Boolean = other is Paddings && other.real == real

    override fun hashCode(): Int = real.hashCode()
}

/** androidx.compose.foundation.layout.RowScopeInstance. */
object RowScopeUtils {
    /** Modifier.weight(1f) of a RowScope. */
    @JvmStatic
    fun weightOne(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
