package unnamed

import androidx.compose.ui.graphics.Color

/** Kinds of content; `key` is written to JSON, intent extras and the server's stream paths; `label` is shown. */
enum class ContentCategory(val key: String, @JvmField val label: String) {
    LIVE("live", "Direct"),
    MOVIE("movie", "Films"),
    SERIES("series", "S\u00e9ries");

    companion object {
        /** The on-demand films, under the name some screens give them. */
        @JvmField
        val VOD = MOVIE

        @JvmStatic
        fun fromKey(key: String): ContentCategory = entries.first { it.key == key }
    }
}

/** The content kinds under the name the Kotlin files give them. */
typealias ContentType = ContentCategory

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
    @JvmField val subtitle: String?,
    val cover: String?,
    val quality: String?,
) {
    // The same fields under the names VlcPlayerActivity reads (as Java fields).
    @JvmField val sourceKey: String = profileId
    @JvmField val path: String = titleKey
    @JvmField val kind: ContentKind = ContentKind.of(type)
    @JvmField val itemId: Long = streamId
    @JvmField val detail: String? = ext
    @JvmField val title: String = name
    @JvmField val extra: String? = cover
}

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
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val avatarId: Int,
    @JvmField val isChild: Boolean,
    @JvmField val pin: String?,
    val pinHint: String?,
    @JvmField val allowedCategories: Map<ContentType, Set<String>>,
    @JvmField val blockedCategories: Map<ContentType, Set<String>>,
    val starredCategories: List<String>,
    @JvmField val languageOrder: List<String>,
    @JvmField val screenTimeLimit: Int,
    @JvmField val spokenLanguages: Set<Language>,
    val age: Int,
) : FilterState(spokenLanguages, age) {
    /** isChild, under the names the category sheet and the profile menu give it. */
    @JvmField
    val childMode: Boolean = isChild

    @JvmField
    val isKids: Boolean = isChild

    @JvmField
    val kidsMode: Boolean = isChild

    /** A child profile sees its channels by category only (no guide). */
    @JvmField
    val channelsOnly: Boolean = isChild

    companion object {
        /** Version orders: the French version first, or the original one first. */
        @JvmField
        val FRENCH_FIRST: List<String> = listOf("VF", "VOSTFR", "VO")

        @JvmField
        val ORIGINAL_FIRST: List<String> = listOf("VO", "VOSTFR", "VF")

        /**
         * copy with a default mask (bit n set: field n keeps the profile's value), as the Java code
         * calls it: the id (field 0) is always kept, so the call passes the twelve other fields.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            profile: ChildProfile, name: String?, avatarId: Int, isChild: Boolean, pin: String?, pinHint: String?,
            allowedCategories: Map<ContentType, Set<String>>?, blockedCategories: Map<ContentType, Set<String>>?,
            starredCategories: List<String>?, languageOrder: List<String>?, screenTimeLimit: Int,
            spokenLanguages: Set<Language>?, age: Int, mask: Int,
        ): ChildProfile {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ChildProfile(
                profile.id,
                if (keep(1)) profile.name else name!!,
                if (keep(2)) profile.avatarId else avatarId,
                if (keep(3)) profile.isChild else isChild,
                if (keep(4)) profile.pin else pin,
                if (keep(5)) profile.pinHint else pinHint,
                if (keep(6)) profile.allowedCategories else allowedCategories!!,
                if (keep(7)) profile.blockedCategories else blockedCategories!!,
                if (keep(8)) profile.starredCategories else starredCategories!!,
                if (keep(9)) profile.languageOrder else languageOrder!!,
                if (keep(10)) profile.screenTimeLimit else screenTimeLimit,
                if (keep(11)) profile.spokenLanguages else spokenLanguages!!,
                if (keep(12)) profile.age else age,
            )
        }
    }
}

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
    @JvmField val childAccent = Color(0xFF2EC4B6).packed()
    @JvmField val border = outline
    @JvmField val tipText = Color(0xFFF9C823).packed()
    @JvmField val error = errorText
    @JvmField val textSecondary = secondaryText
    @JvmField val textMuted = mutedText

    /** The faint disc the profile editor's back button sits on: the text colour on surfaces at 16 %, as the player's round buttons. */
    @JvmStatic
    fun onSurface(): Long = OnSurface.copy(alpha = 0.16f).packed()

    // The names ComposeWidgets reads: text on the screen colour, the screen colour (also text on
    // foreground fills), chip and tag outlines, placeholder and subtitle text, the tab bar of the
    // home screen, and the dialog container.
    @JvmField val foreground = OnSurface.packed()
    @JvmField val background = darkBackground
    @JvmField val muted = mutedText
    @JvmField val secondary = secondaryText
    @JvmField val homeAccent = accent
    @JvmField val homeBackground = darkBackground
    @JvmField val dialogBackground = surface

    private fun Color.packed(): Long = value.toLong()
}
