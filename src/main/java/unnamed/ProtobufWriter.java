/*
 * Serializes objects to the Protocol Buffers wire format on an OutputStream. writeObject chooses
 * the encoding by runtime type. Strings, byte arrays, numbers and booleans are written directly. A
 * collection writes one field per item, and a map writes one nested key/value entry per pair. Any
 * other type goes to a registered object encoder, then a registered value encoder, then enum
 * handling, and finally a fallback encoder. Field numbers come from the ProtoTag entry of each
 * field descriptor, and its intEncoding picks plain varint, ZigZag varint or little-endian fixed
 * width for ints and longs.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements eq6
{
    /**
     * String fields are written as their UTF-8 bytes.
     */
    public static final Charset UTF8;
    /**
     * Map entries use field 1 for the key and field 2 for the value.
     */
    public static final h63 KEY_FIELD;
    public static final h63 VALUE_FIELD;
    public static final InlineEncoder MAP_ENTRY_ENCODER;
    /**
     * A single context reused for every value-encoder call; writeObject resets its fields before
     * each use.
     */
    public final ValueContext valueContext;
    /**
     * Not final: writeNested swaps in a counting stream for the sizing pass and puts this stream
     * back in a finally block.
     */
    public OutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    
    static {
        UTF8 = Charset.forName("UTF-8");
        final HashMap keyAnnotations = ErrorLogBuilder.singletonMap(ProtoTag.class, new ProtoTagValue(1));
        KEY_FIELD = new h63(ErrorLogBuilder.unmodifiable(keyAnnotations), "key");
        final HashMap valueAnnotations = ErrorLogBuilder.singletonMap(ProtoTag.class, new ProtoTagValue(2));
        VALUE_FIELD = new h63(ErrorLogBuilder.unmodifiable(valueAnnotations), "value");
        // Encoder that writeNested uses for each Map.Entry that writeObject meets.
        MAP_ENTRY_ENCODER = new InlineEncoder((byte)1);
    }
    
    public ProtobufWriter(final ByteArrayOutputStream output, final HashMap objectEncoders, final HashMap valueEncoders) {
        this.valueContext = new ValueContext(this);
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
    
    /**
     * Returns the field number from ProtoTag; a descriptor without a ProtoTag fails with
     * ProtoEncodingException instead of being written without a key.
     */
    public static int tagOf(final h63 fieldDescriptor) {
        final ProtoTag tag = (ProtoTag)fieldDescriptor.b.get(ProtoTag.class);
        if (tag == null) {
            throw new ProtoEncodingException("Field has no @Protobuf config");
        }
        return tag.tag();
    }
    
    @Override
    public final eq6 a(final h63 fieldDescriptor, final Object o) throws IOException {
        // Entry point for objects; with skipDefault set, empty strings, zero numbers and empty
        // byte arrays are left out.
        this.writeObject(fieldDescriptor, o, true);
        return this;
    }
    
    public final void writeDouble(final h63 fieldDescriptor, final double doubleValue, final boolean skipDefault) throws IOException {
        // With skipDefault set, 0.0 is omitted, and -0.0 is omitted too because -0.0 == 0.0 is
        // true.
        if (skipDefault && doubleValue == 0.0) {
            return;
        }
        // Key = field number shifted left by 3, OR the wire type, here 1 for 64-bit; field 3 gives
        // 3 << 3 | 1 = 25.
        this.writeVarint(tagOf(fieldDescriptor) << 3 | 0x1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
    }
    
    public final void writeInt(final h63 fieldDescriptor, final int intValue, final boolean skipDefault) throws IOException {
        if (skipDefault && intValue == 0) {
            return;
        }
        final ProtoTag tag = (ProtoTag)fieldDescriptor.b.get(ProtoTag.class);
        if (tag == null) {
            throw new ProtoEncodingException("Field has no @Protobuf config");
        }
        // Ordinal 0 writes a plain varint, 1 a ZigZag varint and 2 four fixed bytes; any other
        // ordinal writes nothing at all.
        final int ordinal = tag.intEncoding().ordinal();
        if (ordinal == 0) {
            this.writeVarint(tag.tag() << 3);
            this.writeVarint(intValue);
            return;
        }
        if (ordinal == 1) {
            this.writeVarint(tag.tag() << 3);
            // ZigZag keeps small negative numbers short: 0 becomes 0, -1 becomes 1, 1 becomes 2
            // and -2 becomes 3.
            this.writeVarint(intValue << 1 ^ intValue >> 31);
            return;
        }
        if (ordinal == 2) {
            // Wire type 5 (32-bit), followed by the value as four little-endian bytes.
            this.writeVarint(tag.tag() << 3 | 0x5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(intValue).array());
        }
    }
    
    @Override
    public final eq6 d(final h63 fieldDescriptor, final boolean value) throws IOException {
        // A boolean is written as the int 1 or 0, so false is omitted as a default value.
        this.writeInt(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }
    
    @Override
    public final eq6 e(final h63 fieldDescriptor, final int value) throws IOException {
        this.writeInt(fieldDescriptor, value, true);
        return this;
    }
    
    @Override
    public final eq6 f(final h63 fieldDescriptor, final double value) throws IOException {
        this.writeDouble(fieldDescriptor, value, true);
        return this;
    }
    
    @Override
    public final eq6 g(final h63 fieldDescriptor, final long value) throws IOException {
        this.writeLong(fieldDescriptor, value, true);
        return this;
    }
    
    public final void writeLong(final h63 fieldDescriptor, final long n, final boolean skipDefault) throws IOException {
        if (skipDefault && n == 0L) {
            return;
        }
        final ProtoTag tag = (ProtoTag)fieldDescriptor.b.get(ProtoTag.class);
        if (tag == null) {
            throw new ProtoEncodingException("Field has no @Protobuf config");
        }
        final int ordinal = tag.intEncoding().ordinal();
        if (ordinal == 0) {
            this.writeVarint(tag.tag() << 3);
            this.writeVarint64(n);
            return;
        }
        if (ordinal == 1) {
            this.writeVarint(tag.tag() << 3);
            // The 64-bit form of the same ZigZag mapping, with the sign bit taken from bit 63.
            this.writeVarint64(n >> 63 ^ n << 1);
            return;
        }
        if (ordinal == 2) {
            // Wire type 1, followed by eight little-endian bytes.
            this.writeVarint(tag.tag() << 3 | 0x1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array());
        }
    }
    
    public final void writeObject(final h63 fieldDescriptor, final Object obj, final boolean flag) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence)obj;
            // Only an empty string written with flag set is dropped; items inside a collection
            // arrive with flag false, so they are kept.
            if (flag && charSequence.length() == 0) {
                return;
            }
            // Wire type 2 (length-delimited); the length counts UTF-8 bytes, not chars, so "é" is
            // one char but two bytes.
            this.writeVarint((tagOf(fieldDescriptor) << 3) | 0x2);
            final byte[] bytes = charSequence.toString().getBytes(ProtobufWriter.UTF8);
            this.writeVarint(bytes.length);
            this.output.write(bytes);
        }
        else {
            if (obj instanceof Collection) {
                // Each item is written as a repeated occurrence of the same field, with
                // skipDefault false so zeros and empty strings in the list are kept; null items
                // are skipped.
                for (final Object item : (Collection)obj) {
                    this.writeObject(fieldDescriptor, item, false);
                }
                return;
            }
            if (obj instanceof Map) {
                for (final Object entry : ((Map)obj).entrySet()) {
                    // Each entry becomes a nested message under this field number and is kept even
                    // if it encodes to nothing.
                    this.writeNested(ProtobufWriter.MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
                }
                return;
            }
            if (obj instanceof Double) {
                this.writeDouble(fieldDescriptor, (Double)obj, flag);
                return;
            }
            if (obj instanceof Float) {
                final float floatValue = (Float)obj;
                if (flag && floatValue == 0.0f) {
                    return;
                }
                this.writeVarint((tagOf(fieldDescriptor) << 3) | 0x5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            else {
                // Any other Number, such as Integer, Long or Short, goes through writeLong, so it
                // is widened to 64 bits and fixed encoding uses eight bytes.
                if (obj instanceof Number) {
                    this.writeLong(fieldDescriptor, ((Number)obj).longValue(), flag);
                    return;
                }
                if (obj instanceof Boolean) {
                    this.writeInt(fieldDescriptor, ((Boolean)obj).booleanValue() ? 1 : 0, flag);
                    return;
                }
                if (obj instanceof byte[]) {
                    final byte[] array = (byte[])obj;
                    if (flag && array.length == 0) {
                        return;
                    }
                    this.writeVarint((tagOf(fieldDescriptor) << 3) | 0x2);
                    this.writeVarint(array.length);
                    this.output.write(array);
                    return;
                }
            }
            // Encoders are looked up by exact runtime class, so a subclass of a registered type
            // does not match.
            final HashMap encoders = this.objectEncoders;
            final Class<?> valueClass = obj.getClass();
            final dq6 objectEncoder = (dq6)encoders.get(valueClass);
            if (objectEncoder != null) {
                this.writeNested(objectEncoder, fieldDescriptor, obj, flag);
                return;
            }
            final x9a valueEncoder = (x9a)this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                final ValueContext context = this.valueContext;
                // encoded is reset and field and skipDefault are set before every call, because
                // this one context object is shared across calls.
                context.encoded = false;
                context.field = fieldDescriptor;
                context.skipDefault = flag;
                valueEncoder.a(obj, context);
                return;
            }
            if (obj instanceof NumberedEnum) {
                // Enums are always written with skipDefault true, whatever flag says, so number 0
                // or ordinal 0 is left out.
                this.writeInt(fieldDescriptor, ((NumberedEnum)obj).number(), true);
                return;
            }
            if (obj instanceof Enum) {
                this.writeInt(fieldDescriptor, ((Enum)obj).ordinal(), true);
            }
            else {
                // Any other object is written as a nested message through
                // DefaultEncoders.FALLBACK.
                this.writeNested(DefaultEncoders.FALLBACK, fieldDescriptor, obj, flag);
            }
        }
    }
    
    // Encodes the value once into a counting stream to learn its length, then writes the length-prefixed message.
    public final void writeNested(final dq6 objectEncoder, final h63 fieldDescriptor, final Object o, final boolean b) throws IOException {
        final long length;
        try (final CountingStream stream = new CountingStream()) {
            // The count starts at zero so the length covers only this object's encoding.
            stream.count = 0L;
            final OutputStream previous = this.output;
            this.output = stream;
            try {
                objectEncoder.a(o, this);
            }
            finally {
                // Restored in finally, so later writes reach the real stream even if the encoder
                // throws.
                this.output = previous;
            }
            length = stream.count;
        }
        // With b set, a message that encodes to zero bytes is left out, key and all.
        if (b && length == 0L) {
            return;
        }
        this.writeVarint((tagOf(fieldDescriptor) << 3) | 0x2);
        this.writeVarint64(length);
        // The encoder runs a second time, now on the real stream, so it must write exactly the
        // bytes it counted; a 3-byte body becomes the key, the length byte 3, then those 3 bytes.
        objectEncoder.a(o, this);
    }
    
    public final void writeVarint(int n) throws IOException {
        // Writes 7 bits per byte, lowest bits first, setting the high bit on every byte except the
        // last; for example 300 becomes 0xAC 0x02. The unsigned shift lets negative values finish,
        // so -1 takes five bytes.
        while ((n & 0xFFFFFF80) != 0x0L) {
            this.output.write(n & 0x7F | 0x80);
            n >>>= 7;
        }
        this.output.write(n & 0x7F);
    }
    
    public final void writeVarint64(long n) throws IOException {
        // The 64-bit version of the same scheme; a negative long always takes ten bytes.
        while ((0xFFFFFFFFFFFFFF80L & n) != 0x0L) {
            this.output.write((int)n & 0x7F | 0x80);
            n >>>= 7;
        }
        this.output.write((int)n & 0x7F);
    }
}
