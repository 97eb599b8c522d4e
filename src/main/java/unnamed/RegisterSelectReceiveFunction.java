/*
 * Registers a select clause for receiving from a segmented channel. In a loop it claims the next
 * receive slot with an atomic counter and finds the segment holding that slot. It then tries to
 * receive into the select instance. When the receive suspends, the segment and cell are stored on
 * the select so it can be completed later. A received value or the closed token is stored in
 * `select.result`.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectReceiveFunction extends FunctionReference implements AuthCallback
{
    public static final RegisterSelectReceiveFunction INSTANCE;

    public RegisterSelectReceiveFunction(final String name, final int arity, final int flags, final Class owner, final String signature) {
        super(name, arity, flags, owner, signature);
    }
    
    @Override
    public final Object invoke(final Object channelArg, final Object selectArg, final Object param) {
        final ReceiveChannelImpl channel = (ReceiveChannelImpl)channelArg;
        SelectRegistration select = (SelectRegistration)selectArg;
        final AtomicLongFieldUpdater updater = ReceiveChannelImpl.COUNTER_UPDATER;
        channel.getClass();
        // Starts from the channel's current receive segment, read with volatile semantics so that
        // segment changes made by other threads are seen.
        SegmentNode segment = (SegmentNode)UnsafeAccess.UNSAFE.getObjectVolatile(channel, ReceiveChannelImpl.SEGMENT_OFFSET);
        while (true) {
            if (channel.isClosedForReceiving()) {
                select.result = ChannelTokens.CLOSED;
                return KotlinUnit.INSTANCE;
            }
            // Each pass claims a new, unique receive index, and the index is split into a segment
            // id and a cell. Example: if SEGMENT_SIZE is 32, index 70 maps to segment 2, cell 6.
            final long andIncrement = ReceiveChannelImpl.RECEIVERS_UPDATER.getAndIncrement(channel);
            final long segmentId = andIncrement / ChannelTokens.SEGMENT_SIZE;
            final int cellIndex = (int)(andIncrement % ChannelTokens.SEGMENT_SIZE);
            SegmentNode current;
            if (segment.id == segmentId) {
                current = segment;
            }
            else {
                current = channel.findSegment(segmentId, segment);
                // When no segment is found, the loop claims another index; the index just claimed
                // is not reused.
                if (current == null) {
                    continue;
                }
            }
            final Object state = channel.tryReceive(current, cellIndex, andIncrement, select);
            if (state == ChannelTokens.SUSPEND) {
                if (select == null) {
                    select = null;
                }
                // Keeps the waiting cell's location on the select, so the suspended receive can
                // later be found there.
                if (select != null) {
                    select.segment = current;
                    select.index = cellIndex;
                }
                return KotlinUnit.INSTANCE;
            }
            if (state == ChannelTokens.RETRY) {
                // The previous segment is released only when a sender has already claimed this
                // index.
                if (andIncrement < channel.getSendersCount()) {
                    current.releasePrevious();
                }
                // Later passes search onward from this segment rather than from the first one
                // read.
                segment = current;
                continue;
            }
            if (state == ChannelTokens.NO_WAITER) {
                Preconditions.fail("unexpected");
                return null;
            }
            // A value was received: earlier segments are released and the value becomes the select
            // result.
            current.releasePrevious();
            select.result = state;
            return KotlinUnit.INSTANCE;
        }
    }
    
    static {
        // Shared function reference with arity 3 that points to registerSelectForReceive on
        // ReceiveChannelImpl.
        INSTANCE = new RegisterSelectReceiveFunction("registerSelectForReceive", 3, 0, ReceiveChannelImpl.class, "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V");
    }
}
