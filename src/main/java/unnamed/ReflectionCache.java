/*
 * Static slots for a cached Method and a support flag, plus an API 27 check made at load time.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static Method cachedMethod;
    public static boolean supported;
    public static final boolean isApi27OrLater = (Build.VERSION.SDK_INT >= 27);
}
