/*
 * Composable body for a programme detail panel placed in a box: a column holding the title, a
 * rating and subtitle line, an optional news item, a row of tags, a watch or resume button with a
 * progress bar for VOD, a row of utility icon buttons and an expandable synopsis. Every input
 * arrives through the constructor, and the MutableState fields are read while the tree is emitted.
 * Each layout node follows one pattern: open a reusable node, set its measure policy, locals, key
 * hash and modifier, emit children, then close it with end(true). Every replace group is closed
 * with end(false) on all paths so the composer's group stack stays balanced.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class MovieDetailScreen implements ComposableFunction3 {
    public final Programme programme;
    public final NewsItem newsItem;
    public final ChildProfile profile;
    public final Theme theme;
    public final Context context;
    public final ProgressMap progressMap;
    public final MutableState progressState;
    /**
     * Passed as the leading long value both to the rating span style and to the background of the
     * filled progress bar.
     */
    public final long durationMs;
    public final MutableState watchedState;
    public final JsonSource jsonSource;
    public final String title;
    public final MutableState inListState;
    public final MutableState listUpdater;
    public final MutableState autoplayState;

    public MovieDetailScreen(Programme programme, NewsItem newsItem, ChildProfile profile, Theme theme,
            Context context, ProgressMap progressMap, MutableState progressState, long durationMs,
            MutableState watchedState, JsonSource jsonSource, String title, MutableState inListState,
            MutableState listUpdater, MutableState autoplayState) {
        this.programme = programme;
        this.newsItem = newsItem;
        this.profile = profile;
        this.theme = theme;
        this.context = context;
        this.progressMap = progressMap;
        this.progressState = progressState;
        this.durationMs = durationMs;
        this.watchedState = watchedState;
        this.jsonSource = jsonSource;
        this.title = title;
        this.inListState = inListState;
        this.listUpdater = listUpdater;
        this.autoplayState = autoplayState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object integer) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) integer).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "");
        // Emission is skipped only when bit 16 of the changed flags is set, bit 0 is clear and the
        // composer reports it can skip; Unit is returned either way.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The column is shifted up by 26 and given horizontal padding from DetailWidgets, with
            // its children spaced 10 apart.
            Modifier columnModifier = PaddingKt.paddingSymmetric(PaddingKt.offset(modifier, 0, -26),
                    DetailWidgets.horizontalPadding, 0.0f, 2);
            ColumnMeasurePolicy column = ColumnLayout.measurePolicy(Arrangement.spacedBy(10),
                    AppGlobals.columnAlignment, composer, 6);
            // The compound key and current locals are captured before startReusableNode because
            // they describe this position and are written into the node below.
            int columnKey = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            NodeFactory layoutNode = UiNodeOps.constructor;
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) composer.createNode(layoutNode);
            else composer.useNode();
            // These four setters are reused for every later node in this method.
            NodeSetter a = UiNodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, a, column);
            NodeSetter a2 = UiNodeOps.setCompositionLocalMap;
            NodeUpdater.set(composer, a2, columnLocals);
            NodeSetter a3 = UiNodeOps.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // the current key, so unchanged nodes are not updated again.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                CompositeKeys.apply(columnKey, composer, columnKey, a3);
            }
            NodeSetter a4 = UiNodeOps.setModifier;
            NodeUpdater.set(composer, a4, columnMaterialized);
            Programme featured = this.programme;
            CompositionLocal typography = TypographyLocals.LocalTypography;
            TextStyle r = ((Typography) composer.consume(typography)).headlineMedium;
            String title = featured.title;
            Composer composer2 = composer;
            TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    r, composer2, 0, 0, 65534);
            // The info line starts with a bold rating only when details are loaded and carry a
            // rating above zero.
            AnnotatedStringBuilder decl = new AnnotatedStringBuilder();
            MutableState progress = this.progressState;
            ProgrammeDetails pp = (ProgrammeDetails) progress.getValue();
            String plural = null;
            if (pp != null) {
                Number p = pp.rating;
                if (p != null && p.doubleValue() > 0.0) {
                    double percent = p.doubleValue();
                    SpanStyle filterdecl = new SpanStyle(this.durationMs, 0L, FontWeight.bold, null, null, null, null,
                            0L, null, null, null, 0L, null, null, 65530);
                    // pushStyle returns an index and the pop in finally restores the style stack
                    // even if formatting throws, so text appended later is not bold.
                    int spot = decl.pushStyle(filterdecl);
                    try {
                        decl.append(DetailFormat.formatRating(percent) + "");
                    } finally {
                        decl.pop(spot);
                    }
                    decl.append("");
                }
            }
            // With details loaded the subtitle comes from DetailFormat.subtitle; before that it
            // falls back to the programme year, or to nothing when year is null.
            ProgrammeDetails cp = (ProgrammeDetails) progress.getValue();
            if (cp != null) {
                plural = DetailFormat.subtitle(cp, featured);
            } else {
                Integer year = featured.year;
                if (year != null) plural = year.toString();
                if (plural == null) plural = "";
            }
            decl.append(plural);
            AnnotatedString info = decl.toAnnotatedString();
            TextStyle r2 = ((Typography) composer.consume(typography)).bodySmall;
            long s = Palette.secondaryText;
            TextViews.annotatedText(info, null, s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, r2, composer2, 0, 0, 131066);
            // The news item is optional, but its group is always opened and closed so the group
            // structure matches whether or not news is present.
            composer.startReplaceGroup(1922563810);
            NewsItem news = this.newsItem;
            if (news != null) {
                NewsViews.newsItem(news, composer2, 0);
            }
            composer.end(false);
            float f = 6;
            SpacedArrangement spacing = Arrangement.spacedBy(f);
            VerticalAlignment rowAlignment = AppGlobals.rowAlignment;
            RowMeasurePolicy tagRow = RowLayout.measurePolicy(spacing, rowAlignment, composer2, 6);
            int e = composer.compoundKeyHash;
            CompositionLocalMap r3 = composer.getCurrentCompositionLocalMap();
            Modifier w2 = ModifierMaterializer.materialize(composer2, modifier);
            composer.startReusableNode();
            if (composer.inserting) composer.createNode(layoutNode);
            else composer.useNode();
            NodeUpdater.set(composer2, a, tagRow);
            NodeUpdater.set(composer2, a2, r3);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), e)) {
                CompositeKeys.apply(e, composer2, e, a3);
            }
            NodeUpdater.set(composer2, a4, w2);
            Theme theme = this.theme;
            // A blank primary label is treated as absent and produces no tag, while the secondary
            // label tag is always drawn.
            String w3 = theme.primaryLabel.text;
            if (StringsKt.isBlank(w3)) w3 = null;
            composer.startReplaceGroup(197820567);
            if (w3 != null) DetailWidgets.tag(w3, 0L, false, composer2, 0, 6);
            composer.end(false);
            DetailWidgets.tag(theme.secondaryLabel.text, 0L, false, composer2, 0, 6);
            composer.startReplaceGroup(197823171);
            List list = featured.versions;
            // A count tag appears only for more than one version; for example, three versions give
            // the text "3 versions".
            if (list.size() > 1) {
                DetailWidgets.tag(list.size() + " versions", 0L, false, composer2, 0, 6);
            }
            composer.end(false);
            // Closes the tag row node opened above.
            composer.end(true);

            // Watch / resume button with progress bar
            composer.startReplaceGroup(1922575704);
            // The watch button and its progress bar are emitted only when the programme category
            // is VOD.
            ContentCategory e2 = ContentCategory.VOD;
            Object decl2 = Slots.EMPTY;
            ChildProfile childProfile = this.profile;
            ContentCategory contentCategory = featured.category;
            boolean canWrite = childProfile.kidsMode;
            Context context = this.context;
            if (contentCategory == e2) {
                ProfileStore store = AppRuntime.store;
                // store is a late-initialized global; reading it before it is set throws through
                // throwUninitializedPropertyAccessException.
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                MediaItem mediaItem = theme.mediaItem;
                long m = mediaItem.id;
                long progressMs = store.position(childProfile.id, m);
                // The sign of the saved position picks the label: a positive value resumes at
                // whole seconds, so 90500 ms passes 90 to formatTime, while zero or negative shows
                // the plain watch label.
                int progressSign = progressMs < 0L ? -1 : progressMs == 0L ? 0 : 1;
                String watchLabel = progressSign > 0
                        ? "Reprendre \u00e0 ".concat(ActionWidgets.formatTime(progressMs / 1000))
                        : "Regarder";
                composer.startReplaceGroup(1922582136);
                // The click handler is rebuilt only when a captured instance changed or nothing is
                // remembered yet, marked by Slots.EMPTY, so recompositions reuse the same object.
                boolean decl3 = composer2.changedInstance(context) | composer2.changedInstance(childProfile)
                        | composer2.changedInstance(featured) | composer2.changedInstance(theme);
                Object program = composer.rememberedValue();

                ProgressMap decl4 = this.progressMap;
                if (decl3 || program == decl2) {
                    program = new WatchClick(context, childProfile, featured, theme, decl4, 1);
                    composer.updateRememberedValue(program);
                }
                ClickAction watchClick = (ClickAction) program;
                composer.end(false);

                Modifier program2 = PaddingKt.paddingEach(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, f, 0.0f, 0.0f, 13);
                Icon playIcon = Icons.play;
                BoxedColor sg = null;
                // In kids mode the button receives a boxed accent color; otherwise null is passed.
                if (canWrite) {
                    long time = Palette.kidsAccent;
                    sg = new BoxedColor(time);
                }
                DetailWidgets.actionButton(watchLabel, watchClick, program2, playIcon, false, 0.0f, sg, 0.0f, composer2,
                        3456, 176);
                ProgressEntry progressEntry = (ProgressEntry) decl4.get(mediaItem.id);
                Long duration = progressEntry != null ? progressEntry.duration : null;
                // The stored duration is multiplied by 1000 to compare with the millisecond
                // position; a missing entry or duration leaves f4 null and no bar is drawn.
                Long f4 = duration != null ? duration * 1000 : null;
                // The bar needs both a positive position and a positive scaled duration, which
                // also keeps the division below away from zero.
                if (progressSign > 0 && f4 != null && f4 > 0) {
                    Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                    float barHeight = 4;
                    Modifier barModifier = SizeKt.height(fullWidth, barHeight);
                    Modifier clipped = Clipping.clip(barModifier, RoundedCorners.shape(2));
                    long s2 = Palette.track;
                    Shape rectangle = DetailFormat.rectangle;
                    Modifier track = BackgroundKt.background(clipped, s2, rectangle);
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AppGlobals.boxAlignment, false);
                    int effectCounter = composer.compoundKeyHash;
                    CompositionLocalMap f6 = composer.getCurrentCompositionLocalMap();
                    Modifier b = ModifierMaterializer.materialize(composer2, track);
                    composer.startReusableNode();
                    if (composer.inserting) composer.createNode(layoutNode);
                    else composer.useNode();
                    NodeUpdater.set(composer2, a, boxPolicy);
                    NodeUpdater.set(composer2, a2, f6);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), effectCounter)) {
                        CompositeKeys.apply(effectCounter, composer2, effectCounter, a3);
                    }
                    NodeUpdater.set(composer2, a4, b);
                    // The fill fraction is clamped to 0..1; a position of 30000 with a duration of
                    // 120 gives 30000 / 120000 = 0.25, a quarter-width fill, and a position past
                    // the end stays at full width.
                    float n = Ranges.coerceIn((float) progressMs / f4.longValue(), 0.0f, 1.0f);
                    Modifier c = SizeKt.height(SizeKt.fillMaxWidth(modifier, n), barHeight);
                    BoxLayout.box(BackgroundKt.background(c, durationMs, rectangle), composer2, 0);

                    composer.end(true);
                }
            }
            // Closes the group opened before the category check on both the VOD and non-VOD paths.
            composer.end(false);

            // Row 2: Utility Actions
            Modifier focusable = SizeKt.fillMaxWidth(modifier, 1.0f);
            // The utility row spans the full width with vertical padding of 4 and places its items
            // from the start.
            Modifier fillWidth = PaddingKt.paddingSymmetric(focusable, 0, 4, 1);
            RowMeasurePolicy row = RowLayout.measurePolicy(Arrangement.start, rowAlignment, composer2, 0);
            int rowEffect = composer.compoundKeyHash;
            CompositionLocalMap rowRecord = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer2, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) composer.createNode(layoutNode);
            else composer.useNode();
            NodeUpdater.set(composer2, a, row);
            NodeUpdater.set(composer2, a2, rowRecord);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowEffect)) {
                CompositeKeys.apply(rowEffect, composer2, rowEffect, a3);
            }
            NodeUpdater.set(composer2, a4, rowModifier);
            MutableState inListState = this.inListState;
            // Current list membership picks the icon; the remembered click is keyed on profile and
            // programme and also receives listUpdater and inListState.
            boolean inList = ((Boolean) inListState.getValue()).booleanValue();
            Icon listIcon = inList ? Icons.inList : Icons.addToList;

            Modifier f2modifier = RowItems.weighted();
            composer.startReplaceGroup(197863365);
            boolean cond1 = composer2.changedInstance(childProfile) | composer2.changedInstance(featured);
            Object listClick = composer.rememberedValue();
            if (cond1 || listClick == decl2) {
                listClick = new ListToggleClick(childProfile, featured, this.listUpdater, inListState, 0);
                composer.updateRememberedValue(listClick);
            }
            ClickAction listClick2 = (ClickAction) listClick;
            composer.end(false);
            ActionWidgets.iconButton(listIcon, "Ma liste", f2modifier, listClick2, composer2, 48);

            composer.startReplaceGroup(197871948);
            // The follow button appears only outside kids mode, while its group is still opened
            // and closed either way.
            if (!canWrite) {
                MutableState watchedState = this.watchedState;
                boolean isWatched = ((Boolean) watchedState.getValue()).booleanValue();
                Icon watchIcon = isWatched ? Icons.following : Icons.notFollowing;
                String followLabel = ((Boolean) watchedState.getValue()).booleanValue() ? "Suivi" : "Pas suivi";

                Modifier watchModifier = RowItems.weighted();
                composer.startReplaceGroup(197875823);
                // The rebuild check covers the watched state, the json source, the profile and the
                // title, matching every value the handler captures.
                boolean cond2 = composer2.changed(watchedState) | composer2.changedInstance(this.jsonSource)
                        | composer2.changedInstance(childProfile) | composer2.changed(this.title);
                Object followClick = composer.rememberedValue();
                if (cond2 || followClick == decl2) {
                    followClick = new FollowToggleClick(this.jsonSource, childProfile, this.title, watchedState, 1);
                    composer.updateRememberedValue(followClick);
                }
                ClickAction followClick2 = (ClickAction) followClick;
                composer.end(false);
                ActionWidgets.iconButton(watchIcon, followLabel, watchModifier, followClick2, composer2, 0);
            }
            composer.end(false);

            // Trailer Button (if trailerUrl exists)
            ProgrammeDetails trailerCheck = (ProgrammeDetails) progress.getValue();
            // The trailer button appears only when details are loaded and carry a trailer URL.
            String trailerUrl = trailerCheck != null ? trailerCheck.trailerUrl : null;
            composer.startReplaceGroup(197881262);
            if (trailerUrl != null) {
                Icon icon = Icons.trailer;
                Modifier modifier1 = RowItems.weighted();

                composer.startReplaceGroup(62659714);
                boolean cmpM2 = composer2.changedInstance(context) | composer2.changed(trailerUrl);
                Object handlerM2 = composer.rememberedValue();
                if (cmpM2 || handlerM2 == decl2) {
                    handlerM2 = new ContextClick(context, 3, trailerUrl);
                    composer.updateRememberedValue(handlerM2);
                }
                ClickAction onPlayClick2 = (ClickAction) handlerM2;
                composer.end(false);

                ActionWidgets.iconButton(icon, "Bande-annonce", modifier1, onPlayClick2, composer2, 54);
            }
            composer.end(false);

            // Closes the utility row node.
            composer.end(true);

            // Metadata / Synopsis
            ProgrammeDetails detail = (ProgrammeDetails) progress.getValue();
            // The synopsis is shown only when it is non-null and not blank.
            String synopsis = detail != null ? detail.synopsis : null;
            composer.startReplaceGroup(1922635814);
            if (synopsis != null) {
                if (!StringsKt.isBlank(synopsis)) {
                    TextStyle clr = ((Typography) composer.consume(typography)).bodyMedium;
                    MutableState autoplayState = this.autoplayState;
                    // A true autoplayState lifts the line limit to Integer.MAX_VALUE; false caps
                    // the text at 4 lines.
                    int max = ((Boolean) autoplayState.getValue()).booleanValue() ? Integer.MAX_VALUE : 4;

                    composer.startReplaceGroup(197894624);
                    Object toggle = composer.rememberedValue();
                    // This click checks no inputs, so it is created once and then reused from the
                    // slot.
                    if (toggle == decl2) {
                        toggle = new StateClick(3, autoplayState);
                        composer.updateRememberedValue(toggle);
                    }
                    ClickAction toggleClick = (ClickAction) toggle;
                    composer.end(false);

                    // The whole synopsis text becomes clickable with the remembered StateClick
                    // built over autoplayState.
                    Modifier expandModifier = BackgroundKt.clickable(modifier, false, null, null, toggleClick, 7);
                    TextViews.text(synopsis, expandModifier, s, 0L, null, null, null, 0L, null, null, 0L, 2, false, max,
                            0, null, clr, composer2, 0, 48, 55288);
                }
            }
            composer.end(false);

            // Closes the outer column node.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
