/*
 * Declares a hook that takes a chain and produces a response.
 */
package top.quanotra.mkbaselib.utils.subutil.http;

import java.io.IOException;

import androidx.annotation.NonNull;

public interface Interceptor {
    @NonNull
    Response intercept(@NonNull Chain chain) throws IOException;
}
