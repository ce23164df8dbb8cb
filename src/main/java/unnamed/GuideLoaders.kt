// What the live screen and the guide load from the account's server: the live categories and
// channels the profile sees, the films, and the programme guide (XMLTV, kept in the store's
// directory with StepFunction mode 5's writer and read back with its reader); the loaders the
// screens launch; and the guide ("À la une") built by ScheduleBuilder.
package unnamed

import android.util.Xml
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/** The account's live channels and films, as the profile may see them. */
object LiveCatalogue {
    /** The live categories the profile sees, in the server's order. */
    suspend fun categories(profile: ChildProfile): List<CategoryEntry> =
        profile.shown(ContentCategory.LIVE, loadCategories(ContentCategory.LIVE))

    /** The live channels of the categories the profile sees (and whose language it speaks), in the server's order. */
    fun channels(profile: ChildProfile, unspoken: Set<String> = profile.unspoken(ContentCategory.LIVE)): List<Programme> = rows("get_live_streams").mapNotNull { o ->
        val id = o.optString("stream_id").toLongOrNull() ?: return@mapNotNull null
        val category = o.optString("category_id")
        if (!profile.sees(ContentCategory.LIVE, category) || category in unspoken) return@mapNotNull null
        Programme(
            ContentCategory.LIVE, id, o.optString("name"), null, null, o.optString("added").toLongOrNull() ?: 0L,
            o.optString("stream_icon").ifEmpty { null }, emptyList(), category, o.optString("epg_channel_id").ifEmpty { null },
        )
    }

    /** The account's films, each with what the list tells of it (rating, genre, year). */
    fun films(): List<Programme> = rows("get_vod_streams").mapNotNull { o ->
        val id = o.optString("stream_id").toLongOrNull() ?: return@mapNotNull null
        val rating = o.optString("rating").toDoubleOrNull()
        val year = o.optString("year").toIntOrNull()
        Programme(
            ContentCategory.MOVIE, id, o.optString("name"), rating, year, o.optString("added").toLongOrNull() ?: 0L,
            o.optString("stream_icon").ifEmpty { null }, emptyList(), o.optString("category_id"), null,
            ProgrammeDetails(rating, null, o.optString("genre").ifBlank { null }, year, null, null),
        )
    }

    private fun rows(action: String): List<JSONObject> = try {
        val arr = JSONArray(AppGraph.store.api(action) ?: "[]")
        (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
    } catch (e: JSONException) {
        throw IOException("unreadable $action", e)
    }
}

/**
 * The programme guide: channel key (`epg_channel_id`) → its slots, in time order. It comes from
 * the account's `xmltv.php` and is kept in `guide.bin` (StepFunction mode 5's format) while it
 * still covers the guide's next eight hours.
 */
object ProgrammeGuide {
    private const val CACHE = "guide.bin"

    /** The guide, from the cache while it covers the next eight hours, else from the server. Throws IOException when unreachable. */
    @Synchronized
    fun load(): Map<String, List<Slot>> {
        val now = System.currentTimeMillis() / 1000
        val cached = runCatching { read() }.getOrNull()
        if (cached != null && cached.values.any { slots -> slots.any { it.end >= now + 8 * 3600 } }) return cached
        val xml = AppGraph.store.guideXml() ?: return emptyMap()
        val guide = parse(xml)
        write(guide)
        return guide
    }

    /** The programmes of an XMLTV document, by channel; times as "20240101200000 +0100". */
    fun parse(xml: String): LinkedHashMap<String, List<Slot>> {
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val out = LinkedHashMap<String, MutableList<Slot>>()
        val p = Xml.newPullParser()
        p.setInput(StringReader(xml))
        var channel: String? = null
        var start = 0L
        var stop = 0L
        val texts = HashMap<String, String>()
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            when {
                p.eventType == XmlPullParser.START_TAG && p.name == "programme" -> {
                    channel = p.getAttributeValue(null, "channel")
                    start = time.parse(p.getAttributeValue(null, "start"))!!.time / 1000
                    stop = time.parse(p.getAttributeValue(null, "stop"))!!.time / 1000
                    texts.clear()
                }
                p.eventType == XmlPullParser.START_TAG && channel != null && p.name in listOf("title", "desc", "category") ->
                    texts.putIfAbsent(p.name, p.nextText().trim())
                p.eventType == XmlPullParser.END_TAG && p.name == "programme" -> {
                    val title = texts["title"]
                    if (channel != null && title != null) {
                        out.getOrPut(channel) { ArrayList() } += Slot(title, start, stop, texts["desc"], texts["category"])
                    }
                    channel = null
                }
            }
        }
        return out.mapValuesTo(LinkedHashMap()) { (_, slots) -> slots.sortedBy { it.start } }
    }

    private fun write(guide: LinkedHashMap<String, List<Slot>>) {
        val file = AppGraph.store.file(CACHE)
        val tmp = AppGraph.store.file("$CACHE.tmp")
        DataOutputStream(tmp.outputStream().buffered()).use { StepFunction(guide, 5).invoke(it) }
        tmp.renameTo(file)
    }

    /** Reads back what StepFunction mode 5 wrote; null when there is no cache. */
    private fun read(): LinkedHashMap<String, List<Slot>>? {
        val file = AppGraph.store.file(CACHE).takeIf { it.isFile } ?: return null
        return DataInputStream(file.inputStream().buffered()).use { input ->
            val guide = LinkedHashMap<String, List<Slot>>()
            repeat(input.readInt()) {
                val key = input.readUTF()
                guide[key] = (0 until input.readInt()).map {
                    Slot(input.readUTF(), input.readLong(), input.readLong(), StreamUtils.readNullableUtf(input), StreamUtils.readNullableUtf(input))
                }
            }
            guide
        }
    }
}

/** The guide "À la une" for the profile: its channels and favourites, the films and the programme guide through ScheduleBuilder. */
object Spotlight {
    suspend fun build(profile: ChildProfile): ItemGroup = withContext(Dispatchers.IO) {
        val categories = categoryEntries(ContentCategory.LIVE)
        val channels = LiveCatalogue.channels(profile, profile.unspoken(ContentCategory.LIVE) { categories })
        val favorites = AppGraph.store.favoritesOf(profile.id).mapNotNull { f -> channels.firstOrNull { it.id == f.channelId } }
        val config = Config(
            profile.shown(ContentCategory.LIVE, categories), channels, LiveCatalogue.films(), ProgrammeGuide.load(), favorites, channels,
            // The app keeps no country: the guide does not narrow the channels to one.
            null,
            profile.spokenLanguages.ifEmpty { Language.entries.toSet() },
        )
        ScheduleBuilder.buildSchedule(config)
    }
}

/** The guide's loader (GuideUi.ProgramGuide): the guide, or the failed flag when it can't be built. */
class ab0(continuation: Any?, private val guide: MutableState, private val failed: MutableState, private val profile: FilterState) : cy {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            guide.setValue(Spotlight.build(profile as ChildProfile))
        } catch (e: Exception) {
            failed.setValue(true)
        }
    }
}

/** The live categories the profile sees (the chips of the live screen); none when the server can't be reached. */
class CategoriesLoader(private val profile: ChildProfile, private val categories: MutableState, continuation: Any?) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        categories.setValue(LiveCatalogue.categories(profile))
    }
}

/** The programme guide for the channel rows' now and next; it stays empty when it can't be loaded. */
class LiveDataLoader(private val guide: MutableState, continuation: Any?) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            guide.setValue(withContext(Dispatchers.IO) { ProgrammeGuide.load() })
        } catch (e: Exception) {
            // The rows go without their programmes.
        }
    }
}

/**
 * The channels of the chosen chip: the profile's favourites ("__favorites"), every channel ("Tout",
 * no key), a theme's channels when its chip is the chosen one, else the category's. Null while
 * loading; empty when the server can't be reached.
 */
class ChannelsLoader(
    private val channels: MutableState, private val profile: ChildProfile, private val selected: State, private val theme: State,
    continuation: Any?,
) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        channels.setValue(null)
        val key = selected.getValue() as String?
        val header = theme.getValue() as HeaderInfo?
        channels.setValue(
            try {
                withContext(Dispatchers.IO) {
                    val all = LiveCatalogue.channels(profile)
                    when {
                        key == null -> all
                        key == FAVORITES -> AppGraph.store.favoritesOf(profile.id).mapNotNull { f -> all.firstOrNull { it.id == f.channelId } }
                        header != null && key in header.categoryIds -> all.filter { c -> c.categoryLinks.any { it.category.categoryId in header.categoryIds } }
                        else -> all.filter { c -> c.categoryLinks.any { it.category.categoryId == key } }
                    }
                }
            } catch (e: IOException) {
                emptyList<Programme>()
            },
        )
    }

    companion object {
        /** The key of the "Favoris" chip. */
        const val FAVORITES = "__favorites"
    }
}
