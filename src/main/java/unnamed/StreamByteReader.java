/*
 * Reads 32-bit integers in little-endian or big-endian order from a DataReader, and checks a
 * four-character code against the next four bytes. Each thread reuses one four-byte scratch buffer
 * through a ThreadLocal, created on first use, so a reader needs no buffer of its own.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public final class StreamByteReader {

   public static final ThreadLocal localBuffer = new ThreadLocal();
   public DataReader input;

   /**
    * Reads four bytes as a little-endian int and compares byte i with character i, so the code's
    * characters must appear in the stream in order; for example, the bytes 'a', 'b', 'c', 'd'
    * match "abcd". A null, empty or non-four-character code returns false without reading
    * anything.
    */
   public final boolean matchesFourCc(String fourCc) throws IOException {
      if (!TextUtils.isEmpty(fourCc) && fourCc.length() == 4) {
         int value = this.readLeInt();
         for (int i = 0; i < 4; i++) {
            if ((value >> i * 8 & 255) != fourCc.charAt(i)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   public final int readFully(byte[] buffer, int offset, int length) throws IOException {
      return this.input.read(buffer, offset, length);
   }

   public final int readLeInt() throws IOException {
      ThreadLocal bufferHolder = localBuffer;
      byte[] buffer = (byte[]) bufferHolder.get();
      if (buffer == null) {
         buffer = new byte[4];
         bufferHolder.set(buffer);
      }

      this.readFully(buffer, 0, 4);
      // Little-endian order: the bytes 01 02 03 04 give 0x04030201.
      return buffer[0] & 255 | (buffer[1] & 255) << 8 | (buffer[2] & 255) << 16 | (buffer[3] & 255) << 24;
   }

   public final int readBeInt() throws IOException {
      ThreadLocal bufferHolder = localBuffer;
      byte[] buffer = (byte[]) bufferHolder.get();
      if (buffer == null) {
         buffer = new byte[4];
         bufferHolder.set(buffer);
      }

      this.readFully(buffer, 0, 4);
      // Big-endian order: the same bytes 01 02 03 04 give 0x01020304.
      return buffer[3] & 255 | (buffer[2] & 255) << 8 | (buffer[1] & 255) << 16 | (buffer[0] & 255) << 24;
   }
}
