/*
 * Single-method source that fills a buffer from an offset and returns an int.
 */
package unnamed;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws ReadFailedException, ApiException2, InvalidDataException, ConnectionException, StreamException, ExceptionWrapper;
}
