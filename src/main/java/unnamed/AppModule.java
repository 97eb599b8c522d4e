/*
 * Dependency module that owns the application context holder and a long set of InstanceProvider
 * fields. Each field is built by pairing this module with an integer index, and the fields are
 * read back through get() with a cast. The factory methods combine those providers with the
 * Android context to build storage, upload and session objects. A new object is built on each call
 * to a factory method. The shared state is the providers themselves, so both DAO getters and
 * createStorageConfig read the same database provider.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.altetra.core.database.AppDatabase;
import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.dao.VideoDraftDao;

import java.io.File;

public final class AppModule extends com.jalsalix.app.AppEntryPoint
{
    /**
     * Alias for this same instance, fixed at construction.
     */
    public final AppModule self = this;
    /**
     * Supplies the Android context used by createStorageConfig, createLocalStore and
     * createUploader.
     */
    public final AppContextHolder host;
    /**
     * Created empty. It gets its delegate, the index-0 provider, only partway through the
     * constructor, so the field is already non-null for anything built earlier that reads it
     * through this module.
     */
    public final DelegateProvider dataStore;
    /**
     * Index 1. Its value is cast to AppDatabase, and both DAO getters read it.
     */
    public final InstanceProvider database;
    /**
     * Index 2. Its value is cast to PreferenceEditor in createStorageConfig.
     */
    public final InstanceProvider dataManager;
    public final InstanceProvider cameraProvider;
    public final InstanceProvider provider4;
    /**
     * Index 5. Its value is cast to ApiService in createUploader.
     */
    public final InstanceProvider provider5;
    public final InstanceProvider provider6;
    public final InstanceProvider provider7;
    public final InstanceProvider provider8;
    public final InstanceProvider provider9;
    public final InstanceProvider provider10;
    public final InstanceProvider provider11;
    public final InstanceProvider provider12;
    public final InstanceProvider provider13;
    public final InstanceProvider provider14;
    public final InstanceProvider provider15;
    public final InstanceProvider provider16;
    public final InstanceProvider provider17;
    public final InstanceProvider provider18;
    public final InstanceProvider provider19;
    public final InstanceProvider provider20;
    public final InstanceProvider provider21;
    public final InstanceProvider provider22;
    public final InstanceProvider provider23;
    public final InstanceProvider provider24;
    public final InstanceProvider provider25;
    public final InstanceProvider provider26;
    public final InstanceProvider provider27;
    public final InstanceProvider provider28;
    public final InstanceProvider provider29;
    public final InstanceProvider provider30;
    public final InstanceProvider provider31;
    public final InstanceProvider provider32;
    public final InstanceProvider provider33;
    public final InstanceProvider provider34;
    public final InstanceProvider provider35;
    public final InstanceProvider provider36;
    public final InstanceProvider provider37;
    public final InstanceProvider provider38;
    public final InstanceProvider provider39;
    public final InstanceProvider provider40;
    public final InstanceProvider provider41;
    public final InstanceProvider provider42;
    public final InstanceProvider provider43;
    public final InstanceProvider provider44;
    public final InstanceProvider provider45;
    public final InstanceProvider provider46;
    public final InstanceProvider provider47;
    public final InstanceProvider provider48;
    public final InstanceProvider provider49;
    public final InstanceProvider provider50;
    public final InstanceProvider provider51;
    public final InstanceProvider provider52;
    public final InstanceProvider provider53;
    public final InstanceProvider provider54;
    public final InstanceProvider provider55;
    public final InstanceProvider provider56;
    public final InstanceProvider provider57;
    public final InstanceProvider provider58;
    public final InstanceProvider provider59;
    public final InstanceProvider provider60;
    public final InstanceProvider provider61;
    public final InstanceProvider provider62;
    
    public AppModule(final AppContextHolder host) {
        this.host = host;
        // The three named providers take indices 1 to 3. Each numbered field takes the index in
        // its own name, and index 0 goes to dataStore. The assignments are not in numeric order.
        this.database = Providers.cached(this, 1);
        this.dataManager = Providers.cached(this, 2);
        this.cameraProvider = Providers.cached(this, 3);
        this.dataStore = new DelegateProvider();
        this.provider10 = Providers.cached(this, 10);
        this.provider9 = Providers.cached(this, 9);
        this.provider8 = Providers.cached(this, 8);
        this.provider7 = Providers.cached(this, 7);
        this.provider11 = Providers.cached(this, 11);
        this.provider6 = Providers.cached(this, 6);
        this.provider5 = Providers.cached(this, 5);
        this.provider4 = Providers.cached(this, 4);
        this.provider13 = Providers.cached(this, 13);
        this.provider12 = Providers.cached(this, 12);
        // Indices 14, 39 and 48 are built with LazyProvider.of over an IndexedProvider, not with
        // Providers.cached.
        this.provider14 = LazyProvider.of(new IndexedProvider(this, 14));
        this.provider15 = Providers.cached(this, 15);
        // Index 0 is wrapped with CachedProvider.of, the same way as provider17, and is installed
        // as the delegate only at this point.
        DelegateProvider.setDelegate(this.dataStore, CachedProvider.of(new IndexedProvider(this, 0)));
        this.provider17 = CachedProvider.of(new IndexedProvider(this, 17));
        this.provider16 = Providers.cached(this, 16);
        this.provider19 = Providers.cached(this, 19);
        this.provider18 = Providers.cached(this, 18);
        this.provider20 = Providers.cached(this, 20);
        this.provider22 = Providers.cached(this, 22);
        this.provider21 = Providers.cached(this, 21);
        this.provider23 = Providers.cached(this, 23);
        this.provider24 = Providers.cached(this, 24);
        this.provider25 = Providers.cached(this, 25);
        this.provider27 = Providers.cached(this, 27);
        this.provider28 = Providers.cached(this, 28);
        this.provider26 = Providers.cached(this, 26);
        this.provider30 = Providers.cached(this, 30);
        this.provider31 = Providers.cached(this, 31);
        this.provider32 = Providers.cached(this, 32);
        this.provider29 = Providers.cached(this, 29);
        this.provider35 = Providers.cached(this, 35);
        this.provider36 = Providers.cached(this, 36);
        this.provider37 = Providers.cached(this, 37);
        this.provider38 = Providers.cached(this, 38);
        this.provider39 = LazyProvider.of(new IndexedProvider(this, 39));
        this.provider34 = Providers.cached(this, 34);
        this.provider33 = Providers.cached(this, 33);
        this.provider40 = Providers.cached(this, 40);
        this.provider41 = Providers.cached(this, 41);
        this.provider42 = Providers.cached(this, 42);
        this.provider43 = Providers.cached(this, 43);
        this.provider44 = Providers.cached(this, 44);
        this.provider45 = Providers.cached(this, 45);
        this.provider46 = Providers.cached(this, 46);
        this.provider48 = LazyProvider.of(new IndexedProvider(this, 48));
        this.provider47 = Providers.cached(this, 47);
        this.provider50 = Providers.cached(this, 50);
        this.provider49 = Providers.cached(this, 49);
        this.provider51 = Providers.cached(this, 51);
        this.provider52 = Providers.cached(this, 52);
        this.provider53 = Providers.cached(this, 53);
        this.provider54 = Providers.cached(this, 54);
        this.provider55 = Providers.cached(this, 55);
        this.provider56 = Providers.cached(this, 56);
        this.provider57 = Providers.cached(this, 57);
        this.provider58 = Providers.cached(this, 58);
        this.provider59 = Providers.cached(this, 59);
        this.provider60 = Providers.cached(this, 60);
        this.provider62 = Providers.cached(this, 62);
        this.provider61 = Providers.cached(this, 61);
    }
    
    /**
     * Builds a new AppSessionManager on each call. It fills the files and cache directories and
     * the shared preferences from the context, and takes both DAOs from the shared database
     * provider.
     */
    public final AppSessionManager createStorageConfig() {
        final Context context = this.host.context;
        final PhotoDraftDao photoDraftDao = this.getPhotoDraftDao();
        final VideoDraftDao videoDraftDao = this.getVideoDraftDao();
        final PreferenceEditor preferenceEditor = (PreferenceEditor)this.dataManager.get();
        final File filesDir = context.getFilesDir();
        final File cacheDir = context.getCacheDir();
        // Mode 0 is Context.MODE_PRIVATE, so the "spUtils" preferences file is private to the app.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("spUtils", 0);
        final AppSessionManager sessionManager = new AppSessionManager();
        sessionManager.filesDir = filesDir;
        sessionManager.cacheDir = cacheDir;
        sessionManager.sharedPreferences = sharedPreferences;
        sessionManager.photoDraftDao = photoDraftDao;
        sessionManager.videoDraftDao = videoDraftDao;
        sessionManager.preferenceEditor = preferenceEditor;
        return sessionManager;
    }
    
    public final LocalUploadStore createLocalStore() {
        return new LocalUploadStore(this.host.context);
    }
    
    /**
     * Fetches the AppDatabase from the database provider and asks it for the photo DAO. The DAO
     * goes through LoadingIndicator.checkProvided before it is returned.
     */
    public final PhotoDraftDao getPhotoDraftDao() {
        final AppDatabase appDatabase = (AppDatabase)this.database.get();
        final PhotoDraftDao photoDraftDao = appDatabase.photoDraftDao();
        LoadingIndicator.checkProvided(photoDraftDao);
        return photoDraftDao;
    }
    
    public final UploadPipeline createUploader() {
        // The ApiService from provider5 is wrapped in a ProviderAdapter with selector 2, and the
        // media helper is bound to the host context with selector 3. The pipeline itself gets
        // selector 7. All three bytes are passed as they stand.
        return new UploadPipeline(new ProviderAdapter((ApiService)this.provider5.get(), (byte)2), new VideoMediaHelper(this.host.context, (byte)3), (byte)7);
    }
    
    /**
     * Same path as getPhotoDraftDao, but asks the same database for its video DAO.
     */
    public final VideoDraftDao getVideoDraftDao() {
        final AppDatabase appDatabase = (AppDatabase)this.database.get();
        final VideoDraftDao videoDraftDao = appDatabase.videoDraftDao();
        LoadingIndicator.checkProvided(videoDraftDao);
        return videoDraftDao;
    }
}
