/*
 * Catching future over a FutureSource, an exception type and a key. r hands the caught throwable
 * to the ValueMapper it receives and returns the mapped value, and s passes its argument to m.
 */
package unnamed;

public final class DeferredCompletion extends CatchingFutureBase {
    @Override
    public final Object r(Object object, Throwable throwable) {
        return ((ValueMapper)object).apply(throwable);
    }

    @Override
    public final void s(Object object) {
        this.m(object);
    }

    public DeferredCompletion(FutureSource input, Class exceptionType, Object key) {
        super(input, exceptionType, key);
    }
}
