// The app's classes under the names VlcPlayerActivity gives them: the singleton and its store,
// the request read from the intent, the history entry, the content kinds, colours, icons, the
// time format and the event log.
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.ui.Alignment
import org.json.JSONObject

/**
 * The app singleton (AppGraph) as VlcPlayerActivity names it; R8 merged Alignment.Companion's
 * values into the same class, so they are here too.
 */
object AppState {
    @JvmStatic
    fun init(context: Context) = AppGraph.init(context)

    @JvmStatic
    fun store(): ProgressStore = ProgressStore

    /** The store (always the current AppGraph.store behind it). */
    @JvmField
    val storeRef: ProgressStore = ProgressStore

    @JvmField val topStart = BoxAlign(Alignment.TopStart)
    @JvmField val center = BoxAlign(Alignment.Center)
    @JvmField val bottomCenter = BoxAlign(Alignment.BottomCenter)
    @JvmField val centerEnd = BoxAlign(Alignment.CenterEnd)
    @JvmField val centerVertically = VerticalAlign(Alignment.CenterVertically)
    @JvmField val start = HorizontalAlign(Alignment.Start)
}

/** The store as the VLC player uses it: resume points, stream URLs, and its progress saved as history. */
object ProgressStore {
    fun resumePosition(profileId: String, itemId: Long): Long = AppGraph.store.resumePosition(profileId, itemId)

    fun streamUrl(req: PlaybackRequest): String = AppGraph.store.streamUrl(req)

    /**
     * Puts the entry first in the profile's history (`history_<profileId>.json`), without another
     * entry of the same title, keeping 300: the file and keys PlayerActivity writes.
     */
    fun save(profileId: String, entry: WatchEntry) {
        val store = AppGraph.store
        val e = entry.history
        synchronized(store) {
            val history = listOf(e) + store.loadHistory(profileId).filter { it.titleKey != e.titleKey }
            store.writeJsonArray(
                "history_$profileId.json",
                history.take(300).map { h ->
                    JSONObject()
                        .put("titleKey", h.titleKey)
                        .put("type", h.type.key)
                        .put("streamId", h.streamId)
                        .put("ext", h.ext ?: "")
                        .put("name", h.name)
                        .put("subtitle", h.subtitle ?: "")
                        .put("cover", h.cover ?: "")
                        .put("positionMs", h.positionMs)
                        .put("durationMs", h.durationMs)
                        .put("updatedAt", h.updatedAt)
                },
            )
        }
    }
}

/** A history entry (HistoryEntry) as the VLC player makes it, with whether the title was watched to the end. */
class WatchEntry(
    path: String, kind: ContentKind, itemId: Long, detail: String?, title: String, subtitle: String?, extra: String?,
    positionMs: Long, durationMs: Long, updatedAt: Long, @JvmField val done: Boolean,
) {
    @JvmField
    val history = HistoryEntry(path, kind.category, itemId, detail, title, subtitle, extra, positionMs, durationMs, updatedAt)
}

/** The content kinds (ContentCategory) under VlcPlayerActivity's name: one instance per kind, with its label. */
class ContentKind private constructor(@JvmField val category: ContentCategory) {
    @JvmField
    val label: String = category.label

    override fun toString() = category.key

    companion object {
        private val all = ContentCategory.entries.associateWith { ContentKind(it) }

        @JvmField val LIVE: ContentKind = all.getValue(ContentCategory.LIVE)
        @JvmField val MOVIE: ContentKind = all.getValue(ContentCategory.MOVIE)
        @JvmField val SERIES: ContentKind = all.getValue(ContentCategory.SERIES)

        @JvmStatic
        fun of(category: ContentCategory): ContentKind = all.getValue(category)
    }
}

/** A merged holder: the app's request factory and PrimitiveSnapshotStateKt.mutableFloatStateOf. */
object Builders {
    /** The request from the player's intent: the extras PlayerActivity reads. */
    @JvmStatic
    fun requestFromIntent(i: Intent): PlaybackRequest = PlaybackRequest(
        i.getStringExtra("profileId")!!,
        i.getStringExtra("titleKey")!!,
        ContentType.fromKey(i.getStringExtra("type")!!),
        i.getLongExtra("streamId", 0L),
        i.getStringExtra("ext"),
        i.getStringExtra("name") ?: "",
        i.getStringExtra("subtitle"),
        i.getStringExtra("cover"),
        i.getStringExtra("quality"),
    )

    @JvmStatic
    fun mutableFloatStateOf(value: Float) = FloatState(androidx.compose.runtime.mutableFloatStateOf(value))
}

/** The app's diagnostics log (logcat, tag "EventLog"); the last lines are kept for reading back. */
object EventLog {
    private val recent = ArrayDeque<String>()

    fun log(message: String) {
        Log.i("EventLog", message)
        synchronized(recent) {
            recent.addLast(message)
            while (recent.size > 100) recent.removeFirst()
        }
    }

    fun recent(): List<String> = synchronized(recent) { recent.toList() }
}

/** Positions and durations as text: M:SS, or H:MM:SS from an hour. */
object TimeFormat {
    @JvmStatic
    fun formatSeconds(seconds: Long): String {
        val s = seconds.coerceAtLeast(0L)
        val h = s / 3600
        val m = s % 3600 / 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s % 60) else "%d:%02d".format(m, s % 60)
    }
}

