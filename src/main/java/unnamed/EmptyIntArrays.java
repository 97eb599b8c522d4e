/*
 * Holds one shared zero-length int array for any caller needing an empty int[].
 */
package unnamed;

public abstract class EmptyIntArrays {

   public static final int[] EMPTY_INTS;

   static {
      new IntArrayList(0);
      EMPTY_INTS = new int[0];
   }
}
