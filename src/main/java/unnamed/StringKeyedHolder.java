/*
 * Pairs a tag string with its TagSource and leaves the cache slot null until other code fills it.
 * One shared default Registry is created when the class loads.
 */
package unnamed;

public final class StringKeyedHolder {
   public static final Registry defaultInstance;
   public KeyHandle cache;
   public final String tag;
   public final TagSource source;

   static {
      defaultInstance = Registry.createDefault();
   }

   public StringKeyedHolder(TagSource source, String tag) {
      this.tag = tag;
      this.source = source;
   }
}
