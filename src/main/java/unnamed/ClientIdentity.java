/*
 * Value object for a client package name and an enabled flag. Equality and hashing also fold in a
 * fixed package string, the number 4225 and null slots, which are the same for every instance, so
 * only packageName and enabled tell two identities apart.
 */
package unnamed;

import java.util.Arrays;

public final class ClientIdentity {

    public final String packageName;
    public final boolean enabled;

    public ClientIdentity(String packageName, boolean enabled) {
        // An empty name is rejected at construction; the fixed string goes through the same check.
        ComposeUiHelpersKt.requireNonEmpty(packageName);
        this.packageName = packageName;
        ComposeUiHelpersKt.requireNonEmpty("com.google.android.gms");
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClientIdentity) {
                ClientIdentity clientIdentity = (ClientIdentity) obj;
                return SqlExecutor.equal(this.packageName, clientIdentity.packageName) && SqlExecutor.equal("com.google.android.gms", "com.google.android.gms") && SqlExecutor.equal(null, null) && this.enabled == clientIdentity.enabled && SqlExecutor.equal(null, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.packageName, "com.google.android.gms", null, 4225, Boolean.valueOf(this.enabled), null});
    }

    @Override
    public final String toString() {
        // toString yields only the package name, so an identity for "a.b" prints as a.b; a null
        // name goes to requireNonNullRef instead.
        String packageName = this.packageName;
        if (packageName == null) {
            ComposeUiHelpersKt.requireNonNullRef(null);
            throw null;
        }
        return packageName;
    }
}
