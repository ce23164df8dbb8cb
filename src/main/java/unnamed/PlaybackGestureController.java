/*
 * Handles one drag step per call, reading the step's packed x/y offset, and drives a three-phase
 * gesture kept in gestureState.phase. Phase 0 is undecided and only accumulates horizontal
 * distance until a threshold picks a direction. Phase 1 is a horizontal swipe that shows a
 * channel-change label in overlayText. Phase 2 is a vertical drag that changes window brightness
 * or a stream volume, depending on brightnessMode. levelController holds the level shown during
 * the vertical drag, and indicatorText records which quantity that level belongs to.
 */
package unnamed;

import android.media.AudioManager;
import android.view.WindowManager;

import com.jaltatia.mobile.player.PlayerActivity;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackGestureController implements Invocable {
    public final GestureState gestureState;
    public final GestureAccumulator gestureAccumulator;
    public final float swipeThreshold;
    public final boolean preferHorizontal;
    public final ToggleState switchState;
    public final ScreenSize screenSize;
    public final ToggleState brightnessMode;
    public final PlayerActivity activity;
    public final AudioManager audioManager;
    public final MutableState overlayText;
    public final MutableState indicatorText;
    public final LevelController levelController;

    public PlaybackGestureController(GestureState gestureState, GestureAccumulator gestureAccumulator, float swipeThreshold, boolean preferHorizontal, ToggleState switchState, ScreenSize screenSize, ToggleState brightnessMode, PlayerActivity activity, AudioManager audioManager, MutableState overlayText, MutableState indicatorText, LevelController levelController) {
        this.gestureState = gestureState;
        this.gestureAccumulator = gestureAccumulator;
        this.swipeThreshold = swipeThreshold;
        this.preferHorizontal = preferHorizontal;
        this.switchState = switchState;
        this.screenSize = screenSize;
        this.brightnessMode = brightnessMode;
        this.activity = activity;
        this.audioManager = audioManager;
        this.overlayText = overlayText;
        this.indicatorText = indicatorText;
        this.levelController = levelController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j;
        String s = null;
        float firstStream;
        AudioManager audioManager;
        WindowManager.LayoutParams attributes;
        Dimensions dimensions = (Dimensions) obj;
        Dimension dimension = (Dimension) obj2;
        dimensions.clear();
        GestureState gestureState = this.gestureState;
        int phase = gestureState.phase;
        if (phase == 0) {
            GestureAccumulator gestureAccumulator = this.gestureAccumulator;
            float floatX = gestureAccumulator.total;
            j = dimension.packed;
            gestureAccumulator.total = Dimension.x(j) + floatX;
            // The direction is decided once the accumulated horizontal distance passes
            // swipeThreshold or this step's vertical move passes half of it; with a threshold of
            // 40, a step of y 25 decides even with no x. Phase 1 needs preferHorizontal and a step
            // that is more horizontal than vertical; otherwise the phase is 2.
            if (Math.abs(gestureAccumulator.total) > this.swipeThreshold || Math.abs(Dimension.y(j)) > this.swipeThreshold / 2) {
                gestureState.phase = this.preferHorizontal && Math.abs(Dimension.x(j)) > Math.abs(Dimension.y(j)) ? 1 : 2;
            }
        } else {
            ScreenSize size = this.screenSize;
            if (phase == 1) {
                GestureAccumulator gestureAccumulator2 = this.gestureAccumulator;
                float floatX2 = gestureAccumulator2.total;
                j = dimension.packed;
                float floatX3 = floatX2 + Dimension.x(j);
                gestureAccumulator2.total = floatX3;
                // A label appears only once the horizontal total exceeds a sixth of the width held
                // in the high 32 bits of screenSize (180 for a width of 1080), and never for a
                // rightward total while switchState is enabled; otherwise s stays null and the
                // overlay is cleared.
                if (!(this.switchState.enabled && floatX3 > 0) && !(Math.abs(floatX3) <= ((int) (size.packed >> 32)) / 6.0f)) {
                    // A leftward total labels the next channel, a rightward total the previous
                    // one.
                    if (gestureAccumulator2.total < 0f) {
                        s = "Chaîne suivante ▶";
                    } else {
                        s = "◀ Chaîne précédente";
                    }
                }
                Set set = PlayerActivity.retryErrorCodes;
                this.overlayText.setValue(s);
            } else {
                j = dimension.packed;
                // The vertical step as a fraction of the height held in the low 32 bits, negated
                // so an upward drag raises the level: a height of 2000 and y of -200 give +0.1.
                firstStream = -Dimension.y(j) / ((int) (size.packed & 4294967295L));
                if (this.brightnessMode.enabled) {
                    attributes = this.activity.getWindow().getAttributes();
                    float screenBrightness = attributes.screenBrightness;
                    // a negative brightness means "not overridden", so start from the middle
                    attributes.screenBrightness = VL.r((screenBrightness < 0f ? 0.5f : screenBrightness) + firstStream, 0.02f, 1f);
                    this.activity.getWindow().setAttributes(attributes);
                    this.indicatorText.setValue("brightness");
                    this.levelController.set(attributes.screenBrightness);
                } else {
                    audioManager = this.audioManager;
                    int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                    Set set = PlayerActivity.retryErrorCodes;
                    Float valueOf = this.levelController.current();
                    Float volume = null;
                    // The stored level is reused only while the indicator already shows volume, so
                    // a drag that follows a brightness change starts from the system stream volume
                    // instead of the brightness level.
                    if (Intrinsics.areEqual((String) this.indicatorText.getValue(), "volume")) {
                        volume = valueOf;
                    }
                    this.levelController.set(VL.r((volume != null ? volume.floatValue() : ((float) audioManager.getStreamVolume(3)) / streamMaxVolume) + firstStream, 0f, 1f));
                    // The system volume is set from the updated level, truncated to a whole step:
                    // a level of 0.5 with a maximum of 15 gives 7.
                    audioManager.setStreamVolume(3, (int) (this.levelController.current() * streamMaxVolume), 0);
                    this.indicatorText.setValue("volume");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
