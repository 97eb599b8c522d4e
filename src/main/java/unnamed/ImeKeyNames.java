/*
 * Holds one shared TypedHolder2 built from five short strings.
 */
package unnamed;

public abstract class ImeKeyNames {
    public static final TypedHolder2 keys = TypedHolder2.escapeJsonStrings("nm", "p", "s", "r", "hd");
}
