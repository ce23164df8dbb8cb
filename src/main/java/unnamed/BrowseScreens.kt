/*
 * Builds two Compose screens over a profile's catalogue: a grid for one content type, and a list
 * of genres. Both read the current profile first and go back to `profiles` when there is none.
 * loadShelf narrows each type's categories with the profile's own rule, then on the IO dispatcher
 * pulls the films or series and records each title's category; an IO or JSON error yields a
 * failed, empty shelf. The grid filters that shelf by the chosen chip and, when the film-list
 * service has a base URL, tops it with a rated or popular row; the genre screen inverts the
 * title-to-genres map it fills.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.IOException
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

/** The routes `browse/{type}` and `genres`, which the profile menu opens ("Films", "Séries", "Genres"). */
object BrowseScreens {

    /**
     * `browse/{type}` (`movie` or `series`): the profile's titles of the type. The chips choose a
     * category ("Tout": all); under "Tout" come the film-list service's best rated or popular
     * titles that the account has, with "Tout voir"; then the titles, each opening `detail/<key>`.
     */
    @Composable
    @JvmStatic
    fun BrowseScreen(host: Host, typeKey: String?) {
        // Remembered without keys, so the profile is read once when the route enters composition
        // and then kept through recompositions.
        val profile = remember { Session.currentProfile() }
        // The live type is refused even when its key matches, so a null, unknown or live key all
        // lead to the redirect below.
        val type = ContentType.entries.firstOrNull { it.key == typeKey && it != ContentType.LIVE }
        // The redirect runs from an effect, once, after composition rather than on each
        // recomposition; the return skips all the state below.
        if (profile == null || type == null) {
            LaunchedEffect(Unit) { host.navigateClearing("profiles") }
            return
        }
        val context = LocalContext.current
        var shelf by remember { mutableStateOf<Shelf?>(null) }
        // The titles once loaded, as the lists' "Tout voir" reads them (LazyBlockAction branch 2).
        val titles = remember { StateUtils.mutableStateOf(emptyList<Programme>(), Policy.structural) as MutableState }
        var lists by remember { mutableStateOf(emptyList<ListState>()) }
        val hasService = remember { FilmLists.baseUrl(AppGraph.store) != null }
        // Keyed on the type: the shelf is loaded and shown first, and only then are the lists
        // fetched on IO; titles gets the shelf's titles, which are empty when the shelf failed.
        LaunchedEffect(type) {
            shelf = loadShelf(profile, listOf(type)).also { titles.setValue(it.titles) }
            lists = withContext(Dispatchers.IO) { FilmLists.load(AppGraph.store, type) }
        }
        // The chosen category's id (null: "Tout"), and which list shows: the best rated or the popular.
        val category = remember { StateUtils.mutableStateOf(null, Policy.structural) as MutableState }
        val topRated = remember { StateUtils.mutableStateOf(true, Policy.structural) as MutableState }
        Screen(host, if (type == ContentType.SERIES && profile.isChild) "Dessins anim\u00e9s" else type.label) {
            val s = shelf
            // Checked in order: no shelf yet means loading, a failed shelf shows the server
            // message, and anything else shows the chips and the grid.
            when {
                s == null -> Message("Chargement\u2026")
                s.failed -> Message("Serveur injoignable")
                else -> {
                    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // FilterItemContent kind 0 is bound to the category state; each category
                        // chip is selected when its id equals that state and sets it on click.
                        item { FilterItemContent(0, category).f(this, composer(), 0) }
                        items(s.categories, key = { it.id }) { c ->
                            ComposeWidgets.ChipButton(c.title, category.getValue() == c.id, asFunction0 { category.setValue(c.id) }, null, composer(), 0, 8)
                        }
                    }
                    // With a category chosen, only titles whose recorded category equals it are
                    // kept; a title missing from categoryOf never matches.
                    val chosen = category.getValue() as String?
                    val shown = if (chosen == null) s.titles else s.titles.filter { s.categoryOf[it.id] == chosen }
                    // Lists are told apart by their first entry's origin: with topRated true, a
                    // list starting with a TOP_RATED entry is chosen. An empty list compares as
                    // false, so it can match only when topRated is false.
                    val list = lists.firstOrNull { (it.entries.firstOrNull()?.origin == EntryOrigin.TOP_RATED) == topRated.getValue() }
                    LazyVerticalGrid(
                        GridCells.Adaptive(112.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // One item from the start, which the lists fill in once they come: an item added
                        // above the titles later would be above the place the grid keeps in view.
                        if (chosen == null && hasService) {
                            item(key = "lists", span = { GridItemSpan(maxLineSpan) }) {
                                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                                    // The rated/popular switch (FilterItemContent kind 1 on
                                    // topRated) shows only once some list has loaded.
                                    if (lists.isNotEmpty()) FilterItemContent(1, topRated).f(this@item, composer(), 0)
                                    if (list != null) RankedRow(host, context, list, s.titles, titles)
                                }
                            }
                        }
                        items(shown, key = { it.id }) { t ->
                            ComposeWidgets.ItemCard(t, Float.NaN, asFunction0 { host.navigate("detail/${t.id}") }, null, null, null, composer(), 0, 0x38)
                        }
                    }
                }
            }
        }
    }

    /**
     * A rated or popular list, less the titles the account doesn't have, as a row of cards that
     * open the title's detail; "Tout voir" opens them all as a collection.
     */
    @Composable
    private fun RankedRow(host: Host, context: Context, list: ListState, all: List<Programme>, titles: MutableState) {
        // Pairs of a list entry and an account title, recomputed only when the list or the titles
        // change.
        val matches = remember(list, all) { FilmLists.available(list, all) }
        val available = remember(matches) { ListState(list.key, list.owner, list.name, list.totalPages, matches.map { it.first }, list.subtitle) }
        // Finds the tapped entry by identity among the pairs. This works because available's
        // entries are the pairs' own objects; an entry with no pair does nothing.
        val onOpen = remember(matches) {
            object : Action {
                override fun invoke(entry: Any?): Any? = matches.firstOrNull { it.first === entry }?.let { host.navigate("detail/${it.second.id}") }
            }
        }
        Column(Modifier.fillMaxWidth()) {
            // The header's action passes the whole list to LazyBlockAction kind 2, not the matched
            // copy, together with the loaded titles state.
            ComposeWidgets.SectionHeader(list.name, Modifier, null, asFunction0 { LazyBlockAction(host, context, titles, 2).invoke(list) }, composer(), 0, 0)
            if (matches.isEmpty()) {
                Message("Aucun de ces titres sur ton compte")
            } else {
                // A row of its own for each list, which starts at its first title.
                key(list.key) {
                    LazyRow(contentPadding = PaddingValues(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        LazyBlockAction(available, null, onOpen, 1).invoke(LazyListScope(this))
                    }
                }
            }
        }
    }

    /** `genres`: the genres of the profile's films and series, each with its count; one opens its titles ("see all"). */
    @Composable
    @JvmStatic
    fun GenresScreen(host: Host) {
        val profile = remember { Session.currentProfile() }
        if (profile == null) {
            LaunchedEffect(Unit) { host.navigateClearing("profiles") }
            return
        }
        var shelf by remember { mutableStateOf<Shelf?>(null) }
        // GenreLoadLambda fills this map with genre names keyed by title id. It is a snapshot
        // state map, so entries added after the first frame recompose the screen.
        val genres = remember { mutableStateMapOf<Any?, Any?>() }
        var loaded by remember { mutableStateOf(false) }
        // loaded becomes true whether or not the shelf failed, and genres are fetched only for a
        // good shelf; the failure test below comes first because of this.
        LaunchedEffect(Unit) {
            val s = loadShelf(profile, listOf(ContentType.MOVIE, ContentType.SERIES))
            shelf = s
            if (!s.failed) GenreLoadLambda(s.titles, genres, null).invoke(this)
            loaded = true
        }
        Screen(host, "Genres") {
            val s = shelf
            // Inverts title → genres into genre → title ids: {"12": ["Drame", "Comédie"], "40":
            // ["Drame"]} becomes Drame → [12, 40] and Comédie → [12].
            val byGenre = genres.entries.flatMap { (id, names) -> (names as List<*>).map { it as String to id as String } }
                .groupBy({ it.first }, { it.second })
            when {
                s?.failed == true -> Message("Serveur injoignable")
                s == null || !loaded -> Message("Chargement des genres\u2026")
                byGenre.isEmpty() -> Message("Aucun genre")
                else -> {
                    // Sorted by the French collator and labelled with the genre's title count, for
                    // example "Drame · 2"; the genre itself is the row's key.
                    val rows = ArrayList(byGenre.keys.sortedWith(collator).map { EntryItem(it, "$it \u00b7 ${byGenre.getValue(it).size}") })
                    val onOpen = object : Action {
                        override fun invoke(row: Any?): Any? {
                            val genre = (row as EntryItem).key
                            // The genre's title ids as a set, matched against the shelf's titles.
                            // The filtered titles are stored in Session.collection under the
                            // genre's name, and then `seeall` is opened.
                            val ids = byGenre.getValue(genre).toSet()
                            Session.collection = ListHolder(genre, "Les films et s\u00e9ries du genre", s.titles.filter { it.id in ids })
                            host.navigate("seeall")
                            return Unit
                        }
                    }
                    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
                        LazyBlockAction(rows, onOpen, null).invoke(LazyListScope(this))
                    }
                }
            }
        }
    }

    /** A screen of this file: its title with the back arrow, then its content. */
    @Composable
    private fun Screen(host: Host, title: String, content: @Composable () -> Unit) {
        // Each screen here sits on the Panel colour, with a back arrow that calls host.back before
        // its title.
        Column(Modifier.fillMaxSize().background(AppColors.Panel)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton({ host.back() }) { Icon(MaterialIcons.back, "Retour", tint = AppColors.OnSurface) }
                Text(title, color = AppColors.OnSurface, style = MaterialTheme.typography.headlineSmall)
            }
            content()
        }
    }

    @Composable
    private fun Message(text: String) =
        Text(text, Modifier.padding(16.dp), color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium)

    /**
     * The titles of the types that the profile may see, with the categories they are in: the
     * categories a child profile is allowed (less restricted ones), or all but the blocked ones.
     */
    private class Shelf(
        val categories: List<CategoryEntry>,
        val titles: List<Programme>,
        /** A title's category id, by title id. */
        val categoryOf: Map<String, String>,
        val failed: Boolean = false,
    )

    private suspend fun loadShelf(profile: ChildProfile, types: List<ContentType>): Shelf {
        // Runs in the caller's context before the switch to IO: each type's categories from
        // loadCategories, narrowed by profile.shown.
        val categories = types.associateWith { type -> profile.shown(type, loadCategories(type)) }
        return withContext(Dispatchers.IO) {
            try {
                val titles = ArrayList<Programme>()
                val categoryOf = HashMap<String, String>()
                for (type in types) {
                    val visible = categories.getValue(type).map { it.id }.toSet()
                    // Films come from get_vod_streams and any other type from get_series; a null
                    // answer counts as an empty array.
                    val arr = JSONArray(AppGraph.store.api(if (type == ContentType.MOVIE) "get_vod_streams" else "get_series") ?: "[]")
                    for (o in (0 until arr.length()).map(arr::getJSONObject)) {
                        val categoryId = o.optString("category_id")
                        if (categoryId !in visible) continue
                        // series_id is tried first, then stream_id. org.json's optString gives ""
                        // for a missing key, so {"stream_id": "881"} yields 881, and a value that
                        // isn't a number skips the title.
                        val id = o.optString("series_id").ifEmpty { o.optString("stream_id") }.toLongOrNull() ?: continue
                        // Rating and year become null when they are not numeric, added defaults to
                        // 0, and the image is stream_icon, else cover, else null.
                        val title = Programme(
                            type, id, o.optString("name"), o.optString("rating").toDoubleOrNull(), o.optString("year").toIntOrNull(),
                            o.optString("added").toLongOrNull() ?: 0L, o.optString("stream_icon").ifEmpty { o.optString("cover") }.ifEmpty { null },
                        )
                        titles += title
                        categoryOf[title.id] = categoryId
                    }
                }
                Shelf(categories.values.flatten(), titles, categoryOf)
            } catch (e: IOException) {
                Shelf(emptyList(), emptyList(), emptyMap(), failed = true)
            } catch (e: JSONException) {
                Shelf(emptyList(), emptyList(), emptyMap(), failed = true)
            }
        }
    }

    /**
     * PRIMARY strength ignores case and accents, so "Été" and "ete" compare equal and sort
     * together.
     */
    private val collator: Collator = Collator.getInstance(Locale.FRENCH).apply { strength = Collator.PRIMARY }

    @Composable
    private fun composer(): Composer = Composer.of(currentComposer)

    /**
     * Adapts a Unit lambda to the () -> Any? that these composables take; it always returns Unit.
     */
    private fun asFunction0(f: () -> Unit): () -> Any? = object : () -> Any? {
        override fun invoke(): Any? = f().let { Unit }
    }
}
