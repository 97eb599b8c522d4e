/*
 * Contract for a source that hands out log data as LineMetrics.
 */
package unnamed;

public interface LogSupplier {
    LineMetrics getLogs();
}
