/*
 * Visits SharedValueNode modifiers either to push the owner's value down or to read a node's value
 * up, chosen by kind.
 */
package unnamed;

// 遍历节点时向子节点传播共享值，或从节点读取共享值
public final class TraversalVisitor implements SuspendFunction1 {
    public final byte kind;
    public final SharedValueNode owner;

    public TraversalVisitor(final SharedValueNode owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p0) {
        byte kind = this.kind;
        SharedValueNode owner = this.owner;
        final ModifierType2 modifierType2 = (ModifierType2)p0;
        // Kind 0 copies the owner's ownValue into the visited node and calls onValueChanged only
        // when the value differs; either way it does not descend into that node's subtree.
        switch (kind) {
            case 0: {
                modifierType2.getClass();
                final SharedValueNode node = (SharedValueNode)modifierType2;
                if (Objects2.areEqual((Object)node.appliedValue, (Object)owner.ownValue) == true) return TraversalAction.SkipSubtreeAndContinueTraversal;
                node.appliedValue = owner.ownValue;
                node.onValueChanged();
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            // Any other kind copies the visited node's ownValue into the owner's appliedValue and
            // returns false.
            default: {
                modifierType2.getClass();
                owner.appliedValue = ((SharedValueNode)modifierType2).ownValue;
                return Boolean.FALSE;
            }
        }
    }
}
