/*
 * Abstract base implementing Component that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractComponent implements Component {}
