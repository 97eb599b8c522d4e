/*
 * String preference whose default is returned unchanged and whose cache is volatile, so a value
 * set on one thread is visible to reads on others.
 */
package unnamed;

public final class StringPreferenceValue extends PreferenceValue {
   public final String defaultValue;
   public volatile String cachedValue;

   public StringPreferenceValue(String key, Converter converter, String defaultValue) {
      super(key, converter);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefault() {
      return this.defaultValue;
   }

   @Override
   public final Object getCached() {
      return this.cachedValue;
   }

   @Override
   public final void setCached(Object value) {
      this.cachedValue = (String) value;
   }

   @Override
   public final Object convert(Object value) {
      // The cast throws ClassCastException for a non-String value; parse returns the stored text
      // as-is.
      return (String) value;
   }

   @Override
   public final Object parse(String value) {
      return value;
   }
}
