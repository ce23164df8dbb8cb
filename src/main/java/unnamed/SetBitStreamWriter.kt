/*
 * Walks the 64-bit words of source.a, which hold one byte per slot, eight slots per word. For each
 * occupied slot, it records the slot index in sink.k and then passes the matching entry of
 * source.b to collector.b.
 */
package unnamed

class SetBitStreamWriter(
    private val source: RP,
    private val sink: ty,
) : suspend (Q70) -> Unit {

    override suspend fun invoke(collector: Q70) {
        val elements = source.a
        // With 3 words, lastFull is 1, so words 0 and 1 are scanned; fewer than 2 words means
        // nothing is emitted.
        val lastFull = elements.size - 2
        if (lastFull < 0) return
        var idx = 0
        var bitMap = elements[0]
        while (true) {
            // groups where every slot is empty or deleted are skipped
            val flipped = bitMap.inv()
            val shifted = flipped shl 7
            val masked = shifted and bitMap and 0x8080808080808080uL.toLong()
            if (masked != -9187201950435737472L) {
                // On the word at lastFull only slots 0 to 6 are read.
                val limit = if (idx == lastFull) 7 else 8
                var bits = bitMap
                for (b in 0 until limit) {
                    // a slot byte below 0x80 marks an occupied slot
                    if ((bits and 0xFFL) < 128L) {
                        // For example, word 2, byte 3 gives slot 19.
                        val pos = (idx shl 3) + b
                        sink.k = pos
                        collector.b(source.b[pos])
                    }
                    bits = bits shr 8
                }
                // After the shortened word the scan ends.
                if (limit != 8) return
            }
            if (idx == lastFull) return
            val nextIdx = idx + 1
            bitMap = elements[nextIdx]
            idx = nextIdx
        }
    }
}
