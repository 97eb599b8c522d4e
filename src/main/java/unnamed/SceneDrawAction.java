/*
 * Captures a list and drawing settings for one StateFactory.drawScene call and replays them when
 * invoked with a jn3 composer and an Integer. The constructor narrows two longs and turns two ints
 * into booleans. invoke widens and converts these values back before forwarding.
 */
package unnamed;

import java.util.List;

public final class SceneDrawAction implements am3 {

    public final List items;
    public final Modifier2 style;
    public final TextStyleConfig paint;
    public final long id;
    public final byte mode;
    public final short flags;
    public final long seed;
    public final boolean filled;
    public final boolean stroked;

    /**
     * The trailing int n is ignored. j2 keeps only its low 8 bits and j3 its low 16, so for
     * example j2 = 257 becomes mode 1. Any nonzero n2 or n3 becomes true.
     */
    public SceneDrawAction(final List items, final Modifier2 style, final TextStyleConfig paint, final long id, final long j2, final long j3, final long sequenceNumber, final int n2, final int n3, final int n) {
        this.items = items;
        this.style = style;
        this.paint = paint;
        this.id = id;
        this.mode = (byte)j2;
        this.flags = (short)j3;
        this.seed = sequenceNumber;
        this.filled = (n2 != 0);
        this.stroked = (n3 != 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final List items = this.items;
        final Modifier2 style = this.style;
        final TextStyleConfig paint = this.paint;
        final long id = this.id;
        // Widening the byte and short back to long does not restore bits lost at construction. The
        // booleans are turned back into 1 or 0 below.
        final long mode = this.mode;
        final long flags = this.flags;
        final long seed = this.seed;
        final boolean filled = this.filled;
        final boolean stroked = this.stroked;
        final jn3 composer = (jn3)o;
        final int intValue = (int)o2;
        // The changed-flags value always comes from the constant 3073, whatever o2 holds.
        final int d0 = RuntimeHelpers.adjustChangedFlags(3073);
        StateFactory.drawScene(items, style, paint, id, mode, flags, seed, filled ? 1 : 0, stroked ? 1 : 0, composer, d0);
        return KotlinUnit.INSTANCE;
    }
}
