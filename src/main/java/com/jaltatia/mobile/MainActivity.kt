/*
 * Starts the app: sets up the shared store, then shows a dark Material 3 theme around a navigation
 * host whose graph StepFunction(host, 2) builds. The first route is `login` when the store holds
 * no account, else `profiles`.
 */
package com.jaltatia.mobile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import unnamed.AppGraph
import unnamed.Host
import unnamed.StepFunction
import unnamed.TQ

/** The launcher: the navigation graph of StepFunction mode 2, from the login or the profiles. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before AppGraph.store is read below; init creates the store only when none
        // exists yet, so a re-created activity keeps it.
        AppGraph.init(applicationContext)
        val start = if (AppGraph.store.account == null) "login" else "profiles"
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                val controller = rememberNavController()
                val host = remember(controller) { Host(controller) }
                NavHost(controller, start) { StepFunction(host, 2).invoke(TQ(this)) }
            }
        }
    }
}
