package unnamed

import java.io.IOException
import java.text.Normalizer
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** A label of a version: its quality ("4K") or its language ("VF"). */
class Label(@JvmField val text: String)

/** The stream a version plays: its id on the account's server and its container ("mp4"). */
class MediaItem(@JvmField val id: Long, @JvmField val ext: String?)

/** One version (stream) of a title: its quality and language labels, and the stream it plays. */
class Theme(@JvmField val primaryLabel: Label, @JvmField val secondaryLabel: Label, @JvmField val mediaItem: MediaItem)

/**
 * A title's details, as the account's server gives them (`get_vod_info` / `get_series_info`):
 * its rating out of 10, the synopsis, the genres, the length and the trailer's address.
 */
class ProgrammeDetails(
    @JvmField val rating: Number?,
    @JvmField val synopsis: String?,
    @JvmField val genre: String?,
    @JvmField val year: Int?,
    /** The length in seconds; null when unknown. */
    @JvmField val durationSecs: Long?,
    @JvmField val trailerUrl: String?,
)

/** How long a stream is, in seconds, as the history knows it. */
class ProgressEntry(@JvmField val duration: Long?)

/** The lengths the profile's history knows, by stream id. */
class ProgressMap(private val byStream: Map<Long, ProgressEntry>) {
    fun get(streamId: Long): ProgressEntry? = byStream[streamId]

    companion object {
        /** From the profile's on-demand history: each stream's length, where the player measured it. */
        @JvmStatic
        fun fromHistory(history: List<HistoryEntry>): ProgressMap = ProgressMap(
            history.filter { it.type != ContentType.LIVE && it.durationMs > 0L }
                .associate { it.streamId to ProgressEntry(it.durationMs / 1000) },
        )
    }
}

/** A list of a profile: "Ma liste" (id `main`) or one the profile made. */
data class UserList(@JvmField val id: String, @JvmField val name: String)

/** A title of the detail, found on the account's server. */
class TitleLookup(val title: Programme, val selected: Theme)

/**
 * What the detail asks the account's server: the title behind a key (`movie:201`) from the list of
 * its type, with the other streams of the same title as its versions, then the title's details.
 */
object TitleDetailsLoader {
    internal val qualityTag = Regex("""(?i)(?<![\p{L}\p{N}])(4K|UHD|2160p|1080p|FHD|720p|HD|SD)(?![\p{L}\p{N}])""")
    internal val languageTag = Regex("""(?i)(?<![\p{L}\p{N}])(VOSTFR|VOST|TRUEFRENCH|FRENCH|MULTI|VFF|VFQ|VFI|VF2|VF|VO|FR|EN)(?![\p{L}\p{N}])""")

    /**
     * The title of the key, or null when the server does not list it (or the profile hides its
     * category). Throws IOException when the server can't be reached.
     */
    @JvmStatic
    fun find(key: String, profile: ChildProfile?): TitleLookup? {
        val type = ContentType.entries.firstOrNull { it.key == key.substringBefore(':') } ?: return null
        val streamId = key.substringAfter(':', "").toLongOrNull() ?: return null
        if (type == ContentType.LIVE) return null
        val text = AppGraph.store.api(if (type == ContentType.MOVIE) "get_vod_streams" else "get_series") ?: return null
        val rows = try {
            JSONArray(text).let { arr -> (0 until arr.length()).mapNotNull { arr.optJSONObject(it) } }
        } catch (e: JSONException) {
            throw IOException("unreadable list", e)
        }
        fun idOf(o: JSONObject) = o.optString("series_id").ifEmpty { o.optString("stream_id") }.toLongOrNull()
        val row = rows.firstOrNull { idOf(it) == streamId } ?: return null
        if (row.optString("category_id") in profile?.blockedCategories?.get(type).orEmpty()) return null
        val base = baseName(row.optString("name"))
        val order = profile?.languageOrder.orEmpty()
        val versions = rows.filter { baseName(it.optString("name")) == base }
            .mapNotNull { o -> idOf(o)?.let { id -> version(o, id, type) } }
            .sortedWith(compareBy<Theme> { v -> order.indexOf(v.secondaryLabel.text).let { if (it < 0) order.size else it } }
                .thenBy { if (it.primaryLabel.text.isBlank()) 1 else 0 })
        val title = Programme(
            type, streamId, row.optString("name"), row.optString("rating").toDoubleOrNull(), row.optString("year").toIntOrNull(),
            row.optString("added").toLongOrNull() ?: 0L, row.optString("stream_icon").ifEmpty { row.optString("cover") }.ifEmpty { null },
            versions,
        )
        return TitleLookup(title, versions.first { it.mediaItem.id == streamId })
    }

    /** The video codec the server named in a stream's details (`info.video.codec_name`), by stream id. */
    private val codecs = java.util.concurrent.ConcurrentHashMap<Long, String>()

    @JvmStatic
    fun codecOf(streamId: Long): String? = codecs[streamId]

    /** The title's details from the server; null when it has none. Throws IOException when unreachable. */
    @JvmStatic
    fun details(title: Programme): ProgrammeDetails? {
        val (action, param) = if (title.category == ContentType.SERIES) "get_series_info" to "series_id" else "get_vod_info" to "vod_id"
        val text = AppGraph.store.api(action, param to title.streamId.toString()) ?: return null
        val info = runCatching { JSONObject(text).optJSONObject("info") }.getOrNull() ?: return null
        info.optJSONObject("video")?.optString("codec_name")?.ifBlank { null }?.let { codecs[title.streamId] = it }
        val trailer = info.optString("youtube_trailer").trim()
        val secs = info.optLong("duration_secs").takeIf { it > 0 } ?: durationOf(info.optString("duration"))
        return ProgrammeDetails(
            info.optString("rating").toDoubleOrNull() ?: title.rating(),
            info.optString("plot").ifBlank { info.optString("description") }.ifBlank { null },
            info.optString("genre").ifBlank { null },
            (info.optString("releasedate").ifBlank { info.optString("releaseDate") }).take(4).toIntOrNull() ?: title.year,
            secs,
            when {
                trailer.isEmpty() -> null
                trailer.startsWith("http") -> trailer
                else -> "https://www.youtube.com/watch?v=$trailer"
            },
        )
    }

    /** "01:52:00" → 6720; null when unreadable. */
    private fun durationOf(text: String): Long? {
        val parts = text.split(':').map { it.trim().toLongOrNull() ?: return null }
        return parts.fold(0L) { acc, p -> acc * 60 + p }.takeIf { parts.size in 2..3 && it > 0 }
    }

    /** The name less its quality and language tags, accents and case: the same title's streams share it. */
    @JvmStatic
    fun baseName(name: String): String {
        val bare = languageTag.replace(qualityTag.replace(name, " "), " ")
        return Normalizer.normalize(bare, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")
            .lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()
    }

    /** A stream as a version: its quality tag ("" when none), its language tag, or its container. */
    private fun version(o: JSONObject, id: Long, type: ContentType): Theme {
        val name = o.optString("name")
        val quality = qualityTag.find(name)?.value?.uppercase(Locale.ROOT)?.let { if (it == "UHD" || it == "2160P") "4K" else it }.orEmpty()
        val ext = o.optString("container_extension").ifBlank { null }
        val language = languageTag.find(name)?.value?.uppercase(Locale.ROOT)?.let {
            when (it) {
                "FR", "FRENCH", "TRUEFRENCH", "VFF", "VFQ", "VFI", "VF2" -> "VF"
                "VOST" -> "VOSTFR"
                else -> it
            }
        }
        return Theme(Label(quality), Label(language ?: ext?.uppercase(Locale.ROOT) ?: if (type == ContentType.SERIES) "S\u00e9rie" else "Film"), MediaItem(id, ext))
    }
}

/**
 * The follow marks of a profile, beside its news in `notify_<profileId>.json` ("follows": title
 * keys). Kept as extensions so JsonSource's own file stays as its work has it; they use the app's
 * one store, the same one every JsonSource is made on.
 */
fun JsonSource.isFollowed(profileId: String, titleKey: String): Boolean = titleKey in followed(profileId)

/** The keys of the titles the profile follows, in the order followed. */
fun JsonSource.followed(profileId: String): List<String> {
    val arr = AppGraph.store.readJsonObject("notify_$profileId.json").optJSONArray("follows") ?: return emptyList()
    return (0 until arr.length()).map { arr.optString(it) }
}

/** Follows the title (its new versions and episodes are announced) or stops following it. */
fun JsonSource.setFollowed(profileId: String, titleKey: String, follow: Boolean) = synchronized(AppGraph.store) {
    val store = AppGraph.store
    val o = store.readJsonObject("notify_$profileId.json")
    val arr = o.optJSONArray("follows") ?: JSONArray()
    val keys = (0 until arr.length()).map { arr.optString(it) }.filter { it != titleKey }
    o.put("follows", JSONArray(if (follow) keys + titleKey else keys))
    store.writeText("notify_$profileId.json", o.toString())
}
