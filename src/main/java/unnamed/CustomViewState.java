/*
 * Value object pairing a view with a callback; two states are equal only for equal views and the
 * very same callback instance.
 */
package unnamed;

import android.view.View;

public final class CustomViewState {
    public final View view;
    public final TypedHolder callback;

    public CustomViewState(TypedHolder callback, View view) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof CustomViewState))
            return false;
        else {
            CustomViewState state = (CustomViewState)other;
            // view uses equals while callback uses identity; hashCode stays consistent, because
            // one instance always gives the same hash.
            if (!this.view.equals(state.view))
                return false;
            else
                return this.callback == state.callback;
        }
    }

    @Override
    public int hashCode() {
        int result = this.view.hashCode();
        result = result * 31 + this.callback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CustomViewState(view=" + this.view + ", callback=" + this.callback + ")";
    }
}
