/*
 * Callback bound to a TrackedNode, with behaviour chosen by kind. Kind 0 counts true inputs and
 * schedules the node only once until isScheduled is cleared. Other kinds set flag bit 16 and
 * refresh the node when it is attached.
 */
package unnamed;

public final class FlagUpdater implements ml3 {
    public final byte kind;
    public final TrackedNode owner;

    public FlagUpdater(TrackedNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.ml3
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        byte selector = this.kind;
        TrackedNode node = this.owner;
        switch (selector) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    node.changeCount++;
                }
                // The isScheduled guard keeps repeated calls from scheduling the same node twice.
                if (!node.isScheduled) {
                    node.isScheduled = true;
                    ComposeHelpersKt.schedule(node);
                    node.host.getClass();
                }
                return kotlinUnit;
            default:
                obj.getClass();
                node.flags |= 16;
                if (node.isAttached) {
                    node.refresh();
                }
                return kotlinUnit;
        }
    }
}
