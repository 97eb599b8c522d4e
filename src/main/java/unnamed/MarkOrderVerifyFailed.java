/*
 * Database operation that marks one pending subscription order as failed verification. Invoked
 * with a connection, it runs a single UPDATE on the row matching orderId and userId. That update
 * sets status to verify_failed, increments retryCount and stores the error and both timestamps. It
 * then returns the change count as an Integer.
 */
package unnamed;

public final class MarkOrderVerifyFailed implements SuspendFunction1 {
    public final String lastError;
    public final long lastVerifyAt;
    public final long updatedAt;
    public final String orderId;
    public final String userId;

    public MarkOrderVerifyFailed(long lastVerifyAt, long updatedAt, String lastError, String orderId, String userId) {
        this.lastError = lastError;
        this.lastVerifyAt = lastVerifyAt;
        this.updatedAt = updatedAt;
        this.orderId = orderId;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String lastError = this.lastError;
            long lastVerifyAt = this.lastVerifyAt;
            long updatedAt = this.updatedAt;
            String orderId = this.orderId;
            String userId = this.userId;
            DatabaseConnection connection = (DatabaseConnection) o;
            // Throws NullPointerException when no connection is given.
            connection.getClass();
            SqlStatement statement = connection.prepare("\n        UPDATE subscription_pending_order\n        SET status = ?,\n            retryCount = retryCount + 1,\n            lastError = ?,\n            lastVerifyAt = ?,\n            updatedAt = ?\n        WHERE orderId = ? AND userId = ?\n        ");
            int result;
            try {
                // Parameters bind by 1-based position, in placeholder order: status, error, verify
                // time, update time, order id, user id.
                statement.bindText(1, "verify_failed");
                statement.bindText(2, lastError);
                statement.bindLong(3, lastVerifyAt);
                statement.bindLong(4, updatedAt);
                statement.bindText(5, orderId);
                statement.bindText(6, userId);
                statement.step();
                // The count is read inside the try block. The finally block then closes the
                // statement whether the update succeeds or throws.
                result = Logger3.countChanges(connection);
            } finally {
                statement.close();
            }
            return result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable>RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
