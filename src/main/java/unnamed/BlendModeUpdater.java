/*
 * Suspend lambda that sets a Filament view's blend mode from a flag and then tells a subscriber
 * the change is done. Its body never suspends, so invoke builds a fresh copy for the given
 * continuation and runs it at once.
 */
package unnamed;

import com.google.android.filament.View;

public final class BlendModeUpdater extends SuspendLambda2 implements Function2 {
    public final View view;
    public final boolean blendOpaque;
    public final Subscriber callback;

    public BlendModeUpdater(View view, boolean blendOpaque, Subscriber callback, Continuation2 continuation) {
        super(2, continuation);
        this.view = view;
        this.blendOpaque = blendOpaque;
        this.callback = callback;
    }

    @Override public final Continuation2 create(Object obj, Continuation2 continuation) {
        BlendModeUpdater updater = new BlendModeUpdater(view, blendOpaque, callback, continuation);
        return updater;
    }

    @Override public final Object invoke(Object coroutineScope, Object continuation) {
        BlendModeUpdater updater = (BlendModeUpdater) create((CoroutineScope2) coroutineScope, (Continuation2) continuation);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    /**
     * A failed resume result is rethrown first. Then true selects OPAQUE and false keeps
     * TRANSLUCENT, and notifyDone runs only after setBlendMode returns.
     */
    @Override public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        View.BlendMode fromBoolean = View.BlendMode.TRANSLUCENT;
        if (blendOpaque) {
            fromBoolean = View.BlendMode.OPAQUE;
        }
        view.setBlendMode(fromBoolean);
        this.callback.notifyDone();
        return KotlinUnit.INSTANCE;
    }
}
