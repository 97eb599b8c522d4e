/*
 * Abstract ChainLink whose constructor always passes null to ChainLink's constructor.
 */
package unnamed;

public abstract class ChainHead extends ChainLink {
    protected ChainHead() {
        super(null);
    }
}
