/*
 * Reacts to a pending create request in the UI state and decides how to start the camera for it.
 * Work happens only when a request exists and the lifecycle value is RESUMED. In that case it
 * clears the checking flag, then takes one branch. It discards a stale request, navigates to
 * registration, navigates to capture, reports a permission result, or launches the system camera
 * permission prompt. The pendingRequestId value is set before the prompt is launched, and while it
 * is non-null no further prompt is launched.
 */
package unnamed;

import android.content.Context;

public final class CameraLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Receiver object set by create and read at the start of invokeSuspend.
     */
    public Object scope;
    public final MainViewModel viewModel;
    public final NavigationDispatcher navigator;
    public final Context context;
    public final LazyValue userState;
    public final LazyValue lifecycleState;
    public final LazyValue checkingState;
    public final LazyValue pendingRequestId;
    public final PermissionLauncher permissionLauncher;

    public CameraLaunchCoroutine(MainViewModel viewModel, NavigationDispatcher navigator, Context context, LazyValue userState, LazyValue lifecycleState, LazyValue checkingState, LazyValue pendingRequestId, PermissionLauncher permissionLauncher, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
        this.userState = userState;
        this.lifecycleState = lifecycleState;
        this.checkingState = checkingState;
        this.pendingRequestId = pendingRequestId;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        CameraLaunchCoroutine coroutine = new CameraLaunchCoroutine(viewModel, navigator, context, userState, lifecycleState, checkingState, pendingRequestId, permissionLauncher, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CameraLaunchCoroutine coroutine = (CameraLaunchCoroutine)this.create((CoroutineScope)p1, (Continuation2)p2);
        UnitResult result = UnitResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope)this.scope;
        // Rethrows a failure passed into the resumption before any state is read.
        ResultHandler.throwOnFailure(result);
        MainCreateRequest createRequest = ((MainUiState)this.userState.getValue()).createRequest;
        UnitResult returnVal = UnitResult.INSTANCE;
        if(createRequest != null) {
            boolean permissionGranted = createRequest.permissionGranted;
            String requestId = createRequest.id;
            // Outside RESUMED nothing changes, so the request stays in state and a later run can
            // handle it.
            if(lifecycleState.getValue() == LifecycleState.RESUMED) {
                // Cleared before branching, so the checking flag is off whatever the outcome.
                checkingState.setValue(Boolean.FALSE);
                MainViewModel viewModel = this.viewModel;
                // A request that no longer matches the selection in the view model's current user
                // state is dropped by emitting CreateRequestConsumed with its id.
                if(!ColorKt.matchesSelection(createRequest, (StateValue2)viewModel.userState.flow.getValue())) {
                    viewModel.emit(new CreateRequestConsumed(requestId));
                }
                else {
                    if(createRequest.requiresRegistration) {
                        NavigationDispatcher navigator = this.navigator;
                        // Registration comes before any permission check; the ReportingAction
                        // tagged 0 is the second argument to dispatch.
                        navigator.dispatch(new LaunchInput(new SettingsListScope(3, CaptureMode.TakePicture)), new ReportingAction(viewModel, createRequest, (byte)0));
                    }
                    else {
                        Context context = this.context;
                        // checkSelfPermission returns 0 when granted. Here the request claims the
                        // permission is granted but the system says otherwise, so a denial is
                        // reported.
                        if(permissionGranted && context.checkSelfPermission("android.permission.CAMERA") != 0) {
                            viewModel.emit(new CameraPermissionResult(requestId, false));
                        }
                        else if(permissionGranted) {
                            NavigationDispatcher navigator = this.navigator;
                            navigator.dispatch(new LaunchInput(new CaptureOptions(createRequest.createType, null, "", false), new ObserverTask(MainRoute.INSTANCE, 5)), new ReportingAction(viewModel, createRequest, (byte)1));
                        }
                        else if(context.checkSelfPermission("android.permission.CAMERA") == 0) {
                            viewModel.emit(new CameraPermissionResult(requestId, true));
                        }
                        else {
                            LazyValue pendingRequestId = this.pendingRequestId;
                            // While another request id is pending, nothing is launched and the
                            // request waits.
                            if(((String)pendingRequestId.getValue()) == null) {
                                // Recorded before launching, so a re-run while the prompt is open
                                // sees it and does not launch again.
                                pendingRequestId.setValue(requestId);
                                PermissionLauncher permissionLauncher = this.permissionLauncher;
                                Object finalResult;
                                // Any throwable from launch is captured as a Failure value instead
                                // of escaping the coroutine.
                                try {
                                    permissionLauncher.launch("android.permission.CAMERA", null);
                                    finalResult = returnVal;
                                }
                                catch(Throwable t) {
                                    finalResult = new Failure(t);
                                }
                                Throwable throwable = FailureKt.exceptionOf(finalResult);
                                int priority;
                                // On failure, the pending id is cleared so a later run can retry.
                                // The request is reported as denied, and only the exception's
                                // class name is logged at priority 5.
                                if(throwable != null) {
                                    pendingRequestId.setValue(null);
                                    viewModel.emit(new CameraPermissionResult(requestId, false));
                                    priority = 5;
                                    String message = "Launch camera permission failed errorType=" + throwable.getClass().getSimpleName();
                                    Logger2.log(priority, "feature.main", message);
                                }

                            }
                        }
                    }
                }
            }
        }

        return returnVal;
    }
}
