/*
 * A slot that holds an index taken from its owner. tryAllocate claims the owner's replayStart and
 * lowers the owner's lowestIndex to it when it is smaller. release marks the slot free again and
 * lets the owner release the old index.
 */
package unnamed;

public final class EarliestTimestampRecorder extends SlotBase
{
    public long index;
    public PendingContinuation continuation;
    
    @Override
    public final boolean tryAllocate(final SlotOwner owner) {
        final ScopeHolder holder = (ScopeHolder)owner;
        // Any non-negative index counts as taken, so allocation fails; only -1, which release
        // sets, lets it succeed.
        if (this.index >= 0L) {
            return false;
        }
        final long i = holder.replayStart;
        // lowestIndex only moves down, to the index handed out when that index is smaller.
        if (i < holder.lowestIndex) {
            holder.lowestIndex = i;
        }
        this.index = i;
        return true;
    }
    
    @Override
    public final Continuation2[] release(final SlotOwner owner) {
        final ScopeHolder holder = (ScopeHolder)owner;
        final long previous = this.index;
        // The continuation is dropped along with the index, so a released slot holds neither.
        this.index = -1L;
        this.continuation = null;
        return holder.releaseIndex(previous);
    }
}
