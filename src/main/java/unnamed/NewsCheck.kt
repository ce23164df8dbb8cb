package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * The daily check of the titles each profile watches (NewReleasesAlarm): those it follows (the
 * bell), the titles of its lists with "Suivre d'office mes listes", and the on-demand titles of its
 * history with "Suivre d'office les titres commencés". What the account's server offers of each
 * (its versions, as TitleDetailsLoader groups them, and a series' episodes) is set against what the
 * previous check saw, kept under "seen" in `notify_<profileId>.json` beside the follows; what a
 * check sees of a title for the first time is only recorded.
 */
object NewsCheck {
    /** Checks every profile; returns the news found for the profiles with this phone's notifications on. */
    fun run(): List<NewsItem> {
        val source = JsonSource(AppGraph.store)
        return AppGraph.store.profiles().flatMap { p -> check(p).takeIf { source.loadProfile(p.id).notifyOnDevice }.orEmpty() }
    }

    /**
     * One profile's check. A new version that is better (of a higher quality, or in the profile's
     * first language where the known versions are not) is news with "Meilleures versions"; more
     * episodes than before is news with "Nouveaux épisodes". The new items join the profile's news,
     * each replacing an older one of its title and kind; they are returned.
     */
    fun check(profile: ChildProfile): List<NewsItem> {
        val store = AppGraph.store
        val settings = JsonSource(store).loadProfile(profile.id)
        val file = "notify_${profile.id}.json"
        val before = store.readJsonObject(file).optJSONObject("seen") ?: JSONObject()
        val seen = JSONObject()
        val found = mutableListOf<NewsItem>()
        for (key in watched(profile, settings)) {
            // A title the server does not answer for keeps what was seen of it.
            val lookup = runCatching { TitleDetailsLoader.find(key, profile) }.getOrNull()
            val episodes = lookup?.let { runCatching { episodes(it.title) }.getOrNull() }
            if (lookup == null || episodes == null) {
                before.optJSONObject(key)?.let { seen.put(key, it) }
                continue
            }
            val title = lookup.title
            val versions = title.versions
            seen.put(key, JSONObject().put("versions", JSONArray(versions.map { it.mediaItem.id })).put("episodes", episodes.size))
            val old = before.optJSONObject(key) ?: continue
            val oldIds = old.getJSONArray("versions").let { a -> (0 until a.length()).map(a::getLong) }
            val known = versions.filter { it.mediaItem.id in oldIds }
            val better = versions.filter { it.mediaItem.id !in oldIds }.firstNotNullOfOrNull { betterLabel(it, known, profile) }
            if (settings.versions && better != null) found += NewsItem(key, title.title, "En $better", NewsItemKind.VERSION)
            if (settings.episodes && episodes.size > old.optInt("episodes")) {
                val last = episodes.maxWith(compareBy({ it.optInt("season") }, { it.optInt("episode_num") }))
                found += NewsItem(key, title.title, "Saison ${last.optInt("season")}, épisode ${last.optInt("episode_num")}", NewsItemKind.EPISODE)
            }
        }
        synchronized(store) {
            val o = store.readJsonObject(file)
            val kept = JsonSource(store).readItems(profile.id).filter { n -> found.none { it.id == n.id && it.kind == n.kind } }
            o.put("news", JSONArray((found + kept).map(JsonSource::toJson))).put("seen", seen)
            store.writeText(file, o.toString())
        }
        return found
    }

    /** The keys of the titles the profile watches. */
    private fun watched(profile: ChildProfile, settings: NotificationSettings): Set<String> {
        val store = AppGraph.store
        val keys = LinkedHashSet(JsonSource(store).followed(profile.id))
        if (settings.followLists) store.getLists(profile.id).flatMapTo(keys) { store.listTitles(profile.id, it.id) }
        if (settings.followTitles) store.watchedFor(profile.id).mapTo(keys) { it.titleKey }
        return keys
    }

    private val qualityRank = mapOf("SD" to 1, "HD" to 2, "720P" to 2, "FHD" to 3, "1080P" to 3, "4K" to 4)

    private fun rank(v: Theme) = qualityRank[v.primaryLabel.text] ?: 0

    /** What makes the version better than the known ones: its quality, or the profile's first language; null when nothing does. */
    private fun betterLabel(v: Theme, known: List<Theme>, profile: ChildProfile): String? {
        val language = profile.languageOrder.firstOrNull()
        return when {
            rank(v) > (known.maxOfOrNull(::rank) ?: 0) -> v.primaryLabel.text
            v.secondaryLabel.text == language && known.none { it.secondaryLabel.text == language } -> language
            else -> null
        }
    }

    /** A series' episodes (`get_series_info`, by season); none for a film. */
    private fun episodes(title: Programme): List<JSONObject> {
        if (title.category != ContentType.SERIES) return emptyList()
        val text = AppGraph.store.api("get_series_info", "series_id" to title.streamId.toString()) ?: return emptyList()
        val seasons = JSONObject(text).optJSONObject("episodes") ?: return emptyList()
        return seasons.keys().asSequence().flatMap { s ->
            val arr = seasons.optJSONArray(s) ?: JSONArray()
            (0 until arr.length()).map { arr.getJSONObject(it) }
        }.toList()
    }
}
