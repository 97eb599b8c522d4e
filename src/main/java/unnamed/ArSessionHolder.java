/*
 * Gates the creation of an ARCore session on two checks: the camera permission, and ARCore being
 * installed and supported. Each state change is reported to optional listeners.
 * requestSessionAccess checks the permission first. When it is granted, it calls
 * checkAvailabilityAndInstall. When it is not, it launches one permission request through the
 * request's result registry and records it in pendingRequest. Once the caller may proceed,
 * createSession builds the ArSession from features and the selectors and hands it to
 * onSessionCreated. attachToLifecycle and resumeSessionWithRecovery move this holder's lifecycle
 * observer within the shared scheduler. availabilityState and cameraPermissionGranted keep the
 * last reported values, so listeners fire only on a change.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

import java.util.Set;

/**
 * Tracks ARCore availability and the camera permission for a host screen and
 * creates its AR session.
 */
public final class ArSessionHolder {
    public UnaryFunction onAvailabilityChanged;
    public VoidCallback onPermissionDenied;
    public UnaryFunction onReadinessChanged;
    /**
     * Three states. It stays null until updateReadiness stores a value. It is reset to null, and
     * onPermissionDenied is invoked, when the camera permission is later found granted.
     */
    public Boolean cameraPermissionGranted;
    public final PostActionCallback onSessionCreated;
    public final SessionCallback cameraConfigSelector;
    public final SessionCallback depthModeSelector;
    public final TaskDispatcher2 onError;
    public final ErrorAction updateListener;
    public SessionRequest sessionConfig;
    /**
     * Reset to 0 whenever requestSessionAccess finds the camera permission granted.
     */
    public int attemptCount;
    /**
     * Must be assigned before createSession, which reports it as uninitialized and throws if it is
     * still null.
     */
    public Set features;
    public final SessionPauseAction sessionLifecycleBridge;
    /**
     * Cleared at the start of resumeSessionWithRecovery and rethrown at its end if it was set
     * while the resume ran.
     */
    public Exception pendingError;
    public boolean isDestroyed;
    /**
     * Set once ARCore answers INSTALL_REQUESTED. From then on, checkAvailabilityAndInstall only
     * asks ARCore for the outcome of that install instead of checking availability again.
     */
    public boolean installRequested;
    /**
     * Set when the first permission request is launched. While it is true and no pendingRequest
     * exists, requestSessionAccess launches no further request.
     */
    public boolean requestInFlight;
    public Context sessionContext;
    public final NanoTimeClock timeSource;
    public ArSession arSession;
    public Context appContext;
    /**
     * The outstanding permission request, tied to one SessionRequest. It is cleared when the
     * permission is found granted, or when a different request object arrives or this one was
     * consumed.
     */
    public PermissionRequest2 pendingRequest;
    public boolean sessionPaused;
    /**
     * null means no availability problem. setAvailability only notifies onAvailabilityChanged when
     * this value actually changes.
     */
    public ArAvailability availabilityState;
    /**
     * The entry this holder places in, and removes from, the shared lifecycle scheduler.
     */
    public final ValueHolder6 lifecycleObserver;

    public ArSessionHolder(
            PostActionCallback onSessionCreated,
            SessionCallback cameraConfigSelector,
            SessionCallback depthModeSelector,
            TaskDispatcher2 onError,
            ErrorAction updateListener) {
    	super();
        this.onSessionCreated = onSessionCreated;
        this.cameraConfigSelector = cameraConfigSelector;
        this.depthModeSelector = depthModeSelector;
        this.onError = onError;
        this.updateListener = updateListener;
        this.sessionLifecycleBridge = new SessionPauseAction(this, (byte) 1);
        // Nanosecond clock used to timestamp each permission request in requestSessionAccess.
        this.timeSource = NanoTimeClock.NANO_TIME;
        this.lifecycleObserver = new ValueHolder6(this);
    }

    /**
     * @return whether the caller may go on to create a session
     */
    public final boolean checkAvailabilityAndInstall(SessionRequest itemClickListener) {
        // Maps ARCore's availability answer to an ArAvailability, where null means no problem. It
        // returns true only when ARCore is supported and installed, or an install or update
        // request completes without leaving the activity. Example: UNKNOWN_CHECKING clears the
        // state but returns false, so the caller has to try again. UNSUPPORTED_DEVICE_NOT_CAPABLE
        // reports Unsupported and returns false without any prompt.
        try {
            // After an install prompt has been shown, later calls ask ARCore for the outcome of
            // that install and proceed only once it is installed.
            if (installRequested) {
                CameraSessionRequest returnRequest = (CameraSessionRequest) itemClickListener;
                // INSTALL_REQUESTED here means the install started earlier is still not finished,
                // so the caller must wait. Any other status counts as installed.
                if (ArCoreApk.getInstance().requestInstall(returnRequest.activity, false) == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                    return false;
                }
                setAvailability(null);
                return true;
            }

            CameraSessionRequest cameraRequest = (CameraSessionRequest) itemClickListener;
            cameraRequest.getClass();
            ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(cameraRequest.activity);
            availability.getClass();
            // CheckFailed is the default and survives only for UNKNOWN_TIMED_OUT and
            // UNKNOWN_ERROR, because their case does not reassign it.
            ArAvailability target = ArAvailability.NotInstalled;
            ArAvailability needsUpdate = ArAvailability.NeedsUpdate;
            ArAvailability other = ArAvailability.CheckFailed;
            switch (availability) {
                case UNKNOWN_CHECKING:
                case SUPPORTED_INSTALLED:
                    other = null;
                    break;
                case SUPPORTED_NOT_INSTALLED:
                    other = target;
                    break;
                case SUPPORTED_APK_TOO_OLD:
                    other = needsUpdate;
                    break;
                case UNSUPPORTED_DEVICE_NOT_CAPABLE:
                    other = ArAvailability.Unsupported;
                    break;
                case UNKNOWN_TIMED_OUT:
                case UNKNOWN_ERROR:
                    break;
                default:
                    // Any availability constant not listed above is treated as unreachable and
                    // stops the check with false.
                    ErrorHandler.unreachable();
                    return false;
            }
            if (other == null) {
                setAvailability(null);
                // Both UNKNOWN_CHECKING and SUPPORTED_INSTALLED reach this point with a cleared
                // state. Only SUPPORTED_INSTALLED lets the caller go on.
                return availability == ArCoreApk.Availability.SUPPORTED_INSTALLED;
            }

            setAvailability(other);
            // Only NotInstalled and NeedsUpdate can be fixed by prompting the user. Unsupported
            // and CheckFailed stop here.
            if (other != target && other != needsUpdate) {
                return false;
            }

            // Asks the user to install or update ARCore.
            CameraSessionRequest installRequest = (CameraSessionRequest) itemClickListener;
            // installRequested is always false on this path, because the branch above returns
            // whenever it is set. So true is passed and ARCore is asked to show its install
            // prompt.
            ArCoreApk.InstallStatus installStatus = ArCoreApk.getInstance().requestInstall(installRequest.activity, !installRequested);
            // ARCore leaves the activity for its install flow. The flag makes the call made after
            // returning ask ARCore for the outcome of that install.
            if (installStatus == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                installRequested = true;
                return false;
            } else {
                // ARCore reported that no install flow is needed, so any NotInstalled or
                // NeedsUpdate state is cleared.
                setAvailability(null);
                return true;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from ArCoreApk, such as the Unavailable* types, leave undeclared.
            // requestSessionAccess catches them and maps them to availability states.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when the camera permission is granted and checkAvailabilityAndInstall
     * allows going on. Every other path returns false: after launching a permission request, while
     * a request is outstanding, or after dropping a stale one.
     */
    public final boolean requestSessionAccess(SessionRequest dataModel) {
        dataModel.getClass();
        CameraSessionRequest cameraRequest = (CameraSessionRequest) dataModel;
        HostActivity activity = cameraRequest.activity;
        // A result of 0 is treated as the permission being granted.
        if (Logger3.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
            pendingRequest = null;
            attemptCount = 0;
            // The stored permission state is reset only while the holder is not destroyed.
            if (cameraPermissionGranted != null && !this.isDestroyed) {
                cameraPermissionGranted = null;
                VoidCallback denialReporter = this.onPermissionDenied;
                if (denialReporter != null) {
                    denialReporter.invoke();
                }
            }
            try {
                return checkAvailabilityAndInstall(dataModel);
            } catch (Exception e) {
                Exception error = e;
                if (error instanceof UnavailableDeviceNotCompatibleException) {
                    ArAvailability arAvailability = ArAvailability.Unsupported;
                    setAvailability(arAvailability);
                } else if (error instanceof UnavailableApkTooOldException) {
                    ArAvailability arAvailability2 = ArAvailability.NeedsUpdate;
                    setAvailability(arAvailability2);
                } else {
                    boolean missing;
                    if (error instanceof UnavailableArcoreNotInstalledException) {
                        missing = true;
                    } else {
                        missing = error instanceof UnavailableUserDeclinedInstallationException;
                    }
                    if (missing) {
                        ArAvailability arAvailability3 = ArAvailability.NotInstalled;
                        setAvailability(arAvailability3);
                    } else {
                        ArAvailability arAvailability4 = ArAvailability.CheckFailed;
                        setAvailability(arAvailability4);
                    }
                }
                this.onError.invoke(error);
                return false;
            }
        }
        PermissionRequest2 existing = pendingRequest;
        if (existing != null) {
            // A pending request serves only the SessionRequest that started it. If another request
            // object asks, or the pending one was consumed, it is discarded and readiness is
            // reported false.
            if (existing.request != dataModel || existing.consumed) {
                pendingRequest = null;
                updateReadiness(false);
                return false;
            }
        } else {
            if (!this.requestInFlight) {
                this.requestInFlight = true;
                CameraSessionRequest sessionRequest;
                if (dataModel instanceof CameraSessionRequest) {
                    sessionRequest = (CameraSessionRequest) dataModel;
                } else {
                    sessionRequest = null;
                }
                // While the presence source is monitoring, the timestamp is moved back one second.
                // Example: a clock reading of 5000000000 gives a bindStartTime of 4000000000.
                long offsetNanos = sessionRequest != null && sessionRequest.presenceSource.monitoring ? 1000000000L : 0L;
                boolean showRationale = Logger3.shouldShowRationale(activity, "android.permission.CAMERA");
                CameraPresenceSource repository = cameraRequest.presenceSource;
                long bindStartTime = ((Number) this.timeSource.invoke()).longValue() - offsetNanos;
                PermissionRequest2 permissionRequest = new PermissionRequest2(cameraRequest, showRationale, bindStartTime);
                this.pendingRequest = permissionRequest;
                // Installed on the source before any launch, so the request and this holder are
                // attached before a result can arrive.
                repository.cancelJob = new HomeMenuAdapter(this, permissionRequest, (byte) 0);
                RegistrationKey launcherKey = (RegistrationKey) repository.observers;
                ResultRegistry registry = (ResultRegistry) repository.database;
                MultiBranchLambda resultCallback = new MultiBranchLambda(permissionRequest, this, cameraRequest, (byte) 0);
                // The monitoring flag and the stored flowJob value are used once, then cleared.
                // With no stored value, the launchers are registered if still absent and the
                // callback is parked without launching. With a stored value equal to latestData's
                // current value, the callback gets that value at once and nothing is launched.
                if (repository.monitoring) {
                    repository.monitoring = false;
                    Boolean initialValue = (Boolean) repository.flowJob;
                    repository.flowJob = null;
                    if (initialValue == null) {
                        if ((ResultLauncher) repository.tableNames == null) {
                            repository.tableNames = registry.register(launcherKey.key, new ResultContract((byte) 4), new PermissionResultCallback(repository));
                        }
                        if ((ResultLauncher) repository.scope == null) {
                            repository.scope = registry.register((String) repository.error, new ResultContract((byte) 2), new EmptyResultCallback());
                        }
                        repository.collecting = resultCallback;
                        return false;
                    }
                    if (initialValue.equals(((ValueProvider) repository.latestData).invoke())) {
                        launcherKey.launching = false;
                        resultCallback.invoke(initialValue);
                        return false;
                    }
                }
                // Normal path: park the callback, mark the key as launching and drop the key from
                // the registry's key set. The launcher is registered only if it does not exist
                // yet, then the camera permission request is launched.
                repository.collecting = resultCallback;
                launcherKey.launching = true;
                Set lookup = (Set) RegistryKeys.keysByRegistry.get(registry);
                if (lookup != null) {
                    lookup.remove(launcherKey.key);
                }
                ResultLauncher launcher = (ResultLauncher) repository.tableNames;
                if (launcher == null) {
                    launcher = registry.register(launcherKey.key, new ResultContract((byte) 4), new PermissionResultCallback(repository));
                    repository.tableNames = launcher;
                }
                launcher.launch("android.permission.CAMERA", null);
                return false;
            }
            // A request is already in flight with no pending record. If the permission was last
            // recorded as true but a rationale should now be shown, readiness drops to false.
            if (Check.areEqual(cameraPermissionGranted, Boolean.TRUE) && Logger3.shouldShowRationale(activity, "android.permission.CAMERA")) {
                updateReadiness(false);
            }
        }
        return false;
    }

    public final void createSession(Context context) {
        context.getClass();
        this.appContext = context;
        // Waits for closing sessions to become idle. On timeout it only logs and still creates the
        // new session.
        if (!SessionCloseWaiter.awaitIdle(ClosingSessions.INSTANCE)) {
            Log.w("ARCore",
                    "A closing ARCore session is still busy after 2000 ms; creating the new session alongside it");
        }
        try {
            Set set = this.features;
            if (set == null) {
                Check.throwUninitialized("features");
                throw null;
            }
            ArSession arSession = new ArSession(context, set, this.cameraConfigSelector, this.depthModeSelector, this.updateListener);
            // The callback runs before the field is stored. If the callback throws, arSession
            // stays unchanged and SessionFailed is reported.
            this.onSessionCreated.invoke(arSession);
            this.arSession = arSession;
            setAvailability(null);
        } catch (Exception e) {
            setAvailability(ArAvailability.SessionFailed);
            this.onError.invoke(e);
        }
    }

    /**
     * Takes this holder's observer out of the shared scheduler, then hands a handBack action on
     * the shared lifecycle to a new SessionPauseAction.
     */
    public final void attachToLifecycle() {
        ArSessionLifecycle obj = SharedArLifecycle.INSTANCE;
        SessionPauseAction sessionLifecycleBridge = new SessionPauseAction(this, (byte) 0);
        obj.getClass();
        ValueHolder6 lifecycleObserver = this.lifecycleObserver;
        lifecycleObserver.getClass();
        obj.scheduler.remove(lifecycleObserver);
        DispatchingAction handBackAction = new DispatchingAction(0, obj, ArSessionLifecycle.class, "handBack", "handBack()V", 0, (byte) 11);
        sessionLifecycleBridge.invoke(handBackAction);
    }

    /**
     * Notifies only on a real change, and null clears the state. Example: calling with NeedsUpdate
     * twice in a row notifies once.
     */
    public final void setAvailability(ArAvailability availability) {
        if (this.availabilityState != availability) {
            this.availabilityState = availability;
            UnaryFunction listener = this.onAvailabilityChanged;
            if (listener != null) {
                listener.invoke(availability);
            }
        }
    }

    public final void updateReadiness(boolean ready) {
        // Ignored after isDestroyed. Because a null stored value differs from both true and false,
        // the first call on a live holder always notifies.
        if (!isDestroyed && !Check.areEqual(cameraPermissionGranted, ready)) {
            cameraPermissionGranted = ready;
            UnaryFunction callback = onReadinessChanged;
            if (callback != null) {
                callback.invoke(ready);
            }
        }
    }

    public final void resumeSessionWithRecovery() {
        try {
            this.pendingError = null;
            ArSessionLifecycle obj = SharedArLifecycle.INSTANCE;
            ValueHolder6 lifecycleObserver = this.lifecycleObserver;
            obj.getClass();
            lifecycleObserver.getClass();
            ArSession session = lifecycleObserver.holder.arSession;
            // With no session, or a closed one, only the pendingError check below runs.
            if (session != null && !session.state.closed) {
                Scheduler scheduler = obj.scheduler;
                Object previous;
                // Move this observer to the top; remember the one it replaces.
                synchronized (scheduler.entries) {
                    previous = CollectionUtils2.lastOrNull(scheduler.entries);
                    scheduler.removeLocked(lifecycleObserver);
                    scheduler.entries.add(lifecycleObserver);
                    // An empty list, or this observer already on top, leaves no other session to
                    // pause.
                    if (previous == null || previous == lifecycleObserver) {
                        previous = null;
                    }
                }
                ValueHolder6 previousObserver = (ValueHolder6) previous;
                if (previousObserver != null) {
                    ArSession previousSession = previousObserver.holder.arSession;
                    // The displaced observer's session is paused only if it exists and is
                    // currently resumed.
                    if (previousSession == null || !previousSession.resumed) {
                        previousObserver = null;
                    }
                    if (previousObserver != null) {
                        ArSession sessionToPause = previousObserver.holder.arSession;
                        if (sessionToPause != null) {
                            if (!sessionToPause.resumed) {
                                sessionToPause = null;
                            }
                            if (sessionToPause != null) {
                                sessionToPause.pause();
                            }
                        }
                    }
                }
                // When the resume fails, the observer is removed again and the shared lifecycle
                // runs handBack.
                if (!ArSessionLifecycle.tryResume(lifecycleObserver)) {
                    obj.scheduler.remove(lifecycleObserver);
                    obj.handBack();
                }
            }
            Exception exception = this.pendingError;
            if (exception != null) {
                this.pendingError = null;
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
