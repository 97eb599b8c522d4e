/*
 * Final subclass of AbstractKeyset that adds no members of its own.
 */
package unnamed;

public final class ConcreteCryptoKeyset extends AbstractKeyset {}
