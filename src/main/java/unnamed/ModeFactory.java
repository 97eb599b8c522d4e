/*
 * Builds a component from two InstanceProviders, calling get on first and then on second at each
 * call. Kind 0 yields a PairedComponent from a ComponentSource and a ComponentConfig; any other
 * kind yields a ChainedComponent from two ChainLinks.
 */
package unnamed;

public final class ModeFactory implements InstanceProvider {
    public final byte kind;
    public final InstanceProvider first;
    public final InstanceProvider second;

    public ModeFactory(InstanceProvider first, InstanceProvider second, byte id) {
        this.kind = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        InstanceProvider scope = this.second;
        InstanceProvider callback = this.first;
        switch (b) {
            case 0:
                return new PairedComponent((ComponentSource) callback.get(), (ComponentConfig) scope.get());
            default:
                return new ChainedComponent((ChainLink) callback.get(), (ChainLink) scope.get());
        }
    }
}
