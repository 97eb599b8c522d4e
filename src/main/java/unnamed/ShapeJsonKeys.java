/*
 * Builds one TypedHolder2 from six short key strings at class load.
 */
package unnamed;

public abstract class ShapeJsonKeys {
    public static final TypedHolder2 shapeKeys;

    static {
        shapeKeys = TypedHolder2.escapeJsonStrings("s", "e", "o", "nm", "m", "hd");
    }
}
