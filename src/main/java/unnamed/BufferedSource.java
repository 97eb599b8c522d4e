/*
 * Declares a buffered byte source that is also a ReadableByteChannel. Callers check or demand how
 * many bytes are available (request, require, exhausted), then read primitives, strings, lines or
 * byte arrays, skip bytes, match against SelectOptions, or drain everything into a ByteSink.
 * buffer() exposes the underlying Buffer2. Only some of the reads declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    long readAll(ByteSink sink);

    String readString(Charset charset);

    boolean request(long byteCount);

    Buffer2 buffer();

    String readUtf8Line() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    ByteChunk readByteString(long byteCount);

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    byte readByte();

    int readInt();

    short readShort();

    int select(SelectOptions options);

    long readDecimalLong() throws EOFException;

    void skip(long byteCount);

    InputStream inputStream();

    String readUtf8(long byteCount) throws EOFException;
}
