@file:Suppress("UNCHECKED_CAST")
// The app classes and lambdas LazyBlockAction.java's branches use: the "Profil enfant" loading task
// (branch 6, the profile editor's), the rated and popular lists' row and opening (branches 1 and
// 2, the browse screen's), the genres' column (branch 7), the profile's news and notification
// settings, and the rows of the live categories and guide sections.
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * "Profil enfant" turned on (branch 6): reads each kind's categories from the account's server,
 * allows the children's ones, makes the profile a child one, and drops the loading flag.
 */
class LoadTask(private val profileState: MutableState, private val loading: MutableState, continuation: Any?) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val allowed = ContentCategory.entries.associateWith { kind ->
                loadCategories(kind).filter { kidsCategory.containsMatchIn(it.title) && !ContentRules.isRestricted(it.title) }
                    .map { it.id }.toSet()
            }
            profileState.setValue((profileState.getValue() as ChildProfile).copy(isChild = true, allowedCategories = allowed))
        } finally {
            loading.setValue(false)
        }
    }
}

/** The key of a list item, by the item's kind of list (the `key = { … }` of an items call). */
class ListFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (item) {
        is ListEntry -> "${item.kind}:${item.item.id}"
        is CategoryEntry -> item.id
        is EntryItem -> item.key
        is UserList -> item.id
        else -> item.hashCode()
    }
}

/** The key of a row item, by its position kind (the `key = { … }` of an items call). */
class IndexProvider(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = ListFactory(kind).invoke(item)
}

/** The items(list, key) wrapper of a key: the key of the item at an index. */
open class ItemProvider(private val key: (Any?) -> Any?, private val kind: Int, private val list: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = key(list[index as Int])
}

/** The same wrapper under its other name. */
class ItemsProvider(key: (Any?) -> Any?, kind: Int, list: List<*>) : ItemProvider(key, kind, list)

/** The items(list) wrapper of a content type: every item of a list has the same (none). */
open class ContentTypeProvider(private val kind: Int, private val list: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** The same wrapper under its other name. */
class ItemContentType(kind: Int, list: List<*>) : ContentTypeProvider(kind, list)

/** An item kept under a key (an episode under its season, guess). */
class EntryItem(@JvmField val key: String, @JvmField val title: String)

/** A "new release" notice of a followed title. */
class NewsItem(
    @JvmField val id: String, @JvmField val title: String, @JvmField val detail: String?,
    @JvmField val kind: NewsItemKind = NewsItemKind.VERSION,
)

/** A profile's notification data in the store (`notify_<profileId>.json`): its settings ("prefs") and its news. */
class JsonSource(private val store: ProfileStore) {
    fun readItems(profileId: String): List<NewsItem> {
        val arr = store.readJsonObject("notify_$profileId.json").optJSONArray("news") ?: return emptyList()
        return (0 until arr.length()).map { arr.getJSONObject(it) }
            .map {
                NewsItem(
                    it.optString("id"), it.optString("title"), it.optString("detail").ifEmpty { null },
                    if (it.optString("kind") == NewsItemKind.EPISODE.name) NewsItemKind.EPISODE else NewsItemKind.VERSION,
                )
            }
    }

    fun loadProfile(profileId: String): NotificationSettings =
        NotificationSettings.fromJson(store.readJsonObject("notify_$profileId.json").optJSONObject("prefs"))

    /** Writes the settings under "prefs" (StepFunction's default mode), keeping the news. */
    fun saveProfile(profileId: String, settings: NotificationSettings) = update(profileId, StepFunction(settings, 7))

    /** Drops a news item for good (LazyBlockAction's default branch rewrites "news" without it). */
    fun dismissItem(profileId: String, itemId: String) = update(profileId, LazyBlockAction(9, this, itemId, profileId))

    /** Reads the profile's file, lets the change write into it, and writes it back. */
    private fun update(profileId: String, change: (Any?) -> Any?) = synchronized(store) {
        val o = store.readJsonObject("notify_$profileId.json")
        change(o)
        store.writeText("notify_$profileId.json", o.toString())
    }

    companion object {
        @JvmStatic
        fun toJson(item: NewsItem): JSONObject =
            JSONObject().put("id", item.id).put("title", item.title).put("detail", item.detail ?: "").put("kind", item.kind.name)
    }
}

/** Opens a rated or popular list in full ("see all"): its titles among those of the account given. */
object PopupHelper {
    @JvmStatic
    fun show(host: Host, context: Context, list: ListState, titles: List<*>) = FilmLists.open(host, list, titles.filterIsInstance<Programme>())

    /** A library function R8 merged into this class: Updater.set(composer, setter, value) (ChannelScreens). */
    @JvmStatic
    fun set(composer: RealComposer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)
}

/** A row's title, as the later features' item contents draw it. */
private fun titleOf(item: Any?): String = when (item) {
    is ListEntry -> item.item.title
    is CategoryEntry -> item.title
    is EntryItem -> item.title
    is HeaderInfo -> item.theme
    else -> item.toString()
}

/**
 * An item of a list that a tap hands to onClick: a rated or popular list's title as a card
 * (branch 1's row), a programme card of a guide section (SectionRenderer's kinds: an event's
 * channels, the films starting now), anything else as a row of text (branch 7's column).
 */
class ItemContent(private val items: List<*>, private val onClick: Action, private val extra: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    constructor(items: List<*>, theme: Theme?, onClick: Action, kind: Int) : this(items, onClick, theme)

    /** A guide section's entries at `now`; a tap plays the entry's channel, the section's channels as the player's queue. */
    constructor(items: ArrayList<*>, now: Long, context: Context, profile: FilterState, row: ArrayList<*>) :
        this(items, GuideOpen(context, profile, row.map { (it as GuideEntry).channel }), GuideTime(now))

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        if (extra is GuideTime) {
            val open = object : () -> Any? {
                override fun invoke(): Any? = onClick(item)
            }
            // Default mask 0x18: neither large nor with its start time.
            GuideUi.ProgramCard(item as GuideEntry, extra.now, 220f, false, false, open, Composer.of(composer as RealComposer), 0, 0x18)
        } else callComposable(composer as RealComposer) {
            if (item is ListEntry) {
                EntryCard(item) { onClick(item) }
            } else {
                Text(
                    titleOf(item), Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 14.dp),
                    color = AppColors.OnSurface, style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        return Unit
    }

    /** The time a guide section's cards are drawn at (epoch seconds). */
    private class GuideTime(val now: Long)

    /** Plays a guide entry's channel, its section's channels as the queue. */
    private class GuideOpen(private val context: Context, private val profile: FilterState, private val row: List<Programme>) : Action {
        override fun invoke(entry: Any?): Any? = LiveScreens.open(context, profile, (entry as GuideEntry).channel, row)
    }
}

/** A title of a rated or popular list: a 112-wide card with its initial, its name and its rating. */
@Composable
private fun EntryCard(entry: ListEntry, onClick: () -> Unit) {
    val item = entry.item
    Column(Modifier.width(112.dp).clickable(onClickLabel = item.title, onClick = onClick)) {
        Box(
            Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(10.dp)).background(AppColors.Surface),
            contentAlignment = Alignment.Center,
        ) {
            Text(item.title.take(1).uppercase(), color = AppColors.Muted, style = MaterialTheme.typography.headlineMedium)
        }
        Text(
            item.title, Modifier.padding(top = 6.dp), color = AppColors.OnSurface, style = MaterialTheme.typography.bodySmall,
            maxLines = 2, overflow = TextOverflow.Ellipsis,
        )
        item.voteAverage?.let {
            Text("\u2605 " + String.format(Locale.FRENCH, "%.1f", it), color = AppColors.Muted, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** A title row that selects its item into a state (branch 3). */
class ListItemContent(private val items: List<*>, private val selected: MutableState, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        callComposable(composer as RealComposer) { Text(titleOf(item), Modifier.clickable { selected.setValue(item) }.padding(8.dp)) }
        return Unit
    }
}

/**
 * A header chip: a spotlight theme's chip in the live category row (branch 5), which selects the
 * theme's first category; or the genre chip of the catalogue filter row (LazyRowContent variant
 * 2), which shows the chosen genre and opens the genre sheet.
 */
class HeaderContent private constructor(
    private val header: HeaderInfo?, private val kind: Int, private val selected: MutableState, private val openSheet: MutableState?,
) : (Any?, Any?, Any?) -> Any? {
    constructor(header: HeaderInfo, kind: Int, selected: MutableState) : this(header, kind, selected, null)

    constructor(filterState: MutableState, openSheet: MutableState) : this(null, 2, filterState, openSheet)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (header == null) {
            val genre = (selected.getValue() as CatalogFilters).genre
            ComposeWidgets.ChipButton(genre ?: "Genre", genre != null, Bc(22, openSheet!!), dC.n, Composer.of(composer as RealComposer), 0, 0)
            return Unit
        }
        ComposeWidgets.ChipButton(header.theme, selected.getValue() in header.categoryIds, object : () -> Any? {
            override fun invoke(): Any? = selected.setValue(header.categoryIds.firstOrNull())
        }, null, Composer.of(composer as RealComposer), 0, 8)
        return Unit
    }
}

/** A live category's chip (branch 5): selected when its id is the chosen one. */
class ItemContentBinder(private val items: List<*>, private val selected: MutableState, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        val id = (item as? CategoryEntry)?.id ?: item.toString()
        ComposeWidgets.ChipButton(titleOf(item), selected.getValue() == id, object : () -> Any? {
            override fun invoke(): Any? = selected.setValue(id)
        }, null, Composer.of(composer as RealComposer), 0, 8)
        return Unit
    }
}

/** A guide group's item (branch 8), or a list's chip in the lists row (LazyRowContent variant 0). */
class GroupContent private constructor(
    private val items: List<*>, private val context: Context?, private val profile: FilterState?, private val group: ItemGroup?,
    private val selected: MutableState?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    constructor(items: List<*>, context: Context, profile: FilterState, group: ItemGroup) : this(items, context, profile, group, null)

    /** A list's chip: selected when it is the chosen list (selected holds its id); a tap chooses it. */
    constructor(items: List<*>, store: ProfileStore, profile: ChildProfile, selected: MutableState, kind: Int) : this(items, null, profile, null, selected)

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        if (selected != null) {
            val list = item as UserList
            ComposeWidgets.ChipButton(list.name, selected.getValue() == list.id, object : () -> Any? {
                override fun invoke(): Any? = selected.setValue(list.id)
            }, null, Composer.of(composer as RealComposer), 0, 8)
            return Unit
        }
        callComposable(composer as RealComposer) { Text(titleOf(item), Modifier.padding(8.dp)) }
        return Unit
    }
}

/** The placeholder item of an empty guide group (ComposableSingletons). */
object EmptyContent {
    @JvmField
    val content = ti(-1, object : (Any?, Any?, Any?) -> Any? {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            callComposable(composer as RealComposer) { Text("Rien pour l'instant", Modifier.padding(8.dp)) }
            return Unit
        }
    }, false)
}
