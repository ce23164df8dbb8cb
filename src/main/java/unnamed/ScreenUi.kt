/*
 * Holds Compose screens and small helpers for text editing, trie encoding, navigation, media
 * tracks and system properties, all as static functions of one object. Each screen drives a
 * Composer by hand. It opens a restart group and merges the caller's changed bits with its own
 * comparisons into a dirty mask. It skips when nothing changed, keeps states and lambdas in
 * remembered slots keyed by their inputs, and stores a restart block on exit so the runtime can
 * re-run it alone. TitleListScreen derives the visible titles from remembered maps and sets, and
 * opens FilterSection for its genre and sort sheets. CodeEntryScreen runs a keypad over remembered
 * pin, failure and lockout states, and the helpers below it keep no shared state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.Typography
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.text.Spanned
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import com.jaltatia.mobile.R
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import okio.Buffer
import okio.ByteString

object ScreenUi {

    /**
     * Shows a modal bottom sheet that lists options under a title with one selected, and closes
     * through onDismiss. The changed argument packs three bits per parameter starting at bit 1:
     * title at bits 1-3, options 4-6, selected 7-9, onSelect 10-12 and onDismiss 13-15. A slot of
     * zero means the caller could not tell, so the value is compared here and the slot's different
     * bit (4 for the first slot) or same bit (2 for the first slot) is set in dirty.
     */
    @JvmStatic
    fun FilterSection(title: String, options: ArrayList<*>, selected: Any?, onSelect: Action, onDismiss: ClickAction, composer: Composer, changed: Int) {
        composer.startRestartGroup(-439298497)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(title)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changedInstance(options)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            // Bit 512 of changed chooses how selected is compared: with the bit clear it goes
            // through changed, with it set through changedInstance.
            dirty = dirty or (if (if ((changed and 512) == 0) composer.changed(selected) else composer.changedInstance(selected)) 256 else 128)
        }
        if ((changed and 3072) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
        }
        if ((changed and 24576) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 16384 else 8192)
        }
        // 9362 is the same bit of each of the five slots, and the lowest bit is in the mask too
        // and must be clear. Any slot reported or found different, for example a title slot of 4
        // instead of 2, breaks the equality and the sheet is composed again.
        if ((dirty and 9363) == 9362 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // (dirty shr 12) and 14 moves the onDismiss slot from bits 13-15 down to bits 1-3, the
            // first slot of modalSheet. An unchanged onDismiss (8192) arrives there as 2 and a
            // changed one (16384) as 4. The sheet body comes from ComposeUtils.rememberLambda
            // under a fixed key and wraps title, options, onSelect and selected.
            BottomSheets.modalSheet(onDismiss, null, BottomSheets.rememberSheetState(6, 2, composer, true), 0.0f, null, AppColors.surface, 0L, 0.0f, 0L, null, null, null,
                ComposeUtils.rememberLambda(1188332700, OptionSheetContent(title, options, onSelect, selected, 3), composer), composer, (dirty shr 12) and 14, 384)
        }
        // When endRestartGroup returns a scope, the stored block lets the runtime call
        // FilterSection again alone with the same arguments and the caller's original changed
        // value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = FilterSectionRestart(title, options, selected, onSelect, onDismiss, changed)
        }
    }

    /**
     * Hosts content inside a SheetDialogWrapper whose dialogLayout runs its own composition,
     * linked to this one through the parent composition context. A wrapper is built only on first
     * composition or when the view or density changes. onDismiss, properties and layoutDirection
     * reach an existing wrapper through the side effect at the end, while backProgress and the
     * dark-theme flag are read only when a wrapper is built. The slots are onDismiss at bits 1-3,
     * properties 4-6, backProgress 7-9 and content 10-12 of changed.
     */
    @JvmStatic
    fun DialogHost(onDismiss: ClickAction, properties: SheetProperties, backProgress: Animatable<Float, AnimationVector1D>, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(1254951810)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(properties)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (if ((changed and 512) == 0) composer.changed(backProgress) else composer.changedInstance(backProgress)) 256 else 128)
        }
        if ((changed and 3072) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // 1170 is the same bit of each of the four slots, so the body is skipped only when all
        // four are unchanged, the lowest bit is clear and the composer allows skipping.
        if ((dirty and 1171) == 1170 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val view = composer.consume(AndroidCompositionLocals_androidKt.LocalView) as View
            val density = composer.consume(PlatformLocals.localDensity) as Density
            val layoutDirection = composer.consume(PlatformLocals.localLayoutDirection) as LayoutDirection
            // Captured before any wrapper exists, because each new wrapper's layout is attached to
            // this context before its composition is created.
            val parentContext = Checks.rememberParentContext(composer)
            // Kept in an updated state so the wrapper's body, built only once per wrapper, still
            // reaches the newest content lambda after recompositions that keep the same wrapper.
            val currentContent = StateUtils.rememberUpdatedState(content, composer)
            // Comes from rememberSaveable with no keys and the SheetDialogIds.newUuid factory, so
            // one id is made for this host and passed to every wrapper it builds.
            val dialogId = StateUtils.rememberSaveable(arrayOfNulls<Any>(0), null, SheetDialogIds.newUuid, composer, 3072, 6) as UUID
            var scopeHolder = composer.rememberedValue()
            val empty = Composers.empty
            // Runs on first composition only. It creates a coroutine scope and keeps it in a
            // holder slot, so every wrapper built later receives the same scope.
            if (scopeHolder == empty) {
                val created = Effects.createScope(composer)
                val holder = ScopeHolder(created)
                composer.updateRememberedValue(holder)
                scopeHolder = holder
            }
            val scope = (scopeHolder as ScopeHolder).scope
            // Night mode bits of the current configuration
            val darkTheme = ((composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration) as Configuration).uiMode and 48) == 32
            // Only view and density decide whether a new wrapper is built; changes to the other
            // inputs are pushed into the existing wrapper by the update lambda below.
            val invalid = composer.changed(view) or composer.changed(density)
            var wrapperValue = composer.rememberedValue()
            if (invalid || wrapperValue == empty) {
                val wrapper = SheetDialogWrapper(onDismiss, properties, view, layoutDirection, density, dialogId, backProgress, scope, darkTheme)
                val stateContent = StateContentLambda(3, currentContent)
                val body = ComposableLambda(-1560960657, stateContent, true)
                // The layout gets its parent context and its content before createComposition is
                // called, so the composition it creates already has both.
                val layout = wrapper.dialogLayout
                layout.setParentCompositionContext(parentContext)
                layout.contentState.setValue(body)
                layout.composeOnAttach = true
                layout.createComposition()
                composer.updateRememberedValue(wrapper)
                wrapperValue = wrapper
            }
            val wrapper = wrapperValue as SheetDialogWrapper
            val wrapperChanged = composer.changedInstance(wrapper)
            var disposeValue = composer.rememberedValue()
            // The dispose lambda is rebuilt for each new wrapper instance and passed to
            // Effects.disposableEffect with that wrapper as the key.
            if (wrapperChanged || disposeValue == empty) {
                disposeValue = DisposeLambda(wrapper, 1)
                composer.updateRememberedValue(disposeValue)
            }
            Effects.disposableEffect(wrapper, disposeValue as Action, composer)
            // (dirty and 14) == 4 means onDismiss was reported or found different, and (dirty and
            // 112) == 32 means the same for properties. Together with a new wrapper or a new
            // layoutDirection, any of these rebuilds the update lambda that is handed to
            // Effects.sideEffect.
            val updateInvalid = composer.changedInstance(wrapper) or ((dirty and 14) == 4) or ((dirty and 112) == 32) or composer.changed(layoutDirection)
            var updateValue = composer.rememberedValue()
            if (updateInvalid || updateValue == empty) {
                val update = UpdateLambda(wrapper, onDismiss, properties, layoutDirection, 3)
                composer.updateRememberedValue(update)
                updateValue = update
            }
            Effects.sideEffect(updateValue as ClickAction, composer)
        }
        // The restart block calls DialogHost again with the original arguments and changed value.
        val restart = composer.endRestartGroup()
        if (restart != null) {
            restart.block = DialogHostRestart(onDismiss, properties, backProgress, content, changed, 4)
        }
    }

    /**
     * Shows a code pad with an optional avatar, a heading, a status line, four progress dots, a
     * keypad of four rows and a cancel link. The typed pin, a failure flag and the remaining
     * lockout seconds live in remembered states. Each digit key's lambda receives all three states
     * plus mode, profile, profileId and nav, while the delete key's lambda gets only the pin. The
     * slots are nav at bits 1-3, mode 4-6 and profileId 7-9 of changed.
     */
    @JvmStatic
    fun CodeEntryScreen(nav: Host, mode: CodeMode, profileId: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1988742217)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changedInstance(nav)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(mode)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.changed(profileId)) 256 else 128)
        }
        // 146 is the same bit of all three slots; skipping needs each of them unchanged, the
        // lowest bit clear and the composer's consent.
        if ((dirty and 147) == 146 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // The profile is looked up on every composition that is not skipped, and only in
            // UNLOCK mode. In any other mode, or when the store returns null, no avatar is drawn
            // and the heading uses the fallback wording.
            val profile: Profile? = if (mode == CodeMode.UNLOCK) {
                AppGlobals.store.profileById(profileId)
            } else {
                null
            }
            composer.startReplaceGroup(16704531)
            var pinValue = composer.rememberedValue()
            val empty = Composers.empty
            val policy = Policy.structural
            // Each state is created once for its place in the composition, so recompositions with
            // a new mode or profileId keep the typed pin, the failure flag and the lockout value.
            if (pinValue == empty) {
                pinValue = StateUtils.mutableStateOf("", policy)
                composer.updateRememberedValue(pinValue)
            }
            val pin = pinValue as MutableState
            var failedValue = GroupUtils.endAndStartGroup(composer, false, 16706102)
            if (failedValue == empty) {
                failedValue = StateUtils.mutableStateOf(false, policy)
                composer.updateRememberedValue(failedValue)
            }
            val failed = failedValue as MutableState
            var lockoutValue = GroupUtils.endAndStartGroup(composer, false, 16709964)
            if (lockoutValue == empty) {
                // The lockout starts from the store's current count of seconds, which is read only
                // when the slot is first filled, so a wait already running when the screen opens
                // is shown at once.
                lockoutValue = StateUtils.mutableStateOf(AppGlobals.store.lockoutSeconds(), policy)
                composer.updateRememberedValue(lockoutValue)
            }
            val lockout = lockoutValue as MutableState
            composer.end(false)
            // locked is passed as the effect key, so the tick lambda is restarted only when the
            // value switches between more than 0 seconds and 0 or less, not on each new seconds
            // value.
            val locked = (lockout.getValue() as Number).toLong() > 0L
            composer.startReplaceGroup(16712866)
            var tickValue = composer.rememberedValue()
            if (tickValue == empty) {
                tickValue = LockoutTickLambda(lockout, null)
                composer.updateRememberedValue(tickValue)
            }
            val tick = tickValue as Invocable
            composer.end(false)
            Effects.launchedEffect(composer, tick, locked)
            val modifierRoot = ModifierRoot.instance
            // The outer column fills the screen, keeps clear of the safe-drawing insets, is padded
            // by 24, centres its children horizontally and spaces them 18 apart.
            val columnModifier = PaddingModifiers.padding(InsetsUtils.safeDrawingPadding(SizeModifiers.fillMaxSize), 24f)
            val centerHorizontally = AppGlobals.centerHorizontally
            val startArrangement = Arrangements.start
            val columnPolicy = Columns.columnMeasurePolicy(Spacing(18f, false, AlignLambda(2, 27)), centerHorizontally, composer, 54)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = Effects.materializeModifier(composer, columnModifier)
            val factory = NodeSetters.nodeFactory
            // Every layout node here is emitted the same way. A node is created while the composer
            // is inserting and the existing one is reused otherwise. Then the measure policy, the
            // composition locals, the key hash (only when it differs from the stored one) and the
            // modifier are applied before the children, and the node stays open until its matching
            // end(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Updaters.update(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            Updaters.update(composer, setLocalMap, columnLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Updaters.update(composer, setModifier, columnMaterialized)
            composer.startReplaceGroup(-199387181)
            // The avatar appears only when a profile was found; its replace group is opened either
            // way so the group layout stays the same with or without it.
            if (profile != null) {
                Avatars.avatar(profile.avatar, 88f, null, composer, 48)
            }
            composer.end(false)
            val ordinal = mode.ordinal
            // Ordinal 0 names the profile, using the fixed fallback when profile is null, and
            // ordinal 1 gives the parent heading. Any further constant throws NoBranchMatched, so
            // a new CodeMode entry needs a branch here.
            val heading = if (ordinal == 0) {
                val name = profile?.name ?: "ce profil"
                "Code de " + name
            } else if (ordinal == 1) {
                "Code parent"
            } else {
                throw NoBranchMatched(0)
            }
            val typographyKey = TypeStyles.localTypography
            Texts.text(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typographyKey) as Typography).headline, composer, 0, 0, 65534)
            // The lockout message wins over the failure message, which wins over the plain hint.
            // For the rounding: 45 seconds prints as seconds, 60 gives (60 + 59) / 60 = 1 min, and
            // 61 gives 2 min.
            val status = if ((lockout.getValue() as Number).toLong() > 0L) {
                val seconds = (lockout.getValue() as Number).toLong()
                // Waits of a minute or more are rounded up to whole minutes
                val remaining = if (seconds < 60L) {
                    seconds.toString() + " s"
                } else {
                    ((seconds + 59) / 60).toString() + " min"
                }
                ComposeHelpers.concat("Trop d'essais. R\u00e9essaie dans ", remaining)
            } else if (failed.getValue() as Boolean) {
                "Code incorrect, r\u00e9essaie"
            } else {
                "4 chiffres"
            }
            // The muted colour is used only for the plain hint; the lockout and failure texts both
            // use the error colour.
            val statusColor = if ((lockout.getValue() as Number).toLong() <= 0L && !(failed.getValue() as Boolean)) {
                AppColors.mutedText
            } else {
                AppColors.errorText
            }
            Texts.text(status, null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(typographyKey) as Typography).bodySmall, composer, 0, 0, 65530)
            val dotSize = 16f
            val dotArrangement = Arrangements.spacedBy(dotSize)
            val top = AppGlobals.top
            val dotPolicy = Rows.rowMeasurePolicy(dotArrangement, top, composer, 6)
            val dotKeyHash = composer.compoundKeyHash
            val dotLocals = composer.currentCompositionLocalMap()
            val dotMaterialized = Effects.materializeModifier(composer, modifierRoot)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.update(composer, setMeasurePolicy, dotPolicy)
            Updaters.update(composer, setLocalMap, dotLocals)
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), dotKeyHash)) {
                ComposeHelpers.updateKeyHash(dotKeyHash, composer, dotKeyHash, setKeyHash)
            }
            Updaters.update(composer, setModifier, dotMaterialized)
            composer.startReplaceGroup(1205001345)
            val rectangleShape = UiShared.rectangleShape
            // Example: a pin of length 2 colours dots 0 and 1 with the accent and dots 2 and 3
            // with the outline; any pin of length 4 or more colours all four.
            for (index in 0 until 4) {
                // Filled dots show how many digits have been typed
                val dotColor = if (index < (pin.getValue() as String).length) AppColors.accent else AppColors.outline
                Boxes.box(FoundationModifiers.background(ComposeUtils.clip(SizeModifiers.size(modifierRoot, dotSize), Shapes.circle), dotColor, rectangleShape), composer, 0)
            }
            // end(false) closes the dot loop's replace group and end(true) closes the row node
            // opened above. Every start call must stay paired with its end in this order.
            composer.end(false)
            composer.end(true)
            val keySpacing = 14f
            val keypadArrangement = Arrangements.spacedBy(keySpacing)
            val keypadModifier = PaddingModifiers.padding(modifierRoot, 0.0f, 12f, 0.0f, 0.0f, 13)
            val keypadPolicy = Columns.columnMeasurePolicy(keypadArrangement, AppGlobals.start, composer, 6)
            val keypadKeyHash = composer.compoundKeyHash
            val keypadLocals = composer.currentCompositionLocalMap()
            val keypadMaterialized = Effects.materializeModifier(composer, keypadModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.update(composer, NodeSetters.setMeasurePolicy, keypadPolicy)
            Updaters.update(composer, NodeSetters.setLocalMap, keypadLocals)
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keypadKeyHash)) {
                ComposeHelpers.updateKeyHash(keypadKeyHash, composer, keypadKeyHash, NodeSetters.setKeyHash)
            }
            Updaters.update(composer, NodeSetters.setModifier, keypadMaterialized)
            composer.startReplaceGroup(1205014224)

            // Rows are laid out top to bottom. In the last row the empty string becomes a blank
            // 72-unit spacer and the escaped string becomes the delete button; every other string
            // is a digit key showing its own text.
            for (row in Lists.listOf(Lists.listOf("1", "2", "3"), Lists.listOf("4", "5", "6"), Lists.listOf("7", "8", "9"), Lists.listOf("", "0", "\u232b"))) {
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(22f), top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = Effects.materializeModifier(composer, modifierRoot)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.update(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                Updaters.update(composer, NodeSetters.setLocalMap, rowLocals)
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, NodeSetters.setKeyHash)
                }
                Updaters.update(composer, NodeSetters.setModifier, rowMaterialized)
                composer.startReplaceGroup(1169753146)
                for (key in row as List<String>) {
                    if (Checks.areEqual(key, "")) {
                        // Empty slot left of the zero key
                        composer.startReplaceGroup(1807054152)
                        Boxes.box(SizeModifiers.size(modifierRoot, 72f), composer, 6)
                        composer.end(false)
                    } else {
                        val isDelete = Checks.areEqual(key, "\u232b")
                        val center = AppGlobals.center
                        if (isDelete) {
                            composer.startReplaceGroup(1807056383)
                            val deleteModifier = ComposeUtils.clip(SizeModifiers.size(modifierRoot, 72f), Shapes.circle)
                            val role = ButtonRole(0)
                            composer.startReplaceGroup(1807060330)
                            var deleteValue = composer.rememberedValue()
                            // Remembered once with only the pin captured, so deleting never
                            // consults the lockout, the failure flag or the mode.
                            if (deleteValue == empty) {
                                deleteValue = DeleteDigitLambda(23, pin)
                                composer.updateRememberedValue(deleteValue)
                            }
                            val onDelete = deleteValue as ClickAction
                            composer.end(false)
                            val clickable = FoundationModifiers.clickable(deleteModifier, false, "Effacer", role, onDelete, 1)
                            val boxPolicy = Boxes.boxMeasurePolicy(center, false)
                            val boxKeyHash = composer.compoundKeyHash
                            val boxLocals = composer.currentCompositionLocalMap()
                            val boxMaterialized = Effects.materializeModifier(composer, clickable)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(NodeSetters.nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            Updaters.update(composer, NodeSetters.setMeasurePolicy, boxPolicy)
                            Updaters.update(composer, NodeSetters.setLocalMap, boxLocals)
                            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, NodeSetters.setKeyHash)
                            }
                            Updaters.update(composer, NodeSetters.setModifier, boxMaterialized)
                            IconViews.icon(IconSet.backArrow, "Effacer", null, AppColors.accent, composer, 54, 4)
                            composer.end(true)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1807067363)
                            val keyModifier = SizeModifiers.size(modifierRoot, 72f)
                            val circle = Shapes.circle
                            val keyBackground = FoundationModifiers.background(Borders.border(ComposeUtils.clip(keyModifier, circle), 1f, AppColors.outline, circle), AppColors.surface, rectangleShape)
                            val role = ButtonRole(0)
                            composer.startReplaceGroup(1807073403)
                            // (dirty and 112) == 32 means mode differs and (dirty and 896) == 256
                            // means profileId differs. Together with the profile instance, nav and
                            // the key text, any change rebuilds this key's handler. The three
                            // states are not keys because the same state objects stay in their
                            // slots for the screen's lifetime.
                            val invalid = ((dirty and 112) == 32) or composer.changedInstance(profile) or composer.changedInstance(nav) or ((dirty and 896) == 256) or composer.changed(key)
                            var pressValue = composer.rememberedValue()
                            if (invalid || pressValue == empty) {
                                // The handler receives the key text, all three states, mode,
                                // profile, profileId and nav. Whatever checking of the pin happens
                                // on a press is done inside it, not in this function.
                                val press = DigitPressLambda(key, lockout, failed, pin, mode, profile, profileId, nav)
                                composer.updateRememberedValue(press)
                                pressValue = press
                            }
                            val onPress = pressValue as ClickAction
                            composer.end(false)
                            val clickable = FoundationModifiers.clickable(keyBackground, false, null, role, onPress, 3)
                            val boxPolicy = Boxes.boxMeasurePolicy(center, false)
                            val boxKeyHash = composer.compoundKeyHash
                            val boxLocals = composer.currentCompositionLocalMap()
                            val boxMaterialized = Effects.materializeModifier(composer, clickable)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(NodeSetters.nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            Updaters.update(composer, NodeSetters.setMeasurePolicy, boxPolicy)
                            Updaters.update(composer, NodeSetters.setLocalMap, boxLocals)
                            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, NodeSetters.setKeyHash)
                            }
                            Updaters.update(composer, NodeSetters.setModifier, boxMaterialized)
                            Texts.text(key, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(TypeStyles.localTypography) as Typography).headline, composer, 0, 0, 65534)
                            composer.end(true)
                            composer.end(false)
                        }
                    }
                }
                composer.end(false)
                composer.end(true)
            }
            // Closes the keypad column's replace group and node; the cancel link that follows is a
            // child of the outer column.
            composer.end(false)
            composer.end(true)
            val cancelColor = AppColors.mutedText
            val cancelStyle = (composer.consume(TypeStyles.localTypography) as Typography).labelLarge
            val cancelModifier = ComposeUtils.clip(modifierRoot, Shapes.circle)
            composer.startReplaceGroup(-199318359)
            val navChanged = composer.changedInstance(nav)
            var cancelValue = composer.rememberedValue()
            // Cancel's lambda depends only on nav, so it is rebuilt only for a new nav instance.
            if (navChanged || cancelValue == empty) {
                cancelValue = NavLambda(nav, 10)
                composer.updateRememberedValue(cancelValue)
            }
            val onCancel = cancelValue as ClickAction
            composer.end(false)
            Texts.text("Annuler", PaddingModifiers.padding(FoundationModifiers.clickable(cancelModifier, false, null, null, onCancel, 7), keySpacing), cancelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cancelStyle, composer, 6, 0, 65528)
            composer.end(true)
        }
        // The restart block calls CodeEntryScreen again with the same nav, mode, profileId and
        // original changed value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = CodeEntryRestart(nav, mode, profileId, changed)
        }
    }

    /**
     * Registers a back callback with the dispatcher from LocalBackDispatcher for as long as this
     * call stays composed. The callback object is made once per place in the composition. The
     * current enabled value reaches it through a launched effect keyed on enabled, and the latest
     * onBack through an updated state, so neither change creates a new callback. The slots are
     * enabled at bits 1-3 and onBack at bits 4-6 of changed.
     */
    @JvmStatic
    fun BackHandlerEffect(enabled: Boolean, onBack: Invocable, composer: Composer, changed: Int) {
        composer.startRestartGroup(-642000585)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changedBoolean(enabled)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(onBack)) 32 else 16)
        }
        // The body runs unless both slots are unchanged (18) with the lowest bit clear and the
        // composer allows skipping.
        if ((dirty and 19) != 18 || !composer.canSkip()) {
            val currentOnBack = StateUtils.rememberUpdatedState(onBack, composer)
            composer.startReplaceableGroup(-723524056)
            composer.startReplaceableGroup(-3687241)
            var scopeHolder = composer.rememberedValue()
            val empty = Composers.empty
            if (scopeHolder == empty) {
                val created = Effects.createScope(composer)
                val holder = ScopeHolder(created)
                composer.updateRememberedValue(holder)
                scopeHolder = holder
            }
            composer.end(false)
            val scope = (scopeHolder as ScopeHolder).scope
            composer.end(false)
            val progressRef = ValueRef()
            composer.startReplaceableGroup(-1071578855)
            var callbackValue = composer.rememberedValue()
            if (callbackValue == empty) {
                // Built with the enabled value of the first composition only; later values are
                // handed over by the effect below, which restarts whenever enabled changes.
                callbackValue = BackCallback(enabled, progressRef, scope, currentOnBack)
                composer.updateRememberedValue(callbackValue)
            }
            val callback = callbackValue as BackCallback
            composer.end(false)
            Effects.launchedEffect(composer, BackEnabledEffect(callback, enabled, progressRef, null), enabled)
            // Throws IllegalStateException when no owner is provided, so this must be composed
            // below a provider of that local.
            val owner = LocalBackDispatcher.current(composer)
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val dispatcher = owner.dispatcher()
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
            composer.startReplaceableGroup(-1071576336)
            // A new registration lambda is made when the dispatcher, the lifecycle owner or the
            // callback changes, and the disposable effect that runs it is keyed on the lifecycle
            // owner and the dispatcher.
            val invalid = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(callback)
            var registerValue = composer.rememberedValue()
            if (invalid || registerValue == empty) {
                registerValue = BackRegistrationLambda(dispatcher, lifecycleOwner, callback, 18)
                composer.updateRememberedValue(registerValue)
            }
            val register = registerValue as Action
            composer.end(false)
            Effects.disposableEffectTwoKeys(lifecycleOwner, dispatcher, register, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val restart = composer.endRestartGroup()
        if (restart != null) {
            restart.block = BackHandlerRestart(enabled, onBack, changed, 2)
        }
    }

    /**
     * Shows the titles of the session's current collection with a top bar, a chip row, either a
     * grid or an empty message, and optionally a genre or sort sheet. Filter and sort choices are
     * saveable states. The watched records, seen ids, progress map, filter availability, genre map
     * and visible list are each recomputed only when the inputs they are keyed on change. With no
     * current profile it draws nothing; with no collection it only launches a lambda built from
     * nav. The single nav slot is bits 1-3 of changed.
     */
    @JvmStatic
    fun TitleListScreen(nav: Host, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1505473372)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changedInstance(nav)) 4 else 2)
        }
        if ((dirty and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val profile = Session.currentProfile()
            // Each early return skips the shared tail, so it closes its own open groups and sets
            // its own restart block before leaving; an open group left behind would unbalance the
            // composer.
            if (profile == null) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = TitleListRestart(nav, changed, 4)
                }
                return
            }
            val collection = Session.collection
            composer.startReplaceGroup(517606932)
            val empty = Composers.empty
            if (collection == null) {
                // Nothing to show: leave the screen
                val unit = Unit
                composer.startReplaceGroup(518177532)
                val navChanged = composer.changedInstance(nav)
                var leaveValue = composer.rememberedValue()
                if (navChanged || leaveValue == empty) {
                    leaveValue = NavigateBackLambda(nav, null)
                    composer.updateRememberedValue(leaveValue)
                }
                val leave = leaveValue as Invocable
                composer.end(false)
                // Keyed on Unit, so the lambda is launched once for as long as this branch stays
                // in the composition, not again on each recomposition.
                Effects.launchedEffect(composer, leave, unit)
                // Closes the replace group opened before the null check; on the normal path the
                // end call after the check closes it instead.
                composer.end(false)
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = TitleListRestart(nav, changed, 6)
                }
                return
            }
            composer.end(false)
            val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
            composer.startReplaceGroup(517611919)
            val collectionChanged = composer.changed(collection)
            var positionsValue = composer.rememberedValue()
            val titles = collection.titles
            // Example: titles a, b, c give a -> 1, b -> 2, c -> 3. If two titles share an id, the
            // later position overwrites the earlier one. The map's initial capacity is never below
            // 16.
            if (collectionChanged || positionsValue == empty) {
                // 1-based position of each title in the collection
                val indexed = IndexedList(IteratorLambda(titles, 7))
                val capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(indexed, 10))
                val positions = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                val iterator = indexed.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as IndexedValue<*>
                    val index = item.index
                    positions.put((item.value as Programme).id, index + 1)
                }
                composer.updateRememberedValue(positions)
                positionsValue = positions
            }
            val positionMap = positionsValue as Map<Any?, Any?>
            composer.end(false)
            composer.startReplaceGroup(517615369)
            var filterFactoryValue = composer.rememberedValue()
            if (filterFactoryValue == empty) {
                filterFactoryValue = DefaultStateLambda(12)
                composer.updateRememberedValue(filterFactoryValue)
            }
            val filterFactory = filterFactoryValue as ClickAction
            composer.end(false)
            // Filter and sort come from rememberSaveable with factories kept in remembered slots,
            // so their starting values are whatever DefaultStateLambda(12) and
            // DefaultStateLambda(13) return.
            val filterState = StateUtils.rememberSaveable(arrayOfNulls<Any>(0), null, filterFactory, composer, 3072, 6) as MutableState
            composer.startReplaceGroup(517617549)
            var sortFactoryValue = composer.rememberedValue()
            if (sortFactoryValue == empty) {
                sortFactoryValue = DefaultStateLambda(13)
                composer.updateRememberedValue(sortFactoryValue)
            }
            val sortFactory = sortFactoryValue as ClickAction
            composer.end(false)
            val sortState = StateUtils.rememberSaveable(arrayOfNulls<Any>(0), null, sortFactory, composer, 3072, 6) as MutableState
            composer.startReplaceGroup(517619409)
            var sheetValue = composer.rememberedValue()
            if (sheetValue == empty) {
                // Holds the name of the open sheet or null. The chip lambda receives this state,
                // and the code at the end compares it only with "genre" and "sort".
                sheetValue = StateUtils.mutableStateOf(null, Policy.structural)
                composer.updateRememberedValue(sheetValue)
            }
            val openSheet = sheetValue as MutableState
            composer.end(false)
            composer.startReplaceGroup(517621398)
            val profileId = profile.id
            val idChanged = composer.changed(profileId)
            var recordsValue = composer.rememberedValue()
            // Fetched from the store once per profile id and then reused from the slot on later
            // compositions.
            if (idChanged || recordsValue == empty) {
                recordsValue = AppGlobals.store.watchedFor(profileId)
                composer.updateRememberedValue(recordsValue)
            }
            val watched = recordsValue as List<*>
            composer.end(false)
            composer.startReplaceGroup(517623424)
            val watchedChanged = composer.changed(watched)
            var seenValue = composer.rememberedValue()
            if (watchedChanged || seenValue == empty) {
                val ids = ArrayList<Any?>(CollectionUtils.sizeOrDefault(watched, 10))
                // Only each record's titleId is kept, so several records for one title collapse
                // into a single entry of the set.
                for (record in watched as List<WatchRecord>) {
                    ids.add(record.titleId)
                }
                seenValue = Iterables.toSet(ids)
                composer.updateRememberedValue(seenValue)
            }
            val seen = seenValue as Set<Any?>
            composer.end(false)
            composer.startReplaceGroup(517625941)
            val watchedChangedAgain = composer.changed(watched)
            var progressValue = composer.rememberedValue()
            // Only records whose hasProgress is true contribute, and when several share a titleId
            // the last one's progress is kept. The result is combined with the collection's own
            // progress map by MapUtils.merge.
            if (watchedChangedAgain || progressValue == empty) {
                val inProgress = ArrayList<WatchRecord>()
                for (item in watched) {
                    if ((item as WatchRecord).hasProgress()) {
                        inProgress.add(item)
                    }
                }
                val capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(inProgress, 10))
                val progress = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                for (record in inProgress) {
                    progress.put(record.titleId, record.progress())
                }
                progressValue = MapUtils.merge(collection.progress, progress)
                composer.updateRememberedValue(progressValue)
            }
            val progressMap = progressValue as Map<Any?, Any?>
            composer.end(false)
            composer.startReplaceGroup(517629975)
            val availabilityInvalid = composer.changed(collection) or composer.changed(seen)
            var availabilityValue = composer.rememberedValue()
            // Each flag tells whether at least one title could pass the matching filter, and all
            // four are recomputed when the collection or the seen set changes. The seen loop stops
            // at the first title whose id is in seen; an empty title list leaves hasSeen false.
            if (availabilityInvalid || availabilityValue == empty) {
                val filters = TitleFilters.instance
                val hasUhd = TitleFilters.anyMatch(titles, FunctionRef(1, filters, TitleFilters::class.java, "isUhd", "isUhd(Lcom/jaltatia/core/Title;)Z", 0, 6))
                val hasFrench = TitleFilters.anyMatch(titles, FunctionRef(1, filters, TitleFilters::class.java, "isFrench", "isFrench(Lcom/jaltatia/core/Title;)Z", 0, 7))
                val hasRated = TitleFilters.anyMatch(titles, FunctionRef(1, filters, TitleFilters::class.java, "isRated", "isRated(Lcom/jaltatia/core/Title;)Z", 0, 8))
                var hasSeen = false
                if (!titles.isEmpty()) {
                    for (title in titles) {
                        if (seen.contains((title as Programme).id)) {
                            hasSeen = true
                            break
                        }
                    }
                }
                val availability = FilterAvailability(hasUhd, hasFrench, hasRated, hasSeen)
                composer.updateRememberedValue(availability)
                availabilityValue = availability
            }
            val availability = availabilityValue as FilterAvailability
            composer.end(false)
            composer.startReplaceGroup(517632130)
            val genresInvalid = composer.changed(collection)
            var genresValue = composer.rememberedValue()
            // A new empty genre map replaces the old one whenever the collection changes. The
            // loader lambda below is launched keyed on the collection and receives that map
            // together with the titles.
            if (genresInvalid || genresValue == empty) {
                genresValue = StateMap()
                composer.updateRememberedValue(genresValue)
            }
            val genres = genresValue as StateMap
            composer.end(false)
            composer.startReplaceGroup(517634822)
            val loadInvalid = composer.changedInstance(titles) or composer.changed(genres)
            var loadValue = composer.rememberedValue()
            if (loadInvalid || loadValue == empty) {
                loadValue = GenreLoadLambda(titles, genres, null)
                composer.updateRememberedValue(loadValue)
            }
            val loadGenres = loadValue as Invocable
            composer.end(false)
            Effects.launchedEffect(composer, loadGenres, collection)
            val filter = filterState.getValue() as TitleFilter
            val sort = sortState.getValue() as SortOrder
            // The genre count is one of the keys of the visible list, so the list is recomputed as
            // the map grows even though the map object itself stays the same.
            val genreCount = genres.size
            composer.startReplaceGroup(517637409)
            val visibleInvalid = composer.changed(collection) or composer.changed(filter) or composer.changed(sort) or composer.changedInt(genreCount)
            var visibleValue = composer.rememberedValue()
            // Filters apply in the order genre, UHD, French, rating and seen, and a title that
            // fails any of them is dropped. A title with no genre entry yet fails any genre
            // filter, so a genre filter shows nothing until its genres arrive. A missing rating
            // counts as 0.0: 7.5 passes the rated filter, while 7.4 and null do not.
            if (visibleInvalid || visibleValue == empty) {
                val current = filterState.getValue() as TitleFilter
                val order = sortState.getValue() as SortOrder
                val matching = ArrayList<Any?>()
                val iterator = titles.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val title = next as Programme
                    val genre = current.genre
                    if (genre != null) {
                        val titleGenres = genres.get(title.id) as List<Any?>?
                        if (titleGenres == null || !titleGenres.contains(genre)) {
                            continue
                        }
                    }
                    if ((!current.uhdOnly || TitleFilters.isUhd(title)) && (!current.frenchOnly || TitleFilters.isFrench(title))) {
                        if (current.ratedOnly) {
                            val rating: Double? = title.rating()
                            if (!((rating ?: 0.0) >= 7.5)) {
                                continue
                            }
                        }
                        if (!current.hideSeen || !seen.contains(title.id)) {
                            matching.add(next)
                        }
                    }
                }
                // Ordinal 0 keeps the collection's order. Ordinals 1 to 3 sort with
                // TitleComparator or its wrapper, and ordinal 4 sorts with ReverseComparator over
                // SortKeyLambda(2). Any other ordinal throws, so a new SortOrder needs a branch
                // here.
                visibleValue = when (order.ordinal) {
                    0 -> matching
                    1 -> Iterables.sortedWith(matching, TitleComparator(19))
                    2 -> Iterables.sortedWith(matching, ComparatorWrapper(TitleComparator(18), 3))
                    3 -> Iterables.sortedWith(matching, TitleComparator(20))
                    4 -> Iterables.sortedWith(matching, ReverseComparator(SortKeyLambda(2), 2))
                    else -> throw NoBranchMatched(0)
                }
                composer.updateRememberedValue(visibleValue)
            }
            val visible = visibleValue as List<*>
            composer.end(false)
            val modifierRoot = ModifierRoot.instance
            // The background follows the profile's useDarkBackground setting rather than the
            // system's night mode.
            val background = if (profile.useDarkBackground) AppColors.darkBackground else AppColors.lightBackground
            val screenModifier = InsetsUtils.systemBarsPadding(FoundationModifiers.background(SizeModifiers.fillMaxSize, background, UiShared.rectangleShape))
            val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, AppGlobals.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = Effects.materializeModifier(composer, screenModifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Updaters.update(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            Updaters.update(composer, setLocalMap, columnLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Updaters.update(composer, setModifier, columnMaterialized)
            val barSpacing = 8f
            val padding = CommonUi.screenPadding
            val barModifier = PaddingModifiers.padding(modifierRoot, barSpacing, 6f, padding, 0.0f, 8)
            val centerVertically = AppGlobals.centerVertically
            val barPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
            val barKeyHash = composer.compoundKeyHash
            val barLocals = composer.currentCompositionLocalMap()
            val barMaterialized = Effects.materializeModifier(composer, barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.update(composer, setMeasurePolicy, barPolicy)
            Updaters.update(composer, setLocalMap, barLocals)
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), barKeyHash)) {
                ComposeHelpers.updateKeyHash(barKeyHash, composer, barKeyHash, setKeyHash)
            }
            Updaters.update(composer, setModifier, barMaterialized)
            val backIcon = IconSet.backArrow
            composer.startReplaceGroup(928893531)
            val navChanged = composer.changedInstance(nav)
            var backValue = composer.rememberedValue()
            if (navChanged || backValue == empty) {
                backValue = NavLambda(nav, 14)
                composer.updateRememberedValue(backValue)
            }
            val onBack = backValue as ClickAction
            composer.end(false)
            CommonUi.iconButton(backIcon, "Retour", onBack, null, Styles.iconDefault, composer, 24630, 8)
            val typographyKey = TypeStyles.localTypography
            val titleStyle = (composer.consume(typographyKey) as Typography).titleMedium
            val titleModifier = RowScopeUtils.weightOne()
            Texts.text(collection.name, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55292)
            // Example: with 40 titles and an active filter leaving 12, the label reads "12 sur
            // 40"; with no filter active it reads "40 titres" whatever the visible count is.
            val currentFilter = filterState.getValue() as TitleFilter
            // Without an active filter only the total is shown
            val countLabel = if (currentFilter.genre == null && !currentFilter.uhdOnly && !currentFilter.frenchOnly && !currentFilter.ratedOnly && !currentFilter.hideSeen) {
                titles.size.toString() + " titres"
            } else {
                visible.size.toString() + " sur " + titles.size
            }
            val countStyle = (composer.consume(typographyKey) as Typography).bodyMedium
            Texts.text(countLabel, null, AppColors.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 65530)
            composer.end(true)
            val descriptionStyle = (composer.consume(typographyKey) as Typography).bodyMedium
            val descriptionColor = AppColors.secondaryText
            val descriptionModifier = PaddingModifiers.padding(modifierRoot, padding, 0.0f, 2)
            Texts.text(collection.description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, descriptionStyle, composer, 48, 3072, 57336)
            val narrowSpacing = 10f
            val chipPadding = Paddings(padding, narrowSpacing, padding, narrowSpacing)
            val chipArrangement = Arrangements.spacedBy(barSpacing)
            composer.startReplaceGroup(518240730)
            val chipsInvalid = composer.changed(sortState) or composer.changedInstance(collection) or composer.changed(genres) or composer.changed(filterState) or composer.changedInstance(availability)
            var chipsValue = composer.rememberedValue()
            if (chipsInvalid || chipsValue == empty) {
                chipsValue = FilterChipsLambda(genres, availability, collection, sortState, openSheet, filterState)
                composer.updateRememberedValue(chipsValue)
            }
            val chips = chipsValue as Action
            composer.end(false)
            LazyRows.lazyRow(null, null, chipPadding, false, chipArrangement, null, null, false, chips, composer, 24960)
            // The loading text appears only when a genre filter is set and the genre map is still
            // empty; every other empty result shows the no-match text.
            if (visible.isEmpty()) {
                composer.startReplaceGroup(-1113491804)
                val message = if ((filterState.getValue() as TitleFilter).genre != null && genres.isEmpty()) {
                    "Chargement des genres\u2026"
                } else {
                    "Aucun titre ne correspond \u00e0 ces filtres."
                }
                CommonUi.emptyMessage(message, null, composer, 0, 2)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1113318700)
                val columns = GridColumns(108f)
                val gridModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0f)
                val gridPadding = Paddings(padding, 4f, padding, 24f)
                val narrowArrangement = Arrangements.spacedBy(narrowSpacing)
                val wideArrangement = Arrangements.spacedBy(14f)
                composer.startReplaceGroup(518286383)
                // The grid content lambda is rebuilt when the visible list, the progress map, the
                // collection, the sort state, the position map, nav or the context changes, and
                // each of these is passed into it.
                val gridInvalid = composer.changedInstance(visible) or composer.changedInstance(progressMap) or composer.changedInstance(collection) or composer.changed(sortState) or composer.changedInstance(positionMap) or composer.changedInstance(nav) or composer.changedInstance(context)
                var gridValue = composer.rememberedValue()
                if (gridInvalid || gridValue == empty) {
                    val grid = TitleGridLambda(visible, progressMap, collection, positionMap, nav, context, sortState)
                    composer.updateRememberedValue(grid)
                    gridValue = grid
                }
                val gridContent = gridValue as Action
                composer.end(false)
                UiShared.lazyGrid(columns, gridModifier, null, gridPadding, false, wideArrangement, narrowArrangement, null, false, gridContent, composer, 1769520, 404)
                composer.end(false)
            }
            composer.end(true)
            // The open-sheet value chooses between the genre sheet, the sort sheet and an empty
            // replace group when it matches neither, which includes null.
            val sheet = openSheet.getValue() as String?
            if (Checks.areEqual(sheet, "genre")) {
                composer.startReplaceGroup(517729505)
                val allOption = ListUtils.listOfOne(PairValue(null, "Tous les genres"))
                val allGenres = CollectionUtils.flatten(genres.valuesView)
                // Number of titles per genre
                val counts = LinkedHashMap<Any?, Any?>()
                // Example: genre lists [Drame, Comédie] and [Drame] give Drame -> 2 and Comédie ->
                // 1. A new IntRef is made only on a genre's first sight, and the loop after this
                // one swaps each counter for its plain count.
                for (genre in allGenres) {
                    var countValue = counts.get(genre)
                    if (countValue == null && !counts.containsKey(genre)) {
                        countValue = IntRef()
                    }
                    val count = countValue as IntRef
                    count.count++
                    counts.put(genre, count)
                }
                for (entry in counts.entries) {
                    entry.setValue((entry.value as IntRef).count)
                }
                val sortedCounts = Iterables.sortedWith(counts.entries, TitleComparator(21))
                val pairs = ArrayList<PairValue>(CollectionUtils.sizeOrDefault(sortedCounts, 10))
                for (entry in sortedCounts as Iterable<Map.Entry<Any?, Any?>>) {
                    pairs.add(PairValue(entry.key, entry.value))
                }
                val labelled = ArrayList<PairValue>(CollectionUtils.sizeOrDefault(pairs, 10))
                for (pair in pairs) {
                    val genre = pair.first as String
                    val label = genre + " \u00b7 " + (pair.second as Number).toInt()
                    labelled.add(PairValue(genre, label))
                }
                // The null-keyed option for all genres always comes first, followed by one option
                // per genre whose key is the genre and whose label is the genre name, a separator
                // and its count.
                val options = Iterables.plus(allOption, labelled)
                val selectedGenre = (filterState.getValue() as TitleFilter).genre
                composer.startReplaceGroup(517735643)
                val filterChanged = composer.changed(filterState)
                var selectValue = composer.rememberedValue()
                if (filterChanged || selectValue == empty) {
                    selectValue = SelectOptionLambda(filterState, openSheet, 2)
                    composer.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Action
                var dismissValue = GroupUtils.endAndStartGroup(composer, false, 517737657)
                if (dismissValue == empty) {
                    dismissValue = DismissSheetLambda(2, openSheet)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as ClickAction
                composer.end(false)
                // 24582 sets both bits of the title slot (6) and of the onDismiss slot (24576), so
                // FilterSection compares neither the literal title nor the remembered dismiss
                // lambda and treats both as unchanged.
                FilterSection("Genre", options, selectedGenre, onSelect, onDismiss, composer, 24582)
                composer.end(false)
            } else if (Checks.areEqual(sheet, "sort")) {
                composer.startReplaceGroup(517739033)
                val orders = SortOrder.allEntries
                val options = ArrayList<PairValue>(CollectionUtils.sizeOrDefault(orders, 10))
                val iterator = EntryIterator(orders, 0)
                while (iterator.hasNext()) {
                    val order = iterator.next() as SortOrder
                    // The DEFAULT order is relabelled for collections ranked by popularity; every
                    // other order keeps its own label.
                    val label = if (order == SortOrder.DEFAULT && collection.rankedByPopularity) "Popularit\u00e9" else order.label
                    options.add(PairValue(order, label))
                }
                val currentSort = sortState.getValue() as SortOrder
                composer.startReplaceGroup(517742660)
                val sortChanged = composer.changed(sortState)
                var selectValue = composer.rememberedValue()
                if (sortChanged || selectValue == empty) {
                    selectValue = SelectOptionLambda(sortState, openSheet, 1)
                    composer.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Action
                var dismissValue = GroupUtils.endAndStartGroup(composer, false, 517743961)
                if (dismissValue == empty) {
                    dismissValue = DismissSheetLambda(3, openSheet)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as ClickAction
                composer.end(false)
                FilterSection("Trier par", options, currentSort, onSelect, onDismiss, composer, 24582)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1129782149)
                composer.end(false)
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TitleListRestart(nav, changed, 5)
        }
    }

    /** Dot product of a row of the first 4x4 matrix with a column of the second. */
    @JvmStatic
    fun dotRowColumn(row: Int, column: Int, lhs: FloatArray, rhs: FloatArray): Float {
        // Both matrices are 16 floats read by rows: the row of lhs is four consecutive floats, and
        // the column of rhs steps by 4. Example: row 1, column 2 sums lhs[4]*rhs[2] +
        // lhs[5]*rhs[6] + lhs[6]*rhs[10] + lhs[7]*rhs[14].
        return lhs[row * 4] * rhs[column] + lhs[row * 4 + 1] * rhs[4 + column] + lhs[row * 4 + 2] * rhs[column + 8] + lhs[row * 4 + 3] * rhs[column + 12]
    }

    /**
     * Reports the whole text of the field at once, with startOffset 0, partialEndOffset set to the
     * text length and partialStartOffset set to -1. The selection bounds are ordered with min and
     * max, so a reversed selection (5, 2) reports start 2 and end 5. flags is 1 only when the text
     * contains no line break, and 0 otherwise.
     */
    @JvmStatic
    fun toExtractedText(value: TextFieldValue): ExtractedText {
        val extracted = ExtractedText()
        val text = value.annotated.text
        extracted.text = text
        extracted.startOffset = 0
        extracted.partialEndOffset = text.length
        extracted.partialStartOffset = -1
        val selection = value.selection
        extracted.selectionStart = TextRanges.min(selection)
        extracted.selectionEnd = TextRanges.max(selection)
        extracted.flags = if (!StringUtils.containsChar(value.annotated.text, '\n')) 1 else 0
        return extracted
    }

    /** Writes a trie node for the byte strings in [fromIndex, toIndex) that share their first byteIndex bytes. */
    @JvmStatic
    fun writeTrieNodes(nodeOffset: Long, sink: Buffer, byteIndex: Int, byteStrings: ArrayList<ByteString>, fromIndex: Int, toIndex: Int, indexes: ArrayList<Int>) {
        // The range must be non-empty and every string at least byteIndex long; both rules are
        // checked below. Strings sharing a byte at byteIndex must be neighbours, as in a sorted
        // list, because branches are found by comparing adjacent entries. All offsets count 32-bit
        // ints, and nodeOffset is the int position at which sink's contents will finally sit.
        var from = fromIndex
        var index = byteIndex
        if (from >= toIndex) {
            throw IllegalArgumentException("Failed requirement.")
        }
        for (i in from until toIndex) {
            if (byteStrings[i].length() < index) {
                throw IllegalArgumentException("Failed requirement.")
            }
        }
        var first = byteStrings[from]
        val last = byteStrings[toIndex - 1]
        val prefixIndex: Int
        // A string that ends exactly at byteIndex becomes the node's own result (prefixIndex) and
        // is removed from the range; otherwise -1 records that no string ends at this node.
        if (index == first.length()) {
            prefixIndex = indexes[from]
            from++
            first = byteStrings[from]
        } else {
            prefixIndex = -1
        }
        // The first and last strings differ at byteIndex, so the range splits into several
        // branches; when they agree, a scan node is written instead.
        if (first.byteAt(index) != last.byteAt(index)) {
            // Select node: one branch per distinct byte
            var selectChoiceCount = 1
            for (i in from + 1 until toIndex) {
                if (byteStrings[i - 1].byteAt(index) != byteStrings[i].byteAt(index)) {
                    selectChoiceCount++
                }
            }
            // The node takes 2 header ints, one int per distinct byte and one result int per byte.
            // With 3 distinct bytes it takes 8 ints, so children start 8 ints after the node's own
            // start, which is sink.size / 4 + nodeOffset.
            val childNodesOffset = sink.size / 4L + nodeOffset + 2 + selectChoiceCount * 2
            sink.writeInt(selectChoiceCount)
            sink.writeInt(prefixIndex)
            for (i in from until toIndex) {
                val rangeByte = byteStrings[i].byteAt(index)
                if (i == from || rangeByte != byteStrings[i - 1].byteAt(index)) {
                    // Bytes are stored unsigned, so a byte of -1 is written as 255.
                    sink.writeInt(rangeByte.toInt() and 0xff)
                }
            }
            val childNodes = Buffer()
            var rangeStart = from
            while (rangeStart < toIndex) {
                val rangeByte = byteStrings[rangeStart].byteAt(index)
                var rangeEnd = toIndex
                for (i in rangeStart + 1 until toIndex) {
                    if (rangeByte != byteStrings[i].byteAt(index)) {
                        rangeEnd = i
                        break
                    }
                }
                // A branch holding a single string that ends right after this byte stores that
                // string's index directly. Any other branch stores the negated int offset of a
                // child node written into childNodes. childNodes is appended only after all
                // results, so offsets counted from childNodesOffset stay correct.
                if (rangeStart + 1 == rangeEnd && index + 1 == byteStrings[rangeStart].length()) {
                    sink.writeInt(indexes[rangeStart])
                } else {
                    sink.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                    writeTrieNodes(childNodesOffset, childNodes, index + 1, byteStrings, rangeStart, rangeEnd, indexes)
                }
                rangeStart = rangeEnd
            }
            sink.writeAll(childNodes)
        } else {
            // Scan node: the shared prefix is written byte by byte
            val min = Math.min(first.length(), last.length())
            var prefixLength = 0
            var i = index
            // In a sorted range, a byte shared by the first and last strings is shared by every
            // string between them, so comparing just those two finds the common prefix.
            while (i < min && first.byteAt(i) == last.byteAt(i)) {
                prefixLength++
                i++
            }
            // The node holds -prefixLength, prefixIndex, the prefix bytes and then one result,
            // which is 2 + prefixLength + 1 ints. Example: a shared prefix of 3 bytes takes 6
            // ints, and children start 6 ints later.
            val childNodesOffset = sink.size / 4L + nodeOffset + 2 + prefixLength + 1L
            sink.writeInt(-prefixLength)
            sink.writeInt(prefixIndex)
            val prefixEnd = prefixLength + index
            while (index < prefixEnd) {
                sink.writeInt(first.byteAt(index).toInt() and 0xff)
                index++
            }
            // With one string left, the prefix must reach its end, which the check enforces, and
            // its index is the result. With several strings, the child node continues at
            // prefixEnd, where they differ or one of them ends.
            if (from + 1 == toIndex) {
                if (prefixEnd != byteStrings[from].length()) {
                    throw IllegalStateException("Check failed.")
                }
                sink.writeInt(indexes[from])
            } else {
                val childNodes = Buffer()
                // childNodes is still empty here, so the negated offset is simply
                // childNodesOffset.
                sink.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                writeTrieNodes(childNodesOffset, childNodes, prefixEnd, byteStrings, from, toIndex, indexes)
                sink.writeAll(childNodes)
            }
        }
    }

    /**
     * Registers a composable destination for route, using the ComposeNavigator taken from the
     * builder's navigator provider. The enter, exit, pop-enter and pop-exit transitions and the
     * size transform are all set to null before the built destination is added.
     */
    @JvmStatic
    fun addNavigationItem(builder: NavGraphBuilder, route: String, content: ComposableLambda) {
        val navigators = builder.navigators
        val navigator = navigators.getNavigator(Reflection.kotlinClass(ComposeNavigator::class.java)) as ComposeNavigator
        val destination = DestinationBuilder(navigator, route, content)
        destination.enterTransition = null
        destination.exitTransition = null
        destination.popEnterTransition = null
        destination.popExitTransition = null
        destination.sizeTransform = null
        builder.destinations.add(destination.build())
    }

    /**
     * The clock is read once, so every track index is tested against the same instant. The result
     * pairs the track count with how many tracks are excluded at that instant; a selection of
     * length 0 gives (0, 0).
     */
    @JvmStatic
    fun countExcluded(tracks: ExoTrackSelection): ExclusionCount {
        val now = SystemClock.elapsedRealtime()
        val length = tracks.length()
        var excluded = 0
        for (index in 0 until length) {
            if (tracks.isExcluded(now, index)) {
                excluded++
            }
        }
        return ExclusionCount(length, excluded)
    }

    /**
     * Finds the end of the character at offset, preferring the end of an emoji sequence and
     * falling back to the platform's character BreakIterator. The emoji path is used only when
     * emoji support is configured and its load state equals 1.
     */
    @JvmStatic
    fun nextCharacterBoundary(text: String, offset: Int): Int {
        val configured = EmojiSupport.isConfigured()
        var boundary: Int? = null
        var emoji: EmojiSupport? = null
        if (configured) {
            val instance = EmojiSupport.get()
            if (instance.loadState() == 1) {
                emoji = instance
            }
        }
        if (emoji != null) {
            val processor = emoji.internal.processor
            var spanEnd = -1
            // The emoji lookup runs only for 0 <= offset < text.length. The processor scans up to
            // 16 chars on each side, so offset 20 in a 100-char text scans [4, 36), and an end of
            // -1 means no emoji covers the offset.
            if (offset >= 0 && offset < text.length) {
                val chars: CharSequence = text
                var found = false
                if (chars is Spanned) {
                    val spans = chars.getSpans(offset, offset + 1, EmojiSpan::class.java)
                    if (spans.size > 0) {
                        spanEnd = chars.getSpanEnd(spans[0])
                        found = true
                    }
                }
                if (!found) {
                    // Let the emoji processor look around the offset for an emoji sequence
                    spanEnd = (processor.processSpan(text, Math.max(0, offset - 16), Math.min(text.length, offset + 16), Int.MAX_VALUE, true, BoundaryCallback(offset)) as BoundaryCallback).end
                }
            }
            if (spanEnd != -1) {
                boundary = spanEnd
            }
        }
        if (boundary != null) {
            return boundary
        }
        // following throws IllegalArgumentException for an offset outside the text and returns
        // BreakIterator.DONE (-1) when offset is already the text's last boundary.
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        return characterInstance.following(offset)
    }

    /**
     * Mirrors nextCharacterBoundary but looks at the char before offset (offset - 1, or 0 at the
     * start) and returns the start of an emoji span covering it. Without one, it falls back to
     * BreakIterator.preceding, which returns DONE (-1) at offset 0.
     */
    @JvmStatic
    fun previousCharacterBoundary(text: String, offset: Int): Int {
        val configured = EmojiSupport.isConfigured()
        var boundary: Int? = null
        var emoji: EmojiSupport? = null
        if (configured) {
            val instance = EmojiSupport.get()
            if (instance.loadState() == 1) {
                emoji = instance
            }
        }
        if (emoji != null) {
            val previous = Math.max(0, offset - 1)
            val processor = emoji.internal.processor
            var spanStart = -1
            if (previous >= 0 && previous < text.length) {
                val chars: CharSequence = text
                var found = false
                if (chars is Spanned) {
                    val spans = chars.getSpans(previous, previous + 1, EmojiSpan::class.java)
                    if (spans.size > 0) {
                        spanStart = chars.getSpanStart(spans[0])
                        found = true
                    }
                }
                if (!found) {
                    // Let the emoji processor look around the offset for an emoji sequence
                    spanStart = (processor.processSpan(text, Math.max(0, previous - 16), Math.min(text.length, previous + 16), Int.MAX_VALUE, true, BoundaryCallback(previous)) as BoundaryCallback).start
                }
            }
            if (spanStart != -1) {
                boundary = spanStart
            }
        }
        if (boundary != null) {
            return boundary
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(text)
        return characterInstance.preceding(offset)
    }

    /**
     * Generates a sequence starting at view, each next element produced by ParentLambdas.parent,
     * maps it through ParentLambdas.lifecycleTag dropping nulls, and returns the first owner found
     * or null.
     */
    @JvmStatic
    fun findLifecycleOwner(view: View): LifecycleOwner? {
        return Sequences.firstOrNull(Sequences.mapNotNull(Sequences.generate(view, ParentLambdas.parent), ParentLambdas.lifecycleTag)) as LifecycleOwner?
    }

    /**
     * The bounds are ordered with min and max, so reversed selections work, and a collapsed
     * selection yields an empty string.
     */
    @JvmStatic
    fun getSelectedText(value: TextFieldValue): AnnotatedString {
        val annotated = value.annotated
        val selection = value.selection
        return annotated.subSequence(TextRanges.min(selection), TextRanges.max(selection))
    }

    /**
     * Takes up to count chars after the selection's end, clamped to the text length. Example: text
     * length 10, selection (3, 6) and count 10 give the range [6, 10).
     */
    @JvmStatic
    fun getTextAfter(value: TextFieldValue, count: Int): AnnotatedString {
        val annotated = value.annotated
        val selection = value.selection
        return annotated.subSequence(TextRanges.max(selection), Math.min(TextRanges.max(selection) + count, value.annotated.text.length))
    }

    /**
     * Takes up to count chars before the selection's start, clamped at 0. Example: selection (3,
     * 6) and count 5 give the range [0, 3).
     */
    @JvmStatic
    fun getTextBefore(value: TextFieldValue, count: Int): AnnotatedString {
        val annotated = value.annotated
        val selection = value.selection
        return annotated.subSequence(Math.max(0, TextRanges.min(selection) - count), TextRanges.min(selection))
    }

    /**
     * True only when Character.getType returns one of the seven general-category codes compared
     * below; any other category returns false.
     */
    @JvmStatic
    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    /**
     * The observer is created on first use and stored on the node, so later calls for the same
     * node reuse it. Reads made while block runs are recorded against that observer, with
     * ObserveLambdas.onChanged passed as the change callback.
     */
    @JvmStatic
    fun observeSnapshotChanges(node: ModifierNode, block: ClickAction) {
        var observer = node.observer
        if (observer == null) {
            observer = NodeObserver(node as ObserverNode)
            node.observer = observer
        }
        (UiShared.requireOwner(node) as OwnerView).getSnapshotObserver().observeReads(observer, ObserveLambdas.onChanged, block)
    }

    /**
     * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner; passing null clears it.
     */
    @JvmStatic
    fun setLifecycleOwner(view: View, owner: LifecycleOwner?) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner)
    }

    /**
     * Returns an immutable one-element set; null is accepted as the element.
     */
    @JvmStatic
    fun singletonSet(element: Any?): Set<Any?> {
        return Collections.singleton(element)
    }

    /**
     * Reads a long system property and range-checks it. A missing property, or one that cannot be
     * read because of a SecurityException, yields defaultValue, and the default itself is never
     * range-checked.
     */
    @JvmStatic
    fun getSystemPropertyLong(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        var value = defaultValue
        var property: String? = null
        try {
            // getProperty may throw SecurityException where property access is restricted, and
            // that case keeps the default.
            property = System.getProperty(name)
        } catch (e: SecurityException) {
            // Property not readable here: keep the default
        }
        if (property != null) {
            val parsed = StringParsing.toLongOrNull(property)
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
            value = parsed
            // Example: with range 1..10, "0" and "11" throw, "5" returns 5, and a non-numeric
            // value throws before any range check.
            if (minValue > value || value > maxValue) {
                throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$value'")
            }
        }
        return value
    }

    /** Bits 4 and 8 of defaultsMask select the default minimum (1) and maximum (Int.MAX_VALUE). */
    @JvmStatic
    fun getSystemPropertyInt(name: String, defaultValue: Int, minValue: Int, maxValue: Int, defaultsMask: Int): Int {
        // Example: a mask of 12 turns any given bounds into 1..Int.MAX_VALUE, while a mask of 0
        // keeps minValue and maxValue. Since the result is the default or a value that passed an
        // Int range check, toInt never truncates it.
        val min = if ((defaultsMask and 4) != 0) 1 else minValue
        val max = if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxValue
        return getSystemPropertyLong(name, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
    }

    /**
     * The Nothing return type lets callers use this call where a value is expected, and code after
     * the call is known to be unreachable.
     */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    /** Converts the bits of an unsigned 64-bit value to a double. */
    @JvmStatic
    fun unsignedToDouble(value: Long): Double {
        // The top 53 bits fit a double exactly and multiplying by 2048 is exact, so only the final
        // addition rounds. Example: -1L, with all 64 bits set, gives (2^53 - 1) * 2048 + 2047 =
        // 2^64 - 1, which rounds to 1.8446744073709552E19 rather than -1.0.
        return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL).toDouble()
    }
}
