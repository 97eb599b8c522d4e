/*
 * Two-argument suspend lambda that forwards its receiver to a wrapped one-argument function. Kinds
 * 0 and 1 read a value from a ValueSource receiver and return whatever block returns. Kinds 2 and
 * 3 hand a DataWriter receiver to block and return the unit value. invoke first builds a fresh
 * copy through create, which binds the receiver, and then runs invokeSuspend on that copy.
 */
package unnamed;

public final class ForwardingSuspendLambda extends SuspendLambda2 implements am3 {
    public Object receiver;
    public final byte kind;
    public final SuspendFunction1 block;

    /**
     * Differs from the other constructor only in argument order. Both store the same kind, block
     * and continuation.
     */
    public ForwardingSuspendLambda(Continuation2 completion, SuspendFunction1 suspendFunction, byte b) {
        this(suspendFunction, completion, b);
    }

    public ForwardingSuspendLambda(SuspendFunction1 f, Continuation2 continuation, byte kind) {
        this.kind = kind;
        // The arity 2 passed to the base matches invoke's two parameters: the receiver and the
        // continuation.
        super(2, continuation);
        this.block = f;
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        switch(this.kind) {
            case 0: {
                ForwardingSuspendLambda suspendLambda = new ForwardingSuspendLambda(completion, this.block, ((byte)0));
                suspendLambda.receiver = receiver;
                return suspendLambda;
            }
            case 1: {
                ForwardingSuspendLambda suspendLambda = new ForwardingSuspendLambda(completion, this.block, ((byte)1));
                suspendLambda.receiver = receiver;
                return suspendLambda;
            }
            case 2: {
                ForwardingSuspendLambda suspendLambda = new ForwardingSuspendLambda(this.block, completion, ((byte)2));
                suspendLambda.receiver = receiver;
                return suspendLambda;
            }
            default: {
                ForwardingSuspendLambda suspendLambda = new ForwardingSuspendLambda(this.block, completion, ((byte)3));
                suspendLambda.receiver = receiver;
                return suspendLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 return the result of invokeSuspend unchanged. The other kinds
                // discard that result and always return the unit value.
                return ((ForwardingSuspendLambda)this.create(((ValueSource)object), ((Continuation2)object2))).invokeSuspend(i0a.a);
            default:
                ForwardingSuspendLambda suspendLambda = (ForwardingSuspendLambda)this.create(((DataWriter)object), ((Continuation2)object2));
                i0a response = i0a.a;
                suspendLambda.invokeSuspend(response);
                return response;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ValueSource source;
        switch(this.kind) {
            case 0: {
                // Every branch runs ResultUtils.c0 on the resumed value before calling block.
                ResultUtils.c0(object);
                source = (ValueSource)this.receiver;
                source.getClass();
                // The receiver is cast to ValueSourceImpl. A ValueSource of any other class fails
                // here with a ClassCastException.
                return this.block.invoke(((ValueSourceImpl)source).c());
            }
            case 1: {
                ResultUtils.c0(object);
                source = (ValueSource)this.receiver;
                source.getClass();
                return this.block.invoke(((ValueSourceImpl)source).c());
            }
            case 2: {
                ResultUtils.c0(object);
                this.block.invoke(((DataWriter)this.receiver));
                return i0a.a;
            }
            default: {
                DataWriter writer = (DataWriter)this.receiver;
                ResultUtils.c0(object);
                this.block.invoke(writer);
                return i0a.a;
            }
        }
    }
}
