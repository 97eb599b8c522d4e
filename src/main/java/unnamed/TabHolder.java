/*
 * Keeps a single TabSource reference in a final field.
 */
package unnamed;

public final class TabHolder {
    public final TabSource source;

    public TabHolder(TabSource tabSource, int i) {
        this.source = tabSource;
    }
}
