/*
 * Dependency registry holding four lazy components from one application module. Each comes from
 * the same factory class with an index from 0 to 3 and is wrapped by DoubleCheck.
 */
package unnamed;

public final class ComponentRegistry implements ComponentProvider, ComponentInjector, ComponentLookup {
    public final ComponentRegistry selfRef = this;
    public final AppModule owner;
    public final LazyValue firstLazy;
    public final LazyValue secondLazy;
    public final LazyValue thirdLazy;
    public final LazyValue fourthLazy;

    public ComponentRegistry(AppModule module) {
        this.owner = module;
        // The index is the only argument that differs between the four factories.
        this.firstLazy = DoubleCheck.wrap(new LazyComponentFactory((byte) 1, 0, module));
        this.secondLazy = DoubleCheck.wrap(new LazyComponentFactory((byte) 1, 1, module));
        this.thirdLazy = DoubleCheck.wrap(new LazyComponentFactory((byte) 1, 2, module));
        this.fourthLazy = DoubleCheck.wrap(new LazyComponentFactory((byte) 1, 3, module));
    }
}
