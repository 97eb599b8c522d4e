/*
 * Adds nothing to WindowBase except a constructor that passes the size on.
 */
package unnamed;

public final class SlidingWindow extends WindowBase {

   public SlidingWindow(int size) {
      super(size);
   }
}
