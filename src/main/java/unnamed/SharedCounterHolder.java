/*
 * Loads the native library and then builds one shared NativeSharedCounter during class
 * initialization. The library has to be loaded before the counter is created.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder {
    public static final SharedCounterHolder INSTANCE = new SharedCounterHolder();
    public static final NativeSharedCounter counter;

    static {
        System.loadLibrary("datastore_shared_counter");
        counter = new NativeSharedCounter();
    }
}
