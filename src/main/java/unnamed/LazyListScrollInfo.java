/*
 * Exposes counts and index bounds of a lazy list state through rk4, widening the index window by
 * beyondBoundsCount and clamping it to the list.
 */
package unnamed;

import java.util.List;

public final class LazyListScrollInfo implements rk4 {
    public final fx6 state;
    public final int beyondBoundsCount;

    public LazyListScrollInfo(fx6 state, int beyondBoundsCount) {

        this.state = state;
        this.beyondBoundsCount = beyondBoundsCount;
    }

    @Override
    public final int a() {
        return state.n();
    }

    @Override
    public final int b() {
        // The a field of the last layout entry plus beyondBoundsCount, capped at n() - 1; e.g.
        // last 8, count 2, n() 10 gives 9.
        return Math.min(state.n() - 1, ((ic5) tn1.e1(state.m().a)).a + beyondBoundsCount);
    }

    @Override
    public final int c() {
        List items = state.m().a;
        // An empty list gives 0; otherwise b22.n of the layout is divided by b plus c, never below
        // 1, and a zero sum gives 1.
        if (items.size() == 0) {
            return 0;
        }
        int itemCount = b22.n(state.m());
        int itemSize = state.m().b + state.m().c;
        if (itemSize == 0) {
            return 1;
        }
        int columnCount = itemCount / itemSize;
        return columnCount >= 1 ? columnCount : 1;
    }

    @Override
    public final boolean d() {
        return !state.m().a.isEmpty();
    }

    @Override
    public final int e() {
        return Math.max(0, this.state.e - beyondBoundsCount);
    }
}
