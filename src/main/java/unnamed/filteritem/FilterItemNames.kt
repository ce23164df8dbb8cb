// The names FilterItemContent.java reaches under ComposeWidgets and ProfileEditor that those classes
// lack: FilterItemContent imports these two, which hand on to the app's widgets.
package unnamed.filteritem

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.callComposable
import unnamed.Composer

/** unnamed.ComposeWidgets under FilterItemContent's names: `chip` is ChipButton; `preview` a title's preview frame. */
object ComposeWidgets {
    @JvmStatic
    fun chip(text: String, selected: Boolean, onClick: () -> Any?, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int) =
        unnamed.ComposeWidgets.ChipButton(text, selected, onClick, icon, composer, changed, defaults)

    /** A preview frame for a title (its backdrop or trailer address); the frame only, on the surface colour. */
    @JvmStatic
    fun preview(source: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = callComposable(composer) {
        Box((modifier ?: Modifier).background(AppColors.Surface, RoundedCornerShape(12.dp)))
    }
}

/** The profile screens' info row under FilterItemContent's name: a label and its value ("État" …). */
object ProfileEditor {
    @JvmStatic
    fun infoRow(label: String, value: String, modifier: Modifier, composer: RealComposer, changed: Int) = callComposable(composer) {
        Row(
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(label, color = AppColors.OnSurface)
            Text(value, color = Color(AppColors.secondaryText.toULong()))
        }
    }
}
