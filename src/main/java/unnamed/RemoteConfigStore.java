/*
 * Holds a primary and a fallback config source plus an executor, together with anchored
 * case-insensitive patterns for reading boolean text. collectKeys gathers every key name found in
 * one source's payload into a fresh set.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class RemoteConfigStore {
    public final ConfigSource fallbackConfig;
    public final Executor executor;

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so TRUE or Yes also match; the anchors require the whole
     * string to match.
     */
    public static final Pattern FRCBooleanTruePattern = Pattern.compile("^(1|true|t|yes|y|on)$", 2);
    public static final Pattern FRCBooleanFalsePattern = Pattern.compile("^(0|false|f|no|n|off|)$", 2);
    public final HashSet keys = new HashSet<>();
    public final ConfigSource primaryConfig;

    public RemoteConfigStore(final Executor executor, final ConfigSource primaryConfig, final ConfigSource fallbackConfig) {
        this.executor = executor;
        this.primaryConfig = primaryConfig;
        this.fallbackConfig = fallbackConfig;
    }

    public static HashSet collectKeys(ConfigSource configSource) {
        HashSet set = new HashSet();
        ConfigPayload payload = configSource.getPayload();
        // A source whose payload is null yields an empty set, not null.
        if (payload != null) {
            Iterator iterator = payload.values.keys();
            while (iterator.hasNext()) {
                String k = (String) iterator.next();
                // A key that appears more than once is stored only once in the set.
                set.add(k);
            }
        }
        return set;
    }
}
