/*
 * Implements the Room database for this library. It hands out twenty DAO objects, each built
 * lazily around this same database instance, and supplies the open delegate Room uses to manage
 * eighteen tables at schema version 10. When Room creates, migrates or opens the file, it calls
 * into that delegate. createAllTables() builds the schema and dropAllTables() removes it.
 * onValidateSchema() compares every table with the layout written here and stops at the first
 * difference, and onOpen() starts change tracking. The CREATE statements, the validation entries,
 * the tracker list, the drop list and the clear list together describe one schema, and they have
 * to be edited together.
 */
package com.belnovik.libcore.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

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

import kotlin.reflect.KClass

import com.belnovik.libcore.room.dao.PosterDao_Impl
import com.belnovik.libcore.room.dao.PromoCodeGoodsIdDao_Impl
import com.belnovik.libcore.room.dao.DropOrderCheckDao_Impl
import com.belnovik.libcore.room.dao.FeaturelessObjectDraftDao_Impl
import com.belnovik.libcore.room.dao.PhotoVideoDraftDao_Impl
import com.belnovik.libcore.room.dao.VideoEntityDao_Impl
import com.belnovik.libcore.room.dao.T3dgsDraftDao_Impl

import com.belnovik.libcore.room.old.dao.ModelUploadOrEditParamDao_Impl
import com.belnovik.libcore.room.old.dao.ModelSerializeNameDao_Impl
import com.belnovik.libcore.room.old.dao.SearchHistoryParamDao_Impl
import com.belnovik.libcore.room.old.dao.LocalPhotoParamsDao_Impl
import com.belnovik.libcore.room.old.dao.ClickOfficialModelParamDao_Impl
import com.belnovik.libcore.room.old.dao.ModelCroppedSerializeDao_Impl
import com.belnovik.libcore.room.old.dao.ModelCroppedSerializeParamDao_Impl
import com.belnovik.libcore.room.old.dao.ExportModelParamDao_Impl
import com.belnovik.libcore.room.old.dao.PurchaseModelInfoParamDao_Impl
import com.belnovik.libcore.room.old.dao.ModelDownloadUrlInfoDao_Impl
import com.belnovik.libcore.room.old.dao.ModelUploadImageParamDao_Impl
import com.belnovik.libcore.room.old.dao.ModelDownloadUrlInfoParamDao_Impl
import com.belnovik.libcore.room.old.dao.PurchaseVIPInfoParamDao_Impl

/**
 * Each DAO lives in a Lazy field whose block passes this instance to a DAO implementation, and
 * each getter returns that Lazy's value. The blocks run only on first access, after construction
 * has finished, so no DAO implementation receives a partly built database. Kotlin's default lazy
 * mode is synchronized, so two threads that ask for the same DAO at the same moment still share
 * one object.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
  @JvmField
  val posterDao: Lazy<PosterDao> = lazy {
    PosterDao_Impl(this)
  }

  /**
   * This holder is created only when getPromoCodeGoodsIdDao() is first called. Every later call
   * returns that same object for the life of this database instance.
   */
  @JvmField
  val promoCodeGoodsIdDao: Lazy<PromoCodeGoodsIdDao> = lazy {
    PromoCodeGoodsIdDao_Impl(this)
  }

  /**
   * Because the field holds the Lazy and not the DAO, a process that never calls
   * getDropOrderCheckDao() never constructs DropOrderCheckDao_Impl.
   */
  @JvmField
  val dropOrderCheckDao: Lazy<DropOrderCheckDao> = lazy {
    DropOrderCheckDao_Impl(this)
  }

  /**
   * getFeaturelessObjectDraftDao() is the only reader of this field. Its first call fixes the
   * instance that all later callers share.
   */
  @JvmField
  val featurelessObjectDraftDao: Lazy<FeaturelessObjectDraftDao> = lazy {
    FeaturelessObjectDraftDao_Impl(this)
  }

  /**
   * This Lazy is never reset. After clearAllTables() empties the tables, getPhotoVideoDraftDao()
   * still returns the same DAO object as before.
   */
  @JvmField
  val photoVideoDraftDao: Lazy<PhotoVideoDraftDao> = lazy {
    PhotoVideoDraftDao_Impl(this)
  }

  /**
   * The lambda captures this database and hands it to VideoEntityDao_Impl when it first runs,
   * inside getVideoEntityDao().
   */
  @JvmField
  val videoEntityDao: Lazy<VideoEntityDao> = lazy {
    VideoEntityDao_Impl(this)
  }

  /**
   * The DAO is created once per AppDatabase_Impl, so two separately built database objects each
   * get their own T3dgsDraftDao_Impl.
   */
  @JvmField
  val t3dgsDraftDao: Lazy<T3dgsDraftDao> = lazy {
    T3dgsDraftDao_Impl(this)
  }

  /**
   * The DAOs from here down are built by the old.dao *_Impl classes and use the tables whose ids are
   * nullable INTEGER primary keys.
   */
  @JvmField
  val localPhotoParamsDao: Lazy<LocalPhotoParamsDao> = lazy {
    // This runs inside the lazy block on the first getLocalPhotoParamsDao() call, not when the
    // database object is constructed.
    LocalPhotoParamsDao_Impl(this)
  }

  /**
   * The holder is read only by getSearchHistoryParamDao(). The implementation is built there once
   * and reused.
   */
  @JvmField
  val searchHistoryParamDao: Lazy<SearchHistoryParamDao> = lazy {
    SearchHistoryParamDao_Impl(this)
  }

  /**
   * The holder is built on the first getPurchaseVIPInfoParamDao() call. Until then, no
   * PurchaseVIPInfoParamDao_Impl exists.
   */
  @JvmField
  val purchaseVIPInfoParamDao: Lazy<PurchaseVIPInfoParamDao> = lazy {
    PurchaseVIPInfoParamDao_Impl(this)
  }

  /**
   * This holder backs getPurchaseModelInfoParamDao() with the same construct-once behaviour as the
   * fields above.
   */
  @JvmField
  val purchaseModelInfoParamDao: Lazy<PurchaseModelInfoParamDao> = lazy {
    PurchaseModelInfoParamDao_Impl(this)
  }

  /**
   * This holder backs getModelUploadOrEditParamDao(). The instance is created on demand and shared
   * by every caller.
   */
  @JvmField
  val modelUploadOrEditParamDao: Lazy<ModelUploadOrEditParamDao> = lazy {
    ModelUploadOrEditParamDao_Impl(this)
  }

  /**
   * The DAO name is camel case, but the table created for click records is named
   * click_official_model_param, and that table name is what the schema code uses.
   */
  @JvmField
  val clickOfficialModelParamDao: Lazy<ClickOfficialModelParamDao> = lazy {
    ClickOfficialModelParamDao_Impl(this)
  }

  /**
   * This holder backs getExportModelParamDao(). It is constructed on the first read of .value.
   */
  @JvmField
  val exportModelParamDao: Lazy<ExportModelParamDao> = lazy {
    ExportModelParamDao_Impl(this)
  }

  /**
   * ModelDownloadUrlInfoDao and the ModelDownloadUrlInfoParamDao below are two separate DAO
   * fields, each with its own Lazy and its own converter entry.
   */
  @JvmField
  val modelDownloadUrlInfoDao: Lazy<ModelDownloadUrlInfoDao> = lazy {
    ModelDownloadUrlInfoDao_Impl(this)
  }

  /**
   * This holder backs getModelDownloadUrlInfoParamDao(). It is created once, on first access.
   */
  @JvmField
  val modelDownloadUrlInfoParamDao: Lazy<ModelDownloadUrlInfoParamDao> = lazy {
    ModelDownloadUrlInfoParamDao_Impl(this)
  }

  /**
   * ModelCroppedSerializeDao is paired with a second field, ModelCroppedSerializeParamDao, and
   * each is built independently.
   */
  @JvmField
  val modelCroppedSerializeDao: Lazy<ModelCroppedSerializeDao> = lazy {
    ModelCroppedSerializeDao_Impl(this)
  }

  /**
   * This holder backs getModelCroppedSerializeParamDao(). It is created lazily like the other DAO
   * fields.
   */
  @JvmField
  val modelCroppedSerializeParamDao: Lazy<ModelCroppedSerializeParamDao> = lazy {
    ModelCroppedSerializeParamDao_Impl(this)
  }

  /**
   * This holder backs getModelSerializeNameDao(). Its implementation receives this database when
   * first requested.
   */
  @JvmField
  val modelSerializeNameDao: Lazy<ModelSerializeNameDao> = lazy {
    ModelSerializeNameDao_Impl(this)
  }

  /**
   * This is the last of the twenty DAO holders, and it backs getModelUploadImageParamDao().
   */
  @JvmField
  val modelUploadImageParamDao: Lazy<ModelUploadImageParamDao> = lazy {
    ModelUploadImageParamDao_Impl(this)
  }

  // Schema version 10: creates, drops and validates all tables of this database
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is repeated in the INSERT into room_master_table at the end of createAllTables().
    // The version number and both strings stand for the table layout spelled out in createAllTables() and
    // checked in onValidateSchema(), so a change to either of those leaves them out of step.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10,
        "7c3c2937295595b943484b5fc1b394f0", "d7711bd9f543147b4eb6a73addc39346") {
      // Every statement uses IF NOT EXISTS, so running this against a database that already has
      // these tables leaves them and their rows as they are. A table that already exists with
      // different columns is not altered by this method. That difference shows up only in the
      // comparison in onValidateSchema().
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // id is an AUTOINCREMENT rowid alias, so ids only grow. With rows 1, 2 and 3, deleting 3
        // and inserting again gives 4, not 3. Six INTEGER NOT NULL flags (is_Click, is_Del,
        // is_New, download, is_Up, shouldDisplay) and the TEXT column filePath reject NULL. Every
        // other column may be NULL, including createTime and updateTime, which are stored as TEXT.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `PosterBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityPath` TEXT, `createTime` TEXT, `imgPath` TEXT, `is_Click` INTEGER NOT NULL, `is_Del` INTEGER NOT NULL, `is_New` INTEGER NOT NULL, `download` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `is_Up` INTEGER NOT NULL, `name` TEXT, `remarks` TEXT, `sum` INTEGER, `type` TEXT, `updateTime` TEXT, `shouldDisplay` INTEGER NOT NULL, `textMultiLanguage` TEXT, `imgMultiLanguage` TEXT, `videoMultiLanguage` TEXT)")
        // The key is the TEXT column promoCode, which does not alias the rowid, so SQLite assigns
        // no value for it. Each insert must give a non-NULL promoCode. A second row with the same
        // code fails the primary key unless the statement names a conflict strategy. productId and
        // offerId may be NULL.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `PromoCodeGoodsId` (`promoCode` TEXT NOT NULL, `productId` TEXT, `offerId` TEXT, PRIMARY KEY(`promoCode`))")
        // This table is keyed by the TEXT column serverOrderId in the same way, so each server
        // order id is stored at most once. createTime is INTEGER here, while PosterBean stores its
        // createTime as TEXT. googlePayType, remarks, backup and userId are TEXT NOT NULL with no
        // DEFAULT, so an insert that omits any of them fails.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `DropOrderCheck` (`serverOrderId` TEXT NOT NULL, `promoCode` TEXT, `productId` TEXT, `offerId` TEXT, `gpaId` TEXT, `gpaToken` TEXT, `payStatus` INTEGER NOT NULL, `payType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `sourcePage` TEXT, `googlePayType` TEXT NOT NULL, `currencyCode` TEXT, `currency` TEXT, `priceAmount` REAL, `sync2ServerResult` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `backup` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`serverOrderId`))")
        // Every column is NOT NULL and none has a DEFAULT, so each insert must supply them all.
        // The separate PRIMARY KEY(`id`) clause on an INTEGER column still makes id the rowid
        // alias, but without AUTOINCREMENT. Ids are unique, but the largest id can be handed out
        // again after its row is deleted.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `FeaturelessObjectDraft` (`id` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This table has the same column list as FeaturelessObjectDraft, but id is declared inline
        // with AUTOINCREMENT, so ids here are never reused. The expected id entries in
        // onValidateSchema() are nonetheless identical for both tables.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `T3dgsDraft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL)")
        // This has the same 37 columns, the same types and the same primary key form as
        // FeaturelessObjectDraft, and onValidateSchema() checks the two lists separately. A column changed in one
        // table is not carried over to the other.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `PhotoVideoDraft` (`id` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `videoFileMD5` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `coverFileMD5` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `videoUploadPath` TEXT NOT NULL, `coverUploadPath` TEXT NOT NULL, `isAgreeReprocess` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `modelName` TEXT NOT NULL, `tagId` TEXT NOT NULL, `currentStatus` TEXT NOT NULL, `serialize` TEXT NOT NULL, `modelQualitySelectedName` TEXT NOT NULL, `fileFormatSelectedId` INTEGER NOT NULL, `modelTextureQualitySelectedName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `isReprocessed` INTEGER NOT NULL, `isUploadTakePhotoEvent` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `originalLocalSaveFolder` TEXT NOT NULL, `originSerialize` TEXT NOT NULL, `trainAi` INTEGER NOT NULL, `visiable` INTEGER NOT NULL, `uploadType` TEXT NOT NULL, `type` TEXT NOT NULL, `one` TEXT NOT NULL, `two` TEXT NOT NULL, `three` TEXT NOT NULL, `four` TEXT NOT NULL, `five` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key here is roomId, not id. currentStatus is INTEGER here but TEXT in the draft
        // tables. The MD5 columns are spelled coverFileMd5 and videoFileMd5, while the draft
        // tables use coverFileMD5 and videoFileMD5. onValidateSchema() keys columns by these exact strings, so
        // the spelling must match letter for letter.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `VideoEntity` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `videoFileSize` TEXT NOT NULL, `coverFileSize` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `email` TEXT NOT NULL, `videoTimeSeconds` INTEGER NOT NULL, `modelName` TEXT NOT NULL, `currentStatus` INTEGER NOT NULL, `modelType` INTEGER NOT NULL, `scanType` INTEGER NOT NULL, `localType` INTEGER NOT NULL, `fileFormat` INTEGER NOT NULL, `qualityIndex` INTEGER NOT NULL, `textureQualityIndex` INTEGER NOT NULL, `trainAi` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `saved` INTEGER NOT NULL, `masking` INTEGER NOT NULL, `smoothing` INTEGER NOT NULL, `t3dgs2mesh` INTEGER NOT NULL, `localSaveFolder` TEXT NOT NULL, `coverFileMd5` TEXT NOT NULL, `videoFileMd5` TEXT NOT NULL, `rotation` TEXT NOT NULL)")
        // Every column except id is nullable and has no default. The unique index created next on
        // serialize lets any number of rows have a NULL serialize, because SQLite treats NULLs as
        // distinct in a UNIQUE index. Two rows with the same non-NULL serialize value clash.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `ModelUploadOrEditParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serialize` TEXT, `owner` TEXT, `taskName` TEXT, `tagId` INTEGER, `fileFormatId` INTEGER, `modelQualityId` INTEGER)")
        // Each CREATE INDEX follows its CREATE TABLE, because an index cannot be built on a table
        // that does not exist yet. IF NOT EXISTS checks only the index name. If the index is
        // missing and existing rows already repeat a serialize value, this statement fails instead
        // of being skipped.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelUploadOrEditParam_serialize` ON `ModelUploadOrEditParam` (`serialize`)")
        // This index is non-unique, so many rows may share one owner. DESC affects only the order
        // of entries inside the index, and onValidateSchema() lists the index with the order
        // "DESC" to match.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_ModelUploadOrEditParam_owner` ON `ModelUploadOrEditParam` (`owner` DESC)")
        // topId is the only NOT NULL column. Together with the unique index below, this means two
        // rows that both have topId 7 cannot coexist, whatever their other values.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `PurchaseModelInfoParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT, `topId` INTEGER NOT NULL, `serialize` TEXT, `content` TEXT, `signature` TEXT, `orderId` TEXT, `createTime` INTEGER)")
        // topId can never be NULL, so the rule that lets NULLs repeat in a UNIQUE index never
        // applies to this index. It does apply to the unique indexes on nullable columns elsewhere
        // in this method.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseModelInfoParam_topId` ON `PurchaseModelInfoParam` (`topId`)")
        // This plain lookup index on serialize allows both repeated values and NULLs.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_PurchaseModelInfoParam_serialize` ON `PurchaseModelInfoParam` (`serialize`)")
        // This table has the same shape as PurchaseModelInfoParam without topId and serialize, and
        // with productId added. Every column except the key is nullable.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `PurchaseVIPInfoParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT, `productId` TEXT, `content` TEXT, `signature` TEXT, `orderId` TEXT, `createTime` INTEGER)")
        // There can be at most one row per non-NULL user. A second row for the same user
        // conflicts, while rows whose user is NULL can repeat.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_PurchaseVIPInfoParam_user` ON `PurchaseVIPInfoParam` (`user`)")
        // This is a non-unique index on productId, so many rows may share a product id.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_PurchaseVIPInfoParam_productId` ON `PurchaseVIPInfoParam` (`productId`)")
        // This table has four columns, all nullable, and createTime is stored as INTEGER.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `SearchHistoryParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user` TEXT, `content` TEXT, `createTime` INTEGER)")
        // The unique key is the pair (content, user), in that order. Inserting ('chair', 'u1')
        // twice conflicts, but ('chair', 'u2') after it does not. ('chair', NULL) can repeat
        // freely, because a NULL anywhere in the pair makes the entries distinct.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchHistoryParam_content_user` ON `SearchHistoryParam` (`content`, `user`)")
        // Five columns are NOT NULL DEFAULT 0: isFromLocalChoose, isAgreeReprocess, isReprocessed
        // and createVersion among them. An insert that leaves them out gets 0 instead of failing.
        // switchAi and isVisible default to 1, and arMode defaults to 0, but all three remain
        // nullable, so an explicit NULL is still stored. Every default written here must appear in
        // exactly the same text in the Column entries in onValidateSchema().
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `LocalPhotoParams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localSaveFolder` TEXT, `username` TEXT, `modelName` TEXT, `tagId` INTEGER, `currentStatus` INTEGER, `serialize` TEXT, `isFromLocalChoose` INTEGER NOT NULL DEFAULT 0, `fileList` TEXT, `timeIntervalCount` INTEGER, `timeIntervalSec` REAL, `modelQualitySelectedName` TEXT, `fileFormatSelectedId` INTEGER, `modelTextureQualitySelectedName` TEXT, `isAgreeReprocess` INTEGER NOT NULL DEFAULT 0, `pathMD5` TEXT, `createTime` INTEGER, `isCreateCoverImage` INTEGER, `isReprocessed` INTEGER NOT NULL DEFAULT 0, `originalLocalSaveFolder` TEXT, `originSerialize` TEXT, `isUploadTakePhotoEvent` INTEGER, `isSaved` INTEGER, `createVersion` INTEGER NOT NULL DEFAULT 0, `isUseMModeTakeShoot` INTEGER, `switchAi` INTEGER DEFAULT 1, `one` TEXT, `two` TEXT, `three` TEXT, `four` TEXT, `five` TEXT, `isMask` INTEGER, `isMesh` INTEGER, `isRemoveBack` INTEGER, `rawData` INTEGER, `isVisible` INTEGER DEFAULT 1, `arMode` INTEGER DEFAULT 0)")
        // localSaveFolder is unique but nullable. Each non-NULL folder path maps to at most one
        // row, while rows with no folder can repeat.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_LocalPhotoParams_localSaveFolder` ON `LocalPhotoParams` (`localSaveFolder`)")
        // This index is non-unique and descending, the same form as the owner index on
        // ModelUploadOrEditParam.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_LocalPhotoParams_username` ON `LocalPhotoParams` (`username` DESC)")
        // currentStatus and takePhotoType are NOT NULL with no default, so an insert must give
        // both. uploadBytes and createTime are nullable INTEGER columns.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `ModelUploadImageParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT, `localSaveFolder` TEXT, `currentStatus` INTEGER NOT NULL, `uploadBytes` INTEGER, `filePath` TEXT, `fileMD5` TEXT, `gravityVectorInfo` TEXT, `createTime` INTEGER, `takePhotoType` INTEGER NOT NULL)")
        // None of this table's three indexes is unique, so one folder or file path may appear on
        // many rows. This statement spells out ASC, and onValidateSchema() records "ASC" here just
        // as it does for indexes whose CREATE gives no order.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_localSaveFolder` ON `ModelUploadImageParam` (`localSaveFolder` ASC)")
        // This is the only descending index of the three.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_username` ON `ModelUploadImageParam` (`username` DESC)")
        // This is the third plain index on this table, on filePath. Duplicates and NULLs are
        // allowed.
        connection.execSQL(            "CREATE INDEX IF NOT EXISTS `index_ModelUploadImageParam_filePath` ON `ModelUploadImageParam` (`filePath` ASC)")
        // This is the only snake_case table name. dropAllTables(), onValidateSchema(), createInvalidationTracker() and clearAllTables() all refer to it by this
        // exact name, not by the name of its DAO field. Its id is a nullable INTEGER primary key
        // without AUTOINCREMENT, so a NULL id gets a new rowid and the largest deleted id can come
        // back.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `click_official_model_param` (`id` INTEGER, `clicked_id` INTEGER NOT NULL, `clicked` INTEGER, `create_time` INTEGER, PRIMARY KEY(`id`))")
        // This table uses the same key form as click_official_model_param: a nullable INTEGER with
        // a separate PRIMARY KEY clause and no AUTOINCREMENT. Its columns use camel case
        // (clickedId, createTime) where that table uses clicked_id and create_time. clickedId is
        // NOT NULL, and strId is the only TEXT column.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `ExportModelParam` (`id` INTEGER, `clickedId` INTEGER NOT NULL, `clicked` INTEGER, `strId` TEXT, `createTime` INTEGER, PRIMARY KEY(`id`))")
        // This table has three columns, and size is a nullable INTEGER.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `ModelDownloadUrlInfoParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `localPath` TEXT, `size` INTEGER)")
        // Each non-NULL localPath can be stored only once, and onValidateSchema() marks this index
        // as unique.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelDownloadUrlInfoParam_localPath` ON `ModelDownloadUrlInfoParam` (`localPath`)")
        // Both columns are nullable and no index is created, so the same serialize value may
        // appear on any number of rows. This differs from ModelSerializeNameParam below.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `ModelCroppedSerializeParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serialize` TEXT)")
        // modelName, serialize and imageCoverUrl are all nullable TEXT columns.
        connection.execSQL(            "CREATE TABLE IF NOT EXISTS `ModelSerializeNameParam` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `modelName` TEXT, `serialize` TEXT, `imageCoverUrl` TEXT)")
        // This is the last index created. It makes a non-NULL serialize unique in this table only.
        connection.execSQL(            "CREATE UNIQUE INDEX IF NOT EXISTS `index_ModelSerializeNameParam_serialize` ON `ModelSerializeNameParam` (`serialize`)")
        // room_master_table appears in none of the table lists of dropAllTables(), createInvalidationTracker() or clearAllTables(), and onValidateSchema() does
        // not check it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The id 42 row is the only row this statement targets, and OR REPLACE overwrites it on a
        // re-run instead of failing on the primary key, so room_master_table keeps a single hash
        // row. The string here is the same as the first string passed to the RoomOpenDelegate at
        // the top of createOpenDelegate(). If either copy changes, the other must change with it.
        connection.execSQL(            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c3c2937295595b943484b5fc1b394f0')")
      }

      // Because of IF EXISTS, each drop is a no-op when the table is already missing, so the
      // method can run against a partly built database without failing.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        // All 18 tables created in createAllTables() are dropped here. Their indexes go with them, so no DROP
        // INDEX is needed. Every foreign key set in onValidateSchema() is empty, so the drop order does not
        // matter. room_master_table is not dropped here. A table added to createAllTables() also needs a line
        // here.
        connection.execSQL("DROP TABLE IF EXISTS `PosterBean`")
        connection.execSQL("DROP TABLE IF EXISTS `PromoCodeGoodsId`")
        connection.execSQL("DROP TABLE IF EXISTS `DropOrderCheck`")
        connection.execSQL("DROP TABLE IF EXISTS `FeaturelessObjectDraft`")
        // T3dgsDraft uses AUTOINCREMENT, whose counter SQLite keeps in sqlite_sequence. Dropping
        // the table also removes its counter entry, so a recreated table starts its ids from 1
        // again.
        connection.execSQL("DROP TABLE IF EXISTS `T3dgsDraft`")
        connection.execSQL("DROP TABLE IF EXISTS `PhotoVideoDraft`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ModelUploadOrEditParam`")
        connection.execSQL("DROP TABLE IF EXISTS `PurchaseModelInfoParam`")
        connection.execSQL("DROP TABLE IF EXISTS `PurchaseVIPInfoParam`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistoryParam`")
        connection.execSQL("DROP TABLE IF EXISTS `LocalPhotoParams`")
        connection.execSQL("DROP TABLE IF EXISTS `ModelUploadImageParam`")
        connection.execSQL("DROP TABLE IF EXISTS `click_official_model_param`")
        connection.execSQL("DROP TABLE IF EXISTS `ExportModelParam`")
        connection.execSQL("DROP TABLE IF EXISTS `ModelDownloadUrlInfoParam`")
        connection.execSQL("DROP TABLE IF EXISTS `ModelCroppedSerializeParam`")
        connection.execSQL("DROP TABLE IF EXISTS `ModelSerializeNameParam`")
      }

      // Nothing runs after the tables are created, so a new database holds no rows except the hash
      // row in room_master_table.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // This passes the open connection to the base database's internalInitInvalidationTracker(),
      // which sets up change tracking on it for the tables named in createInvalidationTracker().
      public override fun onOpen(connection: SQLiteConnection): Unit {
        this@AppDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // No work is done after migrations, so any fix-up of existing rows has to live in the
      // migrations themselves.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Before migration steps run, dropFtsSyncTriggers() clears Room's FTS sync triggers from the
      // connection. createAllTables() declares no FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Compares each expected table with the one read from the database
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each Column takes the column name, the SQL type, the NOT NULL flag, the position in the
        // primary key (0 when the column is not part of it), the default as SQL text or null, and
        // a final 1 that every entry here uses. The map key repeats the name exactly, so a renamed
        // column must change in the key, the Column and the CREATE statement.
        val _columnsPosterBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id gets primary key position 1 and a NOT NULL flag of true, matching `INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL`. Every other PosterBean entry has position 0.
        _columnsPosterBean.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsPosterBean.put("activityPath", Column("activityPath", "TEXT", false, 0, null,
            1))
        _columnsPosterBean.put("createTime", Column("createTime", "TEXT", false, 0, null,
            1))
        _columnsPosterBean.put("imgPath", Column("imgPath", "TEXT", false, 0, null,
            1))
        // is_Click and the other INTEGER NOT NULL flags carry true as the third argument. Flipping
        // one here without changing the CREATE statement makes PosterBean fail validation.
        _columnsPosterBean.put("is_Click", Column("is_Click", "INTEGER", true, 0, null,
            1))
        _columnsPosterBean.put("is_Del", Column("is_Del", "INTEGER", true, 0, null,
            1))
        _columnsPosterBean.put("is_New", Column("is_New", "INTEGER", true, 0, null,
            1))
        _columnsPosterBean.put("download", Column("download", "INTEGER", true, 0, null,
            1))
        _columnsPosterBean.put("filePath", Column("filePath", "TEXT", true, 0, null,
            1))
        _columnsPosterBean.put("is_Up", Column("is_Up", "INTEGER", true, 0, null, 1))
        _columnsPosterBean.put("name", Column("name", "TEXT", false, 0, null, 1))
        _columnsPosterBean.put("remarks", Column("remarks", "TEXT", false, 0, null,
            1))
        // sum is an INTEGER that may be NULL, unlike the flag columns above it.
        _columnsPosterBean.put("sum", Column("sum", "INTEGER", false, 0, null, 1))
        _columnsPosterBean.put("type", Column("type", "TEXT", false, 0, null, 1))
        _columnsPosterBean.put("updateTime", Column("updateTime", "TEXT", false, 0, null,
            1))
        // shouldDisplay is NOT NULL like the is_ flags, while the three MultiLanguage TEXT columns
        // after it are nullable.
        _columnsPosterBean.put("shouldDisplay", Column("shouldDisplay", "INTEGER", true, 0,
            null, 1))
        _columnsPosterBean.put("textMultiLanguage", Column("textMultiLanguage", "TEXT", false,
            0, null, 1))
        _columnsPosterBean.put("imgMultiLanguage", Column("imgMultiLanguage", "TEXT", false,
            0, null, 1))
        _columnsPosterBean.put("videoMultiLanguage", Column("videoMultiLanguage", "TEXT", false,
            0, null, 1))
        // No table in this database declares foreign keys. Every foreign key set in onValidateSchema() stays
        // empty, matching CREATE statements that have no REFERENCES clause.
        val _foreignKeysPosterBean: MutableSet<ForeignKey> = mutableSetOf()
        // PosterBean has no index in createAllTables(), so the expected index set is left empty. Adding an index
        // to the CREATE statements needs a matching Index entry here.
        val _indicesPosterBean: MutableSet<Index> = mutableSetOf()
        // The expected TableInfo combines the table name, the column map and the two empty sets.
        // TableInfo.read() on the next line builds the same kind of object from the open
        // connection.
        val _infoPosterBean: TableInfo = TableInfo("PosterBean", _columnsPosterBean,
            _foreignKeysPosterBean, _indicesPosterBean)
        val _existingPosterBean: TableInfo = TableInfo.read(connection, "PosterBean")
        // A difference in any column, key position, nullability, default, foreign key or index
        // makes the method return false at once. Tables later in this method are not checked until
        // this one matches.
        if (!_infoPosterBean.equals(_existingPosterBean)) {
          // The message is the table name with its entity class, then " Expected:" and the
          // expected TableInfo, then " Found:" and what was read. trimMargin() cuts each line up
          // to its '|' and drops the blank first line, so the text begins directly with
          // "PosterBean(".
          return ValidationResult(false, """
              |PosterBean(com.belnovik.libcore.room.bean.PosterBean).
              | Expected:
              |""".trimMargin() + _infoPosterBean + """

              | Found:
              |""".trimMargin() + _existingPosterBean)
        }
        // The only key column is the TEXT column promoCode, at position 1 with NOT NULL true. The
        // other two entries are nullable.
        val _columnsPromoCodeGoodsId: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPromoCodeGoodsId.put("promoCode", Column("promoCode", "TEXT", true, 1, null,
            1))
        _columnsPromoCodeGoodsId.put("productId", Column("productId", "TEXT", false, 0, null,
            1))
        _columnsPromoCodeGoodsId.put("offerId", Column("offerId", "TEXT", false, 0, null,
            1))
        val _foreignKeysPromoCodeGoodsId: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPromoCodeGoodsId: MutableSet<Index> = mutableSetOf()
        val _infoPromoCodeGoodsId: TableInfo = TableInfo("PromoCodeGoodsId",
            _columnsPromoCodeGoodsId, _foreignKeysPromoCodeGoodsId, _indicesPromoCodeGoodsId)
        val _existingPromoCodeGoodsId: TableInfo = TableInfo.read(connection,
            "PromoCodeGoodsId")
        // Each table repeats the PosterBean check. Because the first mismatch ends the method, a
        // failure message always names exactly one table.
        if (!_infoPromoCodeGoodsId.equals(_existingPromoCodeGoodsId)) {
          return ValidationResult(false, """
              |PromoCodeGoodsId(com.belnovik.libcore.room.bean.PromoCodeGoodsId).
              | Expected:
              |""".trimMargin() + _infoPromoCodeGoodsId + """

              | Found:
              |""".trimMargin() + _existingPromoCodeGoodsId)
        }
        // serverOrderId is the key. The other seventeen entries must match the CREATE statement's
        // types and nullability one for one.
        val _columnsDropOrderCheck: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDropOrderCheck.put("serverOrderId", Column("serverOrderId", "TEXT", true, 1, null,
            1))
        _columnsDropOrderCheck.put("promoCode", Column("promoCode", "TEXT", false, 0, null,
            1))
        _columnsDropOrderCheck.put("productId", Column("productId", "TEXT", false, 0, null,
            1))
        _columnsDropOrderCheck.put("offerId", Column("offerId", "TEXT", false, 0, null,
            1))
        _columnsDropOrderCheck.put("gpaId", Column("gpaId", "TEXT", false, 0, null,
            1))
        _columnsDropOrderCheck.put("gpaToken", Column("gpaToken", "TEXT", false, 0, null,
            1))
        _columnsDropOrderCheck.put("payStatus", Column("payStatus", "INTEGER", true, 0, null,
            1))
        _columnsDropOrderCheck.put("payType", Column("payType", "INTEGER", true, 0, null,
            1))
        // createTime is expected as INTEGER NOT NULL here, not the TEXT type that PosterBean uses.
        _columnsDropOrderCheck.put("createTime", Column("createTime", "INTEGER", true, 0, null,
            1))
        _columnsDropOrderCheck.put("sourcePage", Column("sourcePage", "TEXT", false, 0, null,
            1))
        _columnsDropOrderCheck.put("googlePayType", Column("googlePayType", "TEXT", true, 0,
            null, 1))
        _columnsDropOrderCheck.put("currencyCode", Column("currencyCode", "TEXT", false, 0,
            null, 1))
        _columnsDropOrderCheck.put("currency", Column("currency", "TEXT", false, 0, null,
            1))
        // priceAmount is the only REAL column in this table, and its type string must stay "REAL"
        // to match.
        _columnsDropOrderCheck.put("priceAmount", Column("priceAmount", "REAL", false, 0, null,
            1))
        _columnsDropOrderCheck.put("sync2ServerResult", Column("sync2ServerResult", "INTEGER", true,
            0, null, 1))
        // remarks, backup and userId close the list as NOT NULL TEXT columns whose default
        // argument is null.
        _columnsDropOrderCheck.put("remarks", Column("remarks", "TEXT", true, 0, null,
            1))
        _columnsDropOrderCheck.put("backup", Column("backup", "TEXT", true, 0, null,
            1))
        _columnsDropOrderCheck.put("userId", Column("userId", "TEXT", true, 0, null,
            1))
        val _foreignKeysDropOrderCheck: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesDropOrderCheck: MutableSet<Index> = mutableSetOf()
        val _infoDropOrderCheck: TableInfo = TableInfo("DropOrderCheck", _columnsDropOrderCheck,
            _foreignKeysDropOrderCheck, _indicesDropOrderCheck)
        val _existingDropOrderCheck: TableInfo = TableInfo.read(connection,
            "DropOrderCheck")
        if (!_infoDropOrderCheck.equals(_existingDropOrderCheck)) {
          return ValidationResult(false, """
              |DropOrderCheck(com.belnovik.libcore.room.bean.DropOrderCheck).
              | Expected:
              |""".trimMargin() + _infoDropOrderCheck + """

              | Found:
              |""".trimMargin() + _existingDropOrderCheck)
        }
        // The three draft tables are checked one after another with identical column entries. Only
        // the variable names, the table name and the message differ.
        val _columnsFeaturelessObjectDraft: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFeaturelessObjectDraft.put("id", Column("id", "INTEGER", true, 1, null,
            1))
        _columnsFeaturelessObjectDraft.put("taskId", Column("taskId", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("videoPath", Column("videoPath", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("videoTimeSeconds", Column("videoTimeSeconds", "INTEGER",
            true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("videoFileMD5", Column("videoFileMD5", "TEXT", true, 0,
            null, 1))
        _columnsFeaturelessObjectDraft.put("videoFileSize", Column("videoFileSize", "TEXT", true,
            0, null, 1))
        _columnsFeaturelessObjectDraft.put("coverPath", Column("coverPath", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("coverFileMD5", Column("coverFileMD5", "TEXT", true, 0,
            null, 1))
        _columnsFeaturelessObjectDraft.put("coverFileSize", Column("coverFileSize", "TEXT", true, 0,
            null, 1))
        _columnsFeaturelessObjectDraft.put("videoUploadPath", Column("videoUploadPath", "TEXT",
            true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("coverUploadPath", Column("coverUploadPath", "TEXT",
            true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("isAgreeReprocess", Column("isAgreeReprocess", "INTEGER",
            true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("localSaveFolder", Column("localSaveFolder", "TEXT",
            true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("username", Column("username", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("email", Column("email", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("modelName", Column("modelName", "TEXT", true, 0, null,
            1))
        // tagId is expected as TEXT in all three draft tables. LocalPhotoParams and
        // ModelUploadOrEditParam declare their tagId as INTEGER.
        _columnsFeaturelessObjectDraft.put("tagId", Column("tagId", "TEXT", true, 0, null,
            1))
        // currentStatus is TEXT here, and each table is compared only with its own map, so a
        // same-named column in another table has no effect on this check.
        _columnsFeaturelessObjectDraft.put("currentStatus", Column("currentStatus", "TEXT", true,
            0, null, 1))
        _columnsFeaturelessObjectDraft.put("serialize", Column("serialize", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("modelQualitySelectedName",
            Column("modelQualitySelectedName", "TEXT", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("fileFormatSelectedId",
            Column("fileFormatSelectedId", "INTEGER", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("modelTextureQualitySelectedName",
            Column("modelTextureQualitySelectedName", "TEXT", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("createTime", Column("createTime", "INTEGER", true, 0,
            null, 1))
        _columnsFeaturelessObjectDraft.put("isReprocessed", Column("isReprocessed", "INTEGER", true,
            0, null, 1))
        _columnsFeaturelessObjectDraft.put("isUploadTakePhotoEvent",
            Column("isUploadTakePhotoEvent", "INTEGER", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("isSaved", Column("isSaved", "INTEGER", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("originalLocalSaveFolder",
            Column("originalLocalSaveFolder", "TEXT", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("originSerialize", Column("originSerialize", "TEXT", true,
            0, null, 1))
        _columnsFeaturelessObjectDraft.put("trainAi", Column("trainAi", "INTEGER", true, 0, null,
            1))
        // The name is spelled visiable, exactly as in the CREATE statement. VideoEntity uses
        // visibility and LocalPhotoParams uses isVisible.
        _columnsFeaturelessObjectDraft.put("visiable", Column("visiable", "INTEGER", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("uploadType", Column("uploadType", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("type", Column("type", "TEXT", true, 0, null,
            1))
        // one through five are NOT NULL TEXT here, while the columns with the same names in
        // LocalPhotoParams are nullable.
        _columnsFeaturelessObjectDraft.put("one", Column("one", "TEXT", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("two", Column("two", "TEXT", true, 0, null, 1))
        _columnsFeaturelessObjectDraft.put("three", Column("three", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("four", Column("four", "TEXT", true, 0, null,
            1))
        _columnsFeaturelessObjectDraft.put("five", Column("five", "TEXT", true, 0, null,
            1))
        val _foreignKeysFeaturelessObjectDraft: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesFeaturelessObjectDraft: MutableSet<Index> = mutableSetOf()
        val _infoFeaturelessObjectDraft: TableInfo = TableInfo("FeaturelessObjectDraft",
            _columnsFeaturelessObjectDraft, _foreignKeysFeaturelessObjectDraft,
            _indicesFeaturelessObjectDraft)
        val _existingFeaturelessObjectDraft: TableInfo = TableInfo.read(connection,
            "FeaturelessObjectDraft")
        if (!_infoFeaturelessObjectDraft.equals(_existingFeaturelessObjectDraft)) {
          return ValidationResult(false, """
              |FeaturelessObjectDraft(com.belnovik.libcore.room.bean.FeaturelessObjectDraft).
              | Expected:
              |""".trimMargin() + _infoFeaturelessObjectDraft + """

              | Found:
              |""".trimMargin() + _existingFeaturelessObjectDraft)
        }
        // T3dgsDraft's id entry is identical to FeaturelessObjectDraft's, even though this table
        // declares AUTOINCREMENT inline and the other uses a separate PRIMARY KEY clause.
        val _columnsT3dgsDraft: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsT3dgsDraft.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsT3dgsDraft.put("taskId", Column("taskId", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("videoPath", Column("videoPath", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("videoTimeSeconds", Column("videoTimeSeconds", "INTEGER", true, 0,
            null, 1))
        _columnsT3dgsDraft.put("videoFileMD5", Column("videoFileMD5", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("videoFileSize", Column("videoFileSize", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("coverPath", Column("coverPath", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("coverFileMD5", Column("coverFileMD5", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("coverFileSize", Column("coverFileSize", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("videoUploadPath", Column("videoUploadPath", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("coverUploadPath", Column("coverUploadPath", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("isAgreeReprocess", Column("isAgreeReprocess", "INTEGER", true, 0,
            null, 1))
        _columnsT3dgsDraft.put("localSaveFolder", Column("localSaveFolder", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("username", Column("username", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("email", Column("email", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("modelName", Column("modelName", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("tagId", Column("tagId", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("currentStatus", Column("currentStatus", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("serialize", Column("serialize", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("modelQualitySelectedName", Column("modelQualitySelectedName",
            "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("fileFormatSelectedId", Column("fileFormatSelectedId", "INTEGER",
            true, 0, null, 1))
        _columnsT3dgsDraft.put("modelTextureQualitySelectedName",
            Column("modelTextureQualitySelectedName", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("createTime", Column("createTime", "INTEGER", true, 0, null,
            1))
        _columnsT3dgsDraft.put("isReprocessed", Column("isReprocessed", "INTEGER", true, 0, null,
            1))
        _columnsT3dgsDraft.put("isUploadTakePhotoEvent", Column("isUploadTakePhotoEvent",
            "INTEGER", true, 0, null, 1))
        _columnsT3dgsDraft.put("isSaved", Column("isSaved", "INTEGER", true, 0, null,
            1))
        _columnsT3dgsDraft.put("originalLocalSaveFolder", Column("originalLocalSaveFolder", "TEXT",
            true, 0, null, 1))
        _columnsT3dgsDraft.put("originSerialize", Column("originSerialize", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("trainAi", Column("trainAi", "INTEGER", true, 0, null,
            1))
        _columnsT3dgsDraft.put("visiable", Column("visiable", "INTEGER", true, 0, null,
            1))
        _columnsT3dgsDraft.put("uploadType", Column("uploadType", "TEXT", true, 0, null,
            1))
        _columnsT3dgsDraft.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("one", Column("one", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("two", Column("two", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("three", Column("three", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("four", Column("four", "TEXT", true, 0, null, 1))
        _columnsT3dgsDraft.put("five", Column("five", "TEXT", true, 0, null, 1))
        val _foreignKeysT3dgsDraft: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesT3dgsDraft: MutableSet<Index> = mutableSetOf()
        val _infoT3dgsDraft: TableInfo = TableInfo("T3dgsDraft", _columnsT3dgsDraft,
            _foreignKeysT3dgsDraft, _indicesT3dgsDraft)
        val _existingT3dgsDraft: TableInfo = TableInfo.read(connection, "T3dgsDraft")
        if (!_infoT3dgsDraft.equals(_existingT3dgsDraft)) {
          return ValidationResult(false, """
              |T3dgsDraft(com.belnovik.libcore.room.bean.T3dgsDraft).
              | Expected:
              |""".trimMargin() + _infoT3dgsDraft + """

              | Found:
              |""".trimMargin() + _existingT3dgsDraft)
        }
        // The same entries are listed again, in the same order as the PhotoVideoDraft CREATE
        // statement.
        val _columnsPhotoVideoDraft: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPhotoVideoDraft.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsPhotoVideoDraft.put("taskId", Column("taskId", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("videoPath", Column("videoPath", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("videoTimeSeconds", Column("videoTimeSeconds", "INTEGER", true,
            0, null, 1))
        _columnsPhotoVideoDraft.put("videoFileMD5", Column("videoFileMD5", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("videoFileSize", Column("videoFileSize", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("coverPath", Column("coverPath", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("coverFileMD5", Column("coverFileMD5", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("coverFileSize", Column("coverFileSize", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("videoUploadPath", Column("videoUploadPath", "TEXT", true, 0,
            null, 1))
        _columnsPhotoVideoDraft.put("coverUploadPath", Column("coverUploadPath", "TEXT", true, 0,
            null, 1))
        _columnsPhotoVideoDraft.put("isAgreeReprocess", Column("isAgreeReprocess", "INTEGER", true,
            0, null, 1))
        _columnsPhotoVideoDraft.put("localSaveFolder", Column("localSaveFolder", "TEXT", true, 0,
            null, 1))
        _columnsPhotoVideoDraft.put("username", Column("username", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("email", Column("email", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("modelName", Column("modelName", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("tagId", Column("tagId", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("currentStatus", Column("currentStatus", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("serialize", Column("serialize", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("modelQualitySelectedName",
            Column("modelQualitySelectedName", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("fileFormatSelectedId",
            Column("fileFormatSelectedId", "INTEGER", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("modelTextureQualitySelectedName",
            Column("modelTextureQualitySelectedName", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("createTime", Column("createTime", "INTEGER", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("isReprocessed", Column("isReprocessed", "INTEGER", true, 0,
            null, 1))
        _columnsPhotoVideoDraft.put("isUploadTakePhotoEvent",
            Column("isUploadTakePhotoEvent", "INTEGER", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("isSaved", Column("isSaved", "INTEGER", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("originalLocalSaveFolder",
            Column("originalLocalSaveFolder", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("originSerialize", Column("originSerialize", "TEXT", true, 0,
            null, 1))
        _columnsPhotoVideoDraft.put("trainAi", Column("trainAi", "INTEGER", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("visiable", Column("visiable", "INTEGER", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("uploadType", Column("uploadType", "TEXT", true, 0, null,
            1))
        _columnsPhotoVideoDraft.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("one", Column("one", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("two", Column("two", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("three", Column("three", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("four", Column("four", "TEXT", true, 0, null, 1))
        _columnsPhotoVideoDraft.put("five", Column("five", "TEXT", true, 0, null, 1))
        val _foreignKeysPhotoVideoDraft: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPhotoVideoDraft: MutableSet<Index> = mutableSetOf()
        val _infoPhotoVideoDraft: TableInfo = TableInfo("PhotoVideoDraft", _columnsPhotoVideoDraft,
            _foreignKeysPhotoVideoDraft, _indicesPhotoVideoDraft)
        val _existingPhotoVideoDraft: TableInfo = TableInfo.read(connection,
            "PhotoVideoDraft")
        if (!_infoPhotoVideoDraft.equals(_existingPhotoVideoDraft)) {
          return ValidationResult(false, """
              |PhotoVideoDraft(com.belnovik.libcore.room.bean.PhotoVideoDraft).
              | Expected:
              |""".trimMargin() + _infoPhotoVideoDraft + """

              | Found:
              |""".trimMargin() + _existingPhotoVideoDraft)
        }
        // The key column is roomId at position 1, and no column called id is expected in this
        // table.
        val _columnsVideoEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoEntity.put("roomId", Column("roomId", "INTEGER", true, 1, null,
            1))
        _columnsVideoEntity.put("taskId", Column("taskId", "TEXT", true, 0, null, 1))
        _columnsVideoEntity.put("videoPath", Column("videoPath", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("videoFileSize", Column("videoFileSize", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("coverFileSize", Column("coverFileSize", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("coverPath", Column("coverPath", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("email", Column("email", "TEXT", true, 0, null, 1))
        _columnsVideoEntity.put("videoTimeSeconds", Column("videoTimeSeconds", "INTEGER", true, 0,
            null, 1))
        _columnsVideoEntity.put("modelName", Column("modelName", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("currentStatus", Column("currentStatus", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("modelType", Column("modelType", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("scanType", Column("scanType", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("localType", Column("localType", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("fileFormat", Column("fileFormat", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("qualityIndex", Column("qualityIndex", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("textureQualityIndex", Column("textureQualityIndex", "INTEGER", true,
            0, null, 1))
        _columnsVideoEntity.put("trainAi", Column("trainAi", "INTEGER", true, 0, null,
            1))
        // visibility, saved, masking, smoothing and t3dgs2mesh are all INTEGER NOT NULL, so each
        // insert into VideoEntity must supply them.
        _columnsVideoEntity.put("visibility", Column("visibility", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("createTime", Column("createTime", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("saved", Column("saved", "INTEGER", true, 0, null, 1))
        _columnsVideoEntity.put("masking", Column("masking", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("smoothing", Column("smoothing", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("t3dgs2mesh", Column("t3dgs2mesh", "INTEGER", true, 0, null,
            1))
        _columnsVideoEntity.put("localSaveFolder", Column("localSaveFolder", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("coverFileMd5", Column("coverFileMd5", "TEXT", true, 0, null,
            1))
        _columnsVideoEntity.put("videoFileMd5", Column("videoFileMd5", "TEXT", true, 0, null,
            1))
        // rotation is the last expected column and is TEXT NOT NULL.
        _columnsVideoEntity.put("rotation", Column("rotation", "TEXT", true, 0, null,
            1))
        val _foreignKeysVideoEntity: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesVideoEntity: MutableSet<Index> = mutableSetOf()
        val _infoVideoEntity: TableInfo = TableInfo("VideoEntity", _columnsVideoEntity,
            _foreignKeysVideoEntity, _indicesVideoEntity)
        val _existingVideoEntity: TableInfo = TableInfo.read(connection, "VideoEntity")
        if (!_infoVideoEntity.equals(_existingVideoEntity)) {
          return ValidationResult(false, """
              |VideoEntity(com.belnovik.libcore.room.bean.VideoEntity).
              | Expected:
              |""".trimMargin() + _infoVideoEntity + """

              | Found:
              |""".trimMargin() + _existingVideoEntity)
        }
        // From this table on, each check also fills the index set, so the CREATE INDEX statements
        // in createAllTables() are part of what must match.
        val _columnsModelUploadOrEditParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Here id is nullable (false), matching `id INTEGER PRIMARY KEY AUTOINCREMENT` with no NOT
        // NULL. Every table from here to the end of onValidateSchema() follows this pattern, unlike the first
        // seven tables. A single INTEGER primary key column aliases the rowid, so inserting NULL
        // into id makes SQLite assign the next id instead of storing NULL.
        _columnsModelUploadOrEditParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        // serialize is nullable, so the unique index on it does not stop rows that have no
        // serialize value.
        _columnsModelUploadOrEditParam.put("serialize", Column("serialize", "TEXT", false, 0, null,
            1))
        _columnsModelUploadOrEditParam.put("owner", Column("owner", "TEXT", false, 0, null,
            1))
        _columnsModelUploadOrEditParam.put("taskName", Column("taskName", "TEXT", false, 0, null,
            1))
        _columnsModelUploadOrEditParam.put("tagId", Column("tagId", "INTEGER", false, 0, null,
            1))
        _columnsModelUploadOrEditParam.put("fileFormatId", Column("fileFormatId", "INTEGER", false,
            0, null, 1))
        _columnsModelUploadOrEditParam.put("modelQualityId", Column("modelQualityId", "INTEGER",
            false, 0, null, 1))
        val _foreignKeysModelUploadOrEditParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesModelUploadOrEditParam: MutableSet<Index> = mutableSetOf()
        // The arguments are the index name, the unique flag, the column list and one sort order
        // per column. The unique flag is true exactly where createAllTables() uses CREATE UNIQUE INDEX. The
        // serialize index is listed as "ASC" although its CREATE statement names no order, since
        // ascending is SQLite's default. The owner index is listed as "DESC" because its CREATE
        // statement says DESC.
        _indicesModelUploadOrEditParam.add(Index("index_ModelUploadOrEditParam_serialize", true,
            listOf("serialize"), listOf("ASC")))
        // The column list and the order list run in parallel, so a single-column index has exactly
        // one order string.
        _indicesModelUploadOrEditParam.add(Index("index_ModelUploadOrEditParam_owner", false,
            listOf("owner"), listOf("DESC")))
        val _infoModelUploadOrEditParam: TableInfo = TableInfo("ModelUploadOrEditParam",
            _columnsModelUploadOrEditParam, _foreignKeysModelUploadOrEditParam,
            _indicesModelUploadOrEditParam)
        val _existingModelUploadOrEditParam: TableInfo = TableInfo.read(connection,
            "ModelUploadOrEditParam")
        if (!_infoModelUploadOrEditParam.equals(_existingModelUploadOrEditParam)) {
          // The message names a class from the old.entity package, while the seven tables checked
          // above name classes from the bean package.
          return ValidationResult(false, """
              |ModelUploadOrEditParam(com.belnovik.libcore.room.old.entity.ModelUploadOrEditParamEntity).
              | Expected:
              |""".trimMargin() + _infoModelUploadOrEditParam + """

              | Found:
              |""".trimMargin() + _existingModelUploadOrEditParam)
        }
        // Only topId is NOT NULL among the columns after id, and every other value may be NULL.
        val _columnsPurchaseModelInfoParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPurchaseModelInfoParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsPurchaseModelInfoParam.put("user", Column("user", "TEXT", false, 0, null,
            1))
        _columnsPurchaseModelInfoParam.put("topId", Column("topId", "INTEGER", true, 0, null,
            1))
        _columnsPurchaseModelInfoParam.put("serialize", Column("serialize", "TEXT", false, 0, null,
            1))
        _columnsPurchaseModelInfoParam.put("content", Column("content", "TEXT", false, 0, null,
            1))
        _columnsPurchaseModelInfoParam.put("signature", Column("signature", "TEXT", false, 0, null,
            1))
        _columnsPurchaseModelInfoParam.put("orderId", Column("orderId", "TEXT", false, 0, null,
            1))
        _columnsPurchaseModelInfoParam.put("createTime", Column("createTime", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysPurchaseModelInfoParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPurchaseModelInfoParam: MutableSet<Index> = mutableSetOf()
        // A unique flag of true pairs with the CREATE UNIQUE INDEX on topId, while the serialize
        // index below carries false.
        _indicesPurchaseModelInfoParam.add(Index("index_PurchaseModelInfoParam_topId", true,
            listOf("topId"), listOf("ASC")))
        _indicesPurchaseModelInfoParam.add(Index("index_PurchaseModelInfoParam_serialize", false,
            listOf("serialize"), listOf("ASC")))
        val _infoPurchaseModelInfoParam: TableInfo = TableInfo("PurchaseModelInfoParam",
            _columnsPurchaseModelInfoParam, _foreignKeysPurchaseModelInfoParam,
            _indicesPurchaseModelInfoParam)
        val _existingPurchaseModelInfoParam: TableInfo = TableInfo.read(connection,
            "PurchaseModelInfoParam")
        if (!_infoPurchaseModelInfoParam.equals(_existingPurchaseModelInfoParam)) {
          return ValidationResult(false, """
              |PurchaseModelInfoParam(com.belnovik.libcore.room.old.entity.PurchaseModelInfoParamEntity).
              | Expected:
              |""".trimMargin() + _infoPurchaseModelInfoParam + """

              | Found:
              |""".trimMargin() + _existingPurchaseModelInfoParam)
        }
        // Seven entries are expected, matching the seven columns in the CREATE statement for
        // PurchaseVIPInfoParam.
        val _columnsPurchaseVIPInfoParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPurchaseVIPInfoParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsPurchaseVIPInfoParam.put("user", Column("user", "TEXT", false, 0, null,
            1))
        _columnsPurchaseVIPInfoParam.put("productId", Column("productId", "TEXT", false, 0, null,
            1))
        _columnsPurchaseVIPInfoParam.put("content", Column("content", "TEXT", false, 0, null,
            1))
        _columnsPurchaseVIPInfoParam.put("signature", Column("signature", "TEXT", false, 0, null,
            1))
        _columnsPurchaseVIPInfoParam.put("orderId", Column("orderId", "TEXT", false, 0, null,
            1))
        _columnsPurchaseVIPInfoParam.put("createTime", Column("createTime", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysPurchaseVIPInfoParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesPurchaseVIPInfoParam: MutableSet<Index> = mutableSetOf()
        // This is the unique index on user, followed by the non-unique one on productId. The
        // expected indexes form a set, so the order of the add() calls does not affect the
        // comparison.
        _indicesPurchaseVIPInfoParam.add(Index("index_PurchaseVIPInfoParam_user", true,
            listOf("user"), listOf("ASC")))
        _indicesPurchaseVIPInfoParam.add(Index("index_PurchaseVIPInfoParam_productId", false,
            listOf("productId"), listOf("ASC")))
        val _infoPurchaseVIPInfoParam: TableInfo = TableInfo("PurchaseVIPInfoParam",
            _columnsPurchaseVIPInfoParam, _foreignKeysPurchaseVIPInfoParam,
            _indicesPurchaseVIPInfoParam)
        val _existingPurchaseVIPInfoParam: TableInfo = TableInfo.read(connection,
            "PurchaseVIPInfoParam")
        if (!_infoPurchaseVIPInfoParam.equals(_existingPurchaseVIPInfoParam)) {
          return ValidationResult(false, """
              |PurchaseVIPInfoParam(com.belnovik.libcore.room.old.entity.PurchaseVIPInfoParamEntity).
              | Expected:
              |""".trimMargin() + _infoPurchaseVIPInfoParam + """

              | Found:
              |""".trimMargin() + _existingPurchaseVIPInfoParam)
        }
        // All four entries are nullable, matching a table that declares no NOT NULL column.
        val _columnsSearchHistoryParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistoryParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsSearchHistoryParam.put("user", Column("user", "TEXT", false, 0, null,
            1))
        _columnsSearchHistoryParam.put("content", Column("content", "TEXT", false, 0, null,
            1))
        _columnsSearchHistoryParam.put("createTime", Column("createTime", "INTEGER", false, 0, null,
            1))
        val _foreignKeysSearchHistoryParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesSearchHistoryParam: MutableSet<Index> = mutableSetOf()
        // ("content", "user") with ("ASC", "ASC") means both columns ascending, with content
        // first. Changing the column order here alone would describe a different index from the
        // one created.
        _indicesSearchHistoryParam.add(Index("index_SearchHistoryParam_content_user", true,
            listOf("content", "user"), listOf("ASC", "ASC")))
        val _infoSearchHistoryParam: TableInfo = TableInfo("SearchHistoryParam",
            _columnsSearchHistoryParam, _foreignKeysSearchHistoryParam,
            _indicesSearchHistoryParam)
        val _existingSearchHistoryParam: TableInfo = TableInfo.read(connection,
            "SearchHistoryParam")
        if (!_infoSearchHistoryParam.equals(_existingSearchHistoryParam)) {
          return ValidationResult(false, """
              |SearchHistoryParam(com.belnovik.libcore.room.old.entity.SearchHistoryParamEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistoryParam + """

              | Found:
              |""".trimMargin() + _existingSearchHistoryParam)
        }
        // This is the only table whose Column entries carry default values. The fifth argument
        // holds the default as SQL text, such as "0" or "1", and is null everywhere else in this
        // method.
        val _columnsLocalPhotoParams: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocalPhotoParams.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsLocalPhotoParams.put("localSaveFolder", Column("localSaveFolder", "TEXT", false, 0,
            null, 1))
        _columnsLocalPhotoParams.put("username", Column("username", "TEXT", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("modelName", Column("modelName", "TEXT", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("tagId", Column("tagId", "INTEGER", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("currentStatus", Column("currentStatus", "INTEGER", false, 0,
            null, 1))
        _columnsLocalPhotoParams.put("serialize", Column("serialize", "TEXT", false, 0, null,
            1))
        // isFromLocalChoose has NOT NULL true and default "0", mirroring `NOT NULL DEFAULT 0`. The
        // string is the SQL text copied from the DEFAULT clause, not a Kotlin value.
        _columnsLocalPhotoParams.put("isFromLocalChoose", Column("isFromLocalChoose", "INTEGER",
            true, 0, "0", 1))
        _columnsLocalPhotoParams.put("fileList", Column("fileList", "TEXT", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("timeIntervalCount", Column("timeIntervalCount", "INTEGER",
            false, 0, null, 1))
        // timeIntervalSec is this table's only REAL column.
        _columnsLocalPhotoParams.put("timeIntervalSec", Column("timeIntervalSec", "REAL", false, 0,
            null, 1))
        _columnsLocalPhotoParams.put("modelQualitySelectedName",
            Column("modelQualitySelectedName", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("fileFormatSelectedId",
            Column("fileFormatSelectedId", "INTEGER", false, 0, null, 1))
        _columnsLocalPhotoParams.put("modelTextureQualitySelectedName",
            Column("modelTextureQualitySelectedName", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("isAgreeReprocess", Column("isAgreeReprocess", "INTEGER", true,
            0, "0", 1))
        _columnsLocalPhotoParams.put("pathMD5", Column("pathMD5", "TEXT", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("createTime", Column("createTime", "INTEGER", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("isCreateCoverImage", Column("isCreateCoverImage", "INTEGER",
            false, 0, null, 1))
        _columnsLocalPhotoParams.put("isReprocessed", Column("isReprocessed", "INTEGER", true, 0,
            "0", 1))
        _columnsLocalPhotoParams.put("originalLocalSaveFolder",
            Column("originalLocalSaveFolder", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("originSerialize", Column("originSerialize", "TEXT", false, 0,
            null, 1))
        _columnsLocalPhotoParams.put("isUploadTakePhotoEvent", Column("isUploadTakePhotoEvent",
            "INTEGER", false, 0, null, 1))
        _columnsLocalPhotoParams.put("isSaved", Column("isSaved", "INTEGER", false, 0, null,
            1))
        // createVersion follows the same NOT NULL plus default "0" pattern as isFromLocalChoose,
        // isAgreeReprocess and isReprocessed.
        _columnsLocalPhotoParams.put("createVersion", Column("createVersion", "INTEGER", true, 0,
            "0", 1))
        _columnsLocalPhotoParams.put("isUseMModeTakeShoot", Column("isUseMModeTakeShoot", "INTEGER",
            false, 0, null, 1))
        // switchAi carries the default "1" but a NOT NULL flag of false. A default does not make a
        // column non-nullable, so both parts must stay as written in the CREATE text and in this
        // entry.
        _columnsLocalPhotoParams.put("switchAi", Column("switchAi", "INTEGER", false, 0, "1",
            1))
        _columnsLocalPhotoParams.put("one", Column("one", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("two", Column("two", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("three", Column("three", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("four", Column("four", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("five", Column("five", "TEXT", false, 0, null, 1))
        _columnsLocalPhotoParams.put("isMask", Column("isMask", "INTEGER", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("isMesh", Column("isMesh", "INTEGER", false, 0, null,
            1))
        _columnsLocalPhotoParams.put("isRemoveBack", Column("isRemoveBack", "INTEGER", false, 0,
            null, 1))
        _columnsLocalPhotoParams.put("rawData", Column("rawData", "INTEGER", false, 0, null,
            1))
        // isVisible and arMode close the list with defaults "1" and "0", and both are nullable.
        _columnsLocalPhotoParams.put("isVisible", Column("isVisible", "INTEGER", false, 0, "1",
            1))
        _columnsLocalPhotoParams.put("arMode", Column("arMode", "INTEGER", false, 0, "0",
            1))
        val _foreignKeysLocalPhotoParams: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesLocalPhotoParams: MutableSet<Index> = mutableSetOf()
        // localSaveFolder is unique but nullable, so rows without a folder can repeat. The
        // username index is the descending one.
        _indicesLocalPhotoParams.add(Index("index_LocalPhotoParams_localSaveFolder", true,
            listOf("localSaveFolder"), listOf("ASC")))
        _indicesLocalPhotoParams.add(Index("index_LocalPhotoParams_username", false,
            listOf("username"), listOf("DESC")))
        val _infoLocalPhotoParams: TableInfo = TableInfo("LocalPhotoParams",
            _columnsLocalPhotoParams, _foreignKeysLocalPhotoParams, _indicesLocalPhotoParams)
        val _existingLocalPhotoParams: TableInfo = TableInfo.read(connection,
            "LocalPhotoParams")
        if (!_infoLocalPhotoParams.equals(_existingLocalPhotoParams)) {
          return ValidationResult(false, """
              |LocalPhotoParams(com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity).
              | Expected:
              |""".trimMargin() + _infoLocalPhotoParams + """

              | Found:
              |""".trimMargin() + _existingLocalPhotoParams)
        }
        // currentStatus and takePhotoType are the two NOT NULL entries besides the key.
        val _columnsModelUploadImageParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsModelUploadImageParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsModelUploadImageParam.put("username", Column("username", "TEXT", false, 0, null,
            1))
        _columnsModelUploadImageParam.put("localSaveFolder", Column("localSaveFolder", "TEXT",
            false, 0, null, 1))
        _columnsModelUploadImageParam.put("currentStatus", Column("currentStatus", "INTEGER", true,
            0, null, 1))
        _columnsModelUploadImageParam.put("uploadBytes", Column("uploadBytes", "INTEGER", false, 0,
            null, 1))
        _columnsModelUploadImageParam.put("filePath", Column("filePath", "TEXT", false, 0, null,
            1))
        _columnsModelUploadImageParam.put("fileMD5", Column("fileMD5", "TEXT", false, 0, null,
            1))
        _columnsModelUploadImageParam.put("gravityVectorInfo", Column("gravityVectorInfo", "TEXT",
            false, 0, null, 1))
        _columnsModelUploadImageParam.put("createTime", Column("createTime", "INTEGER", false, 0,
            null, 1))
        _columnsModelUploadImageParam.put("takePhotoType", Column("takePhotoType", "INTEGER", true,
            0, null, 1))
        val _foreignKeysModelUploadImageParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesModelUploadImageParam: MutableSet<Index> = mutableSetOf()
        // All three indexes are non-unique, each with one column and one order, and only the
        // username index is "DESC".
        _indicesModelUploadImageParam.add(Index("index_ModelUploadImageParam_localSaveFolder",
            false, listOf("localSaveFolder"), listOf("ASC")))
        _indicesModelUploadImageParam.add(Index("index_ModelUploadImageParam_username", false,
            listOf("username"), listOf("DESC")))
        _indicesModelUploadImageParam.add(Index("index_ModelUploadImageParam_filePath", false,
            listOf("filePath"), listOf("ASC")))
        val _infoModelUploadImageParam: TableInfo = TableInfo("ModelUploadImageParam",
            _columnsModelUploadImageParam, _foreignKeysModelUploadImageParam,
            _indicesModelUploadImageParam)
        val _existingModelUploadImageParam: TableInfo = TableInfo.read(connection,
            "ModelUploadImageParam")
        if (!_infoModelUploadImageParam.equals(_existingModelUploadImageParam)) {
          return ValidationResult(false, """
              |ModelUploadImageParam(com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity).
              | Expected:
              |""".trimMargin() + _infoModelUploadImageParam + """

              | Found:
              |""".trimMargin() + _existingModelUploadImageParam)
        }
        // The map keys and names use the snake_case spellings clicked_id and create_time, exactly
        // as created.
        val _columnsClickOfficialModelParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsClickOfficialModelParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        // clicked_id is the one NOT NULL column, while clicked and create_time may be NULL.
        _columnsClickOfficialModelParam.put("clicked_id", Column("clicked_id", "INTEGER", true, 0,
            null, 1))
        _columnsClickOfficialModelParam.put("clicked", Column("clicked", "INTEGER", false, 0, null,
            1))
        _columnsClickOfficialModelParam.put("create_time", Column("create_time", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysClickOfficialModelParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesClickOfficialModelParam: MutableSet<Index> = mutableSetOf()
        // TableInfo.read() looks the table up by this string. A table stored under any other name
        // would read as having no columns and fail here.
        val _infoClickOfficialModelParam: TableInfo = TableInfo("click_official_model_param",
            _columnsClickOfficialModelParam, _foreignKeysClickOfficialModelParam,
            _indicesClickOfficialModelParam)
        val _existingClickOfficialModelParam: TableInfo = TableInfo.read(connection,
            "click_official_model_param")
        if (!_infoClickOfficialModelParam.equals(_existingClickOfficialModelParam)) {
          return ValidationResult(false, """
              |click_official_model_param(com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity).
              | Expected:
              |""".trimMargin() + _infoClickOfficialModelParam + """

              | Found:
              |""".trimMargin() + _existingClickOfficialModelParam)
        }
        // This table has five expected columns, with clickedId NOT NULL and strId the only TEXT
        // entry.
        val _columnsExportModelParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExportModelParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsExportModelParam.put("clickedId", Column("clickedId", "INTEGER", true, 0, null,
            1))
        _columnsExportModelParam.put("clicked", Column("clicked", "INTEGER", false, 0, null,
            1))
        _columnsExportModelParam.put("strId", Column("strId", "TEXT", false, 0, null,
            1))
        _columnsExportModelParam.put("createTime", Column("createTime", "INTEGER", false, 0, null,
            1))
        val _foreignKeysExportModelParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesExportModelParam: MutableSet<Index> = mutableSetOf()
        val _infoExportModelParam: TableInfo = TableInfo("ExportModelParam",
            _columnsExportModelParam, _foreignKeysExportModelParam, _indicesExportModelParam)
        val _existingExportModelParam: TableInfo = TableInfo.read(connection,
            "ExportModelParam")
        if (!_infoExportModelParam.equals(_existingExportModelParam)) {
          return ValidationResult(false, """
              |ExportModelParam(com.belnovik.libcore.room.old.entity.ExportModelParamEntity).
              | Expected:
              |""".trimMargin() + _infoExportModelParam + """

              | Found:
              |""".trimMargin() + _existingExportModelParam)
        }
        // localPath carries the unique index, and size is a nullable INTEGER.
        val _columnsModelDownloadUrlInfoParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsModelDownloadUrlInfoParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsModelDownloadUrlInfoParam.put("localPath", Column("localPath", "TEXT", false, 0,
            null, 1))
        _columnsModelDownloadUrlInfoParam.put("size", Column("size", "INTEGER", false, 0, null,
            1))
        val _foreignKeysModelDownloadUrlInfoParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesModelDownloadUrlInfoParam: MutableSet<Index> = mutableSetOf()
        _indicesModelDownloadUrlInfoParam.add(Index("index_ModelDownloadUrlInfoParam_localPath",
            true, listOf("localPath"), listOf("ASC")))
        val _infoModelDownloadUrlInfoParam: TableInfo = TableInfo("ModelDownloadUrlInfoParam",
            _columnsModelDownloadUrlInfoParam, _foreignKeysModelDownloadUrlInfoParam,
            _indicesModelDownloadUrlInfoParam)
        val _existingModelDownloadUrlInfoParam: TableInfo = TableInfo.read(connection,
            "ModelDownloadUrlInfoParam")
        if (!_infoModelDownloadUrlInfoParam.equals(_existingModelDownloadUrlInfoParam)) {
          return ValidationResult(false, """
              |ModelDownloadUrlInfoParam(com.belnovik.libcore.room.old.entity.ModelDownloadUrlInfoParamEntity).
              | Expected:
              |""".trimMargin() + _infoModelDownloadUrlInfoParam + """

              | Found:
              |""".trimMargin() + _existingModelDownloadUrlInfoParam)
        }
        // Both columns are nullable and the index set stays empty, because createAllTables()
        // creates no index for this table.
        val _columnsModelCroppedSerializeParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsModelCroppedSerializeParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsModelCroppedSerializeParam.put("serialize", Column("serialize", "TEXT", false, 0,
            null, 1))
        val _foreignKeysModelCroppedSerializeParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesModelCroppedSerializeParam: MutableSet<Index> = mutableSetOf()
        val _infoModelCroppedSerializeParam: TableInfo =
            TableInfo("ModelCroppedSerializeParam", _columnsModelCroppedSerializeParam,
            _foreignKeysModelCroppedSerializeParam, _indicesModelCroppedSerializeParam)
        val _existingModelCroppedSerializeParam: TableInfo = TableInfo.read(connection,
            "ModelCroppedSerializeParam")
        if (!_infoModelCroppedSerializeParam.equals(_existingModelCroppedSerializeParam)) {
          return ValidationResult(false, """
              |ModelCroppedSerializeParam(com.belnovik.libcore.room.old.entity.ModelCroppedSerializeParamEntity).
              | Expected:
              |""".trimMargin() + _infoModelCroppedSerializeParam + """

              | Found:
              |""".trimMargin() + _existingModelCroppedSerializeParam)
        }
        // This is the last table checked, and its unique serialize index is the final Index entry
        // in this method.
        val _columnsModelSerializeNameParam: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsModelSerializeNameParam.put("id", Column("id", "INTEGER", false, 1, null,
            1))
        _columnsModelSerializeNameParam.put("modelName", Column("modelName", "TEXT", false, 0, null,
            1))
        _columnsModelSerializeNameParam.put("serialize", Column("serialize", "TEXT", false, 0, null,
            1))
        _columnsModelSerializeNameParam.put("imageCoverUrl", Column("imageCoverUrl", "TEXT", false,
            0, null, 1))
        val _foreignKeysModelSerializeNameParam: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesModelSerializeNameParam: MutableSet<Index> = mutableSetOf()
        _indicesModelSerializeNameParam.add(Index("index_ModelSerializeNameParam_serialize", true,
            listOf("serialize"), listOf("ASC")))
        val _infoModelSerializeNameParam: TableInfo = TableInfo("ModelSerializeNameParam",
            _columnsModelSerializeNameParam, _foreignKeysModelSerializeNameParam,
            _indicesModelSerializeNameParam)
        val _existingModelSerializeNameParam: TableInfo = TableInfo.read(connection,
            "ModelSerializeNameParam")
        if (!_infoModelSerializeNameParam.equals(_existingModelSerializeNameParam)) {
          return ValidationResult(false, """
              |ModelSerializeNameParam(com.belnovik.libcore.room.old.entity.ModelSerializeNameParamEntity).
              | Expected:
              |""".trimMargin() + _infoModelSerializeNameParam + """

              | Found:
              |""".trimMargin() + _existingModelSerializeNameParam)
        }
        // This line is reached only when all eighteen tables matched, so there is no message to
        // pass.
        return ValidationResult(true, null)
      }
    }
    // A new delegate is built on each call. Beyond the version and the two hash strings, it holds
    // no state of its own.
    return _openDelegate
  }

  /**
   * Room accepts change observers only for table names known to this tracker. A table missing from
   * the list could still be written through its DAO but could not be observed.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // This map is left empty because createAllTables() declares no FTS table with a content table
    // to map.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // createAllTables() declares no view, so no view name is mapped to underlying tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The table names given here are the same 18 tables, in the same order, as in createAllTables(), dropAllTables() and
    // clearAllTables(). The shadow-table and view maps are passed empty, so no table or view is mapped onto
    // another.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PosterBean", "PromoCodeGoodsId",
        "DropOrderCheck", "FeaturelessObjectDraft", "T3dgsDraft", "PhotoVideoDraft",
        "VideoEntity", "ModelUploadOrEditParam", "PurchaseModelInfoParam", "PurchaseVIPInfoParam",
        "SearchHistoryParam", "LocalPhotoParams", "ModelUploadImageParam",
        "click_official_model_param", "ExportModelParam", "ModelDownloadUrlInfoParam",
        "ModelCroppedSerializeParam", "ModelSerializeNameParam")
  }

  /**
   * performClear deletes the rows of the listed tables, but the tables, their indexes and
   * room_master_table stay. The schema and the stored hash are unchanged afterwards.
   */
  public override fun clearAllTables() {
    // This passes false and the same 18 table names as createInvalidationTracker() and dropAllTables(). A table added to or removed
    // from createAllTables() must be reflected in all three lists.
    super.performClear(false, "PosterBean", "PromoCodeGoodsId", "DropOrderCheck", "FeaturelessObjectDraft",
        "T3dgsDraft", "PhotoVideoDraft", "VideoEntity", "ModelUploadOrEditParam",
        "PurchaseModelInfoParam", "PurchaseVIPInfoParam", "SearchHistoryParam", "LocalPhotoParams",
        "ModelUploadImageParam", "click_official_model_param", "ExportModelParam",
        "ModelDownloadUrlInfoParam", "ModelCroppedSerializeParam", "ModelSerializeNameParam")
  }

  /**
   * A new empty list is returned and the spec map argument is not read, so this database
   * contributes no automatic migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf<Migration>()

  /**
   * This set is empty, so no AutoMigrationSpec class has to be supplied when the database is
   * built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  /**
   * A fresh map is built on every call. It is keyed by DAO interface, and each value is the list
   * that the matching implementation class reports from getRequiredConverters().
   */
  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    // Twenty put calls follow, one per DAO field, each with a distinct key, so no entry replaces
    // another.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // These calls go to the implementation classes, not to DAO instances, so building this map
    // does not read any of the Lazy fields above.
    _typeConvertersMap.put(PosterDao::class, PosterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PromoCodeGoodsIdDao::class, PromoCodeGoodsIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DropOrderCheckDao::class, DropOrderCheckDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeaturelessObjectDraftDao::class, FeaturelessObjectDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhotoVideoDraftDao::class, PhotoVideoDraftDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoEntityDao::class, VideoEntityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(T3dgsDraftDao::class, T3dgsDraftDao_Impl.getRequiredConverters())
    // The old.dao implementations are queried in the same order as their fields, although map
    // lookups do not depend on insertion order.
    _typeConvertersMap.put(LocalPhotoParamsDao::class, LocalPhotoParamsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryParamDao::class, SearchHistoryParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PurchaseVIPInfoParamDao::class, PurchaseVIPInfoParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PurchaseModelInfoParamDao::class,
        PurchaseModelInfoParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelUploadOrEditParamDao::class,
        ModelUploadOrEditParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClickOfficialModelParamDao::class,
        ClickOfficialModelParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExportModelParamDao::class, ExportModelParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelDownloadUrlInfoDao::class, ModelDownloadUrlInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelDownloadUrlInfoParamDao::class,
        ModelDownloadUrlInfoParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelCroppedSerializeDao::class,
        ModelCroppedSerializeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelCroppedSerializeParamDao::class,
        ModelCroppedSerializeParamDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelSerializeNameDao::class, ModelSerializeNameDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelUploadImageParamDao::class,
        ModelUploadImageParamDao_Impl.getRequiredConverters())
    // The caller receives the new mutable map, and this class keeps no reference to it.
    return _typeConvertersMap
  }

  /**
   * Reading .value builds PosterDao_Impl on the first call and returns the stored object on every
   * later call.
   */
  public override fun getPosterDao(): PosterDao = posterDao.value

  public override fun getPromoCodeGoodsIdDao(): PromoCodeGoodsIdDao = promoCodeGoodsIdDao.value

  public override fun getDropOrderCheckDao(): DropOrderCheckDao = dropOrderCheckDao.value

  /**
   * This getter spans two lines but behaves the same way: the first call constructs the DAO, and
   * later calls reuse it.
   */
  public override fun getFeaturelessObjectDraftDao(): FeaturelessObjectDraftDao =
      featurelessObjectDraftDao.value

  public override fun getPhotoVideoDraftDao(): PhotoVideoDraftDao = photoVideoDraftDao.value

  public override fun getVideoEntityDao(): VideoEntityDao = videoEntityDao.value

  public override fun getT3dgsDraftDao(): T3dgsDraftDao = t3dgsDraftDao.value

  /**
   * This is the first of the old.dao getters, and it has the same lazy behaviour as the getters
   * above.
   */
  public override fun getLocalPhotoParamsDao(): LocalPhotoParamsDao = localPhotoParamsDao.value

  public override fun getSearchHistoryParamDao(): SearchHistoryParamDao =
      searchHistoryParamDao.value

  public override fun getPurchaseVIPInfoParamDao(): PurchaseVIPInfoParamDao =
      purchaseVIPInfoParamDao.value

  public override fun getPurchaseModelInfoParamDao(): PurchaseModelInfoParamDao =
      purchaseModelInfoParamDao.value

  /**
   * This getter returns the shared ModelUploadOrEditParamDao instance, creating it on first use.
   */
  public override fun getModelUploadOrEditParamDao(): ModelUploadOrEditParamDao =
      modelUploadOrEditParamDao.value

  public override fun getClickOfficialModelParamDao(): ClickOfficialModelParamDao =
      clickOfficialModelParamDao.value

  public override fun getExportModelParamDao(): ExportModelParamDao = exportModelParamDao.value

  public override fun getModelDownloadUrlInfoDao(): ModelDownloadUrlInfoDao =
      modelDownloadUrlInfoDao.value

  public override fun getModelDownloadUrlInfoParamDao(): ModelDownloadUrlInfoParamDao =
      modelDownloadUrlInfoParamDao.value

  public override fun getModelCroppedSerializeDao(): ModelCroppedSerializeDao =
      modelCroppedSerializeDao.value

  public override fun getModelCroppedSerializeParamDao(): ModelCroppedSerializeParamDao =
      modelCroppedSerializeParamDao.value

  public override fun getModelSerializeNameDao(): ModelSerializeNameDao =
      modelSerializeNameDao.value

  /**
   * This is the last getter. Every DAO accessor in this class is a single expression over its Lazy
   * field.
   */
  public override fun getModelUploadImageParamDao(): ModelUploadImageParamDao =
      modelUploadImageParamDao.value
}
