/*
 * Draws a program guide in Compose. ProgramGuide keeps the loaded guide and a failure flag in
 * composer-held states, filled by a loader object that a launched effect keys on the filter. Until
 * a guide exists, it shows either an empty message or a loading placeholder. After that it reads
 * the current time in seconds and builds a lazy column content lambda from the guide.
 * ChannelsHeader, ProgramCard, ProgramRow and SectionHeader each draw one piece. They share one
 * shape: compute dirty bits from changed, take the composer.R() path when nothing changed,
 * otherwise emit layout nodes, then attach a restart object to the scope.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.live.ContentType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class GuideUi {
    // Hour and minute of a slot boundary, e.g. "20:45".
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.FRENCH);

    /**
     * Draws a 150 by 78 rounded, bordered, clickable card with the header name and its channel
     * count; for example, 12 channels gives "12 chaînes".
     */
    public static final void ChannelsHeader(HeaderInfo headerInfo, Function0 onClick, Composer composer, int changed) {
        composer.Y(-1677258861);
        int dirty;
        if ((changed & 6) == 0) {
            // Each parameter owns three bits starting at bit 1. When the caller left headerInfo's
            // bits at 0, composer.h decides between 4 and 2; for example, changed 0 with h true
            // gives dirty 4.
            dirty = (composer.h(headerInfo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Masking with 0x13 keeps bit 0 and the low bit of each parameter's group. The result
        // equals 18 (2 | 16) only when bit 0 is clear and both headerInfo and onClick carry the
        // unchanged pattern.
        if ((((changed & 0x30) == 0 ? dirty | (composer.h(onClick) ? 32 : 16) : dirty) & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            Modifier size = SizeModifiers.height(SizeModifiers.width(Modifier.Companion, 150), 78);
            // One radius serves both the clip and the border shape, so the border follows the
            // clipped corners.
            float radius = 12;
            Modifier background = FoundationModifiers.background(ClipKt.clip(size, RoundedShapes.of(radius)), Palette.cardBackground, Shapes.rectangle);
            long borderColor = Palette.cardBorder;
            SolidColorBrush borderBrush = new SolidColorBrush(borderColor);
            RoundedShape borderShape = RoundedShapes.of(radius);
            // Padding 14 is applied after clickable, so the click area covers the whole card,
            // padding included; the border is 1 wide.
            Modifier cardModifier = PaddingModifiers.padding(FoundationModifiers.clickable(background.then(new BorderModifierNodeElement(1,
                    borderBrush, borderShape)), false, null, null, onClick, 7), 14);
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.bottom, Alignments.start, composer, 6);
            // This hash, the locals and the materialized modifier are read before the node is
            // opened. The same sequence repeats for every layout node in this file: open with
            // a0(), create via l(nodeFactory) or j0(), set policy, locals, hash and modifier, and
            // close with q(true).
            int columnHash = composer.P;
            XV columnLocals = composer.m();
            Modifier columnModifier = ComposeSupport.materialize(composer, cardModifier);
            ComposeNode.companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only when composer.O is set or the value read back differs
            // from columnHash.
            if (composer.O || !Intrinsics.areEqual(composer.M(), columnHash)) {
                ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            String name = headerInfo.name;
            Ub0 typography = TypographyStyles.LocalTypography;
            TextViews.text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypographyStyles) composer.k(typography)).titleMedium, composer, 0, 0, 65534);
            String count = headerInfo.channels.size() + " cha\u00eenes";
            TextStyleValue countStyle = ((TypographyStyles) composer.k(typography)).labelSmall;
            TextViews.text(count, null, Palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    countStyle, composer, 0, 0, 65530);
            // Closes the column node opened above; both texts are emitted inside it.
            composer.q(true);
        }
        // When composer.u() returns null nothing is attached. Otherwise d receives a
        // ChannelsHeaderRestart holding the same changed, headerInfo and onClick.
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new ChannelsHeaderRestart(changed, 4, headerInfo, onClick);
        }
    }

    /**
     * Draws one guide card of the given width, 170 tall when large and 140 otherwise. Its layers
     * are an optional image, a scrim, a status label, the channel name, an optional badge, the
     * title, a time range and, while airing, a progress bar. The now argument and the slot times
     * are in seconds.
     */
    public static final void ProgramCard(GuideEntry entry, long now, float width, boolean large, boolean showTime,
            Function0 onClick, Composer composer, int changed, int defaults) {
        composer.Y(197393513);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(now) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(width) ? 256 : 128;
        }
        // Bit 8 of defaults means large was omitted. Its dirty bits are then set to 0xc00, so it
        // counts as unchanged, and the value is forced to false before drawing.
        int largeDefault = defaults & 8;
        if (largeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(large) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults marks showTime as omitted. It works the same way, with the dirty
        // bits 0x6000.
        int showTimeDefault = defaults & 0x10;
        if (showTimeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(showTime) ? 16384 : 8192;
        }
        // The value 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged pattern for all six
        // parameters with bit 0 clear. A defaulted large contributes 0xc00 & 0x12493 = 1024, so it
        // never blocks the bypass.
        if ((((0x30000 & changed) == 0 ? dirty | (composer.h(onClick) ? 131072 : 65536) : dirty) & 0x12493) == 74898
                && composer.D()) {
            composer.R();
        } else {
            if (largeDefault != 0) {
                large = false;
            }
            if (showTimeDefault != 0) {
                showTime = false;
            }
            // Airing is computed once from now. It drives both the label colour and whether the
            // progress bar is drawn.
            boolean airing = entry.isAiring(now);
            Modifier modifier = Modifier.Companion;
            Modifier size = SizeModifiers.height(SizeModifiers.width(modifier, width),
                    large ? 170 : 140);
            // The value 12 is both the corner radius and, further down, the inner padding of the
            // content column.
            float padding = 12;
            Modifier clipped = ClipKt.clip(size, RoundedShapes.of(padding));
            long surface = Palette.surface;
            ShapeBox shape = Shapes.rectangle;
            Modifier cardModifier = FoundationModifiers.clickable(FoundationModifiers.background(clipped, surface, shape), false,
                    null, null, onClick, 7);
            Alignment topStart = Alignments.topStart;
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(topStart, false);
            int boxHash = composer.P;
            XV boxLocals = composer.m();
            Modifier boxModifier = ComposeSupport.materialize(composer, cardModifier);
            ComposeNode.companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.update(composer, setMeasurePolicy, boxPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.update(composer, setLocals, boxLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), boxHash)) {
                ComposeHelpers.updateKeyHash(boxHash, composer, boxHash, setHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.update(composer, setModifier, boxModifier);
            BoxScopeCalls boxScope = BoxScopeCalls.INSTANCE;
            Programme channel = entry.channel;
            Programme film = entry.film;
            String imageUrl;
            // The film's image comes first. The channel image is used when there is no film or the
            // film has no image URL. If both are null, no image is drawn.
            if (film == null || (imageUrl = film.imageUrl()) == null) {
                imageUrl = channel.imageUrl();
            }
            // The optional image is emitted between composer.W(-473715981) and composer.q(false).
            // Each conditional block below uses the same pairing, with its own key.
            composer.W(-473715981);
            if (imageUrl != null) {
                // A film poster fills the card; a channel logo sits small in the top-right corner.
                ContentScaleBox contentScale = film != null ? ContentScales.crop : ContentScales.fit;
                // The opacity passed to KM.a is 0.55 for a film image and 0.22 for a channel
                // image.
                float alpha = film != null ? 0.55F : 0.22F;
                Modifier imageModifier;
                if (film != null) {
                    imageModifier = SizeModifiers.fillMaxSize;
                } else {
                    // A channel image takes half the card width at full height, pinned top-end
                    // with padding 14; for example, a 300 wide card gives a 150 wide logo.
                    imageModifier = PaddingModifiers.padding(boxScope.align(SizeModifiers.width(SizeModifiers.fillMaxHeight(modifier,
                            1.0F), width / 2), Alignments.topEnd), 14);
                }
                KM.a(imageUrl, null, imageModifier, null, contentScale, alpha, composer, 48, 3896);
            }
            composer.q(false);
            FillElement fillMaxSize = SizeModifiers.fillMaxSize;
            // The scrim uses two colours: fully transparent first, then the background at 0.92
            // alpha. Start is (0, 0) and the end y is Float.POSITIVE_INFINITY.
            BoxedColor[] gradientColors = new BoxedColor[2];
            long transparent = BoxedColor.transparent;
            gradientColors[0] = new BoxedColor(transparent);
            long scrim = BoxedColor.withAlpha(Palette.background, 0.92F);
            gradientColors[1] = new BoxedColor(scrim);
            List list = CollectionsKt.listOf(gradientColors);
            long gradientStart = OffsetKt.Offset(0.0F, 0.0F);
            long gradientEnd = OffsetKt.Offset(0.0F, Float.POSITIVE_INFINITY);
            // This box is emitted after the image in the same parent box, so it is drawn above the
            // image and below the text column.
            Boxes.box(FoundationModifiers.background(fillMaxSize, new zJ(list, null, gradientStart, gradientEnd, 0)), composer, 0);
            Modifier contentModifier = PaddingModifiers.padding(fillMaxSize, padding);
            float spacing = 2;
            // The content column fills the card inside padding 12, with items spaced 2 apart.
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6);
            int columnHash = composer.P;
            XV columnLocals = composer.m();
            Modifier columnModifier = ComposeSupport.materialize(composer, contentModifier);
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, setMeasurePolicy, columnPolicy);
            Updaters.update(composer, setLocals, columnLocals);
            if (composer.O || !Intrinsics.areEqual(composer.M(), columnHash)) {
                ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setHash);
            }
            Updaters.update(composer, setModifier, columnModifier);
            Slot slot = entry.slot;
            DateFormat format = GuideUi.timeFormat;
            long startSeconds = slot.start;
            String label;
            // Label cases: showTime prints the start time, for example "20:45". A future start
            // gives the minutes until it, rounded up: 61 s ahead gives (61 + 59) / 60 = 2, so
            // "DANS 2 MIN". A started film gives whole minutes since start: 125 s gives 2. Any
            // other started slot reads "EN DIRECT", whether or not it is still airing.
            if (showTime) {
                label = format.format(new Date(1000 * startSeconds));
            } else if (startSeconds > now) {
                label = "DANS " + (startSeconds - now + 59) / 60 + " MIN";
            } else if (film != null) {
                label = "FILM \u00b7 DEPUIS " + (now - startSeconds) / 60 + " MIN";
            } else {
                label = "\u25cf EN DIRECT";
            }
            Ub0 typography = TypographyStyles.LocalTypography;
            TextStyleValue labelStyle = ((TypographyStyles) composer.k(typography)).labelSmall;
            // The live colour applies only to an airing slot without a film and without showTime;
            // every other case uses the accent colour.
            TextViews.text(label, null, airing && film == null && !showTime ? Palette.live : Palette.accent, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530);
            String channelName = channel.title;
            TextStyleValue channelStyle = ((TypographyStyles) composer.k(typography)).labelSmall;
            long secondary = Palette.textSecondary;
            TextViews.text(channelName, null, secondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    channelStyle, composer, 0, 3120, 55290);
            // This weighted box takes the column's leftover height, so the badge, title, time
            // range and bar sit at the bottom of the card.
            Boxes.box(ColumnItems.weighted(modifier), composer, 0);
            String badge = entry.badge;
            // A badge set on the entry wins. Otherwise a film rating becomes a star-prefixed
            // badge, and with no film or no rating there is no badge.
            if (badge == null) {
                if (film != null) {
                    Number rating = film.rating();
                    if (rating != null) {
                        // The rating is formatted to one decimal with String.format in the default
                        // locale; for example, 7.84 gives "7.8". That string is passed to nc0.b0
                        // with '.' and ','.
                        badge = "\u2605 "
                                .concat(nc0.b0(String.format("%.1f",
                                Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1)), '.', ','));
                    } else {
                        badge = null;
                    }
                } else {
                    badge = null;
                }
            }
            composer.W(-1122122823);
            if (badge != null) {
                TextStyleValue badgeStyle = ((TypographyStyles) composer.k(typography)).labelMedium;
                TextViews.text(badge, null, Palette.accent, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        badgeStyle, composer, 0, 3120, 55290);
            }
            composer.q(false);
            String title;
            // The film title takes precedence; the slot title is used when there is no film or the
            // film's title is null.
            if (film == null || (title = film.title) == null) {
                title = slot.title;
            }
            TextStyleValue titleStyle;
            // Each branch opens its own group key before reading typography: titleMedium for large
            // cards, titleSmall otherwise. One q(false) closes whichever group was opened.
            if (large) {
                composer.W(-1122115064);
                titleStyle = ((TypographyStyles) composer.k(typography)).titleMedium;
            } else {
                composer.W(-1122113721);
                titleStyle = ((TypographyStyles) composer.k(typography)).titleSmall;
            }
            composer.q(false);
            TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer,
                    0, 3120, 55294);
            long millis;
            long endSeconds;
            // The time range is start and end joined by an en dash, for example "20:45 – 22:10".
            // endSeconds is kept for the progress ratio below.
            TextViews.text(format.format(new Date(startSeconds * (millis = 1000))) + " \u2013 "
                    + format.format(new Date(millis * (endSeconds = slot.end))), null, secondary, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles) composer.k(typography)).labelSmall, composer, 0, 0, 65530);
            composer.W(-1122106482);
            if (airing) {
                // Progress bar of the slot currently on air.
                float trackHeight = 3;
                // The track has 3 of top padding and 3 of height, full width, with corners clipped
                // to radius 2, the value held in spacing.
                Modifier trackModifier = FoundationModifiers.background(ClipKt.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifier,
                        0.0F, trackHeight, 0.0F, 0.0F, 13), 1.0F), trackHeight), RoundedShapes.of(spacing)), Palette.track, shape);
                BoxMeasurePolicy trackPolicy = Boxes.boxPolicy(topStart, false);
                int trackHash = composer.P;
                XV trackLocals = composer.m();
                Modifier trackMaterialized = ComposeSupport.materialize(composer, trackModifier);
                composer.a0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }
                Updaters.update(composer, setMeasurePolicy, trackPolicy);
                Updaters.update(composer, setLocals, trackLocals);
                if (composer.O || !Intrinsics.areEqual(composer.M(), trackHash)) {
                    ComposeHelpers.updateKeyHash(trackHash, composer, trackHash, setHash);
                }
                Updaters.update(composer, setModifier, trackMaterialized);
                // The fill width comes from VL.r, given bounds 0 and 1 and the elapsed seconds
                // divided by VL.o(endSeconds - startSeconds, 1L). The fill is the live colour
                // without a film and the accent colour with one.
                Boxes.box(FoundationModifiers.background(SizeModifiers.fillMaxWidth(SizeModifiers.fillMaxHeight(modifier,
                        1.0F), VL.r((float) (now - startSeconds) / VL.o(endSeconds - startSeconds, 1L), 0.0F, 1.0F)),
                        film == null ? Palette.live : Palette.accent, shape), composer, 0);
                // Closes the track box opened inside the airing block.
                composer.q(true);
            }
            // These three calls close, in order, the airing group keyed -1122106482, the content
            // column and the outer card box.
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // The restart keeps defaults alongside changed, so a re-run treats omitted large and
            // showTime the same way.
            scope.d = new ProgramCardRestart(entry, now, width, large, showTime, onClick, changed, defaults);
        }
    }

    /**
     * Shows the guide for a filter. Until a guide arrives, it shows a loading placeholder, or an
     * empty message once failedState is true. After that a lazy column with padding 24 displays
     * content built from the guide.
     */
    public static final void ProgramGuide(FilterState filterState, Function1 onFamily, Composer composer, int changed) {
        composer.Y(-356239259);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(filterState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onFamily) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.W(1519869977);
            Object cachedGuide = composer.M();
            Object emptyMarker = Composers.empty;
            gS policy = gS.z;
            // On a pass where composer.M() yields Composers.empty, a new state holding null is
            // made and given to composer.g0. On any other pass, the value M() yields is used as
            // the guide state.
            if (cachedGuide == emptyMarker) {
                cachedGuide = StateUtils.mutableStateOf(null, policy);
                composer.g0(cachedGuide);
            }
            MutableState guideState = (MutableState) cachedGuide;
            Object cachedFailed = gN.e(composer, false, 1519872014);
            if (cachedFailed == emptyMarker) {
                cachedFailed = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.g0(cachedFailed);
            }
            MutableState failedState = (MutableState) cachedFailed;
            composer.q(false);
            composer.W(1519874097);
            boolean filterChanged = composer.h(filterState);
            Object cachedLoader = composer.M();
            // A new ab0 holding both states and the filter is built when composer.h(filterState)
            // reports true or nothing was stored yet. Otherwise the stored instance is reused.
            if (filterChanged || cachedLoader == emptyMarker) {
                cachedLoader = new ab0(null, guideState, failedState, filterState);
                composer.g0(cachedLoader);
            }
            cy loader = (cy) cachedLoader;
            composer.q(false);
            // Reload the guide whenever the filter key changes.
            ComposeSupport.launchedEffect(composer, loader, filterState.key);
            ItemGroup guide = (ItemGroup) guideState.getValue();
            composer.W(1519880823);
            // A null guide means nothing has been loaded into guideState yet. failedState picks
            // between the empty message and the placeholder.
            if (guide == null) {
                if ((Boolean) failedState.getValue()) {
                    composer.W(1519881476);
                    CommonUi.EmptyState("Le guide des programmes n'est pas disponible", null, composer, 6, 2);
                } else {
                    composer.W(1519883489);
                    ComposeSupport.loadingPlaceholder(null, "Pr\u00e9paration de \u00ab \u00c0 la une \u00bb\u2026", SectionIcons.iconFor(ContentType.LIVE), composer, 432, 1);
                }
                // This early return skips the normal exit. It must close both open groups itself
                // and attach its own restart object, tagged 0 instead of 1.
                composer.q(false);
                composer.q(false);
                RestartScope scope = composer.u();
                if (scope != null) {
                    scope.d = new ProgramGuideRestart(filterState, onFamily, changed, 0);
                }
                return;
            }
            composer.q(false);
            // The time is read in whole seconds on each pass and used both in invalidation and by
            // the content lambda.
            long now = System.currentTimeMillis() / 1000;
            boolean isEmpty;
            // isEmpty is true only when all five listed rows are empty; a single item in any of
            // them makes it false.
            if (guide.firstRow.isEmpty() && guide.secondRow.isEmpty() && guide.fourthRow.isEmpty()
                    && guide.fifthRow.isEmpty() && guide.sixthRow.isEmpty()) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            FillElement fillMaxSize = SizeModifiers.fillMaxSize;
            PaddingValuesBox contentPadding = PaddingModifiers.paddingValues(24);
            composer.W(1519900677);
            // The non-short-circuit | makes every composer check run on every pass, so their
            // number and order stay the same whichever one returns true. (dirty & 0x70) == 32
            // picks out the changed pattern of onFamily.
            boolean invalid = composer.g(isEmpty) | composer.h(guide) | composer.e(now) | composer.h(context)
                    | composer.h(filterState) | (dirty & 0x70) == 32;
            Object cachedContent = composer.M();
            if (invalid || cachedContent == emptyMarker) {
                Ya0 newContent = new Ya0(isEmpty, guide, now, context, filterState, onFamily);
                composer.g0(newContent);
                cachedContent = newContent;
            }
            Function1 content = (Function1) cachedContent;
            composer.q(false);
            // The content lambda built above (Ya0) is the only source of the column's items.
            LazyDsl.lazyColumn(fillMaxSize, null, contentPadding, false, null, null, null, false, content, composer, 390, 250);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new ProgramGuideRestart(filterState, onFamily, changed, 1);
        }
    }

    /**
     * Draws a 150 wide clickable column. It holds an 84 tall rounded thumbnail, showing the
     * programme image or its title, and a 3 tall progress track along the bottom when slot is
     * present, then one title line.
     */
    public static final void ProgramRow(Programme programme, Slot slot, Function0 onClick, Composer composer, int changed) {
        composer.Y(-954208445);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(programme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(slot) ? 32 : 16;
        }
        // The value 146 is 2 + 16 + 128, the unchanged pattern for programme, slot and onClick
        // with bit 0 clear.
        if ((((changed & 0x180) == 0 ? dirty | (composer.h(onClick) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.D()) {
            composer.R();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier rowModifier = FoundationModifiers.clickable(SizeModifiers.width(modifier, 150), false,
                    null, null, onClick, 7);
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(5), Alignments.start, composer, 6);
            int columnHash = composer.P;
            XV columnLocals = composer.m();
            Modifier columnModifier = ComposeSupport.materialize(composer, rowModifier);
            ComposeNode.companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.update(composer, setMeasurePolicy, columnPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.update(composer, setLocals, columnLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), columnHash)) {
                ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.update(composer, setModifier, columnModifier);
            Modifier thumbModifier = ClipKt.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier,
                    1.0F), 84), RoundedShapes.of(10));
            long surface = Palette.surface;
            ShapeBox shape = Shapes.rectangle;
            Modifier thumbBackground = FoundationModifiers.background(thumbModifier, surface, shape);
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            int boxHash = composer.P;
            XV boxLocals = composer.m();
            Modifier boxModifier = ComposeSupport.materialize(composer, thumbBackground);
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, setMeasurePolicy, boxPolicy);
            Updaters.update(composer, setLocals, boxLocals);
            if (composer.O || !Intrinsics.areEqual(composer.M(), boxHash)) {
                ComposeHelpers.updateKeyHash(boxHash, composer, boxHash, setHash);
            }
            Updaters.update(composer, setModifier, boxModifier);
            BoxScopeCalls boxScope = BoxScopeCalls.INSTANCE;
            // The image URL is read twice, once for the check and once for the call; the image is
            // fitted inside padding 14 and receives the programme title as its second argument.
            if (programme.imageUrl() != null) {
                composer.W(136280626);
                String imageUrl = programme.imageUrl();
                ContentScaleBox contentScale = ContentScales.fit;
                Modifier imageModifier = PaddingModifiers.padding(SizeModifiers.fillMaxSize, 14);
                KM.a(imageUrl, programme.title, imageModifier, null, contentScale, 0.0F, composer, 1573248, 4024);
                composer.q(false);
            } else {
                // Without an image the title stands in for the thumbnail.
                composer.W(136406517);
                TextStyleValue style = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelMedium;
                long color = Palette.textSecondary;
                TextViews.text(programme.title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530);
                composer.q(false);
            }
            composer.W(-1242522629);
            // A null slot draws no track. Otherwise the filled width is Slot.progressOf(slot) over
            // a track-coloured full-width bar.
            if (slot != null) {
                Modifier trackModifier = FoundationModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.align(modifier,
                        Alignments.bottomStart), 1.0F), 3), Palette.track, shape);
                BoxMeasurePolicy trackPolicy = Boxes.boxPolicy(Alignments.topStart, false);
                int trackHash = composer.P;
                XV trackLocals = composer.m();
                Modifier trackMaterialized = ComposeSupport.materialize(composer, trackModifier);
                composer.a0();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }
                Updaters.update(composer, setMeasurePolicy, trackPolicy);
                Updaters.update(composer, setLocals, trackLocals);
                if (composer.O || !Intrinsics.areEqual(composer.M(), trackHash)) {
                    ComposeHelpers.updateKeyHash(trackHash, composer, trackHash, setHash);
                }
                Updaters.update(composer, setModifier, trackMaterialized);
                Boxes.box(FoundationModifiers.background(SizeModifiers.fillMaxWidth(SizeModifiers.fillMaxHeight(modifier,
                        1.0F), Slot.progressOf(slot)), Palette.accent, shape), composer, 0);
                composer.q(true);
            }
            // Closes the slot group, then the thumbnail box; the title below is emitted back in
            // the outer column.
            composer.q(false);
            composer.q(true);
            String title;
            // The slot's own title is preferred; the programme title is used when the slot or its
            // title is null.
            if (slot == null || (title = slot.title) == null) {
                title = programme.title;
            }
            TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelLarge, composer, 0, 3120, 55294);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // ProgramRow and SectionHeader share GuideRowRestart and are told apart by the final
            // argument: 4 here, 3 in SectionHeader.
            scope.d = new GuideRowRestart(programme, slot, onClick, changed, 4);
        }
    }

    /**
     * Draws a full-width column with 14 of top padding: a section title with subtitle, then a
     * horizontal lazy row whose items come from content.
     */
    public static final void SectionHeader(String title, String subtitle, Function1 content, Composer composer, int changed) {
        composer.Y(591261302);
        int dirty;
        if ((changed & 6) == 0) {
            // Title and subtitle are compared with composer.f, while content uses composer.h like
            // the other composables here.
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.h(content) ? 256 : 128) : dirty;
        if ((flags & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F,
                    14, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = composer.P;
            XV columnLocals = composer.m();
            Modifier columnModifier = ComposeSupport.materialize(composer, modifier);
            ComposeNode.companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.O || !Intrinsics.areEqual(composer.M(), columnHash)) {
                ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setHash);
            }
            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            // Title bits pass through as flags & 0xe, and subtitle bits move from 0x70 to 0x380 to
            // match its position as SectionTitle's third argument; for example, subtitle's 32
            // becomes 256.
            CommonUi.SectionTitle(title, null, subtitle, null, composer, flags & 0xe | flags << 3 & 0x380, 10);
            float horizontal = CommonUi.horizontalPadding;
            float vertical = 8;
            // Items are spaced 10 apart, inside CommonUi.horizontalPadding on the sides and 8
            // above and below.
            LazyDsl.lazyRow(null, null, new PaddingValuesBox(horizontal, vertical, horizontal, vertical), false, Arrangements.spacedBy(10), null, null, false,
                    content, composer, flags << 18 & 0xe000000 | 0x6180);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new GuideRowRestart(title, subtitle, content, changed, 3);
        }
    }

    /**
     * Replaces the playback queue's items with list and then calls gS.i with the context, filter
     * and programme. Because of that order, the queue already holds list when gS.i runs.
     */
    public static final void openProgram(Context context, FilterState filterState, Programme programme, ArrayList list) {
        PlaybackQueue queue = PlaybackQueue.INSTANCE;
        PlaybackQueue.setItems(list);
        gS.i(context, filterState, programme, null, null, null, 56);
    }
}
