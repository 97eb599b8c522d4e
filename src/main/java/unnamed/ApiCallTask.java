/*
 * Base for an API call task: subclasses supply execute, the API name and startCall, and report the
 * outcome through setResult or setFailure. Both of those mark resultSet and forward to the shared
 * handler, with either the value or the status and null in the other slot.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public abstract class ApiCallTask {
    public final byte apiType;
    /**
     * Built during field initialisation with this, before the constructor body has set apiType.
     */
    public final CallbackDispatcher dispatcher = new CallbackDispatcher(this, (byte) 20);
    public boolean resultSet;
    public SessionHandle sessionHandle;
    public ListenerHandle listenerHandle;
    public MultiRoleHandler handler;
    public DataHandle dataHandle;
    public RequestHandle requestHandle;
    public ClientHandle clientHandle;
    public StatusHandle statusHandle;
    public PendingHandle pendingHandle;
    public OutputHandle outputHandle;
    public AppInfo firebaseApp;

    /**
     * apiType is narrowed to a byte, so values above 127 wrap; for example, 300 is stored as 44.
     */
    public ApiCallTask(int apiType) {
        new ArrayList();
        this.apiType = (byte) apiType;
    }

    public final void setFirebaseApp(AppInfo appInfo) {
        ComposeUiHelpersKt.requireNonNullWithMessage(appInfo, "firebaseApp cannot be null");
        this.firebaseApp = appInfo;
    }

    public abstract void execute();

    public abstract String getApiName();

    /**
     * handler must be assigned before either completion method runs, or the call fails with
     * NullPointerException.
     */
    public final void setFailure(Status status) {
        this.resultSet = true;
        this.handler.completeWithStatus(null, status);
    }

    public final void setResult(Object obj) {
        this.resultSet = true;
        this.handler.completeWithStatus(obj, null);
    }

    public abstract void startCall(TaskCompletionSource taskCompletionSource, RequestArgs args);
}
