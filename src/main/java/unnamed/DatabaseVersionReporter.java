/*
 * Logs the database handle's version under the core.database tag. Both methods throw on a null
 * database.
 */
package unnamed;

public abstract class DatabaseVersionReporter {
    public void prepare(SqlDatabase db) {
        db.getClass();
    }

    public void logVersion(SqlDatabase db) {
        db.getClass();
        Logger2.log(4, "core.database", "" + db.handle.getVersion());
    }
}
