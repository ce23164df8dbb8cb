/*
 * Draws the app's shared Compose widgets: a tab bar, a centered label, filter chips, item cards,
 * scrolling card sections, text and icon buttons, an exit dialog, section headers and small text
 * chips. Every function follows one pattern. It opens with composer.Y and a fixed key and folds
 * each argument into an int mask called dirty. It then either takes the skip branch or builds its
 * layout, and finally stores an update object carrying its arguments on the scope returned by
 * composer.u. Colors come from AppColors and text styles from TypographyStyles.LocalTypography.
 * ListSection builds its header by calling SectionHeader with a remapped mask.
 */
package unnamed;

import android.app.Activity;


import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Widgets Compose du systeme de design. */
public abstract class ComposeWidgets {

    /**
     * Base spacing of 16, used in the content padding of the ListSection row and in the row
     * padding of SectionHeader; it is set once in the static block and never reassigned.
     */
    public static final float defaultSpacing;

    static {
        defaultSpacing = 16;
    }

    /** Barre d'onglets ; sur l'accueil, seuls trois onglets sont proposés. */
    public static final void TabBar(Tab current, boolean onAccueil, Function1 onSelect, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        composer.Y(702857649);
        int dirty;
        // Each parameter owns a three-bit slot in dirty, and the first slot sits at bits 1–3. When
        // the caller's changed bits for a slot are zero, the slot is filled from a check call: 4
        // when it returns true, 2 otherwise. A non-zero slot in changed is kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.f(current) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(onAccueil) ? 32 : 16;
        }
        // The onSelect bits are ORed into a temporary used only by this test and not stored in
        // dirty. The test needs bit 0 clear and each slot at its lower value. Example: changed = 0
        // with all three checks false gives 2|16|128 = 146, so composer.D decides. If only the
        // onAccueil check is true, dirty is 2|32|128 = 162, and 162 & 0x93 = 130, so the tab bar
        // is rebuilt.
        if ((((changed & 0x180) == 0 ? dirty | (composer.h(onSelect) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.D()) {
            composer.R();
        } else {
            // On the home screen the bar is limited to HOME, SEARCH and LIST in that order;
            // elsewhere it takes Tab.all. The same flag picks the accent passed to TabBarContent
            // and the surface color, which is the home or normal background at 0.96 alpha.
            List list = onAccueil ? CollectionsKt.listOf(new Tab[]{Tab.HOME, Tab.SEARCH, Tab.LIST}) : Tab.all;
            long accent = onAccueil ? AppColors.homeAccent : AppColors.foreground;
            Surfaces.surface(null, null, BoxedColor.withAlpha(onAccueil ? AppColors.homeBackground : AppColors.background, 0.96F), 0L, 0.0F,
                    ComposeUtils.composableLambda(-453211444, new TabBarContent(onAccueil, list, current, onSelect, accent), composer),
                    composer, 12582912, 123);
        }
        // Runs after both branches, so the update object is registered even when the body was
        // skipped; it receives the caller's changed value rather than the computed dirty mask.
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new TabBarUpdate(current, onAccueil, onSelect, changed);
        }
    }

    /** Libellé centré dans une boîte avec marge. */
    public static final void LabelText(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        composer.Y(279832973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks the modifier as not supplied. In that case its slot is forced to
        // 0x30, which sets the bit the skip test looks for, and the real default is substituted
        // only inside the rebuild branch.
        int modifierDefault = defaults & 2;
        Modifier mod;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            mod = modifier;
        } else if ((changed & 0x30) == 0) {
            mod = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            mod = modifier;
        }
        // Passes only when bit 0 is clear, the text slot holds 2 and the modifier slot has bit 4
        // set. Example: changed 0, text check false and modifier defaulted give 2|0x30 = 50, and
        // 50 & 0x13 = 18.
        if ((dirty & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            if (modifierDefault != 0) {
                // A defaulted layout fills the whole space, while a supplied modifier is used as
                // given. Either way, padding of 32 is added before the centered box policy is
                // applied.
                mod = SizeModifiers.fillMaxSize;
            }
            Modifier padded = PaddingModifiers.padding(mod, 32);
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            // Node building follows a fixed order. It reads composer.P and composer.m and
            // materializes the modifier. It then passes the ComposeUiNode constructor to
            // composer.l when composer.O is true, or calls composer.j0 otherwise. Only then does
            // it apply the measure policy, resolved locals, key hash and modifier through the
            // ComposeUiNode setters. The same sequence recurs for each Box, Row and Column built
            // directly in this class.
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash setter runs only when composer.O is true or the value from composer.M
            // differs from keyHash, so an unchanged node skips it.
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TextStyleValue style = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).bodyLarge;
            // The dirty & 0xe term forwards just the text slot (bits 1–3) as the first slot of the
            // text call, since text is that call's first argument too.
            TextViews.text(text, null, AppColors.muted, 0L, null, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null,
                    style, composer, dirty & 0xe, 0, 65018);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // On the rebuild branch mod is the value after defaulting, so a defaulted call
            // registers fillMaxSize while defaults still marks the modifier as not supplied; on
            // the skip branch it is the modifier as passed.
            scope.d = new LabelTextUpdate(text, mod, changed, defaults);
        }
    }

    /** Puce de filtre, pleine quand sélectionnée, avec icône optionnelle. */
    public static final void ChipButton(String text, boolean selected, Function0 onClick, ImageVector icon, Composer composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.Y(2139542522);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // The icon is the only optional argument. Bit 8 of defaults forces its slot to 0xc00, and
        // the rebuild branch then replaces it with null.
        int iconDefault = defaults & 8;
        ImageVector imageVector;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            imageVector = icon;
        } else if ((changed & 0xc00) == 0) {
            imageVector = icon;
            dirty |= composer.f(icon) ? 2048 : 1024;
        } else {
            imageVector = icon;
        }
        // Four slots must each hold their lower value with bit 0 clear: 2|16|128|1024 = 1170.
        if ((dirty & 0x493) == 1170 && composer.D()) {
            composer.R();
        } else {
            if (iconDefault != 0) {
                imageVector = null;
            }
            Modifier companion = Modifier.Companion;
            // The chip is 36 high and clipped to RoundedShapes.circle before the fill, so the fill
            // follows the pill outline. A selected chip fills with foreground, an unselected one
            // with BoxedColor.transparent.
            Modifier sized = SizeModifiers.height(companion, 36);
            RoundedShape pill = RoundedShapes.circle;
            Modifier filled = FoundationModifiers.background(ClipKt.clip(sized, pill), selected ? AppColors.foreground : BoxedColor.transparent,
                    Shapes.rectangle);
            float borderWidth = 1;
            // The border is 1 wide in the same pill shape. It uses foreground when selected, so it
            // merges with the fill, and AppColors.border otherwise.
            long borderColor = selected ? AppColors.foreground : AppColors.border;
            SolidColorBrush borderBrush = new SolidColorBrush(borderColor);
            // clickable wraps the fill and border with SemanticRole(4). The padding of 15 comes
            // after clickable in the chain, so the padded area is part of the tap target.
            Modifier rowModifier = PaddingModifiers.padding(FoundationModifiers.clickable(filled.then(
                    new BorderModifierNodeElement(borderWidth, borderBrush, pill)), false, null, new SemanticRole(4), onClick,
                    3), 15, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(6), centerVertically, composer, 54);
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, rowModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TextStyleValue style = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelMedium;
            // The text color flips with selection: background color on a filled chip, foreground
            // on an empty one, so it contrasts with the fill chosen above.
            TextViews.text(text, null, selected ? AppColors.background : AppColors.foreground, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, style, composer, dirty & 0xe, 3072, 57338);
            // This call and the composer.q(false) after the if run on every pass, whether or not
            // an icon is shown.
            composer.W(-92872454);
            if (imageVector != null) {
                // The 14-square icon takes the same color as the text.
                long iconColor = selected ? AppColors.background : AppColors.foreground;
                IconCalls.icon(imageVector, null, SizeModifiers.size(companion, 14), iconColor, composer,
                        432, 0);
            }
            composer.q(false);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // imageVector is null here when the icon was defaulted, because the rebuild branch
            // replaced it.
            scope.d = new ChipButtonUpdate(text, selected, onClick, imageVector, changed, defaults);
        }
    }

    /** Carte : vignette (image ou titre), badges, barre de progression et titre en dessous. */
    public static final void ItemCard(Programme programme, float width, Function0 onClick, Float progress, Integer number,
            String badge, Composer composer, int changed, int defaults) {
        // A null programme fails this check with "t" as the parameter name in the exception
        // message.
        Intrinsics.checkNotNullParameter(programme, "t");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.Y(-195864590);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(programme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(width) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // progress, number and badge are optional at defaults bits 8, 0x10 and 0x20. Any one not
        // supplied is set to null in the rebuild branch, which hides its overlay.
        int progressDefault = defaults & 8;
        Float progressValue;
        if (progressDefault != 0) {
            dirty |= 0xc00;
            progressValue = progress;
        } else if ((changed & 0xc00) == 0) {
            progressValue = progress;
            dirty |= composer.f(progress) ? 2048 : 1024;
        } else {
            progressValue = progress;
        }
        int numberDefault = defaults & 0x10;
        Integer numberValue;
        if (numberDefault != 0) {
            dirty |= 0x6000;
            numberValue = number;
        } else if ((changed & 0x6000) == 0) {
            numberValue = number;
            dirty |= composer.f(number) ? 16384 : 8192;
        } else {
            numberValue = number;
        }
        int badgeDefault = defaults & 0x20;
        String badgeText;
        if (badgeDefault != 0) {
            dirty |= 0x30000;
            badgeText = badge;
        } else if ((0x30000 & changed) == 0) {
            badgeText = badge;
            dirty |= composer.f(badge) ? 131072 : 65536;
        } else {
            badgeText = badge;
        }
        // Six slots must each hold their lower value with bit 0 clear: 2|16|128|1024|8192|65536 =
        // 74898.
        if ((dirty & 0x12493) == 74898 && composer.D()) {
            composer.R();
        } else {
            // rating stays null unless the programme's rating is positive, as checked further
            // down.
            Number rating = null;
            if (progressDefault != 0) {
                progressValue = null;
            }
            if (numberDefault != 0) {
                numberValue = null;
            }
            if (badgeDefault != 0) {
                badgeText = null;
            }
            // Une largeur non spécifiée (NaN) fait occuper toute la largeur disponible.
            boolean fillWidth = DpEquality.same(width, Float.NaN);
            Modifier companion = Modifier.Companion;
            // The whole card is one clickable column: onClick covers both thumbnail and title,
            // which are spaced 6 apart.
            Modifier cardModifier = FoundationModifiers.clickable(fillWidth
                    ? SizeModifiers.fillMaxWidth(companion, 1.0F)
                    : SizeModifiers.width(companion, width), false, null, null, onClick, 7);
            float spacing = 6;
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6);
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, cardModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.update(composer, setMeasurePolicy, columnPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.update(composer, setLocalMap, localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.update(composer, setModifier, materialized);
            // The thumbnail spans the card width through PaddingModifiers.aspectRatio, is clipped
            // to radius 10 and painted AppColors.surface, so the tile shows even without an image.
            Modifier thumbnail = PaddingModifiers.aspectRatio(SizeModifiers.fillMaxWidth(companion,
                    1.0F));
            float cornerRadius = 10;
            Modifier clipped = ClipKt.clip(thumbnail, RoundedShapes.of(cornerRadius));
            long surface = AppColors.surface;
            ShapeBox shape = Shapes.rectangle;
            Modifier boxModifier = FoundationModifiers.background(clipped, surface, shape);
            Alignment topStart = Alignments.topStart;
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(topStart, false);
            // This nested box reuses the factory and setter functions captured for the column, but
            // reads composer.P and composer.m again rather than reusing the column's values.
            int boxKeyHash = composer.P;
            XV boxLocalMap = composer.m();
            Modifier boxMaterialized = ComposeSupport.materialize(composer, boxModifier);
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, setMeasurePolicy, boxPolicy);
            Updaters.update(composer, setLocalMap, boxLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.M(), boxKeyHash)) {
                ComposeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Updaters.update(composer, setModifier, boxMaterialized);
            BoxScopeCalls boxScope = BoxScopeCalls.INSTANCE;
            // With an image string, KM.a draws it cropped to fill the box, with the title passed
            // alongside. Without one, the title is drawn as muted labelMedium text inset by 10, so
            // the tile is never blank.
            if (programme.getImage() != null) {
                composer.W(783555917);
                String image = programme.getImage();
                ContentScaleBox contentScale = ContentScales.crop;
                FillElement fillSize = SizeModifiers.fillMaxSize;
                KM.a(image, programme.title, fillSize, null, contentScale, 0.0F, composer, 1573248, 4024);
                composer.q(false);
            } else {
                composer.W(783697339);
                TextStyleValue textStyle = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelMedium;
                long mutedColor = AppColors.muted;
                Modifier padded = PaddingModifiers.padding(companion, cornerRadius);
                TextViews.text(programme.title, padded, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composer, 48, 0, 65528);
                composer.q(false);
            }
            composer.W(-251809793);
            if (numberValue != null) {
                // The prefix literal and the number go through gN.g. The label sits at the box's
                // top-start on an accent rectangle with radius-5 corners, padded by 6 outside the
                // background and again inside it.
                String numberLabel = gN.g("N\u00b0", numberValue.intValue());
                TextStyleValue textStyle2 = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelSmall;
                long numberColor = AppColors.background;
                TextViews.text(numberLabel,
                        PaddingModifiers.padding(FoundationModifiers.background(ClipKt.clip(
                        PaddingModifiers.padding(companion, spacing), RoundedShapes.of(5)), AppColors.accent, shape),
                        spacing, 2), numberColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle2, composer, 0, 0, 65528);
            }
            composer.q(false);
            Number ratingValue = programme.getRating();
            // Only a positive rating is shown: null, 0 or a negative value leaves rating null and
            // skips the label.
            if (ratingValue != null && ratingValue.doubleValue() > 0.0) {
                rating = ratingValue;
            }
            composer.W(-251799931);
            if (rating != null) {
                // The rating is formatted to one decimal by String.format in the default locale
                // and then passed to nc0.b0 with '.' and ','. For example, 8.0 formats as 8.0
                // under an English locale. The label is aligned top-end on background at 0.75
                // alpha.
                String ratingLabel = "\u2605 "
                        .concat(nc0.b0(String.format("%.1f",
                        Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1)), '.', ','));
                TextStyleValue textStyle3 = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelSmall;
                long ratingColor = AppColors.foreground;
                TextViews.text(ratingLabel,
                        PaddingModifiers.padding(FoundationModifiers.background(ClipKt.clip(
                        PaddingModifiers.padding(boxScope.align(companion, Alignments.topEnd), spacing), RoundedShapes.of(5)),
                        BoxedColor.withAlpha(AppColors.background, 0.75F), shape), spacing, 2), ratingColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 0, 0, 65528);
            }
            composer.q(false);
            composer.W(-251784732);
            // The badge is aligned bottom-center over Navigator.borderColor, with its text color
            // built by ColorKt.fromLong from a fixed value.
            if (badgeText != null) {
                TextStyleValue textStyle4 = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelSmall;
                long badgeColor = ColorKt.fromLong(4279899141L);
                TextViews.text(badgeText,
                        PaddingModifiers.padding(FoundationModifiers.background(ClipKt.clip(
                        PaddingModifiers.padding(boxScope.align(companion, Alignments.bottomCenter), spacing), RoundedShapes.of(5)),
                        Navigator.borderColor, shape), spacing, 2), badgeColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 1, 0, null, textStyle4, composer, 384, 3072, 57336);
            }
            composer.q(false);
            composer.W(-251773433);
            // The progress bar is its own box: a 4-high track at bottom-start in foreground at
            // 0.25 alpha. Inside it is an accent bar whose fillMaxWidth fraction is the progress
            // passed through VL.r with bounds 0 and 1.
            if (progressValue != null) {
                float fraction = progressValue.floatValue();
                Modifier track = SizeModifiers.fillMaxWidth(boxScope.align(companion, Alignments.bottomStart), 1.0F);
                float barHeight = 4;
                Modifier trackModifier = FoundationModifiers.background(SizeModifiers.height(track,
                        barHeight), BoxedColor.withAlpha(AppColors.foreground, 0.25F), shape);
                BoxMeasurePolicy trackPolicy = Boxes.boxPolicy(topStart, false);
                int trackKeyHash = composer.P;
                XV trackLocalMap = composer.m();
                Modifier trackMaterialized = ComposeSupport.materialize(composer, trackModifier);
                composer.a0();
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.j0();
                }
                Updaters.update(composer, setMeasurePolicy, trackPolicy);
                Updaters.update(composer, setLocalMap, trackLocalMap);
                if (composer.O || !Intrinsics.areEqual(composer.M(), trackKeyHash)) {
                    ComposeHelpers.updateKeyHash(trackKeyHash, composer, trackKeyHash, setKeyHash);
                }
                Updaters.update(composer, setModifier, trackMaterialized);
                Boxes.box(FoundationModifiers.background(SizeModifiers.height(
                        SizeModifiers.fillMaxWidth(companion, VL.r(fraction, 0.0F, 1.0F)), barHeight),
                        AppColors.accent, shape), composer, 0);
                composer.q(true);
            }
            // composer.q(false) lines up with the W call before the progress block, and
            // composer.q(true) with the thumbnail's composer.a0, so the title below is added to
            // the outer column.
            composer.q(false);
            composer.q(true);
            // The title under the thumbnail uses bodySmall copied with FontWeights.Medium.
            TextStyleValue titleStyle = TextStyleValue.copy(((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).bodySmall, 0L, 0L, FontWeights.Medium, null, 0L, 0L, null, null, 16777211);
            TextViews.text(programme.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    titleStyle, composer, 0, 3120, 55294);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // progressValue, numberValue and badgeText are the resolved values, so on the rebuild
            // branch defaulted ones are passed as null.
            scope.d = new ItemCardUpdate(programme, width, onClick, progressValue, numberValue, badgeText, changed,
                    defaults);
        }
    }

    /** Section de titres : en-tête puis rangée défilante de cartes. */
    public static final void ListSection(String title, List titles, Function1 onOpen, String subtitle, boolean numbered,
            Map progress, float itemWidth, Map labels, Function0 onSeeAll, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        composer.Y(1301111977);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(titles) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onOpen) ? 256 : 128;
        }
        // Six parameters are optional at defaults bits 8 through 0x100: subtitle, numbered,
        // progress, itemWidth, labels and onSeeAll. An unsupplied one has its slot forced to both
        // bits, for example 0xc00, and gets its default only in the rebuild branch.
        int subtitleDefault = defaults & 8;
        if (subtitleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(subtitle) ? 2048 : 1024;
        }
        int numberedDefault = defaults & 0x10;
        if (numberedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(numbered) ? 16384 : 8192;
        }
        int progressDefault = defaults & 0x20;
        if (progressDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.h(progress) ? 131072 : 65536;
        }
        int widthDefault = defaults & 0x40;
        if (widthDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.c(itemWidth) ? 1048576 : 524288;
        }
        int labelsDefault = defaults & 0x80;
        Map labelMap;
        if (labelsDefault != 0) {
            dirty |= 0xc00000;
            labelMap = labels;
        } else {
            labelMap = labels;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.h(labels) ? 8388608 : 4194304;
            }
        }
        int seeAllDefault = defaults & 0x100;
        if (seeAllDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onSeeAll) ? 67108864 : 33554432;
        }
        String subtitleText;
        Map progressMap;
        Function0 seeAllAction;
        // Nine slots: 0x2492493 picks bit 0 and the low bit of each slot, and 38347922 is
        // 0x2492492, so every slot must hold its lower value.
        if ((dirty & 0x2492493) == 38347922 && composer.D()) {
            composer.R();
            // On the skip branch these keep the passed values even when the defaults bits mark
            // them unsupplied, and the update object below receives them as they are.
            subtitleText = subtitle;
            progressMap = progress;
            seeAllAction = onSeeAll;
        } else {
            if (subtitleDefault != 0) {
                subtitleText = null;
            } else {
                subtitleText = subtitle;
            }
            // Defaults are no subtitle, unnumbered, Vs.j for both maps, a card width of 112 and no
            // "Tout voir" action.
            if (numberedDefault != 0) {
                numbered = false;
            }
            Vs emptyMap = Vs.j;
            progressMap = progressDefault != 0 ? emptyMap : progress;
            if (widthDefault != 0) {
                itemWidth = 112;
            }
            if (labelsDefault != 0) {
                labelMap = emptyMap;
            }
            if (seeAllDefault != 0) {
                seeAllAction = null;
            } else {
                seeAllAction = onSeeAll;
            }
            Modifier columnModifier = PaddingModifiers.padding(Modifier.Companion, 0.0F, 22, 0.0F, 0.0F, 13);
            float spacing = 10;
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6);
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, columnModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The header mask remaps slots. dirty & 0xe keeps the title in slot 0. dirty >> 3 &
            // 0x380 moves the subtitle slot from bits 10–12 to bits 7–9, which is SectionHeader's
            // subtitle slot. dirty >> 15 & 0x1c00 moves onSeeAll from bits 25–27 to bits 10–12.
            // Defaults 2 marks the header's modifier as not supplied.
            SectionHeader(title, null, subtitleText, seeAllAction, composer,
                    dirty & 0xe | dirty >> 3 & 0x380 | dirty >> 15 & 0x1c00, 2);
            // The row's content padding uses defaultSpacing, and cards are spaced 10 apart, the
            // same gap the column puts between header and row.
            PaddingValuesBox contentPadding = PaddingModifiers.paddingValues(defaultSpacing, 2);
            SpacedArrangement arrangement = Arrangements.spacedBy(spacing);
            composer.W(-851391095);
            // The lambda is rebuilt when titles, progressMap or labelMap fail their composer.h
            // check. It is also rebuilt when the width slot reads 0x100000, onOpen reads 256 or
            // numbered reads 16384, each the higher value of its slot. The single | keeps all
            // three composer.h calls running on every pass, where || would stop at the first true
            // term.
            boolean invalid = composer.h(titles) | (0x380000 & dirty) == 1048576 | (dirty & 0x380) == 256
                    | composer.h(progressMap) | (0xe000 & dirty) == 16384 | composer.h(labelMap);
            Object remembered = composer.M();
            // A new ListSectionItems is also built when the value from composer.M equals
            // Composers.empty; otherwise the object handed to composer.g0 on an earlier pass is
            // reused.
            if (invalid || remembered == Composers.empty) {
                ListSectionItems items = new ListSectionItems(titles, itemWidth, onOpen, progressMap, numbered,
                        labelMap);
                composer.g0(items);
                remembered = items;
            }
            Function1 content = (Function1) remembered;
            composer.q(false);
            // lazyRow receives the same lambda instance across passes until one of the inputs
            // checked above changes.
            LazyDsl.lazyRow(null, null, contentPadding, false, arrangement, null, null, false, content, composer, 24960);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new ListSectionUpdate(title, titles, onOpen, subtitleText, numbered, progressMap, itemWidth,
                    labelMap, seeAllAction, changed, defaults);
        }
    }

    /** Bouton arrondi avec texte et icône optionnelle. */
    public static final void TextIconButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean selected,
            float height, BoxedColor color, float horizontalPadding, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.Y(1623840668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // Optional parameters sit at defaults bits 4 through 0x80: modifier, icon, selected,
        // height, color and horizontalPadding.
        int modifierDefault = 4 & defaults;
        Modifier mod;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            mod = modifier;
        } else if ((changed & 0x180) == 0) {
            mod = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            mod = modifier;
        }
        int iconDefault = defaults & 8;
        ImageVector imageVector;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            imageVector = icon;
        } else if ((changed & 0xc00) == 0) {
            imageVector = icon;
            dirty |= composer.f(icon) ? 2048 : 1024;
        } else {
            imageVector = icon;
        }
        int selectedDefault = 0x10 & defaults;
        if (selectedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(selected) ? 16384 : 8192;
        }
        int heightDefault = 0x20 & defaults;
        if (heightDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.c(height) ? 131072 : 65536;
        }
        int colorDefault = defaults & 0x40;
        BoxedColor background;
        if (colorDefault != 0) {
            dirty |= 0x180000;
            background = color;
        } else {
            background = color;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.f(color) ? 1048576 : 524288;
            }
        }
        int paddingDefault = 0x80 & defaults;
        if (paddingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.c(horizontalPadding) ? 8388608 : 4194304;
        }
        // Eight slots: 4793490 is 0x492492, so every slot must hold its lower value with bit 0
        // clear.
        if ((dirty & 0x492493) == 4793490 && composer.D()) {
            composer.R();
        } else {
            // Defaults are Modifier.Companion, no icon, unselected, height 48, no explicit color
            // and padding 18.
            Modifier companion = Modifier.Companion;
            if (modifierDefault != 0) {
                mod = companion;
            }
            if (iconDefault != 0) {
                imageVector = null;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (heightDefault != 0) {
                height = 48;
            }
            if (colorDefault != 0) {
                background = null;
            }
            if (paddingDefault != 0) {
                horizontalPadding = 18;
            }
            // An explicit color always wins. Without one, a selected button uses foreground at
            // 0.18 through BoxedColor.withAlpha, and an unselected one uses plain foreground.
            long backgroundColor = background != null ? background.value
                    : selected ? BoxedColor.withAlpha(AppColors.foreground, 0.18F) : AppColors.foreground;
            // A selected button with no color gets foreground content over foreground at 0.18. An
            // unselected one gets background-colored content over a foreground fill. Any explicit
            // color gets background-colored content regardless of selection.
            long contentColor = selected && background == null ? AppColors.foreground : AppColors.background;
            // The caller's modifier is the base of the chain, followed by the height, a 10-radius
            // clip, the fill, clickable with SemanticRole(0) and finally the padding.
            Modifier rowModifier = PaddingModifiers.padding(FoundationModifiers.clickable(
                    FoundationModifiers.background(ClipKt.clip(SizeModifiers.height(mod, height),
                    RoundedShapes.of(10)), backgroundColor, Shapes.rectangle), false, null, new SemanticRole(0), onClick, 3), horizontalPadding,
                    0.0F, 2);
            gS horizontalArrangement = Arrangements.start;
            RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(new SpacedArrangement(8, true, new AlignLambda(2, 26)), Alignments.centerVertically, composer, 54);
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, rowModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            composer.W(-1203219960);
            // The 18-square icon and the text both use contentColor.
            if (imageVector != null) {
                IconCalls.icon(imageVector, null, SizeModifiers.size(companion, 18), contentColor, composer,
                        432, 0);
            }
            composer.q(false);
            TextViews.text(text, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelLarge, composer, dirty & 0xe, 3072, 57338);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // Receives resolved values, so a defaulted height arrives as 48 and a defaulted color
            // as null.
            scope.d = new TextIconButtonUpdate(text, onClick, mod, imageVector, selected, height, background,
                    horizontalPadding, changed, defaults);
        }
    }

    /** Boîte de dialogue de sortie de l'application. */
    public static final void ExitPrompt(Function0 onStay, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onStay, "onStay");
        composer.Y(531834614);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onStay) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // One slot: the skip test needs dirty & 3 to equal 2, and a computed slot of 4 gives 4 & 3
        // = 0, so that case rebuilds.
        if ((dirty & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            Object context = composer.k(AndroidCompositionLocals_androidKt.b);
            // The value read through composer.k is cast only when it is an Activity; otherwise
            // ExitPromptDialogLambda receives null.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            long containerColor = AppColors.dialogBackground;
            // onStay is passed twice: as the dialog's first argument and into
            // ExitPromptTextLambda. The title comes from ComposeWidgetsSingletons.exitPromptTitle
            // and the container uses AppColors.dialogBackground.
            AlertDialogs.alertDialog(onStay, ComposeUtils.composableLambda(-1533086402, new ExitPromptTextLambda(onStay, 0), composer), null,
                    ComposeUtils.composableLambda(67984704, new ExitPromptDialogLambda(activity, 0), composer), null,
                    ComposeWidgetsSingletons.exitPromptTitle, null, null, containerColor, 0L, 0L, 0L, 0.0F, null,
                    composer, dirty & 0xe | 0x30c30, 0, 16084);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new ExitPromptUpdate(changed, 0, onStay);
        }
    }

    /** Bouton carré à icône seule. */
    public static final void IconLabelButton(ImageVector icon, String description, Function0 onClick, Modifier modifier, long background,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.Y(1980382689);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier mod;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            mod = modifier;
        } else if ((changed & 0xc00) == 0) {
            mod = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            mod = modifier;
        }
        // When defaults bit 0x10 is set, && stops before composer.e and the background slot takes
        // 8192, its lower value.
        if ((changed & 0x6000) == 0) {
            int backgroundBits;
            if ((defaults & 0x10) == 0 && composer.e(background)) {
                backgroundBits = 16384;
            } else {
                backgroundBits = 8192;
            }
            dirty |= backgroundBits;
        }
        if ((dirty & 0x2493) == 9362 && composer.D()) {
            composer.R();
        } else {
            // The defaulted values are chosen between composer.T and composer.r. If changed bit 0
            // is set and composer.B returns false, the passed values are kept and only a defaulted
            // background's slot is cleared. Otherwise the modifier falls back to
            // Modifier.Companion and the background to background at 0.6 alpha.
            composer.T();
            Modifier companion = Modifier.Companion;
            if ((changed & 1) != 0 && !composer.B()) {
                composer.R();
                if ((defaults & 0x10) != 0) {
                    // Clearing 0xe000 empties the background slot, so masks built later from dirty
                    // carry nothing for it.
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    mod = companion;
                }
                if ((defaults & 0x10) != 0) {
                    background = BoxedColor.withAlpha(AppColors.background, 0.6F);
                    dirty &= ~0xe000;
                }
            }
            composer.r();
            // The button is 44 square, circle-clipped, filled with background, and clickable with
            // SemanticRole(0); description is also passed to clickable.
            Modifier boxModifier = FoundationModifiers.clickable(FoundationModifiers.background(ClipKt.clip(
                    SizeModifiers.size(mod, 44), RoundedShapes.circle), background, Shapes.rectangle), false, description,
                    new SemanticRole(0), onClick, 1);
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, boxModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            long tint = AppColors.foreground;
            // dirty & 0xe and dirty & 0x70 forward the icon and description slots unchanged, since
            // those are also the first two arguments of the icon call; 0x180 is a fixed value for
            // the third slot.
            IconCalls.icon(icon, description, SizeModifiers.size(companion, 22), tint, composer,
                    dirty & 0xe | 0x180 | dirty & 0x70, 0);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // On the rebuild branch mod and background hold resolved values, for example
            // background at 0.6 alpha when defaulted; on the skip branch they hold the passed
            // values.
            scope.d = new IconLabelButtonUpdate(icon, description, onClick, mod, background, changed, defaults);
        }
    }

    /** En-tête de section : titre, sous-titre optionnel et lien « Tout voir ». */
    public static final void SectionHeader(String text, Modifier modifier, String subtitle, Function0 onSeeAll, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        composer.Y(841216703);
        int dirty = ((changed & 6) == 0 ? (composer.f(text) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(subtitle) ? 256 : 128;
        }
        // onSeeAll is the only argument checked against defaults, at bit 8. When unsupplied it
        // becomes null, which removes both the row's click handling and the link.
        int seeAllDefault = defaults & 8;
        Function0 seeAllAction;
        if (seeAllDefault != 0) {
            dirty |= 0xc00;
            seeAllAction = onSeeAll;
        } else if ((changed & 0xc00) == 0) {
            seeAllAction = onSeeAll;
            dirty |= composer.h(onSeeAll) ? 2048 : 1024;
        } else {
            seeAllAction = onSeeAll;
        }
        Modifier mod;
        // Four slots: 1170 is 0x492, so each slot must hold its lower value with bit 0 clear.
        if ((dirty & 0x493) == 1170 && composer.D()) {
            composer.R();
            mod = modifier;
        } else {
            Modifier companion = Modifier.Companion;
            if (seeAllDefault != 0) {
                seeAllAction = null;
            }
            // The row fills the width and is clickable, labelled "Tout voir", only when an action
            // exists; otherwise plain Modifier.Companion is chained, so taps do nothing.
            Modifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion,
                    1.0F).then(seeAllAction != null
                    ? FoundationModifiers.clickable(companion, false, "Tout voir", null, seeAllAction, 5)
                    : companion), defaultSpacing, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.P;
            XV localMap = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, rowModifier);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.update(composer, setMeasurePolicy, rowPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.update(composer, setLocalMap, localMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.update(composer, setModifier, materialized);
            Modifier weighted = RowItems.weighted();
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            // The nested title column reuses the row's factory and setters but reads composer.P
            // and composer.m again for itself.
            int columnKeyHash = composer.P;
            XV columnLocalMap = composer.m();
            Modifier columnMaterialized = ComposeSupport.materialize(composer, weighted);
            composer.a0();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, setMeasurePolicy, columnPolicy);
            Updaters.update(composer, setLocalMap, columnLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.M(), columnKeyHash)) {
                ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updaters.update(composer, setModifier, columnMaterialized);
            Ub0 typography = TypographyStyles.LocalTypography;
            // The title is drawn in titleLarge, and dirty & 0xe forwards only the text slot.
            TextViews.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypographyStyles) composer.k(typography)).titleLarge, composer, dirty & 0xe, 0, 65534);
            composer.W(-1457192263);
            // The subtitle is drawn in bodySmall with AppColors.secondary only when non-null; the
            // W and q(false) calls around it run either way.
            if (subtitle != null) {
                TextStyleValue subtitleStyle = ((TypographyStyles) composer.k(typography)).bodySmall;
                TextViews.text(subtitle, null, AppColors.secondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, subtitleStyle, composer, 0, 3120, 55290);
            }
            composer.q(false);
            composer.q(true);
            composer.W(-1255315072);
            // The link label, in accent labelMedium, and the 16-square dC.o icon in the same
            // accent appear only when an action exists, matching the clickable row above.
            if (seeAllAction != null) {
                TextStyleValue linkStyle = ((TypographyStyles) composer.k(typography)).labelMedium;
                long accent = AppColors.accent;
                TextViews.text("Tout voir", PaddingModifiers.padding(companion, 10, 0.0F, 0.0F, 0.0F, 14), accent,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 54, 0,
                        65528);
                IconCalls.icon(dC.o, null, SizeModifiers.size(companion, 16), accent, composer, 438, 0);
            }
            composer.q(false);
            composer.q(true);
            // On the rebuild branch mod records Modifier.Companion for the update object; on the
            // skip branch it keeps the passed modifier.
            mod = companion;
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new SectionHeaderUpdate(text, mod, subtitle, seeAllAction, changed, defaults);
        }
    }

    /** Puce compacte de texte, pleine ou bordée. */
    public static final void SubtitleText(String text, long color, boolean filled, Composer composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        composer.Y(-1628466399);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When defaults bit 2 is set, && stops before composer.e and the color slot takes 16, its
        // lower value.
        if ((changed & 0x30) == 0) {
            int colorBits;
            if ((defaults & 2) == 0 && composer.e(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        int filledDefault = defaults & 4;
        if (filledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(filled) ? 256 : 128;
        }
        // Three slots at their lower values with bit 0 clear: 2|16|128 = 146.
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            composer.T();
            // This follows the same pattern as IconLabelButton. With changed bit 0 set and
            // composer.B false, the passed values stay and only a defaulted color's slot is
            // cleared. Otherwise color falls back to foreground and filled to false.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.R();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if ((defaults & 2) != 0) {
                    color = AppColors.foreground;
                    dirty &= ~0x70;
                }
                if (filledDefault != 0) {
                    filled = false;
                }
            }
            composer.r();
            // The label uses labelSmall copied with FontWeights.SemiBold.
            TextStyleValue textStyle = TextStyleValue.copy(((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelSmall, 0L, 0L, FontWeights.SemiBold, null, 0L, 0L, null, null, 16777211);
            // A filled chip draws text in the background color over a fill of color. An outlined
            // chip draws text in color and passes 1, AppColors.border and a radius-5 shape to
            // Kb.j. Example: a defaulted color with filled true gives background-colored text on a
            // foreground fill.
            long textColor = filled ? AppColors.background : color;
            Modifier companion = Modifier.Companion;
            float cornerRadius = 5;
            // The radius-5 clip comes first so the fill or outline follows the rounded corners;
            // the padding of 7 and 2 is chained after it.
            TextViews.text(text, PaddingModifiers.padding(ClipKt.clip(companion, RoundedShapes.of(cornerRadius))
                    .then(filled ? FoundationModifiers.background(companion, color, Shapes.rectangle)
                    : Kb.j(companion, 1, AppColors.border, RoundedShapes.of(cornerRadius))), 7, 2), textColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, dirty & 0xe, 0, 65528);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // On the rebuild branch color and filled are the resolved values, so a defaulted color
            // arrives as AppColors.foreground.
            scope.d = new SubtitleTextUpdate(text, color, filled, changed, defaults);
        }
    }
}
