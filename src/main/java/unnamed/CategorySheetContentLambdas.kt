@file:Suppress("UNCHECKED_CAST")
// The app lambdas of the category sheet (CategorySheetContent.java): the select-all / none chips and the category rows.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** Whether a category shows for the profile: allowed ones for a child, all but the blocked ones otherwise. */
internal fun ChildProfile.sees(category: ContentCategory, id: String): Boolean =
    if (isChild) allowedCategories[category]?.contains(id) == true else blockedCategories[category]?.contains(id) != true

/** The categories listed to the profile: a child never sees the restricted ones. */
internal fun ChildProfile.listed(entries: List<CategoryEntry>): List<CategoryEntry> =
    if (isChild) entries.filterNot { ContentRules.isRestricted(it.title) } else entries

/**
 * Whether the profile's spoken languages keep a category of this name: none checked, a name that
 * declares no language, or one that declares a language the profile speaks (the guide's rule).
 */
internal fun ChildProfile.speaks(categoryName: String): Boolean {
    val declared = LanguageMapping.categoryLanguages(categoryName)
    return spokenLanguages.isEmpty() || declared.isEmpty() || declared.any { it in spokenLanguages }
}

/** The categories of a kind that show for the profile: listed to it, not hidden, in a language it speaks. */
internal fun ChildProfile.shown(category: ContentCategory, entries: List<CategoryEntry>): List<CategoryEntry> =
    listed(entries).filter { sees(category, it.id) && speaks(it.title) }

/**
 * The ids of the account's categories of a kind that the profile's languages hide; none (and no
 * request) without a language checked. `entries` gives the categories where the caller has them.
 */
internal fun ChildProfile.unspoken(category: ContentCategory, entries: () -> List<CategoryEntry> = { categoryEntries(category) }): Set<String> =
    if (spokenLanguages.isEmpty()) emptySet() else entries().filterNot { speaks(it.title) }.map { it.id }.toSet()

/** The sheet's chips (a FlowRow content): "Tout cocher" shows every category, "Tout décocher" none. */
class CategoryChipsContent(
    private val profile: ChildProfile, private val onAction: (Any?) -> Any?, private val category: ContentCategory, private val entries: State,
    private val kind: Int,
) : dy {
    override fun f(a: Any?, b: Any?, c: Any?): Any? {
        val composer = Composer.of(b as RealComposer)
        val listed = profile.listed(entries.getValue() as List<CategoryEntry>? ?: emptyList())
        val all = listed.isNotEmpty() && listed.all { profile.sees(category, it.id) }
        val none = listed.none { profile.sees(category, it.id) }
        ComposeWidgets.ChipButton("Tout cocher", all, select(true), dC.j, composer, 0, 0)
        ComposeWidgets.ChipButton("Tout d\u00e9cocher", none, select(false), null, composer, 0, 0)
        return Unit
    }

    private fun select(enabled: Boolean) = object : () -> Any? {
        override fun invoke(): Any? {
            ProfileEditor.applyCategorySelection(onAction, profile, category, entries as MutableState, enabled)
            return Unit
        }
    }
}

/**
 * The sheet's list (a LazyColumn content): one row per category, ticked when the profile sees it;
 * a tap shows or hides it. Other profiles also get a star that pins the category as a row of the
 * home screen.
 */
class CategoryListContent(
    private val entries: List<*>, private val profile: ChildProfile, private val onAction: (Any?) -> Any?, private val category: ContentCategory,
    private val accent: Long,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val scope = param as LazyListScope
        scope.items(profile.listed(entries as List<CategoryEntry>), key = { it.id }) { entry ->
            CategoryRow(entry)
        }
        return Unit
    }

    @androidx.compose.runtime.Composable
    private fun CategoryRow(entry: CategoryEntry) {
        val seen = profile.sees(category, entry.id)
        val star = "${category.key}:${entry.id}"
        val starred = star in profile.starredCategories
        val accentColor = Color(accent.toULong())
        Row(
            Modifier.fillMaxWidth().clickable(role = Role.Checkbox, onClickLabel = entry.title) { onAction.invoke(toggled(entry.id, !seen)) }
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (seen) Icon(MaterialIcons.check, "Visible", Modifier.size(20.dp), tint = accentColor)
            else Icon(MaterialIcons.close, "Cach\u00e9e", Modifier.size(20.dp), tint = Color(AppColors.mutedText.toULong()))
            Text(entry.title, Modifier.weight(1f), color = if (seen) AppColors.OnSurface else AppColors.Muted)
            if (!profile.isChild) {
                IconButton({ onAction.invoke(profile.copy(starredCategories = if (starred) profile.starredCategories - star else profile.starredCategories + star)) }) {
                    Icon(
                        if (starred) MaterialIcons.starFill else MaterialIcons.star,
                        if (starred) "Retirer de l'accueil" else "Ajouter \u00e0 l'accueil",
                        tint = if (starred) accentColor else Color(AppColors.mutedText.toULong()),
                    )
                }
            }
        }
    }

    /** The profile with the category shown (or hidden): in the allowed set of a child, out of the blocked set otherwise. */
    private fun toggled(id: String, show: Boolean): ChildProfile {
        fun Map<ContentCategory, Set<String>>.with(add: Boolean) =
            this + (category to ((this[category] ?: emptySet()).let { if (add) it + id else it - id }))
        return if (profile.isChild) profile.copy(allowedCategories = profile.allowedCategories.with(show))
        else profile.copy(blockedCategories = profile.blockedCategories.with(!show))
    }
}
