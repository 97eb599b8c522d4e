/*
 * Reads a versioned bundle from a ProtoReader: a version number (at most 1), a further unsigned
 * int, a length-delimited metadata block, then a length-prefixed deflate-compressed content block.
 * The Inflater comes from an InflaterHolder, which is closed on both the success and the failure
 * path. EMPTY pairs empty content with empty metadata.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class ParsedBundle {
   public static final ParsedBundle EMPTY = new ParsedBundle(BundleContent.EMPTY, BundleMetadata.empty());
   public final BundleContent content;
   public final BundleMetadata metadata;

   public ParsedBundle(BundleContent content, BundleMetadata metadata) {
      content.getClass();
      this.content = content;
      this.metadata = metadata;
   }

   public static ParsedBundle parse(ProtoReader reader) throws IOException {
      int version = reader.readUInt();
      // Versions 0 and 1 pass; e.g. version 2 throws ProtocolIoException with "Unsupported
      // version: 2. Current version is: 1".
      if (version > 1) {
         // Capacity is the digit count plus the 44 fixed characters of the message, e.g. version
         // 12 gives 46.
         int capacity = String.valueOf(version).length() + 44;
         String message = new StringBuilder(capacity).append("Unsupported version: ").append(version).append(". Current version is: 1")
               .toString();
         throw new ProtocolIoException(message);
      }
      // The second unsigned int is read and discarded, so the reader moves on to the metadata
      // length.
      reader.readUInt();
      // Metadata is parsed inside a limit set from its length prefix; popLimit then restores the
      // outer limit.
      int metadataLimit = reader.pushLimit(reader.readLength());
      ExtensionSet defaultExtensions = ExtensionSet.DEFAULT;
      int protoVersion = ProtoSupport.VERSION;
      BundleMetadata metadata = BundleMetadata.read(reader, ExtensionSet.EMPTY);
      reader.popLimit(metadataLimit);
      InflaterHolder holder = new InflaterHolder();
      Inflater inflater = holder.inflater;
      BundleContent content;
      try {
         int length = reader.readLength();
         // Large payloads are streamed through the inflater, small ones are inflated from a byte array
         if (length > 12288) {
            int contentLimit = reader.pushLimit(length);
            try {
               InflaterStream source = new InflaterStream(holder, reader);
               content = BundleContent.parse(ProtoReader.of(new InflaterInputStream(source, inflater, 4096)));
            } finally {
               // Resetting in finally leaves the holder's inflater reusable whether parsing
               // succeeded or threw.
               inflater.reset();
            }
            // Compressed bytes that parsing left unread are skipped, so after popLimit the reader
            // sits just past the block.
            int remaining = reader.remainingBytes();
            if (remaining > 0) {
               reader.skip(remaining);
            }
            reader.popLimit(contentLimit);
         } else {
            inflater.setInput(reader.readBytes(length));
            try {
               content = BundleContent.parse(ProtoReader.of(new InflaterStream(holder, (byte)2)));
            } finally {
               inflater.reset();
            }
         }
      } catch (Throwable e) {
         try {
            holder.close();
         } catch (Throwable closeError) {
            e.addSuppressed(closeError);
         }
         throw e;
      }
      holder.close();
      return new ParsedBundle(content, metadata);
   }
}
