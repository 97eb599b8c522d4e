/*
 * Holds request headers as a map from each name to its list of values.
 */
package top.quanotra.mkbaselib.utils.subutil.http;

import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

/*
 * 请求头
 */
public final class Headers {
    @NonNull
    private final HashMap<String, List<String>> header = new HashMap<>();

    @NonNull
    public final HashMap<String, List<String>> getHeader() {
        // Returns the live map, so callers edit the headers by changing it.
        return header;
    }
}
