/*
 * Single-class handler for two session actions, selected by the type byte. Type 0 receives a
 * follow-up action. It detaches the current AR session, records whether the session's recording
 * status is OK, and closes it once through its pause guard. It then runs the follow-up either
 * directly, after the pending pause task, or through ResumeRunner.run. Every other type receives a
 * Context, creates a new session on the shared controller and resumes it with recovery.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ar.core.RecordingStatus;

public final class SessionPauseAction implements ml3 {
    public final byte type;
    public final ArCoreSessionController session;

    public SessionPauseAction(final ArCoreSessionController session, final byte type) {
        this.type = type;
        this.session = session;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.type) {
            default: {
                final Context context = (Context)o;
                context.getClass();
                // The session must be created before resumeSessionWithRecovery is called, and a
                // null Context is rejected by getClass() first.
                this.session.createSession(context);
                this.session.resumeSessionWithRecovery();
                return KotlinUnit.INSTANCE;
            }
            case 0: {
                final Action2 action2 = (Action2)o;
                action2.getClass();
                final ArCoreSessionController session = this.session;
                final ArSession session2 = session.arSession;
                // The controller's field is cleared before closing, so later calls on the
                // controller no longer see this session.
                session.arSession = null;
                PendingTask pendingTask = null;
                Boolean value = false;
                if (session2 != null) {
                    Object value2;
                    try {
                        value2 = (session2.getRecordingStatus() == RecordingStatus.OK);
                    }
                    catch (final Throwable t) {
                        value2 = new vx7(t);
                    }
                    if (value2 instanceof vx7) {
                        value2 = value;
                    }
                    value = (Boolean)value2;
                }
                closing: {
                    if (session2 != null) {
                        final PauseGuard pauseGuard = session2.pauseGuard;
                        final boolean resumed = session2.resumed;
                        final PauseTask onPause = new PauseTask(session2, (byte) 0);
                        final PauseTask onResume = new PauseTask(session2, (byte) 1);
                        pauseGuard.getClass();
                        if (!pauseGuard.closed) {
                            if (resumed) {
                                session2.resumed = false;
                                // closeAction runs only for a session that was resumed, and the
                                // flag is cleared first. A RuntimeException from it is logged, not
                                // propagated, so closing still continues.
                                try {
                                    session2.closeAction.invoke((Object)session2);
                                }
                                catch (final RuntimeException ex) {
                                    Log.w("ARCore", "onSessionPaused failed while closing the session", (Throwable)ex);
                                }
                            }
                            // The unlocked check above is repeated under the guard's lock. If
                            // another thread has set closed in the meantime, the block is left
                            // with pendingTask still null, so only one caller ever builds the
                            // pause task.
                            synchronized (pauseGuard) {
                                if (pauseGuard.closed) {
                                    break closing;
                                }
                                pauseGuard.closed = true;
                            }
                            pendingTask = new PendingTask((byte)2, onPause, onResume, resumed);
                        }
                    }
                }
                final FunctionReference2 functionReference = new FunctionReference2(2, ResumeTarget.INSTANCE, ResumeRunner.class, "run", "run(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V", 0, (byte) 0);
                // With no pending task, for example with no session or an already closed guard,
                // the action runs at once. When recording was OK, the pending task runs
                // synchronously before the action. Otherwise both are handed to ResumeRunner.run.
                if (pendingTask == null) {
                    action2.invoke();
                } else if (value) {
                    pendingTask.invoke();
                    action2.invoke();
                } else {
                    functionReference.invoke(pendingTask, action2);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
