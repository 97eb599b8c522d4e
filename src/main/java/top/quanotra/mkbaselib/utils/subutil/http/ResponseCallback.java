/*
 * Callback with one method for a response and one for failure.
 */
package top.quanotra.mkbaselib.utils.subutil.http;

import androidx.annotation.NonNull;

public abstract class ResponseCallback {
    public abstract void onResponse(@NonNull Response response);

    public abstract void onFailed(@NonNull Exception e);
}
