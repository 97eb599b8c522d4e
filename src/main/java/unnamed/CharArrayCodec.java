/*
 * Codec for char arrays. Decoding appends each decoded char to a growable CharArrayBuilder that
 * starts with capacity 10. Encoding writes the first n chars one at a time through the encoder
 * under this codec's descriptor.
 */
package unnamed;

public final class CharArrayCodec extends PrimitiveArrayCodec
{
    public static final CharArrayCodec INSTANCE;
    
    static {
        // The shared instance is built on CharElementCodec.INSTANCE.
        INSTANCE = new CharArrayCodec(CharElementCodec.INSTANCE);
    }
    
    public CharArrayCodec(final ElementCodec elementCodec) {
        super(elementCodec);
    }
    
    @Override
    public final int collectionSize(final Object o) {
        final char[] array = (char[])o;
        return array.length;
    }
    
    @Override
    public final void readElement(final mt1 decoder, final int n, final Object o) {
        final CharArrayBuilder builder = (CharArrayBuilder)o;
        final char value = decoder.k(this.descriptor, n);
        // Capacity is ensured before the write, so position always indexes inside buffer.
        ArrayBuilder.ensureCapacity(builder);
        final char[] buffer = builder.buffer;
        buffer[builder.position++] = value;
    }
    
    @Override
    public final ArrayBuilder createBuilder() {
        final CharArrayBuilder builder = new CharArrayBuilder();
        builder.buffer = new char[10];
        builder.position = 0;
        return builder;
    }
    
    @Override
    public final void writeContent(final nt1 encoder, final Object o, final int n) {
        final char[] array = (char[])o;
        // Only the first n elements are written; n comes from the caller and is not read from the
        // array length.
        for (int i = 0; i < n; ++i) {
            encoder.w(this.descriptor, i, array[i]);
        }
    }
}
