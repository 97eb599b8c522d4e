/*
 * Holds one shared set of six short property key names.
 */
package unnamed;

public abstract class PropertyKeys {

  public static final TypedHolder2 keys = TypedHolder2.escapeJsonStrings("nm", "c", "o", "fillEnabled", "r", "hd");
}
