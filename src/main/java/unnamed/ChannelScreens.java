/*
 * Renders the live-TV channel screen for one child profile as a Compose function, along with a row
 * composable for a favourite programme and a helper that saves the view mode. channelsScreen
 * remembers several states: categories, the selected category, a selection slot, the channel list,
 * live programme data, favourite channel ids and a spotlight flag. Launched effects fill these
 * states, then the screen builds a column with a header, optional mode chips, and either the
 * spotlight view or a category row above the channel list. The spotlight flag is read from
 * "live_view.json" by profile id, and setSpotlightMode writes it back under the AppRuntime lock.
 * Both composables register a restart lambda so the runtime can re-run them with the same
 * arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.live.Navigator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelScreens {
    /**
     * Uses the 24-hour hour:minute pattern with the French locale; favoriteItem uses it to print a
     * slot's start and end times.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.FRENCH);

    /**
     * The i argument is the caller's change mask, and host is only null-checked here and handed to
     * the restart lambda. Each remembered value below is keyed on the composer's slot, so its
     * creation code runs only on first composition or when its listed inputs change.
     */
    public static final void channelsScreen(final Navigator host, final ChildProfile profile, Composer composerImpl, final int i) {
        int i2;
        Intrinsics.checkNotNullParameter(host, "nav");
        composerImpl.Y(1897400631);
        // When bits 48 are clear the caller did not say whether profile changed, so the code
        // compares it with the remembered value: 32 means changed and 16 means the same.
        if ((i & 48) == 0) {
            i2 = (composerImpl.h(profile) ? 32 : 16) | i;
        } else {
            i2 = i;
        }
        // (i2 & 17) == 16 means the profile is marked unchanged and bit 1 is clear; if the
        // composer also allows skipping, the whole body is skipped.
        if ((i2 & 17) == 16 && composerImpl.D()) {
            composerImpl.R();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.W(-2134442508);
            Object aMObjectM = composerImpl.M();
            Object aVar = Composers.empty;
            EqualityPolicy gSVar = EqualityPolicy.structural;
            // M() returning the empty sentinel marks first composition; the value is then created
            // and stored with g0, and later compositions read the same object back.
            if (aMObjectM == aVar) {
                // Holds the category list, which starts as NoItems until CategoriesLoader fills it
                // and CategoryRowContent reads it.
                aMObjectM = StateFactory.mutableStateOf(NoItems.INSTANCE, gSVar);
                composerImpl.g0(aMObjectM);
            }
            MutableState cbVar = (MutableState) aMObjectM;
            composerImpl.q(false);
            Object[] objArr = new Object[0];
            composerImpl.W(-2134439619);
            Object aMObjectM2 = composerImpl.M();
            if (aMObjectM2 == aVar) {
                aMObjectM2 = new ValueInit(7);
                composerImpl.g0(aMObjectM2);
            }
            ClickAction clickAction = (ClickAction) aMObjectM2;
            composerImpl.q(false);
            // Holds the selected category string, obtained through StateFactory.rememberSaveable
            // with no keys and the ValueInit instance built once above as its initializer.
            MutableState cbVar2 = (MutableState) StateFactory.rememberSaveable(objArr, null, clickAction, composerImpl, 3072, 6);
            composerImpl.W(-2134434238);
            Object aMObjectM3 = composerImpl.M();
            if (aMObjectM3 == aVar) {
                // Holds a selection slot that starts as null and is shared by ChannelsLoader,
                // SpotlightContent and CategoryRowContent.
                aMObjectM3 = StateFactory.mutableStateOf(null, gSVar);
                composerImpl.g0(aMObjectM3);
            }
            final MutableState cbVar3 = (MutableState) aMObjectM3;
            Object aMObjectE = ComposerSteps.nextGroup(composerImpl, false, -2134431349);
            if (aMObjectE == aVar) {
                // Holds the channel list: null means still loading and shows the placeholder, an
                // empty list shows a message, and anything else fills the lazy column.
                aMObjectE = StateFactory.mutableStateOf(null, gSVar);
                composerImpl.g0(aMObjectE);
            }
            MutableState cbVar4 = (MutableState) aMObjectE;
            Object aMObjectE2 = ComposerSteps.nextGroup(composerImpl, false, -2134429248);
            if (aMObjectE2 == aVar) {
                // Holds live programme data, which starts as NoEntries, is filled by
                // LiveDataLoader and is read by ChannelListContent for each row.
                aMObjectE2 = StateFactory.mutableStateOf(NoEntries.INSTANCE, gSVar);
                composerImpl.g0(aMObjectE2);
            }
            final MutableState cbVar5 = (MutableState) aMObjectE2;
            composerImpl.q(false);
            Unit unit = Unit.INSTANCE;
            composerImpl.W(-2134426193);
            boolean zH = composerImpl.h(profile);
            Object aMObjectM4 = composerImpl.M();
            // A new CategoriesLoader is built whenever profile differs from the remembered one;
            // the effect itself is keyed on Unit.
            if (zH || aMObjectM4 == aVar) {
                aMObjectM4 = new CategoriesLoader(profile, cbVar, null);
                composerImpl.g0(aMObjectM4);
            }
            Invocable invocable = (Invocable) aMObjectM4;
            composerImpl.q(false);
            ComposeSupport.launchedEffect(composerImpl, invocable, unit);
            composerImpl.W(-2134421710);
            Object aMObjectM5 = composerImpl.M();
            if (aMObjectM5 == aVar) {
                aMObjectM5 = new LiveDataLoader(cbVar5, null);
                composerImpl.g0(aMObjectM5);
            }
            Invocable invocable2 = (Invocable) aMObjectM5;
            composerImpl.q(false);
            ComposeSupport.launchedEffect(composerImpl, invocable2, unit);
            composerImpl.W(-2134418246);
            Object aMObjectM6 = composerImpl.M();
            final String str = profile.id;
            if (aMObjectM6 == aVar) {
                ProfileStore s7 = AppRuntime.store;
                // A null store throws UninitializedPropertyAccessException before any favourite is
                // read.
                if (s7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // Favourites are read only once, on first composition, and turned into a set of
                // channel ids, so duplicates collapse; entries for channels a, b and a give {a,
                // b}.
                Iterable iterable = s7.favoritesOf(str);
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                for (FavoriteEntry entry : (Iterable<FavoriteEntry>) iterable) {
                    arrayList.add(entry.channelId);
                }
                aMObjectM6 = StateFactory.mutableStateOf(Iterables.toSet(arrayList), gSVar);
                composerImpl.g0(aMObjectM6);
            }
            MutableState cbVar6 = (MutableState) aMObjectM6;
            composerImpl.q(false);
            String str2 = (String) cbVar2.getValue();
            composerImpl.W(-2134414081);
            // The loader is rebuilt when the category state object or the profile changes, and the
            // effect is keyed on the current category string, so picking another category reruns
            // channel loading.
            boolean zF = composerImpl.f(cbVar2) | composerImpl.h(profile);
            Object aMObjectM7 = composerImpl.M();
            if (zF || aMObjectM7 == aVar) {
                ChannelsLoader qKVar = new ChannelsLoader(cbVar4, profile, cbVar2, cbVar3, null);
                composerImpl.g0(qKVar);
                aMObjectM7 = qKVar;
            }
            Invocable invocable3 = (Invocable) aMObjectM7;
            composerImpl.q(false);
            ComposeSupport.launchedEffect(composerImpl, invocable3, str2);
            // Current epoch time in whole seconds, so 5,250 ms gives 5. It is taken on every
            // composition and is part of the channel list content's rebuild key.
            final long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
            composerImpl.W(-2134386667);
            boolean zF2 = composerImpl.f(str);
            Object aMObjectM8 = composerImpl.M();
            final boolean zD = profile.channelsOnly;
            // The spotlight flag is recomputed only when the profile id changes.
            if (zF2 || aMObjectM8 == aVar) {
                boolean z2;
                // Channels-only profiles start in category mode and never get the mode chips,
                // because they are skipped further down.
                if (!zD) {
                    ProfileStore s7 = AppRuntime.store;
                    if (s7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(str, "profileId");
                    // spotlight is the default unless "categories" was saved for this profile
                    z2 = !Intrinsics.areEqual(s7.readJson("live_view.json").optString(str), "categories");
                } else {
                    z2 = false;
                }
                aMObjectM8 = StateFactory.mutableStateOf(z2, gSVar);
                composerImpl.g0(aMObjectM8);
            }
            final MutableState cbVar7 = (MutableState) aMObjectM8;
            composerImpl.q(false);
            ModifierCompanion aoVar = ModifierCompanion.INSTANCE;
            Modifier doC = InsetModifiers.applyInsets(SizeModifiers.fillMaxSize);
            ColumnPolicy lhVarA = ColumnPolicies.columnPolicy(Arrangement.c, AppRuntime.start, composerImpl, 0);
            int i3 = composerImpl.P;
            LocalMap vvM = composerImpl.m();
            Modifier doJ0 = ComposeSupport.materialize(composerImpl, doC);
            NodeFactory djVar = NodeOps.constructor;
            // Node emission follows the same steps each time: a0 starts the node, l creates it
            // when the composer is inserting (O), and j0 reuses it otherwise. Policy, locals and
            // modifier are then set, and the key hash is written only when inserting or when it
            // differs from the stored one.
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            NodeSetter s4Var = NodeOps.setPolicy;
            PopupHelper.set(composerImpl, s4Var, lhVarA);
            NodeSetter s4Var2 = NodeOps.setLocals;
            PopupHelper.set(composerImpl, s4Var2, vvM);
            NodeSetter s4Var3 = NodeOps.setKeyHash;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i3))) {
                CompositeKeys.update(i3, composerImpl, i3, s4Var3);
            }
            NodeSetter s4Var4 = NodeOps.setModifier;
            PopupHelper.set(composerImpl, s4Var4, doJ0);
            composerImpl.W(-274405687);
            Modifier doC2 = SizeModifiers.fillMaxWidth(aoVar, 1.0f);
            float horizontalPadding = ScreenParts.horizontalPadding;
            State cb1 = cbVar2;
            float f = 4;
            // Header row with horizontalPadding on both sides, 14 above and 4 below.
            Modifier doL = PaddingModifiers.padding(doC2, horizontalPadding, 14, horizontalPadding, f);
            VerticalAlignment centerVertically = AppRuntime.centerVertically;
            RowPolicy v40VarB = RowPolicies.rowPolicy(Arrangement.a, centerVertically, composerImpl, 48);
            int i4 = composerImpl.P;
            LocalMap vvM2 = composerImpl.m();
            Modifier doJ02 = ComposeSupport.materialize(composerImpl, doL);
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            PopupHelper.set(composerImpl, s4Var, v40VarB);
            PopupHelper.set(composerImpl, s4Var2, vvM2);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i4))) {
                CompositeKeys.update(i4, composerImpl, i4, s4Var3);
            }
            PopupHelper.set(composerImpl, s4Var4, doJ02);
            // Channels-only profiles see the title "Chaînes"; all others see "Direct".
            String str4 = zD ? "Chaînes" : "Direct";
            ProvidedLocal ub0 = ThemeLocals.textStyles;
            TextAppearance rf0 = ((TextStyles) composerImpl.k(ub0)).headline;
            TextViews.text(str4, RowWeights.weightOne(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rf0, composerImpl, 0, 0, 65532);
            composerImpl.W(-1636211245);
            // The channel count appears only in category mode once the list has loaded; a list of
            // 12 channels shows "12 chaînes".
            if (!((Boolean) cbVar7.getValue()).booleanValue()) {
                List list = (List) cbVar4.getValue();
                if (list != null) {
                    String str5 = list.size() + " chaînes";
                    TextAppearance rf02 = ((TextStyles) composerImpl.k(ub0)).caption;
                    TextViews.text(str5, null, Palette.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, rf02, composerImpl, 0, 0, 65530);
                }
            }
            composerImpl.q(false);
            composerImpl.q(true);
            composerImpl.W(-1671408034);
            if (!zD) {
                Modifier doM = PaddingModifiers.padding(aoVar, horizontalPadding, 6, 0.0f, 0.0f, 12);
                RowPolicy v40Vb = RowPolicies.rowPolicy(Arrangement.g(8), AppRuntime.top, composerImpl, 6);
                int i5 = composerImpl.P;
                LocalMap vvM3 = composerImpl.m();
                Modifier doJ03 = ComposeSupport.materialize(composerImpl, doM);
                composerImpl.a0();
                if (composerImpl.O) {
                    composerImpl.l(djVar);
                } else {
                    composerImpl.j0();
                }
                PopupHelper.set(composerImpl, s4Var, v40Vb);
                PopupHelper.set(composerImpl, s4Var2, vvM3);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i5))) {
                    CompositeKeys.update(i5, composerImpl, i5, s4Var3);
                }
                PopupHelper.set(composerImpl, s4Var4, doJ03);
                boolean zBooleanValue = ((Boolean) cbVar7.getValue()).booleanValue();
                composerImpl.W(-1636201871);
                boolean zF3 = composerImpl.f(cbVar7) | composerImpl.h(profile);
                Object aMObjectM9 = composerImpl.M();
                if (zF3 || aMObjectM9 == aVar) {
                    // Variant 0 backs the "À la une" chip, which is selected while the flag is
                    // true. Variant 1 backs "Catégories", which is selected while the flag is
                    // false.
                    aMObjectM9 = new ViewModeSwitch(profile, cbVar7, 0);
                    composerImpl.g0(aMObjectM9);
                }
                ClickAction clickAction2 = (ClickAction) aMObjectM9;
                composerImpl.q(false);
                ScreenParts.filterChip("À la une", zBooleanValue, clickAction2, null, composerImpl, 6, 8);
                boolean zBooleanValue2 = !((Boolean) cbVar7.getValue()).booleanValue();
                composerImpl.W(-1636199694);
                boolean zF4 = composerImpl.f(cbVar7) | composerImpl.h(profile);
                Object aMObjectM10 = composerImpl.M();
                if (zF4 || aMObjectM10 == aVar) {
                    aMObjectM10 = new ViewModeSwitch(profile, cbVar7, 1);
                    composerImpl.g0(aMObjectM10);
                }
                ClickAction clickAction3 = (ClickAction) aMObjectM10;
                composerImpl.q(false);
                ScreenParts.filterChip("Catégories", zBooleanValue2, clickAction3, null, composerImpl, 6, 8);
                composerImpl.q(true);
            }
            composerImpl.q(false);
            composerImpl.W(-1671399566);
            if (((Boolean) cbVar7.getValue()).booleanValue()) {
                composerImpl.W(-1671397836);
                boolean zF5 = composerImpl.f(cb1) | composerImpl.f(cbVar7) | composerImpl.h(profile);
                Object aMObjectM11 = composerImpl.M();
                if (zF5 || aMObjectM11 == aVar) {
                    SpotlightContent yyVar = new SpotlightContent(cbVar3, cb1, profile, cbVar7, 1);
                    composerImpl.g0(yyVar);
                    aMObjectM11 = yyVar;
                }
                ValueChangeAction valueChangeAction = (ValueChangeAction) aMObjectM11;
                composerImpl.q(false);
                // i2 >> 3 & 14 moves the profile's change bits into the callee's first-parameter
                // position; with bit 32 set, 32 >> 3 = 4 and 4 & 14 = 4.
                SpotlightScreen.show(profile, valueChangeAction, composerImpl, i2 >> 3 & 14);
                composerImpl.q(false);
                composerImpl.q(false);
            } else {
                composerImpl.q(false);
                float f3 = 10;
                float f4 = horizontalPadding;
                Paddings nUVar = new Paddings(f4, f3, f4, f3);
                SpacedArrangement y = Arrangement.g(8);
                composerImpl.W(-1671390034);
                boolean zF6 = composerImpl.f(cb1);
                Object aMObjectM12 = composerImpl.M();
                if (zF6 || aMObjectM12 == aVar) {
                    // Category row content is rebuilt only when the category state object changes.
                    aMObjectM12 = new CategoryRowContent(cb1, cbVar3, cbVar, 5);
                    composerImpl.g0(aMObjectM12);
                }
                ValueChangeAction valueChangeAction2 = (ValueChangeAction) aMObjectM12;
                composerImpl.q(false);
                LazyLists.lazyRow(null, null, nUVar, false, y, null, null, false, valueChangeAction2, composerImpl, 24960);
                List list2 = (List) cbVar4.getValue();
                if (list2 == null) {
                    composerImpl.W(-1671376149);
                    ComposeSupport.loadingPlaceholder(null, "Chargement des chaînes…", SectionIcons.iconFor(Section.LIVE), composerImpl, 432, 1);
                    composerImpl.q(false);
                } else if (list2.isEmpty()) {
                    composerImpl.W(-1671372565);
                    // When the "__favorites" category is selected, the empty message tells the
                    // user to tap a channel's star; any other category shows a plain "nothing
                    // here" text.
                    ScreenParts.emptyMessage(Intrinsics.areEqual((String) cb1.getValue(), "__favorites") ? "Touche l'étoile d'une chaîne pour la retrouver ici." : "Aucune chaîne ici", null, composerImpl, 0, 2);
                    composerImpl.q(false);
                } else {
                    composerImpl.W(-1671367805);
                    float f6 = f;
                    Paddings nUVar2 = new Paddings(f4, f6, f4, f6);
                    SpacedArrangement y1 = Arrangement.g(f6);
                    composerImpl.W(-1671363744);
                    // The list content is rebuilt when the list, the current second, the profile
                    // or the context changes.
                    boolean zF7 = composerImpl.h(list2) | composerImpl.e(jCurrentTimeMillis) | composerImpl.h(profile) | composerImpl.h(context);
                    Object aMObjectM13 = composerImpl.M();
                    if (zF7 || aMObjectM13 == aVar) {
                        ChannelListContent nKVar = new ChannelListContent(list2, profile, context, cbVar5, jCurrentTimeMillis, cbVar6);
                        composerImpl.g0(nKVar);
                        aMObjectM13 = nKVar;
                    }
                    ValueChangeAction valueChangeAction3 = (ValueChangeAction) aMObjectM13;
                    composerImpl.q(false);
                    LazyLists.lazyColumn(null, null, nUVar2, false, y1, null, null, false, valueChangeAction3, composerImpl, 24960, 235);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            }
            composerImpl.q(true);
        }
        // u() returns null when there is no scope to restart; otherwise the restart lambda re-runs
        // this screen with the original change mask i.
        RestartScope v10VarU = composerImpl.u();
        if (v10VarU != null) {
            v10VarU.restart = new ChannelsScreenRestart(host, profile, i, 3);
        }
    }

    /**
     * Draws one programme row: a logo box, a live dot with name and time range, a title, an
     * optional progress bar and a star button. z selects the favourite look, and clickHandler is
     * wired to both the row and the star.
     */
    public static final void favoriteItem(final Programme programme, final Slot slot, final boolean z, final ClickAction clickHandler, final ClickAction clickHandler2, Composer composerImpl, final int i) {
        int i2;
        composerImpl.Y(-1399578739);
        // Each parameter takes two bits in i2: 4/2 for programme, 32/16 for slot, 256/128 for z,
        // 2048/1024 for clickHandler and 16384/8192 for clickHandler2, where the higher value
        // means changed.
        if ((i & 6) == 0) {
            i2 = (composerImpl.h(programme) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.h(slot) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.g(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.h(clickHandler) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerImpl.h(clickHandler2) ? 16384 : 8192;
        }
        // 9363 masks every "same" bit plus bit 1. The result equals 9362 (2+16+128+1024+8192) only
        // when all five inputs are unchanged and bit 1 is clear, and only then may the row be
        // skipped.
        if ((i2 & 9363) == 9362 && composerImpl.D()) {
            composerImpl.R();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier doC = SizeModifiers.fillMaxWidth(companion, 1.0f);
            float f = 12;
            // The full-width row is clipped to radius 12 and made clickable, with both handlers
            // passed to combinedClickable.
            Modifier doF = FoundationModifiers.combinedClickable(ClipModifiers.clip(doC, RoundedShapes.of(f)), null, "Favori", clickHandler, clickHandler2, 39);
            float f2 = 10;
            Modifier doM = PaddingModifiers.padding(doF, f2, f2, 0.0f, f2, 4);
            VerticalAlignment centerVertically = AppRuntime.centerVertically;
            RowPolicy v40VarB = RowPolicies.rowPolicy(Arrangement.g(f), centerVertically, composerImpl, 54);
            int i4 = composerImpl.P;
            LocalMap vvM = composerImpl.m();
            Modifier doJ0 = ComposeSupport.materialize(composerImpl, doM);
            NodeFactory djVar = NodeOps.constructor;
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            NodeSetter s4Var = NodeOps.setPolicy;
            PopupHelper.set(composerImpl, s4Var, v40VarB);
            NodeSetter s4Var2 = NodeOps.setLocals;
            PopupHelper.set(composerImpl, s4Var2, vvM);
            NodeSetter s4Var3 = NodeOps.setKeyHash;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i4))) {
                CompositeKeys.update(i4, composerImpl, i4, s4Var3);
            }
            NodeSetter s4Var4 = NodeOps.setModifier;
            PopupHelper.set(composerImpl, s4Var4, doJ0);
            float f3 = 44;
            // The logo box is 60 by 44, rounded by 8 and centred on the logo background colour.
            Modifier doT = ClipModifiers.clip(SizeModifiers.size(companion, 60, f3), RoundedShapes.of(8));
            long logoBackground = Palette.logoBackground;
            ShapeBox rectangle = Shapes.rectangle;
            Modifier doB = FoundationModifiers.background(doT, logoBackground, rectangle);
            BoxAlignment center = AppRuntime.center;
            BoxMeasurePolicy gMVarE = Boxes.boxPolicy(center, false);
            int i5 = composerImpl.P;
            LocalMap vvM2 = composerImpl.m();
            Modifier doJ02 = ComposeSupport.materialize(composerImpl, doB);
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            PopupHelper.set(composerImpl, s4Var, gMVarE);
            PopupHelper.set(composerImpl, s4Var2, vvM2);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i5))) {
                CompositeKeys.update(i5, composerImpl, i5, s4Var3);
            }
            PopupHelper.set(composerImpl, s4Var4, doJ02);
            String logo = programme.logo();
            String strCitString = programme.name;
            // Without a logo, the first four characters of the name stand in, so "Cinema" shows
            // "Cine".
            if (logo != null) {
                composerImpl.W(964547541);
                String logo2 = programme.logo();
                ContentScaleBox logoScale = ImageScales.logoScale;
                RemoteImage.show(logo2, null, PaddingModifiers.padding(SizeModifiers.fillMaxSize, 4), null, logoScale, 0.0f, composerImpl, 1573296, 4024);
                composerImpl.q(false);
            } else {
                composerImpl.W(308213060);
                TextViews.text(StringUtils.take(strCitString, 4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.k(ThemeLocals.textStyles)).label, composerImpl, 0, 0, 65534);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            Modifier doA = RowWeights.weightOne();
            float f4 = 3;
            ColumnPolicy lhVarA = ColumnPolicies.columnPolicy(Arrangement.g(f4), AppRuntime.start, composerImpl, 6);
            int i6 = composerImpl.P;
            LocalMap vvM3 = composerImpl.m();
            Modifier doJ03 = ComposeSupport.materialize(composerImpl, doA);
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            PopupHelper.set(composerImpl, s4Var, lhVarA);
            PopupHelper.set(composerImpl, s4Var2, vvM3);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i6))) {
                CompositeKeys.update(i6, composerImpl, i6, s4Var3);
            }
            PopupHelper.set(composerImpl, s4Var4, doJ03);
            RowPolicy v40VarB2 = RowPolicies.rowPolicy(Arrangement.g(6), centerVertically, composerImpl, 54);
            int i7 = composerImpl.P;
            LocalMap vvM4 = composerImpl.m();
            Modifier doJ04 = ComposeSupport.materialize(composerImpl, companion);
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            PopupHelper.set(composerImpl, s4Var, v40VarB2);
            PopupHelper.set(composerImpl, s4Var2, vvM4);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i7))) {
                CompositeKeys.update(i7, composerImpl, i7, s4Var3);
            }
            PopupHelper.set(composerImpl, s4Var4, doJ04);
            Modifier doI = SizeModifiers.size(companion, 7);
            RoundedShape circle = RoundedShapes.circle;
            Boxes.box(FoundationModifiers.background(ClipModifiers.clip(doI, circle), Palette.liveDot, rectangle), composerImpl, 0);
            String string;
            // Slot start and end are in seconds and are multiplied by 1000 for Date, then
            // formatted in the default time zone; for example, the suffix reads " · 20:00 à
            // 21:00".
            if (slot != null) {
                DateFormat dateFormat = timeFormat;
                long j = 1000;
                string = " · " + dateFormat.format(new Date(slot.start * j)) + " à " + dateFormat.format(new Date(slot.end * j));
                if (string == null) {
                    string = "";
                }
            } else {
                string = "";
            }
            // Without a slot the caption is just the programme name.
            String str2 = strCitString + string;
            ProvidedLocal ub0 = ThemeLocals.textStyles;
            TextAppearance caption = ((TextStyles) composerImpl.k(ub0)).caption;
            TextViews.text(str2, null, Palette.mutedText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, caption, composerImpl, 0, 3120, 55290);
            composerImpl.q(true);
            // The slot title is used as the headline, falling back to the programme name when
            // there is no slot or its title is null.
            String strA = slot != null ? slot.title : null;
            if (strA == null) {
                strA = strCitString;
            }
            TextViews.text(strA, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((TextStyles) composerImpl.k(ub0)).title, composerImpl, 0, 3120, 55294);
            composerImpl.W(308237562);
            // The progress bar appears only when there is a slot: a full-width track 3 high, with
            // an accent bar whose width fraction is Slot.progress(slot).
            if (slot != null) {
                Modifier doB2 = FoundationModifiers.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), f4), RoundedShapes.of(2)), Palette.progressTrack, rectangle);
                BoxMeasurePolicy gMVarE2 = Boxes.boxPolicy(AppRuntime.centerStart, false);
                int i8 = composerImpl.P;
                LocalMap vvM5 = composerImpl.m();
                Modifier doJ05 = ComposeSupport.materialize(composerImpl, doB2);
                composerImpl.a0();
                if (composerImpl.O) {
                    composerImpl.l(djVar);
                } else {
                    composerImpl.j0();
                }
                PopupHelper.set(composerImpl, s4Var, gMVarE2);
                PopupHelper.set(composerImpl, s4Var2, vvM5);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i8))) {
                    CompositeKeys.update(i8, composerImpl, i8, s4Var3);
                }
                PopupHelper.set(composerImpl, s4Var4, doJ05);
                Boxes.box(FoundationModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, Slot.progress(slot)), f4), Palette.accent, rectangle), composerImpl, 0);
                composerImpl.q(true);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            // The star is a 44-wide circular button with the button role, and it runs the same
            // clickHandler as the row.
            Modifier doD = FoundationModifiers.clickable(ClipModifiers.clip(SizeModifiers.size(companion, f3), circle), false, "Favori", new SemanticRole(1), clickHandler, 1);
            BoxMeasurePolicy gMVarE3 = Boxes.boxPolicy(center, false);
            int i9 = composerImpl.P;
            LocalMap vvM6 = composerImpl.m();
            Modifier doJ06 = ComposeSupport.materialize(composerImpl, doD);
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.l(djVar);
            } else {
                composerImpl.j0();
            }
            PopupHelper.set(composerImpl, s4Var, gMVarE3);
            PopupHelper.set(composerImpl, s4Var2, vvM6);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.M(), Integer.valueOf(i9))) {
                CompositeKeys.update(i9, composerImpl, i9, s4Var3);
            }
            PopupHelper.set(composerImpl, s4Var4, doJ06);
            // Icon, content description and colour all switch together on z: filled, "remove" and
            // accent when true, and outline, "add" and inactive when false.
            ImageVector icon = z ? AppIcons.starFilled : AppIcons.starOutline;
            String str3 = z ? "Retirer des favoris" : "Ajouter aux favoris";
            long color = z ? Palette.accent : Palette.inactive;
            IconView.icon(icon, str3, SizeModifiers.size(companion, 20), color, composerImpl, 384, 0);
            composerImpl.q(true);
            composerImpl.q(true);
        }
        RestartScope v10VarU = composerImpl.u();
        if (v10VarU != null) {
            v10VarU.restart = new FavoriteItemRestart(programme, slot, z, clickHandler, clickHandler2, i);
        }
    }

    /**
     * The state is set first so the UI switches at once; the choice is then saved per profile id
     * as "spotlight" or "categories".
     */
    public static final void setSpotlightMode(ChildProfile childProfile, MutableState cbVar, boolean z) {
        try {
            cbVar.setValue(Boolean.valueOf(z));
            AppRuntime lock = AppRuntime.INSTANCE;
            ProfileStore s7E0 = AppRuntime.store;
            if (s7E0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            String str = childProfile.id;
            // Reading, updating and writing live_view.json happen under the AppRuntime lock, so
            // two callers of this method cannot drop each other's profile entries.
            synchronized (lock) {
                Intrinsics.checkNotNullParameter(str, "profileId");
                JSONObject jSONObjectPut = s7E0.readJson("live_view.json").put(str, z ? "spotlight" : "categories");
                Intrinsics.checkNotNullExpressionValue(jSONObjectPut, "put(...)");
                s7E0.writeJson("live_view.json", jSONObjectPut);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from the store, is rethrown as is; the state
            // set above stays changed if saving fails.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
