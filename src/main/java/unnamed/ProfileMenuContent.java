/*
 * Renders one lazy-list item of a profile menu per variant: 0 a profile summary, 1 a row of three
 * chip buttons, 2 a "Changer de profil" row showing the current name, and the default a "Modifier
 * mon profil" row. Each branch first tests the $changed bits and may skip drawing by calling R()
 * on the composer. Click handlers are read back with M() and replaced through g0 only when a
 * captured value reports a change or the slot is empty. As a result, recompositions keep the same
 * handler objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

public final class ProfileMenuContent implements dy {
    public final int variant;
    public final WQ actions;
    public final ChildProfile profile;

    public ProfileMenuContent(WQ actions, ChildProfile profile, int variant) {
        this.variant = variant;
        this.actions = actions;
        this.profile = profile;
    }

    /**
     * Shortcut for the change-profile row, variant 2; the other constructor takes the variant from
     * the caller.
     */
    public ProfileMenuContent(ChildProfile profile, WQ actions) {
        this.variant = 2;
        this.profile = profile;
        this.actions = actions;
    }

    @Override
    public final Object f(Object var1, Object var2, Object var3) {
        switch(this.variant) {
            case 0: {
                LazyItemScope $this$item = (LazyItemScope)var1;
                Composer $composer = (Composer)var2;
                int $changed = ((Number)var3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // ($changed & 17) == 16 holds when bit 16 is set and bit 1 is clear, for example
                // 16 or 48 but not 17. Only then, and only if D() is true, is drawing skipped with
                // R().
                if (($changed & 17) == 16 && $composer.D()) {
                    $composer.R();
                } else {
                    ChildProfile profile = this.profile;
                    ProfileSections.ProfileSummary(this.actions, profile, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope $this$item = (LazyItemScope)var1;
                Composer $composer = (Composer)var2;
                int $changed = ((Number)var3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if (($changed & 17) == 16 && $composer.D()) {
                    $composer.R();
                } else {
                    // Builds a row padded by ComposeWidgets.defaultSpacing and 4, with children
                    // spaced by 8 and aligned to the top. It then emits the node and applies the
                    // measure policy, locals and modifier in that order.
                    Modifier rowModifier = PaddingModifiers.padding(Modifier.Companion, ComposeWidgets.defaultSpacing, 4);
                    RowMeasurePolicy measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(8), Alignments.top, $composer, 6);
                    int compositeKeyHash = $composer.P;
                    XV localMap = $composer.m();
                    Modifier materializedModifier = ComposeSupport.materialize($composer, rowModifier);
                    ComposeNode.companion.getClass();
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.a0();
                    // When O is true, a node is created from nodeFactory; otherwise j0() is called
                    // instead.
                    if ($composer.O) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.j0();
                    }

                    Updaters.update($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    Updaters.update($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written for a new node, or when the value from M() differs
                    // from compositeKeyHash.
                    if ($composer.O || !Intrinsics.areEqual($composer.M(), compositeKeyHash)) {
                        ComposeHelpers.updateKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
                    }

                    Updaters.update($composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
                    $composer.W(-874253005);
                    WQ actions = this.actions;
                    boolean moviesChanged = $composer.h(actions);
                    Object cachedMovies = $composer.M();
                    Object empty = Composers.empty;
                    // The handler is rebuilt when h(actions) is true or M() gave Composers.empty,
                    // and is then stored with g0; otherwise the earlier NavigationClick is reused.
                    // W(...) and q(false) bracket each such block, and q(true) after the last chip
                    // closes the row node.
                    if (moviesChanged || cachedMovies == empty) {
                        cachedMovies = new NavigationClick(actions, 5);
                        $composer.g0(cachedMovies);
                    }

                    Function0 onMoviesClick = (Function0)cachedMovies;
                    $composer.q(false);
                    ComposeWidgets.ChipButton("Films", false, onMoviesClick, null, $composer, 54, 8);
                    // A profile with isKids set gets "Dessins animés" in place of "Séries", with
                    // the same NavigationClick variant 6 for both.
                    String seriesLabel = this.profile.isKids ? "Dessins anim\u00e9s" : "S\u00e9ries";
                    $composer.W(-874249194);
                    boolean seriesChanged = $composer.h(actions);
                    Object cachedSeries = $composer.M();
                    if (seriesChanged || cachedSeries == empty) {
                        cachedSeries = new NavigationClick(actions, 6);
                        $composer.g0(cachedSeries);
                    }

                    Function0 onSeriesClick = (Function0)cachedSeries;
                    $composer.q(false);
                    ComposeWidgets.ChipButton(seriesLabel, false, onSeriesClick, null, $composer, 48, 8);
                    $composer.W(-874246364);
                    boolean genresChanged = $composer.h(actions);
                    Object cachedGenres = $composer.M();
                    if (genresChanged || cachedGenres == empty) {
                        cachedGenres = new NavigationClick(actions, 7);
                        $composer.g0(cachedGenres);
                    }

                    Function0 onGenresClick = (Function0)cachedGenres;
                    $composer.q(false);
                    // Only the Genres chip passes dC.n and a final 0; the other two chips pass
                    // null and 8.
                    ComposeWidgets.ChipButton("Genres", false, onGenresClick, dC.n, $composer, 54, 0);
                    $composer.q(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope $this$item = (LazyItemScope)var1;
                Composer $composer = (Composer)var2;
                int $changed = ((Number)var3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if (($changed & 17) == 16 && $composer.D()) {
                    $composer.R();
                } else {
                    ChildProfile profile = this.profile;
                    $composer.W(286149036);
                    WQ actions = this.actions;
                    boolean changed = $composer.h(actions);
                    Object cached = $composer.M();
                    if (changed || cached == Composers.empty) {
                        // Keyed on actions alone; the row's subtitle is the current profile name.
                        cached = new NavigationClick(actions, 8);
                        $composer.g0(cached);
                    }

                    Function0 onSwitchClick = (Function0)cached;
                    $composer.q(false);
                    MenuRows.MenuRow("Changer de profil", profile.name, onSwitchClick, $composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope $this$item = (LazyItemScope)var1;
                Composer $composer = (Composer)var2;
                int $changed = ((Number)var3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if (($changed & 17) == 16 && $composer.D()) {
                    $composer.R();
                } else {
                    $composer.W(286151610);
                    WQ actions = this.actions;
                    boolean actionsChanged = $composer.h(actions);
                    ChildProfile profile = this.profile;
                    // The non-short-circuit | makes h run for both actions and profile on every
                    // pass. The CapturedAction is rebuilt when either one has changed.
                    boolean changed = actionsChanged | $composer.h(profile);
                    Object cached = $composer.M();
                    if (changed || cached == Composers.empty) {
                        cached = new CapturedAction(actions, 8, profile);
                        $composer.g0(cached);
                    }

                    Function0 onEditClick = (Function0)cached;
                    $composer.q(false);
                    MenuRows.MenuRow("Modifier mon profil", null, onEditClick, $composer, 54);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
