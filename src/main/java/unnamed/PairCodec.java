/*
 * Encodes a key/value pair as two wire fields, with the key as field 1 and the value as field 2.
 * The wire types come from the first and second slots of a ValueHolder. write and computeSize use
 * the same types and field numbers.
 */
package unnamed;

import java.io.IOException;

public final class PairCodec {
    public final ValueHolder pair;

    public PairCodec(WireFieldType keyType, WireFieldType valueType, Object obj) {
        // write and computeSize cast first and second back to WireFieldType, so any holder passed
        // to them must keep those types there.
        this.pair = new ValueHolder(keyType, valueType, obj, (byte) 16);
    }

    public static void write(ScopeOwner owner, ValueHolder pair, Object key, Object value) throws IOException {
        WireFieldType keyType = (WireFieldType) pair.first;
        WireFieldType valueType = (WireFieldType) pair.second;
        FieldWriter.writeElement(owner, keyType, 1, key);
        FieldWriter.writeElement(owner, valueType, 2, value);
    }

    public static int computeSize(ValueHolder pair, Object key, Object value) {
        WireFieldType keyType = (WireFieldType) pair.first;
        WireFieldType valueType = (WireFieldType) pair.second;
        return FieldWriter.computeElementSize(keyType, 1, key) + FieldWriter.computeElementSize(valueType, 2, value);
    }
}
