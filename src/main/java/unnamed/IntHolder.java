/*
 * Mutable int box starting at 0. Its toString prints the value plus the identity hash in hex, for
 * example "IntRef(element = 5)@1b6d3586".
 */
package unnamed;

public final class IntHolder {
   public int value = 0;

   @Override
   public final String toString() {
      int element = this.value;
      int hashCode = this.hashCode();
      SharedHelpers.checkRadix(16);
      String hex = Integer.toString(hashCode, 16);
      return "IntRef(element = " + element + ")@" + hex;
   }
}
