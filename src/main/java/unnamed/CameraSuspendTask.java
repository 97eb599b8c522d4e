/*
 * One suspend-lambda class serves five small jobs, chosen by mode and run against target. invoke
 * builds a fresh copy bound to the given continuation through create and runs invokeSuspend on it.
 * create re-casts target to the type that mode expects, so a mismatched target fails there with
 * ClassCastException. invokeSuspend first rethrows any failure carried in its argument, then does
 * the job.
 */
package unnamed;

import android.util.Log;

public final class CameraSuspendTask extends SuspendLambda2 implements UnaryFunction {
    public final byte mode;
    public final Object target;

    public CameraSuspendTask(Object obj, Continuation2 continuation, byte mode) {
        super(1, continuation);
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            KotlinUnit unit = KotlinUnit.INSTANCE;
            Object target = this.target;
            // Modes 0, 2, 3 and 4 make one call on target and return Unit; only mode 1 produces a
            // result of its own.
            switch (this.mode) {
                case 0:
                    ResultChecks.throwOnFailure(obj);
                    ((AnimatableState) target).reset();
                    return unit;
                case 1:
                    ResultChecks.throwOnFailure(obj);
                    // Mode 1 handles a cancelled camera open: it logs, clears the holder's value
                    // and returns a CameraResult built around CameraError(13).
                    Log.d("CXCP", "tryOpenCamera: Camera open cancelled");
                    ValueHolder valueHolder = (ValueHolder) target;
                    valueHolder.value = null;
                    return new CameraResult(null, new CameraError(13), 1);
                case 2:
                    ResultChecks.throwOnFailure(obj);
                    ((CacheHolder) target).deferred.await();
                    return unit;
                case 3:
                    ResultChecks.throwOnFailure(obj);
                    ((AppSessionManager) target).clearSessionData();
                    return unit;
                // Any mode above 3 lands here and treats target as a ScanUploadController,
                // incrementing the migration count on the session manager held in its statusFlow.
                default:
                    ResultChecks.throwOnFailure(obj);
                    ((SessionManager) ((ScanUploadController) target).statusFlow).incrementMigrationCount();
                    return unit;
            }
        } catch (Throwable th) {
            // Throwables, checked ones included, leave unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Continuation2 continuation = (Continuation2) obj;
        // Only mode 1 returns what invokeSuspend produced; every other mode returns Unit whatever
        // the lambda gave.
        switch (b) {
            case 0:
                ((CameraSuspendTask) create(continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((CameraSuspendTask) create(continuation)).invokeSuspend(unit);
            case 2:
                ((CameraSuspendTask) create(continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((CameraSuspendTask) create(continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((CameraSuspendTask) create(continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                return new CameraSuspendTask((AnimatableState) obj, continuation, (byte) 0);
            case 1:
                return new CameraSuspendTask((ValueHolder) obj, continuation, (byte) 1);
            case 2:
                return new CameraSuspendTask((CacheHolder) obj, continuation, (byte) 2);
            case 3:
                return new CameraSuspendTask((AppSessionManager) obj, continuation, (byte) 3);
            // Any mode above 3 is normalised to 4 in the copy.
            default:
                return new CameraSuspendTask((ScanUploadController) obj, continuation, (byte) 4);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
