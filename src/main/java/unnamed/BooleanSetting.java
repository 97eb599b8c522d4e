/*
 * Holds a boolean preference and its fallback default behind the untyped accessors of
 * PreferenceValue; the volatile field lets a write on one thread be seen by readers on others.
 */
package unnamed;

public final class BooleanSetting extends PreferenceValue {

   public final boolean defaultValue;
   public volatile boolean value;

   public BooleanSetting(String key, PreferenceStore store, boolean defaultValue) {
      super(key, store);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final void setValue(Object newValue) {
      this.value = (Boolean) newValue;
   }
}
