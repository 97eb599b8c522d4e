package top.quanotra.mkbaselib.utils.subutil.http;

import java.io.IOException;

import annotations.NonNull2;

public interface Interceptor {
    /**
     * Takes the chain and returns a non-null response, or throws IOException.
     */
    @NonNull2
    Response intercept(@NonNull2 Chain chain) throws IOException;
}
