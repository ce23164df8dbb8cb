// Hand-on names for media3 track selection (TrackSelectionUtil.createFallbackOptions).
package unnamed

import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/** ExoTrackSelection.isTrackExcluded(index, nowMs), with the arguments in the order the code passes them. */
fun ExoTrackSelection.isExcluded(nowMs: Long, index: Int): Boolean = isTrackExcluded(index, nowMs)

/** LoadErrorHandlingPolicy.FallbackOptions (final) for one location and none excluded, built by [fallbackOptions]. */
class ExclusionCount(val numberOfTracks: Int, val numberOfExcludedTracks: Int) {
    val fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions
        get() = LoadErrorHandlingPolicy.FallbackOptions(1, 0, numberOfTracks, numberOfExcludedTracks)
}
