/*
 * Routes lifecycle events to one of ten kinds of target, chosen by the byte kind at construction.
 * Some targets toggle a flag or visible state between start and stop, one cancels a job, and one
 * forwards pause and resume to a WebView. Several view models receive a resume event, and one
 * observer resyncs its stored state. The target is cast on every event, so it must have the type
 * its kind expects or a ClassCastException follows.
 */
package unnamed;

import android.webkit.WebView;

public final class LifecycleObserverAdapter implements GestureCallback {
    /**
     * Values 0 to 8 have their own cases, and any other value treats target as a PlayerController.
     */
    public final byte kind;
    public final Object target;

    public LifecycleObserverAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.GestureCallback
    public final void onGesture(LifecycleOwner3 lifecycleOwner3, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0:
                MutableState2 isVisible = (MutableState2) this.target;
                switch (lifecycleEvent) {
                    case ON_START:
                        isVisible.setValue(Boolean.TRUE);
                        break;
                    case ON_STOP:
                        isVisible.setValue(Boolean.FALSE);
                        break;
                    default:
                        break;
                }
                return;
            case 1:
                CoroutineJob mediaPipelineJob = (CoroutineJob) this.target;
                // Cancels on either pause or destroy. Other events, including a later resume, do
                // not restart the job.
                if (lifecycleEvent == LifecycleEvent.ON_PAUSE || lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    mediaPipelineJob.cancel(null);
                    return;
                }
                return;
            case 2:
                ArSessionManager arSessionManager = (ArSessionManager) this.target;
                // Calls refresh on every event, whatever its type.
                arSessionManager.refresh();
                return;
            case 3:
                WebView webView = (WebView) this.target;
                // A null WebView is tolerated, and every event is then ignored.
                if (webView != null) {
                    switch (lifecycleEvent) {
                        case ON_RESUME:
                            webView.onResume();
                            // resumeTimers and pauseTimers act on all WebViews in the process, not
                            // only this one.
                            webView.resumeTimers();
                            break;
                        case ON_PAUSE:
                            webView.onPause();
                            webView.pauseTimers();
                            break;
                        default:
                            break;
                    }
                }
                return;
            case 4:
                LifecycleStateSync lifecycleEventObserver = (LifecycleStateSync) this.target;
                // Stores the event's target state first and then calls sync(), so the new state is
                // in place when sync runs.
                lifecycleEventObserver.state = lifecycleEvent.targetState();
                lifecycleEventObserver.sync();
                return;
            case 5:
                ForegroundTracker foregroundTracker = (ForegroundTracker) this.target;
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    foregroundTracker.started = true;
                    return;
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    foregroundTracker.started = false;
                    return;
                } else {
                    return;
                }
            case 6:
                BaseViewModel mainViewModel = (MainViewModel) this.target;
                // Only ON_RESUME produces a dispatch. All other events are ignored for kinds 6 to
                // 8.
                if (lifecycleEvent == LifecycleEvent.ON_RESUME) {
                    mainViewModel.dispatch(MainResumed.INSTANCE);
                }
                return;
            case 7:
                BaseViewModel activationManager = (ActivationViewModel) this.target;
                if (lifecycleEvent == LifecycleEvent.ON_RESUME) {
                    activationManager.dispatch(ActivationResumed.INSTANCE);
                }
                return;
            case 8:
                BaseViewModel scanViewModel = (ScanViewModel) this.target;
                if (lifecycleEvent == LifecycleEvent.ON_RESUME) {
                    scanViewModel.dispatch(ScanResumed.INSTANCE);
                }
                return;
            default:
                PlayerController this$0 = (PlayerController) this.target;
                switch (lifecycleEvent) {
                    case ON_START:
                        // Start and stop switch the controller on and off, and other events leave
                        // it unchanged.
                        this$0.setActive(true);
                        break;
                    case ON_STOP:
                        this$0.setActive(false);
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
