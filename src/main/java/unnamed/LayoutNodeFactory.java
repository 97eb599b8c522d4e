/*
 * Deferred builder for a layout node: it stores a context, content callback, parent scope,
 * density, depth and host view, and each invoke builds a new LayoutNodeBuilder from them. It then
 * returns that builder's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements VoidCallback {
    public final Context context;
    public final ValueCallback2 content;
    public final Density density;
    public final int depth;
    public final ParentScope parentScope;
    public final View view;

    public LayoutNodeFactory(Context context, ValueCallback2 valueCallback2, ParentScope parentScope, Density density, int i, View view) {
        this.context = context;
        this.content = valueCallback2;
        this.parentScope = parentScope;
        this.density = density;
        this.depth = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // The stored view must also be a ViewHost; any other View makes this cast throw
        // ClassCastException.
        return new LayoutNodeBuilder(this.context, this.content, this.parentScope, this.density, this.depth, (ViewHost) view).getLayoutNode();
    }
}
