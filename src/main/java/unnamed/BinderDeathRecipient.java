/*
 * Reacts to a remote binder dying by failing every queued request with a RemoteException that
 * names the connection, then running the connection's cleanup. The kind byte decides what the
 * service field holds: 0 means a ConnectionManager2 whose PendingCall entries are failed directly,
 * any other value a ServiceConnector whose PendingTask completion sources receive the exception.
 * Both paths act only when the connection's binder reference is already cleared; otherwise they go
 * to ErrorMessages.unreachable.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    /**
     * Chooses the branch in binderDied: 0 for ConnectionManager2, any other value for
     * ServiceConnector.
     */
    public final byte kind;
    public final Object service;

    public BinderDeathRecipient(Object service, byte kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void binderDied() {
        switch (this.kind) {
            case 0:
                ConnectionManager2 connectionManager = (ConnectionManager2) this.service;
                connectionManager.logger.debug("reportBinderDeath");
                if (connectionManager.binderRef.get() == null) {
                    connectionManager.logger.debug("%s : Binder has died.", connectionManager.name);
                    ArrayList pendingCalls = connectionManager.pending;
                    int callCount = pendingCalls.size();
                    // The count is read once before the loop, and each call gets its own exception
                    // instance.
                    for (int i = 0; i < callCount; i++) {
                        ((PendingCall) pendingCalls.get(i)).fail(new RemoteException(String.valueOf(connectionManager.name).concat(" : Binder has died.")));
                    }
                    // The queue is emptied only after every entry has been failed.
                    connectionManager.pending.clear();
                    // Cleanup runs while holding the connection's lock object.
                    synchronized (connectionManager.lock) {
                        connectionManager.cleanup();
                    }
                    return;
                }
                ErrorMessages.unreachable();
                return;
            default:
                ServiceConnector serviceConnector = (ServiceConnector) this.service;
                serviceConnector.logger.log("reportBinderDeath");
                if (serviceConnector.binderRef.get() == null) {
                    serviceConnector.logger.log("%s : Binder has died.", serviceConnector.name);
                    ArrayList pendingTasks = serviceConnector.pending;
                    int taskCount = pendingTasks.size();
                    for (int j = 0; j < taskCount; j++) {
                        RemoteException exception = new RemoteException(String.valueOf(serviceConnector.name).concat(" : Binder has died."));
                        TaskCompletionSource completionSource = ((PendingTask) pendingTasks.get(j)).completionSource;
                        // Tasks without a completion source are skipped; trySetException leaves an
                        // already completed task unchanged.
                        if (completionSource != null) {
                            completionSource.trySetException(exception);
                        }
                    }
                    serviceConnector.pending.clear();
                    synchronized (serviceConnector.lock) {
                        serviceConnector.cleanup();
                    }
                    return;
                }
                ErrorMessages.unreachable();
                return;
        }
    }
}
