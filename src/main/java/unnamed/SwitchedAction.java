/*
 * No-argument action that runs one of five UI or AR steps chosen by kind. It reads its five
 * untyped slots with per-kind casts and always returns the unit value. Kind 0 swaps the camera
 * stream state rendered in an AR scene, and kind 1 shows content in a compose view host. Kinds 2
 * to 4 each guard a launch behind a boolean state. The default kind clears such a flag, runs two
 * callbacks and settles a pending time against a clock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.filament.Scene;
import com.google.ar.core.Session;
import com.altetra.feature.auth.impl.auth.GoogleCredentialAuthActivity;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchedAction implements Action2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SwitchedAction(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds a kind-0 action. Parameters arrive as first, third, second, so the new stream state
     * lands in third and the reference to the currently shown state in second.
     */
    public SwitchedAction(AtomicReference first, CameraStreamState third, AtomicReference second, Scene fourth, ArCoreSessionController fifth) {
        kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    AtomicReference reference = (AtomicReference) first;
                    CameraStreamState newState = (CameraStreamState) third;
                    AtomicReference currentRef = (AtomicReference) second;
                    Scene scene = (Scene) fourth;
                    ArCoreSessionController controller = (ArCoreSessionController) fifth;
                    // The first reference takes the new state unconditionally, before it is
                    // compared with what the second reference currently holds.
                    reference.set(newState);
                    CameraStreamState oldState = (CameraStreamState) currentRef.get();
                    // Equal states, including both null, leave the scene untouched.
                    if (!Objects2.areEqual(oldState, newState)) {
                        if (oldState != null) {
                            // The old state's entity leaves the scene and its scene link is
                            // cleared before anything new is attached.
                            scene.removeEntity(oldState.entity);
                            oldState.scene = null;
                        }
                        if (newState != null) {
                            Session arSession = controller.arSession;
                            // Without an AR session the new entity is not added, yet the current
                            // reference below still takes the new state.
                            if (arSession != null) {
                                arSession.setCameraTextureNames(newState.textureNames);
                                scene.addEntity(newState.entity);
                                newState.scene = scene;
                            }
                        }
                        currentRef.set(newState);
                    }
                    return unit;
                }
            case 1:
                ((ComposeViewHost) first).show((Action2) second, (HostOptions) third, (String) fourth, (LayoutDirection) fifth);
                return unit;
            case 2:
                {
                    MutableState2 flag = (MutableState2) first;
                    PermissionLauncher launcher = (PermissionLauncher) second;
                    CredentialRequest requester = (CredentialRequest) third;
                    Context context = (Context) fourth;
                    CallbackState callback = (MutableState2) fifth;
                    // The flag is set before launching, so another call while it stays true does
                    // nothing.
                    if (!(Boolean) flag.getValue()) {
                        flag.setValue(Boolean.TRUE);
                        Object result;
                        try {
                            requester.getClass();
                            context.getClass();
                            int flags = GoogleCredentialAuthActivity.DEFAULT_FLAGS;
                            // Starts the credential auth activity through the launcher. Any throw
                            // is captured as a Failure instead of propagating.
                            launcher.launch(new Intent(context, GoogleCredentialAuthActivity.class), null);
                            result = unit;
                        } catch (Throwable error) {
                            result = new Failure(error);
                        }
                        Throwable error = FailureKt.errorOf(result);
                        // On failure the flag is cleared so a later call can launch again, and the
                        // callback receives the error wrapped in an AuthFailure.
                        if (error != null) {
                            flag.setValue(Boolean.FALSE);
                            ((SuspendFunction1) callback.getValue()).invoke(new AuthFailure(error));
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    BaseStateStore store = (FeatureScanViewModel) first;
                    ContentScope scope = (ContentScope) second;
                    Context context = (Context) third;
                    PermissionLauncher launcher = (PermissionLauncher) fourth;
                    MutableState2 flag = (MutableState2) fifth;
                    // Media loading is dispatched on every call, while the permission check below
                    // runs only while the flag is still false.
                    store.dispatch(new LoadMedia(scope.value));
                    if (!(Boolean) flag.getValue()) {
                        flag.setValue(Boolean.TRUE);
                        MediaQuery query = MutableFloatState.queryPermissions(context);
                        // Requests the required permissions when they are not granted or only
                        // partly granted. The flag stays true either way.
                        if (!query.isGranted() || query.partial) {
                            launcher.launch(MutableFloatState.requiredPermissions().toArray(new String[0]), null);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    CallbackState callback = (MutableState2) first;
                    MutableState2 flag = (MutableState2) second;
                    MutableState2 pendingTime = (MutableState2) third;
                    MutableLongValue clock = (MutableLongValue) fourth;
                    PermissionLauncher launcher = (PermissionLauncher) fifth;
                    if (!(Boolean) flag.getValue()) {
                        // The callback runs once, when the flag first flips, before the permission
                        // launch.
                        flag.setValue(Boolean.TRUE);
                        ((Action2) callback.getValue()).invoke();
                        Number value = (Long) pendingTime.getValue();
                        if (value != null) {
                            long longValue = value.longValue();
                            long now = clock.getLong();
                            // The clock moves forward to the pending time but never back. With now
                            // 500 and pending 800 it becomes 800; with pending 300 it stays 500.
                            // The pending value is then cleared.
                            clock.setLong(now >= longValue ? now : longValue);
                            pendingTime.setValue(null);
                        }
                        Object result;
                        try {
                            // Requests the notification permission. A throw clears the flag, so a
                            // later call retries, and is logged at level 5.
                            launcher.launch("android.permission.POST_NOTIFICATIONS", null);
                            result = unit;
                        } catch (Throwable error) {
                            result = new Failure(error);
                        }
                        Throwable error = FailureKt.errorOf(result);
                        if (error != null) {
                            flag.setValue(Boolean.FALSE);
                            Logger2.log(5, "feature.main", "Launch notification permission failed error=".concat(SharedHelpers.describeThrowable(error)));
                        }
                    }
                    return unit;
                }
            default:
                {
                    CallbackState firstCallback = (MutableState2) first;
                    CallbackState secondCallback = (MutableState2) second;
                    MutableState2 flag = (MutableState2) third;
                    MutableState2 pendingTime = (MutableState2) fourth;
                    MutableLongValue clock = (MutableLongValue) fifth;
                    // The default kind clears the flag first, runs both callbacks in order, then
                    // settles the pending time the same way kind 4 does.
                    flag.setValue(Boolean.FALSE);
                    ((Action2) firstCallback.getValue()).invoke();
                    ((Action2) secondCallback.getValue()).invoke();
                    Number value = (Long) pendingTime.getValue();
                    if (value != null) {
                        long longValue = value.longValue();
                        long now = clock.getLong();
                        clock.setLong(now >= longValue ? now : longValue);
                        pendingTime.setValue(null);
                    }
                    return unit;
                }
        }
    }
}
