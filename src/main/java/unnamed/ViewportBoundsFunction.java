/*
 * Implements a one-argument function over a held Disposable2 whose byte mode picks the action: 0
 * returns a CleanupTask for it, 1 calls release and returns Unit, and any other value computes a
 * rectangle for the disposable's tracked node against the NodeBase argument. The rectangle spans
 * the x range of two transformed anchors, from the smaller of two measured y values down to the
 * larger anchor y plus a margin, and is then clipped to that argument.
 */
package unnamed;

public final class ViewportBoundsFunction implements SuspendFunction1 {
    public final byte mode;
    public final Disposable2 disposable;

    public ViewportBoundsFunction(Disposable2 disposable2, byte b) {
        this.mode = b;
        this.disposable = disposable2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Disposable2 disposable = this.disposable;
        switch (b) {
            case 0:
                return new CleanupTask(disposable, (byte) 0x9);
            case 1:
                disposable.release();
                return KotlinUnit.INSTANCE;
            default:
                NodeBase nodeBase = (NodeBase) obj;
                TrackedNode trackedNode = disposable.node;
                Rect2 rect = Rect2.EMPTY;
                Rect2 bounds;
                // A missing or detached node leaves bounds at Rect2.EMPTY; the final step reads
                // disposable.node again rather than this local.
                if (trackedNode != null) {
                    if (trackedNode.detached) {
                        trackedNode = null;
                    }
                    if (trackedNode != null) {
                        ZoomLevel zoomLevel = disposable.zoom;
                        long packedRange = disposable.getSize().packed;
                        int rangeStamp = RangeStamp.value;
                        // The high and low halves of the packed size each pass through toZoom to
                        // give the two measure indices used for the top and bottom values.
                        int zoom = zoomLevel.toZoom((int) (packedRange >> 0x20));
                        int zoom2 = disposable.zoom.toZoom((int) (disposable.getSize().packed & 0xffffffffL));
                        TrackedNode trackedNode1 = disposable.node;
                        long transform2 = 0L;
                        NodeBase startNode;
                        long transform;
                        // A missing node leaves 0L, which unpacks to the point (0, 0).
                        if (trackedNode1 != null && (startNode = trackedNode1.getNode()) != null) {
                            transform = startNode.transform(disposable.getAnchor(true));
                        } else {
                            transform = 0L;
                        }
                        TrackedNode trackedNode2 = disposable.node;
                        if (trackedNode2 != null) {
                            NodeBase endNode = trackedNode2.getNode();
                            if (endNode != null) {
                                transform2 = endNode.transform(disposable.getAnchor(false));
                            }
                        }
                        TrackedNode trackedNode3 = disposable.node;
                        float bottom = 0.0f;
                        NodeBase node;
                        float top;
                        if (trackedNode3 != null && (node = trackedNode3.getNode()) != null) {
                            MeasureSnapshot measures = trackedNode.getMeasures();
                            float lineTop = measures != null ? measures.entries.lookup(zoom).value : 0.0f;
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            // The measure value is placed as y with x = 0, and only the y half of
                            // the transformed point is kept.
                            top = Float.intBitsToFloat((int) (node.transform(Float.floatToRawIntBits(lineTop) & 0xffffffffL | (long) zeroBits << 0x20) & 0xffffffffL));
                        } else {
                            top = 0.0f;
                        }
                        TrackedNode trackedNode4 = disposable.node;
                        if (trackedNode4 != null) {
                            NodeBase node2 = trackedNode4.getNode();
                            if (node2 != null) {
                                MeasureSnapshot measures = trackedNode.getMeasures();
                                float lineTop = measures != null ? measures.entries.lookup(zoom2).value : 0.0f;
                                bottom = Float.intBitsToFloat((int) (node2.transform((long) Float.floatToRawIntBits(0.0f) << 0x20 | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        int startX = (int) (transform >> 0x20);
                        float startXValue = Float.intBitsToFloat(startX);
                        int endX = (int) (transform2 >> 0x20);
                        // E.g. anchors (10, 40) and (60, 20), measured y values 15 and 35 and a
                        // layoutState.density value of 2 give Rect2(10, 15, 60, 90), where 90 is
                        // 40 + 2 * 25.
                        float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float minTop = Math.min(top, bottom);
                        float maxY = Math.max(Float.intBitsToFloat((int) (transform & 0xffffffffL)), Float.intBitsToFloat((int) (transform2 & 0xffffffffL)));
                        // bottom only feeds the min for the top edge; the lower edge comes from
                        // the anchors.
                        float bottomEdge = ((hj2) trackedNode.layoutState.density).a() * 25.0f + maxY;
                        bounds = new Rect2(left, minTop, right, bottomEdge);
                    } else {
                        bounds = rect;
                    }
                } else {
                    bounds = rect;
                }
                TrackedNode trackedNode5 = disposable.node;
                if (trackedNode5 != null) {
                    NodeBase node5 = trackedNode5.getNode();
                    if (node5 != null) {
                        // With either node hidden the result is Rect2.EMPTY; null comes only when
                        // no node is available at this point.
                        if (node5.isVisible() && nodeBase.isVisible()) {
                            long timeKey = bounds.getSeed();
                            // bounds.getSeed() is resolved through the node from findTailNode,
                            // clipped to the argument and combined with bounds.getSpan().
                            rect = LoadingIndicator.combine(nodeBase.clipTo(AppUiUtils.findTailNode(node5).resolve(timeKey)), bounds.getSpan());
                        }
                        return rect;
                    }
                }
                return null;
        }
    }
}
