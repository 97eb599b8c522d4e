/*
 * FeatureGate whose isEnabled reports true on every call and holds no state.
 */
package unnamed;

public final class AlwaysTrueChecker implements FeatureGate {
    @Override // unnamed.FeatureGate
    public final boolean isEnabled() {
        return true;
    }
}
