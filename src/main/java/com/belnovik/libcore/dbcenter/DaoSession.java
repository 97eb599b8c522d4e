/*
 * Builds a greenDAO session over one Database that owns a DAO for each of nine entity types, each
 * with its own copy of that DAO's configuration. The constructor takes the shared config map,
 * clones each entry, and sets up its identity scope using the given type. It then builds each DAO
 * from its clone and registers it under its entity class, so the session's generic entity methods
 * can find it. The getters hand out these DAO instances, and clear() empties every cached identity
 * scope at once.
 */
package com.belnovik.libcore.dbcenter;

import com.belnovik.libcore.dbcenter.param.LocalPhotoParams;
import com.belnovik.libcore.dbcenter.param.ModelCroppedSerializeParam;
import com.belnovik.libcore.dbcenter.param.ModelDownloadUrlInfoParam;
import com.belnovik.libcore.dbcenter.param.ModelSerializeNameParam;
import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam;
import com.belnovik.libcore.dbcenter.param.ModelUploadOrEditParam;
import com.belnovik.libcore.dbcenter.param.PurchaseModelInfoParam;
import com.belnovik.libcore.dbcenter.param.PurchaseVIPInfoParam;
import com.belnovik.libcore.dbcenter.param.SearchHistoryParam;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {


    /**
     * Per-session clones of the shared configs; each holds this session's identity scope, so
     * cached entities are not shared with other sessions built from the same map.
     */
    private final DaoConfig localPhotoParamsDaoConfig;
    private final DaoConfig modelCroppedSerializeParamDaoConfig;
    private final DaoConfig modelDownloadUrlInfoParamDaoConfig;
    private final DaoConfig modelSerializeNameParamDaoConfig;
    private final DaoConfig modelUploadImageParamDaoConfig;
    private final DaoConfig modelUploadOrEditParamDaoConfig;
    private final DaoConfig purchaseModelInfoParamDaoConfig;
    private final DaoConfig purchaseVIPInfoParamDaoConfig;
    private final DaoConfig searchHistoryParamDaoConfig;

    /**
     * One DAO per entity type, each bound to its cloned config and to this session.
     */
    private final LocalPhotoParamsDao localPhotoParamsDao;
    private final ModelCroppedSerializeParamDao modelCroppedSerializeParamDao;
    private final ModelDownloadUrlInfoParamDao modelDownloadUrlInfoParamDao;
    private final ModelSerializeNameParamDao modelSerializeNameParamDao;
    private final ModelUploadImageParamDao modelUploadImageParamDao;
    private final ModelUploadOrEditParamDao modelUploadOrEditParamDao;
    private final PurchaseModelInfoParamDao purchaseModelInfoParamDao;
    private final PurchaseVIPInfoParamDao purchaseVIPInfoParamDao;
    private final SearchHistoryParamDao searchHistoryParamDao;

    /**
     * The map must contain an entry for every DAO class used below, or get returns null and clone
     * throws a NullPointerException before the session is usable.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The superclass keeps the database that every DAO of this session reads and writes.
        super(db);

        // Cloning before initIdentityScope keeps the cache local to this session and leaves the
        // shared config in the map untouched for later sessions.
        localPhotoParamsDaoConfig = daoConfigMap.get(LocalPhotoParamsDao.class).clone();
        // The type passed in decides what identity scope each config gets, and the same type is
        // applied to all nine configs.
        localPhotoParamsDaoConfig.initIdentityScope(type);

        modelCroppedSerializeParamDaoConfig = daoConfigMap.get(ModelCroppedSerializeParamDao.class).clone();
        modelCroppedSerializeParamDaoConfig.initIdentityScope(type);

        modelDownloadUrlInfoParamDaoConfig = daoConfigMap.get(ModelDownloadUrlInfoParamDao.class).clone();
        modelDownloadUrlInfoParamDaoConfig.initIdentityScope(type);

        modelSerializeNameParamDaoConfig = daoConfigMap.get(ModelSerializeNameParamDao.class).clone();
        modelSerializeNameParamDaoConfig.initIdentityScope(type);

        modelUploadImageParamDaoConfig = daoConfigMap.get(ModelUploadImageParamDao.class).clone();
        modelUploadImageParamDaoConfig.initIdentityScope(type);

        modelUploadOrEditParamDaoConfig = daoConfigMap.get(ModelUploadOrEditParamDao.class).clone();
        modelUploadOrEditParamDaoConfig.initIdentityScope(type);

        purchaseModelInfoParamDaoConfig = daoConfigMap.get(PurchaseModelInfoParamDao.class).clone();
        purchaseModelInfoParamDaoConfig.initIdentityScope(type);

        purchaseVIPInfoParamDaoConfig = daoConfigMap.get(PurchaseVIPInfoParamDao.class).clone();
        purchaseVIPInfoParamDaoConfig.initIdentityScope(type);

        searchHistoryParamDaoConfig = daoConfigMap.get(SearchHistoryParamDao.class).clone();
        searchHistoryParamDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope set, since each DAO takes
        // its config at construction.
        localPhotoParamsDao = new LocalPhotoParamsDao(localPhotoParamsDaoConfig, this);
        modelCroppedSerializeParamDao = new ModelCroppedSerializeParamDao(modelCroppedSerializeParamDaoConfig, this);
        modelDownloadUrlInfoParamDao = new ModelDownloadUrlInfoParamDao(modelDownloadUrlInfoParamDaoConfig, this);
        modelSerializeNameParamDao = new ModelSerializeNameParamDao(modelSerializeNameParamDaoConfig, this);
        modelUploadImageParamDao = new ModelUploadImageParamDao(modelUploadImageParamDaoConfig, this);
        modelUploadOrEditParamDao = new ModelUploadOrEditParamDao(modelUploadOrEditParamDaoConfig, this);
        purchaseModelInfoParamDao = new PurchaseModelInfoParamDao(purchaseModelInfoParamDaoConfig, this);
        purchaseVIPInfoParamDao = new PurchaseVIPInfoParamDao(purchaseVIPInfoParamDaoConfig, this);
        searchHistoryParamDao = new SearchHistoryParamDao(searchHistoryParamDaoConfig, this);

        // Registration maps each entity class to its DAO so that the session's generic insert,
        // update, delete and load calls can find the right DAO from an entity's class.
        registerDao(LocalPhotoParams.class, localPhotoParamsDao);
        registerDao(ModelCroppedSerializeParam.class, modelCroppedSerializeParamDao);
        registerDao(ModelDownloadUrlInfoParam.class, modelDownloadUrlInfoParamDao);
        registerDao(ModelSerializeNameParam.class, modelSerializeNameParamDao);
        registerDao(ModelUploadImageParam.class, modelUploadImageParamDao);
        registerDao(ModelUploadOrEditParam.class, modelUploadOrEditParamDao);
        registerDao(PurchaseModelInfoParam.class, purchaseModelInfoParamDao);
        registerDao(PurchaseVIPInfoParam.class, purchaseVIPInfoParamDao);
        registerDao(SearchHistoryParam.class, searchHistoryParamDao);
    }

    /**
     * Empties the identity scope of all nine configs, so entity objects cached by this session are
     * dropped and later loads are read again from the database. The DAOs and their registrations
     * stay in place, so the session remains usable.
     */
    public void clear() {
        localPhotoParamsDaoConfig.clearIdentityScope();
        modelCroppedSerializeParamDaoConfig.clearIdentityScope();
        modelDownloadUrlInfoParamDaoConfig.clearIdentityScope();
        modelSerializeNameParamDaoConfig.clearIdentityScope();
        modelUploadImageParamDaoConfig.clearIdentityScope();
        modelUploadOrEditParamDaoConfig.clearIdentityScope();
        purchaseModelInfoParamDaoConfig.clearIdentityScope();
        purchaseVIPInfoParamDaoConfig.clearIdentityScope();
        searchHistoryParamDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance that was created in the constructor for the whole
     * life of this session.
     */
    public LocalPhotoParamsDao getLocalPhotoParamsDao() {
        return localPhotoParamsDao;
    }

    public ModelCroppedSerializeParamDao getModelCroppedSerializeParamDao() {
        return modelCroppedSerializeParamDao;
    }

    public ModelDownloadUrlInfoParamDao getModelDownloadUrlInfoParamDao() {
        return modelDownloadUrlInfoParamDao;
    }

    public ModelSerializeNameParamDao getModelSerializeNameParamDao() {
        return modelSerializeNameParamDao;
    }

    public ModelUploadImageParamDao getModelUploadImageParamDao() {
        return modelUploadImageParamDao;
    }

    public ModelUploadOrEditParamDao getModelUploadOrEditParamDao() {
        return modelUploadOrEditParamDao;
    }

    public PurchaseModelInfoParamDao getPurchaseModelInfoParamDao() {
        return purchaseModelInfoParamDao;
    }

    public PurchaseVIPInfoParamDao getPurchaseVIPInfoParamDao() {
        return purchaseVIPInfoParamDao;
    }

    public SearchHistoryParamDao getSearchHistoryParamDao() {
        return searchHistoryParamDao;
    }
}
