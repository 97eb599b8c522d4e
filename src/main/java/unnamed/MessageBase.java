/*
 * Base for messages that report a serialized size and write themselves to an OutputSink.
 */
package unnamed;

public abstract class MessageBase {
    protected int memoizedHashCode;

    public abstract int getSerializedSize(IndexedNodeSet nodeSet);

    public abstract void writeTo(OutputSink output) throws SerializationException;
}
