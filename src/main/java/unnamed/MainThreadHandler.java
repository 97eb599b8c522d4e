/*
 * A Handler bound to the given looper, with an optional callback, that also records the process
 * main looper in a private field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    private final Looper mainLooper;

    public MainThreadHandler(Looper mainLooper) {
        super(mainLooper);
        this.mainLooper = Looper.getMainLooper();
    }

    public MainThreadHandler(Looper mainLooper, Handler.Callback callback) {
        super(mainLooper, callback);
        this.mainLooper = Looper.getMainLooper();
    }
}
