/*
 * Hides and shows the soft keyboard for the held view through its WindowInsetsController. Hiding
 * uses the superclass path only when the view is null or has no controller. Showing asks the
 * controller when one exists and then always calls the superclass too.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends TypedHolder {
    public View view;

    @Override
    public final void hideKeyboard() {
        WindowInsetsController controller = this.view != null ? this.view.getWindowInsetsController() : null;
        if (controller != null) {
            // The flag starts false and is read right after registering the listener, so it is
            // true only if the listener sets it during registration.
            final AtomicBoolean imeIsVisible = new AtomicBoolean(false);
            WindowInsetsController.OnControllableInsetsChangedListener listener = new ImeInsetsListener(imeIsVisible);
            controller.addOnControllableInsetsChangedListener(listener);
            // Fall back to the input method manager when the listener did not report the IME
            if (!imeIsVisible.get() && this.view != null) {
                InputMethodManager imm = (InputMethodManager)
                        this.view.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
            }
            // The listener is removed before hide is requested, so it only serves the check above.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    @Override
    public final void focusView() {
        // Below API 33 the manager's isActive is queried and its result discarded before the show
        // request.
        if (this.view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) this.view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController controller = this.view != null ? this.view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        super.focusView();
    }

    public ImeVisibilityController(Object local, byte t) {
        super(local, t);
    }
}
