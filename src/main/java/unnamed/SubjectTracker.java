/*
 * Frames the controller's camera on a set of selected scene nodes. It measures their combined
 * bounds in the first node's local space and checks that a camera distance can be computed. When
 * the tracking state accepts the new size, it places the controller offset back along a fixed
 * direction and anchors it on the bounds. TrackingState carries the last viewport padding, a lock
 * flag and the last size between calls. A padding change resets it, and an empty selection or
 * unusable bounds marks it inactive.
 */
package unnamed;

import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.Mat4;
import dev.lorberia.kotlin.math.MatrixKt;

import java.util.ArrayList;
import java.util.List;

public final class SubjectTracker {
    public final TrackingState state = new TrackingState();

    /**
     * Returns true only when the camera was moved on this call. The exits for an empty selection,
     * empty bounds or a non-positive distance also clear state.active.
     */
    public final boolean updateTarget(SceneController sceneController, List<SceneNode> selectedNodes, float canvasHeight) {
        sceneController.getClass();
        SceneController controller = sceneController;
        boolean isEmpty = selectedNodes.isEmpty();
        TrackingState state = this.state;
        if (isEmpty) {
            state.active = false;
            return false;
        }
        ViewportPadding viewportPadding = controller.getViewportPadding();
        Object previous = state.lastPadding;
        // UNSET marks the first call, which records the padding without resetting. A later padding
        // that differs resets the tracking state before anything is measured.
        boolean paddingChanged = previous != (TrackingState.UNSET) && !Objects2.equal(previous, viewportPadding);
        state.lastPadding = viewportPadding;
        if (paddingChanged) state.reset();
        // A locked state skips measuring and reports no update.
        if (!state.locked) {
            SceneNode firstNode = (SceneNode) CollectionUtils2.firstElement(selectedNodes);
            ArrayList<BoundingBox> localBoxes = new ArrayList(Lists.defaultCapacity(selectedNodes, 10));
            // Every node's bounds are expressed through the inverse of the first node's world
            // transform, so the union below is one box in that frame.
            for (SceneNode node : selectedNodes) {
                node.getClass();
                firstNode.getClass();
                Mat4 worldTransform = firstNode.worldTransform;
                // Uses the cached world transform when present and computes it otherwise.
                if (worldTransform == null) worldTransform = firstNode.computeWorldTransform();
                Mat4 invertedTransform = MatrixKt.inverse(worldTransform);
                ArrayList nodeBounds = new ArrayList();
                AppUiUtils.collectBoundingBoxes(invertedTransform, nodeBounds, node);
                localBoxes.add(AppUiUtils.unionBounds(nodeBounds));
            }
            BoundingBox unionBox = AppUiUtils.unionBounds(localBoxes);
            // The anchor is the minimum corner of the combined box.
            Float3 anchor = unionBox.min;
            if (unionBox.isEmpty()) {
                state.active = false;
                return false;
            } else if (PhotoItemComposable.computeDistance(unionBox, PhotoItemComposable.focalToFov(controller.getCamera().getFocalLength()), controller.getViewDistance(), canvasHeight, 0.0, 48) <= 0.0F) {
                state.active = false;
                return false;
            } else {
                float largestDim = unionBox.maxExtent();
                // The tracking state decides from the largest box dimension whether to move the
                // camera. state.update records that dimension afterwards, whether or not it was
                // accepted.
                boolean shouldUpdate = state.accepts(largestDim);
                if (shouldUpdate) {
                    // Normalizes the fixed vector (0, 0, -1). It falls back to that same vector
                    // when the length is not finite or is at most 1e-6.
                    Float3 down = new Float3(0f, 0f, -1f);
                    float x = down.getX();
                    float xSquared = down.getX() * x;
                    float xySquared = VectorMath.addSquareY(down, down.getY(), xSquared);
                    float downLength = (float) Math.sqrt(VectorMath.addSquareZ(down, down.getZ(), xySquared));
                    Float3 direction;
                    if (Math.abs(downLength) <= Float.MAX_VALUE && downLength > 1e-06F) {
                        float inverseLength = 1.0F / downLength;
                        direction = new Float3(down.getX() * inverseLength, down.getY() * inverseLength, down.getZ() * inverseLength);
                    } else {
                        direction = new Float3(0f, 0f, -1f);
                    }
                    double fov = PhotoItemComposable.focalToFov(controller.getCamera().getFocalLength());
                    double viewDistance = controller.getViewDistance();
                    float dirXSquared = direction.getX() * direction.getX();
                    float dirXYSquared = VectorMath.addSquareY(direction, direction.getY(), dirXSquared);
                    float length = (float) Math.sqrt(VectorMath.addSquareZ(direction, direction.getZ(), dirXYSquared));
                    // pitch of the direction in degrees, 0 when the direction has no usable length
                    double pitchAngle = Math.abs(length) <= Float.MAX_VALUE && !(length <= 1e-06F)
                            ? Math.toDegrees(Math.asin(CoreUtils.clamp(-direction.getY() / length, -1.0, 1.0))) : 0.0;
                    // Second distance pass, using the direction's pitch and 32 in place of 0 and
                    // 48.
                    float targetDistance = PhotoItemComposable.computeDistance(unionBox, fov, viewDistance, canvasHeight, pitchAngle, 32);
                    if (targetDistance <= 0.0F) {
                        state.active = false;
                        return false;
                    }
                    // The camera sits targetDistance back from the anchor along the direction:
                    // anchor minus direction times distance. For example, anchor (1, 2, 3),
                    // direction (0, 0, -1) and distance 5 give spacing (0, 0, -5) and offset (1,
                    // 2, 8).
                    Float3 spacing = new Float3(direction.getX() * targetDistance, direction.getY() * targetDistance, direction.getZ() * targetDistance);
                    Float3 anchorOffset = new Float3(anchor.getX() - spacing.getX(), anchor.getY() - spacing.getY(), anchor.getZ() - spacing.getZ());
                    SceneNode anchorNode = sceneController.anchorNode;
                    Float3 localAnchor = anchorOffset;
                    // When the controller has an anchor node, the offset is converted into that
                    // node's local space using the inverse of its world transform.
                    if (anchorNode != null) {
                        localAnchor = TransformMath.transformPoint(MatrixKt.inverse(anchorNode.computeWorldTransform()), anchorOffset);
                    }
                    // The offset is assigned before refresh, and applyAnchor then runs with the
                    // world-space anchor.
                    controller.offset = localAnchor;
                    controller.refresh();
                    SceneNode.applyAnchor(controller, anchor);
                }
                state.update(largestDim);
                return shouldUpdate;
            }
        } else {
            return false;
        }
    }
}
