/*
 * Builds the app's shared objects on demand: get() switches on the providerId fixed at
 * construction and returns one newly built object for that id. Collaborators come from the other
 * providers held by the shared AppModule, so a get() here can trigger gets on those providers.
 * Case 1 builds the database by hand. It collects and checks migrations, picks a journal mode,
 * loads the generated _Impl class by reflection, then wires connections, auto migrations, type
 * converters and executors, in that order. Cases 5 to 7 build the network stack, from the HTTP
 * client up to the proxy that implements CalculateApi.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.altetra.core.database.AppDatabase;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

/**
 * One instance exists per provided type, and all of them share the same AppModule, so which object
 * get() returns depends only on providerId.
 */
public final class SwitchingProvider implements jk7 {
    /**
     * Source of every dependency and of the Android context (host.context); the switch in get()
     * reads providers and factory methods from it.
     */
    public final AppModule component;
    /**
     * Stored as a byte, so only ids from -128 to 127 keep their value; the switch handles 0 to 62.
     */
    public final byte providerId;

    /**
     * The int is narrowed to byte with no range check: an id of 200 becomes -56 and get() then
     * fails at the default branch with an AssertionError.
     */
    public SwitchingProvider(AppModule component, int providerId) {
        this.component = component;
        this.providerId = (byte) providerId;
    }

    /**
     * Builds a new object on every call; none of the branches caches its result, so any reuse has
     * to come from the providers in AppModule.
     */
    @Override
    public final Object get() {
        AppModule appModule = this.component;
        switch (this.providerId) {
            case 0:
                // Some collaborators are fetched with get() now, while storageProvider,
                // preferenceProvider and sessionProvider are passed through rn2.a instead.
                // createStorageConfig() is called fresh for this object.
                return new SessionManager(appModule.createStorageConfig(), (AuthClient) appModule.cameraProvider.get(), rn2.a(appModule.storageProvider), rn2.a(appModule.preferenceProvider), rn2.a(appModule.sessionProvider), appModule.host.context, (CoroutineScope2) appModule.ioScopeProvider.get());
            case 1: {
                Context context = appModule.host.context;
                // Ten migrations, in the order the loop below wraps them and the container
                // receives them.
                nn5[] migrations = {AppDatabase.MIGRATION_1, AppDatabase.MIGRATION_2, AppDatabase.MIGRATION_3,
                        AppDatabase.MIGRATION_4, AppDatabase.MIGRATION_5, AppDatabase.MIGRATION_6,
                        AppDatabase.MIGRATION_7, AppDatabase.MIGRATION_8, AppDatabase.MIGRATION_9,
                        AppDatabase.MIGRATION_10};
                Logger2.log(4, "core.database", "Room 配置 migrationCount=10");
                // The name is a fixed literal, so this guard only takes effect if that literal is
                // ever changed to a blank one.
                if (StringUtils.isBlank("kiriRoomDB")) {
                    Preconditions.throwIllegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    return null;
                }
                // These lists and sets start empty, and nothing in this branch adds to
                // fallbackStartVersions, typeConverterInstances or autoMigrationSpecInstances.
                ArrayList callbacks = new ArrayList();
                ArrayList typeConverterInstances = new ArrayList();
                JsonParamsBuilder jsonParamsBuilder = new JsonParamsBuilder((byte) 3);
                Set fallbackStartVersions = new LinkedHashSet();
                LinkedHashSet migrationVersions = new LinkedHashSet();
                ArrayList autoMigrationSpecInstances = new ArrayList();
                // The Kotlin class handle is turned back into a Java class further down to find
                // the generated implementation.
                SpecBuilder databaseKClass = ReflectionHelper.kotlinClassOf(AppDatabase.class);
                ArrayList wrappedMigrations = new ArrayList(10);
                // Each migration is wrapped together with its own start (a) and end (b) version
                // bytes, so the wrappers keep the same version pairs.
                for (int index = 0; index < 10; index++) {
                    nn5 migration = migrations[index];
                    byte startVersion = migration.a;
                    byte endVersion = migration.b;
                    wrappedMigrations.add(new MigrationWrapper(migration, startVersion, endVersion));
                }
                nn5[] migrationArray = (nn5[]) wrappedMigrations.toArray(new nn5[0]);
                nn5[] migrationCopy = Arrays.copyOf(migrationArray, migrationArray.length);
                // Gathers every start and end version. For pairs 1→2 and 2→3 the set holds 1, 2,
                // 3, since LinkedHashSet drops the repeated 2.
                for (nn5 migration : migrationCopy) {
                    migrationVersions.add((int) migration.a);
                    migrationVersions.add((int) migration.b);
                }
                nn5[] migrationsToAdd = Arrays.copyOf(migrationCopy, migrationCopy.length);
                for (nn5 migration : migrationsToAdd) {
                    // Each wrapped migration goes into the container that is later passed to the
                    // configuration as its migration holder.
                    jsonParamsBuilder.add(migration);
                }
                callbacks.add(new SchemaCallback());
                // Rejects a version that is both a migration endpoint and a destructive-fallback
                // start. fallbackStartVersions is empty here, so the loop runs but can never
                // throw.
                if (!migrationVersions.isEmpty()) {
                    Iterator versionIterator = migrationVersions.iterator();
                    while (versionIterator.hasNext()) {
                        int version = ((Number) versionIterator.next()).intValue();
                        if (fallbackStartVersions.contains(Integer.valueOf(version))) {
                            Preconditions.throwWithMessage(ComposerErrors.withValue(version, "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                            return null;
                        }
                    }
                }
                JournalConfig journalConfig = new JournalConfig((byte) 17, false);
                Object systemService = context.getSystemService("activity");
                // getSystemService may return null or another type, so the cast is guarded and a
                // null manager is treated like a low-RAM device.
                ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                // Write-ahead logging is used only when an ActivityManager exists and the device
                // is not low-RAM; otherwise TRUNCATE is used.
                c08 journalMode = activityManager != null && !activityManager.isLowRamDevice() ? c08.WRITE_AHEAD_LOGGING : c08.TRUNCATE;
                // Collects name, migrations, callbacks, journal mode, executors and the empty
                // converter and spec lists; later steps read parts of it back through its fields.
                ra2 databaseConfiguration = new ra2(context, "kiriRoomDB", journalConfig, jsonParamsBuilder, callbacks, true, journalMode, AppSingleton.defaults, AppSingleton.defaults, null, true, false, fallbackStartVersions, null, null, null, typeConverterInstances, autoMigrationSpecInstances, false, null, null);
                Class javaClass = ComposeSupport.getJavaClass(databaseKClass);
                Package databasePackage = javaClass.getPackage();
                // A class in the default package has no Package object, so the name falls back to
                // "" and the prefix is not stripped.
                String name = databasePackage != null ? databasePackage.getName() : null;
                if (name == null) {
                    name = "";
                }
                String canonicalName = javaClass.getCanonicalName();
                // Strips the package and flattens nesting. A class a.b.Outer.Inner in package a.b
                // gives "Outer.Inner", then "Outer_Inner_Impl". A top-level a.b.Db gives
                // "Db_Impl".
                String implName = (name.length() != 0 ? canonicalName.substring(name.length() + 1) : canonicalName)
                        .replace('.', '_').concat("_Impl");
                Object databaseInstance;
                try {
                    // The class is loaded through the database class's own loader with
                    // initialization on, and its no-argument constructor is required.
                    Class<?> implClass = Class.forName(name.length() == 0 ? implName : name + "." + implName, true, javaClass.getClassLoader());
                    databaseInstance = implClass.getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException("Cannot find implementation for " + javaClass.getCanonicalName() + ". " + implName + " does not exist. Is Room annotation processor correctly configured?", e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot access the constructor " + javaClass.getCanonicalName(), e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to create an instance of " + javaClass.getCanonicalName(), e);
                } catch (ReflectiveOperationException e) {
                    // Covers the remaining reflective failures, such as a missing no-argument
                    // constructor or a constructor that throws. The original exception is rethrown
                    // unchanged rather than wrapped.
                    throw rethrowUnchecked(e);
                }
                // The generated instance is used through its MutableState view for the rest of the
                // setup and returned as AppDatabase at the end.
                MutableState mutableState = (MutableState) databaseInstance;
                // Allows queries on the main thread, so callers are not forced onto a background
                // thread.
                mutableState.allowMainThreadQueries = true;
                OpenHelper openHelper = null;
                // A ConnectionException from createOpenHelper() leaves openHelper null and selects
                // the branch below instead of failing.
                try {
                    openHelper = mutableState.createOpenHelper();
                    openHelper.getClass();
                } catch (ConnectionException unused) {
                    // No open helper: the connection manager is built without one below.
                }
                if (openHelper == null) {
                    DatabaseProvider databaseProvider = new DatabaseProvider(mutableState);
                    FunctionReference2 transactionReference = new FunctionReference2(2, mutableState, ColorScheme.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, (byte) 11);
                    new ConnectionManager(databaseConfiguration, databaseProvider, transactionReference);
                    throw null;
                }
                FunctionReference2 transactionReference = new FunctionReference2(2, mutableState, ColorScheme.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, (byte) 12);
                // The connection manager is built from the configuration and the open helper.
                // Every later step that reads connectionManager depends on this assignment.
                mutableState.connectionManager = new ConnectionManager(databaseConfiguration, openHelper, transactionReference);
                // The invalidation tracker is created only after connectionManager has been set.
                mutableState.invalidationTracker = mutableState.createInvalidationTracker();
                // Maps each auto-migration spec class the database declares to the instance
                // supplied in the configuration.
                LinkedHashMap autoMigrationSpecs = new LinkedHashMap();
                Set specClasses = mutableState.autoMigrationSpecClasses();
                List providedSpecs = databaseConfiguration.n;
                int providedSpecCount = providedSpecs.size();
                // Marks which supplied specs were claimed, so unclaimed ones can be rejected after
                // matching.
                boolean[] usedSpecs = new boolean[providedSpecCount];
                Iterator specIterator = specClasses.iterator();
                while (specIterator.hasNext()) {
                    TypeSpec specClass = (TypeSpec) specIterator.next();
                    int foundIndex = -1;
                    // Searches backwards, so when two supplied instances match one class, the
                    // later one wins. For instances [x0, x1] that both match, index 1 is chosen
                    // and only usedSpecs[1] is set.
                    for (int index = providedSpecs.size() - 1; index >= 0; index--) {
                        if (((SpecBuilder) specClass).isInstance(providedSpecs.get(index))) {
                            usedSpecs[index] = true;
                            foundIndex = index;
                            break;
                        }
                    }
                    // A declared spec class with no supplied instance stops the build, with the
                    // class name in the message.
                    if (foundIndex < 0) {
                        Unreachable2.throwWrapped(((SpecBuilder) specClass).getName(), ") is missing in the database configuration.", "A required auto migration spec (");
                        return null;
                    }
                    autoMigrationSpecs.put(specClass, providedSpecs.get(foundIndex));
                }
                // Every supplied spec must have been claimed by some declared class; the first
                // unclaimed one, found scanning from the end, aborts the build.
                for (int index = providedSpecs.size() - 1; index >= 0; index--) {
                    if (index >= providedSpecCount || !usedSpecs[index]) {
                        Preconditions.throwIllegalArgument("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        return null;
                    }
                }
                // Adds the database's generated auto migrations, skipping any start/end pair that
                // the container already holds.
                for (nn5 migration : (List<nn5>) mutableState.autoMigrations(autoMigrationSpecs)) {
                    byte startVersion = migration.a;
                    byte endVersion = migration.b;
                    JsonParamsBuilder migrationContainer = databaseConfiguration.d;
                    LinkedHashMap migrationsByStart = migrationContainer.migrationsByStart;
                    boolean alreadyAdded;
                    // migrationsByStart maps a start version to its targets. If 3→4 was supplied
                    // by hand, an auto migration 3→4 is skipped, while 3→5 is still added.
                    if (migrationsByStart.containsKey((int) startVersion)) {
                        Map targets = (Map) migrationsByStart.get((int) startVersion);
                        // A start key that maps to null is treated as having no targets.
                        if (targets == null) {
                            targets = EmptyMapHolder.EMPTY;
                        }
                        alreadyAdded = targets.containsKey((int) endVersion);
                    } else {
                        alreadyAdded = false;
                    }
                    if (!alreadyAdded) {
                        migrationContainer.add(migration);
                    }
                }
                // For each DAO-side key, the list of converter classes it needs; each one must be
                // matched to a supplied instance.
                LinkedHashMap converterClasses = mutableState.typeConverterClasses();
                List providedConverters = databaseConfiguration.m;
                boolean[] usedConverters = new boolean[providedConverters.size()];
                for (Map.Entry entry : (Set<Map.Entry>) converterClasses.entrySet()) {
                    TypeSpec daoClass = (TypeSpec) entry.getKey();
                    for (TypeSpec converterClass : (List<TypeSpec>) entry.getValue()) {
                        int foundIndex = -1;
                        // Same backwards search as for specs: the last matching instance wins and
                        // is marked used. With the empty list built above, any required converter
                        // finds nothing and throws.
                        for (int index = providedConverters.size() - 1; index >= 0; index--) {
                            if (((SpecBuilder) converterClass).isInstance(providedConverters.get(index))) {
                                usedConverters[index] = true;
                                foundIndex = index;
                                break;
                            }
                        }
                        // The error names both the missing converter class and the class that
                        // needs it.
                        if (foundIndex < 0) {
                            Unreachable2.throwJoined("A required type converter (", ((SpecBuilder) converterClass).getName(), ") for ", ((SpecBuilder) daoClass).getName(), " is missing in the database configuration.");
                            return null;
                        }
                        Object converter = providedConverters.get(foundIndex);
                        converterClass.getClass();
                        converter.getClass();
                        // Registered under the converter class, so lookups by class get the
                        // supplied instance.
                        mutableState.typeConverters.put(converterClass, converter);
                    }
                }
                // Any supplied converter that no class claimed is rejected, with its string form
                // in the message.
                for (int index = providedConverters.size() - 1; index >= 0; index--) {
                    if (!usedConverters[index]) {
                        throw new IllegalArgumentException("Unexpected type converter " + providedConverters.get(index) + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                    }
                }
                // Both executors come from the configuration: the query executor directly, the
                // transaction executor wrapped as a dispatcher.
                mutableState.queryExecutor = databaseConfiguration.h;
                Executor transactionSource = databaseConfiguration.i;
                mutableState.transactionExecutor = new ExecutorDispatcher(transactionSource);
                Executor queryExecutor = mutableState.queryExecutor;
                // Guards the query executor before it is used to build the coroutine scope.
                if (queryExecutor == null) {
                    Objects2.throwUninitialized("internalQueryExecutor");
                    throw null;
                }
                // The scope runs on a dispatcher over the query executor, combined with a new Job;
                // its context is kept for the transaction context.
                k02 scopeContext = (mutableState.scope = AppUtils.createScope(CoroutineHelpers.combine(CoroutineHelpers.toDispatcher(queryExecutor), ComposeUtils.newJob()))).context;
                ExecutorDispatcher transactionDispatcher = mutableState.transactionExecutor;
                if (transactionDispatcher == null) {
                    Objects2.throwUninitialized("internalTransactionExecutor");
                    throw null;
                }
                // The transaction context starts from the scope's context, including its Job, and
                // adds the transaction executor's dispatcher.
                mutableState.transactionContext = scopeContext.plus(CoroutineHelpers.toDispatcher(transactionDispatcher));
                mutableState.openHelperFlag = databaseConfiguration.f;
                ConnectionManager connectionManager = mutableState.connectionManager;
                if (connectionManager == null) {
                    Objects2.throwUninitialized("connectionManager");
                    throw null;
                }
                // Walks down the chain of wrapped handles until it reaches a ConnectionImpl or a
                // handle that is not a ConnectionWrapper; a null handle ends the walk at once.
                ConnectionHandle connectionHandle = (ConnectionHandle) connectionManager.handle;
                ConnectionImpl connectionImpl = null;
                while (connectionHandle != null) {
                    if (connectionHandle instanceof ConnectionImpl) {
                        connectionImpl = (ConnectionImpl) connectionHandle;
                        break;
                    }
                    if (!(connectionHandle instanceof ConnectionWrapper)) {
                        break;
                    }
                    connectionHandle = ((ConnectionWrapper) connectionHandle).unwrap();
                }
                ConnectionManager currentConnectionManager = mutableState.connectionManager;
                if (currentConnectionManager == null) {
                    Objects2.throwUninitialized("connectionManager");
                    throw null;
                }
                // Same unwrapping walk, this time looking for a ConnectionDelegate. Each path out
                // of it returns the database.
                ConnectionHandle delegateHandle = (ConnectionHandle) currentConnectionManager.handle;
                ConnectionDelegate connectionDelegate = null;
                while (delegateHandle != null) {
                    if (delegateHandle instanceof ConnectionDelegate) {
                        connectionDelegate = (ConnectionDelegate) delegateHandle;
                        return (AppDatabase) mutableState;
                    }
                    if (!(delegateHandle instanceof ConnectionWrapper)) {
                        break;
                    }
                    delegateHandle = ((ConnectionWrapper) delegateHandle).unwrap();
                }
                return (AppDatabase) mutableState;
            }
            case 2:
                return new PreferenceEditor(appModule.host.context);
            case 3:
                return new AuthClient(appModule.host.context);
            case 4:
                return new MeasureUnitRepository(new ApiClientHolder((CalculateApi) appModule.apiProvider.get(), (byte) 2), appModule.host.context, appModule.createStorageConfig());
            case 5: {
                // The ly7 instance from case 6, handed to the invocation handler that serves every
                // call on the proxy.
                ly7 retrofit = (ly7) appModule.retrofitProvider.get();
                // Proxies can only implement interfaces, so a class here falls through to the
                // error below.
                if (CalculateApi.class.isInterface()) {
                    ArrayDeque pendingInterfaces = new ArrayDeque(1);
                    pendingInterfaces.add(CalculateApi.class);
                    // Breadth-first walk over CalculateApi and all of its super-interfaces. The
                    // first one that declares type parameters aborts the build.
                    while (!pendingInterfaces.isEmpty()) {
                        Class candidate = (Class) pendingInterfaces.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(candidate.getName());
                            // The message names the root interface only when the offending type is
                            // a parent. A generic Base<T> above CalculateApi gives "Type
                            // parameters are unsupported on Base which is an interface of
                            // CalculateApi", with full names.
                            if (candidate != CalculateApi.class) {
                                builder.append(" which is an interface of ");
                                builder.append(CalculateApi.class.getName());
                            }
                            throw new IllegalArgumentException(builder.toString());
                        }
                        Collections.addAll(pendingInterfaces, candidate.getInterfaces());
                    }
                    // Every method call on the returned proxy goes to ApiInvocationHandler; there
                    // is no concrete implementation class.
                    Object proxy = Proxy.newProxyInstance(CalculateApi.class.getClassLoader(), new Class[]{CalculateApi.class}, new ApiInvocationHandler(retrofit));
                    return (CalculateApi) proxy;
                }
                Preconditions.throwIllegalArgument("API declarations must be interfaces.");
                return null;
            }
            case 6: {
                // The base-URL provider is passed through rn2.a and handed to ApiClientBuilder
                // rather than read with get() here.
                rn2 lazyProvider = rn2.a(appModule.baseUrlProvider);
                JsonCodec jsonCodec = (JsonCodec) appModule.clientHolderProvider.get();
                jsonCodec.getClass();
                ArrayList converterFactories = new ArrayList();
                ArrayList callAdapterFactories = new ArrayList();
                HttpUrl baseUrl = HttpUrl.Companion.b("https://api.example/new/");
                ArrayList pathSegments = baseUrl.f;
                // A URL ending in '/' parses with an empty last path segment. ".../new/" gives
                // ["new", ""] and passes; ".../new" gives ["new"] and is rejected below.
                if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                    ApiClientBuilder apiClientBuilder = new ApiClientBuilder(lazyProvider);
                    // The app's own converter factories, both built on the same jsonCodec, are
                    // added before the platform defaults.
                    converterFactories.add(new HeaderInterceptor(jsonCodec));
                    Object mediaTypeCompanion = MediaType.d;
                    MediaType jsonMediaType = MediaType.Companion.a("application/json");
                    RequestBodyConverter requestBodyConverter = new RequestBodyConverter(jsonCodec);
                    converterFactories.add(new JsonRequestConverter(jsonMediaType, requestBodyConverter));
                    PlatformDefault defaultExecutor = PlatformHolder.defaultExecutor;
                    PlatformInfo platform = PlatformHolder.platform;
                    // No custom call adapters are added, so the final list holds exactly the
                    // platform defaults, built on the default executor.
                    ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
                    List defaultCallAdapterFactories = platform.defaultCallAdapterFactories(defaultExecutor);
                    allCallAdapterFactories.addAll(defaultCallAdapterFactories);
                    List defaultConverterFactories = platform.defaultConverterFactories();
                    int defaultConverterCount = defaultConverterFactories.size();
                    // One extra slot for the leading string converter. With 2 app factories and 1
                    // default, the capacity is 2 + 1 + 1 = 4.
                    int capacity = converterFactories.size() + 1 + defaultConverterCount;
                    ArrayList allConverterFactories = new ArrayList(capacity);
                    // Final order: the string converter first, then the two app factories, then
                    // the platform defaults.
                    allConverterFactories.add(new ParameterizedStringConverterFactory((byte) 0));
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(defaultConverterFactories);
                    // Both lists are read-only, so later code cannot add or remove factories.
                    List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
                    List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
                    defaultCallAdapterFactories.size();
                    return new ly7(apiClientBuilder, baseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories);
                }
                // Reached only when the last path segment is not empty; the message includes the
                // URL.
                Unreachable2.throwWithValue(baseUrl, "baseUrl must end in /: ");
                return null;
            }
            case 7: {
                HttpClientFactory httpClientFactory = (HttpClientFactory) appModule.httpClientFactoryProvider.get();
                httpClientFactory.getClass();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                timeUnit.getClass();
                // Four builder fields are set from 15, 30, 30 and 60 through _UtilJvmKt.b.
                builder.n = _UtilJvmKt.b(15L);
                builder.o = _UtilJvmKt.b(30L);
                builder.p = _UtilJvmKt.b(30L);
                builder.m = _UtilJvmKt.b(60L);
                // HttpClientFactory is added to the interceptor list before LoggingInterceptor.
                builder.c.add(httpClientFactory);
                builder.c.add(LoggingInterceptor.INSTANCE);
                // The client copies its setup from the builder when it is constructed.
                return new OkHttpClient(builder);
            }
            case 8:
                // Depends on DeviceInfo, which case 9 builds from the session manager and network
                // status.
                return new HttpClientFactory((DeviceInfo) appModule.deviceInfoProvider.get());
            case 9: {
                // The session manager is passed through rn2.a, while network status is fetched at
                // once.
                rn2 lazySessionManager = rn2.a(appModule.sessionManagerProvider);
                NetworkStatus networkStatus = (NetworkStatus) appModule.networkStatusProvider.get();
                return new DeviceInfo(lazySessionManager, networkStatus);
            }
            case 10:
                return new NetworkStatus(appModule.host.context);
            case 11:
                // Built by SharedHelpers from a new ObjectFactory; SharedHelpers decides the
                // result type.
                return SharedHelpers.build(new ObjectFactory((byte) 20));
            case 12:
                return new ApiRepository((ProfileSession) appModule.profileProvider.get(), new ApiAdapter((CalculateApi) appModule.apiProvider.get(), (byte) 1));
            case 13:
                return new ProfileSession(appModule.host.context);
            case 14:
                return new ChatRepository(appModule.createDataSource());
            case 15:
                // A scope built from a new Job combined with lm2.a.
                return AppUtils.createScope(CoroutineHelpers.combine(ComposeUtils.newJob(), lm2.a));
            case 16:
                // Three collaborators wrap the shared CalculateApi proxy, DeviceInfo and the
                // session manager.
                return new AuthRepository(new AuthApi((CalculateApi) appModule.apiProvider.get(), (DeviceInfo) appModule.deviceInfoProvider.get()), (UserSession) appModule.userSessionProvider.get(), new SessionBridge((SessionManager) appModule.sessionManagerProvider.get()));
            case 17:
                return new UserSession(appModule.host.context);
            case 18:
                return new AnalyticsSink((AnalyticsCore) appModule.analyticsCoreProvider.get());
            case 19:
                return new AnalyticsCore(appModule.host.context);
            case 20:
                return new CrashReporter();
            case 21: {
                LanguagePreferenceStore languageStore = (LanguagePreferenceStore) appModule.languageStoreProvider.get();
                ClockProvider clockProvider = new ClockProvider((byte) 10);
                Object defaultDispatcher = lm2.a;
                qd2 ioDispatcher = qd2.c;
                // Fails if the dispatcher is missing, before the repository is built.
                ProvisionChecks.requireProvided(ioDispatcher);
                return new SettingsRepository(languageStore, clockProvider, ioDispatcher);
            }
            case 22:
                return new LanguagePreferenceStore(appModule.host.context);
            case 23:
                return new EventChannel();
            case 24: {
                ApiClientHolder apiClientHolder = new ApiClientHolder((CalculateApi) appModule.apiProvider.get(), (byte) 3);
                // Two DAOs come from separate gets on the database provider; each DAO is checked
                // before it is wrapped.
                AppDatabase database = (AppDatabase) appModule.databaseProvider.get();
                ReportDao reportDao = database.reportDao();
                ProvisionChecks.requireProvided(reportDao);
                ErrorReporter2 errorReporter = new ErrorReporter2(reportDao);
                AppDatabase localDatabase = (AppDatabase) appModule.databaseProvider.get();
                LocalDataDao localDataDao = localDatabase.localDataDao();
                ProvisionChecks.requireProvided(localDataDao);
                LocalDataSource localDataSource = new LocalDataSource(localDataDao, (byte) 14);
                StorageHelper storageHelper = new StorageHelper(appModule.host.context, (byte) 3);
                return new AuthenticatedClient(apiClientHolder, errorReporter, localDataSource, storageHelper);
            }
            case 25:
                return new FileCache(appModule.host.context);
            case 26:
                // The API adapter is built fresh here, while the file cache and network monitor
                // come from their providers.
                return new ModelRepository(new ApiAdapter((CalculateApi) appModule.apiProvider.get(), (byte) 0), (LocalCache) appModule.fileCacheProvider.get(), (NetworkMonitor) appModule.networkMonitorProvider.get());
            case 27:
                return new LocalCache(appModule.host.context);
            case 28:
                return new NetworkMonitor((PreferenceEditor) appModule.editorProvider.get());
            case 29:
                return new CacheRepository(new AuthApiAdapter((CalculateApi) appModule.apiProvider.get(), (byte) 1), (AppVersionRepository) appModule.versionRepoProvider.get(), (FileStorage) appModule.fileStorageProvider.get(), (ConfigStore) appModule.configStoreProvider.get());
            case 30:
                return new AppVersionRepository(appModule.host.context);
            case 31:
                return new FileStorage(appModule.host.context);
            case 32:
                return new ConfigStore();
            case 33:
                // DeviceInfo is fetched twice, once for AuthApi and once directly, so both uses go
                // through the same provider.
                return new NotificationHandler(new AuthApi((CalculateApi) appModule.apiProvider.get(), (DeviceInfo) appModule.deviceInfoProvider.get()), (DeviceInfo) appModule.deviceInfoProvider.get(), (AuthClient) appModule.cameraProvider.get(), appModule.createStorageConfig(), (LocalDataCleaner) appModule.localDataCleanerProvider.get(), appModule.host.context);
            case 34:
                // The last dependency is passed through rn2.a rather than read with get().
                return new LocalDataCleaner((SessionManager) appModule.sessionManagerProvider.get(), appModule.createStorageConfig(), (AssetStorage) appModule.assetStorageProvider.get(), (PreferenceStore) appModule.preferenceStoreProvider.get(), (PushMessageStore) appModule.pushStoreProvider.get(), (ProgressTracker) appModule.trackerProvider.get(), rn2.a(appModule.sessionFlowProvider));
            case 35:
                return new AssetStorage(appModule.host.context);
            case 36:
                return new PreferenceStore(appModule.host.context);
            case 37:
                return new PushMessageStore(appModule.host.context);
            case 38:
                return new ProgressTracker(appModule.host.context);
            case 39:
                return new TaskScheduler(appModule.createDataSource(), (SessionManager) appModule.sessionManagerProvider.get());
            case 40:
                return new ResultCallback3();
            case 41:
                return new AnalyticsHelper(appModule.host.context);
            case 42:
                return new UploadHolder(new ApiClientHolder((CalculateApi) appModule.apiProvider.get(), (byte) 4));
            case 43:
                return new ConnectivityWatcher(appModule.host.context);
            case 44:
                return new DeviceStatus(appModule.host.context);
            case 45:
                return new LocaleStorage(appModule.host.context);
            case 46:
                return new AccountRepository(new AccountApi((CalculateApi) appModule.apiProvider.get(), (byte) 0), new ApiClientHolder((CalculateApi) appModule.apiProvider.get(), (byte) 1));
            case 47:
                // The value from sessionFlowProvider is cast to TaskScheduler, the type case 39
                // builds.
                return new EditorRepository((DraftRepository) appModule.draftRepoProvider.get(), (TaskScheduler) appModule.sessionFlowProvider.get(), (SessionManager) appModule.sessionManagerProvider.get());
            case 48:
                return new DraftRepository(appModule.getPhotoDraftDao(), appModule.getVideoDraftDao());
            case 49:
                return new ModelUploader(new AuthApiAdapter((CalculateApi) appModule.apiProvider.get(), (byte) 0), (ProgressTracker) appModule.trackerProvider.get(), (ImageStore) appModule.imageStoreProvider.get());
            case 50:
                return new ImageStore(appModule.host.context);
            case 51:
                return new SystemInfo();
            case 52:
                return new ModelStore(new ApiClientHolder((CalculateApi) appModule.apiProvider.get(), (byte) 0), (ImageStore) appModule.imageStoreProvider.get());
            case 53:
                return new InviteRepository(new InviteDataSource((CalculateApi) appModule.apiProvider.get()));
            case 54:
                return new FileRepository((PushMessageStore) appModule.pushStoreProvider.get());
            case 55:
                return new DataSourceHolder(appModule.host.context);
            case 56:
                // Depends on eight collaborators, including a FileManager built directly on the
                // context instead of coming from a provider.
                return new ModelItemViewModel((AccountRepository) appModule.accountRepoProvider.get(), (FileRepository) appModule.fileRepoProvider.get(), (EditorRepository) appModule.editorRepoProvider.get(), new FileManager(appModule.host.context), (AnalyticsSink) appModule.analyticsSinkProvider.get(), (SessionManager) appModule.sessionManagerProvider.get(), (ModelRepository) appModule.modelRepoProvider.get(), (EventChannel) appModule.eventChannelProvider.get());
            case 57:
                return new UpdateChecker((PreferenceStore) appModule.preferenceStoreProvider.get());
            case 58:
                return new AssetRepository((AssetStorage) appModule.assetStorageProvider.get());
            case 59:
                return new TaskProgressStore(appModule.host.context);
            case 60:
                return new ImageLoader(appModule.host.context);
            case 61:
                return new ContentRepository(new AccountApi((CalculateApi) appModule.apiProvider.get(), (byte) 2), (ContentStore) appModule.contentStoreProvider.get());
            case 62:
                return new ContentStore(appModule.host.context);
            default:
                // Any id outside 0 to 62, including one that wrapped negative when narrowed to
                // byte, ends here with the id in the error.
                throw new AssertionError(this.providerId);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at runtime, so the original checked
        // exception is thrown as is. Callers write "throw rethrowUnchecked(e)" only so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}
