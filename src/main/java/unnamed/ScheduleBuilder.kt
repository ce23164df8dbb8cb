/*
 * Builds the home screen's schedule from a Config: streams are reduced to one per EPG key and
 * filtered by language and, when enough exist, by country. Each EPG slot of the next eight hours
 * then gets either an event label or a matching catalogue movie. Labelled slots are merged into
 * one entry per event, grouped by label and scored into a carousel, while well-rated movies
 * starting about now, the programme currently on favourite or default channels, an evening list
 * and per-theme channel sections are built alongside. resolveCountry, resolveLanguages, isRelevant
 * and isLocalLanguage are the shared filters, and cleanTitle and normalizeKey give the keys used
 * for matching and grouping.
 */
package unnamed

import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import unnamed.Programme as MediaItem

/**
 * Holds only precompiled regexes; each buildSchedule call works on local collections, so its
 * result depends on the Config, the clock and the default Calendar.
 */
object ScheduleBuilder {

    // Thèmes des catégories, reconnus sur le nom normalisé de la catégorie.
    val categories: List<Pair<String, Regex>> = listOf(
        Pair("Info", Regex("\\b(info|infos|news|actualites?)\\b")),
        Pair("Sport", Regex("sport")),
        Pair("Cinéma", Regex("\\b(cinema|cine|films?|movies?)\\b")),
        Pair("Jeunesse", Regex("\\b(kids?|enfants?|jeunesse|cartoons?|junior)\\b")),
        Pair("Documentaires", Regex("\\b(docu\\w*|decouverte|nature|histoire)\\b")),
        Pair("Musique", Regex("\\b(musique|music)\\b"))
    )

    /**
     * Splits a title such as "PSG - OM" or "Nadal contre Federer" into two sides of 2 to 40
     * characters; the lazy first group cuts at the first separator. A match makes the slot count
     * as a match title.
     */
    val matchSeparatorPattern = Regex("^(.{2,40}?)\\s+(?:/|-|\u2013|vs\\.?|contre)\\s+(.{2,40})$")
    /**
     * Any hit in the normalized title and description stops label computation for that slot, so
     * replays and magazines never reach the carousel.
     */
    val replayPattern =
        Regex("\\b(rediffusion|rediff|differe|resume|resumes|magazine|meilleurs moments|replay|retro|rewind|highlights|best of|classics?|archives?|en images|documentaires?|documentary|reportage|telefilm|episodes?)\\b")
    /**
     * Candidate labels whose normalized form is exactly one of these are rejected as too generic.
     */
    val sportKeywords =
        setOf("live", "direct", "en direct", "sport", "sports", "match", "football", "soccer", "le match")
    /**
     * Case-sensitive, so a raw title starting with "Live:" keeps its prefix while "live:" is
     * removed.
     */
    val livePrefixPattern = Regex("^\\s*(live|en direct|direct)\\s*[:|-]\\s*")
    /**
     * A hit in a carousel group's joined labels adds 6 points to its score.
     */
    val finalPattern =
        Regex("\\b(finale|demi-finale|demi finale|quarts? de finale|derby|coupe du monde|championnats? du monde|coupe d.?europe|championnats? d.?europe|coupe de france|championnats? de france)\\b")
    /**
     * Checked against the genre, the title prefix and the full text; its first hit, capitalised,
     * is also the fallback label for sport matches.
     */
    val sportPattern =
        Regex("\\b(sports?|football|foot|soccer|rugby|tennis|basket\\w*|handball|volley\\w*|hockey|cyclisme|velo|moto|automobile|rallye|golf|boxe|combat|catch|athletisme|natation|ski|biathlon|judo|escrime|pelote|petanque|snooker|flechettes|escalade|padel|badminton|triathlon|surf|voile|equitation|karate|lutte|aviron|cricket)\\b")
    /**
     * A genre matching this, when neither the channel nor the genre is sport, excludes the slot
     * from labelling.
     */
    val genrePattern =
        Regex("\\b(series?|feuilleton|documentaires?|docu\\w*|films?|cinema|telefilm|magazine|jeunesse|dessins? animes?|information|info|divertissement|tele.?realite|musique)\\b")
    /**
     * For non-sport channels a label survives only if the title is match-shaped and the text
     * contains one of these words.
     */
    val competitionPattern =
        Regex("\\b(championnats?|coupe|cup|ligue|league|journee|tournoi|open|grand prix|trophee|mondial|finale|demi-finale|quarts? de finale|playoffs?|match)\\b")
    val sportTitlePattern = Regex("")
    /**
     * Removes a leading phrase such as "retransmission en direct du match de la " from the raw
     * description so that the words after it become a label candidate; only lowercase wording
     * matches.
     */
    val broadcastPrefixPattern =
        Regex("^(diffusion|retransmission|suivez|retrouvez)\\s+(en direct\\s+)?(d'un|d'une|de|des|les|le|la)\\s+(match|rencontre|combat|course|[\u00e9e]preuve)s?\\s+(de la |du |des |de l'|d'|de )?")
    /**
     * Captures the name after "journée de la", "tour du" and similar, up to a verb such as
     * "oppose", punctuation or the end: "2e journée de la Ligue 1, Lyon reçoit" gives "Ligue 1".
     */
    val roundPattern =
        Regex("(?:journ[\u00e9e]e|tour|manche)\\s+(?:de la |du |des |de l'|d'|de )(.{3,40}?)(?=\\s+(?:oppose|entre|offre|met|voit|se)\\b|[,.;(]|$)")
    /**
     * Captures up to three capitalised words around a competition noun, e.g. "UEFA Champions
     * League".
     */
    val competitionNamePattern =
        Regex("\\b((?:[A-Z0-9][\\w'+.-]*\\s){0,3}(?:League|Ligue|Liga|Cup|Coupe|Championship|Championnat|Trophy|Troph\u00e9e)(?:\\s[A-Z0-9][\\w'+.-]*){0,3})")
    val placeholderPattern = Regex("")
    val placeholderPattern2 = Regex("")
    val placeholderPattern3 = Regex("")

    // Pays (code xx) du programme : déclaré dans son nom, sinon déduit de sa clé EPG.
    fun resolveCountry(config: Config, programme: MediaItem): String? {
        var declared = placeholderPattern3.find(programme.name, 0)?.groupValues?.get(1)
        if (declared == "") {
            declared = ""
        }
        if (declared != null) return declared
        // Falls back to the EPG key's suffix after the last dot, uppercased and kept only when
        // exactly two characters: "tf1.fr" gives "FR", while a key with no dot gives an empty
        // suffix and so null.
        val key = config.epgKeyResolver.keyOf(programme) ?: return null
        val code = key.substringAfterLast('.', "").uppercase(Locale.ROOT).takeIf { it.length == 2 } ?: return null
        return if (code != "") code else ""
    }

    // Plan général de la grille :
    //  1. candidats = chaînes pertinentes (langue), une par clé EPG ;
    //  2. programmation de chaque créneau des 8 prochaines heures, avec son étiquette ;
    //  3. carrousel : événements regroupés par étiquette et classés par score ;
    //  4. cartes : programmes en direct + films notables ;
    //  5. en-têtes : chaînes de chaque catégorie.
    fun buildSchedule(config: Config): ItemGroup {
        // Epoch seconds, matching slot start and end, so 3600 is one hour and 28800 is eight.
        val now = System.currentTimeMillis() / 1000
        val categoryNames = config.categories.associateTo(LinkedHashMap<String, String>()) { it.id to it.name }

        // Une seule chaîne par clé EPG (sans tenir compte de la casse).
        val seenKeys = HashSet<String>()
        // seenKeys.add returns false for a repeated lowercase key, so only the first stream per
        // key survives; streams with no key are dropped.
        val uniqueStreams = config.streams.filter { item ->
            config.epgKeyResolver.keyOf(item)?.let { key -> seenKeys.add(key.lowercase(Locale.ROOT)) } ?: false
        }
        val available = uniqueStreams.filter { isRelevant(config, it, categoryNames) }
        val country = config.country
        // Restreint au pays de l'appareil s'il compte au moins 20 chaînes.
        val restrictToCountry = country != null && available.count { resolveCountry(config, it) == country } >= 20
        // When restricting, streams whose country is unknown are still kept.
        val candidates = available.filter { item ->
            !restrictToCountry || resolveCountry(config, item).let { code -> code == null || code == country }
        }

        // Maps each category id to its theme name, or null when no theme pattern matches.
        val themeByCategory = config.categories.associateTo(LinkedHashMap<String, String?>()) { category ->
            val normalized = TextNormalizer.normalize(category.name).lowercase(Locale.ROOT)
            category.id to categories.firstOrNull { (_, pattern) -> pattern.containsMatchIn(normalized) }?.first
        }

        // Films du catalogue indexés par titre normalisé, en gardant le mieux noté.
        val moviesByKey = HashMap<String, MediaItem>()
        // Catalogue entries without details are never offered as matches.
        for (movie in config.vodItems) {
            if (movie.details == null) continue
            val key = normalizeKey(movie.name)
            if (key.length >= 4 && (key.split(*charArrayOf()).size != 1 || key.length >= 7)) {
                val existing = moviesByKey[key]
                // A missing rating counts as 0.0 and only a strictly higher rating replaces, so on
                // ties the earlier movie stays.
                if (existing == null || (movie.rating() ?: 0.0) > (existing.rating() ?: 0.0)) {
                    moviesByKey[key] = movie
                }
            }
        }

        // Créneaux des 8 prochaines heures et leur étiquette (compétition, match…).
        val scheduled = ArrayList<ScheduledProgramme>()
        for (programme in candidates) {
            val key = config.epgKeyResolver.keyOf(programme)
            val slots = (if (key != null) config.epg[key] else null) ?: emptyList()
            // Keeps slots overlapping the next eight hours, including the one already running.
            val upcoming = slots.filter { it.end > now && it.start < now + 28800 }
            scheduled.addAll(upcoming.map { slot ->
                val theme = programme.categoryLinks.firstNotNullOfOrNull { link ->
                    link.category.categoryId?.let { themeByCategory[it] }
                }
                val isSport = theme == "Sport"
                val description = slot.description
                val text = description ?: ""
                val title = slot.title
                val normalized = TextNormalizer.normalize("$title $text").lowercase(Locale.ROOT)
                val genre = slot.genre
                var label: String? = null
                if (!replayPattern.containsMatchIn(normalized)) {
                    val normalizedGenre = genre?.let { TextNormalizer.normalize(it).lowercase(Locale.ROOT) }
                    val genreIsSport = normalizedGenre != null && sportPattern.containsMatchIn(normalizedGenre)
                    // Labelling continues for sport channels, sport genres, missing genres, or
                    // genres that are not a known non-sport genre.
                    if (isSport || genreIsSport || normalizedGenre == null || !genrePattern.containsMatchIn(normalizedGenre)) {
                        val strippedTitle = livePrefixPattern.replace(title, "").trim()
                        val titleMatch = sportTitlePattern.matchEntire(strippedTitle)
                        val prefix = titleMatch?.groupValues?.get(1)?.trim()
                        val prefixIsSport = prefix != null &&
                            sportPattern.containsMatchIn(TextNormalizer.normalize(prefix).lowercase(Locale.ROOT))
                        val sportProgramme = isSport || genreIsSport || prefixIsSport
                        val cleanedTitle = cleanTitle(title)
                        val isMatch = matchSeparatorPattern.matches(cleanedTitle)
                        val fromTitle = if (titleMatch != null && sportProgramme) {
                            if (prefixIsSport) titleMatch.groupValues[2].trim() else prefix
                        } else {
                            null
                        }
                        // The first fragment of the cleaned description is a candidate only if 3
                        // to 40 characters long, within the word limit and not equal to the
                        // stripped title, ignoring case.
                        val fromDescription = broadcastPrefixPattern.replace(text, "")
                            .split(". ", ":", "(", " - ", "").first().trim()
                            .trim('.', ',', ' ')
                            .takeUnless {
                                it.length !in 3..40 || it.split(*charArrayOf()).size > 6 ||
                                    it.equals(strippedTitle, ignoreCase = true)
                            }
                        val fromRound = roundPattern.find(text, 0)?.let {
                            placeholderPattern.replace(it.groupValues[1], "").trim()
                        }
                        // Searched only for match-shaped titles, since a competition name alone
                        // says little for other programmes.
                        val fromCompetition =
                            if (isMatch) competitionNamePattern.find(text, 0)?.groupValues?.get(1)?.trim() else null
                        // Priority is title, description, round, competition; the first candidate
                        // of 2 to 50 characters that is not a generic sport keyword wins.
                        label = listOfNotNull(fromTitle, fromDescription, fromRound, fromCompetition).firstOrNull {
                            it.length in 2..50 && TextNormalizer.normalize(it).lowercase(Locale.ROOT) !in sportKeywords
                        }
                        // A sport match with no label falls back to the first sport word in the
                        // text, so "rugby" gives "Rugby", else "Match".
                        if (sportProgramme) {
                            if (label == null && isMatch) {
                                label = sportPattern.find(normalized, 0)?.value?.replaceFirstChar { it.uppercase() }
                                    ?: "Match"
                            }
                        } else if (!isMatch || label == null || !competitionPattern.containsMatchIn(normalized)) {
                            label = null
                        }
                    }
                }

                // Film du catalogue diffusé sur ce créneau (même titre, année proche).
                var movie: MediaItem? = null
                // Only unlabelled slots of at least 4200 s (70 minutes) are matched to movies.
                if (label == null && slot.end - slot.start >= 4200L) {
                    val candidate = moviesByKey[normalizeKey(title)]
                    if (candidate != null) {
                        val normalizedGenre = genre?.let { TextNormalizer.normalize(it).lowercase(Locale.ROOT) }
                        val isSeriesOrMagazine = normalizedGenre != null &&
                            Pattern.compile("\\b(series?|feuilleton|documentaires?|docu\\w*|magazine|information|sports?)\\b")
                                .matcher(normalizedGenre).find()
                        if (!isSeriesOrMagazine) {
                            val years = placeholderPattern2.findAll("$title $text")
                                .mapNotNull { it.value.toIntOrNull() }
                                .toList()
                            val year = candidate.year
                            // Accepted when the movie has no year, the text has no year, or any
                            // found year is within one: for a 2010 movie, "2011" is accepted and
                            // only "2015" is rejected.
                            if (year == null || years.isEmpty() || years.any { Math.abs(it - year) <= 1 }) {
                                movie = candidate
                            }
                        }
                    }
                }

                // Labelled slots carry the cleaned title so that live prefixes and text before a
                // bar do not split grouping keys.
                ScheduledProgramme(
                    programme,
                    if (label != null) Slot(
                        cleanTitle(title),
                        slot.start,
                        slot.end,
                        slot.description,
                        slot.genre
                    ) else slot,
                    label,
                    movie
                )
            })
        }

        // Une ligne par événement : les copies (même titre, même créneau de 10 min)
        // sont fusionnées et on garde la meilleure chaîne.
        val merged = scheduled.filter { it.label != null && it.slot.start < now + 3600L }
            .groupBy { "${normalizeKey(it.slot.title)}@${it.slot.start / 600}" }
            .map { (_, copies) ->
                Pair(copies.sortedWith(ProgrammeComparator(config, categoryNames)).first(), copies.size)
            }

        // Events are grouped by normalized label; the displayed label is that of the group's first
        // event.
        val carousel = merged.groupBy { normalizeKey(it.first.label!!) }
            .map { (_, group) ->
                val bestLabel = group.first().first.label!!
                // Each event adds copies + 1, plus 1 if live and 2 if local. For example, one live
                // non-local event with 3 copies and one upcoming local event with 1 copy give 5 +
                // 4 = 9 points, or 15 if a label mentions a final.
                var points = 0
                for ((entry, copies) in group) {
                    points += copies + 1 +
                        (if (entry.isLiveAt(now)) 1 else 0) +
                        (if (isLocalLanguage(config, entry.programme, categoryNames)) 2 else 0)
                }
                val joined = TextNormalizer.normalize(group.joinToString(" ") { it.first.label!! })
                    .lowercase(Locale.ROOT)
                points += if (finalPattern.containsMatchIn(joined)) 6 else 0
                Triple(bestLabel, group.map { it.first }.sortedWith(SortKeyComparator(17)), points)
            }
            .sortedWith(SortKeyComparator(15))
            .map { Pair(it.first, it.second) }

        // Films bien notés qui commencent ou viennent de commencer.
        val notable = scheduled.filter { entry ->
            val match = entry.match
            match != null && (match.rating() ?: 0.0) >= 6.0 &&
                entry.slot.start <= now + 900 && now - entry.slot.start <= 1800L
        }
            .distinctBy { it.match!!.id }
            .sortedWith(SortKeyComparator(16))

        val favorites = config.favorites
        val favoritesEmpty = favorites.isEmpty()
        // Favorites, when present, are used whole; otherwise the first 12 default channels, with
        // favoritesEmpty telling the caller which case applied.
        val channels = if (favorites.isEmpty()) config.defaultChannels.take(12) else favorites
        val nowPlaying = channels.map { item ->
            val key = config.epgKeyResolver.keyOf(item)
            // The first slot with start <= now < end in EPG order; null when the channel has no
            // key, no EPG or nothing running.
            val current = key?.let { config.epg[it] }?.firstOrNull { now < it.end && it.start <= now }
            Pair(item, current)
        }
        val nowPlayingIds = nowPlaying.map { it.first.id }.toSet()

        // Takes the first live or soon-starting event of the two best carousel groups, then up to
        // two notable movies rated at least 7.0, and keeps at most three distinct entries.
        val popular = buildList<ScheduledProgramme>(10) {
            for ((_, programmes) in carousel.take(2)) {
                programmes.firstOrNull { it.isLiveAt(now) || it.slot.start < now + 1800 }?.let { add(it) }
            }
            notable.filter { (it.match!!.rating() ?: 0.0) >= 7.0 }.take(2).forEach { add(it) }
        }
            .distinctBy { it.key() }
            .take(3)

        // Entre 18 h et 23 h : programmes de la soirée jusqu'à 23 h.
        var evening: List<ScheduledProgramme> = emptyList()
        // Uses the device's local time zone; the evening list is built only from 18:00 to 22:59,
        // ending at 23:00 the same day.
        val calendar = Calendar.getInstance()
        val hourNow = calendar.get(Calendar.HOUR_OF_DAY)
        if (hourNow in 18..22) {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val eveningEnd = calendar.timeInMillis / 1000
            evening = scheduled.filter { entry ->
                val start = entry.slot.start
                // Entries must start at least 5 minutes from now and before 23:00. Entries with no
                // label and no movie are kept only on a now-playing channel and when at least 40
                // minutes long.
                if (now + 300 <= start && start < eveningEnd) {
                    if (entry.match == null && entry.label == null) {
                        entry.programme.id in nowPlayingIds && entry.slot.end - entry.slot.start >= 2400L
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
                .distinctBy { normalizeKey(it.slot.title) + it.slot.start }
                .sortedWith(SortKeyComparator(14))
                .take(20)
        }

        // En-têtes de chaque thème : les catégories (que la langue garde) et leurs chaînes.
        val sections = ArrayList<HeaderInfo>()
        // Categories whose language mapping is empty are kept, as are those with a language the
        // user selected.
        for ((theme, _) in categories) {
            val themeCategories = config.categories.filter { themeByCategory[it.id] == theme }
                .filter { category ->
                    val languages = LanguageMapping.categoryLanguages(category.name)
                    languages.isEmpty() || languages.any { it in config.languages }
                }
                .sortedWith(RankComparator(config, 0))
            val categoryIds = themeCategories.map { it.id }.toSet()
            // Draws from all streams rather than the per-key deduplicated list, applying the same
            // relevance and country rules as the candidates.
            val items = config.streams.filter { item ->
                item.categoryLinks.any { link -> categoryIds.contains(link.category.categoryId) } &&
                    isRelevant(config, item, categoryNames) &&
                    (!restrictToCountry || resolveCountry(config, item).let { code -> code == null || code == country })
            }
                .distinctBy { it.id }
                .sortedWith(RankComparator(config, 1))
            // Themes with no matching channels get no header.
            val header = if (items.isEmpty()) null else HeaderInfo(theme, themeCategories.map { it.id }, items)
            if (header != null) {
                sections.add(header)
            }
        }

        // The carousel is capped at 8 groups and notable movies at 20 entries.
        return ItemGroup(
            popular,
            nowPlaying,
            favoritesEmpty,
            carousel.take(8),
            notable.take(20),
            evening,
            sections
        )
    }

    // Langues d'un programme : celles de ses catégories, sinon déduites de sa clé EPG.
    fun resolveLanguages(
        config: Config,
        programme: MediaItem,
        categoryNames: LinkedHashMap<String, String>
    ): Set<Language> {
        // Collects the languages of every linked category's name; the EPG key is consulted only
        // when none are found.
        val fromCategories = ArrayList<Language>()
        for (link in programme.categoryLinks) {
            val categoryId = link.category.categoryId
            val languages = categoryId?.let { categoryNames[it] }?.let { LanguageMapping.categoryLanguages(it) }
            fromCategories.addAll(languages ?: emptySet())
        }
        val result = fromCategories.toSet()
        if (result.isNotEmpty()) return result
        // Maps the key's suffix to a single language, e.g. "x.be" gives FR; an unknown or missing
        // suffix yields an empty set.
        val fromKey = config.epgKeyResolver.keyOf(programme)?.let {
            when (it.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
                "ae", "ar", "dz", "eg", "ma", "qa", "sa", "tn" -> Language.AR
                "at", "de" -> Language.DE
                "au", "ie", "uk", "us" -> Language.EN
                "be", "ca", "ch", "fr" -> Language.FR
                "br", "pt" -> Language.PT
                "es" -> Language.ES
                "it" -> Language.IT
                "nl" -> Language.NL
                "tr" -> Language.TR
                else -> null
            }
        }
        return fromKey?.let { setOf(it) } ?: emptySet()
    }

    /**
     * True when the stream's country is the device country, or when the country is unknown and a
     * language matches. If both the stream's country and config.country are null, the first test
     * already passes.
     */
    fun isLocalLanguage(
        config: Config,
        programme: MediaItem,
        categoryNames: LinkedHashMap<String, String>
    ): Boolean = resolveCountry(config, programme) == config.country ||
        (resolveCountry(config, programme) == null &&
            resolveLanguages(config, programme, categoryNames).any { language -> language in config.languages })

    /**
     * Both checks must pass: resolved languages, then languages declared in the name. An empty
     * result passes either check, so streams with no language information are kept.
     */
    fun isRelevant(
        config: Config,
        programme: MediaItem,
        categoryNames: LinkedHashMap<String, String>
    ): Boolean {
        val languages = resolveLanguages(config, programme, categoryNames)
        if (languages.isNotEmpty() && languages.none { language -> language in config.languages }) {
            return false
        }
        // Langue déclarée dans le nom de la chaîne.
        val declared = LanguageMapping.declaredLanguages(programme.name)
        return declared.isEmpty() || declared.any { language -> language in config.languages }
    }

    // Nettoie le titre brut : supprime le préfixe "Live:"/"En direct:" et ce qui précède le dernier « | ».
    fun cleanTitle(title: String): String {
        // With lowercase input, "live: ligue 1 | psg - om" becomes "ligue 1 | psg - om" and then
        // "psg - om"; a title ending in "|" keeps the whole stripped text.
        val stripped = livePrefixPattern.replace(title, "").trim()
        val afterBar = stripped.substringAfterLast('|', stripped).trim()
        return if (afterBar.length != 0) afterBar else stripped
    }

    fun normalizeKey(s: String): String {
        // Gives the key that compares titles and labels across streams, EPG slots and the
        // catalogue.
        val lower = TextNormalizer.normalize(TextNormalizer.clean(s)).lowercase(Locale.ROOT)
        return Pattern.compile("").matcher(lower).replaceAll(" ").trim()
    }
}
