@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** What a code entry is for: unlocking a profile, or the parental code. */
enum class CodeMode { UNLOCK, PARENT }

/** The profile under the name the code screens give it. */
typealias Profile = ChildProfile

val ChildProfile.avatar: Int get() = avatarId

/** The app singleton under the name of the code screens, with the alignments merged into it. */
object AppGlobals {
    val store: ProfileStore get() = AppGraph.store

    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val top: Alignment.Vertical = Alignment.Top

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    /** The detail's alignments: a column's children at its start, a row's at its top, a box's at its top start. */
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start

    @JvmField
    val rowAlignment = VerticalAlignment(Alignment.Top)

    @JvmField
    val boxAlignment: Alignment = Alignment.TopStart
}

/** A profile's avatar. */
object Avatars {
    @JvmStatic
    fun avatar(avatarId: Int, size: Float, modifier: Modifier?, composer: RealComposer, changed: Int) =
        AnimalIcons.AnimalIcon(avatarId, size, modifier ?: Modifier, Composer.of(composer), changed)
}

/** Counts the lockout down, second by second, from what the store says is left. */
class LockoutTickLambda(private val lockout: MutableState, continuation: Any?) : Invocable {
    override suspend fun invoke(scope: CoroutineScope) {
        while ((lockout.getValue() as Long) > 0L) {
            delay(1000)
            lockout.setValue(AppGlobals.store.lockoutSeconds())
        }
    }
}

/** The erase key: drops the last digit typed. */
class DeleteDigitLambda(private val kind: Int, private val pin: MutableState) : ClickAction {
    override fun invoke(): Any? {
        pin.setValue((pin.getValue() as String).dropLast(1))
        return Unit
    }
}

/**
 * A digit key. The fourth digit checks the code: the profile's PIN to unlock it, or the PIN of an
 * adult profile for the parental code. A wrong code counts towards the lockout the store keeps.
 */
class DigitPressLambda(
    private val key: String,
    private val lockout: MutableState,
    private val failed: MutableState,
    private val pin: MutableState,
    private val mode: CodeMode,
    private val profile: Profile?,
    private val profileId: String,
    private val nav: Host,
) : ClickAction {
    override fun invoke(): Any? {
        val store = AppGlobals.store
        val typed = pin.getValue() as String
        if ((lockout.getValue() as Long) > 0L || typed.length >= 4) return Unit
        val code = typed + key
        pin.setValue(code)
        failed.setValue(false)
        if (code.length < 4) return Unit
        val accepted = when (mode) {
            CodeMode.UNLOCK -> profile?.pin == code
            CodeMode.PARENT -> store.profiles().any { !it.isChild && it.pin == code }
        }
        if (accepted) {
            store.clearPinFailures()
            if (mode == CodeMode.UNLOCK) {
                store.currentProfileId = profileId
                nav.navigateClearing("tab/HOME")
            } else {
                nav.navigate("edit/$profileId")
            }
        } else {
            pin.setValue("")
            failed.setValue(true)
            store.registerPinFailure()
            lockout.setValue(store.lockoutSeconds())
        }
        return Unit
    }
}

/** Back one screen. */
class NavLambda(private val nav: Host, private val kind: Int) : ClickAction {
    override fun invoke(): Any? {
        nav.back()
        return Unit
    }
}

/** Recomposes the code entry screen with the same arguments. */
class CodeEntryRestart(private val nav: Host, private val mode: CodeMode, private val profileId: String, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ScreenUi.CodeEntryScreen(nav, mode, profileId, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
