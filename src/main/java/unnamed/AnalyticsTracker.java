/*
 * Wraps an analytics core so that setting the user ID and tracking events never throw to the
 * caller. Each method runs its work inside a try and turns success into a unit result or a failure
 * holding the throwable. After a successful step it logs at level 3; when a failure is found, it
 * logs at level 5. Errors thrown by the logging calls themselves are swallowed.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class AnalyticsTracker {

    public final AnalyticsCore delegate;

    public AnalyticsTracker(AnalyticsCore delegate) {
        // getClass throws NullPointerException on a null delegate, so the field is never null.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final void setUserId(String userId) {
        Object result;
        try {
            AnalyticsClient client = this.delegate.analytics.client;
            client.getClass();
            client.execute(new UserIdUpdate(client, userId, (byte) 0));
            // hasValue is false for a null or blank ID, and only this flag, not the ID, goes to
            // the log.
            boolean z = !(userId == null || StringUtils.isBlank(userId));
            String str = "用户 ID 已更新：hasValue=" + z;
            try {
                Logger2.log(3, "core.analytics", str);
            } catch (Throwable th) {
            }
            result = KotlinUnit.INSTANCE;
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            try {
                Logger2.log(5, "core.analytics", "message:设置埋点用户 ID 失败,throwable:" + exceptionOrNull);
            } catch (Throwable th) {
            }
        }
    }

    public final void trackEvent(ActionHandler action) {
        Object result;
        try {
            EventPayload payload = EventMapper.toPayload(action);
            // Actions the mapper turns into no payload are dropped without any log line.
            if (payload == null) {
                return;
            }
            LinkedHashMap params = payload.params;
            String eventName = payload.name;
            this.delegate.track(eventName, params);
            // The sorted copy gives the logged keys and params a stable order, while track gets
            // the original map; if the keys are not mutually comparable, this copy throws after
            // the event was already submitted, and it is logged as a failure.
            TreeMap treeMap = new TreeMap(params);
            String str = "事件已提交：eventName=" + eventName + ",paramCount=" + treeMap.size() + ",paramKeys=" + treeMap.keySet() + ",params=" + treeMap;
            try {
                Logger2.log(3, "core.analytics", str);
            } catch (Throwable th) {
            }
            result = KotlinUnit.INSTANCE;
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        Throwable exceptionOrNull = Result2.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            try {
                Logger2.log(5, "core.analytics", "message:埋点上报失败,throwable:" + exceptionOrNull);
            } catch (Throwable th) {
            }
        }
    }
}
