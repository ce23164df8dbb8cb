/*
 * Runs one full-screen LibVLC playback session with a composed control overlay. onCreate reads the
 * request and start position from the intent, prepares the window, creates the LibVLC instance and
 * player, installs the UI and launches the playback task. onStop saves progress, cancels pending
 * handler work, releases both native objects and finishes the activity. drawControls keeps its own
 * remembered state (control visibility, last interaction time, position, duration, drag flag,
 * slider fraction and open track panel) and hands it to a polling task, a tap handler and the
 * button and slider callbacks, with drawLabelButton, drawCloseButton and drawTrackPanel as the
 * smaller composables it calls. The fields request, mediaPlayer, started and finished are shared
 * by the lifecycle methods and the UI, and saveProgress has to run before the player is released
 * because it returns early once mediaPlayer is null.
 */
package com.jaltatia.mobile.player;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import unnamed.FoundationModifiers;
import unnamed.FillElement;
import unnamed.BoxScopeCalls;
import unnamed.PaddingModifiers;
import unnamed.SizeModifiers;

import java.util.Iterator;
import java.util.List;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import unnamed.Action;
import unnamed.ActivityAction;
import unnamed.AppState;
import unnamed.Arrangements;
import unnamed.ArrayLists;
import unnamed.BaseModifier;
import unnamed.BasicShapes;
import unnamed.BoxAlign;
import unnamed.BoxPolicies;
import unnamed.BoxPolicy;
import unnamed.Builders;
import unnamed.CallbackLambda;
import unnamed.ChangedFlagsLambda;
import unnamed.ClearStateAction;
import unnamed.ColorValue;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComponentActivityBase;
import unnamed.ComposableLambda;
import unnamed.ComposeObject;
import unnamed.ComposeRuntime;
import unnamed.ComposeUtil;
import unnamed.Composer;
import unnamed.ComposerState;
import unnamed.ContentKind;
import unnamed.ContentSetter;
import unnamed.DecorViewHolder;
import unnamed.Effects;
import unnamed.EmptyList;
import unnamed.EqualityPolicy;
import unnamed.EventLog;
import unnamed.FloatState;
import unnamed.IconButtonLambda;
import unnamed.IconVector;
import unnamed.IconViews;
import unnamed.Icons;
import unnamed.InlineSupport;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsControllerLegacy;
import unnamed.LifecycleScopes;
import unnamed.ListUtils;
import unnamed.LocalMap;
import unnamed.LongState;
import unnamed.LongStates;
import unnamed.ModifierMaterializer;
import unnamed.MutableStateImpl;
import unnamed.MutableValue;
import unnamed.NodeFactory;
import unnamed.NodeOps;
import unnamed.NodeSetter;
import unnamed.OpenTrackPanelAction;
import unnamed.Palette;
import unnamed.PlaybackPollingTask;
import unnamed.PlaybackRequest;
import unnamed.PlayerContent;
import unnamed.PlayerEventListener;
import unnamed.PlayerTextLambda;
import unnamed.PointerInputs;
import unnamed.ProgressStore;
import unnamed.ProvidableLocal;
import unnamed.Ranges;
import unnamed.RestartScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.Scrolling;
import unnamed.SeekDragLambda;
import unnamed.Shape;
import unnamed.Shapes;
import unnamed.Shared;
import unnamed.SliderColors;
import unnamed.SliderStyle;
import unnamed.Sliders;
import unnamed.StartPlaybackTask;
import unnamed.SuspendBlock;
import unnamed.TapGestureBlock;
import unnamed.TextAlignValue;
import unnamed.TextStyle;
import unnamed.Texts;
import unnamed.TimeFormat;
import unnamed.TransportAction;
import unnamed.TypeScale;
import unnamed.TypographyLocals;
import unnamed.UiModifier;
import kotlin.Unit;
import unnamed.ValueCallback;
import unnamed.VerticalAlign;
import unnamed.WatchEntry;
import unnamed.Weights;
import unnamed.WindowSupport;

/**
 * Owns one playback session from creation to stop: the LibVLC objects, the request being played,
 * the observable playing and status state read by the UI, and a main-thread handler for the
 * delayed timeout.
 */
public final class VlcPlayerActivity extends ComponentActivityBase {

    /**
     * Static helper that writes a plain long into a LongState; it touches no activity state.
     */
    public static final void setLongState(LongState state, long value) {
        state.setLongValue(value);
    }

    /**
     * Built from the launching intent in onCreate. Its kind decides whether resume, seeking, the
     * skip buttons and the bottom seek bar apply, and LIVE excludes all of them.
     */
    public PlaybackRequest request;
    /**
     * Native LibVLC instance and the player built from it. Both are created in onCreate and
     * released and set to null in onStop, so each method here that reads mediaPlayer after
     * onCreate checks it for null first.
     */
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    /**
     * Wall-clock creation time; here it is read only by onStop, to report how long the screen
     * lived before playback started.
     */
    public final long createdAt = System.currentTimeMillis();
    /**
     * Start offset in milliseconds chosen in onCreate: the intent's startAt when it is
     * non-negative, otherwise the stored resume position, or 0 for LIVE.
     */
    public long startPosition;
    /**
     * Gates saveProgress, so nothing is stored before playback started. While it is still false,
     * onStop logs an abandoned session.
     */
    public boolean started;
    /**
     * When true, saveProgress records the full duration as the position instead of the player's
     * current time.
     */
    public boolean finished;

    /**
     * Observable playing flag; drawControls reads it to choose between the pause and play icon and
     * their description.
     */
    public final MutableStateImpl playingState = ComposeRuntime.mutableStateOf(false, EqualityPolicy.STRUCTURAL);
    /**
     * Observable message, null when there is none; drawControls shows it centered in white
     * titleLarge text only while it is non-null.
     */
    public final MutableStateImpl statusText = ComposeRuntime.mutableStateOf(null, EqualityPolicy.STRUCTURAL);

    /**
     * Handler bound to the main looper, used here for the delayed timeoutRunnable; onStop clears
     * every pending callback and message on it.
     */
    public final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    public long lastUpdate = System.currentTimeMillis();

    /**
     * Posted 15,000 ms after onCreate. Because onStop removes all of the handler's callbacks, it
     * can only run if the activity has not been stopped within those 15 seconds.
     */
    public final TaskRunnable timeoutRunnable = new TaskRunnable(this, 7);

    /**
     * Sets up one playback session, and the order matters. The request must be parsed before
     * startPosition, which reads its kind, sourceKey and itemId. The player must exist before the
     * event listener and the composed content that capture it. The playback task and the timeout
     * come last, once everything they are given has been built.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        InsetsControllerImpl insetsController;
        super.onCreate(bundle);

        Context ctx = getApplicationContext();
        // Initializes the shared AppState with the application context before AppState.store() is
        // read a few lines below.
        AppState.init(ctx);

        request = Builders.requestFromIntent(getIntent());
        // -1 stands for an absent extra, and any value >= 0, including 0, counts as an explicit
        // start. For example, startAt=0 starts from the beginning even when progress is stored,
        // while a missing extra falls back to the stored position for non-LIVE content.
        long startAt = getIntent().getLongExtra("startAt", -1);
        Long seed = startAt >= 0 ? startAt : null;
        // Without an explicit start position, non-live content resumes from the stored progress
        startPosition = (seed != null) ? seed : (request.kind != ContentKind.LIVE ? AppState.store().resumePosition(request.sourceKey, request.itemId) : 0L);

        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowSupport.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        DecorViewHolder decorHolder = new DecorViewHolder(getWindow().getDecorView());
        // Picks the insets controller by platform level: SDK 30 and above get
        // InsetsControllerApi30, older devices InsetsControllerLegacy. Both then receive the same
        // two calls on the same window and decor view holder.
        if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsControllerApi30(window, decorHolder);
        } else {
            insetsController = new InsetsControllerLegacy(window, decorHolder);
        }
        insetsController.hideSystemBars();
        insetsController.setTransientBarsBehavior();

        // VLC command-line options: --http-reconnect asks VLC to reconnect dropped HTTP streams,
        // and --network-caching=2000 sets a 2000 ms network buffer.
        libVlc = new LibVLC(this, ListUtils.arrayListOf(new String[]{"--http-reconnect", "--network-caching=2000"}));
        mediaPlayer = new MediaPlayer(libVlc);

        MediaPlayer mp = mediaPlayer;
        // The listener receives this activity and the player, and it is attached before the
        // content and the playback task are set up.
        mp.setEventListener(new PlayerEventListener(this, 5, mp));

        LibVLC lv = libVlc;
        MediaPlayer mpPlayer = mediaPlayer;
        // The content gets the same player instance and this activity, so the UI and the event
        // listener work on one player.
        PlayerContent content = new PlayerContent(mpPlayer, this, 1);
        ContentSetter.setContent(this, new ComposableLambda(1690377210, content, true));

        // Starts playback on the activity's lifecycle scope. The task is handed the LibVLC and
        // player references captured here rather than the fields, which onStop later sets to null.
        Shared.launch(LifecycleScopes.lifecycleScope(this), null, null, new StartPlaybackTask(this, lv, mpPlayer, null), 3);
        // Arms the 15 s timeout only after playback has been launched; onStop cancels it together
        // with any other pending handler work.
        handler.postDelayed(timeoutRunnable, 15000);
    }

    /**
     * Ends the session every time the activity stops. Progress is saved first, because
     * saveProgress needs the still-live player and the started flag. Then pending handler work is
     * cancelled and both native objects are stopped and released. The fields are set to null so
     * later readers see the player as gone, and finish() closes the activity rather than letting
     * it resume with released objects.
     */
    @Override
    public final void onStop() {
        super.onStop();
        saveProgress();

        // A session stopped before playback started is logged with its kind label, item id and
        // lifetime; stopping 4,200 ms after creation, for example, logs "after 4200 ms".
        if (!started) {
            PlaybackRequest r = request;
            EventLog.INSTANCE.log("phone vlc abandoned " + r.kind.label + " " + r.itemId + " before start, after " + (System.currentTimeMillis() - createdAt) + " ms");
        }

        // Passing null removes every callback and message on this handler, including
        // timeoutRunnable.
        handler.removeCallbacksAndMessages(null);
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // Stops playback and detaches the player's video views before the native player is
            // released.
            player.stop();
            player.detachViews();
            player.release();
        }
        mediaPlayer = null;
        LibVLC vlc = libVlc;
        // LibVLC is released only after the player created from it has been released.
        if (vlc != null) {
            vlc.release();
        }
        libVlc = null;
        finish();
    }

    /**
     * Writes one WatchEntry for the current request to the progress store under its sourceKey. It
     * does nothing once the player is released or if playback never started, so it only has an
     * effect before onStop releases the player. Example: a 3,600,000 ms film stopped at 1,250,000
     * ms saves position 1,250,000, duration 3,600,000 and done=false; with finished=true it would
     * save position 3,600,000 and done=true.
     */
    public final void saveProgress() {
        MediaPlayer player = mediaPlayer;
        if (player == null) return;
        if (!started) return;

        long length = player.getLength();
        // A negative reported length is floored to 0, so the stored duration is never negative.
        long duration = Ranges.atLeast(length, 0L);

        ProgressStore store = AppState.storeRef;
        PlaybackRequest req = request;

        // LIVE content always stores position 0, which matches onCreate starting LIVE content at 0
        // instead of reading a resume position.
        long position = req.kind != ContentKind.LIVE
            ? (finished ? duration : player.getTime())
            : 0L;

        // Timestamp of this save, stored in the entry next to position and duration.
        long timeMs = System.currentTimeMillis();
        boolean done = finished;
        String subtitle = req.subtitle;
        String extra = req.extra;
        String path = req.path;
        long itemId = req.itemId;
        String detail = req.detail;
        String title = req.title;

        // Constructor order is path, kind, itemId, detail, title, subtitle, extra, position,
        // duration, save time, done flag.
        WatchEntry entry = new WatchEntry(path, req.kind, itemId, detail, title, subtitle, extra, position, duration, timeMs, done);
        // The entry is keyed by the request's sourceKey, the same key onCreate passes with the
        // itemId when it reads the resume position back.
        store.save(req.sourceKey, entry);
    }

    /**
     * Moves the playback position by offset milliseconds, where a negative offset goes back. It
     * acts only on non-LIVE, seekable media and does nothing once the player is released. The
     * target is clamped between 0 and 1,000 ms before the end, with that upper bound floored at 0.
     * Examples: at 5,000 ms with offset -10,000, the target -5,000 becomes 0. With length 60,000
     * at 55,000 and +10,000, the target 65,000 becomes 59,000. With length 500, the upper bound is
     * max(-500, 0) = 0.
     */
    public final void seekBy(long offset) {
        MediaPlayer player = mediaPlayer;
        if (player == null) return;
        PlaybackRequest req = request;
        if (req.kind != ContentKind.LIVE && player.isSeekable()) {
            long target = player.getTime() + offset;
            player.setTime(Ranges.clampLong(target, 0L, Ranges.atLeast(player.getLength() - 1000, 0L)));
        }
    }

    /**
     * Composable text pill: white labelLarge text on a 50% black background clipped to a 20%
     * rounded shape, clickable with onClick and padded 14 by 8. When the caller's flags leave the
     * text slot (mask 6) or the action slot (mask 48) empty, that argument is probed, giving 4 or
     * 2 for the text and 32 or 16 for the action. If both come out unchanged (2 + 16 = 18, with
     * bit 1 clear) and the composer is skipping, the whole body is skipped.
     */
    public final void drawLabelButton(String str, Action onClick, Composer composer, int i) {
        composer.startRestartGroup(-1281453387);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = ((TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelLarge;
            long white = ColorValue.WHITE;
            Texts.text(str, PaddingModifiers.padding(FoundationModifiers.clickable(FoundationModifiers.background(Shared.clip(BaseModifier.INSTANCE, Shapes.roundedPercent(20)), ColorValue.withAlpha(ColorValue.BLACK, 0.5F), BasicShapes.RECTANGLE),
                    false, null, null, onClick, 7), 14, 8), white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, i2 & 14 | 384, 0, 65528);
        }
        // Whether the body ran or was skipped, the restart scope gets a block carrying this
        // activity, the same text and action and the caller's original flags i, so a later
        // recomposition can call back in with identical inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayerTextLambda(this, str, onClick, i, 0);
        }
    }

    /**
     * Main player overlay composable. It first remembers seven state holders: controls visible
     * (initially true), last interaction time, open track panel (initially null), position and
     * duration (initially 0), dragging (initially false) and slider fraction (initially 0). Then
     * it lays out a full-screen box with the status message, the control bars while visible, and
     * the track panel when one is open. Only the activity instance is probed as a changing input
     * (4 or 2), and the body is skipped when that probe reports it unchanged and the composer is
     * skipping.
     */
    public final void drawControls(int i, Composer composer) {
        composer.startRestartGroup(-1744814468);
        int i2 = i;
        if ((i & 6) == 0) i2 |= composer.changedInstance(this) ? 4 : 2;
        if ((i2 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(2141120968);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerState.EMPTY;
            EqualityPolicy policy = EqualityPolicy.STRUCTURAL;
            // Each remembered value is created only on the first composition, while its slot still
            // holds the EMPTY marker. Later passes reuse the stored holder, so its state survives
            // recomposition.
            if (remembered == empty) {
                remembered = ComposeRuntime.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableValue controlsVisible = (MutableValue) remembered;
            Object rememberedInteraction = ComposeUtil.nextRemembered(composer, false, 2141122882);
            if (rememberedInteraction == empty) {
                rememberedInteraction = LongStates.mutableLongStateOf(System.currentTimeMillis());
                composer.updateRememberedValue(rememberedInteraction);
            }
            LongState lastInteraction = (LongState) rememberedInteraction;
            Object rememberedPanel = ComposeUtil.nextRemembered(composer, false, 2141125489);
            if (rememberedPanel == empty) {
                rememberedPanel = ComposeRuntime.mutableStateOf(null, policy);
                composer.updateRememberedValue(rememberedPanel);
            }
            MutableValue trackPanel = (MutableValue) rememberedPanel;
            Object rememberedPosition = ComposeUtil.nextRemembered(composer, false, 2141128170);
            if (rememberedPosition == empty) {
                rememberedPosition = LongStates.mutableLongStateOf(0L);
                composer.updateRememberedValue(rememberedPosition);
            }
            LongState position = (LongState) rememberedPosition;
            Object rememberedDuration = ComposeUtil.nextRemembered(composer, false, 2141130026);
            if (rememberedDuration == empty) {
                rememberedDuration = LongStates.mutableLongStateOf(0L);
                composer.updateRememberedValue(rememberedDuration);
            }
            LongState duration = (LongState) rememberedDuration;
            Object rememberedDragging = ComposeUtil.nextRemembered(composer, false, 2141131945);
            if (rememberedDragging == empty) {
                rememberedDragging = ComposeRuntime.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDragging);
            }
            MutableValue dragging = (MutableValue) rememberedDragging;
            Object rememberedSlider = ComposeUtil.nextRemembered(composer, false, 2141133867);
            if (rememberedSlider == empty) {
                rememberedSlider = Builders.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedSlider);
            }
            FloatState sliderValue = (FloatState) rememberedSlider;
            composer.end(false);
            Object unit = Unit.INSTANCE;
            composer.startReplaceGroup(2141136259);
            // The polling task is rebuilt only when the activity instance changes or on first
            // composition, and it receives the same state holders the UI reads.
            boolean pollChanged = composer.changedInstance(this);
            Object rememberedPoll = composer.rememberedValue();
            if (pollChanged || rememberedPoll == empty) {
                rememberedPoll = new PlaybackPollingTask(this, dragging, position, duration, controlsVisible, trackPanel, lastInteraction, null);
                composer.updateRememberedValue(rememberedPoll);
            }
            SuspendBlock pollBlock = (SuspendBlock) rememberedPoll;
            composer.end(false);
            // The effect is keyed on the constant Unit, so its key never changes across
            // recompositions.
            Effects.launchedEffect(composer, pollBlock, unit);

            BaseModifier modifier = BaseModifier.INSTANCE;
            FillElement fill = SizeModifiers.fillMaxSize;
            composer.startReplaceGroup(2141147133);
            boolean tapChanged = composer.changedInstance(this);
            Object rememberedTap = composer.rememberedValue();
            if (tapChanged || rememberedTap == empty) {
                rememberedTap = new TapGestureBlock(this, lastInteraction, controlsVisible, null);
                composer.updateRememberedValue(rememberedTap);
            }
            SuspendBlock tapBlock = (SuspendBlock) rememberedTap;
            composer.end(false);
            // The tap handler is attached to the full-size root, so taps anywhere on the screen
            // reach it together with the interaction timestamp and visibility state.
            UiModifier rootModifier = PointerInputs.pointerInput(fill, unit, tapBlock);

            BoxAlign topStart = AppState.topStart;
            BoxPolicy rootPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            int i3 = composer.compoundKeyHash;
            LocalMap rootLocals = composer.currentCompositionLocalMap();
            UiModifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            NodeFactory factory = NodeOps.constructor;
            // Every layout node in this file is emitted the same way: it is created while the
            // composer is inserting and reused otherwise, then its measure policy, composition
            // locals and materialized modifier are set. The key hash is written only when
            // inserting or when the stored value differs from the current compound key hash, which
            // skips the write on unchanged recompositions.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeRuntime.setNode(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            ComposeRuntime.setNode(composer, setLocals, rootLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i3)) {
                InlineSupport.applyKeyHash(i3, composer, i3, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeRuntime.setNode(composer, setModifier, rootMaterialized);
            BoxScopeCalls boxScope = BoxScopeCalls.INSTANCE;

            // The status text is read from the activity's observable state on each pass and drawn
            // centered with 24 padding, only while it is non-null.
            String text = (String) this.statusText.getValue();
            composer.startReplaceGroup(1796637910);
            BoxAlign center = AppState.center;
            if (text != null) {
                TextStyle statusStyle = ((TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleLarge;
                long white = ColorValue.WHITE;
                Texts.text(text, PaddingModifiers.padding(boxScope.align(modifier, center), 24), white, 0L, null, null, null, 0L,
                        null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, statusStyle, composer, 384, 0, 65016);
            }
            composer.end(false);

            composer.startReplaceGroup(1796648187);
            // Everything up to the end of this branch, including the top bar, the transport
            // buttons and the seek bar, is emitted only while controlsVisible is true.
            if ((Boolean) controlsVisible.getValue()) {
                UiModifier topBar = SizeModifiers.fillMaxWidth(boxScope.align(modifier, topStart), 1.0F);
                ColorValue[] topColors = new ColorValue[2];
                long black = ColorValue.BLACK;
                // The top gradient runs from the first color, 70% black, to transparent; the
                // bottom bar further down uses the same two colors in reverse order.
                long topShade = ColorValue.withAlpha(black, 0.7F);
                topColors[0] = new ColorValue(topShade);
                long transparent = ColorValue.TRANSPARENT;
                topColors[1] = new ColorValue(transparent);
                UiModifier topBackground = FoundationModifiers.background(topBar, ComposeObject.verticalGradient(ListUtils.listOf(topColors)));
                float horizontalPadding = 20;
                UiModifier topPadded = PaddingModifiers.padding(topBackground, horizontalPadding, 14);
                VerticalAlign centerVertically = AppState.centerVertically;
                float spacing = 12;
                RowPolicy topRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
                int i4 = composer.compoundKeyHash;
                LocalMap topLocals = composer.currentCompositionLocalMap();
                UiModifier topMaterialized = ModifierMaterializer.materialize(composer, topPadded);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(composer, setMeasurePolicy, topRowPolicy);
                ComposeRuntime.setNode(composer, setLocals, topLocals);
                if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i4)) {
                    InlineSupport.applyKeyHash(i4, composer, i4, setKeyHash);
                }
                ComposeRuntime.setNode(composer, setModifier, topMaterialized);

                IconVector closeIcon = Icons.CLOSE;
                composer.startReplaceGroup(-596662991);
                boolean closeChanged = composer.changedInstance(this);
                Object rememberedClose = composer.rememberedValue();
                // The close action is rebuilt only when the activity instance changes.
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new ActivityAction(this, 7);
                    composer.updateRememberedValue(rememberedClose);
                }
                Action onClose = (Action) rememberedClose;
                composer.end(false);
                // The activity's change bits are shifted up nine places and masked with 7168; with
                // i2 = 4, for example, (4 << 9) & 7168 = 2048. 54 fills both flag bits of the icon
                // and label slots, so drawCloseButton does not probe them, while onClick's slot
                // (384) stays clear and is probed there.
                drawCloseButton(closeIcon, onClose, composer, (i2 << 9) & 7168 | 54);

                UiModifier titleColumn = Weights.fill();
                ColumnPolicy titlePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, AppState.start, composer, 0);
                int i5 = composer.compoundKeyHash;
                LocalMap titleLocals = composer.currentCompositionLocalMap();
                UiModifier titleMaterialized = ModifierMaterializer.materialize(composer, titleColumn);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(composer, setMeasurePolicy, titlePolicy);
                ComposeRuntime.setNode(composer, setLocals, titleLocals);
                if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i5)) {
                    InlineSupport.applyKeyHash(i5, composer, i5, setKeyHash);
                }
                ComposeRuntime.setNode(composer, setModifier, titleMaterialized);

                PlaybackRequest req = this.request;
                ProvidableLocal typography = TypographyLocals.LOCAL_TYPOGRAPHY;
                TextStyle titleStyle = ((TypeScale) composer.consume(typography)).titleMedium;
                long white = ColorValue.WHITE;
                Texts.text(req.title, null, white, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 384, 3120, 55290);

                String str = req.subtitle;
                // A non-null subtitle is appended after a middle dot, so subtitle "S01E02" gives
                // "Lecteur de secours · S01E02"; a null subtitle leaves just "Lecteur de secours".
                String s1 = str != null ? " \u00b7 " + str : "";
                String caption = "Lecteur de secours" + s1;
                TextStyle captionStyle = ((TypeScale) composer.consume(typography)).bodySmall;
                Texts.text(caption, null, ColorValue.withAlpha(white, 0.7F), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 384, 3120, 55290);

                Object rememberedAudio = ComposeUtil.nextRemembered(composer, true, -596646143);
                if (rememberedAudio == empty) {
                    // The audio and subtitle buttons share the OpenTrackPanelAction type and
                    // differ only in the last argument (0 and 1); both get the panel state and the
                    // interaction timestamp. They depend on no changing input, so each is created
                    // once.
                    rememberedAudio = new OpenTrackPanelAction(trackPanel, lastInteraction, 0);
                    composer.updateRememberedValue(rememberedAudio);
                }
                Action onAudio = (Action) rememberedAudio;
                composer.end(false);
                // labelFlags moves the activity's change bits from slot 0 to slot 2 (shift by 6,
                // mask 896). Adding 54 marks the text and action slots as known, so
                // drawLabelButton probes neither, and 54 & 19 = 18 lets it skip.
                int labelFlags = (i2 << 6) & 896;
                int labelButtonFlags = labelFlags | 54;
                drawLabelButton("Audio", onAudio, composer, labelButtonFlags);

                composer.startReplaceGroup(-596642912);
                Object rememberedSubtitles = composer.rememberedValue();
                if (rememberedSubtitles == empty) {
                    rememberedSubtitles = new OpenTrackPanelAction(trackPanel, lastInteraction, 1);
                    composer.updateRememberedValue(rememberedSubtitles);
                }
                Action onSubtitles = (Action) rememberedSubtitles;
                composer.end(false);
                drawLabelButton("Sous-titres", onSubtitles, composer, labelButtonFlags);

                composer.end(true);

                UiModifier transportModifier = boxScope.align(modifier, center);
                RowPolicy transportPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(36), centerVertically, composer, 54);
                int i6 = composer.compoundKeyHash;
                LocalMap transportLocals = composer.currentCompositionLocalMap();
                UiModifier transportMaterialized = ModifierMaterializer.materialize(composer, transportModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(composer, setMeasurePolicy, transportPolicy);
                ComposeRuntime.setNode(composer, setLocals, transportLocals);
                if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i6)) {
                    InlineSupport.applyKeyHash(i6, composer, i6, setKeyHash);
                }
                ComposeRuntime.setNode(composer, setModifier, transportMaterialized);

                composer.startReplaceGroup(-596634706);
                PlaybackRequest req2 = this.request;
                ContentKind live = ContentKind.LIVE;
                // The skip buttons are emitted only for non-LIVE media. TransportAction codes 0, 1
                // and 2 are the ones wired to back, play/pause and forward, and each is rebuilt
                // when the activity instance changes.
                if (req2.kind != live) {
                    composer.startReplaceGroup(-596633280);
                    boolean backChanged = composer.changedInstance(this);
                    Object rememberedBack = composer.rememberedValue();
                    if (backChanged || rememberedBack == empty) {
                        rememberedBack = new TransportAction(this, lastInteraction, 0);
                        composer.updateRememberedValue(rememberedBack);
                    }
                    Action onBack = (Action) rememberedBack;
                    composer.end(false);
                    // labelFlags | 6 marks only the text slot as known; the action slot is left
                    // clear, so drawLabelButton probes the remembered action itself.
                    drawLabelButton("\u221210 s", onBack, composer, labelFlags | 6);
                }
                composer.end(false);

                // The play/pause control is a 68-size circle with a 50% black fill; it is
                // clickable with onToggle and centers its icon.
                UiModifier playButton = FoundationModifiers.background(Shared.clip(SizeModifiers.size(modifier, 68), Shapes.CIRCLE), ColorValue.withAlpha(black, 0.5F), BasicShapes.RECTANGLE);
                composer.startReplaceGroup(-596626851);
                boolean toggleChanged = composer.changedInstance(this);
                Object rememberedToggle = composer.rememberedValue();
                if (toggleChanged || rememberedToggle == empty) {
                    rememberedToggle = new TransportAction(this, lastInteraction, 1);
                    composer.updateRememberedValue(rememberedToggle);
                }
                Action onToggle = (Action) rememberedToggle;
                composer.end(false);
                UiModifier playClickable = FoundationModifiers.clickable(playButton, false, null, null, onToggle, 7);
                BoxPolicy playPolicy = BoxPolicies.boxMeasurePolicy(center, false);
                int i7 = composer.compoundKeyHash;
                LocalMap playLocals = composer.currentCompositionLocalMap();
                UiModifier playMaterialized = ModifierMaterializer.materialize(composer, playClickable);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeRuntime.setNode(composer, setMeasurePolicy, playPolicy);
                ComposeRuntime.setNode(composer, setLocals, playLocals);
                if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i7)) {
                    InlineSupport.applyKeyHash(i7, composer, i7, setKeyHash);
                }
                ComposeRuntime.setNode(composer, setModifier, playMaterialized);

                // The icon and its description both follow playingState: while playing it shows
                // PAUSE with "Pause", otherwise PLAY with "Lecture".
                IconVector playIcon = ((Boolean) this.playingState.getValue()).booleanValue() ? Icons.PAUSE : Icons.PLAY;
                String playLabel = ((Boolean) this.playingState.getValue()).booleanValue() ? "Pause" : "Lecture";
                UiModifier playIconSize = SizeModifiers.size(modifier, 30);
                IconViews.icon(playIcon, playLabel, playIconSize, white, composer, 3456, 0);

                composer.end(true);

                composer.startReplaceGroup(-596617331);
                PlaybackRequest req3 = this.request;
                if (req3.kind != live) {
                    composer.startReplaceGroup(-596615905);
                    boolean forwardChanged = composer.changedInstance(this);
                    Object rememberedForward = composer.rememberedValue();
                    if (forwardChanged || rememberedForward == empty) {
                        rememberedForward = new TransportAction(this, lastInteraction, 2);
                        composer.updateRememberedValue(rememberedForward);
                    }
                    Action onForward = (Action) rememberedForward;
                    composer.end(false);
                    drawLabelButton("+10 s", onForward, composer, labelFlags | 6);
                }
                composer.end(false);
                composer.end(true);

                PlaybackRequest req4 = this.request;
                // The seek bar requires non-LIVE media and a positive duration. The duration check
                // also means the position/duration ratio below is never computed with a zero
                // divisor.
                if (req4.kind != live && duration.longValue() > 0L) {
                    UiModifier bottomBar = SizeModifiers.fillMaxWidth(boxScope.align(modifier, AppState.bottomCenter), 1.0F);
                    ColorValue[] bottomColors = new ColorValue[2];
                    bottomColors[0] = new ColorValue(transparent);
                    long bottomShade = ColorValue.withAlpha(black, 0.7F);
                    bottomColors[1] = new ColorValue(bottomShade);
                    UiModifier bottomPadded = PaddingModifiers.padding(FoundationModifiers.background(bottomBar, ComposeObject.verticalGradient(ListUtils.listOf(bottomColors))), horizontalPadding, 10);
                    RowPolicy bottomPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
                    int i8 = composer.compoundKeyHash;
                    LocalMap bottomLocals = composer.currentCompositionLocalMap();
                    UiModifier bottomMaterialized = ModifierMaterializer.materialize(composer, bottomPadded);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.setNode(composer, setMeasurePolicy, bottomPolicy);
                    ComposeRuntime.setNode(composer, setLocals, bottomLocals);
                    if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i8)) {
                        InlineSupport.applyKeyHash(i8, composer, i8, setKeyHash);
                    }
                    ComposeRuntime.setNode(composer, setModifier, bottomMaterialized);

                    // While dragging, the shown time follows the slider instead of the player
                    long shownMs = ((Boolean) dragging.getValue()).booleanValue()
                            ? (long) (sliderValue.floatValue() * duration.longValue())
                            : position.longValue();
                    // Times are formatted from whole seconds, and integer division drops the
                    // remainder, so 65,999 ms is shown as 65 seconds.
                    long millisPerSecond = 1000;
                    Texts.text(TimeFormat.formatSeconds(shownMs / millisPerSecond), null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((TypeScale) composer.consume(typography)).labelMedium, composer, 384, 0, 65530);

                    // While dragging, the slider shows the raw drag fraction. Otherwise it shows
                    // position/duration clamped to 0..1, so 300,000 of 1,200,000 ms gives 0.25 and
                    // a position past the end gives 1.0.
                    float progress = ((Boolean) dragging.getValue()).booleanValue()
                        ? sliderValue.floatValue()
                        : Ranges.clampFloat((float) position.longValue() / duration.longValue(), 0.0F, 1.0F);

                    UiModifier sliderModifier = Weights.fill();
                    SliderStyle sliderStyle = SliderStyle.INSTANCE;
                    long accent = Palette.accent;
                    // The slider colors are built from the accent color, passed twice, and 30%
                    // white.
                    SliderColors sliderColors = SliderStyle.colors(accent, accent, ColorValue.withAlpha(white, 0.3F), composer);

                    composer.startReplaceGroup(-596587536);
                    Object rememberedChange = composer.rememberedValue();
                    if (rememberedChange == empty) {
                        // The change callback depends on no changing input and is remembered once;
                        // it receives the drag flag, the slider fraction and the interaction
                        // timestamp.
                        rememberedChange = new SeekDragLambda(dragging, sliderValue, lastInteraction, 11);
                        composer.updateRememberedValue(rememberedChange);
                    }
                    ValueCallback onValueChange = (ValueCallback) rememberedChange;
                    composer.end(false);

                    composer.startReplaceGroup(-596583549);
                    boolean finishChanged = composer.changedInstance(this);
                    Object rememberedFinish = composer.rememberedValue();
                    if (finishChanged || rememberedFinish == empty) {
                        // The finish callback is rebuilt when the activity instance changes and
                        // receives the slider fraction, the duration and the drag flag.
                        CallbackLambda seekDone = new CallbackLambda(this, sliderValue, duration, dragging, 7);
                        composer.updateRememberedValue(seekDone);
                        rememberedFinish = seekDone;
                    }
                    Action onValueChangeFinished = (Action) rememberedFinish;
                    composer.end(false);
                    Sliders.slider(progress, onValueChange, sliderModifier, false, null, 0, onValueChangeFinished, sliderColors, null, composer, 48, 312);

                    Texts.text(TimeFormat.formatSeconds(duration.longValue() / millisPerSecond), null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((TypeScale) composer.consume(typography)).labelMedium, composer, 384, 0, 65530);
                    composer.end(true);
                }
            }
            composer.end(false);
            // A non-null trackPanel value opens the track panel with that string as its kind; the
            // panel is emitted after all other children of the root box.
            String panelKind = (String) trackPanel.getValue();
            composer.startReplaceGroup(1796754713);
            if (panelKind != null) {
                composer.startReplaceGroup(-596567562);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // The dismiss action is bound to the same trackPanel state and created once.
                    rememberedDismiss = new ClearStateAction(26, trackPanel);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Action onDismiss = (Action) rememberedDismiss;
                composer.end(false);
                // The activity's change bits move into slot 2 (shift by 6, mask 896). 48 marks
                // onDismiss as known, while the kind string's slot stays clear and is probed in
                // drawTrackPanel.
                drawTrackPanel(panelKind, onDismiss, composer, (i2 << 6) & 896 | 48);
            }
            composer.end(false);
            composer.end(true);
        }
        // As in the smaller composables, the restart scope gets a block carrying the original
        // flags i and this activity.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangedFlagsLambda(i, 2, this);
        }
    }

    /**
     * Composable 42-size circular clickable box with a centered 22-size white icon described as
     * "Fermer". It probes the icon (4/2), the constant label (32/16) and onClick (256/128) only
     * when the caller's flags leave that slot empty. It skips when all three are unchanged: 2 + 16
     * + 128 = 146 under the 147 mask, with bit 1 clear.
     */
    public final void drawCloseButton(IconVector icon, Action onClick, Composer composer, int i) {
        composer.startRestartGroup(-807043827);
        int i2 = i;
        if ((i & 6) == 0) i2 |= composer.changed(icon) ? 4 : 2;
        if ((i & 48) == 0) {
            i2 |= composer.changed("Fermer") ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BaseModifier modifier = BaseModifier.INSTANCE;
            UiModifier button = FoundationModifiers.clickable(Shared.clip(SizeModifiers.size(modifier, 42), Shapes.CIRCLE), false, null, null, onClick, 7);
            BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AppState.center, false);
            int i3 = composer.compoundKeyHash;
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, button);
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNode(composer, NodeOps.setMeasurePolicy, boxPolicy);
            ComposeRuntime.setNode(composer, NodeOps.setLocals, locals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i3)) {
                InlineSupport.applyKeyHash(i3, composer, i3, setKeyHash);
            }
            ComposeRuntime.setNode(composer, NodeOps.setModifier, materialized);
            long white = ColorValue.WHITE;
            // The icon's and the label's change bits (i2 & 14 and i2 & 112) are forwarded to the
            // icon call together with fixed flags.
            IconViews.icon(icon, "Fermer", SizeModifiers.size(modifier, 22), white, composer, (i2 & 14) | 3456 | (i2 & 112), 0);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries this activity, the icon, the action and the caller's
            // original flags.
            scope.block = new IconButtonLambda(this, icon, onClick, i, 5);
        }
    }

    /**
     * Composable track chooser. A kind of "audio" lists the player's audio tracks, and any other
     * value lists its subtitle (SPU) tracks. A full-screen 60% black scrim calls onDismiss when
     * tapped, and the list sits in a rounded, scrollable surface panel aligned to the center end.
     * It skips when the kind, onDismiss and activity are all unchanged (2 + 16 + 128 = 146).
     */
    public final void drawTrackPanel(String str, Action onDismiss, Composer composer, int i) {
        composer.startRestartGroup(1401316294);
        int i2 = i;
        if ((i & 6) == 0) i2 |= composer.changed(str) ? 4 : 2;
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            // If the player is already released, the method closes its restart group itself and
            // returns before emitting anything. It still leaves a restart block with the same
            // arguments so the panel can be composed again later.
            if (mediaPlayer == null) {
                RestartScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.block = new PlayerTextLambda(this, str, onDismiss, i, 1);
                }
                return;
            }

            MediaPlayer mp = mediaPlayer;
            MediaPlayer.TrackDescription[] tracks = str.equals("audio")
                    ? mp.getAudioTracks()
                    : mp.getSpuTracks();
            // A null track array from the player becomes an empty list, so the loop below runs
            // zero times and "Aucune piste" is shown instead.
            List descs = tracks != null ? ArrayLists.toList(tracks) : null;
            if (descs == null) {
                descs = EmptyList.INSTANCE;
            }
            // The active id comes from the same kind of track as the list, and a row is marked
            // only when its id equals this value.
            int active = str.equals("audio")
                    ? mediaPlayer.getAudioTrack()
                    : mediaPlayer.getSpuTrack();

            BaseModifier modifier = BaseModifier.INSTANCE;
            FillElement fill = SizeModifiers.fillMaxSize;
            long scrim = ColorValue.withAlpha(ColorValue.BLACK, 0.6F);
            Shape rectangle = BasicShapes.RECTANGLE;
            // Tapping anywhere on the scrim calls onDismiss.
            UiModifier overlay = FoundationModifiers.clickable(FoundationModifiers.background(fill, scrim, rectangle), false, null, null, onDismiss, 7);
            BoxPolicy overlayPolicy = BoxPolicies.boxMeasurePolicy(AppState.centerEnd, false);
            int i3 = composer.compoundKeyHash;
            LocalMap overlayLocals = composer.currentCompositionLocalMap();
            UiModifier overlayMaterialized = ModifierMaterializer.materialize(composer, overlay);
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeRuntime.setNode(composer, setMeasurePolicy, overlayPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            ComposeRuntime.setNode(composer, setLocals, overlayLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i3)) {
                InlineSupport.applyKeyHash(i3, composer, i3, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeRuntime.setNode(composer, setModifier, overlayMaterialized);

            // The panel has a fixed width of 300. It is clipped to a rounded shape of 14, filled
            // with the surface color, made vertically scrollable and padded by 14 inside, in that
            // order.
            UiModifier panelSize = PaddingModifiers.padding(SizeModifiers.width(modifier, 300), 0.0F, 0.0F, 24, 0.0F, 11);
            float panelPadding = 14;
            UiModifier panel = PaddingModifiers.padding(Scrolling.verticalScroll(FoundationModifiers.background(Shared.clip(panelSize, Shapes.roundedDp(panelPadding)), Palette.surface, rectangle),
                    Scrolling.rememberScrollState(composer)), panelPadding);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(4), AppState.start, composer, 6);
            int i4 = composer.compoundKeyHash;
            LocalMap panelLocals = composer.currentCompositionLocalMap();
            UiModifier panelMaterialized = ModifierMaterializer.materialize(composer, panel);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNode(composer, setMeasurePolicy, columnPolicy);
            ComposeRuntime.setNode(composer, setLocals, panelLocals);
            if (composer.inserting || !Shared.areEqual(composer.rememberedValue(), i4)) {
                InlineSupport.applyKeyHash(i4, composer, i4, setKeyHash);
            }
            ComposeRuntime.setNode(composer, setModifier, panelMaterialized);

            // The heading uses the same "audio" test as the track source, so the title and the
            // listed tracks always agree.
            final String labelTitre = str.equals("audio") ? "Piste audio" : "Sous-titres";
            ProvidableLocal typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((TypeScale) composer.consume(typography)).titleMedium;
            Texts.text(labelTitre, null, Palette.onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);

            composer.startReplaceGroup(-337481554);
            if (descs.isEmpty()) {
                TextStyle emptyStyle = ((TypeScale) composer.consume(typography)).bodyMedium;
                Texts.text("Aucune piste", null, Palette.onSurfaceMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
                        composer, 6, 0, 65530);
            }
            composer.end(false);

            composer.startReplaceGroup(-337477065);
            for (Iterator it = descs.iterator(); it.hasNext(); ) {
                MediaPlayer.TrackDescription td = (MediaPlayer.TrackDescription) it.next();
                int id = td.id;
                // The active row is prefixed with a check mark and two spaces and every other row
                // with four spaces, so the track names start at roughly the same place.
                String prefix = id == active ? "\u2713  " : "    ";
                String name = td.name;
                // A track without a name gets a label built from "Piste " and its numeric id.
                if (name == null) {
                    name = ComposeUtil.prefixed(id, "Piste ");
                }
                String line = InlineSupport.join(prefix, name);

                TextStyle lineStyle = ((TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
                long lineColor = Palette.onSurface;
                UiModifier lineShape = Shared.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), Shapes.roundedPercent(8));
                composer.startReplaceGroup(-1624462362);
                // The select callback is rebuilt when the kind string changed (4 in slot 0) or
                // onDismiss changed (32 in slot 1), or when the player or this track is a
                // different instance. The non-short-circuit | makes every changedInstance call run
                // on each pass.
                boolean invalid = (i2 & 14) == 4 | composer.changedInstance(mediaPlayer) | composer.changedInstance(td) | (i2 & 112) == 32;
                Object rememberedSelect = composer.rememberedValue();
                if (invalid || rememberedSelect == ComposerState.EMPTY) {
                    // Each row's callback receives the kind, the player, its own track and
                    // onDismiss.
                    rememberedSelect = new CallbackLambda(str, mediaPlayer, td, onDismiss);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Action onSelect = (Action) rememberedSelect;
                composer.end(false);
                // Each row fills the width, is clipped to 8% rounding, is clickable with its own
                // callback and is padded 6 by 10.
                Texts.text(line, PaddingModifiers.padding(FoundationModifiers.clickable(lineShape, false, null, null, onSelect, 7), 6, 10), lineColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65528);
            }
            composer.end(false);
            // These two ends close the panel column and then the scrim box, in reverse of the
            // order in which they were opened.
            composer.end(true);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries this activity, the kind, onDismiss and the caller's
            // original flags.
            scope.block = new PlayerTextLambda(this, str, onDismiss, i, 2);
        }
    }
}
