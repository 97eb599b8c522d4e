/*
 * Turns a rollouts update into assignment records and, when they change the store's assignment
 * list, queues a task on the store's serial executor that carries the resulting list. Each
 * parameter value is capped at 256 characters before it is stored.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RolloutStateUpdater {
    public final StateStore store;

    public RolloutStateUpdater(StateStore stateStore) {
        this.store = stateStore;
    }

    public final void updateRollouts(RolloutsUpdate rolloutsUpdate) {
        StateStore stateStore = this.store;
        Iterable entries = rolloutsUpdate.items;
        ArrayList list = new ArrayList<>(Lists.collectionSizeOrDefault(entries, 10));
        // Every item must be a RolloutEntry, or the cast throws ClassCastException.
        for (Rollout rollout : (Iterable<Rollout>) entries) {
            RolloutEntry entry = (RolloutEntry) rollout;
            String id = entry.id;
            String variantId = entry.variantId;
            String parameterValue = entry.parameterValue;
            String parameterKey = entry.parameterKey;
            long timestamp = entry.timestamp;
            RolloutAssignmentConverter rolloutAssimentConverter = RolloutConstants.converter;
            // Example: a 300-character value keeps characters 0 to 255, while values of 256
            // characters or fewer pass unchanged.
            if (parameterValue.length() > 256) {
                parameterValue = parameterValue.substring(0, 256);
            }
            list.add(new RolloutAssignment(id, variantId, parameterValue, parameterKey, timestamp));
        }
        RolloutAssignmentList obj = (RolloutAssignmentList) stateStore.assignments;
        // The list's monitor is held across update and getAssignments, so the queued task receives
        // the list this update produced.
        synchronized (obj) {
            if (((RolloutAssignmentList) stateStore.assignments).update(list)) {
                List list1 = ((RolloutAssignmentList) stateStore.assignments).getAssignments();
                ((SerialExecutor) (((PlatformHolder) stateStore.platform).executor)).enqueueTask(new UpdateTask(stateStore, list1, (byte)(12)));
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
