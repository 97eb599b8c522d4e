/*
 * Value pair of a provider and its enforcement state, either of which may be null, compared and
 * hashed by value.
 */
package unnamed;

public final class RecaptchaEnforcementState {
    public final String provider;
    public final String enforcementState;

    public RecaptchaEnforcementState(String provider, String enforcementState) {
        this.provider = provider;
        this.enforcementState = enforcementState;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        else if (!(object instanceof RecaptchaEnforcementState))
            return false;
        else {
            RecaptchaEnforcementState other = (RecaptchaEnforcementState)object;
            String otherProvider = other.provider;
            String ownProvider = this.provider;
            // Null-safe comparison: two nulls match, but a null and a non-null do not; the same
            // rule then applies to enforcementState.
            if (ownProvider == null ? otherProvider == null : ownProvider.equals(otherProvider)) {
                String otherState = other.enforcementState;
                String ownState = this.enforcementState;
                if (ownState == null ? otherState == null : ownState.equals(otherState))
                    return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int stateHash = 0;
        String value = this.provider;
        int providerHash;
        if (value == null) {
            providerHash = 0;
        } else {
            providerHash = value.hashCode();
        }
        value = this.enforcementState;
        if (value != null) {
            stateHash = value.hashCode();
        }
        // Mixes the two hashes with the multiplier 1000003, so swapping the two values generally
        // changes the hash. With both fields null the result is 1000003 times 1000003 wrapped to
        // an int.
        stateHash = (providerHash ^ 1000003) * 1000003 ^ stateHash;
        return stateHash;
    }

    @Override
    public final String toString() {
        // The output begins with RecaptchaEnforcementState{provider= and the provider, and
        // closeWith receives the state and the closing brace.
        return FormatSteps.closeWith(new StringBuilder("RecaptchaEnforcementState{provider=").append(this.provider).append(", enforcementState="),
                this.enforcementState, '}');
    }
}
