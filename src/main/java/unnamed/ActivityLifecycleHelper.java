/*
 * Hooks an activity into lifecycle reporting: on API 29 and above it first registers activity
 * lifecycle callbacks, then on every API level it adds a tagged report fragment at most once. The
 * second method attaches an observer only when both the activity and its lifecycle have the
 * expected types.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {
    public static void injectLifecycleFragment(final Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            // Reading the static companion forces the class to initialise and fails fast if that
            // field is null.
            LifecycleReportFragment.ReportCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ReportCallbacks());
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        String tag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
        // The lookup by tag keeps repeated calls from adding a second report fragment.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(new LifecycleReportFragment(), tag).commit();
            // Runs the commit at once, so a later findFragmentByTag in the same pass already sees
            // the fragment.
            fragmentManager.executePendingTransactions();
        }

    }

    public static void addLifecycleObserver(final Activity activity, final ko4 observer) {
        // A null observer throws here; an activity or lifecycle of any other type is skipped
        // without error.
        observer.getClass();
        if (activity instanceof LifecycleOwner3) {
            TaskSource lifecycle = ((LifecycleOwner3)activity).getLifecycle();
            if (lifecycle instanceof LifecycleOwner2) {
                ((LifecycleOwner2)lifecycle).addObserver(observer);
            }
        }

    }
}
