package top.quanotra.mkbaselib.utils.subutil.http;

import java.util.HashMap;
import java.util.List;

import annotations.NonNull2;

/*
 * 请求头
 */
public final class Headers {
    @NonNull2
    private final HashMap<String, List<String>> header = new HashMap<>();

    /**
     * Returns the field itself, so edits change these headers directly.
     */
    @NonNull2
    public final HashMap<String, List<String>> getHeader() {
        return header;
    }
}
