/*
 * Runs submitted work one task at a time on the wrapped executor. Each new task is chained onto
 * the current tail Task under a lock, so it starts only after the previous one completes. The tail
 * starts as an already completed Task. execute skips the chain and hands commands directly to the
 * executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
   public final ExecutorService executor;
   public final Object lock = new Object();
   public Task tail = Tasks.forResult(null);

   public SerialExecutor(ExecutorService executor) {
      this.executor = executor;
   }

   public final Task enqueueTask(Runnable runnable) {
      synchronized (this.lock) {
         // Both enqueue methods replace tail inside the same lock, so two callers cannot chain
         // onto the same predecessor.
         return this.tail = this.tail.continueWithTask(this.executor, new SerialTask(runnable, (byte) 13));
      }
   }

   @Override
   public final void execute(Runnable command) {
      this.executor.execute(command);
   }

   public final Task submitTask(Callable callable) {
      synchronized (this.lock) {
         return this.tail = this.tail.continueWithTask(this.executor, new SerialTask(callable, (byte) 12));
      }
   }
}
