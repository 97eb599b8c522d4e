/*
 * ActionResult that only holds a StateValue delegate for other code to read.
 */
package unnamed;

public final class DelegatingWrapper2 implements ActionResult {
   public final StateValue delegate;

   public DelegatingWrapper2(StateValue delegate) {
      this.delegate = delegate;
   }
}
