/*
 * When invoked, bundles the five stored values, plus a trailing null, into an O60 and hands it to
 * vm.v, so that call can be deferred and run as a suspend lambda.
 */
package unnamed

class AnimatedValueCoroutine(
    private val initialValue: Any?,
    private val targetValue: Any?,
    private val spec: S60,
    private val config: zh0,
    private val startValue: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        vm.v(
            O60(
                initialValue,
                targetValue,
                spec,
                config,
                startValue,
                null,
            )
        )
    }
}
