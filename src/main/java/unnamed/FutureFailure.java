/*
 * Holds the Throwable of a failed result; the constructor calls getClass so that null input throws
 * a NullPointerException.
 */
package unnamed;

public final class FutureFailure {
    public static final FutureFailure failureInstance = new FutureFailure(new FailureThrowable("Failure occurred while trying to finish a future.", (byte) 0));
    public final Throwable failure;

    public FutureFailure(Throwable th) {
        th.getClass();
        this.failure = th;
    }
}
