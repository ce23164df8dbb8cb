/*
 * Builds the tabbed landing screen of a profile. TabScreen reads the tab from the route argument
 * and sends the user to the profile picker when no profile is current. Otherwise it shows the
 * tab's content above a tab bar, with back handling that depends on the tab. The home, search and
 * list tabs each call rememberCatalogue, which loads a HomeData on the IO dispatcher for each
 * profile id. HomeData.load reads films and series through the store, drops the categories the
 * profile may not see, joins the watch history for the resume rail and the progress map, and
 * builds the starred rails. Session.collection is set just before navigating to the see-all route,
 * so that route finds the chosen rail.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

/** The route `tab/{tab}`: the screen a profile lands on, its tabs and the tab bar. */
object HomeScreens {

    /** The tab's content above the tab bar; back on the home asks to quit, elsewhere it goes to the home. */
    @Composable
    @JvmStatic
    fun TabScreen(host: Host, tab: String?) {
        // A null or unknown tab name falls back to HOME, so "tab/foo" shows the home.
        val current = Tab.entries.firstOrNull { it.name == tab } ?: Tab.HOME
        // Without a key, remember reads the profile only once while this screen stays composed.
        val profile = remember { Session.currentProfile() }
        if (profile == null) {
            // Navigation runs in an effect rather than during composition, and the return keeps
            // everything below from using a null profile.
            LaunchedEffect(Unit) { host.navigateClearing("profiles") }
            return
        }
        // Keyed on host, so the same callback object survives recompositions and the tab bar, the
        // home chip and the back handler all share it.
        val onSelect = remember(host) { TabNavigation(host) }
        Column(Modifier.fillMaxSize().background(AppColors.Panel)) {
            // The weight gives the tab's content all the height the tab bar leaves.
            Box(Modifier.weight(1f)) {
                when (current) {
                    Tab.HOME -> Home(host, profile, onSelect)
                    Tab.SEARCH -> Search(host, profile)
                    Tab.LIST -> MyList(host, profile)
                    Tab.LIVE -> LiveScreens.Live(host, profile)
                }
            }
            // The second argument is false only on the LIVE tab.
            TabBar(current, current != Tab.LIVE, onSelect)
        }
        // On the home, back raises the exit prompt, and its stay action clears the flag. On any
        // other tab, back selects HOME instead of leaving.
        if (current == Tab.HOME) {
            var asking by remember { mutableStateOf(false) }
            BackHandler { asking = true }
            if (asking) ExitPrompt(asFunction0 { asking = false })
        } else {
            BackHandler { onSelect.invoke(Tab.HOME) }
        }
    }

    /** The home: the entry to live channels, the profile's avatar (its menu), then the rails. */
    @Composable
    private fun Home(host: Host, profile: ChildProfile, onSelect: (Any?) -> Any?) {
        val data = rememberCatalogue(profile)
        var menuOpen by remember { mutableStateOf(false) }
        // The argument must be a Programme; anything else fails the cast.
        val open = remember(host) { asFunction1 { host.navigate("detail/${(it as Programme).id}") } }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 16.dp)) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Accueil", color = AppColors.OnSurface, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.weight(1f))
                ChipButton(Tab.LIVE.label, asFunction0 { onSelect.invoke(Tab.LIVE) })
                // Tapping the avatar opens the bottom sheet drawn further down.
                Box(Modifier.clickable(onClickLabel = "Menu du profil") { menuOpen = true }) { AnimalAvatar(profile.avatarId, 36f) }
            }
            when {
                // Null means the load has not finished. failed means it threw an I/O or JSON
                // error.
                data == null -> Message("Chargement\u2026")
                data.failed -> Message("Serveur injoignable")
                else -> {
                    // Keying each rail by its name keeps its state with the right rail when an
                    // empty one, such as "Reprendre", drops out.
                    rails(data).forEach { (collection, numbered) ->
                        key(collection.name) {
                            val seeAll = asFunction0 {
                                // Set before navigating, so the see-all route gets this rail.
                                Session.collection = collection
                                host.navigate("seeall")
                            }
                            ListSection(collection.name, collection.titles, open, numbered, data.progress, seeAll)
                        }
                    }
                    // The starred rails come after the built-in ones.
                    StarredRails(host, profile, data, open)
                }
            }
        }
        if (menuOpen) {
            ModalBottomSheet(onDismissRequest = { menuOpen = false }, containerColor = AppColors.Surface) {
                // The menu's items, as the profile menu's content lambda draws them: 0 the summary,
                // 1 the chips, 2 "Changer de profil", 3 "Modifier mon profil".
                val items = listOf(
                    ProfileMenuContent(host, profile, 0), ProfileMenuContent(host, profile, 1),
                    ProfileMenuContent(profile, host), ProfileMenuContent(host, profile, 3),
                )
                // Below them, the profile's notification settings (the prompt until it was answered)
                // and the account's status.
                var promptShown by remember { mutableStateOf(AppRuntime.repository?.source?.loadProfile(profile.id)?.notifyAsked == false) }
                // A holder for the account's status, filled by the task that the next line starts
                // once each time the sheet opens.
                val status = remember { StateUtils.mutableStateOf(null, Policy.structural) as MutableState }
                LaunchedEffect(Unit) { AccountStatusTask(status).invoke(this) }
                LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
                    // Each menu entry becomes its own lazy item, in the listed order.
                    items.forEach { content -> item { content.f(this, Composer.of(currentComposer), 0) } }
                    if (promptShown) {
                        // The remembered callback clears promptShown, which removes this item on
                        // the next composition.
                        item { Navigator.NotificationPermissionPrompt(profile.id, remember { object : ClickAction { override fun invoke(): Any? { promptShown = false; return Unit } } }, Composer.of(currentComposer), 0) }
                    }
                    item { Navigator.NotificationSettingsPanel(profile.id, Composer.of(currentComposer), 0) }
                    item { FilterItemContent(6, status).f(this, Composer.of(currentComposer), 0) }
                }
            }
        }
    }

    /** The rails of the categories the profile starred; a channel plays with its rail as the player's queue. */
    @Composable
    private fun StarredRails(host: Host, profile: ChildProfile, data: HomeData, open: (Any?) -> Any?) {
        val context = LocalContext.current
        data.starred.forEach { (name, items) ->
            key("starred:$name") {
                // The first item is never missing, because starred drops empty rails. The first
                // item's category decides the rail's kind. A live rail plays the tapped channel
                // with the whole rail as its queue and has no see-all.
                if (items.first().category == ContentType.LIVE) {
                    val play = remember(items) { asFunction1 { LiveScreens.open(context, profile, it as Programme, items) } }
                    ListSection(name, items, play, false, data.progress, null)
                } else {
                    val seeAll = asFunction0 {
                        // The collection for a starred rail is built on the spot, with the same
                        // progress map as the other rails.
                        Session.collection = TitleCollection(name, "Une cat\u00e9gorie de ton accueil", items, data.progress)
                        host.navigate("seeall")
                    }
                    ListSection(name, items, open, false, data.progress, seeAll)
                }
            }
        }
    }

    /** The rails of the home, those with titles only; the flag says whether the rail is a ranking. */
    private fun rails(data: HomeData): List<Pair<TitleCollection, Boolean>> {
        val all = data.titles
        // Titles whose rating is missing or zero are left out. The rest are sorted highest first
        // and cut to ten, so 12 rated titles give 10.
        val rated = all.filter { (it.rating() ?: 0.0) > 0.0 }.sortedByDescending { it.rating() }.take(10)
        // Empty rails are filtered out, and the rest keep this order. The ranking flag is true
        // only for the top-rated rail.
        return listOf(
            TitleCollection("Reprendre", "Les titres que tu as commenc\u00e9s", data.resume, data.progress) to false,
            TitleCollection("Films", "Tous les films du compte", all.filter { it.category == ContentType.MOVIE }, data.progress) to false,
            TitleCollection("S\u00e9ries", "Toutes les s\u00e9ries du compte", all.filter { it.category == ContentType.SERIES }, data.progress) to false,
            TitleCollection("Les mieux not\u00e9s", "Les dix titres les mieux not\u00e9s", rated, data.progress) to true,
        ).filter { it.first.titles.isNotEmpty() }
    }

    /** SEARCH: the catalogue's titles whose name holds the text typed, whatever its case. */
    @Composable
    private fun Search(host: Host, profile: ChildProfile) {
        val data = rememberCatalogue(profile)
        var query by rememberSaveable { mutableStateOf("") }
        // Trimming means a query of spaces alone searches nothing.
        val text = query.trim()
        // The match is a case-insensitive substring of the title, and it is empty while the
        // catalogue is still loading.
        val found = if (text.isEmpty()) emptyList() else data?.titles.orEmpty().filter { it.title.contains(text, ignoreCase = true) }
        Column(Modifier.fillMaxSize().padding(top = 12.dp)) {
            OutlinedTextField(
                query, { query = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text("Rechercher un titre") }, singleLine = true,
            )
            when {
                // An empty query shows only the field.
                text.isEmpty() -> Unit
                data == null -> Message("Chargement\u2026")
                // The message quotes the trimmed text.
                found.isEmpty() -> Message("Aucun titre pour \u00ab $text \u00bb")
                else -> LazyVerticalGrid(
                    GridCells.Adaptive(112.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Cells are keyed by title id, so a cell keeps its state while the results
                    // change.
                    items(found, key = { it.id }) { title ->
                        ItemCard(title, data.progress[title.id]) { host.navigate("detail/${title.id}") }
                    }
                }
            }
        }
    }

    /** LIST: the profile's lists and the chosen list's titles (ListScreens). */
    @Composable
    private fun MyList(host: Host, profile: ChildProfile) {
        val data = rememberCatalogue(profile)
        // The titles stay null until the load ends, and the progress map is empty meanwhile.
        ListScreens.ListsTab(host, profile, data?.titles, data?.progress.orEmpty())
    }

    /** The catalogue of the account's server for the profile, and its history; null while loading. */
    @Composable
    private fun rememberCatalogue(profile: ChildProfile): HomeData? {
        // remember has no key, so when the profile id changes the effect restarts but the previous
        // data stays shown until the new load finishes.
        var data by remember { mutableStateOf<HomeData?>(null) }
        LaunchedEffect(profile.id) {
            // The load's reads run on the IO dispatcher, off the main thread.
            data = withContext(Dispatchers.IO) {
                try {
                    HomeData.load(profile)
                } catch (e: IOException) {
                    // Only I/O and JSON errors become the failed marker. Any other exception
                    // escapes the effect.
                    HomeData(emptyList(), emptyList(), emptyMap(), failed = true)
                } catch (e: JSONException) {
                    HomeData(emptyList(), emptyList(), emptyMap(), failed = true)
                }
            }
        }
        return data
    }

    /**
     * The profile's films and series, the titles it left started, how far it watched each (by title
     * id), and the rails of its starred categories (name and titles or channels, in the order starred).
     */
    private class HomeData(
        val titles: List<Programme>, val resume: List<Programme>, val progress: Map<String, Float>, val failed: Boolean = false,
        val starred: List<Pair<String, List<Programme>>> = emptyList(),
    ) {
        companion object {
            fun load(profile: ChildProfile): HomeData {
                val store = AppGraph.store
                // The account's categories, read once a load, where a rule needs them.
                val categories = HashMap<ContentType, List<CategoryEntry>>()
                // Memoised within one load, so each type's categories are read at most once. LIVE
                // categories are read only if a rule or a starred rail asks for them.
                val entries = { type: ContentType -> categories.getOrPut(type) { categoryEntries(type) } }
                // Films come first, then series, and titles keeps that order.
                val titles = listOf(ContentType.MOVIE to "get_vod_streams", ContentType.SERIES to "get_series").flatMap { (type, action) ->
                    val arr = JSONArray(store.api(action) ?: "[]")
                    // The profile's unspoken set for the type receives entries as a callback.
                    val unspoken = profile.unspoken(type) { entries(type) }
                    (0 until arr.length()).map(arr::getJSONObject).filter {
                        profile.sees(type, it.optString("category_id")) && it.optString("category_id") !in unspoken
                    }.mapNotNull { o ->
                        val id = o.optString("series_id").ifEmpty { o.optString("stream_id") }.toLongOrNull() ?: return@mapNotNull null
                        // Objects whose id parses from neither series_id nor stream_id were
                        // dropped just above. An empty stream_icon falls back to cover and then to
                        // null, and a missing added becomes 0.
                        Programme(
                            type, id, o.optString("name"), o.optString("rating").toDoubleOrNull(), o.optString("year").toIntOrNull(),
                            o.optString("added").toLongOrNull() ?: 0L, o.optString("stream_icon").ifEmpty { o.optString("cover") }.ifEmpty { null },
                            categoryId = o.optString("category_id"),
                        )
                    }
                }
                // History entries without progress are skipped. For each titleKey only the first
                // entry is kept.
                val started = store.watchedFor(profile.id).filter { it.hasProgress() }.distinctBy { it.titleKey }
                // The resume rail prefers the catalogue's Programme with that id. Otherwise it
                // builds one from the history entry, with no rating or year.
                val resume = started.map { h -> titles.firstOrNull { it.id == h.titleKey } ?: Programme(h.type, h.streamId, h.name, null, null, 0L, h.cover) }
                // The progress map is keyed by titleKey, one value per key, because duplicates
                // were already removed.
                return HomeData(titles, resume, started.associate { it.titleKey to it.progress() }, starred = starred(profile, titles, entries))
            }

            /** A rail for each starred category the profile sees, with what it holds; none for a child. */
            private fun starred(
                profile: ChildProfile, titles: List<Programme>, entries: (ContentType) -> List<CategoryEntry>,
            ): List<Pair<String, List<Programme>>> {
                // A child profile gets no starred rails.
                if (profile.isChild) return emptyList()
                // Lazy, so live channels are fetched only when a starred entry is of type LIVE.
                val channels by lazy { LiveCatalogue.channels(profile, profile.unspoken(ContentType.LIVE) { entries(ContentType.LIVE) }) }
                return profile.starredCategories.mapNotNull { star ->
                    val type = ContentType.entries.firstOrNull { it.key == star.substringBefore(':') } ?: return@mapNotNull null
                    val id = star.substringAfter(':')
                    // The category must be among those shown to the profile, or the star yields no
                    // rail.
                    val category = profile.shown(type, entries(type)).firstOrNull { it.id == id }
                        ?: return@mapNotNull null
                    val held = if (type == ContentType.LIVE) channels else titles.filter { it.category == type }
                    // A programme belongs to the rail when any of its category links carries this
                    // id. The rail is named by the category's title.
                    category.title to held.filter { p -> p.categoryLinks.any { it.category.categoryId == id } }
                }.filter { it.second.isNotEmpty() }
            }
        }
    }

    /**
     * A muted line of text for loading, failure and empty results.
     */
    @Composable
    private fun Message(text: String) =
        Text(text, Modifier.padding(16.dp), color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium)

    /**
     * A title with a muted subtitle, centred in the whole space.
     */
    @Composable
    private fun Centered(title: String, subtitle: String) {
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(title, color = AppColors.OnSurface, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium)
        }
    }

    // --- The design-system widgets of ComposeWidgets.java, through their compiled signatures ----

    @Composable
    private fun TabBar(current: Tab, onAccueil: Boolean, onSelect: (Any?) -> Any?) =
        ComposeWidgets.TabBar(current, onAccueil, onSelect, Composer.of(currentComposer), 0)

    /**
     * onStay runs when the user chooses to stay.
     */
    @Composable
    private fun ExitPrompt(onStay: () -> Any?) = ComposeWidgets.ExitPrompt(onStay, Composer.of(currentComposer), 0)

    /** An unselected chip with no icon (default mask bit 3). */
    @Composable
    private fun ChipButton(text: String, onClick: () -> Any?) =
        ComposeWidgets.ChipButton(text, false, onClick, null, Composer.of(currentComposer), 0, 8)

    /** A rail of 112-wide cards with "Tout voir"; no subtitle, no badges (default mask bit 7). */
    @Composable
    private fun ListSection(title: String, titles: List<Programme>, onOpen: (Any?) -> Any?, numbered: Boolean, progress: Map<String, Float>, onSeeAll: (() -> Any?)?) =
        ComposeWidgets.ListSection(title, titles, onOpen, null, numbered, progress, 112f, null, onSeeAll, Composer.of(currentComposer), 0, 0x80)

    /** A card as wide as its cell (NaN width), with its progress, no number or badge. */
    @Composable
    private fun ItemCard(title: Programme, progress: Float?, onClick: () -> Unit) =
        ComposeWidgets.ItemCard(title, Float.NaN, asFunction0(onClick), progress, null, null, Composer.of(currentComposer), 0, 0x30)

    /**
     * Wraps a lambda that returns Unit into one typed to return Any?, the shape the widgets'
     * callbacks take. It always returns Unit.
     */
    private fun asFunction0(f: () -> Unit): () -> Any? = object : () -> Any? {
        override fun invoke(): Any? = f().let { Unit }
    }

    /**
     * The one-argument form of asFunction0, passing its argument through unchanged.
     */
    private fun asFunction1(f: (Any?) -> Unit): (Any?) -> Any? = object : (Any?) -> Any? {
        override fun invoke(param: Any?): Any? = f(param).let { Unit }
    }
}
