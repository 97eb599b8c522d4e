// Stand-in for libpag's PAGView (Tencent's PAG animation renderer, not rebuilt; its native library can't load on
// the JVM): a view that shows nothing; it keeps the composition it is given and play/stop do nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGFile composition;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void play() {
    }

    public void stop() {
    }
}
