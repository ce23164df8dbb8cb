// Hand-on names for compose ui's Modifier.Node read observation (ObserverModifierNode.observeReads).
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode

/** androidx.compose.ui.Modifier.Node, with its internal ownerScope slot as [observer]. */
abstract class ModifierNode : Modifier.Node() {
    var observer: NodeObserver? = null
}

/** androidx.compose.ui.node.ObserverModifierNode. */
typealias ObserverNode = ObserverModifierNode

/** androidx.compose.ui.node.ObserverNodeOwnerScope (internal): the scope whose observed reads notify [node]. */
class NodeObserver(val node: ObserverNode) {
    val isValidOwnerScope: Boolean get() = (node as Modifier.Node).isAttached
}

/** ObserverNodeOwnerScope.OnObserveReadsChanged: tell a still attached node that its observed reads changed. */
object ObserveLambdas {
    @JvmField val onChanged: (NodeObserver) -> Unit = { scope -> if (scope.isValidOwnerScope) scope.node.onObservedReadsChanged() }
}

/** androidx.compose.ui.node.Owner (internal; AndroidComposeView), whose snapshotObserver wraps a SnapshotStateObserver. */
interface OwnerView {
    fun getSnapshotObserver(): NodeSnapshotObserver
}

/** androidx.compose.ui.node.OwnerSnapshotObserver (internal): observeReads over a SnapshotStateObserver. */
class NodeSnapshotObserver(private val real: SnapshotStateObserver) {
    fun <T : Any> observeReads(target: T, onChanged: (T) -> Unit, block: ClickAction) =
        real.observeReads(target, onChanged) { block() }
}
