/*
 * Lists three token scopes, each carrying the lowercase string kept in label.
 */
package unnamed;

public enum TokenScope {
    Authorization("authorization"),
    Backend("backend"),
    Session("session");

    public final String label;

    private TokenScope(String label) {
        this.label = label;
    }
}
