/*
 * On every activity creation, hands the activity to
 * ActivityLifecycleHelper.injectLifecycleFragment; no other lifecycle callback is overridden here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleCallbacks extends ActivityCallbackBase {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int stableFlags = LifecycleReportFragment.stableFlags;
        ActivityLifecycleHelper.injectLifecycleFragment(activity);
    }
}
