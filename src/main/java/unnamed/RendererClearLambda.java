/*
 * Coroutine body that sets a Filament Renderer to clear to black, with the alpha taken from the
 * captured flag. invoke copies the lambda onto the given continuation and runs its body at once,
 * so the call finishes without suspending.
 */
package unnamed;

import com.google.android.filament.Renderer;

public final class RendererClearLambda extends SuspendLambda2 implements Function2 {
    public final boolean $clearAlpha;
    public final Renderer $renderer;

    public RendererClearLambda(Renderer renderer, boolean clearAlpha, Continuation2 continuation2) {
        super(2, continuation2);
        this.$renderer = renderer;
        this.$clearAlpha = clearAlpha;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RendererClearLambda(this.$renderer, this.$clearAlpha, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RendererClearLambda rendererClearLambda = (RendererClearLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // The body's own return value is ignored, and Unit is returned either way.
        rendererClearLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        double d;
        // A failed result passed in is rethrown before any option changes.
        ResultUtils.throwOnFailure(obj);
        Renderer.ClearOptions clearOptions = new Renderer.ClearOptions();
        clearOptions.clear = true;
        Renderer renderer = this.$renderer;
        double[] dArr = new double[4];
        dArr[0] = 0.0d;
        dArr[1] = 0.0d;
        dArr[2] = 0.0d;
        // clearAlpha true gives the color {0, 0, 0, 1}; false gives {0, 0, 0, 0}.
        if (this.$clearAlpha) {
            d = 1.0d;
        } else {
            d = 0.0d;
        }
        dArr[3] = d;
        clearOptions.clearColor = dArr;
        renderer.setClearOptions(clearOptions);
        return KotlinUnit.INSTANCE;
    }
}
