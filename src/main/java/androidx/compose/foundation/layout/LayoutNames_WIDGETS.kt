@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Hand-on for the box scope the recovered code calls as androidx.compose.foundation.layout.b.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import unnamed.DO
import unnamed.cb

/** BoxScopeInstance: `a` is the instance, `a(modifier, alignment)` is Modifier.align. */
class b private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): DO =
        DO.of(with(BoxScopeInstance) { DO.unwrap(modifier).align(if (alignment is unnamed.BoxAlign) alignment.real else alignment) })

    companion object {
        @JvmField
        val a = b()
    }
}
