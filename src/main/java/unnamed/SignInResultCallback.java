/*
 * Result listener that, once a result arrives, sets hasResult, takes the SignInHubActivity held as
 * the callback's payload, passes that activity's D and E fields to setResult and finishes the
 * activity.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultCallback implements ResultListener {
    public boolean hasResult = false;
    public final TaggedHolder callback;

    public SignInResultCallback(ResultLoader loader, TaggedHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        this.hasResult = true;
        Void ignored = (Void) result;
        SignInHubActivity activity = (SignInHubActivity) this.callback.payload;
        activity.setResult(activity.D, activity.E);
        activity.finish();
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }
}
