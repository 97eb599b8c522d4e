/*
 * Turns the "data" string extra of a notification Intent into an in-app Route, stacks routes into
 * a BackStack, and records notification clicks. resolveRoute and trackClick share one parsing
 * chain. The JSON is first read as a PushEnvelope, and the envelope's non-blank content, when
 * present, replaces the raw string before it is read again as a PushPayload. Every parse failure
 * is caught, logged and treated as null. Some branches launch work through w84.L on the shared
 * scope before they return a route.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

public final class NotificationHandler {
    public final t02 scope;
    public final AuthSessionWrapper tokenProvider;
    public final SessionManager userStore;
    public final AnalyticsTracker analytics;
    public final yb4 jsonParser;
    public final AppSessionManager preferences;
    public final Provider3 navigator;
    public Long lastNotificationId;

    public NotificationHandler(SessionManager userStore, AppSessionManager preferences, AuthSessionWrapper tokenProvider, AnalyticsTracker analytics, Provider3 navigator, t02 scope) {
        this.userStore = userStore;
        this.preferences = preferences;
        this.tokenProvider = tokenProvider;
        this.analytics = analytics;
        this.navigator = navigator;
        this.scope = scope;
        // The parser is created once here and shared by every parse in resolveRoute and
        // trackClick.
        this.jsonParser = qqa.b(new SharedLambda((byte) 25));
    }

    /**
     * The user's route always sits on top. For a login-flow route, MainRoute is included only
     * while logged in, with a LoginRoute above it. A MeSubRoute gets Main, SwitchScope and then
     * the route. Any other route gets Main and then the route.
     */
    public final BackStack buildBackStack(Route route) {
        List list;
        if (route instanceof LoginFlowRoute) {
            qq4 items = un1.K();
            // Reads the logged-in state at call time, so a logged-out user gets just [LoginRoute,
            // route].
            if (((Boolean) this.userStore.loggedInFlow.state.getValue()).booleanValue()) {
                items.add(MainRoute.INSTANCE);
            }
            items.add(new LoginRoute(0, 3));
            items.add(route);
            list = tn1.R0(un1.G(items));
        } else if (route instanceof MeSubRoute) {
            list = tn1.y1(tn1.C1(un1.c0(new Route[]{MainRoute.INSTANCE, SwitchScope.INSTANCE, route})));
        } else {
            list = tn1.y1(tn1.C1(un1.c0(new Route[]{MainRoute.INSTANCE, route})));
        }
        return new BackStack(list);
    }

    /**
     * Returns null only when the Intent or its "data" extra is missing or rejected by uy8.K.
     * Otherwise it returns a Route on every path, falling back to MainRoute when nothing more
     * specific can be parsed.
     */
    public final Route resolveRoute(Intent intent) {
        String data = intent != null ? intent.getStringExtra("data") : null;
        if (data != null && !uy8.K(data)) {
            za4 json = this.jsonParser;
            zw6 module = json.b;
            PagePayload pageRoute;
            // Only strings that mention "pageType" are tried as page payloads. Others go straight
            // to the push-type path below.
            if (!uy8.C(data, "pageType", false)) {
                pageRoute = null;
            } else {
                Object envelopeResult;
                try {
                    // The try/catch turns any parse failure into a vx7 holding the error. yx7.a
                    // returns that error, or null on success, for logging, and the instanceof
                    // check below maps a vx7 to null.
                    envelopeResult = json.b((nd4) p1b.O(module, is7.b(PushEnvelope.class)), data);
                } catch (Throwable error) {
                    envelopeResult = new vx7(error);
                }
                Throwable envelopeError = yx7.a(envelopeResult);
                if (envelopeError != null) {
                    Logger2.log(5, "app", pv0.n("", PushEnvelope.class.getSimpleName(), " 失败 errorType=", envelopeError.getClass().getSimpleName()));
                }
                PushEnvelope payload = (PushEnvelope) (envelopeResult instanceof vx7 ? null : envelopeResult);
                String content;
                // The envelope's inner content becomes the page source only when it also mentions
                // "pageType". Otherwise the raw data is parsed as a PagePayload.
                if (payload == null || (content = payload.content) == null || !uy8.C(content, "pageType", false)) {
                    content = null;
                }
                Object pageResult;
                try {
                    String source = content == null ? data : content;
                    pageResult = json.b((nd4) p1b.O(module, is7.b(PagePayload.class)), source);
                } catch (Throwable error) {
                    pageResult = new vx7(error);
                }
                Throwable pageError = yx7.a(pageResult);
                if (pageError != null) {
                    Logger2.log(5, "app", pv0.n("", PagePayload.class.getSimpleName(), " 失败 errorType=", pageError.getClass().getSimpleName()));
                }
                pageRoute = (PagePayload) (pageResult instanceof vx7 ? null : pageResult);
            }

            t02 scope = this.scope;
            Route route;
            if (pageRoute != null) {
                // A parsed page payload is handed to a task on the shared scope, and the caller
                // lands on MainRoute.
                w84.L(scope, null, null, new MultiTaskLambda(pageRoute, this, null, (byte) 1), 3);
                route = MainRoute.INSTANCE;
            } else {
                // The envelope is parsed again here, because this branch is also reached when the
                // pageType check above skipped parsing.
                Object envelopeResult;
                try {
                    envelopeResult = json.b((nd4) p1b.O(module, is7.b(PushEnvelope.class)), data);
                } catch (Throwable error) {
                    envelopeResult = new vx7(error);
                }
                Throwable envelopeError = yx7.a(envelopeResult);
                if (envelopeError != null) {
                    Logger2.log(5, "app", pv0.n("", PushEnvelope.class.getSimpleName(), " 失败 errorType=", envelopeError.getClass().getSimpleName()));
                }
                PushEnvelope payload = (PushEnvelope) (envelopeResult instanceof vx7 ? null : envelopeResult);
                // A non-blank envelope content replaces data. This way a wrapped payload and a
                // bare payload are parsed the same way below.
                if (payload != null) {
                    String content = payload.content;
                    if (content != null) {
                        if (uy8.K(content)) {
                            content = null;
                        }
                        if (content != null) {
                            data = content;
                        }
                    }
                }

                Object pushResult;
                try {
                    pushResult = json.b((nd4) p1b.O(module, is7.b(PushPayload.class)), data);
                } catch (Throwable error) {
                    pushResult = new vx7(error);
                }
                Throwable pushError = yx7.a(pushResult);
                if (pushError != null) {
                    Logger2.log(5, "app", pv0.n("", PushPayload.class.getSimpleName(), " 失败 errorType=", pushError.getClass().getSimpleName()));
                }
                PushPayload pushPayload = (PushPayload) (pushResult instanceof vx7 ? null : pushResult);
                if (pushPayload != null) {
                    int typeId = pushPayload.typeId;
                    // A typeId of -1 skips the lookup and reaches the fallback log after the
                    // switch.
                    if (typeId != -1) {
                        // Scans PushType.ENTRIES for the first entry whose id equals typeId. If
                        // none matches, candidate stays null, which the switch maps to -1 and so
                        // to the default branch.
                        Iterator iterator = PushType.ENTRIES.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((PushType) candidate).id != typeId);
                        PushType typeEnum = (PushType) candidate;
                        switch (typeEnum != null ? PushTypeSwitchMap.$SwitchMap$unnamed$PushType[typeEnum.ordinal()] : -1) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                // These types start a background task on the scope and open the
                                // main route.
                                w84.L(scope, null, null, new ScopeLambda(this, null, (byte) 2), 3);
                                return MainRoute.INSTANCE;
                            case 11: {
                                // A null activityUrl is treated as empty. If uy8.K rejects the
                                // URL, the result is MainRoute.
                                String url = pushPayload.activityUrl;
                                String emptyValue = "";
                                if (url == null) {
                                    url = "";
                                }
                                if (uy8.K(url)) {
                                    Logger2.log(5, "app", "");
                                    return MainRoute.INSTANCE;
                                }
                                String activityName = pushPayload.activityName;
                                String normalizedUrl = uy8.g0(url).toString();
                                Object finalUrl = normalizedUrl;
                                if (!bz8.z(normalizedUrl, "http://", false) && !bz8.z(normalizedUrl, "https://", false)) {
                                    if (bz8.z(normalizedUrl, "route://", false)) {
                                        // Several names log a warning and fall back to MainRoute,
                                        // as do unknown names. Only the two names that break reach
                                        // the return after the switch.
                                        switch (normalizedUrl) {
                                            case "route://VIPSubscriptionPage":
                                                // Only this route carries the notification's
                                                // activityName forward.
                                                return new VipSubscriptionRoute(new SubscriptionArgs(activityName));
                                            case "route://OfficialModelListPage":
                                                return OfficialModelListRoute.INSTANCE;
                                            case "route://FeedbackPage":
                                                return new FeedbackRoute();
                                            case "route://PromoCodeDialog":
                                                Logger2.log(5, "app", "已移除的旧路由，降级到 Model tab");
                                                return MainRoute.INSTANCE;
                                            case "route://DraftListPage":
                                                return MainRoute.INSTANCE;
                                            case "route://AccountSettingsPage":
                                                return AccountSettingsRoute.INSTANCE;
                                            case "route://ShootPage":
                                                Logger2.log(5, "app", "已移除的旧路由，降级到 Model tab");
                                                return MainRoute.INSTANCE;
                                            case "route://StartUpWelcomePage":
                                                break;
                                            case "route://StorageManagerPage":
                                                return ChipScope.INSTANCE;
                                            case "route://AboutAppPage":
                                                return AboutAppRoute.INSTANCE;
                                            case "route://LoginPage":
                                                break;
                                            case "route://CreateProjectExpandPage":
                                                return MainRoute.INSTANCE;
                                            case "route://MePage":
                                                return SwitchScope.INSTANCE;
                                            case "route://MyOrderPage":
                                                Logger2.log(5, "app", "已移除的旧路由，降级到 Model tab");
                                                return MainRoute.INSTANCE;
                                            case "route://SignUpPage":
                                                return new SignUp();
                                            case "route://LanguageSettingPage":
                                                return LanguageSettingRoute.INSTANCE;
                                            case "route://ModelListPage":
                                                return MainRoute.INSTANCE;
                                            default:
                                                Logger2.log(5, "app", "");
                                                return MainRoute.INSTANCE;
                                        }
                                        // Welcome and login routes both open the login screen.
                                        return new LoginRoute(0, 3);
                                    }
                                    Logger2.log(5, "app", "未知 activityUrl 类型，降级到 Model tab");
                                    return MainRoute.INSTANCE;
                                }
                                // Web links get the session token, email and click source appended.
                                Object builtUrl;
                                try {
                                    Uri uri = Uri.parse(normalizedUrl);
                                    // For example, a link with no query gains ?token=<session
                                    // token>&email=&deviceType=1&source=NotificationClick when no
                                    // user is signed in, because a null email becomes the empty
                                    // string.
                                    Uri.Builder urlBuilder = uri.buildUpon().appendQueryParameter("token", this.tokenProvider.getSessionToken());
                                    UserInfo user = (UserInfo) this.userStore.sessionFlow.state.getValue();
                                    String email;
                                    if (user != null) {
                                        email = user.email;
                                    } else {
                                        email = null;
                                    }
                                    builtUrl = urlBuilder.appendQueryParameter("email", email != null ? email : emptyValue)
                                            .appendQueryParameter("deviceType", "1")
                                            .appendQueryParameter("source", "NotificationClick").build().toString();
                                } catch (Throwable error) {
                                    builtUrl = new vx7(error);
                                }
                                Throwable urlError = yx7.a(builtUrl);
                                // If building the URL throws, the error type is logged and the
                                // normalized URL opens without the extra parameters.
                                if (urlError == null) {
                                    finalUrl = builtUrl;
                                } else {
                                    Logger2.log(5, "app", "".concat(urlError.getClass().getSimpleName()));
                                }
                                return new WebPageRoute((String) finalUrl);
                            }
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                // These types open SwitchScope directly, with no background work.
                                return SwitchScope.INSTANCE;
                            default:
                                // Reached when the id has no PushType entry or its entry has no
                                // mapped case. The log includes the id and the label, if one was
                                // found.
                                Logger2.log(5, "app", "" + typeId + "(" + (typeEnum != null ? typeEnum.label : null) + "");
                                return MainRoute.INSTANCE;
                        }
                    }
                }
                // Also reached when the push payload itself failed to parse.
                Logger2.log(5, "app", "推送 payload 无法解析 type，降级到 Model tab");
                route = MainRoute.INSTANCE;
            }
            return route;
        }
        return null;
    }

    /**
     * Records a ClickNotification analytics event, using the same envelope-then-payload parse as
     * resolveRoute. Nothing is tracked when data is rejected by uy8.K, when the payload fails to
     * parse, or when its typeId is -1.
     */
    public final void trackClick(Intent intent) {
        za4 json = this.jsonParser;
        zw6 module = json.b;
        String htmlContent = null;
        String data = intent != null ? intent.getStringExtra("data") : null;
        String emptyValue = "";
        if (data == null) {
            data = "";
        }
        if (!uy8.K(data)) {
            Object envelopeResult;
            try {
                envelopeResult = json.b((nd4) p1b.O(module, is7.b(PushEnvelope.class)), data);
            } catch (Throwable error) {
                envelopeResult = new vx7(error);
            }
            Throwable envelopeError = yx7.a(envelopeResult);
            if (envelopeError != null) {
                Logger2.log(5, "app", pv0.n("", PushEnvelope.class.getSimpleName(), " 失败 errorType=", envelopeError.getClass().getSimpleName()));
            }
            PushEnvelope payload = (PushEnvelope) (envelopeResult instanceof vx7 ? null : envelopeResult);
            if (payload != null) {
                String content = payload.content;
                if (content != null) {
                    if (uy8.K(content)) {
                        content = null;
                    }
                    if (content != null) {
                        data = content;
                    }
                }
            }

            Object pushResult;
            try {
                pushResult = json.b((nd4) p1b.O(module, is7.b(PushPayload.class)), data);
            } catch (Throwable error) {
                pushResult = new vx7(error);
            }
            Throwable pushError = yx7.a(pushResult);
            if (pushError != null) {
                Logger2.log(5, "app", pv0.n("", PushPayload.class.getSimpleName(), " 失败 errorType=", pushError.getClass().getSimpleName()));
            }
            PushPayload pushPayload = (PushPayload) (pushResult instanceof vx7 ? null : pushResult);
            if (pushPayload != null) {
                if (pushPayload.typeId == -1) {
                    pushPayload = null;
                }
                if (pushPayload != null) {
                    String activityName = pushPayload.activityName;
                    String path;
                    // The activity id and the HTML come from the outer envelope, not the payload.
                    // Each defaults to an empty string when the envelope failed to parse or lacks
                    // it, while activityName is passed through even if null.
                    if (payload != null) {
                        path = payload.activityId;
                    } else {
                        path = null;
                    }
                    if (path == null) {
                        path = "";
                    }
                    if (payload != null) {
                        htmlContent = payload.htmlContent;
                    }
                    String html = htmlContent != null ? htmlContent : emptyValue;
                    AnalyticsTracker analytics = this.analytics;
                    PageReducer.trackNotification(analytics, "ClickNotification", activityName, path, html);
                }
            }
        }
    }
}
