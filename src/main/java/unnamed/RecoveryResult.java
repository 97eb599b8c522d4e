/*
 * Two possible outcomes of a recovery attempt: Recovered or Failed.
 */
package unnamed;

public enum RecoveryResult {
    Recovered,
    Failed
}
