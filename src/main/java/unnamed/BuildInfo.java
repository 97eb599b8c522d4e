/*
 * Captures once, at class load, whether the device runs API 28 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class BuildInfo {
    public static final boolean isApi28OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
