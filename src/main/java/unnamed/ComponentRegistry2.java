/*
 * Wires a dependency component that owns 37 provider tasks, one per index 0 to 36, each built from
 * the same module and registry plus a back-reference to this component. Index 4 is wrapped by
 * ProviderCaches.cached and indexes 29 and 30 by rn2.b; the rest are kept as plain tasks.
 * createSessionState bypasses those tasks and reads three providers on the module directly.
 */
package unnamed;

public final class ComponentRegistry2 implements RetainedComponent, ComponentEntryPoint {
    /**
     * Read again at every createSessionState call, so the component uses whatever the module's
     * providers return at that moment.
     */
    public final AppModule module;
    public final AnalyticsLogger scope;
    /**
     * Field suffixes match the index passed to each task, for example provider17 is built with 17,
     * so a task's index can be found from its field name.
     */
    public final FieldInitializerTask provider0;
    public final FieldInitializerTask provider1;
    public final FieldInitializerTask provider2;
    public final InstanceProvider cachedProvider4;
    public final FieldInitializerTask provider3;
    public final FieldInitializerTask provider5;
    public final FieldInitializerTask provider6;
    public final FieldInitializerTask provider7;
    public final FieldInitializerTask provider8;
    public final FieldInitializerTask provider9;
    public final FieldInitializerTask provider10;
    public final FieldInitializerTask provider11;
    public final FieldInitializerTask provider12;
    public final FieldInitializerTask provider13;
    public final FieldInitializerTask provider14;
    public final FieldInitializerTask provider15;
    public final FieldInitializerTask provider16;
    public final FieldInitializerTask provider17;
    public final FieldInitializerTask provider18;
    public final FieldInitializerTask provider19;
    public final FieldInitializerTask provider20;
    public final FieldInitializerTask provider21;
    public final FieldInitializerTask provider22;
    public final FieldInitializerTask provider23;
    public final FieldInitializerTask provider24;
    public final FieldInitializerTask provider25;
    public final FieldInitializerTask provider26;
    public final FieldInitializerTask provider27;
    public final InstanceProvider scopedProvider29;
    public final InstanceProvider scopedProvider30;
    public final FieldInitializerTask provider28;
    public final FieldInitializerTask provider31;
    public final FieldInitializerTask provider32;
    public final FieldInitializerTask provider33;
    public final FieldInitializerTask provider34;
    public final FieldInitializerTask provider35;
    public final FieldInitializerTask provider36;

    public ComponentRegistry2(AppModule module, ComponentRegistry registry, AnalyticsLogger scope) {
        this.module = module;
        this.scope = scope;
        // The same value 1 is the last constructor argument of every task in this component; its
        // effect is decided inside FieldInitializerTask.
        byte b = 1;
        // Passing this during construction hands out a partly built component: a task that read
        // this component's provider fields before the constructor ended would find the later ones
        // still null.
        FieldInitializerTask fieldInitializerTask = new FieldInitializerTask(module, registry, this, 0, b);
        this.provider0 = fieldInitializerTask;
        this.provider1 = new FieldInitializerTask(module, registry, this, 1, b);
        this.provider2 = new FieldInitializerTask(module, registry, this, 2, b);
        // Creation order is not index order: index 4 is built before 3, and 29 and 30 before 28,
        // so a task that looks up a sibling field during construction sees only the fields
        // assigned above it.
        this.cachedProvider4 = ProviderCaches.cached(new FieldInitializerTask(module, registry, this, 4, b));
        this.provider3 = new FieldInitializerTask(module, registry, this, 3, b);
        this.provider5 = new FieldInitializerTask(module, registry, this, 5, b);
        this.provider6 = new FieldInitializerTask(module, registry, this, 6, b);
        this.provider7 = new FieldInitializerTask(module, registry, this, 7, b);
        this.provider8 = new FieldInitializerTask(module, registry, this, 8, b);
        this.provider9 = new FieldInitializerTask(module, registry, this, 9, b);
        this.provider10 = new FieldInitializerTask(module, registry, this, 10, b);
        this.provider11 = new FieldInitializerTask(module, registry, this, 11, b);
        this.provider12 = new FieldInitializerTask(module, registry, this, 12, b);
        this.provider13 = new FieldInitializerTask(module, registry, this, 13, b);
        this.provider14 = new FieldInitializerTask(module, registry, this, 14, b);
        this.provider15 = new FieldInitializerTask(module, registry, this, 15, b);
        this.provider16 = new FieldInitializerTask(module, registry, this, 16, b);
        this.provider17 = new FieldInitializerTask(module, registry, this, 17, b);
        this.provider18 = new FieldInitializerTask(module, registry, this, 18, b);
        this.provider19 = new FieldInitializerTask(module, registry, this, 19, b);
        this.provider20 = new FieldInitializerTask(module, registry, this, 20, b);
        this.provider21 = new FieldInitializerTask(module, registry, this, 21, b);
        this.provider22 = new FieldInitializerTask(module, registry, this, 22, b);
        this.provider23 = new FieldInitializerTask(module, registry, this, 23, b);
        this.provider24 = new FieldInitializerTask(module, registry, this, 24, b);
        this.provider25 = new FieldInitializerTask(module, registry, this, 25, b);
        this.provider26 = new FieldInitializerTask(module, registry, this, 26, b);
        this.provider27 = new FieldInitializerTask(module, registry, this, 27, b);
        // Kept as the InstanceProvider returned by rn2.b rather than the raw task, so indexes 29
        // and 30 are reached only through that wrapper.
        this.scopedProvider29 = rn2.b(new FieldInitializerTask(module, registry, this, 29, b));
        this.scopedProvider30 = rn2.b(new FieldInitializerTask(module, registry, this, 30, b));
        this.provider28 = new FieldInitializerTask(module, registry, this, 28, b);
        this.provider31 = new FieldInitializerTask(module, registry, this, 31, b);
        this.provider32 = new FieldInitializerTask(module, registry, this, 32, b);
        this.provider33 = new FieldInitializerTask(module, registry, this, 33, b);
        this.provider34 = new FieldInitializerTask(module, registry, this, 34, b);
        this.provider35 = new FieldInitializerTask(module, registry, this, 35, b);
        this.provider36 = new FieldInitializerTask(module, registry, this, 36, b);
    }

    /**
     * Builds a new ConnectionConfigurer on each call from the module's SessionManager2,
     * SessionManager and AnalyticsTracker providers; whether those three objects are shared across
     * calls depends on the providers.
     */
    public ConnectionConfigurer createSessionState() {
        AppModule module = this.module;
        // Each get result is cast to the expected type, so a provider that yields another type
        // fails here with ClassCastException.
        return new ConnectionConfigurer((SessionManager2) module.sessionManager2Provider.get(), (SessionManager) module.sessionManagerProvider.get(), (AnalyticsTracker) module.analyticsTrackerProvider.get());
    }
}
