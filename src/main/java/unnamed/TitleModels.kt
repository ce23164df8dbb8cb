package unnamed

/**
 * A title of the account's catalogue (a film, a series or a channel). Its id is the key the
 * history keeps and the detail route takes: `<type>:<streamId>`, e.g. `movie:201`.
 */
class Programme(
    @JvmField val category: ContentType,
    @JvmField val streamId: Long,
    @JvmField val title: String,
    private val score: Double?,
    @JvmField val year: Int?,
    /** When the server added it, in epoch seconds; 0 when unknown. */
    @JvmField val added: Long,
    /** The poster or logo URL; null when the server has none. */
    private val image: String? = null,
    /** The streams of the title on the server (its versions: quality, language); empty when not looked up. */
    @JvmField val versions: List<Theme> = emptyList(),
    /** The category it is listed in on the server; null when unknown. */
    categoryId: String? = null,
    /** A channel's key in the programme guide (the server's `epg_channel_id`); null when it has none. */
    @JvmField val epgId: String? = null,
    /** What the server's film list tells of a film (rating, genre, year); null for channels and series. */
    @JvmField val details: ProgrammeDetails? = null,
) {
    @JvmField
    val id: String = "${category.key}:$streamId"

    /** The title under the name the guide and the channel rows give it. */
    @JvmField
    val name: String = title

    /** The categories it is listed in (one on an Xtream server). */
    val categoryLinks: List<CategoryLink> = listOfNotNull(categoryId?.let { CategoryLink(CategoryRef(it)) })

    /** A channel's logo or a film's poster, under the names the channel rows and the guide give it. */
    fun logo(): String? = image

    fun imageUrl(): String? = image

    /** The server's rating out of 10; null when it has none. */
    fun rating(): Double? = score

    fun getRating(): Double? = score

    fun getImage(): String? = image
}

/**
 * A collection of titles, as the home's "Tout voir" opens it; its titles are the holder's items
 * (LazyBlockAction and LazyRowContent hold it under this name).
 */
class ListHolder(
    val name: String,
    val description: String,
    val titles: List<Programme>,
    /** How far each title was watched (0..1) as the collection knows it, by title id. */
    val progress: Map<String, Float> = emptyMap(),
    /** The titles come most popular first, so the collection order is a ranking. */
    @JvmField val rankedByPopularity: Boolean = false,
) {
    @JvmField
    val items: List<Programme> = titles
}

/** The collection under the name the Kotlin screens give it. */
typealias TitleCollection = ListHolder

/** What the screens share: the current profile, and the collection "Tout voir" opened. */
object Session {
    @JvmStatic
    fun currentProfile(): Profile? = AppGlobals.store.currentProfileId?.let { AppGlobals.store.findProfile(it) }

    @JvmStatic
    @Volatile
    var collection: TitleCollection? = null
}

/** A line of the profile's history, read as the watch record of a title. */
typealias WatchRecord = HistoryEntry

val HistoryEntry.titleId: String get() = titleKey

/** Whether the title was left somewhere after its start, with a known length. */
fun HistoryEntry.hasProgress(): Boolean = positionMs > 0L && durationMs > 0L

/** The part watched, from 0 to 1. */
fun HistoryEntry.progress(): Float =
    if (durationMs <= 0L) 0f else (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)

/** Adult profiles get the darker background, children's profiles the lighter one. */
val ChildProfile.useDarkBackground: Boolean get() = !isChild

/** The filters of the "see all" list (the catalogue's filters); saved with the screen's state. */
typealias TitleFilter = CatalogFilters

/** The orders of the "see all" list; DEFAULT keeps the collection's own order. */
enum class SortOrder(val label: String) {
    DEFAULT("Ordre de la collection"),
    TITLE("Titre (A à Z)"),
    ADDED("Derniers ajouts"),
    YEAR("Année de sortie"),
    RATING("Mieux notés");

    companion object {
        @JvmField
        val allEntries: List<SortOrder> = entries
    }
}

/** Which filter chips have titles to keep in the collection (the catalogue's filter options). */
typealias FilterAvailability = FilterOptions

/**
 * The tests behind the filters. IPTV catalogues mark quality and language in the title's name:
 * "4K", "UHD" or "2160p"; "FR", "VF", "VFF", "VFQ", "FRENCH" or "TRUEFRENCH" ("VOSTFR" is not
 * French audio).
 */
object TitleFilters {
    val instance: TitleFilters get() = this

    private val uhdTag = Regex("""(?i)(?<![\p{L}\p{N}])(4K|UHD|2160p)(?![\p{L}\p{N}])""")
    private val frenchTag = Regex("""(?i)(?<![\p{L}\p{N}])(FR|FRENCH|TRUEFRENCH|VF|VFF|VFQ|VFI|VF2)(?![\p{L}\p{N}])""")

    fun isUhd(title: Programme): Boolean = uhdTag.containsMatchIn(title.title)

    fun isFrench(title: Programme): Boolean = frenchTag.containsMatchIn(title.title)

    /** Rated 7.5 or more: what the "★ 7,5 et plus" chip keeps. */
    fun isRated(title: Programme): Boolean = (title.rating() ?: 0.0) >= 7.5

    fun anyMatch(titles: Iterable<*>, test: (Any?) -> Any?): Boolean = titles.any { test(it) == true }
}
