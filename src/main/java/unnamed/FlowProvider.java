/*
 * Interface for any type that exposes a Flow2 through getFlow.
 */
package unnamed;

public interface FlowProvider {
   Flow2 getFlow();
}
