// Hand-on names for Kotlin standard library functions used by the library helpers.
package unnamed

import kotlin.reflect.KClass

/** kotlin.text.StringsKt.contains(CharSequence, Char). */
object StringUtils {
    @JvmStatic fun containsChar(text: CharSequence, char: Char): Boolean = text.contains(char)

    /** take(text, n). */
    @JvmStatic fun take(text: String, n: Int): String = text.take(n)
}

/** kotlin.text.StringsKt.toLongOrNull(String). */
object StringParsing {
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}

/** kotlin.sequences.SequencesKt (generateSequence, mapNotNull, firstOrNull). */
object Sequences {
    @JvmStatic fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)

    @JvmStatic fun <T, R : Any> mapNotNull(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)

    @JvmStatic fun <T> firstOrNull(sequence: Sequence<T>): T? = sequence.firstOrNull()
}

/** kotlin.jvm.internal.Reflection (getOrCreateKotlinClass). */
object Reflection {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : Any> kotlinClass(javaClass: Class<T>): KClass<T> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass) as KClass<T>
}
