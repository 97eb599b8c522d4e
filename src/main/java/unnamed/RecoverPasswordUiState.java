/*
 * Immutable state for a password-recovery form, holding the entered email, an optional error
 * resource id and whether a submit is in progress. It gives value-based equals and hashCode and a
 * readable toString.
 */
package unnamed;

public final class RecoverPasswordUiState {
    public final String email;
    public final Integer emailErrorResId;
    public final boolean isSubmitting;

    public RecoverPasswordUiState(String email, Integer emailErrorResId, boolean isSubmitting) {
        this.email = email;
        this.emailErrorResId = emailErrorResId;
        this.isSubmitting = isSubmitting;
    }

    // Each set bit in mask keeps the corresponding value from the given state.
    public static RecoverPasswordUiState copy(RecoverPasswordUiState recoverPasswordUiState, String str, Integer num, boolean z, int mask) {
        // For example, copy(s, "a@b", null, true, 6) keeps the error id and isSubmitting from s
        // and takes "a@b" as the email, because bit 1 is clear.
        String str1 = (mask & 1) != 0 ? recoverPasswordUiState.email : str;
        Integer num1 = (mask & 2) != 0 ? recoverPasswordUiState.emailErrorResId : num;
        boolean z1 = (mask & 4) != 0 ? recoverPasswordUiState.isSubmitting : z;
        return new RecoverPasswordUiState(str1, num1, z1);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RecoverPasswordUiState) {
                RecoverPasswordUiState other = (RecoverPasswordUiState) object;
                // email is dereferenced directly, so a null email throws here, while the nullable
                // error id goes through Objects2.equal.
                if (email.equals(other.email) && Objects2.equal(emailErrorResId, other.emailErrorResId) && isSubmitting == other.isSubmitting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined with multiplier 31 in the same order equals compares them, and a
        // null error id contributes 0.
        int i = email.hashCode() * 31;
        Integer emailErrorResId = this.emailErrorResId;
        int i2 = (i + (emailErrorResId == null ? 0 : emailErrorResId.hashCode())) * 31;
        return Boolean.hashCode(isSubmitting) + i2;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("RecoverPasswordUiState(email=").append(email).append(", emailErrorResId=").append(emailErrorResId)
                .append(", isSubmitting="), isSubmitting, ")");
    }
}
