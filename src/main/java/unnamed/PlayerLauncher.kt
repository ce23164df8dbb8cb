// Which player opens a title: the app function the detail and channel screens call.
package unnamed

import android.content.Context
import android.content.Intent
import com.jaltatia.mobile.player.PlayerActivity
import com.jaltatia.mobile.player.VlcPlayerActivity

object PlayerLauncher {
    /** Whether the title's codec (as the server names it: "wmv3", "msmpeg4v2" ...) or else its extension is an old one (CodecFilters). */
    @JvmStatic
    fun needsVlc(request: PlaybackRequest, codec: String?): Boolean =
        (codec ?: request.ext)?.lowercase()?.let { CodecFilters.codecPattern.matches(it) } == true

    /**
     * Opens the request in the VLC player ("Lecteur de secours") when its codec is an old one,
     * else in PlayerActivity, with the extras both read; `startAt` (ms) when given.
     */
    @JvmStatic
    @JvmOverloads
    fun open(context: Context, request: PlaybackRequest, codec: String? = null, startAt: Long = -1L) {
        val player = if (needsVlc(request, codec)) VlcPlayerActivity::class.java else PlayerActivity::class.java
        val intent = Intent(context, player)
            .putExtra("profileId", request.profileId).putExtra("titleKey", request.titleKey)
            .putExtra("type", request.type.key).putExtra("streamId", request.streamId).putExtra("ext", request.ext)
            .putExtra("name", request.name).putExtra("subtitle", request.subtitle).putExtra("cover", request.cover)
            .putExtra("quality", request.quality)
        if (startAt >= 0) intent.putExtra("startAt", startAt)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
