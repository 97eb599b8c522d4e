/*
 * Cancels the held job whenever it is invoked with a throwable and returns the unit value. Both
 * numbered kinds and the default take the same path, so the kind byte does not change the outcome.
 */
package unnamed;

public final class CancelOnThrow implements SuspendFunction1 {

    public final byte kind;
    public final CancellableJob job;

    public CancelOnThrow(CancellableJob job, byte kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        CancellableJob job = this.job;
        // Each branch casts the argument to Throwable first, so a non-null argument of another
        // type throws ClassCastException before cancel runs.
        switch (kind) {
            case 0:
                Throwable it = (Throwable) obj;
                job.cancel();
                return unit;
            case 1:
                Throwable it2 = (Throwable) obj;
                job.cancel();
                return unit;
            default:
                Throwable it3 = (Throwable) obj;
                job.cancel();
                return unit;
        }
    }
}
