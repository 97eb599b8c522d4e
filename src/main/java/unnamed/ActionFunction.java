/*
 * Holds a flag and three captured objects. On invoke it runs one of three behaviours chosen by
 * tag: drawing a layout result onto a canvas, building a photo CaptureState from the state passed
 * in, or wrapping the argument in an ActionFlow. producer, target and options take different types
 * in each branch, so tag and the objects must be set together.
 */
package unnamed;

public final class ActionFunction implements SuspendFunction1 {
    public final byte tag;
    public final Object producer;
    public final boolean enabled;
    public final Object target;
    public final Object options;

    /**
     * This constructor always sets tag 2, so invoke takes the default branch and builds an
     * ActionFlow.
     */
    public ActionFunction(boolean enabled, Action2 producer, Action2 target, SuspendFunction1 options) {
        this.tag = 2;
        this.enabled = enabled;
        this.producer = producer;
        this.target = target;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1) {
        switch(this.tag) {
            case 0: {
                LayoutResult result = (LayoutResult) this.target;
                Action2 shouldPlot = (Action2) this.producer;
                TimeoutSpec config = (TimeoutSpec) this.options;
                Canvas2 canvas = (Canvas2) p1;
                canvas.drawContent();
                RenderSurface surface = canvas.surface;
                // The predicate is asked on every call after the content is drawn, so the layout
                // result is painted over that content only when the answer is true.
                boolean shouldPlotFilter = ((Boolean) shouldPlot.invoke()).booleanValue();
                if (shouldPlotFilter) {
                    if (this.enabled) {
                        long timestamp = surface.center();
                        PlatformHolder backdrop = surface.backdrop;
                        // The size taken before save is passed back to release in the finally
                        // block, so the restore runs even when render throws.
                        long count = backdrop.size();
                        backdrop.canvas().save();
                        try {
                            // Mirror horizontally around the center before rendering
                            ((CrashlyticsHolder) backdrop.transform).scale(timestamp, -1.0f, 1.0f);
                            Layout2.render(canvas, result, 0L, 0.0f, config, 0, 46);
                        } finally {
                            ErrorLogBuilder.release(backdrop, count);
                        }
                    } else {
                        Layout2.render(canvas, result, 0L, 0.0f, config, 0, 46);
                    }
                }
                
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                CaptureType2 captureType = (CaptureType2) this.producer;
                CaptureMode mode = (CaptureMode) this.target;
                CaptureViewModel viewModel = (CaptureViewModel) this.options;
                CaptureState currentState = (CaptureState) p1;
                int stableFlags = CaptureViewModel.stableFlags;
                boolean resetState = this.enabled;
                // With the flag set, the mode comes from target and falls back to Auto when target
                // is null; otherwise the incoming state's mode is kept.
                if (resetState) {
                    if (mode == null) {
                        mode = CaptureMode.Auto;
                    }
                } else {
                    mode = currentState.mode;
                }

                PermissionStatus permissionStatus = viewModel.permissionStatus();
                int captureCount = currentState.captureCount;
                // The new photo state keeps the current capture count and derives its spec from
                // the capture type and the current settings.
                PhotoCaptureState photoCaptureState = PhotoCaptureState.create(captureCount, 0, CaptureUtils.toSpec(captureType, currentState.settings), false, "", CollectionsUtil.INSTANCE, false, false, null, false, 322);
                PageConfig pageConfig = new PageConfig();
                return CaptureState.capture(currentState, captureType, CaptureKind.Photo, mode, null, null, resetState, false, null, true, permissionStatus, null, photoCaptureState, null, pageConfig, null, null, false, false, 0L, 464088);
            }
            default: {
                Action2 shouldPlot = (Action2) this.producer;
                Action2 resolveBinding = (Action2) this.target;
                SuspendFunction1 extractContent = (SuspendFunction1) this.options;
                ActionPayload payload = (ActionPayload) p1;
                return new ActionFlow(this.enabled, shouldPlot, resolveBinding, payload, extractContent);
            }
        }
    }

    /**
     * Tags 0 and 1 select their own branches and any other value selects the default one; the
     * objects must have the types that branch casts to, or invoke fails with ClassCastException.
     */
    public ActionFunction(byte tag, Object producer, Object target, Object options, boolean enabled) {
        this.tag = tag;
        this.producer = producer;
        this.enabled = enabled;
        this.target = target;
        this.options = options;
    }
}
