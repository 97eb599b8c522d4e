/*
 * Resumption record for a suspending ImageLoader.load call. Each resume stores the incoming value,
 * sets the top bit of labelState, and calls load again with null arguments and this object.
 */
package unnamed;

public final class ProcessorContinuation extends ez1 {

    public Object result;

    public int labelState;

    public final ImageLoader processor;

    public ProcessorContinuation(final ImageLoader imageProcessingService, final ez1 compoundButtonJellybeanMr2) {
        super(compoundButtonJellybeanMr2);
        processor = imageProcessingService;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        labelState |= Integer.MIN_VALUE;
        return processor.load(null, null, this);
    }
}
