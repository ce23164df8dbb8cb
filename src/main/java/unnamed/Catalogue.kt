package unnamed

import java.io.DataInputStream
import java.io.DataOutputStream

/** One programme of a channel's guide; start and end in epoch seconds; its description and genre when the guide gives them. */
class Slot(
    @JvmField val title: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val description: String?,
    @JvmField val genre: String?,
) {
    /** description and genre under the names the guide's cache writer (StepFunction mode 5) reads. */
    @JvmField
    val label: String? = description

    @JvmField
    val logoUrl: String? = genre

    companion object {
        /** How much of the slot has run now, from 0 to 1. */
        @JvmStatic
        fun progress(slot: Slot): Float =
            ((System.currentTimeMillis() / 1000 - slot.start).toFloat() / (slot.end - slot.start).coerceAtLeast(1L)).coerceIn(0f, 1f)

        /** [progress] under the guide's name. */
        @JvmStatic
        fun progressOf(slot: Slot): Float = progress(slot)
    }
}

/** A profile's notification settings. */
open class UserPrefs(
    @JvmField val versions: Boolean,
    @JvmField val episodes: Boolean,
    @JvmField val notify: Boolean,
    @JvmField val autoLists: Boolean,
    @JvmField val autoStarted: Boolean,
    @JvmField val notifyAsked: Boolean,
)

/** Whoever a cached list and its titles belong to. */
class ListOwner

/** The kind of a title in a rated or popular list, with its byte in the cache. */
enum class EntryKind(val code: Byte) {
    MOVIE(0),
    SERIES(1);

    companion object {
        @JvmField
        val byCode: Map<Byte, EntryKind> = entries.associateBy { it.code }
    }
}

/** Which list a title came from, with its byte in the cache. */
enum class EntryOrigin(val code: Byte) {
    TOP_RATED(0),
    POPULAR(1);

    companion object {
        @JvmField
        val byCode: Map<Byte, EntryOrigin> = entries.associateBy { it.code }
    }
}

/** A title of the film-list service. */
class ContentItem(
    @JvmField val owner: ListOwner,
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val overview: String?,
    @JvmField val certification: String?,
    @JvmField val posterPath: String?,
    @JvmField val voteAverage: Double?,
    @JvmField val opensAt: Long,
    @JvmField val studio: String?,
    @JvmField val country: String?,
    @JvmField val language: String?,
    @JvmField val network: String?,
    @JvmField val certification2: String?,
)

/** A title in a list, with where it came from. */
class ListEntry(
    @JvmField val item: ContentItem,
    @JvmField val kind: EntryKind,
    @JvmField val origin: EntryOrigin,
    @JvmField val releaseYear: Int?,
)

/** A rated or popular list. */
class ListState(
    @JvmField val key: String,
    @JvmField val owner: ListOwner,
    @JvmField val name: String,
    @JvmField val totalPages: Int?,
    @JvmField val entries: List<ListEntry>,
    @JvmField val subtitle: String?,
)

object StreamUtils {
    /** A string written as a presence flag, then the text only when present. */
    @JvmStatic
    fun readNullableUtf(input: DataInputStream): String? = if (input.readBoolean()) input.readUTF() else null

    /** The reader's twin: the presence flag, then the text (at most 8000 characters) when present. */
    @JvmStatic
    fun writeNullableUtf(output: DataOutputStream, text: String?) {
        output.writeBoolean(text != null)
        if (text != null) output.writeUTF(text.take(8000))
    }
}

/** What the profile lets the catalogue show: its spoken languages and its age. */
abstract class FilterState(@JvmField val languages: Set<Language>, @JvmField val ageLimit: Int) {
    /** What the guide is loaded again for when it changes: the profile itself (a data class, equal by value). */
    @JvmField
    val key: FilterState = this

    companion object {
        /** ChildProfile's copy with a default mask, under this name (LazyBlockAction). */
        @JvmStatic
        fun copy(
            profile: FilterState, name: String?, avatarId: Int, isChild: Boolean, pin: String?, pinHint: String?,
            allowedCategories: Map<ContentType, Set<String>>?, blockedCategories: Map<ContentType, Set<String>>?,
            starredCategories: List<String>?, languageOrder: List<String>?, screenTimeLimit: Int,
            spokenLanguages: Set<Language>?, age: Int, mask: Int,
        ): ChildProfile = ChildProfile.copyMasked(
            profile as ChildProfile, name, avatarId, isChild, pin, pinHint, allowedCategories, blockedCategories,
            starredCategories, languageOrder, screenTimeLimit, spokenLanguages, age, mask,
        )
    }
}

/** Turns a filter state into the prefix StepFunction mode 0 tests; nothing in the program builds that mode. */
class FilterFormatter {
    companion object {
        @JvmStatic
        fun format(state: FilterState): String =
            throw UnsupportedOperationException("StepFunction mode 0 has no caller in the program")
    }
}
