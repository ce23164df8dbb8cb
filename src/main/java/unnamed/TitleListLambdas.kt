@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
// The lambdas of the "see all" screen (ScreenUi.TitleListScreen, route `seeall`) and the shared
// pieces it draws with.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.io.IOException
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The app's common screen pieces: the back-style icon button, the empty-list message, the side padding. */
object CommonUi {
    /** The side padding of a screen, in dp. */
    @JvmField
    val screenPadding: Float = 16f

    /** The same, under the name the guide and the channel list give it. */
    @JvmField
    val horizontalPadding: Float = screenPadding

    /** An icon button (material3 IconButton holding an Icon of the tint). Default mask bit 3: modifier. */
    @JvmStatic
    fun iconButton(
        icon: ImageVector, description: String?, onClick: ClickAction, modifier: Modifier?, tint: Long,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        IconButton(onClick = { onClick() }, modifier = if (defaults and 8 == 0) modifier ?: Modifier else Modifier) {
            Icon(icon, description, tint = Color(tint.toULong()))
        }
    }

    /** A centred, muted message where a list has nothing to show. Default mask bit 1: modifier. */
    @JvmStatic
    fun emptyMessage(message: String, modifier: Modifier?, composer: RealComposer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Box(
                (if (defaults and 2 == 0) modifier ?: Modifier else Modifier).fillMaxWidth()
                    .padding(horizontal = screenPadding.dp, vertical = 32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(message, color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
        }

    /** [emptyMessage] under the guide's name. */
    @JvmStatic
    fun EmptyState(message: String, modifier: Modifier?, composer: RealComposer, changed: Int, defaults: Int) =
        emptyMessage(message, modifier, composer, changed, defaults)

    /** A section's title and subtitle (ComposeWidgets.SectionHeader), under the guide's name. */
    @JvmStatic
    fun SectionTitle(text: String, modifier: Modifier?, subtitle: String?, onSeeAll: (() -> Any?)?, composer: Composer, changed: Int, defaults: Int) =
        ComposeWidgets.SectionHeader(text, modifier, subtitle, onSeeAll, composer, changed, defaults)
}

/** The app's default styles, as the packed colours the recovered code passes. */
object Styles {
    /** The tint of a plain icon. */
    @JvmField
    val iconDefault: Long = AppColors.OnSurface.value.toLong()
}

/** Recomposes the "see all" screen with the same arguments. */
class TitleListRestart(private val nav: Host, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ScreenUi.TitleListScreen(nav, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Leaves the screen: back one step. */
class NavigateBackLambda(private val nav: Host, continuation: Any?) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        nav.back()
    }
}

/** The starting states of the saved filter (12: no filter) and sort (13: the collection's order). */
class DefaultStateLambda(private val kind: Int) : ClickAction {
    override fun invoke(): Any? = StateUtils.mutableStateOf(
        when (kind) {
            12 -> TitleFilter()
            13 -> SortOrder.DEFAULT
            else -> throw IllegalArgumentException("kind $kind")
        },
        Policy.structural,
    )
}

/** An option of a sheet was chosen: the genre of the filter (2) or the sort (1); the sheet closes. */
class SelectOptionLambda(private val state: MutableState, private val openSheet: MutableState, private val kind: Int) : Action {
    override fun invoke(key: Any?): Any? {
        if (kind == 2) {
            state.setValue((state.getValue() as TitleFilter).copy(genre = key as String?))
        } else {
            state.setValue(key as SortOrder)
        }
        openSheet.setValue(null)
        return Unit
    }
}

/** The sheet was dismissed: none is open any more. */
class DismissSheetLambda(private val kind: Int, private val openSheet: MutableState) : ClickAction {
    override fun invoke(): Any? {
        openSheet.setValue(null)
        return Unit
    }
}

/**
 * The comparators of the list: 18 by date added (oldest first), 19 by title in French
 * alphabetical order, 20 by year (newest first, unknown years last), 21 the genre counts of the
 * genre sheet (most titles first, then by name).
 */
class TitleComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        18 -> (a as Programme).added.compareTo((b as Programme).added)
        19 -> collator.compare((a as Programme).title, (b as Programme).title)
        20 -> ((b as Programme).year ?: Int.MIN_VALUE).compareTo((a as Programme).year ?: Int.MIN_VALUE)
        21 -> {
            val x = a as Map.Entry<Any?, Any?>
            val y = b as Map.Entry<Any?, Any?>
            val byCount = (y.value as Int).compareTo(x.value as Int)
            if (byCount != 0) byCount else collator.compare(x.key as String, y.key as String)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }

    private companion object {
        val collator: Collator = Collator.getInstance(Locale.FRENCH).apply { strength = Collator.PRIMARY }
    }
}

/** The sort key of the "best rated" order: the title's rating (none sorts last). */
class SortKeyLambda(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(title: Any?): Comparable<*>? = (title as Programme).rating()
}

/**
 * Loads the genres of the titles from the account's server into [genres] (title id → list of
 * genre names). The lists of films, series and channels are read first, one call per type; a
 * title they give no genre is then asked for on its own (`get_vod_info` / `get_series_info`). A
 * title whose answer could not be had stays out of the map.
 */
class GenreLoadLambda(private val titles: List<Programme>, private val genres: StateMap, continuation: Any?) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = AppGlobals.store
        val listed = withContext(Dispatchers.IO) {
            titles.groupBy { it.category }.flatMap { (type, group) ->
                val byStream = try {
                    listedGenres(store.api(listAction(type)))
                } catch (e: IOException) {
                    return@flatMap emptyList()
                }
                group.mapNotNull { t -> byStream[t.streamId]?.let { t to it } }
            }.toMap()
        }
        genres.putAll(listed.mapKeys { it.key.id }.mapValues { split(it.value) })
        val missing = titles.filter { it !in listed && it.id !in genres }.distinctBy { it.id }
        if (missing.isEmpty()) return
        val asked = withContext(Dispatchers.IO) {
            missing.mapNotNull { t ->
                try {
                    t.id to split(infoGenre(store, t) ?: return@mapNotNull null)
                } catch (e: IOException) {
                    null
                }
            }.toMap()
        }
        genres.putAll(asked)
    }

    private fun listAction(type: ContentType) = when (type) {
        ContentType.LIVE -> "get_live_streams"
        ContentType.MOVIE -> "get_vod_streams"
        ContentType.SERIES -> "get_series"
    }

    /** stream id → genre text, from a list answer; titles with no genre are left out. */
    private fun listedGenres(text: String?): Map<Long, String> {
        val arr = runCatching { JSONArray(text ?: return emptyMap()) }.getOrNull() ?: return emptyMap()
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.optJSONObject(i) ?: return@mapNotNull null
            val id = o.optString("series_id").ifEmpty { o.optString("stream_id") }.toLongOrNull() ?: return@mapNotNull null
            o.optString("genre").ifBlank { null }?.let { id to it }
        }.toMap()
    }

    /** The genre of one title from its info; "" when the server knows none, null with no account. */
    private fun infoGenre(store: ProfileStore, t: Programme): String? {
        if (t.category == ContentType.LIVE) return ""
        val (action, key) = if (t.category == ContentType.SERIES) "get_series_info" to "series_id" else "get_vod_info" to "vod_id"
        val text = store.api(action, key to t.streamId.toString()) ?: return null
        val info = runCatching { JSONObject(text).optJSONObject("info") }.getOrNull()
        return info?.optString("genre").orEmpty()
    }

    /** "Drame, Action / Aventure" → [Drame, Action, Aventure]. */
    private fun split(text: String): List<String> =
        text.split(',', '/', '|').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}

/** The genres a catalogue's titles have: one group (list of genre names) per title. */
class CatalogState(@JvmField val groups: Iterable<*>)

/**
 * The row of filter chips, as LazyRowContent's catalogue variant draws it: the sort, the genre
 * once the titles have more than one, 4K, "En français", "★ 7,5 et plus" and "Pas encore vus"
 * when the collection has titles they keep, and "Tout effacer" while a filter is on.
 */
class FilterChipsLambda(
    private val genres: StateMap,
    private val availability: FilterAvailability,
    private val collection: TitleCollection,
    private val sortState: MutableState,
    private val openSheet: MutableState,
    private val filterState: MutableState,
) : Action {
    override fun invoke(scope: Any?): Any? =
        LazyRowContent(CatalogState(genres.values), availability, collection, sortState as MutableState, openSheet as MutableState, filterState as MutableState)
            .invoke(ListBuilderScope(scope as androidx.compose.foundation.lazy.LazyListScope))
}

/**
 * The grid of titles: a card each, with its place in the collection when the collection is a
 * ranking shown in its own order, and how far it was watched; a card opens the title's detail.
 */
class TitleGridLambda(
    private val visible: List<*>,
    private val progressMap: Map<Any?, Any?>,
    private val collection: TitleCollection,
    private val positionMap: Map<Any?, Any?>,
    private val nav: Host,
    private val context: Context,
    private val sortState: MutableState,
) : Action {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(visible.size) { i ->
            val title = visible[i] as Programme
            val ranked = collection.rankedByPopularity && sortState.getValue() == SortOrder.DEFAULT
            TitleCard(
                title,
                if (ranked) positionMap[title.id] as Int? else null,
                (progressMap[title.id] as Number?)?.toFloat(),
            ) { nav.navigate("detail/" + Uri.encode(title.id)) }
        }
        return Unit
    }
}

@Composable
private fun TitleCard(title: Programme, position: Int?, progress: Float?, onClick: () -> Unit) {
    val shape = RoundedCornerShape(10.dp)
    Column(Modifier.fillMaxWidth().clip(shape).clickable(onClickLabel = title.title, onClick = onClick)) {
        Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(shape).background(AppColors.Surface)) {
            Text(
                title.title.take(1).uppercase(), Modifier.align(Alignment.Center),
                color = AppColors.Muted, style = MaterialTheme.typography.headlineMedium,
            )
            if (position != null) {
                Text(
                    "$position",
                    Modifier.align(Alignment.TopStart).padding(6.dp)
                        .background(AppColors.Accent, RoundedCornerShape(5.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                    color = AppColors.OnAccent, style = MaterialTheme.typography.labelMedium,
                )
            }
            val rating = title.rating()
            if (rating != null && rating > 0.0) {
                Text(
                    "\u2605 " + String.format(Locale.FRENCH, "%.1f", rating),
                    Modifier.align(Alignment.TopEnd).padding(6.dp),
                    color = AppColors.OnSurface, style = MaterialTheme.typography.labelSmall,
                )
            }
            if (progress != null && progress > 0f) {
                Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().height(3.dp).background(Color.Black.copy(alpha = 0.5f))) {
                    Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().background(AppColors.Accent))
                }
            }
        }
        Text(
            title.title, Modifier.padding(top = 6.dp), color = AppColors.OnSurface,
            style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis,
        )
    }
}
