package unnamed;

/**
 * Each getValue call asks the session manager's component store for a fresh ProvidedComponent,
 * null-checking both the store and the value; self simply points back at this object.
 */
public final class SourceHolder {

    public final SourceHolder self = this;
    public final AppSessionManager source;

    public SourceHolder(AppSessionManager source) {
        this.source = source;
    }

    public final ProvidedComponent getValue() {
        ComponentProvider store = (ComponentProvider) this.source.component;
        NullChecks.check(store);
        ProvidedComponent value = store.provide();
        NullChecks.check(value);
        return value;
    }

}
