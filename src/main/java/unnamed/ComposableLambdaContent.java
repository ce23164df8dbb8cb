/*
 * Composable body that takes a modifier, a composer and an int of changed bits. Unless the skip
 * check passes, it wraps the modifier through androidx.compose.ui.graphics.a.a with a He0 block
 * built from state and stored in the composer. It then emits one ComposeUiNode with a top-start
 * Box measure policy, the current composition locals, the key hash and the materialized modifier.
 * Last, it hands id, scope and content to Oe0.b before composer.q(true).
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableLambdaContent extends qG implements dy {
    public final cy content;
    public final xh0 state;
    public final long id;
    public final TextStyleValue scope;

    public ComposableLambdaContent(xh0 xh0,long id,TextStyleValue scope,cy content){
        super(3);
        this.state=xh0;
        this.id=id;
        this.scope=scope;
        this.content=content;
    }

    @Override
    public final Object f(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((((changed & 6) == 0 ? changed | (composer.f(modifier) ? 4 : 2) : changed) & 19) == 18 && composer.D()) {
            composer.R();
        } else {
            xh0 state = this.state;
            boolean stateChanged = composer.f(state);
            Object layerBlock = composer.M();
            // The layer block is rebuilt only when composer.f reports a change for state or the
            // stored value equals Composers.empty; otherwise the stored one is reused.
            if (stateChanged || layerBlock == Composers.empty) {
                layerBlock = new He0(state, 0);
                composer.g0(layerBlock);
            }
            Modifier layered = androidx.compose.ui.graphics.a.a(modifier, (Function1) layerBlock);
            BoxMeasurePolicy measurePolicy = Boxes.boxPolicy(Alignments.topStart, false);
            int compositeKeyHash = composer.P;
            XV locals = composer.m();
            Modifier materialized = ComposeSupport.materialize(composer, layered);
            ComposeNode.companion.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            composer.a0();
            // composer.O decides between passing the factory to composer.l and calling
            // composer.j0, and the same flag forces the key-hash update below.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            Updaters.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            Updaters.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // With composer.O clear, a stored 42 against a current 42 skips the setter.
            if (composer.O || !Intrinsics.areEqual(composer.M(), compositeKeyHash)) {
                ComposeHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }

            Updaters.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TextStyleValue scope = this.scope;
            cy content = this.content;
            // id, scope and content never enter the skip check above, so a change in them alone
            // does not stop skipping.
            Oe0.b(id, scope, content, composer, 0);
            composer.q(true);
        }

        return Unit.INSTANCE;
    }
}
