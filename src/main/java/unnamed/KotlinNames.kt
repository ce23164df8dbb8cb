// Hand-on classes for the Kotlin standard library names the recovered code uses.
package unnamed

/** kotlin.jvm.functions.Function1, whose `invoke` the code calls `a`. */
interface Xx : (Any?) -> Any? {
    fun a(param: Any?): Any?

    override fun invoke(param: Any?): Any? = a(param)
}

/** kotlin.Unit, as the value the code's functions return. */
class Ii0 private constructor() {
    companion object {
        @JvmField
        val a = Ii0()
    }
}

/** kotlin.jvm.internal.Intrinsics. */
object sE {
    /** checkNotNullParameter. */
    @JvmStatic
    fun p(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** areEqual. */
    @JvmStatic
    fun h(a: Any?, b: Any?): Boolean = a == b

    /** The composer's compound key hash (currentCompositeKeyHash). */
    @JvmStatic
    fun E(composer: androidx.compose.runtime.Composer): Int = Composer.of(composer).compoundKeyHash

    /** checkNotNull. */
    @JvmStatic
    fun m(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** checkNotNullExpressionValue. */
    @JvmStatic
    fun o(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    /** areEqual(value, Integer.valueOf(n)). */
    @JvmStatic
    fun h(value: Any?, n: Int): Boolean = value == n
}

/** kotlin.text.StringsKt (startsWith). */
object nc0 {
    @JvmStatic
    fun e0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** replace(oldChar, newChar). */
    @JvmStatic
    fun b0(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}

/** kotlin.text.StringsKt (take, isBlank, trim). */
object gc0 {
    @JvmStatic
    fun H0(text: String, n: Int): String = text.take(n)

    /** isBlank. */
    @JvmStatic
    fun r0(text: CharSequence): Boolean = text.isBlank()

    /** trim. */
    @JvmStatic
    fun I0(text: CharSequence): CharSequence = text.trim()
}

/** A mutable map the code fills with putAll. */
interface ma0 : MutableMap<Any?, Any?>

/** The hash step of a compiled data class's hashCode, outlined: (hash + value's hash) × multiplier (TmdbItem). */
object Formatting {
    @JvmStatic
    fun mixHash(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier
}
