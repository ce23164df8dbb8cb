/*
 * Two-argument function that replays PlayerContentKt.PlayerContent with the stored duration,
 * content and flags and the Composer it is given.
 */
package unnamed;

public final class PlayerLambda extends BaseFunction implements Invocable {
    public final long durationMs;
    public final Invocable content;
    public final int flags;

    public PlayerLambda(long durationMs, Invocable content, int updatedFlags) {
        super(2);
        this.durationMs = durationMs;
        this.content = content;
        this.flags = updatedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags with bit 0 forced on passes through XL.D first; the unboxed second argument is
        // otherwise unused.
        int changed = XL.D(this.flags | 1);
        PlayerContentKt.PlayerContent(durationMs, content, composer, changed);
        return Unit.INSTANCE;
    }
}
