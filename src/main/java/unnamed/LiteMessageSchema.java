/*
 * Message schema that works only on the unknown-field set (zzc) of a BaseSettings message.
 * Hashing, equality and serialized size come from that set alone, copying defers to
 * ModifierScope2.mergeInto, and new instances come from the held prototype. The parsing, merging,
 * immutability and initialization methods do not complete: makeImmutable, mergeFrom,
 * mergeFromBytes and isInitialized throw the error built by ErrorLogBuilder.unsupported, and
 * mergeFromStream throws ClassCastException after JobKey.check.
 */
package unnamed;

public final class LiteMessageSchema implements MessageSchema {
    public final SerializableMessage message;
    public LiteMessageSchema(SerializableMessage message) { this.message = message;
    }

    @Override
    public final void makeImmutable(Object target) {
        UnknownFields unknownFields = ((BaseSettings)target).zzc;
        // The mutable flag is cleared only if it is set, and the method throws afterwards in
        // either case.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }

        throw ErrorLogBuilder.unsupported(target);
    }

    @Override
    public final void mergeFrom(Object target, BaseReader reader) {
        throw ErrorLogBuilder.unsupported(target);
    }

    @Override
    public final int hashCodeOf(BaseSettings message) {
        return message.zzc.hashCode();
    }

    @Override
    public final void copyInto(Object target, Object source) {
        ModifierScope2.mergeInto(target, source);
    }

    @Override
    public final void mergeFromStream(Object target, CodedStream stream, RegistryLite registry) {
        JobKey.check(target);
        throw new ClassCastException();
    }

    @Override
    public final void mergeFromBytes(Object target, byte[] bytes, int offset, int limit, ParserOptions options) {
        BaseSettings message = (BaseSettings)target;
        // Swaps the DEFAULT unknown-field instance for a fresh one from newInstance before
        // anything else, so this message stops referring to DEFAULT even though the method then
        // throws.
        if (message.zzc == UnknownFields.DEFAULT) {
            message.zzc = UnknownFields.newInstance();
        }

        throw ErrorLogBuilder.unsupported(target);
    }

    @Override
    public final boolean equalsMessage(BaseSettings first, BaseSettings second) {
        return first.zzc.equals(second.zzc);
    }

    @Override
    public final int serializedSizeOf(BaseSettings message) {
        UnknownFields unknownFields = message.zzc;
        // A sizeCache of -1 means not yet computed; any other value is returned as is, so the loop
        // runs only on a cache miss.
        int size = unknownFields.sizeCache;
        if (size == -1) {
            size = 0;

            // (352 - 9 * leading zeros) >>> 6 is the varint length of a value
            for(int index = 0; index < unknownFields.count; ++index) {
                // Tags keep the wire type in their low three bits, so shifting right by 3 leaves
                // the field number.
                int fieldNumber = unknownFields.tags[index] >>> 3;
                ByteSeq bytes = (ByteSeq)unknownFields.objects[index];
                // The values 8, 16 and 24 are sized as varints like any other tag: 8 has 28
                // leading zeros, 352 - 252 = 100, and 100 >>> 6 = 1 byte; a field number of 200
                // has 24 leading zeros, 352 - 216 = 136, giving 2 bytes.
                int itemTagBits = Integer.numberOfLeadingZeros(8) * 9;
                int typeIdTagBits = Integer.numberOfLeadingZeros(16) * 9;
                int fieldNumberBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int messageTagBits = Integer.numberOfLeadingZeros(24) * 9;
                int length = bytes.size();
                int lengthSize = (SizeMath.scaledBits(length, 9, 352) >>> 6) + length;
                int itemTagSize = 352 - itemTagBits >>> 6;
                // The item-tag size is counted twice next to the type-id tag and field-number
                // sizes; those sums, the payload size and the running total go through
                // ErrorLogBuilder.combineHash to give the new total.
                size = ErrorLogBuilder.combineHash(352 - messageTagBits >>> 6, lengthSize, (352 - typeIdTagBits >>> 6) + (352 - fieldNumberBits >>> 6) + (itemTagSize + itemTagSize), size);
            }

            // A set with no unknown fields caches a size of 0, which later calls return directly.
            unknownFields.sizeCache = size;
        }

        return size;
    }

    @Override
    public final BaseSettings newInstance() {
        SerializableMessage prototype = this.message;
        if (prototype instanceof BaseSettings) {
            // A BaseSettings prototype supplies a fresh mutable instance via newMutableInstance.
            return ((BaseSettings)prototype).newMutableInstance();
        } else {
            PromisePayload builder = (PromisePayload)((BaseSettings)prototype).dynamicMethod(5);
            boolean mutable = builder.message.isMutable();
            BaseSettings built = builder.message;
            if (!mutable) {
                return built;
            } else {
                SchemaRegistry registry = SchemaRegistry.instance;
                registry.schemaFor(built.getClass()).makeImmutable(built);
                built.markImmutable();
                return builder.message;
            }
        }
    }

    @Override
    public final boolean isInitialized(Object target) {
        throw ErrorLogBuilder.unsupported(target);
    }
}
