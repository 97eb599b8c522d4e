/*
 * Bootstraps the application process. A graph built on demand supplies the session, settings,
 * analytics, crash, locale, event and scope objects, and initDependencies injects them into
 * fields. onCreate then runs a fixed sequence: install a file log sink once, start a Firebase
 * Messaging task, and restore the signed-in user and token by migrating between new and legacy
 * storage. It then sets analytics and crash-report user ids, resolves, normalizes and persists the
 * app locale, and last registers a lifecycle observer. Most optional steps catch and log their own
 * failures, while a missing injected field throws through throwUninitialized.
 */
package com.jalsalix.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsClient;
import unnamed.AnalyticsTracker;
import unnamed.AppComponentEntry;
import unnamed.AppInfo;
import unnamed.AppSessionManager;
import unnamed.AuthRepository;
import unnamed.BuilderHelper;
import unnamed.BuiltinSerializers;
import unnamed.ClearDefaultParamsTask;
import unnamed.ClientProvider;
import unnamed.Completer;
import unnamed.ComponentGraph;
import unnamed.ComponentGraphHost;
import unnamed.ComponentHolder;
import unnamed.ComponentProvider;
import unnamed.Config2;
import unnamed.CoroutineContext2;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScope2;
import unnamed.CoroutineSlot;
import unnamed.Cancellable;
import unnamed.CrashReporter;
import unnamed.DefaultDispatcher;
import unnamed.DispatchRunnable2;
import unnamed.Dispatchers;
import unnamed.DistanceUtils;
import unnamed.EventChannel;
import unnamed.Failure;
import unnamed.FileLogSink;
import unnamed.FileUtils;
import unnamed.KotlinUnit;
import unnamed.LazyComponent;
import unnamed.Launcher;
import unnamed.LoggedInState;
import unnamed.LoggedOutState;
import unnamed.Logger2;
import unnamed.LocaleConfig;
import unnamed.LocaleManager;
import unnamed.LocaleOption;
import unnamed.Lists;
import unnamed.ModuleSet;
import unnamed.MutableStateFlow;
import unnamed.Objects2;
import unnamed.OkHttpClientFactory;
import unnamed.PreferenceEditor;
import unnamed.ProcessInitializer;
import unnamed.ProviderBinding;
import unnamed.ReadLocaleTask;
import unnamed.ReceiverDispatchFunction;
import unnamed.ReflectionHelper;
import unnamed.ResultCheck;
import unnamed.Result2;
import unnamed.RotatingLogFile;
import unnamed.SaveLocaleTask;
import unnamed.ScanSheetKt;
import unnamed.ScheduleSaveTask;
import unnamed.SessionManager;
import unnamed.SetCollectionEnabledTask;
import unnamed.ShapeTag;
import unnamed.StartupObserver;
import unnamed.StartupTask;
import unnamed.StateFlow;
import unnamed.StringCompare;
import unnamed.StringUtils;
import unnamed.SuspendTask;
import unnamed.TaggedCallback;
import unnamed.TaggedPair;
import unnamed.ThrowableUtils;
import unnamed.TypeSpec;
import unnamed.TypedHolder;
import unnamed.AppComponent;

/**
 * Application 生命周期与启动入口。
 */
public final class KiriApplication extends Application implements ComponentProvider, ComponentHolder {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * This field and the others up to appScope stay null until initDependencies fills them from the
   * graph. The getters and the checks in onCreate turn a missing value into an uninitialized
   * error.
   */
  public AnalyticsTracker analyticsTracker;
  public LocaleManager appLanguageManager;
  public CoroutineScope2 appScope;
  public AuthRepository appSettings;
  public SessionManager appStatus;
  public CrashReporter crashReporter;
  /**
   * Set before the graph is read, so injection is attempted at most once even if reading the graph
   * throws.
   */
  public boolean isInitialized = false;

  public EventChannel sessionManager;
  /**
   * Created in the constructor and registered with the process lifecycle only at the very end of
   * onCreate.
   */
  public final StartupObserver startupObserver;

  /**
   * The same holder serves initDependencies and getComponent, so both read the graph through one
   * instance.
   */
  public final LazyComponent componentGraph = new LazyComponent(new TypedHolder(this, (byte) 0));

  public KiriApplication() {
    super();
    StartupObserver startupObserver1 = new StartupObserver(this, (byte) 0);
    startupObserver = startupObserver1;
  }

  public final CoroutineScope2 getAppScope() {
    CoroutineScope2 appScope1 = this.appScope;
    if (appScope1 != null) {
      return appScope1;
    }
    Objects2.throwUninitialized("appScope");
    throw null;
  }

  public final SessionManager getAppStatus() {
    SessionManager appStatus1 = this.appStatus;
    if (appStatus1 != null) {
      return appStatus1;
    }
    Objects2.throwUninitialized("appStatus");
    throw null;
  }

  /**
   * Injection is skipped on later calls, but the superclass onCreate runs on every call; onCreate
   * below relies on this and does not call super itself.
   */
  public final void initDependencies() {
    // 只在首次调用时注入依赖字段
    if (!isInitialized) {
      isInitialized = true;
      Object component = componentGraph.get();
      AppComponent appComponent = (AppComponent) (ComponentGraphHost) component;

      appStatus = (SessionManager) appComponent.dataStore.get();
      appSettings = (AuthRepository) appComponent.authRepository.get();
      analyticsTracker = (AnalyticsTracker) appComponent.analyticsTracker.get();
      crashReporter = (CrashReporter) appComponent.crashReporter.get();
      appLanguageManager = (LocaleManager) appComponent.localeManager.get();
      sessionManager = (EventChannel) appComponent.eventChannel.get();
      appScope = (CoroutineScope2) appComponent.appScope.get();
    }
    super.onCreate();
  }

  @Override
  public final ComponentGraph createGraph(Context context) {
    // Acts as a null check and throws NullPointerException for a null context.
    context.getClass();
    Completer builder = new Completer(context, (byte) 14);

    ArrayList providers = new ArrayList();
    ArrayList bindings = new ArrayList();
    ArrayList multibindings = new ArrayList();
    ArrayList componentEntries = new ArrayList();
    ArrayList eagerInits = new ArrayList();

    ShapeTag client = new ShapeTag((byte) 5);
    OkHttpClientFactory audioAdapter = OkHttpClientFactory.INSTANCE;

    ClientProvider provider = new ClientProvider(audioAdapter, (byte) 11);
    ProviderBinding providerBinding = new ProviderBinding(provider, client, 12);
    TypeSpec eagerKClass = ReflectionHelper.kotlinClassOf(AppComponentEntry.class);

    // The module set carries exactly one component entry: the HTTP client factory's provider
    // binding, keyed by AppComponentEntry's Kotlin class. The other four lists stay empty.
    componentEntries.add(new TaggedPair(providerBinding, eagerKClass, (byte) 21));

    ModuleSet config = new ModuleSet(
        ScanSheetKt.toImmutableList(providers),
        ScanSheetKt.toImmutableList(bindings),
        ScanSheetKt.toImmutableList(multibindings),
        ScanSheetKt.toImmutableList(componentEntries),
        ScanSheetKt.toImmutableList(eagerInits));

    builder.moduleSet = config;

    return builder.build();
  }

  @Override
  public final Object getComponent() {
    return componentGraph.get();
  }

  @Override
  public final void onCreate() {
    initDependencies();
    Logger2 logger2 = Logger2.INSTANCE;
    // Double-checked under Logger2.LOCK, so concurrent callers build at most one sink while it is
    // still null.
    if (Logger2.sink == null) {
      synchronized (Logger2.LOCK) {
        if (Logger2.sink == null) {
          Logger2 logger = Logger2.INSTANCE;
          Object sinkResult;
          try {
            Object companion = RotatingLogFile.Companion;
            File noBackupFilesDir = getNoBackupFilesDir();
            noBackupFilesDir.getClass();
            // Log files go into a "logs" folder under the no-backup files directory.
            File logDir = FileUtils.resolve(noBackupFilesDir, "logs");
            RotatingLogFile logFile = new RotatingLogFile(logDir);
            // Write errors from the sink are routed to Logger2.reportFileLogError.
            ReceiverDispatchFunction onError = new ReceiverDispatchFunction(1, logger, Logger2.class,
                "reportFileLogError", "reportFileLogError(Ljava/lang/Throwable;)V", 0, (byte) 8);
            sinkResult = new FileLogSink(logFile, onError);
          } catch (Throwable error) {
            sinkResult = new Failure(error);
          }
          // A failed build is printed to the Android log at level 6 and leaves the sink null, so
          // the next onCreate tries again.
          Throwable sinkError = Result2.exceptionOrNull(sinkResult);
          if (sinkError != null) {
            try {
              Log.println(6, "Sample-App", "FileLogSink failed:".concat(ThrowableUtils.stackTraceToString(sinkError)));
            } catch (Throwable ignored) {
            }
            sinkResult = null;
          }
          Logger2.sink = (FileLogSink) sinkResult;
        }
      }
    }

    // 获取 Firebase Messaging 的默认实例。
    FirebaseMessaging instance;
    synchronized (FirebaseMessaging.class) {
      instance = FirebaseMessaging.getInstance(AppInfo.getDefault());
    }

    Task task;
    // When this check returns true, the task fails at once with an IllegalStateException.
    // Otherwise the work goes to the instance's executor, which completes the
    // TaskCompletionSource.
    if (instance.d.F()) {
      task = Tasks.forException(
          new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
    } else {
      TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
      instance.g.execute(new DispatchRunnable2(instance, taskCompletionSource, (byte) 1));
      task = taskCompletionSource.getTask();
    }

    // The completion result, success or failure, is delivered to a callback bound to this
    // application.
    TaggedCallback continuation = new TaggedCallback(this, (byte) 7);
    task.addOnCompleteListener(continuation);

    Launcher.launchWithStartDefaults(getAppScope(), null, null, new StartupTask(this, null, (byte) 1), 3);

    SessionManager sessionManager1 = getAppStatus();

    // Any earlier session job is cancelled before the user is restored.
    Cancellable cancellable = sessionManager1.sessionJob;
    if (cancellable != null) {
      cancellable.cancel(null);
    }
    Object runBlocking;

    try {
      CoroutineDispatcher ioDispatcher = Dispatchers.IO;
      // Blocks onCreate while the stored user is read on the default dispatcher. A throw is turned
      // into a Failure and treated below as no stored user.
      runBlocking = (Config2) Objects2.runBlocking(DefaultDispatcher.DEFAULT,
          new CoroutineSlot(sessionManager1, null, (byte) 7));
    } catch (Throwable error) {
      runBlocking = new Failure(error);
    }

    Config2 storedUser = (Config2) (runBlocking instanceof Failure ? null : runBlocking);
    Config2 fallbackUser = null;
    if (storedUser == null) {
      // Legacy storage is read only when the new store has no user.
      fallbackUser = sessionManager1.storage.getCurrentUser();
    }
    StringBuilder builder = new StringBuilder("dataStoreUser:");
    builder.append(storedUser != null);
    builder.append(",legacyUser=");
    builder.append(fallbackUser != null);
    Logger2.log(3, "core.data", builder.toString());

    Config2 sessionUser;
    if (storedUser != null) {
      sessionUser = storedUser;
    } else {
      sessionUser = fallbackUser;
    }

    // Migrates in both directions. A user found only in legacy storage is scheduled for saving
    // into the new store, and a user from the new store is written back into legacy storage. If
    // neither has a user, nothing is written.
    if (storedUser == null && fallbackUser != null) {
      sessionManager1.scheduleSave(fallbackUser);
    } else if (storedUser != null) {
      sessionManager1.storage.saveUserInfo(storedUser);
    }

    // 令牌在新存储与旧偏好之间互相迁移
    String storedToken = sessionManager1.fetchToken();
    AppSessionManager appSessionManager = sessionManager1.storage;
    // The legacy token is trimmed, and a blank result counts as absent.
    String prefToken = StringUtils.trim(
        ((PreferenceEditor) appSessionManager.dataSource).getString("token", "")).toString();
    if (StringUtils.isBlank(prefToken)) {
      prefToken = null;
    }

    // A non-blank stored token wins and is copied into preferences. If the stored token is blank
    // but preferences hold "abc", saveToken("abc") moves it into the new store. If both are empty,
    // nothing changes.
    if (storedToken != null && !StringUtils.isBlank(storedToken) || prefToken == null) {
      if (storedToken != null && !StringUtils.isBlank(storedToken)) {
        ((PreferenceEditor) appSessionManager.dataSource).putString("token", storedToken);
      }
    } else {
      sessionManager1.saveToken(prefToken);
    }

    // The user is saved again only when a user exists and the token read back after migration is
    // non-blank.
    if (sessionUser != null && !StringUtils.isBlank(sessionManager1.getToken())) {
      Config2 userInfo = sessionUser;
      Launcher.launchWithStartDefaults(sessionManager1.scope, null, null,
          new ScheduleSaveTask(sessionManager1, userInfo, null, (byte) 0), 3);
    }

    // Incremented once per restore.
    sessionManager1.version = sessionManager1.version + 1L;

    StringBuilder updateMessage = new StringBuilder("LoggedInUser:");
    updateMessage.append(sessionUser);
    Logger2.log(3, "core.data", updateMessage.toString());

    // The published session state follows the user chosen above: LoggedOut when neither store had
    // one.
    if (sessionUser == null) {
      sessionManager1.setState(LoggedOutState.INSTANCE);
    } else {
      sessionManager1.setState(new LoggedInState(sessionUser));
    }

    Launcher.launchWithStartDefaults(sessionManager1.scope, null, null, new CoroutineSlot(sessionManager1, null, (byte) 3), 3);
    Launcher.launchWithStartDefaults(getAppScope(), null, null, new StartupTask(this, null, (byte) 2), 3);

    AnalyticsTracker analyticsTracker1 = this.analyticsTracker;
    if (analyticsTracker1 == null) {
      Objects2.throwUninitialized("analyticsTracker");
      throw null;
    }

    Object analyticsResult;

    // Turns analytics collection on. A failure is logged at level 5 and does not stop startup.
    try {
      AnalyticsClient analyticsClient = analyticsTracker1.delegate.sink.client;
      Boolean isEnabled = Boolean.TRUE;
      analyticsClient.getClass();
      analyticsClient.execute(new SetCollectionEnabledTask(analyticsClient, isEnabled));
      analyticsResult = KotlinUnit.INSTANCE;
    } catch (Throwable error) {
      analyticsResult = new Failure(error);
    }

    Throwable analyticsError = Result2.exceptionOrNull(analyticsResult);
    if (analyticsError != null) {
      try {
        StringBuilder analyticsMessage = new StringBuilder("message:设置埋点采集开关失败,throwable:");
        analyticsMessage.append(analyticsError);
        Logger2.log(5, "core.analytics", analyticsMessage.toString());
      } catch (Throwable ignored) {
      }
    }

    // Clears default event parameters. Its success log has its own try, so a logging error does
    // not mark the clear as failed.
    Object clearAnalyticsResult;
    try {
      AnalyticsClient analyticsClient = analyticsTracker1.delegate.sink.client;
      analyticsClient.getClass();
      analyticsClient.execute(new ClearDefaultParamsTask(analyticsClient, null, (byte) 1));

      try {
        Logger2.log(3, "core.analytics", "默认事件参数已清空");
      } catch (Throwable ignored) {
      }

      clearAnalyticsResult = KotlinUnit.INSTANCE;
    } catch (Throwable error) {
      clearAnalyticsResult = new Failure(error);
    }

    Throwable clearAnalyticsError = Result2.exceptionOrNull(clearAnalyticsResult);
    if (clearAnalyticsError != null) {
      try {
        StringBuilder clearAnalyticsMessage = new StringBuilder("message:清空埋点默认参数失败,throwable:");
        clearAnalyticsMessage.append(clearAnalyticsError);
        Logger2.log(5, "core.analytics", clearAnalyticsMessage.toString());
      } catch (Throwable ignored) {
      }
    }

    CoroutineScope2 scope = getAppScope();
    StateFlow sessionFlow = getAppStatus().sessionFlow;
    AnalyticsTracker analyticsTracker2 = this.analyticsTracker;
    if (analyticsTracker2 == null) {
      Objects2.throwUninitialized("analyticsTracker");
      throw null;
    }

    CrashReporter crashReporter1 = this.crashReporter;
    if (crashReporter1 == null) {
      Objects2.throwUninitialized("crashReporter");
      throw null;
    }

    sessionFlow.getClass();

    // The current session is read once and converted into the user id for analytics and the user
    // key for crash reporting.
    Object stateValue = sessionFlow.flow.getValue();
    Config2 currentSession = (Config2) stateValue;
    ResultCheck stateUserInfo = BuiltinSerializers.toUserInfo(currentSession);

    analyticsTracker2.setUserId(stateUserInfo.userId);

    String userKey = stateUserInfo.userKey;
    try {
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      // Crashlytics gets an empty string when there is no user key.
      if (userKey == null) {
        userKey = "";
      }
      crashlytics.setUserId(userKey);
    } catch (Throwable ignored) {
    }

    // The task receives the session flow along with the snapshot just applied, plus both
    // reporters.
    Launcher.launchWithStartDefaults(scope, null, null,
        new SuspendTask(sessionFlow, stateUserInfo, analyticsTracker2, crashReporter1, null, (byte) 14), 3);

    // 语言管理初始化
    LocaleManager localeManager = appLanguageManager;
    if (localeManager == null) {
      Objects2.throwUninitialized("appLanguageManager");
      throw null;
    }

    List supportedLocales = LocaleConfig.supportedLocales;

    Locale processDefaultLocale = Locale.getDefault();
    processDefaultLocale.getClass();
    supportedLocales.getClass();

    // 先按完整标签匹配，再按语言加地区，最后只按语言
    Object match = null;

    // First pass: full tag, ignoring case. For process en-GB with supported [en-US, en-GB], this
    // picks en-GB. For en-AU the second pass (language and country) also fails, and the third
    // picks the first English entry, en-US. For fr with no French entry,
    // LocaleConfig.defaultLocale is used.
    for (Object item : supportedLocales) {
      if (((LocaleOption) item).languageTag.equalsIgnoreCase(processDefaultLocale.toLanguageTag())) {
        match = item;
        break;
      }
    }

    LocaleOption exactMatch = (LocaleOption) match;
    if (match == null) {
      Iterator exactMatchIter = supportedLocales.iterator();

      while (true) {
        if (!exactMatchIter.hasNext()) {
          match = null;
          break;
        }

        Object candidate = exactMatchIter.next();
        LocaleOption localeOption = (LocaleOption) candidate;
        Locale candidateLocale = localeOption.locale;
        String lang = candidateLocale.getLanguage();
        if (StringCompare.safeEquals(lang, processDefaultLocale.getLanguage())) {
          candidateLocale = localeOption.locale;
          String country = candidateLocale.getCountry();
          if (StringCompare.safeEquals(country, processDefaultLocale.getCountry())) {
            match = candidate;
            break;
          }
        }
      }

      exactMatch = (LocaleOption) match;
      if (match == null) {
        Iterator langMatchIter = supportedLocales.iterator();

        while (true) {
          if (!langMatchIter.hasNext()) {
            exactMatch = null;
            break;
          }

          Object candidate = langMatchIter.next();
          LocaleOption langOption = (LocaleOption) candidate;
          if (StringCompare.safeEquals(langOption.locale.getLanguage(), processDefaultLocale.getLanguage())) {
            exactMatch = langOption;
            break;
          }
        }
      }
    }

    Locale resolved;
    if (exactMatch != null) {
      resolved = exactMatch.locale;
    } else {
      resolved = LocaleConfig.defaultLocale;
    }

    MutableStateFlow explicitLanguageTag = localeManager.explicitTag;
    resolved.getClass();

    ArrayList languageTagsList = new ArrayList(Lists.sizeOrDefault(supportedLocales, 10));
    Iterator allInLanguageIter = supportedLocales.iterator();

    while (allInLanguageIter.hasNext()) {
      Object localeItem = allInLanguageIter.next();
      LocaleOption option = (LocaleOption) localeItem;
      languageTagsList.add(option.languageTag);
    }

    String resolvedTag = resolved.toLanguageTag();
    String processTag = Locale.getDefault().toLanguageTag();
    Logger2.log(4, "core.locale", "开始初始化语言：supported=" + languageTagsList + ", default=" + resolvedTag
        + ", process=" + processTag);

    // 按小写标签去重，保留首次出现的顺序
    HashSet seenTags = new HashSet();
    ArrayList distinctList = new ArrayList();
    Iterator supportedIter = supportedLocales.iterator();

    while (supportedIter.hasNext()) {
      Object element = supportedIter.next();
      // Tags are compared in lower case with Locale.ROOT, so [en-US, EN-us, fr] keeps en-US and
      // fr, in their first-seen order.
      String lowerTag = ((LocaleOption) element).languageTag.toLowerCase(Locale.ROOT);
      lowerTag.getClass();
      if (seenTags.add(lowerTag)) {
        distinctList.add(element);
      }
    }

    // The deduplicated list is stored before the logging, and an empty list only produces a
    // warning.
    localeManager.supportedLocales.set(distinctList);
    if (distinctList.isEmpty()) {
      Logger2.log(5, "core.locale", "支持语言列表为空");
    } else {
      int distinctCount = distinctList.size();
      ArrayList distinctTags = new ArrayList(Lists.sizeOrDefault(distinctList, 10));
      int total = distinctList.size();
      int index = 0;

      while (index < total) {
        Object element = distinctList.get(index);
        index++;
        distinctTags.add(((LocaleOption) element).languageTag);
      }

      StringBuilder supportedLocalesCountMessage = new StringBuilder("注册支持语言：count=");
      supportedLocalesCountMessage.append(distinctCount);
      supportedLocalesCountMessage.append(", tags=");
      supportedLocalesCountMessage.append(distinctTags);
      Logger2.log(3, "core.locale", supportedLocalesCountMessage.toString());
    }

    // A size difference can come only from duplicates removed above; for the example, input 3 and
    // distinct 2 are logged.
    if (distinctList.size() != supportedLocales.size()) {
      Logger2.log(5, "core.locale", BuilderHelper.format("支持语言列表包含重复项：input=", supportedLocales.size(),
          distinctList.size(), ", distinct="));
    }

    // The locale resolved from the process default is registered as the current locale before any
    // persisted choice is applied.
    localeManager.currentLocale.set(resolved);

    StringBuilder defaultLocaleMessage = new StringBuilder("注册默认语言：");
    defaultLocaleMessage.append(resolved.toLanguageTag());
    Logger2.log(3, "core.locale", defaultLocaleMessage.toString());

    CoroutineContext2 stored = localeManager.storage;
    // Blocks while the persisted tag is read through the manager's storage context; a blank value
    // counts as absent.
    String persistedLanguageTag = (String) Objects2.runBlocking(stored, new ReadLocaleTask(localeManager, null, (byte) 8));

    if (persistedLanguageTag == null || StringUtils.isBlank(persistedLanguageTag)) {
      persistedLanguageTag = null;
    }

    String bestTag;
    LocaleOption found;
    // A persisted tag is kept only if findByTag resolves it, and the option's own tag is used. For
    // example, a persisted "EN-us" that resolves to the en-US option becomes "en-US", while an
    // unknown tag becomes null.
    if (persistedLanguageTag != null && !StringUtils.isBlank(persistedLanguageTag)
        && (found = localeManager.findByTag(persistedLanguageTag)) != null) {
      bestTag = found.languageTag;
    } else {
      bestTag = null;
    }

    explicitLanguageTag.setValue(bestTag);
    Locale normalizedLocale = localeManager.getEffectiveLocale();
    String effectiveTag = normalizedLocale.toLanguageTag();
    Logger2.log(3, "core.locale", DistanceUtils.buildMessage("恢复语言选择：persisted=", persistedLanguageTag,
        ", normalized=", bestTag, ", effective=").append(effectiveTag).toString());
    // Persists the normalized value only when it differs, e.g. "EN-us" rewritten as "en-US", or an
    // unknown tag cleared to null. When both are null, nothing is written.
    if (!Objects2.areEqual(bestTag, persistedLanguageTag)) {
      // 记录修正上下文信息。
      Logger2.log(5, "core.locale", DistanceUtils.formatMessage("修正无效或非规范语言标签：persisted=",
          persistedLanguageTag, ", normalized=", bestTag));
      Objects2.runBlocking(stored, new SaveLocaleTask(localeManager, bestTag, null, (byte) 2));
    }

    // Applied after the explicit tag is set, so the effective locale reflects the restored choice.
    localeManager.applyLocale();
    Object explicitTag = explicitLanguageTag.getValue();
    Locale finalLocale = localeManager.getEffectiveLocale();
    String finalEffectiveTag = finalLocale.toLanguageTag();

    Locale finalProcessLocale = Locale.getDefault();
    String finalProcessTag = finalProcessLocale.toLanguageTag();

    StringBuilder languageInitMessage = new StringBuilder("语言初始化完成：explicit=");
    languageInitMessage.append(explicitTag);
    languageInitMessage.append(", effective=");
    languageInitMessage.append(finalEffectiveTag);
    languageInitMessage.append(", process=");
    languageInitMessage.append(finalProcessTag);
    Logger2.log(4, "core.locale", languageInitMessage.toString());

    // Registered last, after the session, analytics and locale state are all in place.
    ProcessInitializer.INSTANCE.lifecycle.register(startupObserver);
  }
}
