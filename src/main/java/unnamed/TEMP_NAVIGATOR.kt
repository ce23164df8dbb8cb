// TEMPORARY: stand-in for the two members of Navigator.java (the notification settings, not in the
// build yet) that files in the build reach. Drop this file when Navigator.java joins.
package unnamed

import android.content.Context

object Navigator {
    /** The gold accent 0xFFF9C823, packed, that ComposeWidgets reads. */
    @JvmField
    val borderColor: Long = androidx.compose.ui.graphics.Color(0xFFF9C823).value.toLong()

    /** LazyBlockAction branch 0 is Navigator's own permission callback: nothing reaches it while Navigator.java is out. */
    @JvmStatic
    fun setNotificationsEnabled(profileId: String, context: Context, onResult: Action, enabled: Boolean): Unit =
        throw UnsupportedOperationException("Navigator.java (notification settings) is not in the build yet")
}
