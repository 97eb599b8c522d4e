/*
 * Sign-in options, each with a lowercase string in value.
 */
package unnamed;

public enum SignInMethod {
    Email("email"),
    Guest("guest"),
    Google("google"),
    Apple("apple");

    public final String value;

    private SignInMethod(final String value) {
        this.value = value;
    }
}
