/*
 * Ignores the requested class and extras and returns a new FactoryViewModel on each call.
 */
package unnamed;

public final class NodeFactory2 implements ViewModelFactory {

    @Override
    public final ViewModelBase create(ClassRef modelClass, CreationParams extras) {
        return new FactoryViewModel();
    }
}
