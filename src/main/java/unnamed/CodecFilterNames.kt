// Hand-on classes for the Kotlin-text and OkHttp names CodecFilters uses.
package unnamed

import okhttp3.OkHttpClient

/** kotlin.text.Regex (pattern, and the options R8 folded into an int). */
class r20(pattern: String, flags: Int) {
    val real = Regex(pattern)

    fun matches(input: CharSequence): Boolean = real.matches(input)
}

/** okhttp3.OkHttpClient.Builder, with followRedirects as `h` and followSslRedirects as `i`. */
class zS(private val real: OkHttpClient.Builder) {
    @JvmField
    var h = true

    @JvmField
    var i = true

    fun build(): OkHttpClient = real.followRedirects(h).followSslRedirects(i).build()
}

/** okhttp3.OkHttpClient, built from a builder (`new AS(builder)`); `a()` is newBuilder(). */
class AS(builder: zS) {
    val real: OkHttpClient = builder.build()

    fun a(): zS = zS(real.newBuilder())
}

/** The app's shared base OkHttpClient. */
object JB {
    @JvmField
    val a = AS(zS(OkHttpClient.Builder()))
}
