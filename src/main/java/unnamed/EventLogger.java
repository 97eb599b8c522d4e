/*
 * Single-method sink that takes two strings, an Android Bundle and a long for each logged event.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String str, String str2, Bundle bundle, long j);
}
