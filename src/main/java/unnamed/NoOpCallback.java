/*
 * Implements hcb without declaring any members of its own.
 */
package unnamed;

public final class NoOpCallback implements hcb {
}
