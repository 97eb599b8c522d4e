/*
 * A Runnable that, once run, moves a watched future's result into its owning PendingFuture, but
 * only while the owner's value still points at this task.
 */
package unnamed;

public final class StateUpdateTask implements Runnable {
   public final PendingFuture owner;
   public final WatchedFuture task;

   public StateUpdateTask(PendingFuture owner, WatchedFuture task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      // Only publish while this task is still the owner's pending value.
      if (this.owner.value == this) {
         Object futureValue = PendingFuture.getFutureValue(this.task);
         // A compare-and-set from this task to the result means only one racing writer succeeds;
         // if it fails, complete is not called.
         if (PendingFuture.ATOMIC_HELPER.casValue(this.owner, this, futureValue)) {
            PendingFuture.complete(this.owner, false);
         }
      }

   }
}
