package unnamed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.json.JSONException
import org.json.JSONObject

/**
 * The rated and popular lists of the film-list service (a TMDB-style API:
 * `<base>/3/<movie|tv>/<top_rated|popular>?page=`). The base address is the setting `filmListUrl`
 * of the store's `settings.json`; without it there are no lists. The lists are kept in a binary
 * cache, `film_lists_<type>.bin` (read by StepFunction mode 4, written by [ListCacheWriter]),
 * six hours, and used past that when the service can't be reached.
 */
object FilmLists {
    private const val CACHE_MS = 6 * 3_600_000L
    private const val MAX_PAGES = 5

    /** Whom the lists and their titles belong to: the app's one film-list service. */
    @JvmField
    val owner = ListOwner()

    fun baseUrl(store: ProfileStore): String? =
        store.readJsonObject("settings.json").optString("filmListUrl").trim().trimEnd('/').ifEmpty { null }

    /** The type's lists, the best rated then the popular; empty when there is no service or none answered yet. */
    fun load(store: ProfileStore, type: ContentType): List<ListState> {
        val base = baseUrl(store) ?: return emptyList()
        val file = store.file("film_lists_${type.key}.bin")
        val cached = if (file.isFile) runCatching { read(file) }.getOrNull() else null
        if (cached != null && System.currentTimeMillis() - file.lastModified() < CACHE_MS) return cached
        val fresh = try {
            listOf(EntryOrigin.TOP_RATED, EntryOrigin.POPULAR).map { fetch(base, type, it) }
        } catch (e: IOException) {
            return cached.orEmpty()
        } catch (e: JSONException) {
            return cached.orEmpty()
        }
        val tmp = File(file.path + ".tmp")
        DataOutputStream(BufferedOutputStream(tmp.outputStream())).use { ListCacheWriter(fresh).invoke(it) }
        tmp.renameTo(file)
        return fresh
    }

    private fun read(file: File): List<ListState> =
        @Suppress("UNCHECKED_CAST")
        DataInputStream(BufferedInputStream(file.inputStream())).use { StepFunction(owner, 4).invoke(it) as List<ListState> }

    /** One list, its pages up to the fifth. */
    private fun fetch(base: String, type: ContentType, origin: EntryOrigin): ListState {
        val path = if (type == ContentType.SERIES) "tv" else "movie"
        val list = if (origin == EntryOrigin.TOP_RATED) "top_rated" else "popular"
        val entries = ArrayList<ListEntry>()
        var page = 1
        var totalPages: Int
        do {
            val o = JSONObject(get("$base/3/$path/$list?language=fr-FR&page=$page"))
            totalPages = o.optInt("total_pages", 1)
            val results = o.getJSONArray("results")
            for (i in 0 until results.length()) entries += entry(results.getJSONObject(i), type, origin)
            page++
        } while (page <= minOf(totalPages, MAX_PAGES))
        val name = if (origin == EntryOrigin.TOP_RATED) "Les mieux not\u00e9s" else "Populaires"
        return ListState("$path/$list", owner, name, totalPages, entries, type.label)
    }

    private fun entry(o: JSONObject, type: ContentType, origin: EntryOrigin): ListEntry {
        fun text(key: String) = if (o.isNull(key)) null else o.optString(key).ifBlank { null }
        val date = text("release_date") ?: text("first_air_date")
        val vote = o.optDouble("vote_average")
        val item = ContentItem(
            owner, o.getLong("id"), text("title") ?: text("name").orEmpty(), text("overview"), null, text("poster_path"),
            if (vote.isNaN()) null else vote,
            date?.let { runCatching { LocalDate.parse(it).toEpochDay() * 86_400L }.getOrNull() } ?: 0L,
            null, o.optJSONArray("origin_country")?.optString(0)?.ifBlank { null }, text("original_language"), null, null,
        )
        return ListEntry(item, if (type == ContentType.SERIES) EntryKind.SERIES else EntryKind.MOVIE, origin, date?.take(4)?.toIntOrNull())
    }

    private fun get(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 20_000
        try {
            if (conn.responseCode != 200) throw IOException("HTTP ${conn.responseCode}")
            return conn.inputStream.bufferedReader().readText()
        } finally {
            conn.disconnect()
        }
    }

    /**
     * The entries of the list the account has, each with the account's title: same kind, same
     * name once quality and language tags, accents and case are set aside. The list's order is kept.
     */
    fun available(list: ListState, titles: List<Programme>): List<Pair<ListEntry, Programme>> = list.entries.mapNotNull { e ->
        val type = if (e.kind == EntryKind.SERIES) ContentType.SERIES else ContentType.MOVIE
        val name = TitleDetailsLoader.baseName(e.item.title)
        titles.firstOrNull { it.category == type && TitleDetailsLoader.baseName(it.title) == name }?.let { e to it }
    }

    /** Opens the list's titles the account has as a collection ("see all"), in the list's order. */
    fun open(host: Host, list: ListState, titles: List<Programme>) {
        Session.collection = ListHolder(
            list.name, list.subtitle.orEmpty(), available(list, titles).map { it.second }.distinctBy { it.id },
            rankedByPopularity = list.entries.firstOrNull()?.origin == EntryOrigin.POPULAR,
        )
        host.navigate("seeall")
    }
}

/** Writes the lists to the cache, field for field as StepFunction mode 4 reads them back. */
class ListCacheWriter(private val lists: List<ListState>) : (DataOutputStream) -> Unit {
    override fun invoke(d: DataOutputStream) {
        d.writeInt(lists.size)
        for (list in lists) {
            d.writeUTF(list.key)
            d.writeUTF(list.name)
            d.writeInt(list.totalPages ?: 0)
            StreamUtils.writeNullableUtf(d, list.subtitle)
            d.writeInt(list.entries.size)
            for (e in list.entries) {
                val item = e.item
                d.writeByte(e.kind.code.toInt())
                d.writeByte(e.origin.code.toInt())
                d.writeInt(e.releaseYear ?: 0)
                d.writeLong(item.id)
                d.writeUTF(item.title.take(8000))
                StreamUtils.writeNullableUtf(d, item.overview)
                StreamUtils.writeNullableUtf(d, item.certification)
                StreamUtils.writeNullableUtf(d, item.posterPath)
                d.writeDouble(item.voteAverage ?: Double.NaN)
                d.writeLong(item.opensAt)
                StreamUtils.writeNullableUtf(d, item.studio)
                StreamUtils.writeNullableUtf(d, item.country)
                StreamUtils.writeNullableUtf(d, item.language)
                StreamUtils.writeNullableUtf(d, item.network)
                StreamUtils.writeNullableUtf(d, item.certification2)
            }
        }
    }
}
