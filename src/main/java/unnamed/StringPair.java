/*
 * Immutable pair of strings, both set once in the constructor.
 */
package unnamed;

public final class StringPair {
   public final String first;
   public final String second;

   public StringPair(String first, String second) {
      this.first = first;
      this.second = second;
   }
}
