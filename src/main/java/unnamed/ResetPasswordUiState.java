/*
 * Immutable state for the reset-password form: the two entered texts, an optional error id for
 * each, and a submitting flag. copy builds a new state in which each set bit of the mask keeps the
 * existing field instead of the passed argument. equals and hashCode cover all five fields.
 */
package unnamed;

public final class ResetPasswordUiState {

    public final String password;
    public final String confirmPassword;
    /**
     * Both error ids are nullable; equals treats null as a value of its own, and hashCode counts
     * it as 0.
     */
    public final Integer passwordErrorResId;
    public final Integer confirmPasswordErrorResId;
    public final boolean isSubmitting;

    public ResetPasswordUiState(String password, String confirmPassword, Integer passwordErrorResId,
                                Integer confirmPasswordErrorResId, boolean isSubmitting) {
        // Both texts must be non-null; the error ids need not be.
        password.getClass();
        confirmPassword.getClass();
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.passwordErrorResId = passwordErrorResId;
        this.confirmPasswordErrorResId = confirmPasswordErrorResId;
        this.isSubmitting = isSubmitting;
    }

    public static ResetPasswordUiState copy(ResetPasswordUiState resetPasswordUiState,
                                            String password, String confirmPassword, Integer passwordErrorResId,
                                            Integer confirmPasswordErrorResId,
                                            boolean isSubmitting, int i) {
        // Mask bits: 1 keeps password, 2 confirmPassword, 4 passwordErrorResId, 8
        // confirmPasswordErrorResId, 16 isSubmitting. For example, mask 30 (2+4+8+16) keeps
        // everything but the password, so only the password argument is used.
        String passwordText = (i & 1) != 0 ? resetPasswordUiState.password : password;
        String confirmPasswordText = (i & 2) != 0 ? resetPasswordUiState.confirmPassword : confirmPassword;
        Integer passwordErrorId = (i & 4) != 0 ? resetPasswordUiState.passwordErrorResId : passwordErrorResId;
        Integer confirmErrorId = (i & 8) != 0 ? resetPasswordUiState.confirmPasswordErrorResId : confirmPasswordErrorResId;
        boolean isLoading = (i & 16) != 0 ? resetPasswordUiState.isSubmitting : isSubmitting;
        // Checked again because, with a bit clear, the text comes from the argument, which may be
        // null.
        passwordText.getClass();
        confirmPasswordText.getClass();
        return new ResetPasswordUiState(passwordText, confirmPasswordText, passwordErrorId, confirmErrorId, isLoading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordUiState)) {
            return false;
        }
        ResetPasswordUiState other = (ResetPasswordUiState) obj;
        if (!Objects2.areEqual(this.password, other.password)) {
            return false;
        }
        if (!Objects2.areEqual(this.confirmPassword, other.confirmPassword)) {
            return false;
        }
        if (!Objects2.areEqual(this.passwordErrorResId, other.passwordErrorResId)) {
            return false;
        }
        if (!Objects2.areEqual(this.confirmPasswordErrorResId, other.confirmPasswordErrorResId)) {
            return false;
        }
        return this.isSubmitting == other.isSubmitting;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the password hash times 31, mixes in confirmPassword, then adds
        // each id (0 when null) with a multiply by 31 before the next, and adds the boolean's hash
        // last.
        int hashCode = ComposerErrors.mixHash(this.password.hashCode() * 31, 31, this.confirmPassword);
        Integer num = this.passwordErrorResId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.confirmPasswordErrorResId;
        return Boolean.hashCode(this.isSubmitting) + ((hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String passwordText = this.password;
        String confirmText = this.confirmPassword;
        StringBuilder builder = new StringBuilder("ResetPasswordUiState(password=");
        builder.append(passwordText);
        builder.append(", confirmPassword=");
        builder.append(confirmText);
        builder.append(", passwordErrorResId=");
        builder.append(this.passwordErrorResId);
        builder.append(", confirmPasswordErrorResId=");
        builder.append(this.confirmPasswordErrorResId);
        builder.append(", isSubmitting=");
        // appendAndFinish appends the flag and the closing parenthesis and returns the finished
        // string.
        return ErrorLogBuilder.appendAndFinish(builder, this.isSubmitting, ")");
    }
}
