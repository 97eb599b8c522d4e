/*
 * Adapts a FileOutputStream to WritableByteChannel. It writes through the stream's own
 * FileChannel, and seek lets callers move the write position.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class FileChannelWriter implements WritableByteChannel {
   public final FileOutputStream stream;
   public final FileChannel channel;

   public FileChannelWriter(FileOutputStream stream) {
      this.stream = stream;
      // The stream and its channel share one file position, so seek changes where the next write
      // lands.
      this.channel = stream.getChannel();
   }

   public final void seek(long offset) throws IOException {
      this.channel.position(offset);
   }

   @Override
   public final void close() {
      // Closing the stream also closes its channel, after which isOpen returns false. Any failure
      // is rethrown through sneakyThrow without being wrapped.
      try {
         this.stream.close();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean isOpen() {
      return this.channel.isOpen();
   }

   @Override
   public final int write(ByteBuffer src) throws IOException {
      return this.channel.write(src);
   }

   // Rethrows a checked exception from close() without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
