/*
 * Builds a LayerHandle from a Padding; hashCode is redeclared so it appears in the contract.
 */
package unnamed;

public interface SessionFactory {
    @Override
    int hashCode();

    LayerHandle create(Padding padding);
}
