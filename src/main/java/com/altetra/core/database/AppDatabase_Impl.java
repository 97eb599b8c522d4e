/*
 * Concrete database built on AppDatabase. The constructor wraps four DaoProvider instances, told
 * apart by a byte selector, in LazyHolder fields, and each public accessor returns its holder's
 * value cast to the DAO type. The overridden one-letter methods hand back fixed setup data: a
 * StateHolder2 with four names, an empty list, an empty set, a DatabaseOpenDelegate bound to this
 * instance, and a map keyed by the four DAO classes.
 */
package com.altetra.core.database;

import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.dao.VideoDraftDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CollectionsUtil;
import unnamed.DaoProvider;
import unnamed.DatabaseOpenDelegate;
import unnamed.LazyHolder;
import unnamed.ModelDao;
import unnamed.ProcessorConfig;
import unnamed.ReflectionHelper;
import unnamed.StateHolder2;
import unnamed.i08;

public final class AppDatabase_Impl extends AppDatabase {
    public final LazyHolder subscriptionRecoveryOrderDaoHolder;
    public final LazyHolder dropOrderCheckDaoHolder;
    public final LazyHolder photoDraftDaoHolder;
    public final LazyHolder videoDraftDaoHolder;

    /**
     * Every DaoProvider gets this database plus a selector: 0 for video drafts, 1 for photo
     * drafts, 2 for drop-order checks and 3 for subscription recovery orders. The getters below
     * cast each holder's value to one fixed type, so the selector given to a holder must yield the
     * type its getter casts to.
     */
    public AppDatabase_Impl() {
        videoDraftDaoHolder = new LazyHolder(new DaoProvider(this, (byte) 0));
        photoDraftDaoHolder = new LazyHolder(new DaoProvider(this, (byte) 1));
        dropOrderCheckDaoHolder = new LazyHolder(new DaoProvider(this, (byte) 2));
        subscriptionRecoveryOrderDaoHolder = new LazyHolder(new DaoProvider(this, (byte) 3));
    }

    @Override
    public final StateHolder2 b() {
        return new StateHolder2(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "DropOrderCheck", "VideoEntity", "LocalPhotoParams", "subscription_pending_order");
    }

    @Override
    public final List a(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final i08 c() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final Set e() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap f() {
        // Insertion order matches the holders built in the constructor, and every key maps to the
        // same CollectionsUtil.instance value.
        LinkedHashMap daoMap = new LinkedHashMap<>();
        daoMap.put(ReflectionHelper.kotlinClassOf(VideoDraftDao.class), CollectionsUtil.instance);
        daoMap.put(ReflectionHelper.kotlinClassOf(PhotoDraftDao.class), CollectionsUtil.instance);
        daoMap.put(ReflectionHelper.kotlinClassOf(ProcessorConfig.class), CollectionsUtil.instance);
        daoMap.put(ReflectionHelper.kotlinClassOf(ModelDao.class), CollectionsUtil.instance);
        return daoMap;
    }

    @Override
    public final ModelDao subscriptionRecoveryOrderDao() {
        return (ModelDao) subscriptionRecoveryOrderDaoHolder.getValue();
    }

    @Override
    public final ProcessorConfig dropOrderCheckDao() {
        return (ProcessorConfig) dropOrderCheckDaoHolder.getValue();
    }

    @Override
    public final PhotoDraftDao photoDraftDao() {
        return (PhotoDraftDao) photoDraftDaoHolder.getValue();
    }

    @Override
    public final VideoDraftDao videoDraftDao() {
        return (VideoDraftDao) videoDraftDaoHolder.getValue();
    }
}
