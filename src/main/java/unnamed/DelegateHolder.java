/*
 * Keeps a CalculateApi delegate, rejecting null at construction; the byte argument selects a
 * branch, but both branches store the same value.
 */
package unnamed;

public final class DelegateHolder
{
    public final CalculateApi delegate;
    
    public DelegateHolder(final CalculateApi delegate, final byte b) {
        // Null check: calling getClass() throws NullPointerException before any field is set.
        delegate.getClass();
        switch (b) {
            default: {
                this.delegate = delegate;
                return;
            }
            case 1: {
                this.delegate = delegate;
                return;
            }
        }
    }
}
