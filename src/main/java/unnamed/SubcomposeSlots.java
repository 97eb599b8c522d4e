/*
 * Holds a reuse policy, three SlotCallbacks that point back at this object with codes 0, 1 and 2,
 * and a layout state that callers attach before use.
 */
package unnamed;

/** State that has to be attached to a subcompose layout before use. */
public final class SubcomposeSlots {
    public final SlotReusePolicy owner;
    public final SlotCallback measureSlot;
    public final SlotCallback layoutSlot;
    public final SlotCallback placementSlot;
    public LayoutNodeState attachedState;

    public SubcomposeSlots(SlotReusePolicy owner) {
        this.owner = owner;
        this.measureSlot = new SlotCallback(this, (byte) 0);
        this.layoutSlot = new SlotCallback(this, (byte) 1);
        this.placementSlot = new SlotCallback(this, (byte) 2);
    }

    /**
     * Without an attached state it reports through Checks.error, and it yields null only if that
     * call returns.
     */
    public final LayoutNodeState requireAttachedState() {
        LayoutNodeState s = this.attachedState;
        if (s != null) return s;
        Checks.error("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
