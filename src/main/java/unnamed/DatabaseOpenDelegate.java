/*
 * Declares the SQLite schema for four data tables, their indices and a one-row master table, and
 * checks that an open database still matches that schema. createAllTables runs CREATE statements
 * guarded by IF NOT EXISTS and then writes a fixed identity row. dropAllTables removes the four
 * data tables but leaves the master table. onValidateSchema builds the expected shape of each
 * table in memory, reads the live shape through TableSchemaReader and reports the first table that
 * differs. Its column lists must stay in step with the SQL in createAllTables, because a table
 * created from that SQL is what gets compared.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Base for the open-time hooks: onPreMigrate and onOpen do nothing here, while onCreate and
 * onUpgrade fail, so a caller that reaches either of those on this class gets
 * IllegalStateException.
 */
public abstract class DatabaseOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    /**
     * Stores the version and both hash strings exactly as given, with no range or null checks.
     */
    public DatabaseOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Can be run again on a database that already has some or all of these objects: every CREATE
     * uses IF NOT EXISTS, and the master row is written with INSERT OR REPLACE, so a repeat call
     * leaves one row with id 42 rather than adding another.
     */
    public void createAllTables(DatabaseConnection connection) {
        // DropOrderCheck is keyed by serverOrderId, so a second row with the same order id
        // conflicts instead of being added alongside the first.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `DropOrderCheck` (`serverOrderId` TEXT NOT NULL, `promoCode` TEXT, `productId` TEXT, `offerId` TEXT, `gpaId` TEXT, `gpaToken` TEXT, `payStatus` INTEGER NOT NULL, `payType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `sourcePage` TEXT, `googlePayType` TEXT NOT NULL, `currencyCode` TEXT, `currency` TEXT, `priceAmount` REAL, `sync2ServerResult` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `backup` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`serverOrderId`))");
        // roomId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert omits
        // it. Every other column is NOT NULL with no DEFAULT, so each insert must supply all of
        // them.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `VideoEntity` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `email` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `modelName` TEXT NOT NULL, `currentStatus` INTEGER NOT NULL, `modelType` INTEGER NOT NULL, `scanType` INTEGER NOT NULL, `localType` INTEGER NOT NULL, `fileFormat` INTEGER NOT NULL, `qualityIndex` INTEGER NOT NULL, `textureQualityIndex` INTEGER NOT NULL, `trainAi` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `saved` INTEGER NOT NULL, `masking` INTEGER NOT NULL, `smoothing` INTEGER NOT NULL, `t3dgs2mesh` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `coverFileMd5` TEXT NOT NULL, `videoFileMd5` TEXT NOT NULL, `rotation` TEXT NOT NULL)");
        // Unlike the other tables, most LocalPhotoParams columns are nullable and several carry
        // defaults: isFromLocalChoose, isAgreeReprocess, isReprocessed and createVersion are NOT
        // NULL DEFAULT 0, switchAi and isVisible default to 1, and arMode to 0. onValidateSchema
        // repeats each default as text.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `LocalPhotoParams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localSaveFolder` TEXT, `username` TEXT, `modelName` TEXT, `tagId` INTEGER, `currentStatus` INTEGER, `serialize` TEXT, `isFromLocalChoose` INTEGER NOT NULL DEFAULT 0, `fileList` TEXT, `timeIntervalCount` INTEGER, `timeIntervalSec` REAL, `modelQualitySelectedName` TEXT, `fileFormatSelectedId` INTEGER, `modelTextureQualitySelectedName` TEXT, `isAgreeReprocess` INTEGER NOT NULL DEFAULT 0, `pathMD5` TEXT, `createTime` INTEGER, `isCreateCoverImage` INTEGER, `isReprocessed` INTEGER NOT NULL DEFAULT 0, `originalLocalSaveFolder` TEXT, `originSerialize` TEXT, `isUploadTakePhotoEvent` INTEGER, `isSaved` INTEGER, `createVersion` INTEGER NOT NULL DEFAULT 0, `isUseMModeTakeShoot` INTEGER, `switchAi` INTEGER DEFAULT 1, `one` TEXT, `two` TEXT, `three` TEXT, `four` TEXT, `five` TEXT, `isMask` INTEGER, `isMesh` INTEGER, `isRemoveBack` INTEGER, `rawData` INTEGER, `isVisible` INTEGER DEFAULT 1, `arMode` INTEGER DEFAULT 0)");
        // The unique index stops two rows from sharing a non-null localSaveFolder; SQLite treats
        // NULLs as distinct, so several rows with a NULL folder are still allowed.
        SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_LocalPhotoParams_localSaveFolder` ON `LocalPhotoParams` (`localSaveFolder`)");
        // username is indexed in descending order, and onValidateSchema expects DESC for this
        // index, so changing the order here means changing the expected index too.
        SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_LocalPhotoParams_username` ON `LocalPhotoParams` (`username` DESC)");
        // Pending subscription orders are keyed by orderId. retryCount, createdAt and updatedAt
        // are NOT NULL without defaults, so a caller must give them on every insert.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `subscription_pending_order` (`orderId` TEXT NOT NULL, `userId` TEXT NOT NULL, `productId` TEXT NOT NULL, `offerId` TEXT, `payType` INTEGER NOT NULL, `source` TEXT NOT NULL, `activityId` INTEGER, `remarks` TEXT NOT NULL, `purchaseToken` TEXT, `transactionId` TEXT, `status` TEXT NOT NULL, `isReplacement` INTEGER NOT NULL, `oldPurchaseToken` TEXT, `currencyCode` TEXT, `currency` TEXT, `priceAmount` REAL, `retryCount` INTEGER NOT NULL, `lastError` TEXT, `lastVerifyAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // Because userId is the leading column, SQLite can use this composite index for lookups on
        // userId alone as well as on userId together with status.
        SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_subscription_pending_order_userId_status` ON `subscription_pending_order` (`userId`, `status`)");
        SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_subscription_pending_order_updatedAt` ON `subscription_pending_order` (`updatedAt`)");
        // The master table is not dropped by dropAllTables, so it and its row survive a
        // drop-and-recreate cycle; the INSERT below then overwrites the row.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // With a fixed id, INSERT OR REPLACE always targets the same row, so this statement never
        // adds a second entry.
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ca4e6642363f0e30f6b9947a33f05f9')");
    }

    /**
     * Names only the four tables and none of the indices: SQLite removes a table's indices when
     * the table is dropped, so a following createAllTables rebuilds both.
     */
    public void dropAllTables(DatabaseConnection connection) {
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `DropOrderCheck`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `VideoEntity`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `LocalPhotoParams`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `subscription_pending_order`");
    }

    /**
     * No-op here; since the method is not final, a subclass may override it.
     */
    public void onPreMigrate(DatabaseConnection connection) {
    }

    /**
     * No-op here, like onPreMigrate, and overridable for the same reason.
     */
    public void onOpen(DatabaseConnection connection) {
    }

    /**
     * Fails unconditionally, so no create path can succeed through this base implementation.
     */
    public void onCreate(DatabaseConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Fails the same way as onCreate, so an upgrade cannot go through this base implementation
     * either.
     */
    public void onUpgrade(DatabaseConnection connection) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    // Compares the expected schema of every table with the one found in the database.
    public SchemaValidationResult onValidateSchema(DatabaseConnection connection) {
        // TableColumn arguments mirror the CREATE statement. The first is 1 only for the
        // primary-key column, the string after the type is the DEFAULT text (null when there is
        // none), and the last boolean is true for NOT NULL columns. For example, serverOrderId is
        // (1, ..., true) because it is the TEXT NOT NULL primary key.
        Map orderColumns = new LinkedHashMap<>();
        orderColumns.put("serverOrderId", new TableColumn(1, 1, "serverOrderId", "TEXT", null, true));
        orderColumns.put("promoCode", new TableColumn(0, 1, "promoCode", "TEXT", null, false));
        orderColumns.put("productId", new TableColumn(0, 1, "productId", "TEXT", null, false));
        orderColumns.put("offerId", new TableColumn(0, 1, "offerId", "TEXT", null, false));
        orderColumns.put("gpaId", new TableColumn(0, 1, "gpaId", "TEXT", null, false));
        orderColumns.put("gpaToken", new TableColumn(0, 1, "gpaToken", "TEXT", null, false));
        orderColumns.put("payStatus", new TableColumn(0, 1, "payStatus", "INTEGER", null, true));
        orderColumns.put("payType", new TableColumn(0, 1, "payType", "INTEGER", null, true));
        orderColumns.put("createTime", new TableColumn(0, 1, "createTime", "INTEGER", null, true));
        orderColumns.put("sourcePage", new TableColumn(0, 1, "sourcePage", "TEXT", null, false));
        orderColumns.put("googlePayType", new TableColumn(0, 1, "googlePayType", "TEXT", null, true));
        orderColumns.put("currencyCode", new TableColumn(0, 1, "currencyCode", "TEXT", null, false));
        orderColumns.put("currency", new TableColumn(0, 1, "currency", "TEXT", null, false));
        orderColumns.put("priceAmount", new TableColumn(0, 1, "priceAmount", "REAL", null, false));
        orderColumns.put("sync2ServerResult", new TableColumn(0, 1, "sync2ServerResult", "INTEGER", null, true));
        orderColumns.put("remarks", new TableColumn(0, 1, "remarks", "TEXT", null, true));
        orderColumns.put("backup", new TableColumn(0, 1, "backup", "TEXT", null, true));
        orderColumns.put("userId", new TableColumn(0, 1, "userId", "TEXT", null, true));
        // DropOrderCheck has no foreign keys or indices, so both sets stay empty; an index added
        // to its SQL in createAllTables would need a matching entry here.
        LinkedHashSet orderForeignKeys = new LinkedHashSet<>();
        LinkedHashSet orderIndices = new LinkedHashSet<>();
        TableSchema orderExpected = new TableSchema("DropOrderCheck", orderColumns, orderForeignKeys, orderIndices);
        // Reads the table as it exists on this connection; the check below needs the whole
        // TableSchema, including columns, foreign keys and indices, to be equal.
        TableSchema orderFound = TableSchemaReader.read(connection, "DropOrderCheck");
        // Returns at the first mismatching table, so later tables are not checked. The message
        // names the table and an entity class in parentheses, followed by the expected and found
        // schemas for side-by-side reading.
        if (!orderExpected.equals(orderFound)) {
            return new SchemaValidationResult("DropOrderCheck(com.altetra.core.database.entity.SubscriptionRecoveryOrderEntity).\n Expected:\n"
                    + orderExpected + "\n Found:\n" + orderFound, false);
        }
        Map videoColumns = new LinkedHashMap<>();
        // roomId is marked NOT NULL here, as in its SQL, while the LocalPhotoParams id further
        // down is nullable because its SQL omits NOT NULL.
        videoColumns.put("roomId", new TableColumn(1, 1, "roomId", "INTEGER", null, true));
        videoColumns.put("taskId", new TableColumn(0, 1, "taskId", "TEXT", null, true));
        videoColumns.put("videoPath", new TableColumn(0, 1, "videoPath", "TEXT", null, true));
        videoColumns.put("videoFileSize", new TableColumn(0, 1, "videoFileSize", "TEXT", null, true));
        videoColumns.put("coverFileSize", new TableColumn(0, 1, "coverFileSize", "TEXT", null, true));
        videoColumns.put("coverPath", new TableColumn(0, 1, "coverPath", "TEXT", null, true));
        videoColumns.put("email", new TableColumn(0, 1, "email", "TEXT", null, true));
        videoColumns.put("videoTimeSeconds", new TableColumn(0, 1, "videoTimeSeconds", "INTEGER", null, true));
        videoColumns.put("modelName", new TableColumn(0, 1, "modelName", "TEXT", null, true));
        videoColumns.put("currentStatus", new TableColumn(0, 1, "currentStatus", "INTEGER", null, true));
        videoColumns.put("modelType", new TableColumn(0, 1, "modelType", "INTEGER", null, true));
        videoColumns.put("scanType", new TableColumn(0, 1, "scanType", "INTEGER", null, true));
        videoColumns.put("localType", new TableColumn(0, 1, "localType", "INTEGER", null, true));
        videoColumns.put("fileFormat", new TableColumn(0, 1, "fileFormat", "INTEGER", null, true));
        videoColumns.put("qualityIndex", new TableColumn(0, 1, "qualityIndex", "INTEGER", null, true));
        videoColumns.put("textureQualityIndex", new TableColumn(0, 1, "textureQualityIndex", "INTEGER", null, true));
        videoColumns.put("trainAi", new TableColumn(0, 1, "trainAi", "INTEGER", null, true));
        videoColumns.put("visibility", new TableColumn(0, 1, "visibility", "INTEGER", null, true));
        videoColumns.put("createTime", new TableColumn(0, 1, "createTime", "INTEGER", null, true));
        videoColumns.put("saved", new TableColumn(0, 1, "saved", "INTEGER", null, true));
        videoColumns.put("masking", new TableColumn(0, 1, "masking", "INTEGER", null, true));
        videoColumns.put("smoothing", new TableColumn(0, 1, "smoothing", "INTEGER", null, true));
        videoColumns.put("t3dgs2mesh", new TableColumn(0, 1, "t3dgs2mesh", "INTEGER", null, true));
        videoColumns.put("localSaveFolder", new TableColumn(0, 1, "localSaveFolder", "TEXT", null, true));
        videoColumns.put("coverFileMd5", new TableColumn(0, 1, "coverFileMd5", "TEXT", null, true));
        videoColumns.put("videoFileMd5", new TableColumn(0, 1, "videoFileMd5", "TEXT", null, true));
        videoColumns.put("rotation", new TableColumn(0, 1, "rotation", "TEXT", null, true));
        LinkedHashSet videoForeignKeys = new LinkedHashSet<>();
        LinkedHashSet videoIndices = new LinkedHashSet<>();
        TableSchema videoExpected = new TableSchema("VideoEntity", videoColumns, videoForeignKeys, videoIndices);
        TableSchema videoFound = TableSchemaReader.read(connection, "VideoEntity");
        // Reached only when DropOrderCheck matched; it uses the same comparison and message
        // layout.
        if (!videoExpected.equals(videoFound)) {
            return new SchemaValidationResult("VideoEntity(com.altetra.core.database.entity.VideoDraftEntity).\n Expected:\n" + videoExpected
                    + "\n Found:\n" + videoFound, false);
        }
        Map photoColumns = new LinkedHashMap<>();
        // id is the primary key (first argument 1), yet its last argument is false, matching
        // INTEGER PRIMARY KEY AUTOINCREMENT written without NOT NULL.
        photoColumns.put("id", new TableColumn(1, 1, "id", "INTEGER", null, false));
        photoColumns.put("localSaveFolder", new TableColumn(0, 1, "localSaveFolder", "TEXT", null, false));
        photoColumns.put("username", new TableColumn(0, 1, "username", "TEXT", null, false));
        photoColumns.put("modelName", new TableColumn(0, 1, "modelName", "TEXT", null, false));
        photoColumns.put("tagId", new TableColumn(0, 1, "tagId", "INTEGER", null, false));
        photoColumns.put("currentStatus", new TableColumn(0, 1, "currentStatus", "INTEGER", null, false));
        photoColumns.put("serialize", new TableColumn(0, 1, "serialize", "TEXT", null, false));
        // A column can have both a default and NOT NULL: isFromLocalChoose carries default "0"
        // with true, matching NOT NULL DEFAULT 0 in the SQL.
        photoColumns.put("isFromLocalChoose", new TableColumn(0, 1, "isFromLocalChoose", "INTEGER", "0", true));
        photoColumns.put("fileList", new TableColumn(0, 1, "fileList", "TEXT", null, false));
        photoColumns.put("timeIntervalCount", new TableColumn(0, 1, "timeIntervalCount", "INTEGER", null, false));
        photoColumns.put("timeIntervalSec", new TableColumn(0, 1, "timeIntervalSec", "REAL", null, false));
        photoColumns.put("modelQualitySelectedName", new TableColumn(0, 1, "modelQualitySelectedName", "TEXT", null, false));
        photoColumns.put("fileFormatSelectedId", new TableColumn(0, 1, "fileFormatSelectedId", "INTEGER", null, false));
        photoColumns.put("modelTextureQualitySelectedName",
                new TableColumn(0, 1, "modelTextureQualitySelectedName", "TEXT", null, false));
        photoColumns.put("isAgreeReprocess", new TableColumn(0, 1, "isAgreeReprocess", "INTEGER", "0", true));
        photoColumns.put("pathMD5", new TableColumn(0, 1, "pathMD5", "TEXT", null, false));
        photoColumns.put("createTime", new TableColumn(0, 1, "createTime", "INTEGER", null, false));
        photoColumns.put("isCreateCoverImage", new TableColumn(0, 1, "isCreateCoverImage", "INTEGER", null, false));
        photoColumns.put("isReprocessed", new TableColumn(0, 1, "isReprocessed", "INTEGER", "0", true));
        photoColumns.put("originalLocalSaveFolder", new TableColumn(0, 1, "originalLocalSaveFolder", "TEXT", null, false));
        photoColumns.put("originSerialize", new TableColumn(0, 1, "originSerialize", "TEXT", null, false));
        photoColumns.put("isUploadTakePhotoEvent", new TableColumn(0, 1, "isUploadTakePhotoEvent", "INTEGER", null, false));
        photoColumns.put("isSaved", new TableColumn(0, 1, "isSaved", "INTEGER", null, false));
        photoColumns.put("createVersion", new TableColumn(0, 1, "createVersion", "INTEGER", "0", true));
        photoColumns.put("isUseMModeTakeShoot", new TableColumn(0, 1, "isUseMModeTakeShoot", "INTEGER", null, false));
        // switchAi has default "1" but false, since its SQL gives DEFAULT 1 without NOT NULL;
        // isVisible and arMode below follow the same pattern.
        photoColumns.put("switchAi", new TableColumn(0, 1, "switchAi", "INTEGER", "1", false));
        photoColumns.put("one", new TableColumn(0, 1, "one", "TEXT", null, false));
        photoColumns.put("two", new TableColumn(0, 1, "two", "TEXT", null, false));
        photoColumns.put("three", new TableColumn(0, 1, "three", "TEXT", null, false));
        photoColumns.put("four", new TableColumn(0, 1, "four", "TEXT", null, false));
        photoColumns.put("five", new TableColumn(0, 1, "five", "TEXT", null, false));
        photoColumns.put("isMask", new TableColumn(0, 1, "isMask", "INTEGER", null, false));
        photoColumns.put("isMesh", new TableColumn(0, 1, "isMesh", "INTEGER", null, false));
        photoColumns.put("isRemoveBack", new TableColumn(0, 1, "isRemoveBack", "INTEGER", null, false));
        photoColumns.put("rawData", new TableColumn(0, 1, "rawData", "INTEGER", null, false));
        photoColumns.put("isVisible", new TableColumn(0, 1, "isVisible", "INTEGER", "1", false));
        photoColumns.put("arMode", new TableColumn(0, 1, "arMode", "INTEGER", "0", false));
        LinkedHashSet photoForeignKeys = new LinkedHashSet<>();
        LinkedHashSet photoIndices = new LinkedHashSet<>();
        // Each index lists its column names and their sort orders side by side. The unique
        // localSaveFolder index is expected as ASC because its SQL names no direction, while the
        // username index below is DESC as written in createAllTables.
        photoIndices.add(new TableIndex("index_LocalPhotoParams_localSaveFolder", true, ListUtils.singletonList("localSaveFolder"), ListUtils.singletonList("ASC")));
        photoIndices.add(new TableIndex("index_LocalPhotoParams_username", false, ListUtils.singletonList("username"), ListUtils.singletonList("DESC")));
        TableSchema photoExpected = new TableSchema("LocalPhotoParams", photoColumns, photoForeignKeys, photoIndices);
        TableSchema photoFound = TableSchemaReader.read(connection, "LocalPhotoParams");
        // Reached only when both earlier tables matched.
        if (!photoExpected.equals(photoFound)) {
            return new SchemaValidationResult("LocalPhotoParams(com.altetra.core.database.entity.PhotoDraftEntity).\n Expected:\n" + photoExpected
                    + "\n Found:\n" + photoFound, false);
        }
        Map pendingColumns = new LinkedHashMap<>();
        pendingColumns.put("orderId", new TableColumn(1, 1, "orderId", "TEXT", null, true));
        pendingColumns.put("userId", new TableColumn(0, 1, "userId", "TEXT", null, true));
        pendingColumns.put("productId", new TableColumn(0, 1, "productId", "TEXT", null, true));
        pendingColumns.put("offerId", new TableColumn(0, 1, "offerId", "TEXT", null, false));
        pendingColumns.put("payType", new TableColumn(0, 1, "payType", "INTEGER", null, true));
        pendingColumns.put("source", new TableColumn(0, 1, "source", "TEXT", null, true));
        pendingColumns.put("activityId", new TableColumn(0, 1, "activityId", "INTEGER", null, false));
        pendingColumns.put("remarks", new TableColumn(0, 1, "remarks", "TEXT", null, true));
        pendingColumns.put("purchaseToken", new TableColumn(0, 1, "purchaseToken", "TEXT", null, false));
        pendingColumns.put("transactionId", new TableColumn(0, 1, "transactionId", "TEXT", null, false));
        pendingColumns.put("status", new TableColumn(0, 1, "status", "TEXT", null, true));
        pendingColumns.put("isReplacement", new TableColumn(0, 1, "isReplacement", "INTEGER", null, true));
        pendingColumns.put("oldPurchaseToken", new TableColumn(0, 1, "oldPurchaseToken", "TEXT", null, false));
        pendingColumns.put("currencyCode", new TableColumn(0, 1, "currencyCode", "TEXT", null, false));
        pendingColumns.put("currency", new TableColumn(0, 1, "currency", "TEXT", null, false));
        pendingColumns.put("priceAmount", new TableColumn(0, 1, "priceAmount", "REAL", null, false));
        pendingColumns.put("retryCount", new TableColumn(0, 1, "retryCount", "INTEGER", null, true));
        pendingColumns.put("lastError", new TableColumn(0, 1, "lastError", "TEXT", null, false));
        pendingColumns.put("lastVerifyAt", new TableColumn(0, 1, "lastVerifyAt", "INTEGER", null, false));
        pendingColumns.put("createdAt", new TableColumn(0, 1, "createdAt", "INTEGER", null, true));
        pendingColumns.put("updatedAt", new TableColumn(0, 1, "updatedAt", "INTEGER", null, true));
        LinkedHashSet pendingForeignKeys = new LinkedHashSet<>();
        LinkedHashSet pendingIndices = new LinkedHashSet<>();
        // For a composite index, the column list and the order list must have the same length and
        // follow the SQL's column order: userId then status, both ASC.
        pendingIndices.add(new TableIndex("index_subscription_pending_order_userId_status", false,
                ListUtils.listOf(new String[]{"userId", "status"}), ListUtils.listOf(new String[]{"ASC", "ASC"})));
        // Expected as ASC because the updatedAt index SQL names no direction.
        pendingIndices.add(new TableIndex("index_subscription_pending_order_updatedAt", false, ListUtils.singletonList("updatedAt"), ListUtils.singletonList("ASC")));
        TableSchema pendingExpected = new TableSchema("subscription_pending_order", pendingColumns, pendingForeignKeys, pendingIndices);
        TableSchema pendingFound = TableSchemaReader.read(connection, "subscription_pending_order");
        if (!pendingExpected.equals(pendingFound)) {
            return new SchemaValidationResult("subscription_pending_order(com.altetra.core.database.subscription.PendingSubscriptionOrderEntity).\n Expected:\n"
                    + pendingExpected + "\n Found:\n" + pendingFound, false);
        }
        // Reached only after all four tables matched; a null message together with true marks
        // success.
        return new SchemaValidationResult(null, true);
    }
}
