/*
 * RecordAction subclass with no state of its own, built either from a base action or with no
 * arguments.
 */
package unnamed;

public final class EmptyRecordAction extends RecordAction {

    public EmptyRecordAction(RecordAction base) {
        super(base);
    }

    public EmptyRecordAction() {}
}
