/*
 * Enumerates three account operations, each carrying a fixed one-byte code.
 */
package unnamed;

public enum AccountOperation {
    Register(1),
    ResetPassword(2),
    DeleteAccount(3);

    public final byte code;

    AccountOperation(int code) {
        this.code = (byte) code;
    }
}
