/*
 * Holds a key together with mutable auth state and the dirty and closed flags. Equality and
 * hashing use only the key, so two holders with the same key match whatever their state.
 */
package unnamed;

public final class ValueHolder3
{
    public final Object key;
    public AuthListenerState state;
    public boolean dirty;
    public boolean closed;
    
    public ValueHolder3(final Object key) {
        this.key = key;
        // Each holder starts with a fresh AuthListenerState built with byte 2.
        this.state = new AuthListenerState((byte)2);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact class, not a subclass. A null key throws NullPointerException in
            // equals and hashCode.
            if ((Class)ValueHolder3.class == o.getClass()) {
                return this.key.equals(((ValueHolder3)o).key);
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
