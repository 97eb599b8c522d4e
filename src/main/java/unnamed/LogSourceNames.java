/*
 * Holds a read-only map from four numeric log-source ids to names, built once at class load, and
 * returns a fixed log-source name.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

public final class LogSourceNames extends CoroutineSupport {
    public static LogSourceNames instance;
    public static final Map sourceNames;

    static {
        // The map is filled while mutable, then wrapped, so put calls on sourceNames throw.
        AbstractMap map = new LongKeyMap();
        map.put(461L, "FIREPERF_AUTOPUSH");
        map.put(462L, "FIREPERF");
        map.put(675L, "FIREPERF_INTERNAL_LOW");
        map.put(676L, "FIREPERF_INTERNAL_HIGH");
        sourceNames = Collections.unmodifiableMap(map);
    }

    @Override
    public final String getLogSourceName() {
        return "com.google.firebase.perf.LogSourceName";
    }

    public LogSourceNames() {
        super(0);
    }
}
