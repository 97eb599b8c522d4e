/*
 * Carries one step of a repeated camera-presence refresh for a provider. The default kind only
 * hands a kind-0 copy of itself to the provider's executor. Kind 0 does the work there: it fetches
 * presence data, then asks the provider to schedule the next step with one attempt fewer.
 */
package unnamed;

import java.util.List;

public final class CameraRefreshTask implements Runnable {
    public final byte kind;
    public final CameraPresenceProvider owner;
    public final List cameras;
    public final int attemptsLeft;

    public CameraRefreshTask(CameraPresenceProvider owner, List cameras, int attemptsLeft, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.cameras = cameras;
        this.attemptsLeft = attemptsLeft;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    CameraPresenceProvider owner = this.owner;
                    List cameras = this.cameras;
                    int attemptsLeft = this.attemptsLeft;
                    // Acts only while the provider is active and its camera id list still equals
                    // the list captured at scheduling. Otherwise the chain ends here, with no
                    // fetch and no reschedule.
                    if (owner.active.get() && owner.cameraIds.equals(cameras)) {
                        CameraLog.debug("CameraPresencePrvdr", "Triggering refresh. Attempts left: " + attemptsLeft);
                        CameraPresenceSource presence = owner.presenceSource;
                        if (presence != null) {
                            presence.fetchData();
                        }
                        // Example: a task holding 3 logs "Attempts left: 3" and reschedules with
                        // 2.
                        attemptsLeft--;
                        owner.scheduleRefresh(attemptsLeft, cameras);
                    }
                    return;
                }
            default:
                {
                    // Re-posts the refresh onto the provider's executor.
                    CameraPresenceProvider owner = this.owner;
                    List cameras = this.cameras;
                    int attemptsLeft = this.attemptsLeft;
                    owner.executor.execute(new CameraRefreshTask(owner, cameras, attemptsLeft, (byte) 0));
                    return;
                }
        }
    }
}
