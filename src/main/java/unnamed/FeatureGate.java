/*
 * Declares a single isEnabled check and exposes a shared AlwaysTrueChecker as DEFAULT_GATE.
 */
package unnamed;

public interface FeatureGate {

   AlwaysTrueChecker DEFAULT_GATE = new AlwaysTrueChecker();

   boolean isEnabled();

}
