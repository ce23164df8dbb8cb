// TEMPORARY (CATS): stand-in for Navigator.java (the notification settings, still excluded) with
// exactly the member LazyBlockAction branch 0 calls. That branch is Navigator's own permission
// callback, so nothing reaches it while Navigator.java is out. Drop this file when Navigator.java merges.
package unnamed

import android.content.Context

/** TEMPORARY: Navigator.setNotificationsEnabled. */
object Navigator {
    @JvmStatic
    fun setNotificationsEnabled(profileId: String, context: Context, onResult: Action, enabled: Boolean): Unit =
        throw UnsupportedOperationException("Navigator.java (notification settings) is not in the build yet")
}
