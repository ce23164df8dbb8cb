// Hand-on classes for the Media3 names the recovered code uses.
package unnamed

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** androidx.media3.ui.PlayerView. */
class vY(context: Context) : PlayerView(context)

/** androidx.media3.exoplayer.ExoPlayer. */
interface yu : ExoPlayer
