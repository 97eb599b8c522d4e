/*
 * Defines the contract for a camera configuration source as a set of abstract queries for sizes,
 * formats, fps ranges, features, state flags, crop region and callbacks. Two default methods are
 * included. withDefaults returns the same object. installHandler publishes a handler through a
 * static holder, so it affects every caller.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraConfigInfo extends LineMetrics {

    List getItemsAt(int itemIndex);

    default CameraConfigInfo withDefaults() {
        return this;
    }

    Object getSessionHandle();

    /**
     * handler.getClass() throws NullPointerException on null, so a null handler never replaces the
     * static CompleterHolder.current that other code reads.
     */
    default void installHandler(Completer handler) {
        handler.getClass();
        CompleterHolder.current = handler;
    }

    ProfileSource getSessionConfig();

    List getSupportedFormats();

    void setCallback(Executor executor, CameraCallback callback);

    Logger22 getLensFacing();

    List getOutputSizes(int decorationIndex);
    Set getSupportedFpsRanges();
    Set getAvailableFeatures();

    boolean isDepthEnabled();
    void setListener(CameraListener listener);

    Set getCapabilities();

    boolean isReady();
    boolean isClosed();
    String getName();

    List getSizesFor(Range range);

    Rect getCropRegion();

    boolean isActive();
    Tracker getTracker();
}
