package top.quanotra.mkbaselib.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import annotations.Nullable2;

/*
 * 代理Drawable啦，默认不持有任何状态的drawable
 */
public final class ProxyDrawable extends StateListDrawable {
    @Nullable2
    private Drawable originDrawable;

    @Override
    public void addState(@Nullable2 int[] stateSet, @Nullable2 Drawable drawable) {
        // Only a state set of exactly {0} is kept as the origin. Every state set still goes to the
        // parent.
        if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
            originDrawable = drawable;
        }
        super.addState(stateSet, drawable);
    }

    @Nullable2
    public final Drawable getOriginDrawable() {
        return originDrawable;
    }
}
