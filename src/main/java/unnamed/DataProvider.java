/*
 * Supplies a value from a ScanOwner's current state, either by running the owner's factory on the
 * stored argument or by returning the stored value.
 */
package unnamed;

public final class DataProvider implements kk7 {
    public final byte type;
    public final ScanOwner holder;

    public DataProvider(final ScanOwner holder, final byte type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        byte type = this.type;
        ScanOwner holder = this.holder;
        // Only type 0 invokes the factory; every other byte returns the stored value.
        switch (type) {
            case 0:
                return holder.factory.invoke(((OwnerState) holder.stateHolder.getValue()).argument);
            default:
                return ((OwnerState) holder.stateHolder.getValue()).value;
        }
    }
}
