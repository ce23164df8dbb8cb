/*
 * Computes a target from host.f(duration), then animates a value from 0 to that target, passing a
 * C4 block built from easing, host and the g60 argument.
 */
package unnamed

import androidx.compose.animation.core.animate

class SeekAnimationCoroutine(
    private val host: j60,
    private val duration: Long,
    private val easing: j20,
) : suspend (g60) -> Unit {

    override suspend fun invoke(savedState: g60) {
        val target = host.f(duration)
        animate(0.0f, target, block = C4(easing, host, savedState, 4))
    }
}
