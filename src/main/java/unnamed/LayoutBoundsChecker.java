package unnamed;

import android.view.View;

public final class LayoutBoundsChecker {
    public static final LayoutBoundsChecker instance = new LayoutBoundsChecker();

    public final boolean isLayoutBoundsShowing(View view) {
        // Forwards to View.isShowingLayoutBounds, which reports whether the debug layout-bounds
        // overlay is on for that view.
        return view.isShowingLayoutBounds();
    }
}
