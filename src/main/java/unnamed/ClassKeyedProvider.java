/*
 * A d6 subclass that only forwards a source, a Class and a value to its parent.
 */
package unnamed;

public final class ClassKeyedProvider extends d6 {
   public ClassKeyedProvider(fr4 source, Class type, Object value) {
      super(source, type, value);
   }
}
