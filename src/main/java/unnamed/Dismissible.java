/*
 * Event collector that can be dismissed and asked whether it accepts a value.
 */
package unnamed;

public interface Dismissible extends EventStream, FlowCollector {
   void dismiss();

   boolean accepts(Object value);
}
