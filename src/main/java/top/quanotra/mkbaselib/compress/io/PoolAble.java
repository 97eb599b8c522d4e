package top.quanotra.mkbaselib.compress.io;

/**
 * Represent can put back to a pool
 *
 */
public interface PoolAble {
    /**
     * Hands this object back to its pool for reuse instead of letting it be dropped.
     */
    void offer();
}
