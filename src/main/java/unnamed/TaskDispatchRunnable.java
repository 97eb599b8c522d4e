/*
 * Runs one of two actions on a LinkedNode, chosen by kind. Kind 0 applies the node's pending
 * layout with its layout params. Any other kind calls onDetach on the node's parent field when it
 * is set.
 */
package unnamed;

public final class TaskDispatchRunnable implements Action2 {
    public final byte kind;
    public final LinkedNode owner;

    public TaskDispatchRunnable(LinkedNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte id = this.kind;
        KotlinUnit completion = KotlinUnit.INSTANCE;
        LinkedNode parent = this.owner;
        switch (id) {
            case 0: {
                LayoutRequest it = parent.pendingLayout;
                // pendingLayout must be set before a kind 0 runnable runs; a null value throws
                // NullPointerException here.
                it.getClass();
                parent.applyLayout(it, parent.layoutParams);
                return completion;
            }
            default: {
                LinkedNode weakRef = parent.parent;
                // A node without a parent makes this a no-op.
                if (weakRef != null) {
                    weakRef.onDetach();
                }
                return completion;
            }
        }
    }
}
