/*
 * Carries a fixed width and height into an AnimationSizeNodeImpl. create builds a new node with
 * both values, and update copies them onto a node that already exists. Two elements are equal when
 * their width and height match.
 */
package unnamed;

public final class AnimationSizeElement extends ModifierNodeElement {
    public final int height;
    public final int width;

    /**
     * The first argument is the width and the second is the height, which is the reverse of the
     * field order.
     */
    public AnimationSizeElement(int i, int j) {
        width = i;
        height = j;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationSizeElement)) {
            return false;
        }
        AnimationSizeElement lottieanimationsizeelement = (AnimationSizeElement) obj;
        if (width != lottieanimationsizeelement.width) {
            flag = false;
        } else {
            if (height != lottieanimationsizeelement.height) {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public final LayerNode create() {
        AnimationSizeNodeImpl animationSizeNodeImpl = new AnimationSizeNodeImpl();
        animationSizeNodeImpl.width = width;
        animationSizeNodeImpl.height = height;
        return animationSizeNodeImpl;
    }

    @Override
    public final int hashCode() {
        // Hashes the width with weight 31 plus the height, so width 3 and height 5 give 5 + 3 * 31
        // = 98.
        return Integer.hashCode(height) + Integer.hashCode(width) * 31;
    }

    @Override
    public final void update(LayerNode layerNode) {
        // The node must be the AnimationSizeNodeImpl that create built, or the cast throws
        // ClassCastException.
        AnimationSizeNodeImpl animationSizeNodeImpl = (AnimationSizeNodeImpl) layerNode;
        animationSizeNodeImpl.getClass();
        animationSizeNodeImpl.width = width;
        animationSizeNodeImpl.height = height;
    }

    @Override
    public final String toString() {
        return MessageFormatter.format(width, height, "LottieAnimationSizeElement(width=", ", height=", ")");
    }
}
