/*
 * Value pair of a LinkPayload entry and a GuestRegisterSource, with equality, hashing and a
 * readable form built from both fields.
 */
package unnamed;

public final class ScanSubscriptionGate
{
    public final LinkPayload entry;
    public final GuestRegisterSource guestRegisterSource;
    
    public ScanSubscriptionGate(final LinkPayload entry, final GuestRegisterSource guestRegisterSource) {
        this.entry = entry;
        this.guestRegisterSource = guestRegisterSource;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o instanceof ScanSubscriptionGate) {
                final ScanSubscriptionGate scanSubscriptionGate = (ScanSubscriptionGate)o;
                // entry is compared with equals but guestRegisterSource by reference, so the
                // source's identity decides equality on that side.
                if (!this.entry.equals(scanSubscriptionGate.entry) || this.guestRegisterSource != scanSubscriptionGate.guestRegisterSource) {
                    b = false;
                }
            }
            else {
                b = false;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // Computes 31 times the entry hash plus the source hash; both fields must be non-null, or
        // this throws NullPointerException.
        return this.guestRegisterSource.hashCode() + this.entry.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ScanSubscriptionGate(entry=");
        sb.append(this.entry);
        sb.append(", guestRegisterSource=");
        sb.append(this.guestRegisterSource);
        sb.append(')');
        return sb.toString();
    }
}
