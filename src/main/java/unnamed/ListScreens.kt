/*
 * Shows a profile's lists and the titles of the chosen one, with a dialog that names a new list or
 * renames the chosen one. ListsTab keeps three pieces of state: the chosen list's id, the dialog's
 * target and a change count. The lists and each list's title ids are read from the store, and both
 * reads are remembered against the change count. The chip row goes through LazyRowContent variant
 * 0, and the dialog's confirm goes through variant 1. The title ids are matched against the loaded
 * catalogue before the grid is drawn.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LIST tab: the profile's lists as a row of chips (LazyRowContent variant 0, with "Nouvelle
 * liste"), the chosen list's titles, and "Renommer". The dialog names a new list or renames the
 * chosen one; LazyRowContent variant 1 stores the name ("Ma liste" keeps its own).
 */
object ListScreens {
    @Composable
    fun ListsTab(host: Host, profile: ChildProfile, titles: List<Programme>?, progress: Map<String, Float>) {
        val store = AppGraph.store
        // The chosen list's id; the dialog's target (null: closed, "": a new list, else the list's
        // id); a count the dialog bumps when the lists changed.
        val selected = remember { StateUtils.mutableStateOf(ProfileStore.MAIN_LIST, Policy.structural) as MutableState }
        val dialog = remember { StateUtils.mutableStateOf(null, Policy.structural) as MutableState }
        val changes = remember { StateUtils.mutableStateOf(0, Policy.structural) as MutableState }
        // Reading the count here makes it a remember key for both store reads below, so any bump
        // re-reads the lists and their titles.
        val version = changes.getValue()
        val lists = remember(profile.id, version) { store.getLists(profile.id) }
        // If the chosen id is no longer among the lists, the first list is shown instead. getLists
        // must return at least one list, because first() throws on an empty one.
        val current = lists.firstOrNull { it.id == selected.getValue() } ?: lists.first()
        // Keyed on current.id rather than the chosen id, so when the first list is shown as a
        // fallback, its titles are the ones loaded.
        val keys = remember(profile.id, current.id, version) { store.listTitles(profile.id, current.id) }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Mes listes", color = AppColors.OnSurface, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.weight(1f))
                ComposeWidgets.ChipButton("Renommer", false, object : () -> Any? {
                    // Sets the dialog's target to the shown list's id, which opens the dialog in
                    // rename mode with that list's name filled in.
                    override fun invoke(): Any? = dialog.setValue(current.id)
                }, MaterialIcons.edit, Composer.of(currentComposer), 0, 0)
            }
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The extra lists are given as empty here, so only the profile's own lists and
                // "Nouvelle liste" are drawn.
                LazyRowContent(lists, store, profile, selected, dialog, emptyList<UserList>(), 0).invoke(ListBuilderScope(this))
            }
            // Ids with no match in titles are dropped, and the order follows keys. While titles is
            // null, shown is empty.
            val shown = keys.mapNotNull { key -> titles?.firstOrNull { it.id == key } }
            when {
                // The empty check comes first, so an empty list shows its own message even while
                // titles are still loading.
                keys.isEmpty() -> Message("${current.name} est vide", "Ajoute des titres depuis leur fiche.")
                titles == null -> Message("Chargement\u2026", null)
                else -> LazyVerticalGrid(
                    GridCells.Adaptive(112.dp), Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(shown, key = { it.id }) { title ->
                        ComposeWidgets.ItemCard(title, Float.NaN, object : () -> Any? {
                            override fun invoke(): Any? = host.navigate("detail/${title.id}")
                        }, progress[title.id], null, null, Composer.of(currentComposer), 0, 0x30)
                    }
                }
            }
        }
        // For a target of "", no list id matches, so the dialog opens as "Nouvelle liste" with an
        // empty name.
        val target = dialog.getValue() as String?
        if (target != null) {
            NameDialog(
                if (target.isEmpty()) "Nouvelle liste" else "Renommer la liste",
                lists.firstOrNull { it.id == target }?.name.orEmpty(),
                onConfirm = { LazyRowContent(target, store, profile, selected, dialog, changes, 1).invoke(it) },
                onDismiss = { dialog.setValue(null) },
            )
        }
    }

    /** The name of a list, typed in a dialog; "Enregistrer" only once it holds more than spaces. */
    @Composable
    private fun NameDialog(title: String, initial: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
        // remember has no key, so initial is read only when the dialog first enters composition.
        var name by remember { mutableStateOf(initial) }
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { OutlinedTextField(name, { name = it }, label = { Text("Nom de la liste") }, singleLine = true) },
            confirmButton = { TextButton({ onConfirm(name) }, enabled = name.isNotBlank()) { Text("Enregistrer") } },
            dismissButton = { TextButton(onDismiss) { Text("Annuler") } },
        )
    }

    @Composable
    private fun Message(title: String, subtitle: String?) {
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(title, color = AppColors.OnSurface, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) Text(subtitle, color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
