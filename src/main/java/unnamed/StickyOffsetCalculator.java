/*
 * Keeps an animatable scroll offset so that a target rectangle is brought into a visible window
 * along the given orientation. Each update records the viewport length and start, and it moves the
 * offset only when the target's top-left corner has moved. It then clamps the offset to between
 * zero and the viewport length.
 */
package unnamed;

public final class StickyOffsetCalculator {
    public static final Interpolator interpolator;
    public final Animatable2 offset;
    public final Animatable2 viewportSize;
    public final AnimatableInt scrollPosition;
    public Rect2 previousBounds;
    public long lastUpdateTime;
    public final MutableState3 springController;

    static {
        ReverseMapping reverseMapping = new ReverseMapping((byte) 27);
        interpolator = InterpolatorFactory.of(new ForwardMapping((byte) 27), reverseMapping);
    }

    public StickyOffsetCalculator(Orientation initialOrientation, float initialOffset) {
        this.offset = new Animatable2(initialOffset);
        this.viewportSize = new Animatable2(0.0f);
        this.scrollPosition = new AnimatableInt(0);
        this.previousBounds = Rect2.EMPTY;
        this.lastUpdateTime = MapPosition.UNSET;
        this.springController = new MutableState3(initialOrientation, JobKey.DEFAULT);
    }

    public final void update(Orientation orientation, Rect2 absoluteBounds, int viewportStart, int viewportEnd) {
        float viewportLength = (float) (viewportEnd - viewportStart);
        this.viewportSize.set(viewportLength);
        float start = absoluteBounds.left;
        float top = absoluteBounds.top;
        Rect2 previous = this.previousBounds;
        float previousLeft = previous.left;
        Animatable2 offset = this.offset;
        // A change in size alone, with the same left and top, leaves the offset unadjusted.
        if (start != previousLeft || top != previous.top) {
            boolean vertical = orientation == Orientation.Vertical;
            // Vertical layouts measure along top and bottom, and other layouts along left and
            // right.
            if (vertical) {
                start = top;
            }
            float end;
            if (vertical) {
                end = absoluteBounds.bottom;
            } else {
                end = absoluteBounds.right;
            }
            float current = offset.get();
            float leading = (float) viewportStart;
            float visibleEnd = current + leading;
            // With offset 0 and viewportStart 100, bounds 50 to 150 end past 100, so delta is 50.
            // With offset 40, bounds 20 to 60 start before the offset and span 40, which is at
            // most 100, so delta is -20.
            float delta = end > visibleEnd || start < current && end - start > leading ? end - visibleEnd : start < current && end - start <= leading ? start - current : 0.0F;
            offset.set(offset.get() + delta);
            this.previousBounds = absoluteBounds;
        }
        // The clamp runs on every call, so a smaller viewport length also pulls an existing offset
        // back.
        offset.set(CoreUtils.coerceFloatBetween(offset.get(), 0.0F, viewportLength));
        this.scrollPosition.set(viewportStart);
    }
}
