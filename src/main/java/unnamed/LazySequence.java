/*
 * Sequence whose iteration strategy is fixed at construction by kind: 0 yields a generator
 * iterator, 1 a transforming iterator and any other value a chained iterator. Each iterator is
 * handed this object, so which value lands in primary or secondary depends on kind.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LazySequence implements Sequence {
    public final int kind;
    public final Object secondary;
    public final Object primary;

    public LazySequence(Sequence sequence, Action transform, int index) {
        this.kind = index;
        // Kind 2 keeps the sequence in primary; any other kind stores it in secondary and requires
        // transform to be a BaseFunction, or the cast throws ClassCastException.
        switch (index) {
            case 2:
                this.primary = sequence;
                this.secondary = transform;
                return;
            default:
                this.secondary = sequence;
                this.primary = (BaseFunction) transform;
                return;
        }
    }

    public LazySequence(ClickAction sequence, Action transform) {
        this.kind = 0;
        // A null getNextValue is rejected before anything is stored.
        Intrinsics.checkNotNullParameter(transform, "getNextValue");
        this.primary = (BaseFunction) sequence;
        this.secondary = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new GeneratorIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new ChainedIterator(this);
        }
    }
}
