// The names Navigator.java imports from here, which the classes of those names in the tree lack:
// ComposeWidgets' screen padding and primary button, and the node factory and setters of
// androidx.compose.ui.node.ComposeUiNode (internal). Each hands on to the app's widgets or the tree's hand-ons.
package unnamed.navigator

import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.ClickAction
import unnamed.Composer
import androidx.compose.ui.Modifier
import unnamed.NodeFactory
import unnamed.NodeSetter
import unnamed.NodeSetters
import unnamed.BoxedColor

/** unnamed.ComposeWidgets under Navigator's names: the screens' side padding, and TextIconButton as `primaryButton`. */
object ComposeWidgets {
    @JvmField
    val screenPadding: Float = unnamed.ComposeWidgets.defaultSpacing

    @JvmStatic
    fun primaryButton(
        text: String, onClick: ClickAction, modifier: Modifier?, icon: ImageVector?, selected: Boolean, height: Float, color: BoxedColor?,
        horizontalPadding: Float, composer: Composer, changed: Int, defaults: Int,
    ) = unnamed.ComposeWidgets.TextIconButton(
        text, ClickFunction(onClick), modifier, icon, selected, height, color, horizontalPadding, composer, changed, defaults,
    )
}

/** A click (Function0) as the widgets take it, equal to it, so an unchanged click stays unchanged. */
private class ClickFunction(private val onClick: ClickAction) : () -> Any? {
    override fun invoke(): Any? = onClick.invoke()

    override fun equals(other: Any?) = other is ClickFunction && other.onClick == onClick

    override fun hashCode() = onClick.hashCode()
}

/** androidx.compose.ui.node.ComposeUiNode.Companion under Navigator's names. */
object ComposeUiNode {
    @JvmField
    val Constructor = NodeFactory(NodeSetters.nodeFactory)

    @JvmField
    val SetMeasurePolicy = NodeSetter(NodeSetters.setMeasurePolicy)

    @JvmField
    val SetCompositionLocalMap = NodeSetter(NodeSetters.setLocalMap)

    @JvmField
    val SetCompositeKeyHash = NodeSetter(NodeSetters.setKeyHash)

    @JvmField
    val SetModifier = NodeSetter(NodeSetters.setModifier)
}

