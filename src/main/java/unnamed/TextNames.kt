// Hand-on names for androidx.compose.ui.text used by the input-connection helpers.
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.annotatedString. */
val TextFieldValue.annotated: AnnotatedString get() = annotatedString

/** androidx.compose.ui.text.TextRange's min and max. */
object TextRanges {
    @JvmStatic fun min(range: TextRange): Int = range.min

    @JvmStatic fun max(range: TextRange): Int = range.max
}
