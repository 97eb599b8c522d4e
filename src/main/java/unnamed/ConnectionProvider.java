package unnamed;

public final class ConnectionProvider implements kl3 {
    public final byte type;
    public final g54 database;
    public final String query;

    public ConnectionProvider(g54 database, String query, byte type) {
        this.type = type;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        String query = this.query;
        g54 database = this.database;
        switch (type) {
            case 0:
                // Type 0 opens the connection in read-only mode.
                w18 connection = database.b(query);
                oya.q(connection, "PRAGMA query_only = 1");
                return connection;
            // Every type other than 0 returns the connection exactly as database.b opened it.
            default:
                return database.b(query);
        }
    }
}
