package unnamed

import kotlin.coroutines.cancellation.CancellationException

class DownloadLabelCoroutine(
    private val statusLabel: MutableState,
    private val resultValue: MutableState,
) : suspend (Hl) -> Unit {

    override suspend fun invoke(scope: Hl) {
        statusLabel.setValue("Recherche…")
        resultValue.setValue(
            try {
                rE.P(nq.b, UpdateCheckTask(2, null))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
        )
        // Any failure but a cancellation leaves the result null, so errors also show "À jour".
        statusLabel.setValue(if (resultValue.getValue() == null) "À jour" else "Télécharger")
    }
}
