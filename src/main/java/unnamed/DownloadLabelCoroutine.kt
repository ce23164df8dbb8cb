package unnamed

class DownloadLabelCoroutine(
    private val statusLabel: UP,
    private val resultValue: UP,
) : suspend (Hl) -> Unit {

    override suspend fun invoke(scope: Hl) {
        statusLabel.setValue("Recherche…")
        resultValue.setValue(
            try {
                rE.P(nq.b, UpdateCheckTask(2, null))
            } catch (e: Throwable) {
                null
            }
        )
        // Any failure in the check leaves the result null, so errors also show "À jour".
        statusLabel.setValue(if (resultValue.getValue() == null) "À jour" else "Télécharger")
    }
}
