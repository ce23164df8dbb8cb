/*
 * Draws the two screens shown before a profile is chosen and drives their navigation through the
 * Host. LoginScreen checks the typed account against its server on the IO dispatcher, stores it
 * only when the server accepts it, and then goes to the profiles route. ProfilesScreen lists the
 * stored profiles. Choosing one either opens the PIN route or sets the store's in-memory current
 * profile and opens the home tab. Both screens read and write through AppGraph.store.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The screens of the start: the login and the choice of a profile. */
object StartScreens {

    /** Checks the account against its server, stores it and goes on to the profiles. */
    @Composable
    @JvmStatic
    fun LoginScreen(host: Host) {
        // The typed fields use rememberSaveable so they survive recreation such as rotation;
        // message and busy use plain remember and start over empty.
        var server by rememberSaveable { mutableStateOf("") }
        var user by rememberSaveable { mutableStateOf("") }
        var password by rememberSaveable { mutableStateOf("") }
        var message by remember { mutableStateOf<String?>(null) }
        var busy by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        Column(
            Modifier.fillMaxSize().background(AppColors.Panel).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Connexion", color = AppColors.OnSurface, style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(server, { server = it }, Modifier.fillMaxWidth(), label = { Text("Adresse du serveur") }, singleLine = true)
            OutlinedTextField(user, { user = it }, Modifier.fillMaxWidth(), label = { Text("Identifiant") }, singleLine = true)
            OutlinedTextField(
                password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Mot de passe") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
            )
            // The button stays disabled while a check runs and until both server and user are
            // non-blank; an empty password is allowed.
            Button(
                onClick = {
                    busy = true
                    message = null
                    val account = Account(server.trim().trimEnd('/'), user.trim(), password)
                    scope.launch {
                        // accepted has three values: true when the server reports auth 1, false
                        // for any other answer, and null when an IOException ends the request. The
                        // when below turns null into the unreachable-server message.
                        val accepted = try {
                            withContext(Dispatchers.IO) { AppGraph.store.checkAccount(account) }
                        } catch (e: IOException) {
                            null
                        }
                        busy = false
                        when (accepted) {
                            true -> {
                                // The account is saved only after acceptance, so a rejected or
                                // unreachable server leaves any stored account untouched.
                                AppGraph.store.saveAccount(account)
                                host.navigateClearing("profiles")
                            }
                            false -> message = "Identifiant ou mot de passe incorrect"
                            null -> message = "Serveur injoignable"
                        }
                    }
                },
                enabled = !busy && server.isNotBlank() && user.isNotBlank(),
            ) { Text("Se connecter") }
            message?.let { Text(it, color = AppColors.Accent) }
        }
    }

    /** The profiles of the account; a profile with a PIN asks for it first. */
    @Composable
    @JvmStatic
    fun ProfilesScreen(host: Host) {
        // The profiles are read once when the screen enters composition; a profile saved while the
        // screen stays shown does not appear until it is composed anew.
        val profiles = remember { AppGraph.store.profiles() }
        Column(
            Modifier.fillMaxSize().background(AppColors.Panel).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Qui regarde ?", color = AppColors.OnSurface, style = MaterialTheme.typography.headlineSmall)
            profiles.forEach { profile ->
                ProfileRow(profile.name, profile.avatarId) {
                    // A profile with a PIN goes to the code-entry route in unlock mode with its id
                    // instead of being selected here.
                    if (profile.pin != null) {
                        host.navigate("pin/unlock/${profile.id}")
                    } else {
                        // currentProfileId is a plain in-memory field of the store and is not
                        // written to a file, so the choice lasts only for this run.
                        AppGraph.store.currentProfileId = profile.id
                        host.navigateClearing("tab/HOME")
                    }
                }
            }
            // A null avatar makes ProfileRow draw a "+" circle, which marks the new-profile row.
            ProfileRow("Nouveau profil", null) { host.navigate("edit/new") }
        }
    }

    @Composable
    private fun ProfileRow(name: String, avatarId: Int?, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClickLabel = name, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (avatarId != null) {
                AnimalAvatar(avatarId, 56f)
            } else {
                Box(
                    Modifier.size(56.dp).clip(CircleShape).background(AppColors.Surface),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("+", color = AppColors.OnAccent)
                }
            }
            Text(name, color = AppColors.OnSurface, style = MaterialTheme.typography.titleMedium)
        }
    }
}
