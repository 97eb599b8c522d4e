/*
 * Error filter whose t returns false for every throwable; the parent is passed to ga4.
 */
package unnamed;

public final class NonTransientErrorFilter extends ga4 {
   public NonTransientErrorFilter(ea4 parent) {
      super(parent);
   }

   @Override
   public final boolean t(Throwable error) {
      return false;
   }
}
