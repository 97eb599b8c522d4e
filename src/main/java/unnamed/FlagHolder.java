/*
 * Mutable box around one boolean, false until set, shared by reference.
 */
package unnamed;

public final class FlagHolder {
   public boolean value;
}
