/*
 * Two-argument action whose mode picks one of three steps that wire a SubcomposeSlots holder to a
 * layout node. The steps are: attach or create the node's subcomposition state, set that state's
 * parent, or install a slot layout policy built from it. Modes 1 and 2 read the state through
 * requireAttachedState, which mode 0 sets. Each mode returns the unit value.
 */
package unnamed;

public final class ModeInvoker implements Function2 {
    public final byte mode;
    public final SubcomposeSlots holder;

    public ModeInvoker(SubcomposeSlots slots, byte mode) {
        this.mode = mode;
        this.holder = slots;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        byte mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        SubcomposeSlots holder = this.holder;
        switch (mode) {
            case 0:
                {
                    SlotPolicy owner = holder.owner;
                    ResponseSink sink = (ResponseSink) o1;
                    SubcomposeSlots otherSlots = (SubcomposeSlots) o2;
                    SubcompositionState node = sink.subcompositionState;
                    // A node keeps one subcomposition state. It is created with the holder's owner
                    // policy only on first use and reused afterwards.
                    if (node == null) {
                        node = new SubcompositionState(sink, owner);
                        sink.subcompositionState = node;
                    }
                    holder.attachedState = node;
                    holder.requireAttachedState().prepare();
                    SubcompositionState node1 = holder.requireAttachedState();
                    // When the attached state carries a different policy, it takes the holder's
                    // owner, refreshes, and schedules a remeasure of its root.
                    if (node1.policy != owner) {
                        node1.policy = owner;
                        node1.refresh(false);
                        ResponseSink.scheduleRemeasure(node1.root, false, 7);
                    }
                    return unit;
                }
            case 1:
                {
                    ResponseSink sink = (ResponseSink) o1;
                    CompositionParent parent = (CompositionParent) o2;
                    holder.requireAttachedState().parent = parent;
                    return unit;
                }
            default:
                {
                    ResponseSink sink = (ResponseSink) o1;
                    Function2 block = (Function2) o2;
                    SubcompositionState node = holder.requireAttachedState();
                    // The new layout policy receives the attached state, the given content block
                    // and that state's label.
                    String key = node.label;
                    sink.setLayoutPolicy(new SlotLayoutPolicy(node, block, key));
                    return unit;
                }
        }
    }
}
