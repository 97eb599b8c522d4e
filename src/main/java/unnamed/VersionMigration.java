/*
 * Schema migration step: when a is called with a SqlDatabase, it passes a fixed sequence of SQL
 * statements to that database's j method, in source order. The byte given at construction picks
 * the sequence. Values 0 through 8 each have their own case, and any other value falls to a single
 * ALTER that adds a userId column to DropOrderCheck. The start and end versions only pass through
 * to nn5's constructor. Most statements use IF EXISTS or IF NOT EXISTS, so they tolerate tables
 * that are already present or absent. The ALTER statements and the bare DROP in case 8 have no
 * such guard.
 */
package unnamed;

import com.altetra.core.database.AppDatabase;

import java.util.Iterator;

/**
 * The instance holds nothing but the final version byte, so a issues the same statement sequence
 * on every call.
 */
public final class VersionMigration extends nn5 {
    /**
     * Chooses the case in a. A byte spans -128 to 127 and only 0 through 8 have cases, so every
     * other value, negatives included, takes the default branch.
     */
    public final byte version;

    /**
     * startVersion and endVersion go straight to nn5; only version is kept here.
     */
    public VersionMigration(int startVersion, int endVersion, byte version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    /**
     * Statements are handed to db.j one at a time in source order. If j throws outside the case 8
     * try block, the remaining statements of that case are not reached.
     */
    @Override
    public final void a(SqlDatabase db) {
        byte version = this.version;
        switch (version) {
            // Creates the pending-order table keyed by orderId, plus one index on (userId, status)
            // and one on updatedAt, before the drop loop below.
            case 0:
                db.j("CREATE TABLE IF NOT EXISTS `subscription_pending_order` (\n    `orderId` TEXT NOT NULL,\n    `userId` TEXT NOT NULL,\n    `productId` TEXT NOT NULL,\n    `offerId` TEXT,\n    `payType` INTEGER NOT NULL,\n    `source` TEXT NOT NULL,\n    `activityId` INTEGER,\n    `remarks` TEXT NOT NULL,\n    `purchaseToken` TEXT,\n    `transactionId` TEXT,\n    `status` TEXT NOT NULL,\n    `isReplacement` INTEGER NOT NULL,\n    `oldPurchaseToken` TEXT,\n    `currencyCode` TEXT,\n    `currency` TEXT,\n    `priceAmount` REAL,\n    `retryCount` INTEGER NOT NULL,\n    `lastError` TEXT,\n    `lastVerifyAt` INTEGER,\n    `createdAt` INTEGER NOT NULL,\n    `updatedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`orderId`)\n)");
                // The composite index leads with userId, so it can also serve lookups on userId
                // alone.
                db.j("CREATE INDEX IF NOT EXISTS `index_subscription_pending_order_userId_status` ON `subscription_pending_order` (`userId`, `status`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_subscription_pending_order_updatedAt` ON `subscription_pending_order` (`updatedAt`)");
                // Runs after the creates. Each element of AppDatabase.entityNames is cast to
                // String and dropped with IF EXISTS. An empty collection drops nothing, and a
                // non-String element throws ClassCastException.
                Iterator iterator = AppDatabase.entityNames.iterator();
                while (iterator.hasNext()) {
                    db.j("DROP TABLE IF EXISTS `" + ((String) iterator.next()) + "`");
                }
                return;
            // Only removes PosterBean; because of IF EXISTS, a missing table is not an error.
            case 1:
                db.j("DROP TABLE IF EXISTS `PosterBean`");
                return;
            // Removes both tables without recreating them.
            case 2:
                db.j("DROP TABLE IF EXISTS `PromoCodeGoodsId`");
                db.j("DROP TABLE IF EXISTS `DropOrderCheck`");
                return;
            // PromoCodeGoodsId and DropOrderCheck are dropped and then created again, so their
            // existing rows are lost. PosterBean is only created when absent, so it keeps any rows
            // it has.
            case 3:
                db.j("DROP TABLE IF EXISTS `PromoCodeGoodsId`");
                db.j("DROP TABLE IF EXISTS `DropOrderCheck`");
                db.j("CREATE TABLE IF NOT EXISTS `PosterBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityPath` TEXT, `createTime` TEXT, `imgPath` TEXT, `is_Click` INTEGER NOT NULL, `is_Del` INTEGER NOT NULL, `is_New` INTEGER NOT NULL, `download` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `is_Up` INTEGER NOT NULL, `name` TEXT, `remarks` TEXT, `sum` INTEGER, `type` TEXT, `updateTime` TEXT, `shouldDisplay` INTEGER NOT NULL, `textMultiLanguage` TEXT, `imgMultiLanguage` TEXT, `videoMultiLanguage` TEXT)");
                db.j("CREATE TABLE IF NOT EXISTS `PromoCodeGoodsId` (`promoCode` TEXT NOT NULL, `productId` TEXT, `offerId` TEXT, PRIMARY KEY(`promoCode`))");
                // DropOrderCheck is created here without remarks, backup or userId; case 4 and the
                // default branch add those columns by ALTER.
                db.j("CREATE TABLE IF NOT EXISTS `DropOrderCheck` (`serverOrderId` TEXT NOT NULL, `promoCode` TEXT, `productId` TEXT, `offerId` TEXT, `gpaId` TEXT, `gpaToken` TEXT, `payStatus` INTEGER NOT NULL, `payType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `sourcePage` TEXT, `googlePayType` TEXT NOT NULL, `currencyCode` TEXT, `currency` TEXT, `priceAmount` REAL, `sync2ServerResult` INTEGER NOT NULL, PRIMARY KEY(`serverOrderId`))");
                return;
            // Requires DropOrderCheck to exist without these columns, or the ALTER throws. The
            // DEFAULT gives existing rows a value, which SQLite needs before it will add a NOT
            // NULL column.
            case 4:
                db.j("ALTER TABLE DropOrderCheck ADD COLUMN remarks TEXT DEFAULT '' NOT NULL");
                db.j("ALTER TABLE DropOrderCheck ADD COLUMN backup TEXT DEFAULT '' NOT NULL");
                return;
            // Both draft tables share one column list. FeaturelessObjectDraft declares id as a
            // plain INTEGER primary key, while T3dgsDraft adds AUTOINCREMENT, which stops SQLite
            // from reusing ids of deleted rows.
            case 5:
                db.j("CREATE TABLE IF NOT EXISTS `FeaturelessObjectDraft` (`id` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `T3dgsDraft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL)");
                return;
            // PhotoVideoDraft repeats the FeaturelessObjectDraft column list, with id as a
            // non-AUTOINCREMENT primary key.
            case 6:
                db.j("CREATE TABLE IF NOT EXISTS `PhotoVideoDraft` (`id` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL, PRIMARY KEY(`id`))");
                return;
            // VideoEntity is keyed by an AUTOINCREMENT roomId; taskId is an ordinary NOT NULL
            // column, not a key.
            case 7:
                db.j("CREATE TABLE IF NOT EXISTS `VideoEntity` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `email` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `modelName` TEXT NOT NULL, `currentStatus` INTEGER NOT NULL, `modelType` INTEGER NOT NULL, `scanType` INTEGER NOT NULL, `localType` INTEGER NOT NULL, `fileFormat` INTEGER NOT NULL, `qualityIndex` INTEGER NOT NULL, `textureQualityIndex` INTEGER NOT NULL, `trainAi` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `saved` INTEGER NOT NULL, `masking` INTEGER NOT NULL, `smoothing` INTEGER NOT NULL, `t3dgs2mesh` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `coverFileMd5` TEXT NOT NULL, `videoFileMd5` TEXT NOT NULL, `rotation` TEXT NOT NULL)");
                return;
            // Largest step: several tables are dropped and rebuilt, others are only created if
            // absent, and indexes are added after each table they cover.
            case 8:
                // Dropping first makes the CREATE below produce this exact schema instead of
                // keeping an older LocalPhotoParams, at the cost of its rows.
                db.j("DROP TABLE IF EXISTS LocalPhotoParams");
                // Columns with DEFAULT values receive them when an insert leaves the column out,
                // for example timeIntervalSec at -1 and switchAi and isVisible at 1.
                db.j("\n                    CREATE TABLE IF NOT EXISTS LocalPhotoParams (\n                        id INTEGER PRIMARY KEY AUTOINCREMENT,\n                        localSaveFolder TEXT,\n                        username TEXT,\n                        modelName TEXT,\n                        tagId INTEGER,\n                        currentStatus INTEGER,\n                        serialize TEXT,\n                        isFromLocalChoose INTEGER NOT NULL DEFAULT 0,\n                        fileList TEXT,\n                        timeIntervalCount INTEGER DEFAULT 0,\n                        timeIntervalSec REAL DEFAULT -1,\n                        modelQualitySelectedName TEXT,\n                        fileFormatSelectedId INTEGER DEFAULT 0,\n                        modelTextureQualitySelectedName TEXT,\n                        isAgreeReprocess INTEGER NOT NULL DEFAULT 0,\n                        pathMD5 TEXT,\n                        createTime INTEGER,\n                        isCreateCoverImage INTEGER DEFAULT 0,\n                        isReprocessed INTEGER NOT NULL DEFAULT 0,\n                        originalLocalSaveFolder TEXT,\n                        originSerialize TEXT,\n                        isUploadTakePhotoEvent INTEGER DEFAULT 0,\n                        isSaved INTEGER DEFAULT 0,\n                        createVersion INTEGER NOT NULL DEFAULT 0,\n                        isUseMModeTakeShoot INTEGER DEFAULT 0,\n                        switchAi INTEGER DEFAULT 1,\n                        one TEXT DEFAULT '',\n                        two TEXT DEFAULT '',\n                        three TEXT DEFAULT '',\n                        four TEXT DEFAULT '',\n                        five TEXT DEFAULT '',\n                        isMask INTEGER DEFAULT 0,\n                        isMesh INTEGER DEFAULT 0,\n                        isRemoveBack INTEGER DEFAULT 0,\n                        rawData INTEGER DEFAULT 0,\n                        isVisible INTEGER DEFAULT 1,\n                        arMode INTEGER DEFAULT 0\n                    )\n                    ");
                // UNIQUE means two rows cannot share a non-null localSaveFolder, though SQLite
                // still allows several rows whose localSaveFolder is NULL.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS index_LocalPhotoParams_localSaveFolder ON LocalPhotoParams(localSaveFolder)");
                // Non-unique descending index on username, usable by queries that filter or sort
                // on username.
                db.j("CREATE INDEX IF NOT EXISTS index_LocalPhotoParams_username ON LocalPhotoParams(username DESC)");
                db.j("CREATE TABLE IF NOT EXISTS `ModelUploadOrEditParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `serialize` TEXT,\n    `owner` TEXT,\n    `taskName` TEXT,\n    `tagId` INTEGER,\n    `fileFormatId` INTEGER,\n    `modelQualityId` INTEGER\n)");
                db.j("DROP TABLE IF EXISTS `ModelUploadOrEditParam`");
                db.j("CREATE TABLE IF NOT EXISTS `ModelUploadOrEditParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `serialize` TEXT,\n    `owner` TEXT,\n    `taskName` TEXT,\n    `tagId` INTEGER,\n    `fileFormatId` INTEGER,\n    `modelQualityId` INTEGER\n)");
                // Unique on serialize, so each serialize value maps to at most one upload-or-edit
                // row.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelUploadOrEditParam_serialize` ON `ModelUploadOrEditParam` (`serialize`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_ModelUploadOrEditParam_owner` ON `ModelUploadOrEditParam` (`owner` DESC)");
                // Both the snake_case and CamelCase names are dropped, so whichever table an
                // install holds is gone before the CamelCase table is created.
                db.j("DROP TABLE IF EXISTS `purchase_model_info_param`");
                db.j("DROP TABLE IF EXISTS `PurchaseModelInfoParam`");
                db.j("CREATE TABLE IF NOT EXISTS `PurchaseModelInfoParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `user` TEXT,\n    `topId` INTEGER NOT NULL,\n    `serialize` TEXT,\n    `content` TEXT,\n    `signature` TEXT,\n    `orderId` TEXT,\n    `createTime` INTEGER\n)");
                db.j("CREATE INDEX IF NOT EXISTS `index_PurchaseModelInfoParam_serialize` ON `PurchaseModelInfoParam` (`serialize`)");
                // topId is unique, while serialize on the line above is only indexed, so several
                // rows may share serialize but not topId.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseModelInfoParam_topId` ON `PurchaseModelInfoParam` (`topId`)");
                // Same drop-both-names pattern as above for the VIP purchase table, and the search
                // history table below follows it too, so none of these three keeps earlier rows.
                db.j("DROP TABLE IF EXISTS `purchase_vip_info_param`");
                db.j("DROP TABLE IF EXISTS `PurchaseVIPInfoParam`");
                db.j("CREATE TABLE IF NOT EXISTS `PurchaseVIPInfoParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `user` TEXT,\n    `productId` TEXT,\n    `content` TEXT,\n    `signature` TEXT,\n    `orderId` TEXT,\n    `createTime` INTEGER\n)");
                // Unique on user, so there is at most one VIP purchase row per user value.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseVIPInfoParam_user` ON `PurchaseVIPInfoParam` (`user`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_PurchaseVIPInfoParam_productId` ON `PurchaseVIPInfoParam` (`productId`)");
                db.j("DROP TABLE IF EXISTS `search_history_param`");
                db.j("DROP TABLE IF EXISTS `SearchHistoryParam`");
                db.j("CREATE TABLE IF NOT EXISTS `SearchHistoryParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `user` TEXT,\n    `content` TEXT,\n    `createTime` INTEGER\n)");
                // The unique pair lets the same content appear for different users, but only once
                // per user.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistoryParam_content_user` ON `SearchHistoryParam` (`content`, `user`)");
                // The tables from here to ModelUploadImageParam are created without a preceding
                // drop, so an existing table of the same name keeps its schema and rows.
                db.j("CREATE TABLE IF NOT EXISTS `click_official_model_param` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `clicked_id` INTEGER NOT NULL,\n    `clicked` INTEGER,\n    `create_time` INTEGER\n)");
                db.j("CREATE TABLE IF NOT EXISTS `ModelCroppedSerializeParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `serialize` TEXT\n)");
                db.j("CREATE TABLE IF NOT EXISTS `ModelSerializeNameParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `modelName` TEXT,\n    `serialize` TEXT,\n    `imageCoverUrl` TEXT\n)");
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelSerializeNameParam_serialize` ON `ModelSerializeNameParam` (`serialize`)");
                // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a
                // deleted row.
                db.j("CREATE TABLE IF NOT EXISTS `ExportModelParam` (\n    `id` INTEGER PRIMARY KEY,\n    `clickedId` INTEGER NOT NULL,\n    `clicked` INTEGER,\n    `strId` TEXT,\n    `createTime` INTEGER\n)");
                db.j("CREATE TABLE IF NOT EXISTS `ModelDownloadUrlInfoParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `localPath` TEXT,\n    `size` INTEGER\n)");
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelDownloadUrlInfoParam_localPath` ON `ModelDownloadUrlInfoParam` (`localPath`)");
                // takePhotoType falls back to -1 and currentStatus to 0 when an insert omits them.
                db.j("CREATE TABLE IF NOT EXISTS `ModelUploadImageParam` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `username` TEXT,\n    `localSaveFolder` TEXT,\n    `currentStatus` INTEGER NOT NULL DEFAULT 0,\n    `uploadBytes` INTEGER,\n    `filePath` TEXT,\n    `fileMD5` TEXT,\n    `gravityVectorInfo` TEXT,\n    `createTime` INTEGER,\n    `takePhotoType` INTEGER NOT NULL DEFAULT -1\n)");
                // localSaveFolder, username and filePath each get a non-unique index, so duplicate
                // values are allowed in all three.
                db.j("CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_localSaveFolder` ON `ModelUploadImageParam` (`localSaveFolder` ASC)");
                db.j("CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_username` ON `ModelUploadImageParam` (`username` DESC)");
                db.j("CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_filePath` ON `ModelUploadImageParam` (`filePath` ASC)");
                // LocalPhotoParams is dropped and recreated a second time. Any exception from
                // either statement is discarded, so the migration still reaches the index
                // statements below.
                try {
                    db.j("DROP TABLE LocalPhotoParams");
                    db.j("\n                        CREATE TABLE IF NOT EXISTS LocalPhotoParams (\n                            id INTEGER PRIMARY KEY AUTOINCREMENT,\n                            localSaveFolder TEXT,\n                            username TEXT,\n                            modelName TEXT,\n                            tagId INTEGER,\n                            currentStatus INTEGER,\n                            serialize TEXT,\n                            isFromLocalChoose INTEGER NOT NULL DEFAULT 0,\n                            fileList TEXT,\n                            timeIntervalCount INTEGER DEFAULT 0,\n                            timeIntervalSec REAL DEFAULT -1,\n                            modelQualitySelectedName TEXT,\n                            fileFormatSelectedId INTEGER DEFAULT 0,\n                            modelTextureQualitySelectedName TEXT,\n                            isAgreeReprocess INTEGER NOT NULL DEFAULT 0,\n                            pathMD5 TEXT,\n                            createTime INTEGER,\n                            isCreateCoverImage INTEGER DEFAULT 0,\n                            isReprocessed INTEGER NOT NULL DEFAULT 0,\n                            originalLocalSaveFolder TEXT,\n                            originSerialize TEXT,\n                            isUploadTakePhotoEvent INTEGER DEFAULT 0,\n                            isSaved INTEGER DEFAULT 0,\n                            createVersion INTEGER NOT NULL DEFAULT 0,\n                            isUseMModeTakeShoot INTEGER DEFAULT 0,\n                            switchAi INTEGER DEFAULT 1,\n                            one TEXT DEFAULT '',\n                            two TEXT DEFAULT '',\n                            three TEXT DEFAULT '',\n                            four TEXT DEFAULT '',\n                            five TEXT DEFAULT '',\n                            isMask INTEGER DEFAULT 0,\n                            isMesh INTEGER DEFAULT 0,\n                            isRemoveBack INTEGER DEFAULT 0,\n                            rawData INTEGER DEFAULT 0,\n                            isVisible INTEGER DEFAULT 1,\n                            arMode INTEGER DEFAULT 0\n                        )\n                        ");
                } catch (Exception e) {
                }
                // Dropping a table in SQLite also removes its indexes, so both LocalPhotoParams
                // indexes are created again after the rebuild.
                db.j("CREATE UNIQUE INDEX IF NOT EXISTS index_LocalPhotoParams_localSaveFolder ON LocalPhotoParams(localSaveFolder)");
                db.j("CREATE INDEX IF NOT EXISTS index_LocalPhotoParams_username ON LocalPhotoParams(username DESC)");
                return;
            // Reached for every version byte outside 0 to 8. As in case 4, DropOrderCheck must
            // exist and lack a userId column, or the ALTER throws.
            default:
                db.j("ALTER TABLE DropOrderCheck ADD COLUMN userId TEXT DEFAULT '' NOT NULL");
                return;
        }
    }
}
