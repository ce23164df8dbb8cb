/*
 * Builds the profile editor screen and its category sheet. ProfileEditScreen finds the profile
 * with the given id in AppRuntime.store, or builds a fresh ChildProfile, and keeps it in
 * profileState. It then lays out a column with the header, name field, avatar picker and child
 * switch. Next comes either age chips and a screen-time slider (child profiles) or a PIN field
 * (other profiles), then language chips, one card per ContentCategory, and the action buttons.
 * Tapping a card stores that category in categoryDialog, and while it is non-null CategorySheet
 * shows a modal sheet whose edits go back into profileState through a StateUpdater.
 * applyCategorySelection builds a new profile copy from a category's loaded entries and passes it
 * to an action callback.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.PasswordVisualTransformation;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members: the screen-time option list, the composable functions and their
 * helpers. None of the shown code creates an instance.
 */
public abstract class ProfileEditor {
   // Screen-time choices in minutes; 0 (last) means unlimited.
   public static final List timeLimitOptions = CollectionsKt.listOf(new Integer[]{15, 30, 45, 60, 75, 90, 105, 120, 150, 180, 210, 240, 0});

   /**
    * Shows a modal bottom sheet for one category of the given profile. It keeps its own
    * entriesState, which starts at null and is filled by the LoadCategoryEntries block run through
    * launchedEffect. The profile, category, accent, onAction callback and that state go to
    * CategorySheetContent, which draws the sheet body. onDismiss is passed straight to the sheet.
    */
   public static final void CategorySheet(ChildProfile profile, ContentCategory category, Function1 onAction, Function0 onDismiss, Composer composer, int changed) {
      int i;
      MutableState entriesState;
      cy loadEntries;
      composer.Y(190191289);
      // Each parameter owns a slot in the changed mask: profile in the low bits, then category,
      // onAction and onDismiss. A zero slot means the caller left it open, so it is filled from a
      // composer check: 4 or 2 for profile, 32 or 16 for category, 256 or 128 for onAction, 2048
      // or 1024 for onDismiss.
      if ((changed & 6) == 0) {
         i = (composer.h(profile) ? 4 : 2) | changed;
      } else {
         i = changed;
      }
      if ((changed & 48) == 0) {
         i |= (composer.f(category) ? 32 : 16);
      }
      if ((changed & 384) == 0) {
         i |= (composer.h(onAction) ? 256 : 128);
      }
      if ((changed & 3072) == 0) {
         i |= (composer.h(onDismiss) ? 2048 : 1024);
      }
      // The mask 1171 keeps bit 0 and the lower bit of each slot. It equals 1170 only when every
      // slot holds its lower value (2, 16, 128, 1024) and bit 0 is clear. For example, changed 0
      // with all four checks false gives 1170, and the body is then skipped through composer.R()
      // only if composer.D() is also true.
      if ((i & 1171) == 1170 && composer.D()) {
         composer.R();
      } else {
         composer.W(419671238);
         Object obj = composer.M();
         Object empty = Composers.empty;
         // entriesState is created only when composer.M() yields Composers.empty, and it starts at
         // null. applyCategorySelection iterates the Us.j value in place of a null list, so a
         // selection made before loading finishes is built from that value.
         if (obj == empty) {
            obj = StateUtils.mutableStateOf(null, gS.z);
            composer.g0(obj);
         }
         entriesState = (MutableState) obj;
         composer.q(false);
         composer.W(419673715);
         // (i & 112) isolates the category slot. When it equals 32, or nothing is stored yet, a
         // new LoadCategoryEntries for the current category replaces the stored one. Otherwise the
         // stored block is cast and reused.
         int categoryChanged = (i & 112) == 32 ? 1 : 0;
         Object obj2 = composer.M();
         if (categoryChanged != 0 || obj2 == empty) {
            obj2 = new LoadCategoryEntries(category, entriesState, null);
            composer.g0(obj2);
         }
         loadEntries = (cy) obj2;
         composer.q(false);
         // The effect is keyed on category and runs loadEntries, which writes into the same
         // entriesState the sheet content reads.
         ComposeSupport.launchedEffect(composer, loadEntries, category);
         // Child profiles get AppColors.childAccent and other profiles AppColors.accent, the same
         // rule ProfileEditScreen uses. The value goes into CategorySheetContent.
         long accent = profile.isChild ? AppColors.childAccent : AppColors.accent;
         long containerColor = AppColors.surface;
         // i >> 9 & 0xe moves the onDismiss slot down to the lowest parameter slot, because
         // onDismiss is modalSheet's first argument. For example, 1024 becomes 2 and 2048 becomes
         // 4. The sheet background is AppColors.surface.
         BottomSheets.modalSheet(onDismiss, null, BottomSheets.rememberSheetState(6, 2, composer, true), 0.0F, null, containerColor, 0L, 0.0F, 0L, null, null, null,
               ComposeUtils.composableLambda(-2073904068, new CategorySheetContent(profile, category, onAction, accent, entriesState), composer), composer, i >> 9 & 0xe, 384);
      }
      // This runs after both the skip branch and the full branch. A non-null restart scope gets a
      // QuadRecompose holding the four arguments and the caller's original changed value, not the
      // locally computed i.
      RestartScope scopeUpdateScope = composer.u();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.d = new QuadRecompose(profile, category, onAction, onDismiss, changed, 5);
      }
   }

   /**
    * Edits the profile whose id is profileId; the literal "new" marks creation. The profile is
    * copied into profileState once. Every form control reads it through getProfile and writes back
    * through StateUpdater or StateAction objects that hold the state. SaveProfileAction receives
    * that state along with the PIN, remove-PIN and error states. An id the store does not know
    * also yields a fresh profile, but isNew stays false in that case.
    */
   public static final void ProfileEditScreen(WQ nav, String profileId, Composer composer, int i) {
      composer.Y(-491394453);
      int dirty;
      // nav takes the low slot (4 or 2) and profileId the next one (32 or 16). These are filled
      // only when the caller left the slot at zero.
      if ((i & 6) == 0) {
         dirty = (composer.h(nav) ? 4 : 2) | i;
      } else {
         dirty = i;
      }
      // The mask 19 keeps bit 0 and the lower bit of both slots. It equals 18 only when nav's slot
      // holds 2, profileId's slot holds 16 and bit 0 is clear. Only then, and only if composer.D()
      // is true, is the whole screen skipped through composer.R().
      if ((((i & 48) == 0 ? dirty | (composer.f(profileId) ? 32 : 16) : dirty) & 19) != 18 || !composer.D()) {
         // isNew sets the header title, hides the delete button and is passed to
         // SaveProfileAction. String.equals is case-sensitive, so "New" does not count.
         boolean isNew = profileId.equals("new");
         Object scopeObj = composer.M();
         Object empty = Composers.empty;
         // The coroutine scope is created by Effects.createScope only when the slot yields
         // Composers.empty, and is then kept inside a ScopeHolder. Its scope is what
         // ChildSwitchContent receives.
         if (scopeObj == empty) {
            CoroutineScope scope = Effects.createScope(composer);
            ScopeHolder scopeHolder = new ScopeHolder(scope);
            composer.g0(scopeHolder);
            scopeObj = scopeHolder;
         }
         CoroutineScope coroutineScope = ((ScopeHolder) scopeObj).scope;
         composer.W(-146966968);
         Object profileObj = composer.M();
         Set emptySet = Zs.j;
         gS policy = gS.z;
         // The store is queried only inside this branch. On passes where composer.M() returns a
         // stored state, findById is not called again and profileState keeps whatever the form has
         // written into it.
         if (profileObj == empty) {
            ProfileStore store = AppRuntime.store;
            ChildProfile profile = store.findById(profileId);
            if (profile == null) {
               // A fresh profile gets a random UUID string as its id, an empty name, and the
               // current profile count as its third argument (3 when the store's list holds three
               // profiles). It also gets ChildProfile.FRENCH_FIRST as its language order and the
               // emptyMap, emptyList and emptySet values for its collection fields.
               String id = UUID.randomUUID().toString();
               ProfileStore currentStore = AppRuntime.store;
               int size = ((List) ((Fb0) currentStore.profiles).getValue()).size();
               Vs emptyMap = Vs.j;
               Us emptyList = Us.j;
               List defaultOrder = ChildProfile.FRENCH_FIRST;
               profile = new ChildProfile(id, "", size, false, null, null, emptyMap, emptyMap, emptyList, defaultOrder, 0, emptySet, 10);
            }
            profileObj = StateUtils.mutableStateOf(profile, policy);
            composer.g0(profileObj);
         }
         MutableState profileState = (MutableState) profileObj;
         // Five more holders follow the same create-if-empty pattern. The PIN text starts as "",
         // the remove-PIN and child-toggle flags start as FALSE, and the error message and
         // open-category state start as null.
         Object pinObj = gN.e(composer, false, -146960783);
         if (pinObj == empty) {
            pinObj = StateUtils.mutableStateOf("", policy);
            composer.g0(pinObj);
         }
         MutableState pinState = (MutableState) pinObj;
         Object removePinObj = gN.e(composer, false, -146959084);
         if (removePinObj == empty) {
            removePinObj = StateUtils.mutableStateOf(Boolean.FALSE, policy);
            composer.g0(removePinObj);
         }
         MutableState removePinState = (MutableState) removePinObj;
         Object childToggleObj = gN.e(composer, false, -146957452);
         if (childToggleObj == empty) {
            childToggleObj = StateUtils.mutableStateOf(Boolean.FALSE, policy);
            composer.g0(childToggleObj);
         }
         MutableState childToggleState = (MutableState) childToggleObj;
         Object errorObj = gN.e(composer, false, -146955780);
         if (errorObj == empty) {
            errorObj = StateUtils.mutableStateOf(null, policy);
            composer.g0(errorObj);
         }
         MutableState errorMessage = (MutableState) errorObj;
         Object categoryDialogObj = gN.e(composer, false, -146953793);
         if (categoryDialogObj == empty) {
            categoryDialogObj = StateUtils.mutableStateOf(null, policy);
            composer.g0(categoryDialogObj);
         }
         MutableState categoryDialog = (MutableState) categoryDialogObj;
         composer.q(false);
         // The accent is read from the current profile on every pass, so it follows the child
         // flag. It colors the avatar picker, the time-limit text, the slider and the category
         // count content.
         long accent = getProfile(profileState).isChild ? AppColors.childAccent : AppColors.accent;
         Modifier modifier = Modifier.Companion;
         // The outer column fills the screen, applies system-bar insets and
         // CommonComponents.screenPadding, and spaces its sections 18 apart.
         Modifier columnModifier = PaddingModifiers.padding(yN.P(ComposeSupport.systemBarsPadding(LL.G(SizeModifiers.fillMaxSize),
               new InsetsPaddingFactory(3, 8)), yN.G(composer)), CommonComponents.screenPadding);
         ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(18), AppRuntime.start, composer, 6);
         int columnHash = composer.P;
         XV columnLocals = composer.m();
         Modifier columnMaterialized = ComposeSupport.materialize(composer, columnModifier);
         Function0<ComposeUiNode> columnConstructor = ComposeUiNode.Companion.getConstructor();
         composer.a0();
         if (composer.C()) {
            composer.l(columnConstructor);
         } else {
            composer.j0();
         }
         // Each layout node is filled in the same order: measure policy, resolved composition
         // locals, key hash, then the materialized modifier. The key hash is written only when
         // composer.C() is true or the stored value differs from columnHash. The rows and boxes
         // below repeat this sequence.
         Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
         Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
         Function2<ComposeUiNode, Integer, Unit> columnSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.C() || !Intrinsics.areEqual(composer.M(), columnHash)) {
            ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, columnSetHash);
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), columnMaterialized);
         Alignment.Vertical centerVertically = AppRuntime.centerVertically;
         float spacing = 12;
         // spacing (12) is reused for the header gap, the corner radius of both text fields and
         // every category card, and the button-row gap.
         RowMeasurePolicy headerPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
         int headerHash = composer.getCompoundKeyHash();
         XV headerLocals = composer.z();
         Modifier headerMaterialized = ComposeSupport.materialize(composer, modifier);
         Function0<ComposeUiNode> headerConstructor = ComposeUiNode.Companion.getConstructor();
         composer.a0();
         if (composer.C()) {
            composer.l(headerConstructor);
         } else {
            composer.j0();
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), headerPolicy);
         Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), headerLocals);
         Function2<ComposeUiNode, Integer, Unit> headerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.C() || !Intrinsics.areEqual(composer.M(), headerHash)) {
            ComposeHelpers.updateKeyHash(headerHash, composer, headerHash, headerSetHash);
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), headerMaterialized);
         ImageVector backIcon = dC.k;
         composer.W(1052135142);
         // The back action is rebuilt when composer.h(nav) is true or nothing is stored. Back uses
         // NavAction code 11 and Annuler uses code 12.
         boolean navChanged = composer.h(nav);
         Object backObj = composer.M();
         if (navChanged || backObj == empty) {
            backObj = new NavAction(nav, 11);
            composer.g0(backObj);
         }
         Function0 onBack = (Function0) backObj;
         composer.t();
         CommonComponents.IconAction(backIcon, "Retour", onBack, null, AppColors.onSurface(), composer, 54, 8);
         String title = isNew ? "Nouveau profil" : "Modifier le profil";
         Ub0 typography = TypographyStyles.LocalTypography;
         TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles) composer.k(typography)).headlineSmall,
               composer, 0, 0, 65534);
         composer.s();
         Alignment.Horizontal centerHorizontally = AppRuntime.centerHorizontally;
         // The avatar box is centered horizontally inside the column and shows the AnimalIcon for
         // the profile's current avatarId at size 104.
         HorizontalAlignElement element = new HorizontalAlignElement(centerHorizontally);
         Alignment topStart = AppRuntime.topStart;
         BoxMeasurePolicy avatarPolicy = Boxes.boxPolicy(topStart, false);
         int avatarHash = composer.getCompoundKeyHash();
         XV avatarLocals = composer.z();
         Modifier avatarMaterialized = ComposeSupport.materialize(composer, element);
         Function0<ComposeUiNode> avatarConstructor = ComposeUiNode.Companion.getConstructor();
         composer.a0();
         if (composer.C()) {
            composer.l(avatarConstructor);
         } else {
            composer.j0();
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), avatarPolicy);
         Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), avatarLocals);
         Function2<ComposeUiNode, Integer, Unit> avatarSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.C() || !Intrinsics.areEqual(composer.M(), avatarHash)) {
            ComposeHelpers.updateKeyHash(avatarHash, composer, avatarHash, avatarSetHash);
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), avatarMaterialized);
         AnimalIcons.AnimalIcon(getProfile(profileState).avatarId, 104, null, composer, 48);
         composer.s();
         String name = getProfile(profileState).name;
         RoundedShape fieldShape = RoundedShapes.of(spacing);
         Modifier nameModifier = SizeModifiers.fillMaxWidth(modifier);
         TextFieldColorsValue nameColors = buildTextFieldColors(composer);
         composer.W(1988175187);
         Object nameChangeObj = composer.M();
         // The handler is built only when nothing is stored, with no key. It captures only
         // profileState, which is itself created once.
         if (nameChangeObj == empty) {
            nameChangeObj = new StateUpdater(10, profileState);
            composer.g0(nameChangeObj);
         }
         Function1 onNameChange = (Function1) nameChangeObj;
         composer.t();
         OutlinedTextFields.outlinedTextField(name, onNameChange, nameModifier, false, false, null, ProfileEditorSingletons.nameLabel, null, null, null, null, null, null, false, null, null, null,
               true, 0, 0, null, fieldShape, nameColors, composer, 1573296, 12582912, 0, 1966008);
         TextViews.text("Avatar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               ((TypographyStyles) composer.k(typography)).titleMedium, composer, 6, 0, 65534);
         float avatarSpacing = 10;
         // The avatar choices flow with a gap of 10 in both directions. AvatarPickerContent
         // receives the accent and the profile state.
         FlowRows.flowRow(null, Arrangements.spacedBy(avatarSpacing), Arrangements.spacedBy(avatarSpacing), 0, 0, null, ComposeUtils.composableLambda(-1846666106, new AvatarPickerContent(accent, profileState), composer), composer, 1573296);
         // The switch content receives the coroutine scope, profileState and childToggleState, so
         // anything it launches runs in the scope created above.
         SettingCard("Profil enfant", "Uniquement des programmes de son \u00e2ge, sans r\u00e9glages",
               ComposeUtils.composableLambda(1110843482, new ChildSwitchContent(coroutineScope, profileState, childToggleState), composer), composer, 438);
         // Child profiles show the age chips and the screen-time controls. Every other profile
         // shows the PIN field, the remove link and the tip instead.
         if (getProfile(profileState).isChild) {
            composer.W(1505605125);
            TextViews.text("\u00c2ge", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  ((TypographyStyles) composer.k(typography)).titleMedium, composer, 6, 0, 65534);
            float ageSpacing = 8;
            FlowRows.flowRow(null, Arrangements.spacedBy(ageSpacing), Arrangements.spacedBy(ageSpacing), 0, 0, null, ComposeUtils.composableLambda(1902801121, new FilterItemContent(8, profileState), composer), composer, 1573296);
            Integer currentLimit = getProfile(profileState).screenTimeLimit;
            List options = ProfileEditor.timeLimitOptions;
            // indexOf uses Integer equality, so a listed limit maps straight to its position. For
            // example, 45 gives index 2 and 0 gives index 12, the last one.
            int indexOf = options.indexOf(currentLimit);
            Integer foundIndex = indexOf;
            if (indexOf < 0) {
               foundIndex = null;
            }
            int sliderIndex;
            if (foundIndex != null) {
               sliderIndex = foundIndex;
            } else if (getProfile(profileState).screenTimeLimit != 0) {
               // Unlisted limit: use the first option at or above it.
               Iterator iterator = options.iterator();
               // The scan counts positions until an option at or above the limit. For example, a
               // limit of 50 stops at 60, index 3. A limit above 240 passes every timed option and
               // then the trailing 0, so index ends at -1 and the slider falls back to index 0.
               int index = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     index = -1;
                     break;
                  }
                  if (((Number) iterator.next()).intValue() >= getProfile(profileState).screenTimeLimit) {
                     break;
                  }
                  index++;
               }
               sliderIndex = index < 0 ? 0 : index;
            } else {
               // Reached only when the limit is 0 and 0 is not in the options list.
               sliderIndex = CollectionsKt.getLastIndex(options);
            }
            RowMeasurePolicy limitRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int limitRowHash = composer.getCompoundKeyHash();
            XV limitRowLocals = composer.z();
            Modifier limitRowMaterialized = ComposeSupport.materialize(composer, modifier);
            Function0<ComposeUiNode> limitRowConstructor = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.C()) {
               composer.l(limitRowConstructor);
            } else {
               composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), limitRowPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), limitRowLocals);
            Function2<ComposeUiNode, Integer, Unit> limitRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.C() || !Intrinsics.areEqual(composer.M(), limitRowHash)) {
               ComposeHelpers.updateKeyHash(limitRowHash, composer, limitRowHash, limitRowSetHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), limitRowMaterialized);
            Ub0 limitTypography = TypographyStyles.LocalTypography;
            TextStyleValue labelStyle = ((TypographyStyles) composer.k(limitTypography)).titleMedium;
            TextViews.text("Temps d'\u00e9cran par jour", RowItems.weighted(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                  0, null, labelStyle, composer, 6, 0, 65532);
            int minutes = getProfile(profileState).screenTimeLimit;
            String timeLimitText;
            // Examples: 0 gives "Illimité", 45 gives "45 min" and 120 gives "2 h".
            if (minutes == 0) {
               timeLimitText = "Illimit\u00e9";
            } else if (minutes < 60) {
               timeLimitText = minutes + " min";
            } else {
               // A non-zero remainder is zero-padded to two digits. For example, 65 gives "1 h 05"
               // and 90 gives "1 h 30".
               int remainder = minutes % 60;
               timeLimitText = remainder == 0 ? minutes / 60 + " h"
                     : minutes / 60 + " h "
                     + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(remainder)}, 1));
            }
            TextViews.text(timeLimitText, null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  ((TypographyStyles) composer.k(limitTypography)).titleMedium, composer, 0, 0, 65530);
            composer.s();
            // The slider works on option indices, not minutes. Its value is sliderIndex, its range
            // is 0 to lastIndex (12 for the 13 options), and steps is size minus 2, which is 11.
            // onLimitChange, a StateUpdater on profileState, receives the slider's float position.
            float sliderValue = sliderIndex;
            float lastIndex = CollectionsKt.getLastIndex(options);
            FloatRangeValue range = new FloatRangeValue(0.0F, lastIndex);
            int steps = options.size() - 2;
            SliderColorsValue sliderColors = SliderColorDefaults.colors(accent, accent, AppColors.border, composer);
            composer.W(1988264289);
            Object limitChangeObj = composer.M();
            if (limitChangeObj == empty) {
               limitChangeObj = new StateUpdater(11, profileState);
               composer.g0(limitChangeObj);
            }
            Function1 onLimitChange = (Function1) limitChangeObj;
            composer.t();
            SliderCalls.slider(sliderValue, onLimitChange, null, false, range, steps, null, sliderColors, null, composer, 48, 332);
            composer.t();
         } else {
            composer.W(1506917293);
            // The "keep current" wording is shown only while the profile has a PIN and removal has
            // not been requested. Otherwise the "4 digits, optional" wording is shown.
            TextViews.text(getProfile(profileState).pin != null && !((Boolean) removePinState.getValue()).booleanValue()
                  ? "Code du profil (laisser vide pour garder l'actuel)"
                  : "Code du profil (4 chiffres, facultatif)", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                  0, false, 0, 0, null, ((TypographyStyles) composer.k(typography)).titleMedium, composer, 0, 0, 65534);
            String pin = (String) pinState.getValue();
            // The PIN text is masked by PasswordVisualTransformation. Its value lives in pinState,
            // separate from the profile, until SaveProfileAction reads it.
            PasswordVisualTransformation pinTransformation = new PasswordVisualTransformation();
            KeyboardOptionsValue kf = new KeyboardOptionsValue(null, 8, 0, 123);
            RoundedShape pinShape = RoundedShapes.of(spacing);
            Modifier pinModifier = SizeModifiers.fillMaxWidth(modifier);
            TextFieldColorsValue pinColors = buildTextFieldColors(composer);
            composer.W(1988280223);
            Object pinChangeObj = composer.M();
            if (pinChangeObj == empty) {
               pinChangeObj = new StateUpdater(12, pinState);
               composer.g0(pinChangeObj);
            }
            Function1 onPinChange = (Function1) pinChangeObj;
            composer.t();
            OutlinedTextFields.outlinedTextField(pin, onPinChange, pinModifier, false, false, null, null, ProfileEditorSingletons.pinPlaceholder, null, null, null, null, null, false, pinTransformation, kf, null,
                  true, 0, 0, null, pinShape, pinColors, composer, 12583344, 12779520, 0, 1916792);
            composer.W(1988292777);
            // The "Retirer le code" link uses the same condition as the label above, and both read
            // removePinState, so the link and the wording switch together.
            if (getProfile(profileState).pin != null && !(Boolean) removePinState.getValue()) {
               long removeColor = AppColors.accent;
               TextStyleValue removeStyle = ((TypographyStyles) composer.k(typography)).titleSmall;
               Modifier removeClip = ClipKt.clip(modifier, RoundedShapes.of(8));
               composer.W(1988298703);
               Object removeObj = composer.M();
               if (removeObj == empty) {
                  // The remove action is built once and holds both removePinState and pinState.
                  removeObj = new PairStateAction(removePinState, 12, pinState);
                  composer.g0(removeObj);
               }
               Function0 onRemovePin = (Function0) removeObj;
               composer.t();
               TextViews.text("Retirer le code",
                     PaddingModifiers.padding(FoundationModifiers.clickable(removeClip, false, null,
                     null, onRemovePin, 7), 0.0F, 6, 1), removeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     null, removeStyle, composer, 6, 0, 65528);
            }
            composer.t();
            TextStyleValue tipStyle = ((TypographyStyles) composer.k(typography)).bodySmall;
            // This tip, in AppColors.tipText, appears only in the non-child branch.
            TextViews.text("Conseil : mets un code sur les profils adultes, sinon un enfant peut modifier les profils.",
                  null, AppColors.tipText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tipStyle, composer, 6, 0,
                  65530);
            composer.t();
         }
         Ub0 sectionTypography = TypographyStyles.LocalTypography;
         TextViews.text("Langue pr\u00e9f\u00e9r\u00e9e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
               null, ((TypographyStyles) composer.k(sectionTypography)).titleMedium, composer, 6, 0, 65534);
         TextStyleValue hintStyle = ((TypographyStyles) composer.k(sectionTypography)).bodySmall;
         long secondaryColor = AppColors.secondaryText;
         TextViews.text("Quand un titre existe en plusieurs versions, celle-ci passe en premier", null, secondaryColor, 0L, null, null,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
         float chipSpacing = 8;
         SpacedArrangement chipArrangement = Arrangements.spacedBy(chipSpacing);
         Alignment.Vertical top = AppRuntime.top;
         RowMeasurePolicy chipRowPolicy = RowMeasure.rowMeasurePolicy(chipArrangement, top, composer, 6);
         int chipRowHash = composer.getCompoundKeyHash();
         XV chipRowLocals = composer.z();
         Modifier chipRowMaterialized = ComposeSupport.materialize(composer, modifier);
         Function0<ComposeUiNode> chipRowConstructor = ComposeUiNode.Companion.getConstructor();
         composer.a0();
         if (composer.C()) {
            composer.l(chipRowConstructor);
         } else {
            composer.j0();
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), chipRowPolicy);
         Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), chipRowLocals);
         Function2<ComposeUiNode, Integer, Unit> chipRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.C() || !Intrinsics.areEqual(composer.M(), chipRowHash)) {
            ComposeHelpers.updateKeyHash(chipRowHash, composer, chipRowHash, chipRowSetHash);
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), chipRowMaterialized);
         List languageOrder = getProfile(profileState).languageOrder;
         // originalFirst is true only when languageOrder equals ChildProfile.ORIGINAL_FIRST under
         // Intrinsics.areEqual. frenchFirst is its negation, so any other order, including the
         // FRENCH_FIRST default of a new profile, marks the French chip. Exactly one of the two
         // chips is selected.
         boolean originalFirst = Intrinsics.areEqual(languageOrder, ChildProfile.ORIGINAL_FIRST);
         boolean frenchFirst = !originalFirst;
         composer.W(1052289021);
         Object frenchObj = composer.M();
         if (frenchObj == empty) {
            // Both chip actions are built once and hold only profileState. StateAction codes 28
            // and 29 select French-first and original-first.
            frenchObj = new StateAction(28, profileState);
            composer.g0(frenchObj);
         }
         Function0 onFrenchFirst = (Function0) frenchObj;
         composer.t();
         CommonComponents.ChoiceChip("Fran\u00e7ais d'abord", frenchFirst, onFrenchFirst, null, composer, 390, 8);
         composer.W(1052291640);
         Object originalObj = composer.M();
         if (originalObj == empty) {
            originalObj = new StateAction(29, profileState);
            composer.g0(originalObj);
         }
         Function0 onOriginalFirst = (Function0) originalObj;
         composer.t();
         CommonComponents.ChoiceChip("VO d'abord", originalFirst, onOriginalFirst, null, composer, 390, 8);
         composer.s();
         TextViews.text("Langues parl\u00e9es", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               ((TypographyStyles) composer.k(sectionTypography)).titleMedium, composer, 6, 0, 65534);
         // The hint text depends only on whether spokenLanguages is empty. The chips that edit it
         // come from FilterItemContent code 7.
         TextViews.text(getProfile(profileState).spokenLanguages.isEmpty() ? "Aucune coch\u00e9e : toutes les cat\u00e9gories sont visibles"
               : "Les cat\u00e9gories dans d'autres langues sont masqu\u00e9es", null, secondaryColor, 0L, null, null, null,
               0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles) composer.k(sectionTypography)).bodySmall, composer, 0, 0, 65530);
         FlowRows.flowRow(null, Arrangements.spacedBy(chipSpacing), Arrangements.spacedBy(chipSpacing), 0, 0, null, ComposeUtils.composableLambda(485874365, new FilterItemContent(7, profileState), composer), composer, 1573296);
         // The section title reads as allowed categories for child profiles and as visible
         // categories plus home rows for other profiles, matching which map the cards count from.
         TextViews.text(getProfile(profileState).isChild ? "Cat\u00e9gories autoris\u00e9es" : "Cat\u00e9gories visibles et lignes de l'accueil", null,
               0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles) composer.k(sectionTypography)).titleMedium, composer, 0,
               0, 65534);
         composer.W(1988350596);
         // One clickable card is drawn per ContentCategory.getEntries() value, in that order.
         Iterator categories = ContentCategory.getEntries().iterator();
         while (categories.hasNext()) {
            ContentCategory category = (ContentCategory) categories.next();
            Set selection;
            // Child profiles count entries in allowedCategories and other profiles count entries
            // in blockedCategories. A category with no key falls back to emptySet instead of null,
            // so size() can always be called.
            if (getProfile(profileState).isChild) {
               selection = (Set) getProfile(profileState).allowedCategories.get(category);
               if (selection == null) {
                  selection = emptySet;
               }
            } else {
               selection = (Set) getProfile(profileState).blockedCategories.get(category);
               if (selection == null) {
                  selection = emptySet;
               }
            }
            int count = selection.size();
            Modifier cardClip = ClipKt.clip(modifier, RoundedShapes.of(spacing));
            composer.W(1052325631);
            // The open action is rebuilt when composer.f(category) is true or nothing is stored.
            // It holds the category and categoryDialog, the state that decides whether
            // CategorySheet is shown below.
            boolean categoryChanged = composer.f(category);
            Object openObj = composer.M();
            if (categoryChanged || openObj == empty) {
               openObj = new SelectCategoryAction(0, category, categoryDialog);
               composer.g0(openObj);
            }
            Function0 onOpenCategory = (Function0) openObj;
            composer.t();
            Modifier cardModifier = FoundationModifiers.clickable(cardClip, false, null, null, onOpenCategory, 7);
            BoxMeasurePolicy cardPolicy = Boxes.boxPolicy(topStart, false);
            int cardHash = composer.getCompoundKeyHash();
            XV cardLocals = composer.z();
            Modifier cardMaterialized = ComposeSupport.materialize(composer, cardModifier);
            Function0<ComposeUiNode> cardConstructor = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.C()) {
               composer.l(cardConstructor);
            } else {
               composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cardPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cardLocals);
            Function2<ComposeUiNode, Integer, Unit> cardSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.C() || !Intrinsics.areEqual(composer.M(), cardHash)) {
               ComposeHelpers.updateKeyHash(cardHash, composer, cardHash, cardSetHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), cardMaterialized);
            // Passing 432 fills the subtitle slot (48) and the content slot (384), so SettingCard
            // checks only the title. The subtitle is null, so the card shows category.label and
            // the CategoryCountContent for count.
            SettingCard(category.label, null, ComposeUtils.composableLambda(396758279, new CategoryCountContent(count, accent, profileState), composer), composer, 432);
            composer.s();
         }
         composer.t();
         // The error line appears only while errorMessage is non-null. The same state is handed to
         // SaveProfileAction.
         String error = (String) errorMessage.getValue();
         composer.W(1988364670);
         if (error != null) {
            TextViews.text(error, null, AppColors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).titleSmall, composer, 0, 0, 65530);
         }
         composer.t();
         RowMeasurePolicy buttonRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(spacing), top, composer, 6);
         int buttonRowHash = composer.getCompoundKeyHash();
         XV buttonRowLocals = composer.z();
         Modifier buttonRowMaterialized = ComposeSupport.materialize(composer, modifier);
         Function0<ComposeUiNode> buttonRowConstructor = ComposeUiNode.Companion.getConstructor();
         composer.a0();
         if (composer.C()) {
            composer.l(buttonRowConstructor);
         } else {
            composer.j0();
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), buttonRowPolicy);
         Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), buttonRowLocals);
         Function2<ComposeUiNode, Integer, Unit> buttonRowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.C() || !Intrinsics.areEqual(composer.M(), buttonRowHash)) {
            ComposeHelpers.updateKeyHash(buttonRowHash, composer, buttonRowHash, buttonRowSetHash);
         }
         Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), buttonRowMaterialized);
         composer.W(1052340470);
         // The bitwise | runs both checks on every pass instead of stopping at the first true one.
         // The save action is rebuilt when either is true or nothing is stored.
         boolean saveChanged = composer.g(isNew) | composer.h(nav);
         Object saveObj = composer.M();
         if (saveChanged || saveObj == empty) {
            // SaveProfileAction receives every state the form edits: the profile, the PIN text,
            // the remove-PIN flag and the error message. It also receives isNew and nav.
            SaveProfileAction saveAction = new SaveProfileAction(isNew, nav, profileState, errorMessage, pinState, removePinState);
            composer.g0(saveAction);
            saveObj = saveAction;
         }
         iy onSave = (iy) saveObj;
         composer.t();
         // Enregistrer and Annuler share the row, each with RowItems.weighted().
         CommonComponents.ActionButton("Enregistrer", (Function0) onSave, RowItems.weighted(), null, false, 0.0F, null, 0.0F, composer, 6, 248);
         composer.W(1052342598);
         boolean cancelChanged = composer.h(nav);
         Object cancelObj = composer.M();
         if (cancelChanged || cancelObj == empty) {
            cancelObj = new NavAction(nav, 12);
            composer.g0(cancelObj);
         }
         Function0 onCancel = (Function0) cancelObj;
         composer.t();
         CommonComponents.ActionButton("Annuler", onCancel, RowItems.weighted(), null, true, 0.0F, null, 0.0F, composer, 24582, 232);
         composer.s();
         composer.W(1988375492);
         // The delete button appears only when isNew is false and spans the full width below the
         // button row. DeleteProfileAction holds nav and profileState.
         if (!isNew) {
            composer.W(1988376967);
            boolean deleteChanged = composer.h(nav);
            Object deleteObj = composer.M();
            if (deleteChanged || deleteObj == empty) {
               deleteObj = new DeleteProfileAction(nav, profileState, 1);
               composer.g0(deleteObj);
            }
            Function0 onDelete = (Function0) deleteObj;
            composer.t();
            CommonComponents.ActionButton("Supprimer le profil", onDelete, SizeModifiers.fillMaxWidth(modifier), null, true, 0.0F, null,
                  0.0F, composer, 24966, 232);
         }
         composer.t();
         composer.s();
         ContentCategory openCategory = (ContentCategory) categoryDialog.getValue();
         // The sheet is composed only while categoryDialog holds a category, and it is given the
         // profile value read on this pass.
         if (openCategory != null) {
            ChildProfile current = getProfile(profileState);
            composer.W(1988385051);
            Object updateObj = composer.M();
            if (updateObj == empty) {
               // Both callbacks are built once. The StateUpdater writes sheet edits into
               // profileState, and StateAction code 27 acts on categoryDialog.
               updateObj = new StateUpdater(9, profileState);
               composer.g0(updateObj);
            }
            Function1 onProfileChange = (Function1) updateObj;
            composer.t();
            composer.W(1988385763);
            Object closeObj = composer.M();
            if (closeObj == empty) {
               closeObj = new StateAction(27, categoryDialog);
               composer.g0(closeObj);
            }
            Function0 onClose = (Function0) closeObj;
            composer.t();
            // 3456 is 2048+1024+256+128, which fills the onAction and onDismiss slots.
            // CategorySheet therefore checks only profile and category.
            CategorySheet(current, openCategory, onProfileChange, onClose, composer, 3456);
         }
      } else {
         composer.R();
      }
      // Runs after either branch. A non-null scope stores a PairRecompose with nav, profileId and
      // the caller's original mask i.
      RestartScope scopeUpdateScope = composer.u();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.d = new PairRecompose(nav, profileId, i, 5);
      }
   }

   /**
    * Casts the state's value to ChildProfile, so the state must hold one or a ClassCastException
    * follows. The screen calls this on each read instead of keeping a local copy, so each read
    * gets the state's current value.
    */
   public static final ChildProfile getProfile(MutableState mutableState) {
      return ((ChildProfile) mutableState.getValue());
   }

   /**
    * Draws a full-width rounded surface card with a title column on the left and a caller-supplied
    * content slot after it in the same row. The subtitle is optional: null skips its text.
    */
   public static final void SettingCard(String title, String subtitle, ti content, Composer composer, int changed) {
      composer.Y(1585230205);
      int dirty;
      // title takes the low slot (4 or 2), subtitle the next (32 or 16) and content the third (256
      // or 128). Each is filled only when the caller left it at zero.
      if ((changed & 6) == 0) {
         dirty = (composer.f(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 48) == 0) {
         dirty |= composer.f(subtitle) ? 32 : 16;
      }
      int dirtyAll = (changed & 384) == 0 ? dirty | (composer.h(content) ? 256 : 128) : dirty;
      // The mask 147 keeps bit 0 and the lower bit of each slot. It equals 146 only when all three
      // slots hold 2, 16 and 128 with bit 0 clear, and then only if composer.D() is true is the
      // card skipped.
      if ((dirtyAll & 147) == 146 && composer.D()) {
         composer.R();
      } else {
         Modifier fillWidth = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
         float cornerRadius = 12;
         // The order is clip, then background, then padding 14. The surface color therefore fills
         // the rounded shape including the padded margin, and the content sits 14 inside it.
         Modifier cardModifier = PaddingModifiers.padding(FoundationModifiers.background(ClipKt.clip(fillWidth, RoundedShapes.of(cornerRadius)), AppColors.surface,
               Shapes.rectangle), 14);
         Alignment.Vertical centerVertically = AppRuntime.centerVertically;
         // cornerRadius (12) also sets the gap between the text column and the content.
         RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(cornerRadius), centerVertically, composer, 54);
         int rowHash = composer.P;
         XV rowLocals = composer.m();
         Modifier rowMaterialized = ComposeSupport.materialize(composer, cardModifier);
         Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
         composer.a0();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.j0();
         }
         Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         Updaters.update(composer, setPolicy, rowPolicy);
         Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         Updaters.update(composer, setLocals, rowLocals);
         Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.O || !Intrinsics.areEqual(composer.M(), rowHash)) {
            ComposeHelpers.updateKeyHash(rowHash, composer, rowHash, setHash);
         }
         Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
         Updaters.update(composer, setModifier, rowMaterialized);
         // The text column is given RowItems.weighted(), and content follows it in the row.
         Modifier textModifier = RowItems.weighted();
         ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, AppRuntime.start, composer, 0);
         int columnHash = composer.P;
         XV columnLocals = composer.m();
         Modifier columnMaterialized = ComposeSupport.materialize(composer, textModifier);
         composer.a0();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.j0();
         }
         Updaters.update(composer, setPolicy, columnPolicy);
         Updaters.update(composer, setLocals, columnLocals);
         if (composer.O || !Intrinsics.areEqual(composer.M(), columnHash)) {
            ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setHash);
         }
         Updaters.update(composer, setModifier, columnMaterialized);
         Ub0 typography = TypographyStyles.LocalTypography;
         // dirtyAll & 0xe forwards the title's slot as the text call's first-parameter slot, since
         // title is its first argument.
         TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles) composer.k(typography)).titleSmall, composer,
               dirtyAll & 0xe, 0, 65534);
         composer.W(-1374351390);
         if (subtitle != null) {
            TextStyleValue subtitleStyle = ((TypographyStyles) composer.k(typography)).bodySmall;
            TextViews.text(subtitle, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                  65530);
         }
         composer.q(false);
         composer.q(true);
         // dirtyAll >> 6 & 0xe moves the content slot down to the lowest slot: 256 becomes 4 and
         // 128 becomes 2.
         content.g(composer, dirtyAll >> 6 & 0xe);
         composer.q(true);
      }
      // Runs after either branch. The stored TripleRecompose holds the three arguments and the
      // caller's changed value.
      RestartScope v10Var = composer.u();
      if (v10Var != null) {
         v10Var.d = new TripleRecompose(title, subtitle, content, changed, 2);
      }
   }

   // Child profiles keep allowed categories, other profiles keep blocked ones.
   public static final void applyCategorySelection(Function1 action, ChildProfile profile, ContentCategory category, MutableState entriesState, boolean enabled) {
      // Entries come from entriesState. A null list, meaning the loader has not written yet, is
      // replaced by the Us.j value before iterating.
      Iterable value = (List) entriesState.getValue();
      Iterable iterable = value == null ? Us.j : value;
      ArrayList visibleEntries = new ArrayList<>();
      for (Object item : iterable) {
         CategoryEntry entry = (CategoryEntry) item;
         if (profile.isChild) {
            // For child profiles, entries whose title ContentRules.isRestricted flags are dropped,
            // so a set built here never includes their ids.
            if (ContentRules.isRestricted(entry.title)) {
               continue;
            }
         }
         visibleEntries.add(item);
      }
      // The ids keep entry order, and CollectionsKt.toSet drops any duplicate id.
      ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleEntries, 10));
      for (CategoryEntry entry : (ArrayList<CategoryEntry>) visibleEntries) {
         ids.add(entry.id);
      }
      Set selection = CollectionsKt.toSet(ids);
      boolean isChild = profile.isChild;
      Zs emptySet = Zs.j;
      ChildProfile updated;
      // The four cases: a child with enabled true gets allowed set to the visible ids, and with
      // enabled false gets emptySet. Other profiles with enabled true get blocked set to emptySet,
      // and with enabled false get every loaded id. For example, five loaded entries with enabled
      // false on an adult profile block those five ids.
      if (isChild) {
         if (!enabled) {
            selection = emptySet;
         }
         Map allowed = profile.allowedCategories;
         Map map;
         // An empty map becomes a one-entry singletonMap. Otherwise a LinkedHashMap copy keeps the
         // existing key order and adds or replaces the category, leaving the profile's own map as
         // it was.
         if (allowed.isEmpty()) {
            map = Collections.singletonMap(category, selection);
         } else {
            AbstractMap copy = new LinkedHashMap<>(allowed);
            copy.put(category, selection);
            map = copy;
         }
         // copy$default takes the new map in one argument slot. Each mask clears exactly one bit
         // of 8191: 64 here and 128 for 8063 below. The map's slot also moves one place between
         // the two branches.
         updated = ChildProfile.copy$default(profile, null, 0, false, null, null, map, null, null, null, 0, null, 0, 8127);
      } else {
         if (enabled) {
            selection = emptySet;
         }
         Map blocked = profile.blockedCategories;
         Map map;
         if (blocked.isEmpty()) {
            map = Collections.singletonMap(category, selection);
         } else {
            AbstractMap copy = new LinkedHashMap<>(blocked);
            copy.put(category, selection);
            map = copy;
         }
         updated = ChildProfile.copy$default(profile, null, 0, false, null, null, null, map, null, null, 0, null, 0, 8063);
      }
      // The callback receives the new copy. The profile passed in is not changed by this method.
      action.invoke(updated);
   }

   /**
    * Builds the palette that both text fields on the screen share. It passes AppColors.surface
    * twice, then accent, accent, border, accent and secondaryText to
    * TextFieldColorDefaults.colors, and wraps the call in a composer group opened with W and
    * closed with q(false).
    */
   public static final TextFieldColorsValue buildTextFieldColors(Composer composer) {
      composer.W(-172625941);
      long accentColor = AppColors.accent;
      long borderColor = AppColors.border;
      long secondaryColor = AppColors.secondaryText;
      long containerColor = AppColors.surface;
      TextFieldColorsValue colors = TextFieldColorDefaults.colors(containerColor, containerColor, accentColor, accentColor, borderColor, accentColor, secondaryColor, composer);
      composer.q(false);
      return colors;
   }
}
