/*
 * Shared function reference that builds a TextureView from the Context passed to invoke. The
 * strings given to FunctionRef name the constructor it refers to.
 */
package unnamed;

import android.content.Context;
import android.view.TextureView;

public final class TextureViewFactory extends FunctionRef implements SuspendFunction1 {
    public static final TextureViewFactory textureViewFactory = new TextureViewFactory("<init>", 1, 0, TextureView.class, "<init>(Landroid/content/Context;)V");

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return new TextureView(context);
    }

    public TextureViewFactory(String str, int i, int i2, Class cls, String str2) {
        super(str, i, i2, cls, str2);
    }
}
