// The app classes and lambdas of the filter chips (FilterItemContent.java): the profile editor's
// spoken-language and age chips, the catalogue filters, the "Tout"/"Favoris" chips, the account status.
package unnamed

import androidx.compose.ui.Modifier

/** The languages a profile can say it speaks, with their French names. */
enum class Language(@JvmField val label: String) {
    FR("Fran\u00e7ais"),
    EN("Anglais"),
    AR("Arabe"),
    ES("Espagnol"),
    PT("Portugais"),
    IT("Italien"),
    DE("Allemand"),
    NL("N\u00e9erlandais"),
    TR("Turc");

    companion object {
        /** Language.entries as the Java code reads it, a static field. */
        @JvmField
        val entries: List<Language> = values().toList()

        fun byName(name: String): Language? = values().firstOrNull { it.name == name }
    }
}

/**
 * The options of the filter chips: the ages a child profile can be given (the editor's "Âge"
 * chips), and, for a catalogue, which of its four filters (4K, "En français", "★ 7,5 et plus",
 * "Pas encore vus") have titles to keep.
 */
class FilterOptions(
    @JvmField val firstAvailable: Boolean,
    @JvmField val secondAvailable: Boolean,
    @JvmField val thirdAvailable: Boolean,
    @JvmField val fourthAvailable: Boolean,
) {
    companion object {
        @JvmField
        val ageLimits: List<Int> = listOf(3, 6, 8, 10, 12, 14, 16)
    }
}

/** A spoken-language chip: adds the language to the profile's languages, or removes it when it was in. */
class uX(private val contains: Boolean, private val language: Language, private val state: MutableState) : () -> Any? {
    override fun invoke(): Any? {
        val profile = state.getValue() as ChildProfile
        state.setValue(profile.copy(spokenLanguages = if (contains) profile.spokenLanguages - language else profile.spokenLanguages + language))
        return Unit
    }
}

/** An age chip (kind 1): sets the child's age. */
class KZ(private val age: Int, private val state: MutableState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.setValue((state.getValue() as ChildProfile).copy(age = age))
        return Unit
    }
}

/**
 * The chips' clicks on a single state: 0 and 20 "Tout" (no choice), 6 and 7 "Les mieux notés" /
 * "Populaires", 13 "Nouvelle liste" (an empty list name opens the creation), 18 "Favoris", 21 and
 * 22 the sort and genre chips (they open their sheet).
 */
class Bc(private val kind: Int, private val state: MutableState) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0, 20 -> state.setValue(null)
            6 -> state.setValue(true)
            7 -> state.setValue(false)
            13 -> state.setValue("")
            18 -> state.setValue("__favorites")
            21 -> state.setValue("sort")
            22 -> state.setValue("genre")
        }
        return Unit
    }
}

/**
 * The catalogue's filters: a chosen genre and four toggles (4K, "En français", "★ 7,5 et plus",
 * "Pas encore vus"). LazyRowContent reads them as its FilterState (selection, first..fourthActive),
 * FilterItemContent under the toggles' names below; saved with the screen's state.
 */
data class CatalogFilters(
    val genre: String? = null,
    val uhdOnly: Boolean = false,
    @JvmField val frenchOnly: Boolean = false,
    val ratedOnly: Boolean = false,
    val hideSeen: Boolean = false,
) : unnamed.catalogue.FilterState(genre, uhdOnly, frenchOnly, ratedOnly, hideSeen) {
    @JvmField
    val only4k: Boolean = uhdOnly

    @JvmField
    val highlyRated: Boolean = ratedOnly

    @JvmField
    val unwatchedOnly: Boolean = hideSeen
}

/** The catalogue filter chips' clicks: 6 to 9 flip "4K", "En français", "★ 7,5 et plus", "Pas encore vus"; 10 "Tout effacer". */
class o60(private val kind: Int, private val state: MutableState) : () -> Any? {
    override fun invoke(): Any? {
        val f = state.getValue() as CatalogFilters
        state.setValue(
            when (kind) {
                6 -> f.copy(uhdOnly = !f.uhdOnly)
                7 -> f.copy(frenchOnly = !f.frenchOnly)
                8 -> f.copy(ratedOnly = !f.ratedOnly)
                9 -> f.copy(hideSeen = !f.hideSeen)
                else -> CatalogFilters()
            },
        )
        return Unit
    }
}

/** The IPTV account's status (the server's user_info): its status label, end date in epoch seconds, and allowed connections. */
class AccountStatus(@JvmField val label: String?, @JvmField val expiresAt: Long?, @JvmField val connections: Int?)

/** The app's colours under FilterItemContent's name (`i`: the secondary text). */
object qd {
    @JvmField
    val i: Long = AppColors.secondaryText
}

/** The info row's modifier under FilterItemContent's name (a static argument of infoRow). */
object Ji {
    @JvmField
    val e: Modifier = Modifier
}
