/*
 * Captures the arguments of one RatingComponents.drawSlider call and replays them when invoked
 * with a jn3 composer and an Integer. The stored fields are forwarded unchanged, in declaration
 * order.
 */
package unnamed;

public final class SliderDrawer implements am3 {
    public final ItemList2 config;
    public final AnimationOwner mode;
    public final boolean enabled;
    public final float value;
    public final Action2 min;
    public final Action2 max;
    public final ml3 track;
    public final ml3 thumb;
    public final Action2 step;
    public final Modifier2 paint;

    /**
     * The trailing int n is not stored, so it has no effect on later drawing.
     */
    public SliderDrawer(final ItemList2 config, final AnimationOwner mode, final boolean enabled, final float value, final Action2 min, final Action2 max, final ml3 track, final ml3 thumb, final Action2 step, final Modifier2 paint, final int n) {
        this.config = config;
        this.mode = mode;
        this.enabled = enabled;
        this.value = value;
        this.min = min;
        this.max = max;
        this.track = track;
        this.thumb = thumb;
        this.step = step;
        this.paint = paint;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ItemList2 config = this.config;
        final AnimationOwner mode = this.mode;
        final boolean enabled = this.enabled;
        final float value = this.value;
        final Action2 min = this.min;
        final Action2 max = this.max;
        final ml3 track = this.track;
        final ml3 thumb = this.thumb;
        final Action2 step = this.step;
        final Modifier2 paint = this.paint;
        final jn3 composer = (jn3)o;
        final int intValue = (int)o2;
        // The flags value is derived from the constant 9 on every call, regardless of stored state
        // or o2. A ClassCastException occurs first if o is not a jn3 or o2 is not an Integer.
        final int d0 = RuntimeHelpers.adjustChangedFlags(9);
        // The fields go to drawSlider in declaration order, followed by the composer and adjusted
        // flags. KotlinUnit.INSTANCE is returned afterwards.
        RatingComponents.drawSlider(config, mode, enabled, value, min, max, track, thumb, step, paint, composer, d0);
        return KotlinUnit.INSTANCE;
    }
}
