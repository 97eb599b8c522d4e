/*
 * Supplies context-menu state and the menu's anchor position for a node. It takes the anchor from
 * a shared ContextMenuStateHolder and maps the anchor's window position, shifted by a fixed
 * offset, into the asking node's local coordinates; getAnchorBounds builds on getAnchorOffset.
 */
package unnamed;

public final class ContextMenuAnchorProvider implements ViewDelegate {
    public final ContextMenuStateHolder anchorHolder;
    public final long offset;

    public ContextMenuAnchorProvider(ContextMenuStateHolder anchorHolder, long offset) {
        this.anchorHolder = anchorHolder;
        this.offset = offset;
    }

    @Override
    public final ContextMenuState getContextMenuState() {
        return ContextMenuStateFactory.create(anchorHolder);
    }

    @Override
    public final long getAnchorOffset(NodeBase node) {
        NodeBase anchor = (NodeBase) anchorHolder.anchor.getValue();
        // With no anchor yet the result is 0 after a warning and Dispatcher.reset; an anchor that
        // exists but isn't placed also yields 0, silently.
        if (anchor == null) {
            Diagnostics
                    .warn("Tried to open context menu before the anchor was placed.");
            Dispatcher.reset();
            return 0L;
        }

        if (!anchor.isPlaced()) return 0L;
        // offset is applied in the anchor's local space, taken to window space, then into node's
        // space.
        return node.windowToLocal(anchor.localToWindow(offset));
    }

    @Override
    public final Rect2 getAnchorBounds(NodeBase node) {
        long anchorOffset = getAnchorOffset(node);
        return LoadingIndicator.fromOffset(anchorOffset, 0L);
    }
}
