/*
 * Defines the app's single Room database: the entity tables it holds, the DAO accessors Room
 * generates, and the chain of schema migrations from version 1 up to 10. Callers first pass the
 * Application to initialize, which stores it in the companion and builds the one shared instance;
 * every later call to getOrCreateDatabase returns that same object. When an older on-disk database
 * is opened, Room runs the matching Migration objects one after another in version order. If no
 * chain of migrations reaches the current version, every table is dropped and recreated empty.
 */
package com.belnovik.libcore.room

import android.app.Application
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.belnovik.libcore.room.bean.DropOrderCheck
import com.belnovik.libcore.room.bean.FeaturelessObjectDraft
import com.belnovik.libcore.room.bean.PhotoVideoDraft
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.room.bean.PromoCodeGoodsId
import com.belnovik.libcore.room.bean.T3dgsDraft
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.room.dao.DropOrderCheckDao
import com.belnovik.libcore.room.dao.FeaturelessObjectDraftDao
import com.belnovik.libcore.room.dao.PhotoVideoDraftDao
import com.belnovik.libcore.room.dao.PosterDao
import com.belnovik.libcore.room.dao.PromoCodeGoodsIdDao
import com.belnovik.libcore.room.dao.T3dgsDraftDao
import com.belnovik.libcore.room.dao.VideoEntityDao
import com.belnovik.libcore.room.old.dao.ClickOfficialModelParamDao
import com.belnovik.libcore.room.old.dao.ExportModelParamDao
import com.belnovik.libcore.room.old.dao.LocalPhotoParamsDao
import com.belnovik.libcore.room.old.dao.ModelCroppedSerializeDao
import com.belnovik.libcore.room.old.dao.ModelCroppedSerializeParamDao
import com.belnovik.libcore.room.old.dao.ModelDownloadUrlInfoDao
import com.belnovik.libcore.room.old.dao.ModelDownloadUrlInfoParamDao
import com.belnovik.libcore.room.old.dao.ModelSerializeNameDao
import com.belnovik.libcore.room.old.dao.ModelUploadImageParamDao
import com.belnovik.libcore.room.old.dao.ModelUploadOrEditParamDao
import com.belnovik.libcore.room.old.dao.PurchaseModelInfoParamDao
import com.belnovik.libcore.room.old.dao.PurchaseVIPInfoParamDao
import com.belnovik.libcore.room.old.dao.SearchHistoryParamDao
import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity
import com.belnovik.libcore.room.old.entity.ExportModelParamEntity
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.old.entity.ModelCroppedSerializeParamEntity
import com.belnovik.libcore.room.old.entity.ModelDownloadUrlInfoParamEntity
import com.belnovik.libcore.room.old.entity.ModelSerializeNameParamEntity
import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import com.belnovik.libcore.room.old.entity.ModelUploadOrEditParamEntity
import com.belnovik.libcore.room.old.entity.PurchaseModelInfoParamEntity
import com.belnovik.libcore.room.old.entity.PurchaseVIPInfoParamEntity
import com.belnovik.libcore.room.old.entity.SearchHistoryParamEntity

import com.belnovik.libcore.room.util.Converters

/**
 * Room checks the tables on disk against these entity classes and the version number. Adding an
 * entity or changing a column therefore needs both a higher version here and a Migration whose end
 * version equals it. Otherwise opening the database fails or, through the destructive fallback set
 * in getOrCreateDatabase, wipes the data. With exportSchema on, Room writes the schema of each
 * version to a JSON file at build time, provided a schema location is configured for the build.
 */
@Database(
    entities = [
        PosterBean::class,
        PromoCodeGoodsId::class,
        DropOrderCheck::class,
        FeaturelessObjectDraft::class,
        T3dgsDraft::class,
        PhotoVideoDraft::class,
        VideoEntity::class,
        ModelUploadOrEditParamEntity::class,
        PurchaseModelInfoParamEntity::class,
        PurchaseVIPInfoParamEntity::class,
        SearchHistoryParamEntity::class,
        LocalPhotoParamsEntity::class,
        ModelUploadImageParamEntity::class,
        ClickOfficialModelParamEntity::class,
        ExportModelParamEntity::class,
        ModelDownloadUrlInfoParamEntity::class,
        ModelCroppedSerializeParamEntity::class,
        ModelSerializeNameParamEntity::class,
    ],
    exportSchema = true,
    version = 10
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(Converters::class,)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the body of each abstract getter. Each returns a DAO bound to this database
     * instance, so all DAOs share its connection and its main-thread setting. The getters from
     * here to the blank line serve the entities in the bean package.
     */
    abstract fun getPosterDao(): PosterDao
    abstract fun getPromoCodeGoodsIdDao(): PromoCodeGoodsIdDao
    abstract fun getDropOrderCheckDao(): DropOrderCheckDao
    abstract fun getFeaturelessObjectDraftDao(): FeaturelessObjectDraftDao
    /**
     * Serves the T3dgsDraft table, whose id column is AUTOINCREMENT (see migration5To6), unlike
     * the id of FeaturelessObjectDraft.
     */
    abstract fun getT3dgsDraftDao(): T3dgsDraftDao
    abstract fun getPhotoVideoDraftDao(): PhotoVideoDraftDao //照片视频
    /**
     * Serves VideoEntity, whose key column is roomId rather than id, as created in migration7To8.
     */
    abstract fun getVideoEntityDao(): VideoEntityDao

    /**
     * The getters from here to the end of the list come from the old.dao package and serve the
     * tables that migration8To9 drops and rebuilds or creates.
     */
    abstract fun getSearchHistoryParamDao(): SearchHistoryParamDao
    /**
     * Serves LocalPhotoParams. migration8To9 recreates that table empty, so rows saved before
     * version 9 are not there after upgrading.
     */
    abstract fun getLocalPhotoParamsDao(): LocalPhotoParamsDao
    abstract fun getModelUploadOrEditParamDao(): ModelUploadOrEditParamDao
    abstract fun getModelUploadImageParamDao(): ModelUploadImageParamDao
    /**
     * Serves PurchaseVIPInfoParam, which has a unique index on user, so at most one row per
     * non-null user.
     */
    abstract fun getPurchaseVIPInfoParamDao(): PurchaseVIPInfoParamDao
    /**
     * Serves PurchaseModelInfoParam, which has a unique index on topId, so two rows can never
     * share a topId.
     */
    abstract fun getPurchaseModelInfoParamDao(): PurchaseModelInfoParamDao
    /**
     * Serves the table named click_official_model_param. That snake_case name is the one
     * migration8To9 creates, and that migration never drops it.
     */
    abstract fun getClickOfficialModelParamDao(): ClickOfficialModelParamDao
    /**
     * Serves ExportModelParam, whose id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so
     * SQLite may hand out an id again after the row that held the highest id is deleted.
     */
    abstract fun getExportModelParamDao(): ExportModelParamDao
    /**
     * Both this getter and the next one work on download information. The next getter names the
     * ModelDownloadUrlInfoParam table, which has a unique index on localPath.
     */
    abstract fun getModelDownloadUrlInfoDao(): ModelDownloadUrlInfoDao
    abstract fun getModelDownloadUrlInfoParamDao(): ModelDownloadUrlInfoParamDao
    /**
     * Together with the next getter, serves the ModelCroppedSerializeParam table, a bare id plus
     * serialize column with no index.
     */
    abstract fun getModelCroppedSerializeDao(): ModelCroppedSerializeDao
    abstract fun getModelCroppedSerializeParamDao(): ModelCroppedSerializeParamDao
    /**
     * Serves ModelSerializeNameParam, which has a unique index on serialize, so each non-null
     * serialize value maps to one modelName and cover URL.
     */
    abstract fun getModelSerializeNameDao(): ModelSerializeNameDao

    /**
     * The companion holds the shared instance and the Migration objects. Kotlin runs its property
     * initializers, the migrations among them, once when the class is first used. That happens
     * before any caller can reach getOrCreateDatabase, so the builder never sees a migration that
     * has not been set up yet.
     */
    companion object {
        /**
         * Must be assigned before getOrCreateDatabase first runs, because the builder reads
         * app.applicationContext. Reading it while unset throws
         * UninitializedPropertyAccessException. initialize assigns it and then opens the database.
         */
        lateinit var app : Application

        /**
         * Holds the one AppDatabase for the process. It stays null until the first
         * getOrCreateDatabase call and is never cleared afterwards.
         */
        private var instance: AppDatabase? = null

        @Synchronized
        fun getOrCreateDatabase(): AppDatabase {
            // Only the first call builds. Later calls skip straight to the return, so builder
            // options changed below take effect only for a fresh process.
            if (instance == null) {
               // build() does not open the file yet. Room opens it, and runs whichever migrations
               // are needed, on the first query or transaction. For example, a device still at
               // version 7 runs migration7To8, migration8To9 and migration9To10 in that order on
               // first access. fallbackToDestructiveMigration covers any start version without a
               // chain to 10, such as a downgrade: Room then drops all tables and recreates them
               // from the entity list, losing their rows.
               val database = Room.databaseBuilder(
                    app.applicationContext,
                    AppDatabase::class.java,
                    "kiriRoomDB",
                )
                   .addMigrations(migration1To2)
                   .addMigrations(migration2To3)
                   .addMigrations(migration3To4)
                   .addMigrations(migration4To5) //这两个数据库，新增了backup字段，remarks字段
                   .addMigrations(migration5To6) //新增了两个表
                   .addMigrations(migration6To7) //这个是新增了一个表
                   .addMigrations(migration7To8) //这个是新增了一个表
                   .addMigrations(migration8To9)
                   .addMigrations(migration9To10)
                   // The upload page and the model helpers read and write models on the main thread.
                   .allowMainThreadQueries()
                   .fallbackToDestructiveMigration()
                   .build()
                // The instance is assigned only after build() returns. If the builder throws,
                // instance stays null and the next call tries again.
                instance = database
            }
            // The !! cannot fail here: the branch above has just set instance, and the lock keeps
            // other threads from changing it in between.
            return instance!!
        }

        /**
         * Each Migration declares its start and end version. Room picks them by those numbers, not
         * by the order of the addMigrations calls, so a gap such as a missing 5-to-6 step would
         * leave no path and trigger the destructive fallback.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 1-2")
                // IF EXISTS makes the statement succeed even when the table is absent. A database
                // starting at version 1 thus ends this step without PosterBean, which
                // migration3To4 later creates again.
                database.execSQL("DROP TABLE IF EXISTS `PosterBean`")
            }
        }
        /**
         * Removes the two payment-related tables. Any rows they held at version 2 are discarded,
         * and migration3To4 rebuilds both tables empty.
         */
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 2-3")
                // The same two DROP statements appear again in migration3To4. With IF EXISTS,
                // running them a second time on a database that came through this step does
                // nothing.
                database.execSQL("DROP TABLE IF EXISTS `PromoCodeGoodsId`")
                database.execSQL("DROP TABLE IF EXISTS `DropOrderCheck`")
            }
        }
        /**
         * Brings a version-3 database to the schema Room expects for PosterBean, PromoCodeGoodsId
         * and DropOrderCheck at version 4. It drops the two payment tables first and then creates
         * all three.
         */
        private val migration3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The two drops come before the CREATE statements below. Because of that,
                // PromoCodeGoodsId and DropOrderCheck are always rebuilt with the column list
                // given here, rather than kept in whatever shape version 3 had.
                Log.i("dev", "migrate: dev 数据库更新 3-4")
                database.execSQL("DROP TABLE IF EXISTS `PromoCodeGoodsId`")
                database.execSQL("DROP TABLE IF EXISTS `DropOrderCheck`")

                // PosterBean is not dropped first, so CREATE TABLE IF NOT EXISTS leaves an
                // existing PosterBean table and its rows untouched. Only a database that lost the
                // table in migration1To2, or never had it, gets this column list. In either case
                // Room's later check requires the resulting columns to match the PosterBean
                // entity.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PosterBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityPath` TEXT, `createTime` TEXT, `imgPath` TEXT, `is_Click` INTEGER NOT NULL, `is_Del` INTEGER NOT NULL, `is_New` INTEGER NOT NULL, `download` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `is_Up` INTEGER NOT NULL, `name` TEXT, `remarks` TEXT, `sum` INTEGER, `type` TEXT, `updateTime` TEXT, `shouldDisplay` INTEGER NOT NULL, `textMultiLanguage` TEXT, `imgMultiLanguage` TEXT, `videoMultiLanguage` TEXT)")
                // promoCode is the primary key, so inserting a second row with the same code
                // violates the key unless the DAO specifies a conflict strategy.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PromoCodeGoodsId` (`promoCode` TEXT NOT NULL, `productId` TEXT, `offerId` TEXT, PRIMARY KEY(`promoCode`))")
                // serverOrderId is the primary key. Columns marked NOT NULL here, such as
                // payStatus, payType, createTime, googlePayType and sync2ServerResult, must always
                // be supplied by the entity. Later steps add remarks and backup (4 to 5) and
                // userId (9 to 10).
                database.execSQL("CREATE TABLE IF NOT EXISTS `DropOrderCheck` (`serverOrderId` TEXT NOT NULL, `promoCode` TEXT, `productId` TEXT, `offerId` TEXT, `gpaId` TEXT, `gpaToken` TEXT, `payStatus` INTEGER NOT NULL, `payType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `sourcePage` TEXT, `googlePayType` TEXT NOT NULL, `currencyCode` TEXT, `currency` TEXT, `priceAmount` REAL, `sync2ServerResult` INTEGER NOT NULL, PRIMARY KEY(`serverOrderId`))")
            }
        }
        /**
         * KEY :数据库版本 即 @Database注解中的版本号
         * 最高只到10
         */
        private val migration4To5 = object : Migration(4, 5) {
            // SQLite refuses to add a NOT NULL column to a table without a non-null default. The
            // DEFAULT clause on each ALTER both satisfies that rule and fills every existing
            // DropOrderCheck row with the default value.
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 4-5")
                // ALTER TABLE has no IF NOT EXISTS form. If the column were already present, this
                // statement would throw and the upgrade would fail.
                database.execSQL("ALTER TABLE DropOrderCheck ADD COLUMN remarks TEXT DEFAULT '' NOT NULL")
                // Together with remarks, this brings DropOrderCheck to the version-5 column set.
                // The DEFAULT '' NOT NULL clause has to match the entity's declared default and
                // nullability for Room's schema check to pass.
                database.execSQL("ALTER TABLE DropOrderCheck ADD COLUMN backup TEXT DEFAULT '' NOT NULL")
            }
        }
        /**
         * Adds the two draft tables of version 6. They share one column list and differ only in
         * how id is declared.
         */
        private val migration5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 5-6")
                // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it becomes SQLite's rowid.
                // Inserting a row with a null id gets the next free value, and that value may
                // match the id of a row deleted earlier.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FeaturelessObjectDraft` (`id` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Here id carries AUTOINCREMENT, so SQLite records the highest id used in
                // sqlite_sequence and never reuses one, even after deletes.
                database.execSQL("CREATE TABLE IF NOT EXISTS `T3dgsDraft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL)")
            }
        }

        /**
         * Adds PhotoVideoDraft with the same column list and plain INTEGER primary key as
         * FeaturelessObjectDraft in migration5To6.
         */
        private val migration6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 6-7")
                // IF NOT EXISTS keeps an existing PhotoVideoDraft table as it is. Its rows
                // survive, but its columns are not changed to match this list.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PhotoVideoDraft` (`id` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * Adds VideoEntity. Unlike the draft tables, it keys on an AUTOINCREMENT roomId and stores
         * currentStatus as INTEGER instead of TEXT.
         */
        private val migration7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 7-8")
                // The string is split into pieces only for readability; the concatenation yields
                // one CREATE statement. The column names and types must match the VideoEntity
                // class exactly, including the spelling of coverFileMd5 and videoFileMd5, or
                // Room's schema check fails after migrating.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`VideoEntity` (" +
                            "`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`taskId` TEXT NOT NULL, " +
                            "`videoPath` TEXT NOT NULL, " +
                            "`videoFileSize` TEXT NOT NULL, " +
                            "`coverFileSize` TEXT NOT NULL, " +
                            "`coverPath` TEXT NOT NULL, " +
                            "`email` TEXT NOT NULL, " +
                            "`videoTimeSeconds` INTEGER NOT NULL, " +
                            "`modelName` TEXT NOT NULL, " +
                            "`currentStatus` INTEGER NOT NULL, " +
                            "`modelType` INTEGER NOT NULL, " +
                            "`scanType` INTEGER NOT NULL, " +
                            "`localType` INTEGER NOT NULL, " +
                            "`fileFormat` INTEGER NOT NULL, " +
                            "`qualityIndex` INTEGER NOT NULL, " +
                            "`textureQualityIndex` INTEGER NOT NULL, " +
                            "`trainAi` INTEGER NOT NULL, " +
                            "`visibility` INTEGER NOT NULL, " +
                            "`createTime` INTEGER NOT NULL, " +
                            "`saved` INTEGER NOT NULL, " +
                            "`masking` INTEGER NOT NULL, " +
                            "`smoothing` INTEGER NOT NULL, " +
                            "`t3dgs2mesh` INTEGER NOT NULL, " +
                            "`localSaveFolder` TEXT NOT NULL, " +
                            "`coverFileMd5` TEXT NOT NULL, " +
                            "`videoFileMd5` TEXT NOT NULL, " +
                            "`rotation` TEXT NOT NULL" +
                        ")"
                )
            }
        }

        /**
         * Rebuilds or adds most tables from the old.entity package. Tables that are dropped first
         * lose their rows. Tables created only with IF NOT EXISTS keep whatever they already held.
         */
        private val migration8To9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The DROP below runs before the CREATE, so LocalPhotoParams always ends this step
                // empty, with the column list shown.
                Log.i("dev", "migrate: dev 数据库更新 8-9")
                // KEY :数据库版本 即 @Database注解中的版本号
                database.execSQL("DROP TABLE IF EXISTS LocalPhotoParams")
                //新建表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS LocalPhotoParams (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        localSaveFolder TEXT,
                        username TEXT,
                        modelName TEXT,
                        tagId INTEGER,
                        currentStatus INTEGER,
                        serialize TEXT,
                        isFromLocalChoose INTEGER NOT NULL DEFAULT 0,
                        fileList TEXT,
                        timeIntervalCount INTEGER DEFAULT 0,
                        timeIntervalSec REAL DEFAULT -1,
                        modelQualitySelectedName TEXT,
                        fileFormatSelectedId INTEGER DEFAULT 0,
                        modelTextureQualitySelectedName TEXT,
                        isAgreeReprocess INTEGER NOT NULL DEFAULT 0,
                        pathMD5 TEXT,
                        createTime INTEGER,
                        isCreateCoverImage INTEGER DEFAULT 0,
                        isReprocessed INTEGER NOT NULL DEFAULT 0,
                        originalLocalSaveFolder TEXT,
                        originSerialize TEXT,
                        isUploadTakePhotoEvent INTEGER DEFAULT 0,
                        isSaved INTEGER DEFAULT 0,
                        createVersion INTEGER NOT NULL DEFAULT 0,
                        isUseMModeTakeShoot INTEGER DEFAULT 0,
                        switchAi INTEGER DEFAULT 1,
                        one TEXT DEFAULT '',
                        two TEXT DEFAULT '',
                        three TEXT DEFAULT '',
                        four TEXT DEFAULT '',
                        five TEXT DEFAULT '',
                        isMask INTEGER DEFAULT 0,
                        isMesh INTEGER DEFAULT 0,
                        isRemoveBack INTEGER DEFAULT 0,
                        rawData INTEGER DEFAULT 0,
                        isVisible INTEGER DEFAULT 1,
                        arMode INTEGER DEFAULT 0
                    )
                    """)

                // 创建索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_LocalPhotoParams_localSaveFolder ON LocalPhotoParams(localSaveFolder)")
                // A unique index allows any number of NULLs, so several rows may have a null
                // localSaveFolder, but two rows with the same non-null folder conflict. The
                // username index is ordinary and sorted descending.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_LocalPhotoParams_username ON LocalPhotoParams(username DESC)")


                // 创建 ModelUploadOrEditParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ModelUploadOrEditParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `serialize` TEXT,
                    `owner` TEXT,
                    `taskName` TEXT,
                    `tagId` INTEGER,
                    `fileFormatId` INTEGER,
                    `modelQualityId` INTEGER
                )
            """.trimIndent())

                // 删除旧的 ModelUploadOrEditParam 表
                database.execSQL("DROP TABLE IF EXISTS `ModelUploadOrEditParam`")

                // 创建新的 ModelUploadOrEditParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ModelUploadOrEditParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `serialize` TEXT,
                    `owner` TEXT,
                    `taskName` TEXT,
                    `tagId` INTEGER,
                    `fileFormatId` INTEGER,
                    `modelQualityId` INTEGER
                )
            """.trimIndent())

                // 创建 ModelUploadOrEditParam 索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelUploadOrEditParam_serialize` ON `ModelUploadOrEditParam` (`serialize`)")
                // Taken together, the CREATE, DROP and CREATE before this line leave
                // ModelUploadOrEditParam empty with the listed columns, whatever it held before.
                // The unique index then allows one row per non-null serialize, and owner gets an
                // ordinary descending index.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ModelUploadOrEditParam_owner` ON `ModelUploadOrEditParam` (`owner` DESC)")

                // 删除旧的 purchase_model_info_param 表
                database.execSQL("DROP TABLE IF EXISTS `purchase_model_info_param`")

                // 删除旧的 PurchaseModelInfoParam 表
                database.execSQL("DROP TABLE IF EXISTS `PurchaseModelInfoParam`")

                // 创建新的 PurchaseModelInfoParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `PurchaseModelInfoParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `user` TEXT,
                    `topId` INTEGER NOT NULL,
                    `serialize` TEXT,
                    `content` TEXT,
                    `signature` TEXT,
                    `orderId` TEXT,
                    `createTime` INTEGER
                )
            """.trimIndent())

                // 创建 PurchaseModelInfoParam 索引
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_PurchaseModelInfoParam_serialize` ON `PurchaseModelInfoParam` (`serialize`)")
                // Both the snake_case and the CamelCase table names were dropped above, so this
                // index is built on a new, empty table. The uniqueness of topId holds from the
                // first insert.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseModelInfoParam_topId` ON `PurchaseModelInfoParam` (`topId`)")


                // 删除旧的 purchase_vip_info_param 表
                database.execSQL("DROP TABLE IF EXISTS `purchase_vip_info_param`")

                // 删除旧的 PurchaseVIPInfoParam 表
                database.execSQL("DROP TABLE IF EXISTS `PurchaseVIPInfoParam`")

                // 创建新的 PurchaseVIPInfoParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `PurchaseVIPInfoParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `user` TEXT,
                    `productId` TEXT,
                    `content` TEXT,
                    `signature` TEXT,
                    `orderId` TEXT,
                    `createTime` INTEGER
                )
            """.trimIndent())

                // 创建 PurchaseVIPInfoParam 索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseVIPInfoParam_user` ON `PurchaseVIPInfoParam` (`user`)")
                // The unique index on user limits PurchaseVIPInfoParam to one row per non-null
                // user. productId gets an ordinary index for lookups.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_PurchaseVIPInfoParam_productId` ON `PurchaseVIPInfoParam` (`productId`)")


                // 删除旧的 search_history_param 表
                database.execSQL("DROP TABLE IF EXISTS `search_history_param`")

                // 删除旧的 SearchHistoryParam 表
                database.execSQL("DROP TABLE IF EXISTS `SearchHistoryParam`")

                // 创建新的 SearchHistoryParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `SearchHistoryParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `user` TEXT,
                    `content` TEXT,
                    `createTime` INTEGER
                )
            """.trimIndent())

                // 创建 SearchHistoryParam 索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistoryParam_content_user` ON `SearchHistoryParam` (`content`, `user`)")


                // 创建 ClickOfficialModelParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `click_official_model_param` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `clicked_id` INTEGER NOT NULL,
                    `clicked` INTEGER,
                    `create_time` INTEGER
                )
            """.trimIndent())


                // 创建 ModelCroppedSerializeParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ModelCroppedSerializeParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `serialize` TEXT
                )
            """.trimIndent())


                // 创建 ModelSerializeNameParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ModelSerializeNameParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `modelName` TEXT,
                    `serialize` TEXT,
                    `imageCoverUrl` TEXT
                )
            """.trimIndent())

                // 创建 ModelSerializeNameParam 索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelSerializeNameParam_serialize` ON `ModelSerializeNameParam` (`serialize`)")


                // 创建 ExportModelParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ExportModelParam` (
                    `id` INTEGER PRIMARY KEY,
                    `clickedId` INTEGER NOT NULL,
                    `clicked` INTEGER,
                    `strId` TEXT,
                    `createTime` INTEGER
                )
            """.trimIndent())


                // 创建 ModelDownloadUrlInfoParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ModelDownloadUrlInfoParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `localPath` TEXT,
                    `size` INTEGER
                )
            """.trimIndent())

                // 创建 ModelDownloadUrlInfoParam 索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelDownloadUrlInfoParam_localPath` ON `ModelDownloadUrlInfoParam` (`localPath`)")


                // 创建 ModelUploadImageParam 表
                database.execSQL("""
                CREATE TABLE IF NOT EXISTS `ModelUploadImageParam` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                    `username` TEXT,
                    `localSaveFolder` TEXT,
                    `currentStatus` INTEGER NOT NULL DEFAULT 0,
                    `uploadBytes` INTEGER,
                    `filePath` TEXT,
                    `fileMD5` TEXT,
                    `gravityVectorInfo` TEXT,
                    `createTime` INTEGER,
                    `takePhotoType` INTEGER NOT NULL DEFAULT -1
                )
            """.trimIndent())

                // 创建 ModelUploadImageParam 索引
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_localSaveFolder` ON `ModelUploadImageParam` (`localSaveFolder` ASC)")
                // None of the three ModelUploadImageParam indexes is unique, so many image rows
                // may share a localSaveFolder, username or filePath. ASC and DESC only set the
                // sort order each index is stored in.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_username` ON `ModelUploadImageParam` (`username` DESC)")
                // The table itself is created with IF NOT EXISTS and is not dropped first, so an
                // existing ModelUploadImageParam keeps its rows. The columns with defaults
                // (currentStatus 0, takePhotoType -1) fill in values that inserts leave out.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_filePath` ON `ModelUploadImageParam` (`filePath` ASC)")


                // At this point LocalPhotoParams exists, because it was created earlier in this
                // migration. The DROP inside the try therefore removes that fresh table and its
                // two indexes, and the CREATE builds the same column list again. Dropping a table
                // also drops its indexes, which is why the two index statements after the try run
                // again.
                Log.i("dev", "migrate: dev 数据库更新 8-9")
                // KEY :数据库版本 即 @Database注解中的版本号
                try {
                    // 1. 删除原有的表
                    database.execSQL("DROP TABLE LocalPhotoParams")
                    
                    // 2. 重新创建表
                    database.execSQL("""
                        CREATE TABLE IF NOT EXISTS LocalPhotoParams (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            localSaveFolder TEXT,
                            username TEXT,
                            modelName TEXT,
                            tagId INTEGER,
                            currentStatus INTEGER,
                            serialize TEXT,
                            isFromLocalChoose INTEGER NOT NULL DEFAULT 0,
                            fileList TEXT,
                            timeIntervalCount INTEGER DEFAULT 0,
                            timeIntervalSec REAL DEFAULT -1,
                            modelQualitySelectedName TEXT,
                            fileFormatSelectedId INTEGER DEFAULT 0,
                            modelTextureQualitySelectedName TEXT,
                            isAgreeReprocess INTEGER NOT NULL DEFAULT 0,
                            pathMD5 TEXT,
                            createTime INTEGER,
                            isCreateCoverImage INTEGER DEFAULT 0,
                            isReprocessed INTEGER NOT NULL DEFAULT 0,
                            originalLocalSaveFolder TEXT,
                            originSerialize TEXT,
                            isUploadTakePhotoEvent INTEGER DEFAULT 0,
                            isSaved INTEGER DEFAULT 0,
                            createVersion INTEGER NOT NULL DEFAULT 0,
                            isUseMModeTakeShoot INTEGER DEFAULT 0,
                            switchAi INTEGER DEFAULT 1,
                            one TEXT DEFAULT '',
                            two TEXT DEFAULT '',
                            three TEXT DEFAULT '',
                            four TEXT DEFAULT '',
                            five TEXT DEFAULT '',
                            isMask INTEGER DEFAULT 0,
                            isMesh INTEGER DEFAULT 0,
                            isRemoveBack INTEGER DEFAULT 0,
                            rawData INTEGER DEFAULT 0,
                            isVisible INTEGER DEFAULT 1,
                            arMode INTEGER DEFAULT 0
                        )
                        """)
                } catch (e: Exception) {
                    // The catch covers both the DROP and the CREATE. Any exception from either is
                    // only logged, and execution goes on to the index statements below.
                    Log.i("dev", "LocalPhotoParams 表不存在，直接创建新表: ${e.message}")
                }


                // 3. 创建索引
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_LocalPhotoParams_localSaveFolder ON LocalPhotoParams(localSaveFolder)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_LocalPhotoParams_username ON LocalPhotoParams(username DESC)")

            }
        }


        private val migration9To10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                Log.i("dev", "migrate: dev 数据库更新 9-10")
                // As in migration4To5, the non-null default lets this NOT NULL column be added to
                // existing DropOrderCheck rows. Each of those rows receives the default value.
                db.execSQL("ALTER TABLE DropOrderCheck ADD COLUMN userId TEXT DEFAULT '' NOT NULL")


            }
        }


        /**
         * Must run before any code asks for the database, because it sets app, which
         * getOrCreateDatabase reads. Calling it again replaces app but returns the existing
         * instance, since the database is only built once.
         */
        fun initialize(appTmp : Application) {
            app = appTmp
            // This builds the Room object but does not open the file. Migrations still run later,
            // on the first query.
            getOrCreateDatabase()
        }


    }
}
