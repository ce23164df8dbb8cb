/*
 * RY placement that adds an offset packed into one long, x in the high 32 bits and y in the low
 * 32, to vd.a and vd.b. It passes each axis with the inner and outer sizes, packed the same way,
 * to sE.g and joins the two results with wF.j.
 */
package unnamed;

public final class OffsetAlignment implements RY {
    public final long packedOffset;

    public OffsetAlignment(long packedOffset){
        this.packedOffset=packedOffset;
    }

    @Override
    public final long a(VD vd,long outerSize,BG direction,long innerSize){
        int outerLeft=vd.a;
        long outerRight= (long)vd.b;
        // The int casts keep the sign, so packedOffset (5L<<32)|7 adds 5 to vd.a and 7 to vd.b.
        long outerX=outerLeft+(int)(packedOffset>>32);
        long innerWidth=innerSize >>32;
        int outerWidth=(int)(outerSize >>32);
        // Only the x axis depends on direction: Ltr passes true and any other BG false, while the
        // y call always passes true.
        int directionX= direction==BG.Ltr ? 1 : -1;
        long outerY=outerRight+(int)(packedOffset &0xffffffffL);
        return wF.j(
                sE.g(
                        (int)outerX
                        , (int)innerWidth, outerWidth, directionX==1),
                sE.g(
                        (int)outerY,
                        (int)(innerSize &0xffffffffL),
                         (int)(outerSize &0xffffffffL), true));
    }
}
