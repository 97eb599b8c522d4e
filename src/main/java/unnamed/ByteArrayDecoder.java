/*
 * Decodes a byte slice through the implementer's decodeInto. decodeBytes runs it in DEFAULT mode
 * into a collector and wraps the collected array, and reset does nothing unless overridden.
 */
package unnamed;

public interface ByteArrayDecoder {
   default DecodedBytes decodeBytes(byte[] bytes, int offset, int length) {
      ByteCollector collector = ByteCollectors.create();
      SafeByteArrayOutputStream output = new SafeByteArrayOutputStream(collector, (byte)24);
      this.decodeInto(bytes, offset, length, DecodeMode.DEFAULT, output);
      return new ByteBufferWrapper(collector.toByteArray());
   }

   default void reset() {
   }

   void decodeInto(byte[] bytes, int offset, int length, DecodeMode mode, ResultCallback callback);
}
