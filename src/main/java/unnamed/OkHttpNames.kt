// Hand-on classes for the OkHttp names the recovered code uses.
package unnamed

/** okhttp3.internal.cache.DiskLruCache, whose journal-error flag the code calls `t`. */
class hq {
    @JvmField
    var t = false
}
