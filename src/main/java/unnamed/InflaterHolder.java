/*
 * Owns an Inflater for raw deflate data with no zlib header or checksum, and releases the
 * Inflater's native resources when closed.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {

   public final Inflater inflater;


   public InflaterHolder() {
      super();
      this.inflater = new Inflater(true);
   }


   @Override
   public final void close() {
      this.inflater.end();
   }
}
