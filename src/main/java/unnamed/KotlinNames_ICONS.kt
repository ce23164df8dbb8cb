// Hand-ons for the Kotlin standard library names AnimalIcons.java and MaterialIcons.java use.
package unnamed

/** kotlin.ranges.RangesKt (until, step, coerceIn). */
object VL {
    @JvmStatic
    fun r(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** coerceAtLeast(value, min). */
    @JvmStatic
    fun o(value: Long, min: Long): Long = value.coerceAtLeast(min)

    @JvmStatic
    fun U(start: Int, end: Int): SD = SD(start until end)

    @JvmStatic
    fun T(progression: SD, step: Int): SD = SD(progression.real step step)
}

/** kotlin.ranges.IntProgression: first `j`, last `k`, step `l`. */
class SD(val real: IntProgression) {
    @JvmField
    val j = real.first

    @JvmField
    val k = real.last

    @JvmField
    val l = real.step
}

/** kotlin.internal.ProgressionUtilKt. */
object FM {
    /** getProgressionLastElement(start, end, step). */
    @JvmStatic
    fun r(start: Int, end: Int, step: Int): Int = IntProgression.fromClosedRange(start, end, step).last
}

/** kotlin.NoWhenBranchMatchedException. */
class Kh(kind: Int) : NoWhenBranchMatchedException()

/** The outlined `throw IllegalStateException(message)`. */
object Errors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlin.collections.EmptyList. */
object EmptyNodeList : List<Any?> by emptyList()
