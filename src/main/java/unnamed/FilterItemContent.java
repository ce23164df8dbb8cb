/*
 * Draws a single filter-screen item each time f runs: a chip, a chip pair with a subtitle, a
 * preview, or a labelled status row. The branch for kind casts the three untyped arguments and may
 * skip drawing based on the change flags. Otherwise it reads state, gets a click callback that the
 * composer either keeps from the previous pass or replaces, and hands the label, selection and
 * callback to ComposeWidgets or ProfileEditor. Callbacks are built over the same state, so a click
 * changes what the next pass reads. Any kind outside 0 to 12 draws the "Tout effacer" chip.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import unnamed.filteritem.ComposeWidgets;
import unnamed.filteritem.ProfileEditor;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One class serves every filter item: kind picks the branch and state is read again on each pass.
 * Kind 6 assigns state to a State, kinds 7 and 8 cast its value to FilterState, and kinds 9 to 12
 * cast it to CatalogFilters, so the state passed in must fit the kind.
 */
public final class FilterItemContent implements dy {
    /**
     * Fixed per instance and read on every call of f, so one instance always draws the same item.
     */
    public final int kind;
    /**
     * Kinds 0, 4 and 5 read a nullable String, kind 2 a String that must not be null, kind 1 a
     * Boolean and kind 6 an AccountStatus; kind 3 and the default branch only hand the state to
     * their callback.
     */
    public final MutableState state;

    public FilterItemContent(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    // Each kind renders a different filter item; skipped when the inputs are unchanged
    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Drawing is skipped only when bit 0x10 is set, bit 0x01 is clear and composer.D()
                // is true. changed = 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17 and 0
                // gives 0, and both draw. Every branch uses this same test.
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    // Selected exactly when the value is null; any String deselects it.
                    boolean selected = (String) state.getValue() == null;
                    composer.W(-2086624209);
                    // A new Bc(0, state) replaces the stored callback when composer.f(state)
                    // returns true or composer.M() returns Composers.empty; otherwise the earlier
                    // one is reused. In every branch the W call before and q(false) after bracket
                    // this lookup, so keep them paired.
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new Bc(0, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("Tout", selected, onClick, null, composer, 6, 8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // Builds a column spaced by 6 holding a row of two chips spaced by 8, then a
                    // subtitle. Each node follows the same order: measure policy, key from
                    // composer.P, locals from composer.m() and the materialized modifier. Then
                    // come creation and the policy, locals, key and modifier updates.
                    SpacedArrangement arrangement = Arrangements.spacedBy(6);
                    Modifier modifier = Modifier.Companion;
                    ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, Alignments.start, composer, 6);
                    int key = composer.P;
                    // The locals are read before the node is created and applied right after it.
                    XV localMap = composer.m();
                    Modifier columnModifier = ComposeSupport.materialize(composer, modifier);
                    ComposeNode.companion.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                    composer.a0();
                    // When composer.O is true the factory goes to composer.l; otherwise
                    // composer.j0() is called. The row repeats this with the same factory.
                    if (composer.O) composer.l(factory);
                    else composer.j0();
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updaters.update(composer, setPolicy, columnPolicy);
                    Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updaters.update(composer, setLocalMap, localMap);
                    Function2<ComposeUiNode, Integer, Unit> setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key is written when composer.O is true or when composer.M() is not equal
                    // to the boxed key, e.g. a stored 42 against key 42 skips the write.
                    if (composer.O || !Intrinsics.areEqual(composer.M(), key)) {
                        ComposeHelpers.updateKeyHash(key, composer, key, setKey);
                    }
                    Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updaters.update(composer, setModifier, columnModifier);
                    // The row reads its own key and locals again once the column node is set up,
                    // but reuses the factory and setters fetched for the column.
                    RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(8), Alignments.top, composer, 6);
                    int rowKey = composer.P;
                    XV rowLocalMap = composer.m();
                    Modifier rowModifier = ComposeSupport.materialize(composer, modifier);
                    composer.a0();
                    if (composer.O) composer.l(factory);
                    else composer.j0();
                    Updaters.update(composer, setPolicy, rowPolicy);
                    Updaters.update(composer, setLocalMap, rowLocalMap);
                    if (composer.O || !Intrinsics.areEqual(composer.M(), rowKey)) {
                        ComposeHelpers.updateKeyHash(rowKey, composer, rowKey, setKey);
                    }
                    Updaters.update(composer, setModifier, rowModifier);
                    MutableState state = this.state;
                    // Both chips read one Boolean: true selects the first and false the second, so
                    // exactly one shows as selected. A null value throws NullPointerException on
                    // unboxing.
                    boolean topRated = (Boolean) state.getValue();
                    composer.W(270820470);
                    boolean topRatedChanged = composer.f(state);
                    Object callback = composer.M();
                    Object empty = Composers.empty;
                    if (topRatedChanged || callback == empty) {
                        // Each chip keeps its own callback, Bc(6, state) here and Bc(7, state) for
                        // the second, each inside its own W call.
                        callback = new Bc(6, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("Les mieux notés", topRated, onClick, null, composer, 6, 8);
                    // Negates a fresh read of state rather than reusing topRated.
                    boolean popular = !(Boolean) state.getValue();
                    composer.W(270822999);
                    boolean popularChanged = composer.f(state);
                    Object callback1 = composer.M();
                    if (popularChanged || callback1 == empty) {
                        callback1 = new Bc(7, state);
                        composer.g0(callback1);
                    }
                    Function0 onClick1 = (Function0) callback1;
                    composer.q(false);
                    ComposeWidgets.chip("Populaires", popular, onClick1, null, composer, 6, 8);
                    composer.q(true);
                    // The subtitle follows the same Boolean as the chips, so it switches together
                    // with the selection.
                    String subtitle = ((Boolean) state.getValue()).booleanValue()
                            ? "Classement TMDB par note, disponibles chez toi"
                            : "Les plus populaires en ce moment sur TMDB, disponibles chez toi";
                    // bodySmall comes from the TypographyStyles that composer.k returns for
                    // LocalTypography.
                    TextStyleValue textStyle = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).bodySmall;
                    TextViews.text(subtitle, null, qd.i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    composer.q(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    String value = (String) this.state.getValue();
                    // Intrinsics.checkNotNull throws NullPointerException on null, so kind 2 needs
                    // a String already set in state.
                    Intrinsics.checkNotNull(value);
                    // The preview fills the full width (fraction 1.0) at a fixed height of 300.
                    ComposeWidgets.preview(value, SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), 300), composer, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    composer.W(-628832363);
                    Object callback = composer.M();
                    // Only a Composers.empty result triggers a new Bc(13, state). With state fixed
                    // for the instance there is no change check, so the callback is built once and
                    // then kept.
                    if (callback == Composers.empty) {
                        callback = new Bc(13, this.state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    // Never selected; unlike the plain chips it passes dC.i and the flags 3510 and
                    // 0.
                    ComposeWidgets.chip("Nouvelle liste", false, onClick, dC.i, composer, 3510, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    // Selected only when the value equals "__favorites"; a null value gives false
                    // through Intrinsics.areEqual.
                    boolean selected = Intrinsics.areEqual((String) state.getValue(), "__favorites");
                    composer.W(-823790739);
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new Bc(18, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("Favoris", selected, onClick, dC.A, composer, 3078, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    // Same logic as kind 0, except for its W key and for building Bc(20, state)
                    // instead of Bc(0, state).
                    boolean selected = (String) state.getValue() == null;
                    composer.W(-823784696);
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new Bc(20, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("Tout", selected, onClick, null, composer, 6, 8);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    State state = this.state;
                    AccountStatus status = (AccountStatus) state.getValue();
                    String countText = null;
                    Number expiry;
                    String dateText;
                    // The date text needs both status and expiresAt to be non-null. expiresAt is
                    // taken as seconds and multiplied by 1000 because Date counts milliseconds,
                    // then formatted in French as day, full month name and four-digit year.
                    if (status != null && (expiry = status.expiresAt) != null) {
                        long seconds = expiry.longValue();
                        dateText = new SimpleDateFormat("d MMMM yyyy", Locale.FRENCH).format(new Date(seconds * 1000));
                    } else {
                        dateText = null;
                    }
                    AccountStatus statusForLabel = (AccountStatus) state.getValue();
                    String labelText = statusForLabel != null ? statusForLabel.label : null;
                    // A null date leaves untilText null, so listOfNotNull drops it.
                    String untilText = dateText != null ? "jusqu'au ".concat(dateText) : null;
                    AccountStatus statusForCount = (AccountStatus) state.getValue();
                    if (statusForCount != null) {
                        Number count = statusForCount.connections;
                        if (count != null) {
                            int countValue = count.intValue();
                            // Plural only above one: 1 gives "1 connexion", 3 gives "3 connexions"
                            // and 0 gives "0 connexion".
                            countText = countValue + " connexion" + (countValue > 1 ? "s" : "");
                        }
                    }
                    // Non-null parts keep the order label, until text, count. For example, no
                    // label, a date and 2 connections leave two parts, which go to Kg.E0 with " ·
                    // ".
                    String summary = Kg.E0(CollectionsKt.listOfNotNull(new String[]{labelText, untilText, countText}), " · ", null, null, null, 62);
                    // Shows "…" in place of the summary whenever StringsKt.isBlank holds for it.
                    ProfileEditor.infoRow("État", StringsKt.isBlank(summary) ? "…" : summary, Ji.e, composer, 390);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                FlowRowScope scope = (FlowRowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // One chip per Language.entries element, in that order; each iteration reads
                    // state afresh, so all chips see the same languages set.
                    for (Language language : (Iterable<Language>) Language.entries) {
                        MutableState state = this.state;
                        boolean contains = ((FilterState) state.getValue()).languages.contains(language);
                        String label = language.label;
                        composer.W(-1535736338);
                        // Using | instead of || runs both composer.g(contains) and
                        // composer.f(language) on every pass; with || the second call would be
                        // skipped whenever the first returned true.
                        boolean inputsChanged = composer.g(contains) | composer.f(language);
                        Object callback = composer.M();
                        if (inputsChanged || callback == Composers.empty) {
                            // uX receives contains by value, so a reused callback would keep the
                            // old flag, which is why contains is among the checked inputs. state
                            // is not checked because it is fixed for the instance.
                            callback = new uX(contains, language, state);
                            composer.g0(callback);
                        }
                        Function0 onClick = (Function0) callback;
                        composer.q(false);
                        // Selected chips also get dC.j; unselected ones get null there.
                        ComposeWidgets.chip(label, contains, onClick, contains ? dC.j : null, composer, 0, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                FlowRowScope scope = (FlowRowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$FlowRow");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // One chip per ageLimits entry, each a Number read as int; an age of 12 is
                    // labelled "12 ans".
                    Iterator iterator = FilterOptions.ageLimits.iterator();
                    while (iterator.hasNext()) {
                        int age = ((Number) iterator.next()).intValue();
                        String label = age + " ans";
                        MutableState state = this.state;
                        // At most one chip is selected, as long as ageLimits holds no duplicate
                        // ages.
                        boolean selected = age == ((FilterState) state.getValue()).ageLimit;
                        composer.W(-1535838967);
                        // Only the age goes through composer.d. KZ(age, state, 1) gets the age by
                        // value, so a changed age at this position forces a new callback.
                        boolean ageChanged = composer.d(age);
                        Object callback = composer.M();
                        if (ageChanged || callback == Composers.empty) {
                            callback = new KZ(age, state, 1);
                            composer.g0(callback);
                        }
                        Function0 onClick = (Function0) callback;
                        composer.q(false);
                        ComposeWidgets.chip(label, selected, onClick, null, composer, 0, 8);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    // Kinds 9 to 12 differ only in the label, in the CatalogFilters field read
                    // (only4k, frenchOnly, highlyRated, unwatchedOnly) and in the o60 code, 6 to
                    // 9. The default branch uses o60 code 10.
                    boolean selected = ((CatalogFilters) state.getValue()).only4k;
                    composer.W(1306479406);
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new o60(6, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("4K", selected, onClick, null, composer, 6, 8);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    boolean selected = ((CatalogFilters) state.getValue()).frenchOnly;
                    composer.W(1306483252);
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new o60(7, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("En français", selected, onClick, null, composer, 6, 8);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    boolean selected = ((CatalogFilters) state.getValue()).highlyRated;
                    composer.W(1306487282);
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new o60(8, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("★ 7,5 et plus", selected, onClick, null, composer, 6, 8);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    MutableState state = this.state;
                    boolean selected = ((CatalogFilters) state.getValue()).unwatchedOnly;
                    composer.W(1306491348);
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new o60(9, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    ComposeWidgets.chip("Pas encore vus", selected, onClick, null, composer, 6, 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x11) == 16 && composer.D()) {
                    composer.R();
                } else {
                    // Here the W call comes before state is read, unlike the other branches, but
                    // the change check and lookup still sit between W and q(false).
                    composer.W(1306495134);
                    MutableState state = this.state;
                    boolean stateChanged = composer.f(state);
                    Object callback = composer.M();
                    if (stateChanged || callback == Composers.empty) {
                        callback = new o60(10, state);
                        composer.g0(callback);
                    }
                    Function0 onClick = (Function0) callback;
                    composer.q(false);
                    // Never selected; passes dC.l and the flags 3126 and 0.
                    ComposeWidgets.chip("Tout effacer", false, onClick, dC.l, composer, 3126, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
