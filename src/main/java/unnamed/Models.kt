package unnamed

import androidx.compose.ui.graphics.Color

/** Kinds of content; `key` is written to JSON, intent extras and the server's stream paths. */
enum class ContentType(val key: String) {
    LIVE("live"),
    MOVIE("movie"),
    SERIES("series");

    companion object {
        @JvmStatic
        fun fromKey(key: String): ContentType = entries.first { it.key == key }
    }
}

/** The IPTV account the app plays from: the server's base URL and its credentials. */
data class Account(val serverUrl: String, val username: String, val password: String)

/** What a player is asked to play, as read from its intent. */
data class PlaybackRequest(
    val profileId: String,
    val titleKey: String,
    val type: ContentType,
    val streamId: Long,
    val ext: String?,
    val name: String,
    val subtitle: String?,
    val cover: String?,
    val quality: String?,
)

/** One line of a profile's watch history (`history_<profileId>.json`). */
data class HistoryEntry(
    val titleKey: String,
    val type: ContentType,
    val streamId: Long,
    val ext: String?,
    val name: String,
    val subtitle: String?,
    val cover: String?,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
)

/** A live channel of the account. */
data class Channel(val titleKey: String, val name: String, val streamId: Long, val categoryId: String)

/** An audio or subtitle track the player can switch to. */
class TrackOption(val label: String, val onSelect: () -> Unit, val selected: Boolean)

/** A viewer profile; a daily limit of 0 minutes means no limit. */
data class ChildProfile(
    val id: String,
    val name: String,
    val avatarId: Int,
    val isChild: Boolean,
    val pin: String?,
    val pinHint: String?,
    val allowedCategories: Map<ContentType, Set<String>>,
    val blockedCategories: Map<ContentType, Set<String>>,
    val starredCategories: List<String>,
    val languageOrder: List<String>,
    val screenTimeLimit: Int,
    val spokenLanguages: Set<String>,
    val age: Int,
) : FilterState(spokenLanguages, age)

/** The app's colours. */
object AppColors {
    val Surface = Color(0xFF1B1D24)
    val Panel = Color(0xFF12141A)
    val Muted = Color(0xFF9AA0AC)
    val Accent = Color(0xFFE50914)
    val OnAccent = Color(0xFFFFFFFF)
    val OnSurface = Color(0xFFF2F3F5)

    // The same colours as packed Color bits, as the recovered code passes them.
    @JvmField val surface = Surface.packed()
    @JvmField val accent = Accent.packed()
    @JvmField val mutedText = Muted.packed()
    @JvmField val secondaryText = Color(0xFFC4C8D0).packed()
    @JvmField val errorText = Color(0xFFFF6B6B).packed()
    @JvmField val outline = Color(0xFF3A3E4A).packed()
    @JvmField val darkBackground = Panel.packed()
    @JvmField val lightBackground = Color(0xFF20232C).packed()

    private fun Color.packed(): Long = value.toLong()
}
