package unnamed;

import java.util.List;

/**
 * Resolves the state of a movable content and inserts its slots into the slot table.
 */
public final class MovableContentOp extends OpBase {
    public static final MovableContentOp INSTANCE = new MovableContentOp(0, 4, 1);

    @Override
    public final void execute(OpArgs args, OpRuntime op, SlotEditor slots, OpScope arrange, ScopedContext trigger) {
        final MovableContentKey to = (MovableContentKey) args.getArgument(2);
        
        var movingKey = (MovableContentKey) args.getArgument(3);
        var referenceRegistry = (ContentRegistry) args.getArgument(1);
        var applier = (ContentState) args.getArgument(0);
        
        if (applier == null) {
            applier = referenceRegistry.resolveState(to);
            if (applier == null) {
                Diagnostics.reportError("Could not resolve state for movable content");
                Dispatcher.abort();
                return;
            }
        }
        
        var composition = CompositionFactory.create(applier.table);
        
        if (slots.insertCount > 0 || slots.groupSizeAt(slots.currentGroup + 1) != 1) {
            Diagnostics.checkFailed("Check failed");
        }
        
        // Save the writer position before moving the content
        var currentSlot = slots.currentSlot;
        var currentGroup  = slots.currentGroup;
        var currentParent = slots.currentParent;
        slots.advanceBy(1);
        slots.startGroup();
        slots.beginInsert();
        
        // Move the slots out of the state's table; the writer is closed on failure too
        var composerSlots = composition.openWriter();
        List movableSlots;
        try {
            movableSlots = VectorFactory.moveSlots(composerSlots, 2, slots, false, true, true);
        } catch (Throwable e) {
            composerSlots.close(false);
            throw e;
        }
        composerSlots.close(true);
        
        // Restore the saved writer position, then insert the moved slots
        slots.endInsert();
        slots.endGroup();
        slots.currentSlot = currentSlot;
        slots.currentGroup = currentGroup;
        slots.currentParent = currentParent;
        Lists.insertMovedSlots(slots, movableSlots, movingKey.content);
    }

    public MovableContentOp(int first, int second, int third) {
        super(first, second, third);
    }
}
