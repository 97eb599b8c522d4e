/*
 * One shared helper that sets or clears the view-translation callback on an Android View, always
 * installing the shared DefaultTranslationCallback instance.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE;

    static {
        INSTANCE = new ViewTranslationHelper();
    }

    public final void clearTranslationCallback(final View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(final View view) {
        final DefaultTranslationCallback callback = DefaultTranslationCallback.INSTANCE;
        final DefaultTranslationCallback sameCallback = DefaultTranslationCallback.INSTANCE;
        // Every view passed in receives the same callback object, not a copy made for that view.
        view.setViewTranslationCallback(callback);
    }
}
