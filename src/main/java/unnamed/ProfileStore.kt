package unnamed

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's store: JSON files in the app's files directory (the account, the profiles, each
 * profile's history, daily usage, cached live redirects), and the account's server behind them.
 * Writers that read, change and write a shared file lock on the store.
 */
class ProfileStore(private val dir: File) {
    companion object {
        /** The id of "Ma liste", the list every profile has and that can't be renamed. */
        const val MAIN_LIST = "main"

        const val MAIN_LIST_NAME = "Ma liste"
    }

    fun readText(name: String): String? = File(dir, name).takeIf { it.isFile }?.readText()

    /** A file of the store, for what is kept in binary (the film lists' and the guide's caches). */
    fun file(name: String): File = File(dir.apply { mkdirs() }, name)

    /** Writes through a temporary file, so a reader never sees half a file. */
    fun writeText(name: String, text: String) {
        dir.mkdirs()
        val tmp = File(dir, "$name.tmp")
        tmp.writeText(text)
        tmp.renameTo(File(dir, name))
    }

    /** The file's JSON object; `{}` when it is missing or unreadable. */
    fun readJsonObject(name: String): JSONObject =
        readText(name)?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()

    fun readJsonArray(name: String): JSONArray =
        readText(name)?.let { runCatching { JSONArray(it) }.getOrNull() } ?: JSONArray()

    fun writeJsonArray(name: String, items: List<JSONObject>) = writeText(name, JSONArray(items).toString())

    /** [readJsonObject] and a JSON object's write, under the names the live screen gives them. */
    fun readJson(name: String): JSONObject = readJsonObject(name)

    fun writeJson(name: String, o: JSONObject) = writeText(name, o.toString())

    // --- The account -------------------------------------------------------------------------

    val account: Account?
        get() {
            val o = readJsonObject("account.json")
            val server = o.optString("serverUrl")
            return if (server.isBlank()) null else Account(server, o.optString("username"), o.optString("password"))
        }

    fun saveAccount(account: Account) = writeText(
        "account.json",
        JSONObject().put("serverUrl", account.serverUrl.trimEnd('/'))
            .put("username", account.username).put("password", account.password).toString(),
    )

    /** The profile chosen on this start. */
    var currentProfileId: String? = null

    /** Whether the account's server accepts its user name and password; throws when unreachable. */
    fun checkAccount(a: Account): Boolean =
        JSONObject(request(a, null)).optJSONObject("user_info")?.optInt("auth") == 1

    /** A call to the stored account's `player_api.php`; null when no account is stored. */
    fun api(action: String?, vararg params: Pair<String, String>): String? = account?.let { request(it, action, *params) }

    /** The account's programme guide (XMLTV, `xmltv.php`); null when no account is stored. */
    fun guideXml(): String? = account?.let { get("${it.serverUrl}/xmltv.php?${credentials(it)}") }

    private fun credentials(a: Account) =
        "username=${URLEncoder.encode(a.username, "UTF-8")}&password=${URLEncoder.encode(a.password, "UTF-8")}"

    private fun request(a: Account, action: String?, vararg params: Pair<String, String>): String {
        val query = (listOfNotNull(action?.let { "action" to it }) + params)
            .joinToString("") { (k, v) -> "&$k=${URLEncoder.encode(v, "UTF-8")}" }
        return get("${a.serverUrl}/player_api.php?${credentials(a)}$query")
    }

    private fun get(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 20_000
        try {
            if (conn.responseCode != 200) throw IllegalStateException("HTTP ${conn.responseCode}")
            return conn.inputStream.bufferedReader().readText()
        } finally {
            conn.disconnect()
        }
    }

    // --- Profiles ----------------------------------------------------------------------------

    fun profiles(): List<ChildProfile> {
        val arr = readJsonArray("profiles.json")
        return (0 until arr.length()).map { profileFromJson(arr.getJSONObject(it)) }
    }

    fun findProfile(profileId: String): ChildProfile? = profiles().firstOrNull { it.id == profileId }

    fun profileById(profileId: String): ChildProfile? = findProfile(profileId)

    fun findById(profileId: String): ChildProfile? = findProfile(profileId)

    /** The profiles as a state the screens read (`getValue()`), always the stored list. */
    @JvmField
    val profiles = Fb0 { profiles() }

    /** Removes the profile with this id. */
    fun deleteProfile(profileId: String) = synchronized(this) {
        writeJsonArray("profiles.json", profiles().filter { it.id != profileId }.map(::profileToJson))
    }

    // --- PIN attempts (`pin_lockout.json`): five wrong codes lock the entry for a minute -------

    /** Seconds before a code may be typed again; 0 when not locked. */
    fun lockoutSeconds(): Long {
        val until = readJsonObject("pin_lockout.json").optLong("until")
        return ((until - System.currentTimeMillis() + 999) / 1000).coerceAtLeast(0L)
    }

    fun registerPinFailure() = synchronized(this) {
        val o = readJsonObject("pin_lockout.json")
        val failures = o.optInt("failures") + 1
        if (failures >= 5) {
            o.put("failures", 0).put("until", System.currentTimeMillis() + 60_000L)
        } else {
            o.put("failures", failures)
        }
        writeText("pin_lockout.json", o.toString())
    }

    fun clearPinFailures() = writeText("pin_lockout.json", JSONObject().toString())

    /** Adds the profile, or replaces the one with its id. */
    fun saveProfile(profile: ChildProfile) = synchronized(this) {
        val list = profiles().toMutableList()
        val i = list.indexOfFirst { it.id == profile.id }
        if (i >= 0) list[i] = profile else list += profile
        writeJsonArray("profiles.json", list.map(::profileToJson))
    }

    // --- History and daily usage -------------------------------------------------------------

    /** The profile's history, newest first, as PlayerActivity writes it. */
    fun loadHistory(profileId: String): List<HistoryEntry> {
        val arr = readJsonArray("history_$profileId.json")
        return (0 until arr.length()).mapNotNull { i ->
            val o = arr.getJSONObject(i)
            val type = ContentType.entries.firstOrNull { it.key == o.optString("type") } ?: return@mapNotNull null
            HistoryEntry(
                o.getString("titleKey"), type, o.optLong("streamId"), o.optString("ext").ifEmpty { null },
                o.optString("name"), o.optString("subtitle").ifEmpty { null }, o.optString("cover").ifEmpty { null },
                o.optLong("positionMs"), o.optLong("durationMs"), o.optLong("updatedAt"),
            )
        }
    }

    /** The profile's watch records: its history of on-demand titles (films and series), newest first. */
    fun watchedFor(profileId: String): List<WatchRecord> = loadHistory(profileId).filter { it.type != ContentType.LIVE }

    /** Where an on-demand title was left, in ms; 0 when it was never played. */
    fun resumePosition(profileId: String, streamId: Long): Long =
        loadHistory(profileId).firstOrNull { it.streamId == streamId && it.type != ContentType.LIVE }?.positionMs ?: 0L

    /** [resumePosition] under the detail's name: where the profile left the title's stream, in ms. */
    fun position(profileId: String, streamId: Long): Long = resumePosition(profileId, streamId)

    // --- The profile's lists (`lists_<profileId>.json`) ---------------------------------------

    /**
     * The profile's lists, "Ma liste" (id [MAIN_LIST]) always first, then those the profile made,
     * in their order. Each list keeps the keys of its titles (`movie:201`), newest first.
     */
    fun getLists(profileId: String): List<UserList> {
        val arr = readJsonObject("lists_$profileId.json").optJSONArray("lists") ?: JSONArray()
        val lists = (0 until arr.length()).map { arr.getJSONObject(it) }
            .map { UserList(it.getString("id"), it.optString("name")) }
            .filter { it.id != MAIN_LIST }
        return listOf(UserList(MAIN_LIST, MAIN_LIST_NAME)) + lists
    }

    /** Saves the lists' names and order; each list keeps its titles (by id), and "Ma liste" stays first. */
    fun saveLists(profileId: String, lists: List<UserList>) = synchronized(this) {
        val titles = listTitlesById(profileId)
        val ordered = listOf(UserList(MAIN_LIST, MAIN_LIST_NAME)) + lists.filter { it.id != MAIN_LIST }
        writeLists(profileId, ordered.map { it to titles[it.id].orEmpty() })
    }

    /** Adds an empty list named [name], trimmed to 40 characters, after the others. */
    fun createList(profileId: String, name: String): UserList = synchronized(this) {
        val list = UserList(java.util.UUID.randomUUID().toString(), name.trim().take(40))
        saveLists(profileId, getLists(profileId) + list)
        list
    }

    /** The keys of the list's titles, newest first; empty for an unknown list. */
    fun listTitles(profileId: String, listId: String): List<String> = listTitlesById(profileId)[listId].orEmpty()

    fun isInList(profileId: String, listId: String, titleKey: String): Boolean = titleKey in listTitles(profileId, listId)

    /** Puts the title at the head of the list, or takes it out; an unknown list is left alone. */
    fun setInList(profileId: String, listId: String, titleKey: String, present: Boolean) = synchronized(this) {
        val titles = listTitlesById(profileId)
        writeLists(profileId, getLists(profileId).map { list ->
            val keys = titles[list.id].orEmpty()
            list to when {
                list.id != listId -> keys
                present -> listOf(titleKey) + (keys - titleKey)
                else -> keys - titleKey
            }
        })
    }

    private fun listTitlesById(profileId: String): Map<String, List<String>> {
        val arr = readJsonObject("lists_$profileId.json").optJSONArray("lists") ?: return emptyMap()
        return (0 until arr.length()).map { arr.getJSONObject(it) }
            .associate { it.getString("id") to strings(it.optJSONArray("titles")) }
    }

    private fun writeLists(profileId: String, lists: List<Pair<UserList, List<String>>>) = writeText(
        "lists_$profileId.json",
        JSONObject().put(
            "lists",
            JSONArray(lists.map { (l, titles) -> JSONObject().put("id", l.id).put("name", l.name).put("titles", JSONArray(titles)) }),
        ).toString(),
    )

    /** Seconds the profile has watched today (`usage.json`); a count from another day is 0. */
    fun watchedSecondsToday(profileId: String): Long {
        val o = readJsonObject("usage.json").optJSONObject(profileId) ?: return 0L
        return if (o.optString("day") == LocalDate.now().toString()) o.optLong("sec") else 0L
    }

    /** Seconds left today under the profile's daily limit; null when it has none. */
    fun remainingToday(profile: ChildProfile): Long? {
        if (profile.screenTimeLimit <= 0) return null
        return profile.screenTimeLimit * 60L - watchedSecondsToday(profile.id)
    }

    // --- Favourite channels (`favorites_<profileId>.json`: channel keys, newest first) ----------

    fun favoritesOf(profileId: String): List<FavoriteEntry> {
        val arr = readJsonArray("favorites_$profileId.json")
        return (0 until arr.length()).map { FavoriteEntry(arr.getString(it)) }
    }

    /** Stars the channel (it goes first) or takes its star away. */
    fun setFavorite(profileId: String, channelId: String, favorite: Boolean) = synchronized(this) {
        val ids = favoritesOf(profileId).map { it.channelId } - channelId
        writeText("favorites_$profileId.json", JSONArray(if (favorite) listOf(channelId) + ids else ids).toString())
    }

    // --- Live channels and stream URLs -------------------------------------------------------

    /**
     * The channels the player goes through: the list the playing channel was opened from
     * (PlaybackQueue), else the account's live channels less the categories the profile blocks or whose language it doesn't speak.
     */
    fun liveChannels(profile: ChildProfile?): List<Channel> {
        PlaybackQueue.items().takeIf { it.isNotEmpty() }?.let { queue ->
            return queue.map { Channel(it.id, it.title, it.streamId, it.categoryLinks.firstOrNull()?.category?.categoryId.orEmpty()) }
        }
        val arr = JSONArray(api("get_live_streams") ?: return emptyList())
        val blocked = profile?.blockedCategories?.get(ContentType.LIVE).orEmpty() + profile?.unspoken(ContentType.LIVE).orEmpty()
        return (0 until arr.length()).map { arr.getJSONObject(it) }
            .map { o ->
                val id = o.optLong("stream_id")
                Channel("${ContentType.LIVE.key}:$id", o.optString("name"), id, o.optString("category_id"))
            }
            .filter { it.categoryId !in blocked }
    }

    /**
     * The playable URL: `<server>/<live|movie|series>/<user>/<password>/<streamId>.<ext>` (`ts` for
     * live, `mp4` when a title has no extension), with its redirect followed. A live redirect is
     * kept six hours in `live_redirects.json`; a failed resolution keeps the built URL.
     */
    fun streamUrl(req: PlaybackRequest): String {
        val a = account ?: throw IllegalStateException("Pas de compte configuré")
        val ext = if (req.type == ContentType.LIVE) "ts" else req.ext?.ifBlank { null } ?: "mp4"
        val url = "${a.serverUrl}/${req.type.key}/${a.username}/${a.password}/${req.streamId}.$ext"
        if (req.type != ContentType.LIVE) return runCatching { resolveRedirect(url) }.getOrDefault(url)
        val key = req.streamId.toString()
        readJsonObject("live_redirects.json").optJSONObject(key)?.let { cached ->
            val u = cached.optString("url")
            if (u.isNotBlank() && System.currentTimeMillis() - cached.optLong("at") < 21_600_000L) return u
        }
        val resolved = runCatching { resolveRedirect(url) }.getOrDefault(url)
        if (resolved != url) {
            synchronized(this) {
                val cache = readJsonObject("live_redirects.json")
                cache.put(key, JSONObject().put("url", resolved).put("at", System.currentTimeMillis()))
                writeText("live_redirects.json", cache.toString())
            }
        }
        return resolved
    }

    /** Follows up to five redirects without reading the stream itself. */
    private fun resolveRedirect(url: String): String {
        var current = url
        repeat(5) {
            val conn = URL(current).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            conn.requestMethod = "HEAD"
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            try {
                val location = conn.getHeaderField("Location")
                if (conn.responseCode !in 300..399 || location == null) return current
                current = URL(URL(current), location).toString()
            } finally {
                conn.disconnect()
            }
        }
        return current
    }

    private fun profileToJson(p: ChildProfile) = JSONObject()
        .put("id", p.id).put("name", p.name).put("avatarId", p.avatarId).put("isChild", p.isChild)
        .put("pin", p.pin ?: "").put("pinHint", p.pinHint ?: "")
        .put("allowedCategories", categoriesToJson(p.allowedCategories))
        .put("blockedCategories", categoriesToJson(p.blockedCategories))
        .put("starredCategories", JSONArray(p.starredCategories))
        .put("languageOrder", JSONArray(p.languageOrder))
        .put("screenTimeLimit", p.screenTimeLimit)
        .put("spokenLanguages", JSONArray(p.spokenLanguages.map { it.name }))
        .put("ageLimit", p.age)

    private fun profileFromJson(o: JSONObject) = ChildProfile(
        o.getString("id"), o.optString("name"), o.optInt("avatarId"), o.optBoolean("isChild"),
        o.optString("pin").ifEmpty { null }, o.optString("pinHint").ifEmpty { null },
        categoriesFromJson(o.optJSONObject("allowedCategories")),
        categoriesFromJson(o.optJSONObject("blockedCategories")),
        strings(o.optJSONArray("starredCategories")), strings(o.optJSONArray("languageOrder")),
        o.optInt("screenTimeLimit"), strings(o.optJSONArray("spokenLanguages")).mapNotNull(Language::byName).toSet(), o.optInt("ageLimit", 10),
    )

    private fun categoriesToJson(map: Map<ContentType, Set<String>>) =
        JSONObject().apply { map.forEach { (type, ids) -> put(type.key, JSONArray(ids.toList())) } }

    private fun categoriesFromJson(o: JSONObject?): Map<ContentType, Set<String>> =
        ContentType.entries.mapNotNull { t -> o?.optJSONArray(t.key)?.let { t to strings(it).toSet() } }.toMap()

    private fun strings(arr: JSONArray?): List<String> = (0 until (arr?.length() ?: 0)).map { arr!!.getString(it) }
}
