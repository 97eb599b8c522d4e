/*
 * Hosts the app's launch screen. Before the context is attached it swaps in the user's stored
 * language. In onCreate it installs a splash screen, sets up edge-to-edge system bars, mounts
 * Compose content and works out where the launch should go. One observable launch state is given
 * to both the splash keep-on-screen condition and the content, and it receives the LaunchInfo only
 * as the last state change of onCreate. Later intents are routed straight through the navigator,
 * and onStop records the stop time asynchronously.
 */
package com.jalsalix.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Locale;
import java.util.Map;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker;
import unnamed.Api26Strategy;
import unnamed.Api28Strategy;
import unnamed.Api29Strategy;
import unnamed.Api30Strategy;
import unnamed.Api35Strategy;
import unnamed.AppComponent;
import unnamed.AppCoroutineScope;
import unnamed.AppDispatchers;
import unnamed.AppNavigator;
import unnamed.AppState;
import unnamed.AppStateTask;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ComposeHostView;
import unnamed.ComposeLambda;
import unnamed.ContentLambda;
import unnamed.CoordinatorTask;
import unnamed.CoordinatorUserTask;
import unnamed.CoroutineContexts;
import unnamed.DefaultDispatcher;
import unnamed.EdgeSetup;
import unnamed.EdgeSetupView;
import unnamed.EdgeToEdgeConfig;
import unnamed.EdgeToEdgeStrategy;
import unnamed.EntryPointLookup;
import unnamed.Failure;
import unnamed.FailureKt;
import unnamed.InjectedService;
import unnamed.KeyValue;
import unnamed.KotlinRuntime;
import unnamed.LanguageOption;
import unnamed.LaunchCoordinator;
import unnamed.LaunchInfo;
import unnamed.LaunchTarget;
import unnamed.Launcher;
import unnamed.LayoutDefaults;
import unnamed.LegacyStrategy;
import unnamed.LifecycleOwners;
import unnamed.LocaleManager;
import unnamed.LogUtils;
import unnamed.Maps;
import unnamed.NumberParam;
import unnamed.ObservableState;
import unnamed.RecordStopLambda;
import unnamed.Route;
import unnamed.SavedStateOwners;
import unnamed.SplashScreenApi31Impl;
import unnamed.SplashScreenImpl;
import unnamed.StateCallback;
import unnamed.StateFactory;
import unnamed.StoredValue;
import unnamed.StringParam;
import unnamed.StringUtils;
import unnamed.TaggedCallback;
import unnamed.UserSnapshot;
import unnamed.ViewModelStoreOwners;

public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Used only by onNewIntent, which throws the runtime's uninitialized-property error if it was
     * never assigned.
     */
    public AppNavigator appNavigator;

    /**
     * Read only through getLaunchCoordinator, so an unassigned value goes to the runtime's
     * uninitialized-property error rather than surfacing later as a null dereference.
     */
    public LaunchCoordinator launchCoordinator;

    public InjectedService injectedService;

    public final LaunchCoordinator getLaunchCoordinator() {
        LaunchCoordinator coordinator = launchCoordinator;
        if (coordinator == null) {
            KotlinRuntime.throwUninitializedProperty("launchCoordinator");
            throw null;
        }
        return coordinator;
    }

    /**
     * Runs before onCreate, so the LocaleManager is fetched through the entry point on the
     * application context rather than from this activity's fields. A stored language tag that
     * matches a known option yields that option's locale. A missing tag, or one with no match,
     * leaves the system context untouched and only logs the effective locale.
     */
    @Override
    public final void attachBaseContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        LocaleManager localeManager = (LocaleManager) ((AppComponent) (AppEntryPoint) EntryPointLookup.get(
                applicationContext, AppEntryPoint.class)).localeManagerProvider.get();
        String languageTag = (String) localeManager.explicitLanguageTag.getValue();
        LanguageOption option;
        Locale savedLocale;
        if (languageTag != null && (option = localeManager.findLanguage(languageTag)) != null) {
            savedLocale = option.locale;
        } else {
            savedLocale = null;
        }

        if (savedLocale == null) {
            LogUtils.log(3, "core.locale",
                "attachBaseContext 保持系统 Context：explicit=null, effective=" + localeManager.effectiveLocale().toLanguageTag()
            );
        } else {
            // Copies the current configuration so only the locale changes. LocaleList.setDefault
            // also moves the process-wide default, so Locale.getDefault() agrees with the wrapped
            // context.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            LocaleList localeList = new LocaleList(savedLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration.setLocale(savedLocale);
            Context localizedContext = context.createConfigurationContext(configuration);

            // Logging the requested tag next to the tags the wrapped context actually reports,
            // plus the API level, shows when the platform did not apply the locale.
            String targetTag = savedLocale.toLanguageTag();
            String appliedTag = localizedContext.getResources().getConfiguration()
                .getLocales().toLanguageTags();
            int sdkInt = Build.VERSION.SDK_INT;
            LogUtils.log(3, "core.locale",
                "attachBaseContext 应用语言：target=" + targetTag + ", applied=" + appliedTag + ", api=" + sdkInt
            );

            context = localizedContext;
        }

        // super receives either the original or the localized context, so resources resolved
        // through this activity use the chosen language.
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Starts empty and is filled with the LaunchInfo at the end of this method, after all
        // launch checks have run.
        ObservableState launchState = StateFactory.createState(null);
        int sdkInt = Build.VERSION.SDK_INT;
        SplashScreenImpl splashScreen;
        // API 31 and up get their own splash implementation, while older levels use the base one.
        // Both are installed and given the keep condition before super.onCreate.
        if (sdkInt >= 31) {
            splashScreen = new SplashScreenApi31Impl(this);
        } else {
            splashScreen = new SplashScreenImpl(this);
        }
        splashScreen.install();
        splashScreen.setKeepOnScreenCondition(new StateCallback(launchState, (byte) 11));
        super.onCreate(savedInstanceState);

        // The status bar style uses zero for both scrims, while the navigation bar uses the
        // configured default light and dark scrims.
        TaggedCallback statusBarCallback = new TaggedCallback((byte) 16);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusBarCallback);
        int lightScrim = EdgeToEdgeConfig.defaultLightScrim;
        int darkScrim = EdgeToEdgeConfig.defaultDarkScrim;
        TaggedCallback navigationBarCallback = new TaggedCallback((byte) 16);
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationBarCallback);
        View decorView = getWindow().getDecorView();
        // The strategy is chosen once by SDK level and cached in the static config, so later
        // activities in the process reuse it. For example, API 33 lands in the API 30 branch and
        // API 27 in the API 26 branch.
        EdgeToEdgeStrategy strategy = EdgeToEdgeConfig.strategy;
        if (strategy == null) {
            if (sdkInt >= 35) {
                strategy = new Api35Strategy();
            } else if (sdkInt >= 30) {
                strategy = new Api30Strategy();
            } else if (sdkInt >= 29) {
                strategy = new Api29Strategy();
            } else if (sdkInt >= 28) {
                strategy = new Api28Strategy();
            } else if (sdkInt >= 26) {
                strategy = new Api26Strategy();
            } else {
                strategy = new LegacyStrategy();
            }
            EdgeToEdgeConfig.strategy = strategy;
        }
        EdgeSetup edgeSetup = new EdgeSetup(strategy, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Adds a hidden helper view unless a child tagged with a strategy is already present
        int index = 0;
        // Walks the decor's children in order. The first child whose tag is an EdgeToEdgeStrategy
        // ends the search without adding anything. Reaching the end with no match appends the
        // helper tagged with the current strategy, so a later pass over the same decor finds it
        // and adds no second helper.
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View helperView = new EdgeSetupView(edgeSetup, context);
                helperView.setTag(strategy);
                helperView.setVisibility(8);
                helperView.setWillNotDraw(true);
                group.addView(helperView);
                break;
            }
            int nextIndex = index + 1;
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeStrategy) {
                break;
            }
            index = nextIndex;
        }
        // Bar styling runs only after the helper is in place, and then the strategy applies its
        // window-level settings.
        edgeSetup.run();
        Window window = getWindow();
        strategy.applyToWindow(window);

        ContentLambda content = new ContentLambda(launchState, this, (byte) 29);
        ComposeLambda composable = new ComposeLambda(-1162970197, true, content);
        ViewGroup.LayoutParams defaultParams = LayoutDefaults.layoutParams;
        // If the content root's first child is already a ComposeHostView, it is reused and only
        // given new content. Otherwise a new host is created.
        View contentChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (contentChild instanceof ComposeHostView) {
            existingView = (ComposeHostView) contentChild;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            ComposeHostView composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View rootView = getWindow().getDecorView();
            // Before the new host becomes the content view, the decor view gets this activity as
            // lifecycle, ViewModel store and saved-state registry owner. This happens only for
            // owners not already found on the view tree, so existing owners are kept.
            if (LifecycleOwners.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwners.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.find(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, LayoutDefaults.layoutParams);
        }

        // A non-null saved state means the activity is being recreated, so the launch intent is
        // dropped and its target or push data is not handled a second time.
        Intent launchIntent = getIntent();
        if (savedInstanceState != null) {
            launchIntent = null;
        }
        LaunchCoordinator coordinator = getLaunchCoordinator();
        AppState appState = coordinator.appState;
        StoredValue loggedInValue = appState.loggedIn;
        StoredValue userValue = appState.currentUser;
        boolean loggedIn = (Boolean) loggedInValue.flow.getValue();
        // A logged-in snapshot with a blank stored token is cleared and treated as logged out, so
        // the analytics and user-sync steps below are skipped.
        boolean tokenBlank = StringUtils.isBlank(coordinator.sessionStore.getToken());
        if (loggedIn && tokenBlank) {
            LogUtils.log(5, "app", "用户快照存在但 token 为空，按未登录处理");
            appState.clearUser();
            loggedIn = false;
        }
        // For a logged-in user, an AppStart event is tracked with the user's email, or an empty
        // string when there is no snapshot or no email.
        if (loggedIn) {
            AnalyticsTracker tracker = coordinator.analyticsTracker;
            UserSnapshot user = (UserSnapshot) userValue.flow.getValue();
            String email;
            if (user != null) {
                email = user.email;
            } else {
                email = null;
            }
            if (email == null) {
                email = "";
            }
            long currentTimeMillis = System.currentTimeMillis();
            KeyValue[] startParams = new KeyValue[5];
            NumberParam backgroundParam = new NumberParam(0L);
            startParams[0] = new KeyValue("resume_from_background", backgroundParam);
            NumberParam firstTimeParam = new NumberParam(1L);
            startParams[1] = new KeyValue("is_first_time", firstTimeParam);
            StringParam eventTimeParam = new StringParam("false");
            startParams[2] = new KeyValue("event_time", eventTimeParam);
            StringParam emailParam = new StringParam(email);
            startParams[3] = new KeyValue("email", emailParam);
            NumberParam levelParam = new NumberParam(currentTimeMillis);
            startParams[4] = new KeyValue("test_level", levelParam);
            Map startMap = Maps.mapOf(startParams);
            tracker.track(new AnalyticsEvent(startMap, "AppStart"));
            Object result;
            // Blocks this thread until the task returns its Long. Any throwable becomes a Failure,
            // which is logged as a failed read of the last stop time and then treated as a null
            // time.
            try {
                DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                result = (Long) KotlinRuntime.runBlocking(CoroutineContexts.DEFAULT, new AppStateTask(appState, null, (byte) 2));
            } catch (Throwable e) {
                result = new Failure(e);
            }
            Throwable error = FailureKt.exceptionOrNull(result);
            if (error != null) {
                LogUtils.log(5, "core.data", "读取上次停止页面时间失败:" + error);
            }
            Long lastStopTime = (Long) (result instanceof Failure ? null : result);
            // An AppEnd event is tracked only when a time was read, and it carries that time and
            // the same email.
            if (lastStopTime != null) {
                long stopTime = lastStopTime;
                KeyValue[] endParams = new KeyValue[2];
                NumberParam stopTimeParam = new NumberParam(stopTime);
                endParams[0] = new KeyValue("event_time", stopTimeParam);
                StringParam endEmailParam = new StringParam(email);
                endParams[1] = new KeyValue("email", endEmailParam);
                Map endMap = Maps.mapOf(endParams);
                tracker.track(new AnalyticsEvent(endMap, "AppEnd"));
            }
            // Sync runs only for a non-guest user with a positive id that differs from the
            // coordinator's last synced id. For example, with lastSyncedUserId 42, user 42
            // launches nothing, while user 43 stores 43 and launches one task. New users get
            // CoordinatorTask; others get CoordinatorUserTask with the snapshot.
            UserSnapshot currentUser = (UserSnapshot) userValue.flow.getValue();
            if (currentUser != null) {
                long userId = currentUser.userId;
                if (!currentUser.isGuest() && userId > 0L) {
                    Long lastUserId = coordinator.lastSyncedUserId;
                    if (lastUserId == null || lastUserId.longValue() != userId) {
                        // The id is stored before the task is launched, so another pass for the
                        // same user is skipped even while the first task is still running.
                        coordinator.lastSyncedUserId = userId;
                        String userIdText = String.valueOf(userId);
                        boolean isNew = currentUser.isNew;
                        AppCoroutineScope scope = coordinator.scope;
                        if (isNew) {
                            Launcher.launch(scope, null, null, new CoordinatorTask(coordinator, userIdText, null, (byte) 5), 3);
                        } else {
                            Launcher.launch(scope, null, null, new CoordinatorUserTask(coordinator, userIdText, currentUser, null, (byte) 6), 3);
                        }
                    }
                }
            }
        }
        coordinator.handleIntent(launchIntent);
        LaunchTarget target = coordinator.resolveTarget(launchIntent);
        // A route is looked up only when a launch target was resolved; otherwise both stay null in
        // the LaunchInfo.
        Route route = target != null ? coordinator.routeFor(target) : null;
        boolean welcomeCompleted = coordinator.settingsRepository.isWelcomeCompleted();
        String pushData;
        boolean fromPush;
        // fromPush is true only for a non-null intent whose data extra is present and not blank.
        // For example, a data extra of only spaces counts as no push, and a recreated activity
        // never counts as a push.
        if (launchIntent != null && (pushData = launchIntent.getStringExtra("data")) != null && !StringUtils.isBlank(pushData)) {
            fromPush = true;
        } else {
            fromPush = false;
        }
        LaunchInfo launchInfo = new LaunchInfo(target, route, loggedIn, welcomeCompleted, fromPush);
        LogUtils.log(4, "app",
            "launch target=" + target + ", loggedIn=" + loggedIn + ", welcomeCompleted=" + welcomeCompleted + ", push=" + fromPush
        );
        // Publishing the LaunchInfo last means anything observing the launch state sees target,
        // route, login and push flags together.
        launchState.setValue(launchInfo);
        getLaunchCoordinator();
        Intent currentIntent = getIntent();
        // Dropping the data extra after use keeps later getIntent readers from treating the same
        // push payload as new.
        if (currentIntent != null) {
            currentIntent.removeExtra("data");
        }
    }

    /**
     * setIntent comes first so that getIntent returns the new intent. A route resolved from the
     * intent is navigated to at once, without rebuilding the LaunchInfo, and the data extra is
     * removed afterwards.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LaunchCoordinator coordinator = getLaunchCoordinator();
        coordinator.handleIntent(intent);
        LaunchTarget target = coordinator.resolveTarget(intent);
        Route pendingRoute;
        if (target == null) {
            pendingRoute = null;
        } else {
            pendingRoute = coordinator.routeFor(target);
        }

        if (pendingRoute != null) {
            AppNavigator navigator = appNavigator;
            if (navigator == null) {
                KotlinRuntime.throwUninitializedProperty("appNavigator");
                throw null;
            }
            navigator.navigate(pendingRoute);
        }

        getLaunchCoordinator();
        intent.removeExtra("data");
    }

    /**
     * Captures the wall-clock time at stop and writes it in a coroutine on the app state's scope,
     * so onStop returns without waiting for the write.
     */
    @Override
    public final void onStop() {
        super.onStop();
        LaunchCoordinator coordinator = getLaunchCoordinator();
        long currentTimeMillis = System.currentTimeMillis();
        AppState appState = coordinator.appState;
        Launcher.launch(appState.scope, null, null, new RecordStopLambda(appState, currentTimeMillis, null, (byte) 1), 3);
    }

    /**
     * Empty marker that serves as the key for the entry-point lookup in attachBaseContext;
     * AppEntryBase implements it.
     */
    public interface AppEntryPoint {
    }
}
