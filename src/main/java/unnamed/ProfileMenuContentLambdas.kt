// The app lambdas and composables of the profile menu (ProfileMenuContent.java): the profile
// summary, the menu rows and the menu's navigation.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The menu's chips and "Changer de profil": 5 the films, 6 the series, 7 the genres, 8 back to the profile choice. */
class NavigationClick(private val actions: WQ, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> actions.host.navigate("browse/${ContentCategory.MOVIE.key}")
            6 -> actions.host.navigate("browse/${ContentCategory.SERIES.key}")
            7 -> actions.host.navigate("genres")
            8 -> actions.host.navigateClearing("profiles")
        }
        return Unit
    }
}

/** "Modifier mon profil": opens the profile editor on the profile. */
class CapturedAction(private val actions: WQ, private val kind: Int, private val profile: ChildProfile) : () -> Any? {
    override fun invoke(): Any? {
        actions.host.navigate("edit/${profile.id}")
        return Unit
    }
}

/** The profile menu's rows. */
object MenuRows {
    /** A full-width clickable row: a title, an optional subtitle, a chevron. */
    @JvmStatic
    fun MenuRow(title: String, subtitle: String?, onClick: () -> Any?, composer: RealComposer, changed: Int) = callComposable(composer) {
        Row(
            Modifier.fillMaxWidth().clickable(onClickLabel = title) { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, color = AppColors.OnSurface, style = MaterialTheme.typography.titleMedium)
                if (subtitle != null) Text(subtitle, color = Color(AppColors.secondaryText.toULong()), style = MaterialTheme.typography.bodySmall)
            }
            Icon(MaterialIcons.chevron, null, tint = AppColors.Muted)
        }
    }
}

/** The top of the profile menu. */
object ProfileSections {
    /** The profile's avatar, name and kind ("Profil enfant" or "Profil"). */
    @JvmStatic
    fun ProfileSummary(actions: WQ, profile: ChildProfile, composer: RealComposer, changed: Int) = callComposable(composer) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AnimalAvatar(profile.avatarId, 64f)
            Column {
                Text(profile.name, color = AppColors.OnSurface, style = MaterialTheme.typography.headlineSmall)
                Text(if (profile.isChild) "Profil enfant" else "Profil", color = Color(AppColors.secondaryText.toULong()))
            }
        }
    }
}
