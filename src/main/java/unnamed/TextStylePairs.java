/*
 * Nine shared ei0 values, created once when the class initializes. Eight of them each pair two Hj0
 * constants: o/p, u/v, m/n, A/B, w/x, q/r, s/t and y/z. pairD instead pairs J50.O with Hj0.l.
 */
package unnamed;

public abstract class TextStylePairs {
    public static final ei0 pairA;
    public static final ei0 pairB;
    public static final ei0 pairC;
    public static final ei0 pairD;
    public static final ei0 pairE;
    public static final ei0 pairF;
    public static final ei0 pairG;
    public static final ei0 pairH;
    public static final ei0 pairI;

    static {
        Hj0 first = Hj0.o;
        Hj0 second = Hj0.p;
        pairA=new ei0(first, second);
        first = Hj0.u;
        second = Hj0.v;
        pairB=new ei0(first, second);
        first = Hj0.m;
        second = Hj0.n;
        pairC=new ei0(first, second);
        // pairD is the only pair whose first element is a J50 rather than an Hj0.
        J50 altFirst = J50.O;
        second =  Hj0.l;
        pairD=new ei0(altFirst, second);
        first = Hj0.A;
        second = Hj0.B;
        pairE=new ei0(first, second);
        first = Hj0.w;
        second = Hj0.x;
        pairF=new ei0(first, second);
        first = Hj0.q;
        second = Hj0.r;
        pairG=new ei0(first, second);
        first = Hj0.s;
        second = Hj0.t;
        pairH=new ei0(first, second);
        first = Hj0.y;
        second = Hj0.z;
        pairI=new ei0(first, second);
    }
}
