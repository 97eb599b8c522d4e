/*
 * Runs one of three reactions on a CameraViewModel, chosen by the tag fixed at construction. Tag 0
 * forwards an incoming result as an event, tag 1 switches the camera target and restarts its
 * background jobs, and any other tag applies an enabled flag to the state. Each branch returns the
 * Unit singleton.
 */
package unnamed;

public final class MeasureCallback implements SuspendFunction1 {

    public final byte tag;
    public final CameraViewModel viewModel;

    public MeasureCallback(CameraViewModel viewModel, byte tag) {
        this.tag = tag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        byte tag = this.tag;
        BaseStateStore store = this.viewModel;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (tag) {
            case 0: {
                IncomingResult result = (IncomingResult) input;
                // The getClass call throws a NullPointerException on a null result before any
                // event is sent.
                result.getClass();
                store.sendEvent(new ResultEvent(result));
                return unit;
            }
            case 1: {
                CameraTarget target = (CameraTarget) input;
                CameraViewModel cameraViewModel = this.viewModel;
                cameraViewModel.target = target;
                Config2 config2 = (Config2) cameraViewModel.settings.configFlow.state.getValue();
                // A missing config counts as disabled.
                cameraViewModel.configEnabled = config2 != null && config2.enabled;
                // Bumping generation before the new jobs launch gives them a value different from
                // the one any older job was started with.
                cameraViewModel.generation += 1L;
                // All three jobs are cancelled before the state update, so none keeps working for
                // the previous target.
                Cancellable observeJob = cameraViewModel.observeJob;
                if (observeJob != null) {
                    observeJob.cancel(null);
                }
                Cancellable loadJob = cameraViewModel.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                Cancellable pendingJob = cameraViewModel.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                cameraViewModel.updateState(new pw6(target, cameraViewModel, (byte) 29));
                // A null target still clears the jobs and updates state, but starts no new jobs.
                if (target != null) {
                    long generation = cameraViewModel.generation;
                    Cancellable previousLoadJob = cameraViewModel.loadJob;
                    if (previousLoadJob != null) {
                        previousLoadJob.cancel(null);
                    }
                    // Both jobs run in the view model's scope and receive the generation as read
                    // after the bump.
                    cameraViewModel.loadJob = AppUtils2.launch(FailureBase.viewModelScope(cameraViewModel), null, null, new i49(cameraViewModel, generation, null, (byte) 2), 3);
                    long currentGeneration = cameraViewModel.generation;
                    cameraViewModel.observeJob = AppUtils2.launch(FailureBase.viewModelScope(cameraViewModel), null, null, new i49(cameraViewModel, currentGeneration, null, (byte) 0), 3);
                }
                return unit;
            }
            default: {
                // Unboxing throws on a null input.
                boolean enabled = (Boolean) input;
                wi0 update = new wi0(enabled, store, (byte) 8);
                int stability = CameraViewModel.stability;
                store.updateState(update);
                return unit;
            }
        }
    }
}
