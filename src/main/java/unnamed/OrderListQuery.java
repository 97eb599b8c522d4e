/*
 * Runs one prepared SQL statement for a user and a list of order ids on the connection passed to
 * invoke. Kind 0 executes it as a write and returns the count of changed rows. Any other kind
 * reads each result row into an OrderSnapshot and returns the list. Parameter 1 is bound to the
 * user id and parameters 2 to n+1 to the order ids, so the statement text is expected to hold 1 +
 * orderIds.size() placeholders in that order. The statement is closed in every case, including
 * when binding or stepping fails.
 */
package unnamed;

import java.util.ArrayList;

public final class OrderListQuery implements UnaryFunction {
    /**
     * 0 selects the write path; every other value selects the row-reading path.
     */
    public final byte kind;
    /**
     * Holds the SQL text that invoke prepares.
     */
    public final String tableName;
    public final String userId;
    public final ArrayList orderIds;
    public OrderListQuery(String stmtSql, String userId, ArrayList orderIds, byte kind) {
        this.kind = kind;
        this.tableName = stmtSql;
        this.userId = userId;
        this.orderIds = orderIds;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            byte kind = this.kind;
            // Index 1 is taken by the user id. Example: ids ["a","b"] are bound to indexes 2 and
            // 3.
            int nextIndex = 2;
            ArrayList orderIds = this.orderIds;
            String userId = this.userId;
            String before = this.tableName;
            switch (kind) {
                case 0:
                    DatabaseConnection clearSql = (DatabaseConnection) connection;
                    clearSql.getClass();
                    SqlStatement prepare = clearSql.prepare(before);
                    int result;
                    try {
                        prepare.bindText(1, userId);
                        int bindText = orderIds.size();
                        for (int i = 0; i < bindText; i++) {
                            String offset = (String) orderIds.get(i);
                            prepare.bindText(nextIndex, offset);
                            nextIndex++;
                        }
                        prepare.step();
                        // The changed-row count is read after stepping but before the statement is
                        // closed.
                        result = Logger3.totalChangedRows(clearSql);
                    } finally {
                        // Closed even when a bind or step throws, so the prepared statement is
                        // released on every path.
                        prepare.close();
                    }
                    return result;

                default:
                    DatabaseConnection clearSql2 = (DatabaseConnection) connection;
                    clearSql2.getClass();
                    SqlStatement prepare2 = clearSql2.prepare(before);
                    ArrayList arrayList;
                    try {
                        prepare2.bindText(1, userId);
                        int bindText2 = orderIds.size();
                        for (int i2 = 0; i2 < bindText2; i2++) {
                            String orderId = (String) orderIds.get(i2);
                            prepare2.bindText(nextIndex, orderId);
                            int i3 = nextIndex + 1;
                            nextIndex = i3;
                        }
                        // Column positions are resolved by name once per query, before any row is
                        // read, and reused for every row.
                        int orderId2 = ClassUtils.getColumnIndexOrThrow(prepare2, "orderId");
                        int userId2 = ClassUtils.getColumnIndexOrThrow(prepare2, "userId");
                        int productId = ClassUtils.getColumnIndexOrThrow(prepare2, "productId");
                        int offerId = ClassUtils.getColumnIndexOrThrow(prepare2, "offerId");
                        int payType = ClassUtils.getColumnIndexOrThrow(prepare2, "payType");
                        int source = ClassUtils.getColumnIndexOrThrow(prepare2, "source");
                        int activityId = ClassUtils.getColumnIndexOrThrow(prepare2, "activityId");
                        int remarks = ClassUtils.getColumnIndexOrThrow(prepare2, "remarks");
                        int purchaseToken = ClassUtils.getColumnIndexOrThrow(prepare2, "purchaseToken");
                        int transactionId = ClassUtils.getColumnIndexOrThrow(prepare2, "transactionId");
                        int status = ClassUtils.getColumnIndexOrThrow(prepare2, "status");
                        int isReplacement = ClassUtils.getColumnIndexOrThrow(prepare2, "isReplacement");
                        int oldPurchaseToken = ClassUtils.getColumnIndexOrThrow(prepare2, "oldPurchaseToken");
                        int currencyCode = ClassUtils.getColumnIndexOrThrow(prepare2, "currencyCode");
                        int currency = ClassUtils.getColumnIndexOrThrow(prepare2, "currency");
                        int priceAmount = ClassUtils.getColumnIndexOrThrow(prepare2, "priceAmount");
                        int retryCount = ClassUtils.getColumnIndexOrThrow(prepare2, "retryCount");
                        int lastError = ClassUtils.getColumnIndexOrThrow(prepare2, "lastError");
                        int lastVerifyAt = ClassUtils.getColumnIndexOrThrow(prepare2, "lastVerifyAt");
                        int createdAt = ClassUtils.getColumnIndexOrThrow(prepare2, "createdAt");
                        int updatedAt = ClassUtils.getColumnIndexOrThrow(prepare2, "updatedAt");
                        ArrayList arrayList2 = new ArrayList();
                        // Each successful step yields one row. A query with no matching rows
                        // returns an empty list.
                        while (prepare2.step()) {
                            String id = prepare2.getText(orderId2);
                            String userId3 = prepare2.getText(userId2);
                            String productId2 = prepare2.getText(productId);
                            // Nullable columns are tested with isNull first and become Java null.
                            // The other columns are read directly.
                            boolean isNull = prepare2.isNull(offerId);
                            String text = isNull ? null : prepare2.getText(offerId);
                            String text2 = text;
                            // payType, activityId and retryCount are stored as long and narrowed
                            // to int.
                            int code = (int) prepare2.getLong(payType);
                            String type = prepare2.getText(source);
                            Integer num = prepare2.isNull(activityId) ? null : Integer.valueOf((int) prepare2.getLong(activityId));
                            String message = prepare2.getText(remarks);
                            String dataItem = prepare2.isNull(purchaseToken) ? null : prepare2.getText(purchaseToken);
                            String dataItem2 = prepare2.isNull(transactionId) ? null : prepare2.getText(transactionId);
                            String priority = prepare2.getText(status);
                            // isReplacement is stored as an integer, and any nonzero value maps to
                            // true.
                            boolean replacement = (int) prepare2.getLong(isReplacement) != 0;
                            String dataItem3 = prepare2.isNull(oldPurchaseToken) ? null : prepare2.getText(oldPurchaseToken);
                            String dataItem4 = prepare2.isNull(currencyCode) ? null : prepare2.getText(currencyCode);
                            String dataItem5 = prepare2.isNull(currency) ? null : prepare2.getText(currency);
                            Double priceAmount2 = prepare2.isNull(priceAmount) ? null : prepare2.getDouble(priceAmount);
                            int dataItem6 = (int) prepare2.getLong(retryCount);
                            String dataItem7 = prepare2.isNull(lastError) ? null : prepare2.getText(lastError);
                            Long valueOf = prepare2.isNull(lastVerifyAt) ? null : Long.valueOf(prepare2.getLong(lastVerifyAt));
                            long priority2 = prepare2.getLong(createdAt);
                            long priority3 = prepare2.getLong(updatedAt);
                            // Arguments follow the OrderSnapshot constructor's order, which
                            // differs from nothing but must be kept aligned with the column reads
                            // above.
                            arrayList2.add(new OrderSnapshot(id, userId3, productId2, text2, code, type, num, message, dataItem, dataItem2, priority, replacement, dataItem3, dataItem4, dataItem5, priceAmount2, dataItem6, dataItem7, valueOf, priority2, priority3));
                        }
                        arrayList = arrayList2;
                    } finally {
                        prepare2.close();
                    }
                    return arrayList;
            }
        } catch (Throwable thrown) {
            // Exceptions from the statement calls are rethrown unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
