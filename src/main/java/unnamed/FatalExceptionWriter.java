/*
 * Writes a fatal exception into the current crash-reporting session when called, then rotates
 * sessions and returns a Task. With no open session, it logs an error and returns a task already
 * completed with null. Otherwise it creates the crash marker, persists the event, writes an
 * exception marker, closes the sessions and opens a new one. If data collection is disabled it
 * stops there; if not, it chains work onto the settings task using the controller's common
 * executor.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class FatalExceptionWriter implements Callable {

   public final CrashController controller;
   public final Throwable exception;
   public final SplashViewModel settings;
   public final Thread thread;
   public final long timestamp;

   public FatalExceptionWriter(CrashController controller, long timestamp, Throwable exception, Thread thread, SplashViewModel settings) {
      super();
      this.controller = controller;
      this.timestamp = timestamp;
      this.exception = exception;
      this.thread = thread;
      this.settings = settings;
   }

   public Object call() {
      long timestampMillis = this.timestamp;
      // The stored timestamp is in milliseconds, but the event metadata takes whole seconds, so
      // 1500 ms becomes 1 s; the exception marker still gets the millisecond value.
      long timestampSeconds = timestampMillis / 1000L;
      CrashController controller = this.controller;
      String sessionId = controller.getCurrentSessionId();
      if (sessionId == null) {
         Log.e("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", (Throwable)null);
         return Tasks.forResult((Object)null);
      } else {
         controller.crashMarker.create();
         SessionReporter reporter = controller.sessionReporter;
         String message = "Persisting fatal event for session ".concat(sessionId);
         // Log level 2 is Log.VERBOSE, so this message is logged only when verbose logging is
         // enabled for the tag.
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, (Throwable)null);
         }

         EmptyMap emptyMap = EmptyMap.INSTANCE;
         EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, emptyMap);
         reporter.persistEvent(this.exception, this.thread, "crash", metadata, true);
         controller.writeExceptionMarker(timestampMillis);
         SplashViewModel settings = this.settings;
         // The old sessions are closed before a new session is opened with a freshly generated id.
         controller.closeSessions(false, settings, false);
         controller.openSession(new SessionId().value, Boolean.FALSE);
         if (!controller.collectionArbiter.isCollectionEnabled()) {
            return Tasks.forResult((Object)null);
         } else {
            TaskCompletionSource taskSource = (TaskCompletionSource)((AtomicReference)settings.taskSourceRef).get();
            // The returned task follows the settings task: once that task succeeds, onSuccessTask
            // runs RepositoryAdapter with the id of the session that crashed.
            return taskSource.getTask().onSuccessTask((SequentialExecutor)controller.executors.common, new RepositoryAdapter(this, sessionId));
         }
      }
   }
}
