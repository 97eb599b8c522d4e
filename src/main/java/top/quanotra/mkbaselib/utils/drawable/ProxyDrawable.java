/*
 * A StateListDrawable that also remembers the drawable registered for the single-state set {0}, so
 * callers can fetch it back later.
 */
package top.quanotra.mkbaselib.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.Nullable;

/*
 * 代理Drawable啦，默认不持有任何状态的drawable
 */
public final class ProxyDrawable extends StateListDrawable {
    @Nullable
    private Drawable originDrawable;

    @Override
    public void addState(@Nullable int[] stateSet, @Nullable Drawable drawable) {
        // Only a set holding exactly the one value 0 is recorded, and a later such call replaces
        // the earlier drawable.
        if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
            originDrawable = drawable;
        }
        // Every state is still registered with the parent list.
        super.addState(stateSet, drawable);
    }

    @Nullable
    public final Drawable getOriginDrawable() {
        return originDrawable;
    }
}
