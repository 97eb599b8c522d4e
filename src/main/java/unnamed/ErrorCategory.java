/*
 * Eight error categories, each carrying a lowercase string value equal to its name.
 */
package unnamed;

public enum ErrorCategory {
    Authorization("authorization"),
    Contract("contract"),
    Network("network"),
    Database("database"),
    Storage("storage"),
    Business("business"),
    Unknown("unknown"),
    Unexpected("unexpected");

    public final String value;

    ErrorCategory(String value) {
        this.value = value;
    }
}
