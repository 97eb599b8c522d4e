/*
 * Holds a list of track formats and turns caption service descriptors into new track formats. The
 * source can iterate the stored tracks and key a CompletedPart by its part number. parseCaptions
 * walks the descriptor bytes as tag-length records. It builds one format per caption service from
 * a tag 134 record. If no such record is present, it falls back to the list passed to the
 * constructor.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CaptionTrackSource implements TrackSource {

    public final List tracks;

    public CaptionTrackSource(List tracks) {
        this.tracks = tracks;
    }

    @Override
    public Object key(Object obj) {
        // The argument must be a CompletedPart; any other type fails the cast.
        return ((CompletedPart) obj).partNumber;
    }

    @Override
    public Iterator iterator() {
        return this.tracks.iterator();
    }

    /**
     * Only the last tag 134 descriptor counts, because each one starts a fresh list that replaces
     * whatever was built before it.
     */
    public List parseCaptions(CaptionData captionData) {
        List unmodifiableList;
        List initData;
        int i;
        boolean digital;
        ParsableBuffer buffer = new ParsableBuffer((byte[]) captionData.descriptors);
        // The constructor's list is the result when the buffer is empty or holds no tag 134
        // record.
        unmodifiableList = this.tracks;
        // Each descriptor is a tag byte, a length byte and the payload
        while (buffer.bytesLeft() > 0) {
            int tag = buffer.readUnsignedByte();
            int length = buffer.readUnsignedByte();
            // The end offset is taken before the payload is read, so parsing can jump past any
            // payload bytes the loop does not read.
            int nextPosition = buffer.position + length;
            if (tag == 134) {
                List arrayList = new ArrayList();
                unmodifiableList = arrayList;
                // Only the low five bits hold the service count, so at most 31 services are read
                // from one record.
                int serviceCount = buffer.readUnsignedByte() & 31;
                for (i = 0; i < serviceCount; i++) {
                    String language = buffer.readString(3, StandardCharsets.UTF_8);
                    int captionType = buffer.readUnsignedByte();
                    // Bit 7 of the caption type picks digital (CEA-708) over line-21 (CEA-608)
                    // captions.
                    if ((captionType & 128) != 0) {
                        digital = true;
                    } else {
                        digital = false;
                    }
                    int channel;
                    String mimeType;
                    if (digital) {
                        // The low six bits give the service number; for example 0x85 (133) is
                        // digital with channel 5.
                        channel = captionType & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        // Analogue services are always given channel 1, whatever the low bits
                        // hold.
                        channel = 1;
                    }
                    // After the flags byte, one more byte is skipped, so each service record takes
                    // six bytes: three for the language, then type, flags and the skipped byte.
                    byte flags = (byte) buffer.readUnsignedByte();
                    buffer.skipBytes(1);
                    if (digital) {
                        // Bit 6 of the flags byte becomes the single init-data byte, 1 when set
                        // and 0 otherwise; analogue services get no init data.
                        boolean flagSet = (flags & 64) != 0;
                        byte[] constantBytes = CaptionConstants.BYTES;
                        initData = Collections.singletonList(flagSet ? new byte[]{1} : new byte[]{0});
                    } else {
                        initData = null;
                    }
                    FormatBuilder builder = new FormatBuilder();
                    builder.mimeType = MimeTypeUtil.normalize(mimeType);
                    builder.language = language;
                    builder.channel = channel;
                    builder.initData = initData;
                    arrayList.add(new TrackFormat(builder));
                }
            }
            // Repositioning to the saved end keeps the loop aligned on the next tag, even when a
            // record is unknown or has extra trailing bytes.
            buffer.setPosition(nextPosition);
        }
        return unmodifiableList;
    }
}
