/*
 * Adapts a DatabaseCallback to DatabaseVersionReporter; logVersion rejects a null database and
 * then passes it to the callback.
 */
package unnamed;

public final class LambdaAction extends DatabaseVersionReporter {
    public final DatabaseCallback action;
    public LambdaAction(DatabaseCallback action) { this.action = action; }
    @Override
    public final void logVersion(SqlDatabase db) { db.getClass(); this.action.invoke(db); }
}
