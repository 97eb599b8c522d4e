/*
 * Gives out one shared Parser through a LazySupplier: the singleton builds the Parser once, when
 * the class loads, and get returns that same instance each time.
 */
package unnamed;

public final class CachedParserProvider implements LazySupplier {
    public static final CachedParserProvider instance = new CachedParserProvider();
    public final InstanceSupplier provider;

    public CachedParserProvider() {
        Parser parser = new Parser();
        this.provider = new InstanceSupplier(parser);
    }

    @Override // unnamed.LazySupplier
    public final Object get() {
        return (Parser) this.provider.value;
    }
}
