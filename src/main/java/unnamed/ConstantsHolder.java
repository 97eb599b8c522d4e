/*
 * Publishes Sentinel.DEFAULT as the DEFAULT_VALUE constant for every implementer.
 */
package unnamed;

public interface ConstantsHolder {
    Sentinel DEFAULT_VALUE = Sentinel.DEFAULT;
}
