/*
 * Declares the abstract database type: ten schema steps chaining version 1 up to 11, an ordered
 * list of fifteen entity names built once at class load, and four abstract accessors for
 * data-access objects that a concrete subclass such as AppDatabase_Impl supplies.
 */
package com.altetra.core.database;

import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.dao.VideoDraftDao;

import java.util.List;

import unnamed.ModelDao;
import unnamed.MutableState;
import unnamed.Lists;
import unnamed.ProcessorConfig;
import unnamed.VersionMigration;

public abstract class AppDatabase extends MutableState {
    /**
     * Each constant pairs a from-version with the one after it, so the ten constants cover 1 to 2
     * through 10 to 11 with no gap between steps.
     */
    public static final VersionMigration migration1To2 = new VersionMigration(1, 2, (byte) 1);
    public static final VersionMigration migration2To3 = new VersionMigration(2, 3, (byte) 2);
    public static final VersionMigration migration3To4 = new VersionMigration(3, 4, (byte) 3);
    public static final VersionMigration migration4To5 = new VersionMigration(4, 5, (byte) 4);
    public static final VersionMigration migration5To6 = new VersionMigration(5, 6, (byte) 5);
    public static final VersionMigration migration6To7 = new VersionMigration(6, 7, (byte) 6);
    public static final VersionMigration migration7To8 = new VersionMigration(7, 8, (byte) 7);
    public static final VersionMigration migration8To9 = new VersionMigration(8, 9, (byte) 8);
    public static final VersionMigration migration9To10 = new VersionMigration(9, 10, (byte) 9);
    public static final VersionMigration migration10To11 = new VersionMigration(10, 11, (byte) 0);
    /**
     * Filled once in the static initializer below, in the order of the array literal; the fifteen
     * names are fixed for the life of the class.
     */
    public static final List entityNames;

    static {
        entityNames = Lists.listOf(new String[]{
                "PosterBean",
                "PromoCodeGoodsId",
                "FeaturelessObjectDraft",
                "T3dgsDraft",
                "PhotoVideoDraft",
                "ModelUploadOrEditParam",
                "PurchaseModelInfoParam",
                "PurchaseVIPInfoParam",
                "SearchHistoryParam",
                "ModelUploadImageParam",
                "click_official_model_param",
                "ExportModelParam",
                "ModelDownloadUrlInfoParam",
                "ModelCroppedSerializeParam",
                "ModelSerializeNameParam"
        });
    }

    /**
     * Each accessor returns a different DAO type; AppDatabase_Impl answers each one from its own
     * LazyHolder field.
     */
    public abstract ModelDao subscriptionRecoveryOrderDao();

    public abstract ProcessorConfig dropOrderCheckDao();

    public abstract PhotoDraftDao photoDraftDao();

    public abstract VideoDraftDao videoDraftDao();
}
