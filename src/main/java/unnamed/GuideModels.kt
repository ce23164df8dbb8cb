// The app classes of the live channels and the programme guide ("À la une"): what ScheduleBuilder
// builds the guide from and into, the guide's helpers, the favourites and the player's channel queue.
package unnamed

import java.text.Normalizer

/** A category a title is listed in, by its id on the server. */
class CategoryRef(@JvmField val categoryId: String?)

/** A title's link to one of its categories. */
class CategoryLink(@JvmField val category: CategoryRef)

/** A channel's key in the programme guide: the server's `epg_channel_id`. */
object EpgKeys {
    fun keyOf(item: Programme): String? = item.epgId?.takeIf { it.isNotBlank() }
}

/**
 * What the guide is built from: the profile's live categories and channels, the account's films,
 * the programme guide (channel key → slots), the profile's favourite channels, the channels to
 * show when it has none, the country to keep (null: any) and the languages the profile speaks.
 */
class Config(
    val categories: List<CategoryEntry>,
    val streams: List<Programme>,
    val vodItems: List<Programme>,
    val epg: Map<String, List<Slot>>,
    val favorites: List<Programme>,
    val defaultChannels: List<Programme>,
    val country: String?,
    val languages: Collection<Language>,
    val epgKeyResolver: EpgKeys = EpgKeys,
)

/**
 * One entry of the guide: a channel and one of its slots, with the event it shows (a competition,
 * "Match" ...) and the catalogue film it shows, when there is one.
 */
class GuideEntry(@JvmField val channel: Programme, @JvmField val slot: Slot, @JvmField val badge: String?, @JvmField val film: Programme?) {
    // The same fields under the names ScheduleBuilder gives them.
    val programme: Programme get() = channel
    val label: String? get() = badge
    val match: Programme? get() = film

    fun isAiring(now: Long): Boolean = slot.start <= now && now < slot.end

    fun isLiveAt(now: Long): Boolean = isAiring(now)

    /** The same programme at the same time: the film, else the title, and the start. */
    fun key(): Any = "${film?.id ?: slot.title}@${slot.start}"
}

/** The guide entry under ScheduleBuilder's name. */
typealias ScheduledProgramme = GuideEntry

/** A theme of the guide ("Info", "Sport" ...): its categories and their channels. */
class HeaderInfo(@JvmField val theme: String, @JvmField val categoryIds: List<String>, @JvmField val items: List<Programme>) {
    // The same fields under the names the guide's cards give them.
    @JvmField
    val name: String = theme

    @JvmField
    val channels: List<Programme> = items
}

/**
 * The guide "À la une": the few programmes put first, what the favourite (or first) channels show
 * now, whether the profile has no favourites, the events of the coming hour by competition, the
 * films starting now, the evening's programmes, and the themes with their channels.
 */
class ItemGroup(
    popular: List<GuideEntry>,
    nowPlaying: List<Pair<Programme, Slot?>>,
    favoritesEmpty: Boolean,
    carousel: List<Pair<String, List<GuideEntry>>>,
    notable: List<GuideEntry>,
    evening: List<GuideEntry>,
    sections: List<HeaderInfo>,
) {
    // The rows in their order, as the guide screen reads them.
    @JvmField val firstRow: List<GuideEntry> = popular
    @JvmField val secondRow: List<Pair<Programme, Slot?>> = nowPlaying
    @JvmField val thirdRow: Boolean = favoritesEmpty
    @JvmField val fourthRow: List<Pair<String, List<GuideEntry>>> = carousel
    @JvmField val fifthRow: List<GuideEntry> = notable
    @JvmField val sixthRow: List<GuideEntry> = evening

    /** The themes, as the rows of channel families read them. */
    @JvmField
    val items: ArrayList<HeaderInfo> = ArrayList(sections)

    // The rows a guide section draws by its kind (SectionRenderer 0, 1 and 2).
    @JvmField val primaryItems: List<GuideEntry> = popular
    @JvmField val secondaryItems: List<Pair<Programme, Slot?>> = nowPlaying
    @JvmField val tertiaryItems: List<GuideEntry> = evening
}

/** The text forms the guide compares names in. */
object TextNormalizer {
    private val marks = Regex("\\p{M}+")

    /** Without accents: "Télé" → "Tele". */
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFD).replace(marks, "")

    /** Without the quality and language tags IPTV names carry ("4K", "VF" ...). */
    fun clean(text: String): String =
        TitleDetailsLoader.languageTag.replace(TitleDetailsLoader.qualityTag.replace(text, " "), " ").trim()
}

/** The languages a category or channel name declares by its tags ("FR", "UK", "ARABIC" ...). */
object LanguageMapping {
    private val tags: List<Pair<Language, Regex>> = listOf(
        Language.FR to "FR|FRA|FRANCE|FRENCH",
        Language.EN to "EN|UK|US|USA|GB|ENGLISH",
        Language.AR to "AR|ARAB|ARABIC",
        Language.ES to "ES|SPAIN|SPANISH",
        Language.PT to "PT|BR|PORTUGAL|BRASIL|BRAZIL",
        Language.IT to "IT|ITALY|ITALIA",
        Language.DE to "DE|GERMANY|DEUTSCH",
        Language.NL to "NL|NETHERLANDS|DUTCH",
        Language.TR to "TR|TURKEY|TURKISH",
    ).map { (language, words) -> language to Regex("(?<![A-Za-z])($words)(?![A-Za-z])") }

    fun categoryLanguages(name: String): Set<Language> = tags.filter { it.second.containsMatchIn(name) }.map { it.first }.toSet()

    fun declaredLanguages(name: String): Set<Language> = categoryLanguages(name)
}

/** Which copy of the same event is kept: a favourite channel first, then the server's order. */
class ProgrammeComparator(private val config: Config, private val categoryNames: Map<String, String>) : Comparator<GuideEntry> {
    override fun compare(a: GuideEntry, b: GuideEntry): Int =
        compareValuesBy(a, b, { it.channel !in config.favorites }, { config.streams.indexOf(it.channel) })
}

/**
 * The guide's orders, by kind: 14 the evening by start, 15 the events by their points (most first),
 * 16 the films by rating (best first), 17 an event's channels by start.
 */
class SortKeyComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        15 -> compareValues((b as Triple<*, *, *>).third as Int, (a as Triple<*, *, *>).third as Int)
        16 -> compareValues((b as GuideEntry).film?.rating() ?: 0.0, (a as GuideEntry).film?.rating() ?: 0.0)
        else -> compareValues((a as GuideEntry).slot.start, (b as GuideEntry).slot.start)
    }
}

/** The order of a theme's categories (kind 0: the server's) and channels (kind 1: favourites first, then the server's). */
class RankComparator(private val config: Config, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = if (kind == 0) {
        compareValues(config.categories.indexOf(a), config.categories.indexOf(b))
    } else {
        compareValuesBy(a as Programme, b as Programme, { it !in config.favorites }, { config.streams.indexOf(it) })
    }
}

/** A channel the profile starred, by its key (`live:101`). */
class FavoriteEntry(@JvmField val channelId: String)

/**
 * The channels the player goes through, one after the other: the list the playing channel was
 * opened from (the live list or a row of the guide).
 */
object PlaybackQueue {
    @Volatile
    private var items: List<Programme> = emptyList()

    @JvmStatic
    fun setItems(list: List<*>) {
        items = list.filterIsInstance<Programme>().filter { it.category == ContentType.LIVE }.distinctBy { it.id }
    }

    @JvmStatic
    fun items(): List<Programme> = items
}
