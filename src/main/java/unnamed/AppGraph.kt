package unnamed

import android.content.Context

/** The app singleton: the store, set up once per process before any screen reads it. */
object AppGraph {
    /** Held in AppRuntime's field, so the Java screens read the same store. */
    var store: ProfileStore
        get() = AppRuntime.store
        set(value) {
            AppRuntime.store = value
            AppRuntime.repository = Repository(value)
        }

    @Synchronized
    fun init(context: Context) {
        if (!AppRuntime.hasStore()) store = ProfileStore(context.filesDir)
    }
}
