/*
 * Shared entry schema mapping string keys to 64-bit integer values, with a default of 0.
 */
package unnamed;

public abstract class ColumnSchemas {
    public static final MapEntrySpec DEFAULT_SCHEMA;
    
    static {
        WireKeyType keyType = WireValueType.STRING;
        DEFAULT_SCHEMA = new MapEntrySpec(keyType, WireValueType.INT64, Long.valueOf(0L));
    }
}
