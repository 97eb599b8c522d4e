/*
 * Holds a FieldMap of fields and encodes single field values onto an OutputWriter in a
 * protobuf-style tagged wire format. writeElement writes a tag from the field number and the
 * kind's wire type, then picks the value encoding by the kind's ordinal. makeImmutable freezes the
 * map first and then the set, guarded by isImmutable so that repeat calls return early. equals and
 * hashCode both depend only on the map, comparing entry counts and key sets first.
 */
package unnamed;

public final class FieldSet {
    public static final int unusedFlag = 0;
    public final FieldMap fields;
    /**
     * Set only by makeImmutable and never cleared here; it is checked first, so a second freeze is
     * a no-op.
     */
    public boolean isImmutable;

    static {
        // Builds one immutable empty set while the class initializes; the instance is not stored
        // in any field.
        new FieldSet(0);
    }

    /**
     * The int argument is never read; it only selects this constructor, which creates an empty map
     * and freezes the new set.
     */
    public FieldSet(final int n) {
        final FieldMap map = new FieldMap();
        this.fields = map;
        this.makeImmutable();
        // Returns at once because the first call already set isImmutable.
        this.makeImmutable();
    }

    public FieldSet() {
        this.fields = new FieldMap();
    }

    /**
     * Writes one tagged value. o must already have the Java type that the kind's case casts to, or
     * a ClassCastException is thrown.
     */
    public static void writeElement(final OutputWriter output, final FieldKind kind, final int n, final Object o) throws WriteException {
        // Groups carry no length prefix: the message is framed by a start tag of wire type 3 and
        // an end tag of wire type 4, both with the same field number.
        if (kind == FieldKind.GROUP) {
            final WritableMessage message = (WritableMessage)o;
            output.writeTag(n, 3);
            message.writeTo(output);
            output.writeTag(n, 4);
            return;
        }
        output.writeTag(n, kind.wireType);
        // Dispatches on declaration position, so reordering FieldKind constants changes which
        // encoding each kind gets; an ordinal above 17 writes the tag and no value.
        switch (kind.ordinal()) {
            case 17: {
                final long longValue = (long)o;
                // ZigZag mapping turns small negative numbers into small unsigned ones: -1 gives
                // -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2.
                output.writeUInt64(longValue >> 63 ^ longValue << 1);
                break;
            }
            case 16: {
                final int intValue = (int)o;
                // The same ZigZag mapping on 32 bits, with the sign spread by shifting 31.
                output.writeUInt32(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 15: {
                output.writeFixed64((long)o);
                break;
            }
            case 14: {
                output.writeFixed32((int)o);
                break;
            }
            case 13: {
                // Accepts either an EnumValue, which is written by its number, or a plain boxed
                // int.
                if (o instanceof EnumValue) {
                    output.writeInt32(((EnumValue)o).getNumber());
                    break;
                }
                output.writeInt32((int)o);
                break;
            }
            case 12: {
                output.writeUInt32((int)o);
                break;
            }
            case 11: {
                // Bytes are written as a varint length followed by the raw bytes, taken from
                // either a ByteBlock or a byte array.
                if (o instanceof ByteBlock) {
                    final ByteBlock block = (ByteBlock)o;
                    output.writeUInt32(block.size());
                    block.writeTo(output);
                    break;
                }
                final byte[] array = (byte[])o;
                final int length = array.length;
                output.writeUInt32(length);
                output.writeRawBytes(array, 0, length);
                break;
            }
            case 10: {
                final WritableMessage message2 = (WritableMessage)o;
                // The message size goes first as a varint so that a reader knows where the
                // embedded message ends.
                output.writeUInt32(((SizedMessage)message2).computeSize(null));
                message2.writeTo(output);
                break;
            }
            case 9: {
                ((WritableMessage)o).writeTo(output);
                break;
            }
            case 8: {
                if (o instanceof ByteBlock) {
                    final ByteBlock block2 = (ByteBlock)o;
                    output.writeUInt32(block2.size());
                    block2.writeTo(output);
                    break;
                }
                output.writeString((String)o);
                break;
            }
            case 7: {
                // A boolean takes one raw byte: 1 for true and 0 for false.
                output.writeRawByte((byte)((boolean)o ? 1 : 0));
                break;
            }
            case 6: {
                output.writeFixed32((int)o);
                break;
            }
            case 5: {
                output.writeFixed64((long)o);
                break;
            }
            case 4: {
                output.writeInt32((int)o);
                break;
            }
            case 3: {
                output.writeUInt64((long)o);
                break;
            }
            case 2: {
                output.writeUInt64((long)o);
                break;
            }
            case 1: {
                // Floats and doubles keep their exact bit pattern, NaN payloads included, because
                // their raw IEEE bits are written as fixed-width words.
                output.writeFixed32(Float.floatToRawIntBits((float)o));
                break;
            }
            case 0: {
                output.writeFixed64(Double.doubleToRawLongBits((double)o));
                break;
            }
        }
    }

    /**
     * Freezes the map before marking the set, so isImmutable only becomes true after map.immutable
     * is true.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        final FieldMap map = this.fields;
        map.getClass();
        final int count = map.entryCount;
        if (count > 0) {
            map.firstEntry();
            throw null;
        }
        if (!map.immutable) {
            final Object[] entries = map.entries;
            if (entries != null && count > 0) {
                throw ErrorLogBuilder.failure(entries[0]);
            }
            // Set once; a map that is already frozen is left as it is.
            map.immutable = true;
        }
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        // The copy gets its own new map and is not frozen, even when this set is.
        final FieldSet set = new FieldSet();
        final FieldMap map = this.fields;
        map.getClass();
        if (map.entryCount > 0) {
            map.firstEntry();
            throw null;
        }
        return set;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FieldSet) {
            final FieldMap other = ((FieldSet)o).fields;
            final FieldMap map = this.fields;
            map.getClass();
            final int count = map.entryCount;
            other.getClass();
            // Sets with different entry counts are unequal without further checks; when the counts
            // match, the key sets must also be equal.
            if (count == other.entryCount) {
                if (!map.keySet().equals(other.keySet())) {
                    return false;
                }
                final EntryIterator iterator = (EntryIterator)((EntrySetView)map.entrySet()).iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on the map, in line with equals, which also looks only at the maps.
        return this.fields.hashCode();
    }
}
