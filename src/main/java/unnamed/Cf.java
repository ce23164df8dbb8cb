/*
 * Holds a context, capacity and overflow mode, with subclasses supplying the work through d and e.
 * b merges a new request into these settings and returns this or a copy from e. g starts a
 * producer on a channel built from them, and toString lists only the settings that differ from
 * their defaults.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class Cf implements jy {
    public final yl j;
    public final int k;
    public final Pc l;

    public Cf(yl context, int capacity, Pc onBufferOverflow) {
        this.j = context;
        this.k = capacity;
        this.l = onBufferOverflow;
    }

    public abstract Object d(zZ collector, Bf continuation);

    public abstract Cf e(yl newContext, int newCapacity, Pc newOverflow);

    @Override
    public final Tv b(yl other, int requested, Pc mode) {
        yl ctx = this.j;
        yl merged = other.y(ctx);
        Pc suspendMode = Pc.SUSPEND;
		Pc newMode;
        // With SUSPEND the requested capacity is combined with the current one
        if (mode == suspendMode) {
			int cap = this.k;
			newMode = this.l;
            // If the current capacity is -3, the request stands. A request of -3 takes the current
            // capacity, a current -2 keeps the request, and a request of -2 takes the current one.
            // Otherwise both are added, e.g. 10 and 20 give 30.
            if (cap != -3) {
                if (requested != -3) {
                    if (cap != -2) {
                        if (requested != -2) {
                            requested += cap;
                            // A sum past Integer.MAX_VALUE wraps to a negative value, e.g.
                            // MAX_VALUE plus 1, so it is clamped.
                            if (requested < 0) requested = Integer.MAX_VALUE;
                        }
                        else requested = cap;
                    }
                }
                else requested = cap;
            }
        }
		else newMode = mode;
        if (Intrinsics.areEqual(merged, ctx) && requested == k && newMode == l) return this;
        return e(merged, requested, newMode);
    }

    public Tv f() { return null; }

    public t10 g(Hl scope) {
        // A capacity of -3 is passed to A4.c as -2.
        int cap = k == -3 ? -2 : k;
        Kl start = Kl.ATOMIC;
        Bf block = new Bf(this, null);
        Rc channel = A4.c(cap, 4, l);
        yl produceContext = tn0.R(scope, j);
        yZ producer = new yZ(produceContext, channel);
        producer.l0(start, producer, block);
        return producer;
    }

    public String c() { return null; }

    @Override
    public String toString() {
        ArrayList params = new ArrayList(4);
        String self = c();
        if (self != null) params.add(self);
        Ss defaultContext = Ss.j;
		yl ctx = j;
        if (ctx != defaultContext) params.add("context=" + ctx);
		int cap = k;
        if (cap != -3) params.add("capacity=" + cap);
        Pc suspend = Pc.SUSPEND;
		Pc overflow = l;
        if (overflow != suspend) params.add("onBufferOverflow=" + overflow);
        return gN.i(new StringBuilder().append(getClass().getSimpleName()).append('['), Kg.E0(params, ", ", null, null, null, 62), ']');
    }
}
