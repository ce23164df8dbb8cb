/*
 * Fades the host's alpha up to 1 over 225 ms, starting at once.
 */
package unnamed

import androidx.compose.animation.core.tween

class AlphaAnimationCoroutine(
    private val host: HostSpec,
) : suspend (Hl) -> Unit {

    override suspend fun invoke(scope: Hl) {
        host.alpha.animateTo(1f, tween(225, 0, ls.a))
    }
}
