/*
 * Looks up child views by id inside a fragment's root view, reading mView on each call so it
 * follows the fragment's current view.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
    public final FragmentInstance fragment;

    public FragmentViewFinder(FragmentInstance fragmentInstance) {
        this.fragment = fragmentInstance;
    }

    @Override
    public final View findView(int i) {
        FragmentInstance fragmentInstance = this.fragment;
        View view = fragmentInstance.mView;
        if (view != null) {
            return view.findViewById(i);
        }
        // With no view, the lookup fails with a message that names the fragment; hasView lets
        // callers test for a view first.
        Preconditions.fail(ProtocolUtils.appendObject("Fragment ", fragmentInstance, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.mView != null;
    }
}
