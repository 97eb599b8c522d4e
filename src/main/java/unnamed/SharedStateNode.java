/*
 * A copyable node that holds a state reference and a revision counter; copies made from it share
 * the same state object.
 */
package unnamed;

public final class SharedStateNode extends CopyableNode {
    public int revision;
    public StateHolder state;

    public SharedStateNode(long j, StateHolder stateHolder) {
        super(j);
        this.state = stateHolder;
    }

    @Override // unnamed.CopyableNode
    public final void copyFrom(CopyableNode copyableNode) {
        copyableNode.getClass();
        SharedStateNode sharedStateNode = (SharedStateNode) copyableNode;
        // Both fields are copied while holding un1.LOCK, so other code synchronized on that lock
        // never sees one field updated without the other.
        synchronized (un1.LOCK) {
            this.state = sharedStateNode.state;
            this.revision = sharedStateNode.revision;
        }
    }

    @Override // unnamed.CopyableNode
    public final CopyableNode copyWithId(long j) {
        // The revision is not carried over, so the new node starts with a revision of 0.
        return new SharedStateNode(j, this.state);
    }
}
