/*
 * Keeps a layer node and a layout delegate in step with this node's inputs, its theme key and the
 * layout direction. onAttach works out the direction, attaches the layer that is in use and
 * creates the delegate on the first attach only. update stores new inputs, re-attaches the layer
 * when the themed flag flips or the default layer changes while it is in use, and then pushes
 * every value to the delegate. onReadsChanged and onDirectionChanged send changed theme or
 * direction through the same path.
 */
package unnamed;

public final class DirectionAwareNode extends CompositeNode implements LocalConsumerNode, ReadObserverNode {
    public ContextKey theme;
    public Layer themedLayer;
    public boolean isLtr;
    public MeasurePolicy bounds;
    public Orientation orientation;
    public boolean isFlipped;
    public LayoutInsets insets;
    public Padding padding;
    public ContentAlignment contentAlignment;
    public boolean useThemedLayer;
    public Layer defaultLayer;
    public LayoutDelegate delegate;
    public LayerHandle attachedLayer;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final void onAttach() {
        this.isLtr = resolveIsLtr();
        attachLayer();
        // The delegate is built once; on later attaches the existing one is kept and receives new
        // values through update.
        if (this.delegate == null) {
            Layer layer = this.useThemedLayer ? this.themedLayer : this.defaultLayer;
            LayoutDelegate layoutDelegate = new LayoutDelegate(layer, this.contentAlignment, this.insets, this.padding, this.orientation, this.bounds, this.isFlipped, this.isLtr);
            addDelegate(layoutDelegate);
            this.delegate = layoutDelegate;
        }
    }

    @Override
    public final void onDetach() {
        LayerHandle layerHandle = this.attachedLayer;
        if (layerHandle != null) {
            // Only the layer node is removed; attachedLayer keeps its handle, so the next
            // attachLayer re-adds that same handle if its host is not attached.
            removeDelegate(layerHandle);
        }
    }

    @Override
    public final void onDirectionChanged() {
        boolean ltr = resolveIsLtr();
        // Nothing is pushed when the direction result is unchanged, for example RTL arriving for
        // vertical content, which resolves to true either way.
        if (this.isLtr != ltr) {
            this.isLtr = ltr;
            Layer layer = this.useThemedLayer ? this.themedLayer : this.defaultLayer;
            // update recomputes isLtr itself and forwards the current fields, so the delegate
            // receives the new direction along with unchanged inputs.
            update(layer, this.contentAlignment, this.insets, this.padding, this.orientation, this.bounds, this.useThemedLayer, this.isFlipped);
        }
    }

    public final void attachLayer() {
        LayerHandle layerHandle = this.attachedLayer;
        if (layerHandle == null) {
            // Reads are observed only in themed mode, where the layer comes from the theme rather
            // than from update.
            if (this.useThemedLayer) {
                ReadObservation.observeReads(this, new NodeTask(this, (byte) 7));
            }
            Layer layer = this.useThemedLayer ? this.themedLayer : this.defaultLayer;
            if (layer != null) {
                LayerNode layerNode = layer.node;
                // The layer node is taken only if its host is not attached yet; otherwise
                // attachedLayer stays null and nothing is added.
                if (!layerNode.host.isAttached) {
                    addDelegate(layerNode);
                    this.attachedLayer = layerNode;
                }
            }
        } else if (!((LayerNode) layerHandle).host.isAttached) {
            addDelegate(layerHandle);
        }
    }

    // False only for horizontal content under a right-to-left layout.
    public final boolean resolveIsLtr() {
        LayoutDirection direction = this.isAttached ? DateFormatter.requireLayoutHost(this).layoutDirection : LayoutDirection.Ltr;
        // When detached the direction is taken as Ltr, so the result is true until the node is
        // attached.
        return direction != LayoutDirection.Rtl || this.orientation == Orientation.Vertical;
    }

    public final void update(Layer layer, ContentAlignment contentAlignment, LayoutInsets insets, Padding padding, Orientation orientation, MeasurePolicy bounds, boolean useThemedLayer, boolean isFlipped) {
        this.bounds = bounds;
        this.orientation = orientation;
        boolean themedChanged;
        if (this.useThemedLayer != useThemedLayer) {
            this.useThemedLayer = useThemedLayer;
            themedChanged = true;
        } else {
            themedChanged = false;
        }
        boolean layerChanged;
        if (!Objects2.areEqual(this.defaultLayer, layer)) {
            this.defaultLayer = layer;
            layerChanged = true;
        } else {
            layerChanged = false;
        }
        // Example: with the themed layer in use, a new default layer is only stored, because the
        // attached node belongs to the themed layer; unthemed, the same change re-attaches.
        if (themedChanged || layerChanged && !useThemedLayer) {
            LayerHandle layerHandle = this.attachedLayer;
            if (layerHandle != null) {
                removeDelegate(layerHandle);
            }
            // Clearing the handle sends attachLayer down its first branch, which looks up the
            // layer again instead of re-adding the old node.
            this.attachedLayer = null;
            attachLayer();
        }
        this.isFlipped = isFlipped;
        this.insets = insets;
        this.padding = padding;
        this.contentAlignment = contentAlignment;
        // Recomputed because the orientation may have changed above, which alone can flip the
        // result.
        boolean ltr = this.isLtr = resolveIsLtr();
        LayoutDelegate layoutDelegate = this.delegate;
        if (layoutDelegate != null) {
            layoutDelegate.update(this.useThemedLayer ? this.themedLayer : this.defaultLayer, contentAlignment, insets, padding, orientation, bounds, isFlipped, ltr);
        }
    }

    @Override
    public final void onReadsChanged() {
        ContextKey key = (ContextKey) LocalValues.current(this, ContextKeys.DEFAULT);
        if (!Objects2.areEqual(key, this.theme)) {
            this.theme = key;
            // Dropping the themed layer with its node lets attachLayer rebuild from the new key
            // and renew the read observation when themed mode is on.
            this.themedLayer = null;
            LayerHandle layerHandle = this.attachedLayer;
            if (layerHandle != null) {
                removeDelegate(layerHandle);
            }
            this.attachedLayer = null;
            attachLayer();
            LayoutDelegate layoutDelegate = this.delegate;
            if (layoutDelegate != null) {
                Layer layer = this.useThemedLayer ? this.themedLayer : this.defaultLayer;
                layoutDelegate.update(layer, this.contentAlignment, this.insets, this.padding, this.orientation, this.bounds, this.isFlipped, this.isLtr);
            }
        }
    }
}
