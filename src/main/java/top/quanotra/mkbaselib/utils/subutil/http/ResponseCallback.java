package top.quanotra.mkbaselib.utils.subutil.http;

import annotations.NonNull2;

/**
 * Both callbacks take non-null arguments: the response, or the exception.
 */
public abstract class ResponseCallback {
    public abstract void onResponse(@NonNull2 Response response);

    public abstract void onFailed(@NonNull2 Exception e);
}
