// Hand-on names for androidx.emoji2 EmojiCompat, used for character boundaries.
package unnamed

import androidx.emoji2.text.EmojiCompat

/** androidx.emoji2.text.EmojiCompat. */
class EmojiSupport private constructor(val real: EmojiCompat) {
    fun loadState(): Int = real.loadState

    /** EmojiCompat's helper (mHelper, package-private), which holds the processor. */
    val internal: Internal = Internal(real)

    class Internal(real: EmojiCompat) {
        val processor: Processor = Processor(real)
    }

    /** androidx.emoji2.text.EmojiProcessor (package-private); its lookup is done by EmojiCompat.getEmojiStart/getEmojiEnd. */
    class Processor(private val real: EmojiCompat) {
        @Suppress("UNUSED_PARAMETER")
        fun processSpan(text: CharSequence, start: Int, end: Int, maxEmojiCount: Int, processAll: Boolean, callback: BoundaryCallback): Any {
            callback.start = real.getEmojiStart(text, callback.offset)
            callback.end = real.getEmojiEnd(text, callback.offset)
            return callback
        }
    }

    companion object {
        @JvmStatic fun isConfigured(): Boolean = EmojiCompat.isConfigured()

        @JvmStatic fun get(): EmojiSupport = EmojiSupport(EmojiCompat.get())
    }
}

/** EmojiProcessor.EmojiProcessLookupCallback (package-private): start and end of the emoji at [offset], -1 if none. */
class BoundaryCallback(val offset: Int) {
    var start: Int = -1
    var end: Int = -1
}
