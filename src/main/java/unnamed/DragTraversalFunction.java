/*
 * Visitor used during a tree traversal; the tag set by the constructor chooses the node kind and
 * the verdict returned. Tag 0 prepares DragTarget nodes for a new drag session, and tag 1 looks
 * for any active node and records the find in the shared ExportToggle.
 */
package unnamed;

public final class DragTraversalFunction implements SuspendFunction1 {
    public final byte tag;
    public final ExportToggle state;

    public DragTraversalFunction(ExportToggle containerState) {
        super();
        this.tag = 1;
        this.state = containerState;
    }

    public DragTraversalFunction(RepositoryAdapter adapter, DragTarget dragAndDropEventPropagationStarted, ExportToggle containerState) {
        super();
        this.tag = 0;
        this.state = containerState;
    }

    @Override
    public final Object invoke(Object param) {
        // Default verdict: in tag 0 an inactive DragTarget falls through to it, so its subtree is
        // skipped.
        TraversalResult skipSubtreeAndContinueTraversal = TraversalResult.SkipSubtreeAndContinueTraversal;
        switch(this.tag) {
            case 0: {
                DragTarget target = (DragTarget) param;
                if (!target.active) {
                    break;
                }

                // An active target should start the session with no self reference; a leftover one
                // is reported, then cleared anyway.
                DragTarget currentReference = target.selfReference;
                if (currentReference != null) {
                    Logger.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }

                target.selfReference = null;
                this.state.enabled = this.state.enabled;
                skipSubtreeAndContinueTraversal = TraversalResult.ContinueTraversal;

                break;
            }
            default: {
                IntrinsicSize13 node = (IntrinsicSize13)param;
                if (!node.isActive) {
                    skipSubtreeAndContinueTraversal = TraversalResult.ContinueTraversal;
                } else {
                    // The first active node clears the flag and stops the whole traversal, so
                    // later nodes are never visited.
                    this.state.enabled = false;
                    skipSubtreeAndContinueTraversal = TraversalResult.CancelTraversal;
                    break;
                }
            }
        }

        return skipSubtreeAndContinueTraversal;
    }
}
