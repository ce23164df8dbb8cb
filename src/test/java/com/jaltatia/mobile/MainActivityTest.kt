/*
 * Drives MainActivity under Robolectric through login, profile choice and the profile code screen.
 * Each test first assigns server through UiTestSupport.serverWithAccount, which decides whether an
 * account is already stored, then may save profiles to AppGraph.store, launches the activity, and
 * acts on it by visible text with type and tap. waitUntil polls until the screen changes, and
 * assertions check both the texts shown and what the store holds (account, currentProfileId).
 * Because server is lateinit, a test that never assigns it makes tearDown throw.
 */
package com.jaltatia.mobile

import iptv.IptvServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.AppGraph
import unnamed.ChildProfile
import unnamed.UiTestSupport
import unnamed.UiTestSupport.tap
import unnamed.UiTestSupport.texts
import unnamed.UiTestSupport.type
import unnamed.UiTestSupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: IptvServer
    /**
     * Every controller built by launch is recorded here so tearDown can close it after the test.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // Closes the launched activities first, then stops the server.
        UiTestSupport.close(opened)
        server.stop()
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()

    /**
     * Only the id, the name and the optional code vary; the other arguments are fixed. A null pin
     * opens the profile on tap, while a pin sends the user to the code screen first.
     */
    private fun profile(id: String, name: String, pin: String?) = ChildProfile(
        id, name, 1, false, pin, null, emptyMap(), emptyMap(), emptyList(), emptyList(), 0, emptySet(), 10,
    )

    /**
     * Finds each field by its label and fills it in this order, then taps the login button; the
     * login name is always "demo".
     */
    private fun logIn(a: MainActivity, url: String, password: String) {
        type(a, "Adresse du serveur", url)
        type(a, "Identifiant", "demo")
        type(a, "Mot de passe", password)
        tap(a, "Se connecter")
    }

    @Test
    fun firstStartLogsInToTheServerAndReachesTheProfiles() {
        // withAccount = false leaves no stored account, so the app opens on the login screen.
        server = UiTestSupport.serverWithAccount(app, withAccount = false)
        val a = launch()
        assertTrue("Connexion" in texts(a))
        logIn(a, server.url(), "secret")
        waitUntil("profiles") { "Qui regarde ?" in texts(a) }
        // A successful login stores the typed address as the account's serverUrl.
        assertEquals(server.url(), AppGraph.store.account!!.serverUrl)
    }

    @Test
    fun wrongPasswordOrUnreachableServerShowsWhyAndStays() {
        server = UiTestSupport.serverWithAccount(app, withAccount = false)
        val a = launch()
        logIn(a, server.url(), "wrong")
        waitUntil("refusal") { "Identifiant ou mot de passe incorrect" in texts(a) }
        // Starts a server on a free port and stops it at once, so its URL points at a port that no
        // longer answers.
        val closed = IptvServer.start(0, java.io.File("stubs/iptv")).also { it.stop() }.url()
        logIn(a, closed, "secret")
        waitUntil("unreachable") { "Serveur injoignable" in texts(a) }
        assertTrue("Connexion" in texts(a))
        // Neither the refusal nor the unreachable server stores an account.
        assertNull(AppGraph.store.account)
    }

    @Test
    fun nextStartShowsTheProfilesAndOpensTheChosenOne() {
        server = UiTestSupport.serverWithAccount(app)
        // Profile "a" has no pin, so tapping it selects it directly, while "b" needs a code.
        AppGraph.store.saveProfile(profile("a", "Léa", null))
        AppGraph.store.saveProfile(profile("b", "Marc", "1234"))
        val a = launch()
        assertTrue(texts(a).containsAll(listOf("Qui regarde ?", "Léa", "Marc", "Nouveau profil")))
        tap(a, "Léa")
        waitUntil("home route") { "Qui regarde ?" !in texts(a) }
        assertEquals("a", AppGraph.store.currentProfileId)
    }

    /**
     * Taps one key per character, found by its text; "234" is three taps: 2, 3, 4.
     */
    private fun enter(a: MainActivity, code: String) = code.forEach { tap(a, it.toString()) }

    @Test
    fun theRightPinOpensTheProfile() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(profile("b", "Marc", "1234"))
        val a = launch()
        tap(a, "Marc")
        waitUntil("code screen") { "Code de Marc" in texts(a) }
        // Opening the code screen does not yet select the profile.
        assertNull(AppGraph.store.currentProfileId)
        // Typing 1 and 2, then one "Effacer", then 2, 3, 4 gives 1234, which must be accepted;
        // this holds only if "Effacer" removes a single digit and leaves the 1.
        enter(a, "12")
        tap(a, "Effacer")
        enter(a, "234")
        waitUntil("home route") { "Code de Marc" !in texts(a) }
        assertEquals("b", AppGraph.store.currentProfileId)
    }

    @Test
    fun wrongPinsLockTheEntryEvenAfterLeavingAndComingBack() {
        server = UiTestSupport.serverWithAccount(app)
        AppGraph.store.saveProfile(profile("b", "Marc", "1234"))
        val a = launch()
        tap(a, "Marc")
        waitUntil("code screen") { "Code de Marc" in texts(a) }
        enter(a, "0000")
        assertTrue("Code incorrect, réessaie" in texts(a))
        // With the first attempt above, this makes five wrong codes in a row, which locks entry
        // for about a minute.
        repeat(4) { enter(a, "0000") }
        assertTrue(texts(a).any { it.startsWith("Trop d'essais. Réessaie dans 1 min") })
        // While the entry is locked, even the right code selects nothing.
        enter(a, "1234")
        assertNull(AppGraph.store.currentProfileId)
        tap(a, "Annuler")
        waitUntil("profiles") { "Qui regarde ?" in texts(a) }
        // Leaving the code screen and coming back keeps the lock.
        tap(a, "Marc")
        waitUntil("code screen again") { "Code de Marc" in texts(a) }
        assertTrue(texts(a).any { it.startsWith("Trop d'essais.") })
    }

    @Test
    fun newProfileLeavesTheProfilesForTheEditor() {
        server = UiTestSupport.serverWithAccount(app)
        val a = launch()
        tap(a, "Nouveau profil")
        waitUntil("edit route") { "Qui regarde ?" !in texts(a) }
        // Back from the editor returns to the profile list.
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("profiles again") { "Qui regarde ?" in texts(a) }
    }
}
