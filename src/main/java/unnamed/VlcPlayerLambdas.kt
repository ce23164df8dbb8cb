@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// The VLC player's lambdas and tasks (VlcPlayerActivity): its content, playback start, LibVLC
// events, the controls' polling and taps, the transport and track actions, and the restart lambdas
// of its composables.
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.jaltatia.mobile.player.VlcPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

/** The player screen: the video layout the player draws into, with the controls over it. */
class PlayerContent(private val player: MediaPlayer, private val activity: VlcPlayerActivity, private val kind: Int) :
    (RealComposer, Int) -> Any? {
    override fun invoke(composer: RealComposer, changed: Int): Any? = callComposable(composer) {
        MaterialTheme(colorScheme = darkColorScheme()) {
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                AndroidView(
                    factory = { context -> VLCVideoLayout(context).also { player.attachViews(it, null, false, false) } },
                    modifier = Modifier.fillMaxSize(),
                )
                activity.drawControls(0, Composer.of(currentComposer))
            }
        }
    }
}

/**
 * Starts playback: the stream URL from the store (off the main thread), then the media, from the
 * start position (":start-time=", in seconds) when there is one.
 */
class StartPlaybackTask(
    private val activity: VlcPlayerActivity, private val libVlc: LibVLC, private val player: MediaPlayer, continuation: Any?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val req = activity.request
        val url = try {
            withContext(Dispatchers.IO) { AppState.store().streamUrl(req) }
        } catch (e: Exception) {
            activity.statusText.setValue("Erreur : ${e.message}")
            return
        }
        // Left while the URL was resolved: the player is released.
        if (activity.mediaPlayer !== player) return
        val media = Media(libVlc, Uri.parse(url))
        if (activity.startPosition > 0) media.addOption(":start-time=" + activity.startPosition / 1000.0)
        player.media = media
        media.release()
        player.play()
    }
}

/** LibVLC's events: playing or not, started, finished, and the message shown over the video. */
class PlayerEventListener(private val activity: VlcPlayerActivity, private val kind: Int, private val player: MediaPlayer) :
    MediaPlayer.EventListener {
    override fun onEvent(event: MediaPlayer.Event) {
        when (event.type) {
            MediaPlayer.Event.Opening -> if (!activity.started) activity.statusText.setValue("Chargement\u2026")
            MediaPlayer.Event.Playing -> {
                activity.started = true
                activity.playingState.setValue(true)
                activity.statusText.setValue(null)
                activity.handler.removeCallbacks(activity.timeoutRunnable)
            }
            MediaPlayer.Event.Paused, MediaPlayer.Event.Stopped -> activity.playingState.setValue(false)
            MediaPlayer.Event.EndReached -> {
                // Watched to the end: saved as finished when the activity stops.
                activity.finished = true
                activity.playingState.setValue(false)
                activity.finish()
            }
            MediaPlayer.Event.EncounteredError -> {
                activity.playingState.setValue(false)
                activity.handler.removeCallbacks(activity.timeoutRunnable)
                activity.statusText.setValue("Lecture impossible")
                EventLog.log("phone vlc error ${activity.request.kind.label} ${activity.request.itemId}")
            }
        }
    }
}

/** The controls' loop: position and length from the player, and the controls hidden after a while without a touch. */
class PlaybackPollingTask(
    private val activity: VlcPlayerActivity, private val dragging: MutableValue, private val position: LongState,
    private val duration: LongState, private val controlsVisible: MutableValue, private val trackPanel: MutableValue,
    private val lastInteraction: LongState, continuation: Any?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val player = activity.mediaPlayer ?: return
            if (dragging.getValue() != true) {
                position.setLongValue(player.time)
                duration.setLongValue(player.length)
            }
            if (controlsVisible.getValue() == true && trackPanel.getValue() == null && player.isPlaying &&
                System.currentTimeMillis() - lastInteraction.longValue() > HIDE_AFTER_MS
            ) {
                controlsVisible.setValue(false)
            }
            delay(500)
        }
    }

    companion object {
        /** The controls hide this long after the last touch while playing. */
        const val HIDE_AFTER_MS = 5_000L
    }
}

/** A tap on the screen shows or hides the controls. */
class TapGestureBlock(
    private val activity: VlcPlayerActivity, private val lastInteraction: LongState, private val controlsVisible: MutableValue,
    continuation: Any?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = (scope as PointerScope).onTaps {
        controlsVisible.setValue(controlsVisible.getValue() != true)
        lastInteraction.setLongValue(System.currentTimeMillis())
    }
}

/** The activity's actions (kind 7: close the player). */
class ActivityAction(private val activity: VlcPlayerActivity, private val kind: Int) : Action {
    override fun invoke(p: Any?): Any? {
        activity.finish()
        return Unit
    }
}

/** The transport buttons: 0 back 10 s, 1 play or pause, 2 forward 10 s. */
class TransportAction(private val activity: VlcPlayerActivity, private val lastInteraction: LongState, private val kind: Int) : Action {
    override fun invoke(p: Any?): Any? {
        lastInteraction.setLongValue(System.currentTimeMillis())
        when (kind) {
            0 -> activity.seekBy(-10_000L)
            1 -> activity.mediaPlayer?.let { if (it.isPlaying) it.pause() else it.play() }
            else -> activity.seekBy(10_000L)
        }
        return Unit
    }
}

/** "Audio" (0) and "Sous-titres" (1): open the track panel of that kind. */
class OpenTrackPanelAction(private val trackPanel: MutableValue, private val lastInteraction: LongState, private val kind: Int) : Action {
    override fun invoke(p: Any?): Any? {
        lastInteraction.setLongValue(System.currentTimeMillis())
        trackPanel.setValue(if (kind == 0) "audio" else "spu")
        return Unit
    }
}

/** The slider moved: the shown time follows it until it is released. */
class SeekDragLambda(
    private val dragging: MutableValue, private val slider: FloatState, private val lastInteraction: LongState, private val kind: Int,
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        dragging.setValue(true)
        slider.setFloatValue(value as Float)
        lastInteraction.setLongValue(System.currentTimeMillis())
        return Unit
    }
}

/**
 * Two callbacks of one merged class: the slider released (seek to its place in the length) and a
 * track picked in the panel (switch to it, then close the panel).
 */
class CallbackLambda private constructor(
    private val activity: VlcPlayerActivity?, private val slider: FloatState?, private val duration: LongState?,
    private val dragging: MutableValue?, private val panelKind: String?, private val player: MediaPlayer?,
    private val track: MediaPlayer.TrackDescription?, private val onDismiss: Action?,
) : Action {
    constructor(activity: VlcPlayerActivity, slider: FloatState, duration: LongState, dragging: MutableValue, kind: Int) :
        this(activity, slider, duration, dragging, null, null, null, null)

    constructor(panelKind: String, player: MediaPlayer, track: MediaPlayer.TrackDescription, onDismiss: Action) :
        this(null, null, null, null, panelKind, player, track, onDismiss)

    override fun invoke(p: Any?): Any? {
        if (activity != null) {
            activity.mediaPlayer?.setTime((slider!!.floatValue() * duration!!.longValue()).toLong())
            dragging!!.setValue(false)
        } else {
            if (panelKind == "audio") player!!.setAudioTrack(track!!.id) else player!!.setSpuTrack(track!!.id)
            onDismiss!!.invoke(Unit)
        }
        return Unit
    }
}

/** Clears a state (kind 26: the open track panel). */
class ClearStateAction(private val kind: Int, private val state: MutableValue) : Action {
    override fun invoke(p: Any?): Any? {
        state.setValue(null)
        return Unit
    }
}

/** Restart lambdas of drawLabelButton (0) and drawTrackPanel (1, 2). */
class PlayerTextLambda(
    private val activity: VlcPlayerActivity, private val text: String, private val action: Action, private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = updateChangedFlags(changed or 1)
        if (kind == 0) activity.drawLabelButton(text, action, composer as Composer, flags)
        else activity.drawTrackPanel(text, action, composer as Composer, flags)
        return Unit
    }
}

/** Restart lambda of drawControls. */
class ChangedFlagsLambda(private val changed: Int, private val kind: Int, private val activity: VlcPlayerActivity) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        activity.drawControls(updateChangedFlags(changed or 1), composer as Composer)
        return Unit
    }
}

/** Restart lambda of drawCloseButton. */
class IconButtonLambda(
    private val activity: VlcPlayerActivity, private val icon: IconVector, private val onClick: Action, private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        activity.drawCloseButton(icon, onClick, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
