package unnamed

import android.content.Context

/** The app singleton: the store, set up once per process before any screen reads it. */
object AppGraph {
    lateinit var store: ProfileStore

    @Synchronized
    fun init(context: Context) {
        if (!::store.isInitialized) store = ProfileStore(context.filesDir)
    }
}
