/*
 * Lists three account-binding steps, each carrying a label identical to its constant name.
 */
package unnamed;

public enum AccountBindingStep {
    EnterEmail("EnterEmail"),
    GoogleBinding("GoogleBinding"),
    AppleBinding("AppleBinding");

    public final String label;

    AccountBindingStep(String label) {
        this.label = label;
    }
}
