/*
 * Task that picks one of two actions on a service holder according to its mode. Mode 0 checks that
 * it is on the worker thread and, if the service is still connected, logs an inactivity message at
 * verbose level and disconnects. Any other mode only logs a warning that tasks have been queued
 * for a long time.
 */
package unnamed;

public final class ServiceTimeoutTask extends Task {
    public final ServiceHolder service;
    public final byte mode;

    public ServiceTimeoutTask(ServiceHolder serviceHolder, TaskHandler taskHandler, byte b) {
        super(taskHandler);
        this.mode = b;
        this.service = serviceHolder;
    }

    public void run() {
        byte b = this.mode;
        ServiceHolder adapter = this.service;
        ServiceController controller;
        switch (b) {
            case 0:
                adapter.checkOnWorkerThread();
                // Nothing happens when the service is already disconnected.
                if (adapter.isConnected()) {
                    controller = (ServiceController) adapter.controller;
                    ServiceLog log = controller.log;
                    // The log is initialized before its verbose channel is used, and the same is
                    // done before the warning in the other branch.
                    ServiceController.ensureInitialized(log);
                    log.verbose.log("Inactivity, disconnecting from the service");
                    adapter.disconnect();
                    return;
                }
                return;
            default:
                controller = (ServiceController) adapter.controller;
                ServiceLog log = controller.log;
                ServiceController.ensureInitialized(log);
                log.warning.log("Tasks have been queued for a long time");
                return;
        }
    }
}
