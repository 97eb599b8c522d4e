/*
 * Base class for messages that serialize through SettingsOwner. toByteArray asks for the
 * serialized size, fills an array of exactly that size and checks the output; writeTo streams the
 * message through a buffer sized to the message but at most 4096 bytes. Both methods cast this to
 * SettingsOwner, so a subclass that does not implement it fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SerializableMessage {

   protected transient int cachedSize;

   abstract public int getSerializedSize(MessageSchema schema);

   public final byte[] toByteArray() {
      try {
         int size = ((SettingsOwner) this).getSerializedSize(null);
         // A zero-sized message returns the shared empty array instead of allocating one.
         if (size == 0) {
            return ProtoInternal.EMPTY_BYTE_ARRAY;
         }
         byte[] result = new byte[size];
         CodedOutput codedOutput = new ArrayCodedOutput(result, size);
         ((SettingsOwner) this).serializeTo(codedOutput);
         codedOutput.checkNoSpaceLeft();
         return result;
      } catch (IOException e) {
         String string = this.getClass().getName();
         int length = string.length();
         StringBuilder sb = new StringBuilder(length + 72);
         StringAppender.appendAll(sb, "Serializing ", string, " to a ", "byte array");
         sb.append(" threw an IOException (should never happen).");
         ErrorReporter.raise(sb.toString(), e);
         return null;
      }
   }

   public final void writeTo(OutputStream stream) throws IOException {
      SettingsOwner owner = (SettingsOwner) this;
      int bufferSize = owner.getSerializedSize(null);
      // Example: a 10000-byte message uses a 4096-byte buffer, while a 100-byte message uses a
      // 100-byte buffer.
      if (bufferSize > 4096) {
         bufferSize = 4096;
      }
      StreamCodedOutput out = new StreamCodedOutput(stream, bufferSize);
      owner.serializeTo(out);
      // Bytes still held in the buffer are flushed to the stream; the stream itself is neither
      // flushed nor closed here.
      if (out.position > 0) {
         out.flushBuffer();
      }
   }
}
