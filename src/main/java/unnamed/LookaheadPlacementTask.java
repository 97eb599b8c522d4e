/*
 * Deferred layout action over a Dispatch, where the byte kind picks one of three paths. One path
 * resets the children's placement bookkeeping, applies the lookahead root's pending result and
 * then compares the before and after state. Another hands the dispatch frame to the outer
 * lookahead delegate. The third places that delegate at the dispatch position, using a placement
 * scope taken from a parent or from the owner view. Each path returns the unit instance, except
 * that kind 0 calls Preconditions.fail when the coordinator has no lookahead root.
 */
package unnamed;

public final class LookaheadPlacementTask implements Action2 {
    public final byte kind;
    public final Dispatch owner;

    public LookaheadPlacementTask(Dispatch owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0 re-places the lookahead children, kind 1 forwards the frame, any other kind places the node in its scope.
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        KotlinUnit lookaheadPlacementTask1 = KotlinUnit.INSTANCE;
        BufferedQueue set = null;
        BufferWriter scope = null;
        Dispatch dispatch = this.owner;
        switch (kind) {
            case 0: {
                ViewModelState state = dispatch.state;
                state.counter = 0;
                ResponseSink nodeText = state.node;
                ItemList vtsEvents = nodeText.children();
                Object[] children = vtsEvents.items;
                int itemList = vtsEvents.size;

                Dispatch layoutDelegate;
                // First pass: each child's old placeOrder is saved in previousOrder and placeOrder
                // is set to Integer.MAX_VALUE, so a child not placed again keeps MAX_VALUE.
                // Children used in a layout block drop back to NotUsed.
                for (int i4 = 0; i4 < itemList; ++i4) {
                    layoutDelegate = ((ResponseSink) children[i4]).layoutHolder.delegate;
                    layoutDelegate.previousOrder = layoutDelegate.placeOrder;
                    layoutDelegate.placeOrder = Integer.MAX_VALUE;
                    if (layoutDelegate.usage == UsageState.InLayoutBlock) {
                        layoutDelegate.usage = UsageState.NotUsed;
                    }
                }

                ItemList childList = nodeText.children();
                children = childList.items;
                itemList = childList.size;

                // Clears placedNow on every child before the pending result is applied, so the
                // final copy into placedBefore sees only flags set after this point.
                for (int i4 = 0; i4 < itemList; ++i4) {
                    layoutDelegate = ((ResponseSink) children[i4]).layoutHolder.delegate;
                    layoutDelegate.placement.placedNow = false;
                }

                LookaheadRoot lookaheadRoot = dispatch.coordinator().lookahead;
                if (lookaheadRoot != null) {
                    ItemListView childView = (ItemListView) nodeText.childrenView();
                    itemList = ((ItemList) childView.list).size;

                    PlacementDelegate lookaheadDelegate;
                    ResponseSink child;
                    // Children whose lookahead delegate was active are collected in a lazily
                    // created set. Every delegate's active flag is then overwritten with the
                    // root's flag while the pending result is applied.
                    for (int i4 = 0; i4 < itemList; ++i4) {
                        child = (ResponseSink) childView.get(i4);
                        lookaheadDelegate = ((LinkedNode) child.nodeChain.outer).lookaheadDelegate();
                        if (lookaheadDelegate != null) {
                            if (lookaheadDelegate.active) {
                                if (set == null) {
                                    set = new BufferedQueue();
                                }

                                set.add(child);
                            }

                            lookaheadDelegate.active = lookaheadRoot.active;
                        }
                    }

                    lookaheadRoot.pendingResult().apply();
                    childView = (ItemListView) nodeText.childrenView();
                    itemList = ((ItemList) childView.list).size;

                    boolean wasActive;
                    // Restores each delegate's active flag from the set: children recorded as
                    // active get true, and all others get false.
                    for (int i4 = 0; i4 < itemList; ++i4) {
                        child = (ResponseSink) childView.get(i4);
                        if (set != null && set.contains(child)) {
                            wasActive = true;
                        } else {
                            wasActive = false;
                        }

                        lookaheadDelegate = ((LinkedNode) child.nodeChain.outer).lookaheadDelegate();
                        if (lookaheadDelegate != null) {
                            lookaheadDelegate.active = wasActive;
                        }
                    }

                    childList = nodeText.children();
                    children = childList.items;
                    itemList = childList.size;

                    // A child whose placeOrder changed yet still holds the MAX_VALUE set in the
                    // first pass was not placed during the apply, so it is marked lookahead-dirty.
                    // Example: previousOrder 3 and placeOrder MAX_VALUE marks it dirty, while
                    // MAX_VALUE and MAX_VALUE does not.
                    for (int i4 = 0; i4 < itemList; ++i4) {
                        Dispatch delegate = ((ResponseSink) children[i4]).layoutHolder.delegate;
                        int previousOrder = delegate.previousOrder;
                        int placeOrder = delegate.placeOrder;
                        if (previousOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                            delegate.setLookaheadDirty(true);
                        }
                    }

                    childList = nodeText.children();
                    children = childList.items;
                    itemList = childList.size;

                    // Carries this round's placedNow into placedBefore for the next round.
                    for (int i4 = 0; i4 < itemList; ++i4) {
                        PlacementState placement = ((ResponseSink) children[i4]).layoutHolder.delegate.placement;
                        placement.placedBefore = placement.placedNow;
                    }

                    return lookaheadPlacementTask1;
                }

                // Reached only when the coordinator has no lookahead root; null is returned if the
                // failure call returns.
                Preconditions.fail("Expected lookahead delegate");
                return null;
            }
            case 1: {
                PlaceableTarget target = dispatch.state.outer().lookaheadDelegate();
                // getClass() forces a null check on the outer lookahead delegate before it
                // receives the frame.
                target.getClass();
                target.getFrame(dispatch.frame);
                return lookaheadPlacementTask1;
            }
            default: {
                ViewModelState layoutState = dispatch.state;
                // A detached node outside a lookahead pass takes its scope from the parent's
                // lookahead delegate, and otherwise from the parent itself. A missing parent or
                // delegate leaves scope null.
                if (!ModelDialogKt.isAttached(layoutState.node) && !layoutState.lookaheadPass) {
                    LinkedNode parent = layoutState.outer().parent;
                    if (parent != null) {
                        PlacementDelegate parentDelegate = parent.lookaheadDelegate();
                        if (parentDelegate != null) {
                            scope = parentDelegate.placementScope;
                        }
                    }
                } else {
                    PlacementDelegate parent = layoutState.outer().parent;
                    if (parent != null) {
                        scope = parent.placementScope;
                    }
                }

                // When no parent supplied a scope, the placement scope of the owner view resolved
                // from the node is used.
                BufferWriter placementScope = scope == null
                        ? ((OwnerView) OwnerResolver.resolve(layoutState.node)).getPlacementScope()
                        : scope;
                PlacementHolder holder = layoutState.outer().lookaheadDelegate();
                holder.getClass();
                BufferWriter.place(placementScope, holder, dispatch.position);
                return lookaheadPlacementTask1;
            }
        }
    }
}
