// unnamed.ComposeWidgets with the members other files call on it under other names (chip,
// preview, primaryButton, screenPadding). A caller reaches them, and every member of the
// recovered class, by adding one line: `import unnamed.widgets.ComposeWidgets;`
package unnamed.widgets

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier
import unnamed.Composer
import unnamed.BoxedColor

/** unnamed.ComposeWidgets (its static members are inherited) plus its other member names. */
abstract class ComposeWidgets : unnamed.ComposeWidgets() {
    companion object {
        /** The side padding of a screen: the shared 16 of defaultSpacing. */
        @JvmField
        val screenPadding: Float = unnamed.ComposeWidgets.defaultSpacing

        /** ChipButton. */
        @JvmStatic
        fun chip(text: String, selected: Boolean, onClick: () -> Any?, icon: ImageVector?, composer: RealComposer, changed: Int, defaults: Int) =
            unnamed.ComposeWidgets.ChipButton(text, selected, onClick, icon, Composer.of(composer), changed, defaults)

        /** LabelText. */
        @JvmStatic
        fun preview(text: String, modifier: Modifier?, composer: RealComposer, changed: Int, defaults: Int) =
            unnamed.ComposeWidgets.LabelText(text, modifier, Composer.of(composer), changed, defaults)

        /** TextIconButton. */
        @JvmStatic
        fun primaryButton(
            text: String, onClick: () -> Any?, modifier: Modifier?, icon: ImageVector?, selected: Boolean, height: Float, color: BoxedColor?,
            horizontalPadding: Float, composer: RealComposer, changed: Int, defaults: Int,
        ) = unnamed.ComposeWidgets.TextIconButton(
            text, onClick, modifier, icon, selected, height, color, horizontalPadding,
            Composer.of(composer), changed, defaults,
        )
    }
}
