/*
 * Holds an AppModule for the SourceFactory and SourceAware roles; no behavior.
 */
package unnamed;

public final class SourceHolder2 implements SourceFactory, SourceAware {
    public final AppModule appModule;

    public SourceHolder2(AppModule appModule) {
        this.appModule = appModule;
    }
}
