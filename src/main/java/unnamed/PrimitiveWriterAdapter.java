/*
 * Writes one entry value to a WriterContext as either a String or a Boolean, chosen by the kind
 * byte.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriterAdapter implements EntryWriter {
    public final byte kind;

    public PrimitiveWriterAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
        // Kind 0 selects strings and every other kind writes a Boolean, so a value of the wrong
        // type fails its cast.
        switch (this.kind) {
            case 0:
                ((WriterContext) writer).writeString((String) value);
                break;
            default:
                ((WriterContext) writer).writeBoolean((Boolean) value);
                break;
        }
    }
}
