/*
 * Plays one stream full-screen with a Media3 ExoPlayer, driven by a request read from the
 * launching intent, and draws its own Compose controls over a PlayerView. onCreate builds the
 * player and adds an error listener that restarts playback through startPlayback at most once per
 * error family. It also starts a 15 s heartbeat that records watch time and history and closes the
 * screen once the profile's daily allowance is used up. PlayerScreen polls the player every 500 ms
 * into Compose state and writes back through seeks, play/pause, track-selection parameters, system
 * volume and window brightness. The player is released only in onDestroy, after which the
 * player-based steps of startPlayback, saveHistory and saveUsage find no player and skip their
 * work.
 */
package com.jaltatia.mobile.player

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.time.LocalDate
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppColors
import unnamed.AppGraph
import unnamed.Channel
import unnamed.ContentType
import unnamed.HistoryEntry
import unnamed.PlaybackRequest
import unnamed.TrackOption

/**
 * Each instance plays a single request. A new intent recreates the activity instead of swapping
 * the media in place.
 */
@SuppressLint("UnsafeOptInUsageError")
class PlayerActivity : ComponentActivity() {

    /**
     * Set first thing in onCreate from the intent extras and read by nearly every other member, so
     * none of them may run before onCreate.
     */
    lateinit var req: PlaybackRequest
    /**
     * Null until onCreate builds the player and again after onDestroy releases it. Callers outside
     * that window go through ?. or return early.
     */
    var player: ExoPlayer? = null
    /**
     * Allows one automatic restart for network or stream errors per activity instance. It is never
     * reset, not even by the retry button, so a second such error shows the message.
     */
    var retryAttempted = false
    /**
     * Same one-shot rule as retryAttempted, but for the decoder error family. The two flags are
     * independent, so one instance can restart twice in total.
     */
    var fallbackAttempted = false
    /**
     * Compose state, so onPictureInPictureModeChanged recomposes PlayerScreen, which hides every
     * overlay while in picture-in-picture.
     */
    private var inPip by mutableStateOf(false)
    /**
     * When non-null, a dialog is drawn over the video. It is set by the final error branch and by
     * the daily limit, and cleared only by the retry button.
     */
    private var message by mutableStateOf<String?>(null)
    /**
     * Runs the heartbeat and the delayed finish on the main thread, so both may touch the player
     * and Compose state directly. onDestroy removes every pending callback.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Start of the interval not yet added to usage. saveUsage moves it to now on every call,
     * whether or not that interval was counted.
     */
    private var sessionStartMs = System.currentTimeMillis()

    // Saut de ±10 s (jamais en direct), borné entre 0 et la durée connue.
    fun skip(isLive: Boolean, target: ExoPlayer, toast: MutableState<String?>, deltaMs: Long) {
        // Live streams cannot be sought, so no seek happens and no toast appears.
        if (isLive) return
        // An unknown duration (C.TIME_UNSET) leaves only the lower bound. Example: at 4000 ms, −10
        // s gives −6000, which clamps to 0. With a 60000 ms duration at 55000 ms, +10 s gives
        // 65000, which clamps to 60000.
        target.seekTo(
            (target.currentPosition + deltaMs).coerceIn(0L, if (target.duration == C.TIME_UNSET) Long.MAX_VALUE else target.duration),
        )
        // Only the sign of deltaMs picks the text. The PlayerScreen LaunchedEffect on toast clears
        // it 1.2 s later.
        toast.value = if (deltaMs > 0) "+10 s" else "−10 s"
    }
    /**
     * Reschedules itself every 15 s after the first post in onCreate, and runs until onDestroy
     * removes it from the handler.
     */
    private val heartbeat = object : Runnable {
        override fun run() {
            // saveUsage() appelle déjà saveHistory() en interne.
            saveUsage()
            handler.postDelayed(this, 15000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The store must be ready before resumePosition below and before any later heartbeat,
        // panel or history call.
        AppGraph.init(applicationContext)
        val i = intent
        // profileId, titleKey and type are required and throw if missing; streamId defaults to 0
        // and name to an empty string. The remaining extras stay nullable.
        req = PlaybackRequest(
            i.getStringExtra("profileId")!!,
            i.getStringExtra("titleKey")!!,
            ContentType.fromKey(i.getStringExtra("type")!!),
            i.getLongExtra("streamId", 0L),
            i.getStringExtra("ext"),
            i.getStringExtra("name") ?: "",
            i.getStringExtra("subtitle"),
            i.getStringExtra("cover"),
            i.getStringExtra("quality"),
        )

        // Keeps the display awake while this window is shown, with no wake lock to release.
        window.addFlags(WindowManagerFlags.KEEP_SCREEN_ON)
        // Video draws under the system bars. The bars stay hidden, and a swipe brings them back
        // only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Lets HTTP streams follow redirects that switch between http and https, which the default
        // HTTP factory refuses.
        val httpFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        val dataSourceFactory = DefaultDataSource.Factory(this, httpFactory)
        // Décodeurs d'extension activés, avec repli vers un autre décodeur en cas d'échec.
        val renders = DefaultRenderersFactory(this)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        // The data-source factory serves both network and local URIs, and the default extractors
        // pick the container format from the stream.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
        val exoPlayer = ExoPlayer.Builder(this)
            .setRenderersFactory(renders)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        // Stored before the listener and startPlayback run, because startPlayback reads the field
        // rather than the local.
        player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Live restarts at position 0. On-demand content resumes where the error happened.
                val resumeAt = if (req.type == ContentType.LIVE) 0L else exoPlayer.currentPosition
                // Branches are tried in order and each fires once. Example: the first code from
                // RETRY_ERROR_CODES restarts; a second one falls through to the message, because
                // the two sets shown share no code.
                when {
                    error.errorCode in RETRY_ERROR_CODES && !retryAttempted -> {
                        retryAttempted = true
                        startPlayback(resumeAt, true)
                    }
                    // Asks startPlayback again for the same request. Decoder fallback is already
                    // enabled on the renderers factory.
                    error.errorCode in DECODER_ERROR_CODES && !fallbackAttempted -> {
                        fallbackAttempted = true
                        startPlayback(resumeAt, true)
                    }
                    else ->
                        message = "Erreur : ${error.message ?: error.errorCodeName}"
                }
            }
        })

        val r = req
        // Live always starts from 0. Otherwise the stored resume point for this profile and stream
        // is used.
        val startPos = if (r.type == ContentType.LIVE) {
            0L
        } else {
            AppGraph.store.resumePosition(r.profileId, r.streamId)
        }
        // Launches asynchronously and is not awaited, so setContent below runs before the media
        // item is set.
        startPlayback(startPos, false)

        // The first heartbeat comes 15 s after start, so a session shorter than that is counted
        // only by onDestroy.
        handler.postDelayed(heartbeat, 15000)

        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                // PlayerScreen gets the non-null local player, so its lambdas never see the field
                // turn null.
                PlayerScreen(exoPlayer)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new request, which onCreate reads again after
        // recreate.
        setIntent(intent)
        // History for the old title is saved first, while the player still holds its media item
        // and position.
        saveHistory()
        player?.stop()
        recreate()
    }

    /**
     * Makes one option per track in the supported groups of the given C.TRACK_TYPE_* value, in
     * group order. Each option carries a selection action and whether the track is selected in
     * this Tracks snapshot.
     */
    fun buildTrackOptions(tracks: Tracks, p: ExoPlayer, type: Int): List<TrackOption> {
        val out = mutableListOf<TrackOption>()
        // Unsupported groups are skipped, so the result can be empty even when the stream has
        // tracks of this type.
        tracks.groups.filter { it.type == type && it.isSupported }.forEach { group ->
            (0 until group.length).forEach { idx ->
                val f = group.getTrackFormat(idx)
                // Turns an ISO language code into its French display name with a capital first
                // letter, e.g. "en" becomes "Anglais". A track with no language contributes
                // nothing.
                val langFr = f.language?.let { Locale(it).getDisplayLanguage(Locale.FRENCH) }?.replaceFirstChar { it.uppercase() }
                // Channel counts above two are named: 6 gives "5.1", 8 gives "8 canaux", and
                // stereo or mono adds nothing.
                val chans = f.channelCount.takeIf { it > 2 }?.let { if (it == 6) "5.1" else "$it canaux" }
                val baseLabel = listOfNotNull(f.label, langFr, chans).joinToString(" · ")
                // When label, language and channels are all absent, the label is numbered by the
                // track's index inside its group. Two groups can each produce "Piste 1".
                val label = if (baseLabel.isBlank()) "Piste ${idx + 1}" else baseLabel
                // Runs on click. It re-enables the type in case the subtitle "Aucun" option had
                // disabled it, then forces just this track of this group.
                val act: () -> Unit = {
                    p.trackSelectionParameters = p.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(type, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, listOf(idx)))
                        .build()
                }
                out += TrackOption(label, act, group.isTrackSelected(idx))
            }
        }
        return out
    }

    /**
     * Draws the video and every overlay, and holds all UI state in remembered Compose state. The
     * player is read by polling, and the remaining effects time out the controls, toast and level
     * indicator.
     */
    @Composable
    fun PlayerScreen(player: ExoPlayer) {
        // Toggled by single taps and hidden automatically by the countdown effect below.
        var controlsVisible by remember { mutableStateOf(true) }
        var locked by remember { mutableStateOf(false) }
        // Switches the PlayerView between cropping to fill the screen and fitting with black bars.
        var fillScreen by remember { mutableStateOf(false) }
        // Starts true, so the auto-hide countdown can begin before the first poll.
        var isPlaying by remember { mutableStateOf(true) }
        var positionMs by remember { mutableLongStateOf(0L) }
        var durationMs by remember { mutableLongStateOf(0L) }
        // True while the seek bar is dragged, so the polling leaves the dragged position alone.
        var seeking by remember { mutableStateOf(false) }
        // "volume" ou "brightness" pendant un geste vertical.
        var gestureKind by remember { mutableStateOf<String?>(null) }
        // A fraction from 0 to 1 of either the music volume or the window brightness, depending on
        // gestureKind.
        var gestureLevel by remember { mutableFloatStateOf(0f) }
        // Kept as a MutableState object rather than a delegate, so skip can write to it.
        val toast = remember { mutableStateOf<String?>(null) }
        // Percentage text shown in the centre during a vertical drag. It is cleared when the drag
        // ends.
        var gestureHint by remember { mutableStateOf<String?>(null) }
        // Set only by a long rightward drag on a live stream.
        var showChannels by remember { mutableStateOf(false) }
        var showTracks by remember { mutableStateOf(false) }
        // Bumped on every track change, so TrackPanel re-reads player.currentTracks.
        var tracksVersion by remember { mutableIntStateOf(0) }
        // Incrémenté à chaque interaction pour relancer le masquage automatique des contrôles.
        var interactions by remember { mutableIntStateOf(0) }

        val isLive = req.type == ContentType.LIVE
        val audioManager = remember { getSystemService(Context.AUDIO_SERVICE) as AudioManager }

        // Runs for as long as PlayerScreen stays composed. Cancellation lands in finally, which
        // detaches the track listener. C.TIME_UNSET is negative, so an unknown duration polls as 0
        // and hides the seek bar.
        LaunchedEffect(Unit) {
            val listener = object : Player.Listener {
                override fun onTracksChanged(tracks: Tracks) {
                    tracksVersion++
                }
            }
            player.addListener(listener)
            try {
                while (true) {
                    isPlaying = player.isPlaying
                    if (!seeking) positionMs = player.currentPosition
                    durationMs = player.duration.coerceAtLeast(0L)
                    delay(500)
                }
            } finally {
                player.removeListener(listener)
            }
        }
        // Restarts whenever a key changes. Example: a tap shows the controls at t=0 and a seek
        // button at t=2 s bumps interactions, so they hide at t=5 s. Paused playback or an open
        // track panel keeps them up.
        LaunchedEffect(controlsVisible, interactions, isPlaying, showTracks) {
            if (controlsVisible && isPlaying && !showTracks) {
                delay(3000)
                controlsVisible = false
            }
        }
        // A new text restarts the 1.2 s timer, so only the last toast's timer clears it.
        LaunchedEffect(toast.value) {
            if (toast.value != null) {
                delay(1200)
                toast.value = null
            }
        }
        // Each level change during a drag restarts the 1.2 s timer, so the indicator disappears
        // 1.2 s after the finger stops changing it.
        LaunchedEffect(gestureKind, gestureLevel) {
            if (gestureKind != null) {
                delay(1200)
                gestureKind = null
            }
        }

        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // The PlayerView is created once with its built-in controller off. update runs on
            // recomposition and applies fillScreen as ZOOM (crop) or FIT (letterbox).
            AndroidView(
                factory = { context ->
                    PlayerView(context).also { view ->
                        view.player = player
                        view.useController = false
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { view ->
                    view.resizeMode = if (fillScreen) {
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    } else {
                        AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                },
            )
            // In picture-in-picture only the video is drawn, so no gesture or control can be hit
            // in the small window.
            if (!inPip) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .pointerInput(locked) {
                            detectTapGestures(
                                onDoubleTap = { offset ->
                                    if (!locked) {
                                        // The left half of the screen seeks back and the right
                                        // half seeks forward. skip itself ignores live streams.
                                        skip(isLive, player, toast, if (offset.x < size.width / 2f) -10_000L else 10_000L)
                                    }
                                },
                                onTap = {
                                    controlsVisible = !controlsVisible
                                    interactions++
                                },
                            )
                        }
                        .pointerInput(locked, isLive) {
                            // While locked no drag detector is installed, so swipes change
                            // nothing. The block re-runs once locked changes.
                            if (locked) return@pointerInput
                            var dragX = 0f
                            // The drag's kind, kept for the whole drag: the indicator's
                            // gestureKind is cleared 1.2 s after the last change.
                            var dragKind: String? = null
                            detectDragGestures(
                                onDragStart = { offset ->
                                    dragX = 0f
                                    gestureKind = if (offset.x > size.width / 2f) "volume" else "brightness"
                                    dragKind = gestureKind
                                    gestureLevel = if (gestureKind == "volume") {
                                        // Starts from the current volume as a fraction, e.g. 7 of
                                        // 15 gives about 0.47.
                                        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
                                    } else {
                                        // A negative screenBrightness means the window follows the
                                        // system setting, so the drag starts from 0.5.
                                        window.attributes.screenBrightness.takeIf { it >= 0f } ?: 0.5f
                                    }
                                },
                                onDragEnd = {
                                    if (isLive && dragX > size.width / 4f) showChannels = true
                                    gestureHint = null
                                },
                            ) { change, dragAmount ->
                                change.consume()
                                dragX += dragAmount.x
                                // Dragging up gives a negative y and raises the level. A drag of
                                // the full height spans the whole range, e.g. 200 px up on a 2000
                                // px screen adds 0.1.
                                val level = (gestureLevel - dragAmount.y / size.height).coerceIn(0f, 1f)
                                gestureLevel = level
                                // Restores the kind in case the 1.2 s timer cleared it mid-drag,
                                // so the indicator reappears on the correct side.
                                gestureKind = dragKind
                                if (gestureKind == "volume") {
                                    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                    // The fraction is scaled back to volume steps, e.g. 0.5 of 15
                                    // rounds to 8. Flag 0 suppresses the system volume UI.
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (level * max).roundToInt(), 0)
                                } else {
                                    // Assigning the attributes again is what applies the change.
                                    // It affects this window only, not the system brightness.
                                    window.attributes = window.attributes.apply { screenBrightness = level }
                                }
                                gestureHint = "${(level * 100).roundToInt()} %"
                            }
                        },
                )
                gestureHint?.let { hint ->
                    Text(
                        hint,
                        Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.Black.copy(alpha = 0.55f))
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
                if (showChannels) {
                    ChannelPanel(onDismiss = { showChannels = false })
                }
                // The indicator sits on the side the drag started from, matching the control it
                // adjusts.
                gestureKind?.let { kind ->
                    LevelIndicator(
                        if (kind == "volume") Icons.AutoMirrored.Filled.VolumeUp else Icons.Filled.BrightnessMedium,
                        gestureLevel,
                        Modifier
                            .align(if (kind == "volume") Alignment.CenterEnd else Alignment.CenterStart)
                            .padding(horizontal = 28.dp),
                    )
                }
                toast.value?.let { text ->
                    Text(
                        text,
                        Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.Black.copy(alpha = 0.55f))
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
                // When locked, the unlock button is the only control. It follows controlsVisible,
                // so a tap shows it and the countdown hides it.
                if (locked) {
                    AnimatedVisibility(
                        controlsVisible,
                        Modifier.align(Alignment.CenterStart).padding(24.dp),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        RoundIconButton(Icons.Filled.LockOpen, "Déverrouiller", 48.dp, onClick = {
                            locked = false
                            interactions++
                        })
                    }
                } else {
                    AnimatedVisibility(controlsVisible, enter = fadeIn(), exit = fadeOut()) {
                        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f))) {
                            Row(
                                Modifier.align(Alignment.TopStart).fillMaxWidth().padding(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RoundIconButton(Icons.AutoMirrored.Filled.ArrowBack, "Retour", 44.dp, onClick = { finish() })
                                Text(req.name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                                // Opening tracks does not bump interactions, but showTracks is a
                                // key of the countdown, which stops the auto-hide while the panel
                                // is open.
                                RoundIconButton(Icons.Filled.Subtitles, "Pistes", 44.dp, onClick = { showTracks = true })
                                RoundIconButton(Icons.Filled.AspectRatio, "Format", 44.dp, onClick = {
                                    fillScreen = !fillScreen
                                    interactions++
                                })
                                RoundIconButton(Icons.Filled.Lock, "Verrouiller", 44.dp, onClick = {
                                    locked = true
                                    interactions++
                                })
                                RoundIconButton(Icons.Filled.PictureInPicture, "Image dans l'image", 44.dp, onClick = { enterPip() })
                            }
                            Row(
                                Modifier.align(Alignment.Center),
                                horizontalArrangement = Arrangement.spacedBy(32.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Seek buttons and the seek bar appear only for on-demand content.
                                if (!isLive) {
                                    RoundIconButton(Icons.Filled.Replay10, "−10 s", 56.dp, onClick = {
                                        skip(isLive, player, toast, -10_000L)
                                        interactions++
                                    })
                                }
                                // The click reads player.isPlaying rather than the polled state,
                                // so two quick taps within one 500 ms poll still alternate
                                // correctly.
                                RoundIconButton(
                                    if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                                    if (isPlaying) "Pause" else "Lecture",
                                    72.dp,
                                    onClick = {
                                        if (player.isPlaying) player.pause() else player.play()
                                        interactions++
                                    },
                                )
                                if (!isLive) {
                                    RoundIconButton(Icons.Filled.Forward10, "+10 s", 56.dp, onClick = {
                                        skip(isLive, player, toast, 10_000L)
                                        interactions++
                                    })
                                }
                            }
                            // Shown only when the duration is known, because the polled duration
                            // is 0 otherwise.
                            if (!isLive && durationMs > 0L) {
                                Slider(
                                    value = positionMs.toFloat().coerceIn(0f, durationMs.toFloat()),
                                    onValueChange = {
                                        seeking = true
                                        positionMs = it.toLong()
                                        interactions++
                                    },
                                    onValueChangeFinished = {
                                        player.seekTo(positionMs)
                                        seeking = false
                                    },
                                    valueRange = 0f..durationMs.toFloat(),
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth()
                                        .padding(horizontal = 24.dp, vertical = 16.dp),
                                )
                            }
                        }
                    }
                }
                if (showTracks) {
                    TrackPanel(player, tracksVersion, Modifier.align(Alignment.CenterEnd), onDismiss = { showTracks = false })
                }
                // Shown above everything except in picture-in-picture. Retry stops and restarts
                // the stream, and its one-shot flags stay as they were.
                message?.let { text ->
                    Column(
                        Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(16.dp))
                            .background(AppColors.Surface.copy(alpha = 0.95f))
                            .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(text, style = MaterialTheme.typography.titleMedium)
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            PillButton(Icons.Filled.Refresh, "Réessayer", onClick = {
                                message = null
                                startPlayback(if (isLive) 0L else player.currentPosition, true)
                            })
                            PillButton(Icons.Filled.Close, "Fermer", onClick = { finish() })
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists the profile's live channels, loaded once on the IO dispatcher: null shows a loading
     * text and an empty list shows a fallback line. Tapping a channel starts PlayerActivity with
     * only profile, title key, type, stream id and name, so the other request fields are absent
     * there. A tap on the transparent area to the right dismisses the panel.
     */
    @Composable
    fun ChannelPanel(onDismiss: () -> Unit) {
        val store = AppGraph.store
        // The profile may be null and is passed to liveChannels as is.
        val profile = store.findProfile(req.profileId)
        val channels by produceState<List<Channel>?>(initialValue = null) {
            value = withContext(Dispatchers.IO) { store.liveChannels(profile) }
        }
        Row(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .width(340.dp)
                    .fillMaxHeight()
                    .background(AppColors.Panel.copy(alpha = 0.94f))
                    .padding(top = 16.dp),
            ) {
                Text(
                    "Chaînes",
                    Modifier.padding(horizontal = 18.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
                val list = channels
                when {
                    list == null -> Text("Chargement…", Modifier.padding(18.dp), color = AppColors.Muted)
                    list.isNotEmpty() -> {
                        // Ouvre la liste deux lignes au-dessus de la chaîne en cours.
                        val current = list.indexOfFirst { it.titleKey == req.titleKey }
                        // Scrolls to two rows above the current channel. Example: index 10 opens
                        // at 8, index 1 at 0, and a channel not found (−1) at 0.
                        val listState = rememberLazyListState((current.coerceAtLeast(0) - 2).coerceAtLeast(0))
                        LazyColumn(state = listState, contentPadding = PaddingValues(16.dp)) {
                            items(list) { channel ->
                                OptionRow(channel.name, channel.titleKey == req.titleKey, onClick = {
                                    onDismiss()
                                    startActivity(
                                        Intent(this@PlayerActivity, PlayerActivity::class.java)
                                            .putExtra("profileId", req.profileId)
                                            .putExtra("titleKey", channel.titleKey)
                                            .putExtra("type", ContentType.LIVE.key)
                                            .putExtra("streamId", channel.streamId)
                                            .putExtra("name", channel.name),
                                    )
                                })
                            }
                        }
                    }
                    else -> Text("Pas de liste de chaînes ici", Modifier.padding(18.dp), color = AppColors.Muted)
                }
            }
            Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = onDismiss))
        }
    }

    /**
     * A selectable row that is marked with the accent colour and a check icon when selected. It is
     * announced as a radio button for accessibility.
     */
    @Composable
    fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) AppColors.Accent else Color.Transparent)
                .clickable(role = Role.RadioButton, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            if (selected) {
                Icon(Icons.Filled.Check, null, Modifier.size(18.dp), tint = AppColors.OnAccent)
            }
        }
    }

    /**
     * A circular icon button whose icon is half its diameter, e.g. 44 dp gives 22 dp.
     * contentDescription also serves as the click label, and flat drops the dark backdrop.
     */
    @Composable
    fun RoundIconButton(
        icon: ImageVector,
        contentDescription: String,
        size: Dp,
        flat: Boolean = false,
        onClick: () -> Unit,
    ) {
        Box(
            Modifier
                .size(size)
                .clip(CircleShape)
                .background(if (flat) Color.Transparent else Color.Black.copy(alpha = 0.35f))
                .clickable(onClickLabel = contentDescription, role = Role.Button, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription, Modifier.size(size * 0.5f), tint = AppColors.OnSurface)
        }
    }

    /**
     * A vertical bar filled from the bottom by level, clamped to 0..1. Example: 0.3 fills 30% of
     * the track above the icon.
     */
    @Composable
    fun LevelIndicator(icon: ImageVector, level: Float, modifier: Modifier) {
        Column(
            modifier
                .width(44.dp)
                .height(150.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier
                    .width(6.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(3.dp))
                    .background(AppColors.OnSurface.copy(alpha = 0.25f)),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(level.coerceIn(0f, 1f))
                        .background(AppColors.OnSurface),
                )
            }
            Icon(icon, null, Modifier.size(18.dp), tint = AppColors.OnSurface)
        }
    }

    /**
     * A rounded button with an icon and a label, used for the retry and close actions in the
     * message dialog.
     */
    @Composable
    fun PillButton(icon: ImageVector, label: String, onClick: () -> Unit) {
        Row(
            Modifier
                .height(40.dp)
                .clip(CircleShape)
                .background(AppColors.OnSurface.copy(alpha = 0.16f))
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(18.dp), tint = AppColors.OnSurface)
            Text(label, style = MaterialTheme.typography.labelMedium)
        }
    }

    /**
     * Side panel for choosing audio and subtitle tracks. Tracks are re-read only when
     * tracksVersion changes, while the options and the subtitle state are rebuilt on every
     * recomposition. A tap outside the panel dismisses it, and any choice applies at once and
     * closes the panel.
     */
    @Composable
    fun TrackPanel(player: ExoPlayer, tracksVersion: Int, modifier: Modifier, onDismiss: () -> Unit) {
        // Remembered per tracksVersion, so this panel does not itself poll currentTracks.
        val tracks = remember(tracksVersion) { player.currentTracks }
        val audio = buildTrackOptions(tracks, player, C.TRACK_TYPE_AUDIO)
        val subtitles = buildTrackOptions(tracks, player, C.TRACK_TYPE_TEXT)
        // Aucun sous-titre actif : piste texte désactivée, absente ou non sélectionnée.
        val subtitlesOff = C.TRACK_TYPE_TEXT in player.trackSelectionParameters.disabledTrackTypes ||
            subtitles.isEmpty() || subtitles.none { it.selected }

        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(onClick = onDismiss),
        ) {
            Column(
                modifier
                    .fillMaxHeight()
                    .width(320.dp)
                    .background(AppColors.Surface)
                    // Bloque les clics pour qu'ils ne ferment pas le panneau.
                    .clickable(enabled = false, onClick = {})
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text("Audio", style = MaterialTheme.typography.titleMedium)
                // Shown when no supported audio track is listed at all.
                if (audio.isEmpty()) {
                    Text("Une seule piste", color = AppColors.Muted, style = MaterialTheme.typography.bodySmall)
                }
                audio.forEach { option ->
                    OptionRow(option.label, option.selected, onClick = {
                        option.onSelect()
                        onDismiss()
                    })
                }
                Text(
                    "Sous-titres",
                    Modifier.padding(top = 12.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Disables the whole text type and leaves any existing override in place. Choosing
                // a subtitle afterwards re-enables the type through its buildTrackOptions action.
                OptionRow("Aucun", subtitlesOff, onClick = {
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                        .build()
                    onDismiss()
                })
                subtitles.forEach { option ->
                    OptionRow(option.label, option.selected && !subtitlesOff, onClick = {
                        option.onSelect()
                        onDismiss()
                    })
                }
            }
        }
    }

    /**
     * Launched in lifecycleScope, so it is cancelled when the activity is destroyed. The address
     * is resolved on the IO dispatcher and then applied on the main thread, and the returned Job
     * is not awaited by any caller.
     */
    fun startPlayback(positionMs: Long, isRetry: Boolean): Job = lifecycleScope.launch {
        val p = player ?: return@launch
        val url = withContext(Dispatchers.IO) { AppGraph.store.streamUrl(req) }
        // On a retry the player is stopped first to drop the failed state before the new item is
        // set.
        if (isRetry) p.stop()
        // positionMs is the start position of the new item, in milliseconds from its start.
        p.setMediaItem(MediaItem.fromUri(url), positionMs)
        p.prepare()
        // A screen left while the address was looked up stays paused, as onStop leaves it.
        p.playWhenReady = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * Records the current title with its position, duration and time at the head of the profile's
     * history file. Live titles store position 0, and nullable text fields are written as empty
     * strings.
     */
    fun saveHistory() {
        val p = player ?: return
        // Before the stream is set the player reports position 0, which would erase the resume point.
        if (p.currentMediaItem == null) return
        val store = AppGraph.store
        val r = req
        val profileId = r.profileId

        val newEntry = HistoryEntry(
            r.titleKey, r.type, r.streamId, r.ext, r.name,
            r.subtitle, r.cover,
            if (r.type == ContentType.LIVE) 0L else p.currentPosition,
            p.duration.coerceAtLeast(0L),
            System.currentTimeMillis(),
        )
        // Locking the store object serialises this load-modify-write with other writers that lock
        // the same object.
        synchronized(store) {
            // L'entrée la plus récente passe en tête, sans doublon du même titre.
            val history = listOf(newEntry) + store.loadHistory(profileId).filter { it.titleKey != newEntry.titleKey }
            store.writeJsonArray(
                "history_$profileId.json",
                history.take(300).map { e ->
                    JSONObject()
                        .put("titleKey", e.titleKey)
                        .put("type", e.type.key)
                        .put("streamId", e.streamId)
                        .put("ext", e.ext ?: "")
                        .put("name", e.name)
                        .put("subtitle", e.subtitle ?: "")
                        .put("cover", e.cover ?: "")
                        .put("positionMs", e.positionMs)
                        .put("durationMs", e.durationMs)
                        .put("updatedAt", e.updatedAt)
                },
            )
        }
    }

    /**
     * Adds the time since the last call to today's usage only if the player is playing right now,
     * then saves history and enforces the profile's daily limit. Called by the heartbeat every 15
     * s and once from onDestroy.
     */
    fun saveUsage() {
        val now = System.currentTimeMillis()
        player?.takeIf { it.isPlaying }?.let {
            val store = AppGraph.store
            val profileId = req.profileId
            // Integer division drops the remainder, e.g. 14900 ms counts as 14 s. Because
            // sessionStartMs is reset below, that 0.9 s is never counted.
            val watchedSec = (now - sessionStartMs) / 1000
            synchronized(store) {
                val usage = store.readJsonObject("usage.json")
                usage.put(
                    profileId,
                    JSONObject()
                        .put("day", LocalDate.now().toString())
                        .put("sec", store.watchedSecondsToday(profileId) + watchedSec),
                )
                store.writeText("usage.json", usage.toString())
            }
        }
        sessionStartMs = now
        saveHistory()

        // Limite quotidienne du profil atteinte : on coupe la lecture puis on ferme.
        val store = AppGraph.store
        // Without a stored profile, the limit check is skipped.
        val profile = store.findProfile(req.profileId) ?: return
        val remaining = store.remainingToday(profile)
        // A null remaining means no limit applies. Zero or less pauses playback, shows the message
        // and closes after 6 s.
        if (remaining != null && remaining <= 0L) {
            player?.pause()
            message = "C'est fini pour aujourd'hui !\nÀ demain."
            // On laisse le message visible 6 s puis on ferme proprement.
            handler.postDelayed({ finish() }, 6000)
        }
    }

    // PiP déclenché au passage en arrière-plan pendant la lecture.
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture is entered only when the user leaves while playback is running; a
        // paused player leaves normally.
        if (player?.isPlaying == true) {
            enterPip()
        }
    }

    // Mode image-dans-l'image : on suit l'état ici (recompose l'UI PiP), et si on le
    // quitte tandis que l'activité n'est plus au premier plan (swipe pour fermer la
    // fenêtre) on arrête la lecture et on ferme le lecteur.
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Drives the recomposition that hides or restores the overlays.
        inPip = isInPictureInPictureMode
        // Leaving picture-in-picture while not started means the small window was closed, so
        // playback stops and the activity finishes.
        if (!isInPictureInPictureMode && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            player?.pause()
            finish()
        }
    }

    fun enterPip() {
        // Any exception from entering picture-in-picture is dropped, so the button then does
        // nothing.
        runCatching {
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build(),
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // History is saved before pausing, so the resume point is the position at the moment the
        // screen was left.
        saveHistory()
        // On ne rompt la lecture que si on n'est PAS en PiP (l'utilisateur a quitté l'app
        // normalement) ; en PiP on laisse le contrôleur jouer en fenêtre.
        if (!isInPictureInPictureMode) player?.pause()
    }

    override fun onDestroy() {
        // Runs while the player still exists, so a last playing interval and the history are
        // recorded.
        saveUsage()
        // Removes the heartbeat and any pending delayed finish, including one just posted by
        // saveUsage.
        handler.removeCallbacksAndMessages(null)
        // Released before the field is cleared, so no later call reaches a released player through
        // it.
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        // Codes PlaybackException réseau / flux pour lesquels on relance la lecture.
        @JvmField
        val RETRY_ERROR_CODES: Set<Int> = setOf(2004, 2001, 2002, 2005, 1002)

        // Codes PlaybackException de décodage ou de conteneur non pris en charge.
        @JvmField
        val DECODER_ERROR_CODES: Set<Int> = setOf(4001, 4003, 4005, 4004, 3003)
    }
}

/**
 * Holds the window flag constant passed to addFlags in onCreate.
 */
private object WindowManagerFlags {
    // WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    const val KEEP_SCREEN_ON = 128
}
