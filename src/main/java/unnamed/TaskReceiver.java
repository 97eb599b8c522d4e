/*
 * Broadcast receiver whose behavior is chosen by kind, with target cast to the type that kind
 * needs. Kind 0 releases a Releasable, kind 1 parses the broadcast for a session processor, and
 * kind 2 hands the work to an executor. Any other kind logs and routes measurement broadcasts.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class TaskReceiver extends BroadcastReceiver {
    public final byte kind;
    public final Object target;
    
    /**
     * This constructor always builds kind 3, which falls to the default branch.
     */
    public TaskReceiver(MeasurementRuntime target) {
        super();
        this.kind = 3;
        this.target = target;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        var args = this.target;
        switch (kind) {
            case 0:
                ((Releasable) args).release();
                break;
            case 1:
                var sessionProcessor = (SessionProcessor) args;
                // Sticky broadcasts replayed at registration are skipped, so only new broadcasts
                // reach the processor.
                if (!isInitialStickyBroadcast()) {
                    List batches = sessionProcessor.getItems();
                    sessionProcessor.process(SessionParser.parse(context, intent, sessionProcessor.key, sessionProcessor.index, batches));
                }
                break;
            case 2:
                var internalAdapter = (TaskExecutorHolder) args;
                // The work runs on the holder's executor rather than on the thread that delivers
                // the broadcast.
                internalAdapter.executor.execute(new DispatchRunnable2(this, context, (byte) 19));
                break;
            default:
                var amInstance = (MeasurementRuntime) args;
                DiagnosticsLog logger;
                // A null intent or a null action only logs a warning. The batches-available action
                // posts a BatchRunnable to the measurement worker, and every other action logs a
                // warning.
                if (intent == null) {
                    logger = amInstance.logs;
                    // Each use of a runtime component first goes through checkInitialized.
                    MeasurementRuntime.checkInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        logger = amInstance.logs;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.warning.log("App receiver called with null action");
                    } else {
                        switch (action) {
                            case "com.google.android.gms.measurement.BATCHES_AVAILABLE":
                                logger = amInstance.logs;
                                MeasurementRuntime.checkInitialized(logger);
                                logger.verbose.log("[sgtm] App Receiver notified batches are available");
                                BatchUploader internal = amInstance.worker;
                                MeasurementRuntime.checkInitialized(internal);
                                internal.post(new BatchRunnable(this, (byte) 4));
                                break;
                            default:
                                logger = amInstance.logs;
                                MeasurementRuntime.checkInitialized(logger);
                                logger.warning.log("App receiver called with unknown action");
                                break;
                        }
                    }
                }
        }
    }
    
    public TaskReceiver(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
