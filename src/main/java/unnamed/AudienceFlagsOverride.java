/*
 * Passes an x7b message straight to the v7b superclass constructor.
 */
package unnamed;

public final class AudienceFlagsOverride extends v7b {
    public AudienceFlagsOverride(x7b messageLite) {
        super(messageLite);
    }
}
