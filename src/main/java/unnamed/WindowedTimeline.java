/*
 * Wraps another timeline and adjusts each period it returns according to a check on that period's
 * window.
 */
package unnamed;

public final class WindowedTimeline extends mh3 {
    /**
     * A scratch window that every f call fills, instead of allocating a new one.
     */
    public final wq9 window = new wq9();

    public WindowedTimeline(xq9 timeline) {
        super(timeline);
    }

    @Override
    public final vq9 f(int periodIndex, vq9 period, boolean setIds) {
        xq9 timeline = this.b;
        vq9 result = timeline.f(periodIndex, period, setIds);
        // Fills window for the returned period's c index. When its a() check holds, the period is
        // refilled through h with its own values and a final true. Otherwise only its f field is
        // set to true.
        if (timeline.m(result.c, this.window, 0L).a()) {
            Object id = period.a;
            Object uid = period.b;
            int windowIndex = period.c;
            long duration = period.d;
            long position = period.e;
            ee defaults = ee.c;
            result.h(id, uid, windowIndex, duration, position, true);
            return result;
        }
        result.f = true;
        return result;
    }
}
