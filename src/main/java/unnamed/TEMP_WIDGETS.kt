// TEMPORARY (EDITOR): stand-ins for ComposeWidgets.java and the types its signatures use, with
// exactly what ProfileEditor reaches through CommonComponents, so ProfileEditor compiles while
// ComposeWidgets.java is still excluded. Drop this file when ComposeWidgets.java and its names merge.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** TEMPORARY: androidx.compose.ui.graphics.vector.ImageVector as ComposeWidgets holds it. */
class HC(val real: ImageVector)

/** TEMPORARY: androidx.compose.ui.graphics.Color, boxed. */
class Sg(val value: Long)

/** TEMPORARY: the members of ComposeWidgets.java ProfileEditor reaches. */
object ComposeWidgets {
    @JvmField
    val defaultSpacing: Float = 16f

    @JvmStatic
    fun IconLabelButton(icon: HC, description: String, onClick: Wx, modifier: DO?, background: Long, composer: nj, changed: Int, defaults: Int) =
        callComposable(composer) {
            Icon(icon.real, description, (modifier?.real ?: Modifier).clickable(onClickLabel = description) { onClick.a() }.padding(8.dp),
                tint = Color(background.toULong()))
        }

    @JvmStatic
    fun TextIconButton(
        text: String, onClick: Wx, modifier: DO?, icon: HC?, selected: Boolean, height: Float, color: Sg?, horizontalPadding: Float,
        composer: nj, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        Text(text, (modifier?.real ?: Modifier).clickable { onClick.a() }.padding(12.dp), color = AppColors.OnSurface)
    }

    @JvmStatic
    fun LabelText(text: String, modifier: DO?, composer: nj, changed: Int, defaults: Int) =
        callComposable(composer) { Text(text, modifier?.real ?: Modifier, color = AppColors.Muted) }

    @JvmStatic
    fun ChipButton(text: String, selected: Boolean, onClick: Wx, icon: HC?, composer: nj, changed: Int, defaults: Int) =
        callComposable(composer) {
            Text(
                text,
                Modifier.border(1.dp, if (selected) AppColors.Accent else AppColors.Muted, RoundedCornerShape(50))
                    .clickable { onClick.a() }.padding(horizontal = 12.dp, vertical = 6.dp),
                color = AppColors.OnSurface,
            )
        }
}
