/*
 * Immutable request key that pairs a host entry with a host layout so the same pair can be matched
 * in hashed collections. Equality and hash code both cover both fields, and toString prints them
 * as Initialize(entry=…, hostLayout=…).
 */
package unnamed;

public final class InitializeRequest implements RequestKey {
    public final HostEntry entry;
    public final HostLayout hostLayout;
    public InitializeRequest(HostEntry entry, HostLayout hostLayout) { this.entry = entry; this.hostLayout = hostLayout;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InitializeRequest)) {
            return false;
        } else {
            InitializeRequest request = (InitializeRequest)other;
            if (!Check.equal(this.entry, request.entry)) {
                return false;
            } else {
                // The layout is compared by reference, so two distinct layout objects never match
                // here even if their own equals would.
                return this.hostLayout == request.hostLayout;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Reads both fields, so a request holding a null field throws NullPointerException here.
        return this.hostLayout.hashCode() + (this.entry.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Initialize(entry=");
        builder.append(this.entry);
        builder.append(", hostLayout=");
        builder.append(this.hostLayout);
        builder.append(')');
        return builder.toString();
    }
}
