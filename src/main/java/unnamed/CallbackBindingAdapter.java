/*
 * Adds no behavior: it hands the suspend callback and the callback context unchanged to
 * CallbackAdapterBase.
 */
package unnamed;

public final class CallbackBindingAdapter extends CallbackAdapterBase {
    public CallbackBindingAdapter(SuspendFunction1 suspendFunction1, CallbackContext callbackContext) {
        super(suspendFunction1, callbackContext);
    }
}
