/*
 * An edit operation whose execute takes a slot store from argument 0 and an anchor from argument
 * 1, then moves the anchor to its own index in that store between the editor's begin and end
 * calls.
 */
package unnamed;

public final class BoxLayoutSpec extends EditOperation {
    public static final BoxLayoutSpec DEFAULT = new BoxLayoutSpec(0, 2, 1);

    @Override // unnamed.EditOperation
    public final void execute(OperationArgs operationArgs, NodeApplier nodeApplier, SlotEditor slotEditor, ChangeList changeList, OperationContext operationContext) {
        SlotAnchor anchor = (SlotAnchor) operationArgs.get(1);
        SlotStore slotStore = (SlotStore) operationArgs.get(0);
        slotEditor.begin();
        slotEditor.moveTo(anchor, anchor.indexIn(slotStore));
        slotEditor.end();
    }

    public BoxLayoutSpec(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
