/*
 * Adapts a MeasurementService to the DraftBaseStore type: each method it overrides calls the
 * same-named method on the delegate with the same arguments and returns that result unchanged. It
 * keeps no state beyond that one reference, so results, exceptions and null handling all come from
 * the delegate.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Passes every call straight on to the wrapped service. */
public final class ForwardingMeasurementBridge extends DraftBaseStore {
    /**
     * Set once in the constructor and never checked for null, so a null service fails only at the
     * first forwarded call.
     */
    public final MeasurementService delegate;

    public ForwardingMeasurementBridge(MeasurementService measurementService) {
        this.delegate = measurementService;
    }

    @Override
    public final void recordEvent(String source, String name, Bundle bundle) {
        this.delegate.recordEvent(source, name, bundle);
    }

    @Override
    public final void applyBundle(Bundle bundle) {
        this.delegate.applyBundle(bundle);
    }

    @Override
    public final void beginTracking(String key) {
        this.delegate.beginTracking(key);
    }

    @Override
    public final void endTracking(String key) {
        this.delegate.endTracking(key);
    }

    @Override
    public final void clearEntry(String source, String name, Bundle bundle) {
        this.delegate.clearEntry(source, name, bundle);
    }

    /**
     * The raw List is handed back as is, with no copy or conversion, so callers get exactly the
     * collection the delegate returns; getEntries does the same with its Map.
     */
    @Override
    public final List listEntries(String source, String name) {
        return this.delegate.listEntries(source, name);
    }

    @Override
    public final int getLimit(String key) {
        return this.delegate.getLimit(key);
    }

    @Override
    public final Map getEntries(String source, String name, boolean flag) {
        return this.delegate.getEntries(source, name, flag);
    }

    @Override
    public final String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public final String getCategory() {
        return this.delegate.getCategory();
    }

    @Override
    public final String getAppKey() {
        return this.delegate.getAppKey();
    }

    @Override
    public final String getInstanceKey() {
        return this.delegate.getInstanceKey();
    }

    @Override
    public final long nextSequence() {
        return this.delegate.nextSequence();
    }
}
