/*
 * ValueSource that returns a fixed value. The no-argument constructor stores a new Object, so that
 * holder's value is unique to it.
 */
package unnamed;

import java.util.HashMap;

public final class ValueHolder5 implements ValueSource {
   public final Object value;

   public ValueHolder5() {
      this.value = new Object();
   }

   public ValueHolder5(Object value) {
      this.value = value;
   }

   public static ProviderResult create(Logger3 logger) {
      MultiRoleHolder holder = new MultiRoleHolder((byte)7);
      logger.getClass();
      HashMap map = new HashMap();
      throw null;
   }

   @Override
   public Object getValue() {
      return this.value;
   }
}
