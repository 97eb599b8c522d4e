/*
 * Serves two separate roles that share one set of Object-typed fields, and the constructor used
 * decides which role an instance plays. Built with a LocalDataSource, it turns 3D model page
 * events into crop and transform edits: handleEvent updates an EditStateHolder or
 * TransformStateHolder and pushes an update into the store, then sendToWebView encodes the
 * resulting actions as JSON web messages. Built with an HttpURLConnection, it reads JSON config
 * messages in startListening and readConfigStream, schedules delayed fetches through retryFetch,
 * stores a backoff end time through setBackoff, and notifies the listener set under this object's
 * monitor. Each method casts the fields to the types its role's constructor stored, so calling a
 * method of the other role fails with ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class RealtimeConfigClient {
        /**
         * DeviceInfo in the editor role, whose session token feeds GenerateAction; SplashViewModel
         * in the stream role, whose configStorage holds the last template version.
         */
        public final Object config;
        /**
         * The LocalDataSource whose current value gates every editor event, or the
         * CopyOnWriteArraySet of ConfigListener objects that the stream role notifies and checks
         * for emptiness.
         */
        public final Object store;
        /**
         * A KeyHandle in the editor role, or the HttpURLConnection whose input stream
         * startListening reads.
         */
        public final Object connection;
        /**
         * An Interpolator whose encoder serializes web messages, or the ScheduledExecutorService
         * that runs delayed fetches.
         */
        public final Object scheduler;
        /**
         * Receives screen and click tracking in the editor role; holds a ConfigCache in the stream
         * role.
         */
        public final Object analytics;
        /**
         * The crop EditStateHolder in the editor role, or a java.util.Random that picks fetch
         * delays in the stream role.
         */
        public final Object random;
        /**
         * A NavigateBackAdapter in the editor role, or the single ConfigListener told when the
         * feature is disabled.
         */
        public final Object listeners;
        /**
         * The TransformStateHolder in the editor role, or the BackoffStorage that setBackoff
         * writes in the stream role.
         */
        public final Object backoffStorage;
        /**
         * When true, an IOException from the stream is dropped without a log entry; it starts
         * false in both roles.
         */
        public boolean stopped;

        /**
         * Editor-role constructor: the edit and transform holders and the encoder-holding
         * Interpolator are created fresh here, so each instance keeps its own edit state.
         */
        public RealtimeConfigClient(LocalDataSource localDataSource, KeyHandle keyHandle, DeviceInfo deviceInfo, AnalyticsSink analyticsSink, NavigateBackAdapter navigateBackAdapter) {
            this.store = localDataSource;
            this.connection = keyHandle;
            this.config = deviceInfo;
            this.analytics = analyticsSink;
            this.listeners = navigateBackAdapter;
            this.scheduler = new Interpolator((byte)11);
            this.random = new EditStateHolder();
            this.backoffStorage = new TransformStateHolder();
        }

        public void dispatchEdit(EditResult editResult) {
            LocalDataSource localDataSource = (LocalDataSource)this.store;
            // Tag 3 marks routine edits; crop entry, discard and crop done push EditUpdate
            // themselves with other tags. The store is updated first, and only then are the
            // actions forwarded, so sendToWebView reads the current value after handleUpdate
            // returns.
            EditUpdate editUpdate = new EditUpdate(editResult, (byte)3);
            localDataSource.handleUpdate(editUpdate);
            this.sendToWebView(editResult.actions);
        }

        public void dispatchTransformEdit(TransformResult transformResult) {
            LocalDataSource localDataSource = (LocalDataSource)this.store;
            // Routine transform edits use tag 2; page open, cancel and done push
            // TransformEditUpdate with their own tags.
            TransformEditUpdate transformEditUpdate = new TransformEditUpdate(transformResult, (byte)2);
            localDataSource.handleUpdate(transformEditUpdate);
            this.sendToWebView(transformResult.actions);
        }

        /**
         * n is the attempt count and l the template version to fetch; readConfigStream starts at
         * 3. When n is 0 nothing is scheduled: a ConfigWarning is built and every listener in the
         * set is notified.
         */
        public void retryFetch(int n, long l) {
            if (n == 0) {
                new ConfigWarning("Unable to fetch the latest version of the template.");
                this.notifyListeners();
                return;
            }
            // The delay is 0 to 3 whole seconds, since nextInt(4) returns 0, 1, 2 or 3; the
            // scheduled TaskCompletionRunnable receives this client, n and l.
            int n2 = ((Random)this.random).nextInt(4);
            ((ScheduledExecutorService)this.scheduler).schedule(new TaskCompletionRunnable(this, n, l), (long)n2, TimeUnit.SECONDS);
        }

        /**
         * Returns true for every recognized event, including ones that a guard ignores, and false
         * for an unrecognized event or for an enum value that reaches reportUnreachable. Crop
         * entry and discard are checked first, then the chain of non-shape events, and ShapeEvent
         * is handled after that block. The four locals are the role fields cast once; later casts
         * of this.store, this.random and this.backoffStorage refer to the same objects.
         */
        public boolean handleEvent(ModelPageEvent modelPageEvent) {
            AnalyticsSink analyticsSink = (AnalyticsSink)this.analytics;
            TransformStateHolder transformStateHolder = (TransformStateHolder)this.backoffStorage;
            LocalDataSource localDataSource = (LocalDataSource)this.store;
            EditStateHolder editStateHolder = (EditStateHolder)this.random;
            if (modelPageEvent.equals((Object)ThreeDgsCropEvent.INSTANCE)) {
                // Crop mode opens only when neither crop nor transform is active, the value is
                // eligible, the category is ThreeDgs and the model id is non-empty; otherwise the
                // event is consumed with no change.
                if (((LocalDataSource)this.store).getCurrentValue().isCropping || ((LocalDataSource)this.store).getCurrentValue().isTransforming || !((LocalDataSource)this.store).getCurrentValue().isEligible() || ((LocalDataSource)this.store).getCurrentValue().category != ModelCategory.ThreeDgs || StringUtils.isNullOrEmpty(((LocalDataSource)this.store).getCurrentValue().modelId)) {
                    return true;
                }
                ((EditStateHolder)this.random).reset();
                // The holder is reset before the CropClickAction result is built, and the update
                // is pushed with tag 2 directly instead of through dispatchEdit, which would use
                // tag 3.
                EditResult cropClickEdit = ((EditStateHolder)this.random).build(CropClickAction.INSTANCE);
                ((LocalDataSource)this.store).handleUpdate(new EditUpdate(cropClickEdit, (byte)2));
                // Tracking comes after the guard, so ignored crop clicks are not recorded as
                // screen views.
                ModifierFactory.trackScreen(analyticsSink, "ThreeDGSCropPage", null, null, 6);
                this.sendToWebView(cropClickEdit.actions);
                return true;
            }
            if (modelPageEvent.equals((Object)DiscardEvent.INSTANCE)) {
                // Discard applies only while cropping; it resets the edit holder and pushes its
                // result with tag 1.
                if (!localDataSource.getCurrentValue().isCropping) {
                    return true;
                }
                ((EditStateHolder)this.random).reset();
                EditResult editResult2 = ((EditStateHolder)this.random).build(DiscardAction.INSTANCE);
                ((LocalDataSource)this.store).handleUpdate(new EditUpdate(editResult2, (byte)1));
                this.sendToWebView(editResult2.actions);
                return true;
            }
            // Every event except ShapeEvent is handled inside this block and returns from it;
            // ShapeEvent skips past the block to the end of the method.
            if (!(modelPageEvent instanceof ShapeEvent)) {
                EditResult editResult;
                if (modelPageEvent instanceof SphereCenterEvent) {
                    // Choosing a sphere axis records shape and axis but leaves sphereState as it
                    // is; the axis decides which value later OffsetEvents move.
                    SphereAxis sphereAxis = ((SphereCenterEvent)modelPageEvent).axis;
                    editStateHolder.shape = ShapeType.Sphere;
                    editStateHolder.sphereAxis = sphereAxis;
                    EditResult editResult3 = editStateHolder.build(new SphereAction(editStateHolder.sphereState));
                    this.dispatchEdit(editResult3);
                    return true;
                }
                if (modelPageEvent instanceof PlaneEvent) {
                    PlaneAxis planeAxis = ((PlaneEvent)modelPageEvent).axis;
                    editStateHolder.shape = ShapeType.Plane;
                    editStateHolder.planeAxis = planeAxis;
                    // The plane state's label is replaced with the chosen axis label, so the
                    // PlaneAction sent to the web view carries the selected axis.
                    editStateHolder.planeState = PlaneState.copy(editStateHolder.planeState, 0.0, 0.0, 0.0, planeAxis.label, 7);
                    EditResult editResult4 = editStateHolder.build(new PlaneAction(editStateHolder.planeState));
                    this.dispatchEdit(editResult4);
                    return true;
                }
                if (modelPageEvent instanceof OffsetEvent) {
                    double d;
                    // The offset counts hundredths, so each unit moves the chosen value by 0.01. A
                    // zero offset, or no selected shape, dispatches a snapshot without changing
                    // any state.
                    int n = ((OffsetEvent)modelPageEvent).offset;
                    if (n == 0) {
                        editResult = new EditResult(editStateHolder.snapshot());
                    } else {
                        ShapeType shapeType = editStateHolder.shape;
                        if (shapeType != null) {
                            switch (shapeType) {
                                case Sphere: {
                                    SphereState sphereState = editStateHolder.sphereState;
                                    SphereAxis sphereAxis = editStateHolder.sphereAxis;
                                    // For example, offset 25 gives d = 0.25 and offset -10 gives d
                                    // = -0.1; the sum with the old value passes through
                                    // roundToTwoDecimals before it is stored.
                                    d = (double)n * 0.01;
                                    // Ordinals 0, 1, 2 and 3 move x, y, z and radius; each case
                                    // rebuilds the state through copy with the new value in that
                                    // slot.
                                    switch (sphereAxis.ordinal()) {
                                        case 0: {
                                            sphereState = SphereState.copy(sphereState, ModelResolver.roundToTwoDecimals(sphereState.x + d), 0.0, 0.0, 0.0, 14);
                                            break;
                                        }
                                        case 1: {
                                            sphereState = SphereState.copy(sphereState, 0.0, ModelResolver.roundToTwoDecimals(sphereState.y + d), 0.0, 0.0, 13);
                                            break;
                                        }
                                        case 2: {
                                            sphereState = SphereState.copy(sphereState, 0.0, 0.0, ModelResolver.roundToTwoDecimals(sphereState.z + d), 0.0, 11);
                                            break;
                                        }
                                        case 3: {
                                            sphereState = SphereState.copy(sphereState, 0.0, 0.0, 0.0, ModelResolver.roundToTwoDecimals(sphereState.radius + d), 7);
                                            break;
                                        }
                                        default: {
                                            ErrorHandler.reportUnreachable();
                                            return false;
                                        }
                                    }
                                    // The field is written before build because the SphereAction
                                    // is made from the field, not from the local.
                                    editStateHolder.sphereState = sphereState;
                                    editResult = editStateHolder.build(new SphereAction(editStateHolder.sphereState));
                                    this.dispatchEdit(editResult);
                                    return true;
                                }
                                case Plane: {
                                    PlaneState planeState = editStateHolder.planeState;
                                    PlaneAxis planeAxis = editStateHolder.planeAxis;
                                    // The current axis label goes into every copy, so the plane
                                    // keeps its label while a coordinate moves.
                                    String string = planeAxis.label;
                                    d = (double)n * 0.01;
                                    // Ordinals 0, 1 and 2 move x, y and z; a plane has no radius
                                    // slot.
                                    switch (planeAxis.ordinal()) {
                                        case 0: {
                                            planeState = PlaneState.copy(planeState, ModelResolver.roundToTwoDecimals(planeState.x + d), 0.0, 0.0, string, 6);
                                            break;
                                        }
                                        case 1: {
                                            planeState = PlaneState.copy(planeState, 0.0, ModelResolver.roundToTwoDecimals(planeState.y + d), 0.0, string, 5);
                                            break;
                                        }
                                        case 2: {
                                            planeState = PlaneState.copy(planeState, 0.0, 0.0, ModelResolver.roundToTwoDecimals(planeState.z + d), string, 3);
                                            break;
                                        }
                                        default: {
                                            ErrorHandler.reportUnreachable();
                                            return false;
                                        }
                                    }
                                    editStateHolder.planeState = planeState;
                                    editResult = editStateHolder.build(new PlaneAction(editStateHolder.planeState));
                                    this.dispatchEdit(editResult);
                                    return true;
                                }
                                // Brush size is set only by BrushEvent, so an offset with the
                                // brush selected just dispatches a snapshot.
                                case Brush: {
                                    editResult = new EditResult(editStateHolder.snapshot());
                                    this.dispatchEdit(editResult);
                                    return true;
                                }
                                default: {
                                    ErrorHandler.reportUnreachable();
                                    return false;
                                }
                            }
                        }
                        // Reached when no shape is selected: the offset is ignored and a snapshot
                        // is dispatched.
                        editResult = new EditResult(editStateHolder.snapshot());
                    }
                    this.dispatchEdit(editResult);
                    return true;
                }
                if (modelPageEvent instanceof BrushEvent) {
                    double d = ((BrushEvent)modelPageEvent).value;
                    editStateHolder.shape = ShapeType.Brush;
                    // The value is clamped to 0..100, so 130 becomes 100 and -5 becomes 0; a brush
                    // event also makes Brush the current shape.
                    editStateHolder.brushState = new BrushState(CoreUtils.coerceDoubleBetween(d, 0.0, 100.0));
                    EditResult editResult5 = editStateHolder.build(new BrushAction(editStateHolder.brushState));
                    this.dispatchEdit(editResult5);
                    return true;
                }
                if (modelPageEvent.equals((Object)CropInvertEvent.INSTANCE)) {
                    // Invert is built directly, with no check on the crop state.
                    EditResult editResult6 = editStateHolder.build(CropInvertAction.INSTANCE);
                    this.dispatchEdit(editResult6);
                    return true;
                }
                if (modelPageEvent.equals((Object)CropDeleteEvent.INSTANCE)) {
                    // Delete is built only while cropOpen is set; otherwise the current snapshot
                    // is dispatched unchanged.
                    editResult = editStateHolder.cropOpen ? editStateHolder.build(CropDeleteAction.INSTANCE) : new EditResult(editStateHolder.snapshot());
                    this.dispatchEdit(editResult);
                    return true;
                }
                if (modelPageEvent.equals((Object)ResetEditEvent.INSTANCE)) {
                    // Restores the sphere, plane and brush values and clears the flip and mirror
                    // flags, but keeps the selected shape and axes; the new plane state takes the
                    // current plane axis label.
                    editStateHolder.sphereState = new SphereState();
                    editStateHolder.planeState = new PlaneState(editStateHolder.planeAxis.label, 7);
                    editStateHolder.brushState = new BrushState();
                    editStateHolder.flipped = false;
                    editStateHolder.mirrored = false;
                    EditResult editResult7 = editStateHolder.build(CropResetAction.INSTANCE);
                    this.dispatchEdit(editResult7);
                    return true;
                }
                if (modelPageEvent.equals((Object)CropDoneEvent.INSTANCE)) {
                    // Completing a crop needs an active crop whose cropState allows done.
                    if (!((LocalDataSource)this.store).getCurrentValue().isCropping) return true;
                    if (!((LocalDataSource)this.store).getCurrentValue().cropState.canDone) return true;
                    ((EditStateHolder)this.random).reset();
                    // The holder is reset before the done result is built, and the update is
                    // pushed with tag 0.
                    editResult = ((EditStateHolder)this.random).build(CropDoneAction.INSTANCE);
                    ((LocalDataSource)this.store).handleUpdate(new EditUpdate(editResult, (byte)0));
                    this.sendToWebView(editResult.actions);
                    return true;
                }
                if (modelPageEvent.equals((Object)TransformPageEvent.INSTANCE)) {
                    // Same five conditions as crop entry, with the active-mode checks mirrored, so
                    // each page refuses to open while the other is active.
                    if (((LocalDataSource)this.store).getCurrentValue().isTransforming || ((LocalDataSource)this.store).getCurrentValue().isCropping || !((LocalDataSource)this.store).getCurrentValue().isEligible() || ((LocalDataSource)this.store).getCurrentValue().category != ModelCategory.ThreeDgs || StringUtils.isNullOrEmpty(((LocalDataSource)this.store).getCurrentValue().modelId)) {
                        return true;
                    }
                    ((TransformStateHolder)this.backoffStorage).reset();
                    // Transform holder reset, then TransformClickAction pushed with tag 3,
                    // followed by screen tracking and sending.
                    TransformResult transformResult = ((TransformStateHolder)this.backoffStorage).build(TransformClickAction.INSTANCE);
                    ((LocalDataSource)this.store).handleUpdate(new TransformEditUpdate(transformResult, (byte)3));
                    ModifierFactory.trackScreen(analyticsSink, "ThreeDGSTransformPage", null, null, 6);
                    this.sendToWebView(transformResult.actions);
                    return true;
                }
                if (modelPageEvent.equals((Object)TransformCancelEvent.INSTANCE)) {
                    // Cancel is ignored unless a transform is active; its update uses tag 0.
                    if (!((LocalDataSource)this.store).getCurrentValue().isTransforming) return true;
                    ((TransformStateHolder)this.backoffStorage).reset();
                    TransformResult transformResult = ((TransformStateHolder)this.backoffStorage).build(TransformCancelAction.INSTANCE);
                    ((LocalDataSource)this.store).handleUpdate(new TransformEditUpdate(transformResult, (byte)0));
                    this.sendToWebView(transformResult.actions);
                    return true;
                }
                if (modelPageEvent instanceof TransformModeEvent) {
                    EditAction editAction;
                    TransformMode transformMode = ((TransformModeEvent)modelPageEvent).mode;
                    // The mode is stored even when null, which later makes ScaleChangedEvent
                    // ignore its delta; a null mode sends the same unselect action that shape
                    // deselection uses.
                    transformStateHolder.mode = transformMode;
                    if (transformMode == null) {
                        editAction = CropUnselectTabAction.INSTANCE;
                    } else {
                        switch (transformMode) {
                            case Position: {
                                editAction = PositionStatusAction.INSTANCE;
                                break;
                            }
                            case Rotation: {
                                editAction = RotationStatusAction.INSTANCE;
                                break;
                            }
                            case Scale: {
                                editAction = ScaleStatusAction.INSTANCE;
                                break;
                            }
                            default: {
                                ErrorHandler.reportUnreachable();
                                return false;
                            }
                        }
                    }
                    TransformResult transformResult = transformStateHolder.build(editAction);
                    this.dispatchTransformEdit(transformResult);
                    return true;
                }
                if (modelPageEvent instanceof PositionChangedEvent) {
                    // Position and rotation events only switch the mode and record the offset; the
                    // vectors move only when a ScaleChangedEvent arrives.
                    MotionValue motionValue = ((PositionChangedEvent)modelPageEvent).value;
                    transformStateHolder.mode = TransformMode.Position;
                    transformStateHolder.positionOffset = motionValue;
                    TransformResult transformResult = new TransformResult(transformStateHolder.snapshot());
                    this.dispatchTransformEdit(transformResult);
                    return true;
                }
                if (modelPageEvent instanceof RotationChangedEvent) {
                    MotionValue motionValue = ((RotationChangedEvent)modelPageEvent).value;
                    transformStateHolder.mode = TransformMode.Rotation;
                    transformStateHolder.rotationOffset = motionValue;
                    TransformResult transformResult = new TransformResult(transformStateHolder.snapshot());
                    this.dispatchTransformEdit(transformResult);
                    return true;
                }
                if (modelPageEvent instanceof ScaleChangedEvent) {
                    TransformResult transformResult;
                    // The delta applies to whichever transform mode is current; a zero delta
                    // dispatches a snapshot without change.
                    int n = ((ScaleChangedEvent)modelPageEvent).delta;
                    if (n == 0) {
                        transformResult = new TransformResult(transformStateHolder.snapshot());
                    } else {
                        TransformMode transformMode = transformStateHolder.mode;
                        if (transformMode != null) {
                            EditAction editAction;
                            switch (transformMode) {
                                case Position: {
                                    // Position blends positionVector with positionOffset at factor
                                    // delta * 0.01, so delta 5 gives 0.05.
                                    Vector3State vector3State = MathUtils.lerpVector(transformStateHolder.positionVector, transformStateHolder.positionOffset, (double)n * 0.01);
                                    transformStateHolder.positionVector = vector3State;
                                    Vector3State vector3State2 = transformStateHolder.positionVector;
                                    editAction = new PositionAction(new PositionState(vector3State2.x, vector3State2.y, vector3State2.z));
                                    break;
                                }
                                case Rotation: {
                                    // Rotation uses factor 2.0 * delta, so delta 5 gives 10.0; the
                                    // resulting vector is sent inside a PositionState as well.
                                    Vector3State vector3State = MathUtils.lerpVector(transformStateHolder.rotationVector, transformStateHolder.rotationOffset, 2.0 * (double)n);
                                    transformStateHolder.rotationVector = vector3State;
                                    Vector3State vector3State3 = transformStateHolder.rotationVector;
                                    editAction = new RotationAction(new PositionState(vector3State3.x, vector3State3.y, vector3State3.z));
                                    break;
                                }
                                case Scale: {
                                    // For example, scale 0.05 with delta -10 gives -0.05, which
                                    // becomes 0.01 before clampScale; scale 1.0 with delta 20
                                    // gives 1.2.
                                    double d = transformStateHolder.scale + (double)n * 0.01;
                                    // The scale never drops below 0.01.
                                    transformStateHolder.scale = MathUtils.clampScale(!(d < 0.01) ? d : 0.01);
                                    editAction = new ScaleAction(new ScaleState(transformStateHolder.scale));
                                    break;
                                }
                                default: {
                                    ErrorHandler.reportUnreachable();
                                    return false;
                                }
                            }
                            // Both flags are set after any value moves here; among these branches
                            // only TransformResetEvent clears them.
                            transformStateHolder.dirty = true;
                            transformStateHolder.committed = true;
                            transformResult = transformStateHolder.build(editAction);
                        } else {
                            // With no mode selected the delta is ignored, and the flags and
                            // vectors stay as they were.
                            transformResult = new TransformResult(transformStateHolder.snapshot());
                        }
                    }
                    this.dispatchTransformEdit(transformResult);
                    return true;
                }
                if (modelPageEvent.equals((Object)TransformResetEvent.INSTANCE)) {
                    // Reset puts back fresh vectors and scale 1.0, counts the reset and clears
                    // both change flags; mode and offsets are left unchanged.
                    transformStateHolder.positionVector = new Vector3State();
                    transformStateHolder.rotationVector = new Vector3State();
                    transformStateHolder.scale = 1.0;
                    ++transformStateHolder.resetCount;
                    transformStateHolder.dirty = false;
                    transformStateHolder.committed = false;
                    TransformResult transformResult = transformStateHolder.build(TransformResetAction.INSTANCE);
                    this.dispatchTransformEdit(transformResult);
                    return true;
                }
                if (modelPageEvent.equals((Object)TransformDoneEvent.INSTANCE)) {
                    // Done needs an active transform whose transformState allows done; the holder
                    // is reset and the update is pushed with tag 1.
                    if (!((LocalDataSource)this.store).getCurrentValue().isTransforming) return true;
                    if (!((LocalDataSource)this.store).getCurrentValue().transformState.canDone) return true;
                    ((TransformStateHolder)this.backoffStorage).reset();
                    TransformResult transformResult = ((TransformStateHolder)this.backoffStorage).build(TransformDoneAction.INSTANCE);
                    ((LocalDataSource)this.store).handleUpdate(new TransformEditUpdate(transformResult, (byte)1));
                    this.sendToWebView(transformResult.actions);
                    return true;
                }
                if (modelPageEvent.equals((Object)ShowScanEvent.INSTANCE)) {
                    // The scan view opens only while scanning, unlocked, eligible, ThreeDgs and
                    // with a model id; nothing is sent to the web view here.
                    if (!((LocalDataSource)this.store).getCurrentValue().isScanning || ((LocalDataSource)this.store).getCurrentValue().isLocked || !((LocalDataSource)this.store).getCurrentValue().isEligible() || ((LocalDataSource)this.store).getCurrentValue().category != ModelCategory.ThreeDgs || StringUtils.isNullOrEmpty(((LocalDataSource)this.store).getCurrentValue().modelId)) return true;
                    ObjectFactory objectFactory = new ObjectFactory((byte)13);
                    ((LocalDataSource)this.store).handleUpdate(objectFactory);
                    return true;
                }
                if (modelPageEvent.equals((Object)GenerateModelEvent.INSTANCE)) {
                    // Generation uses the ShowScanEvent gate without the eligibility check.
                    if (!((LocalDataSource)this.store).getCurrentValue().isScanning || ((LocalDataSource)this.store).getCurrentValue().isLocked || ((LocalDataSource)this.store).getCurrentValue().category != ModelCategory.ThreeDgs || StringUtils.isNullOrEmpty(((LocalDataSource)this.store).getCurrentValue().modelId)) return true;
                    ((EditStateHolder)this.random).reset();
                    ((TransformStateHolder)this.backoffStorage).reset();
                    // Both holders are reset before this update, which receives this client, and
                    // the web view then gets only a DiscardAction.
                    GenerateUpdate generateUpdate = new GenerateUpdate(this, (byte)25);
                    ((LocalDataSource)this.store).handleUpdate(generateUpdate);
                    this.sendToWebView((List)Collections2.singletonList(DiscardAction.INSTANCE));
                    return true;
                }
                if (modelPageEvent.equals((Object)ShowErrorEvent.INSTANCE)) {
                    // The error view is shown unless the value is locked.
                    if (((LocalDataSource)this.store).getCurrentValue().isLocked) return true;
                    ObjectFactory objectFactory = new ObjectFactory((byte)8);
                    ((LocalDataSource)this.store).handleUpdate(objectFactory);
                    return true;
                }
                // Any event not matched above ends here with false, so the caller learns it was
                // not handled.
                if (modelPageEvent.equals((Object)GenerateNewEvent.INSTANCE) == false) return false;
                // GenerateNewEvent needs scanning, a position, no lock, the ThreeDgs category and
                // a model id; each failed check consumes the event silently.
                if (((LocalDataSource)this.store).getCurrentValue().isScanning == false) return true;
                if (((LocalDataSource)this.store).getCurrentValue().hasPosition == false) return true;
                if (((LocalDataSource)this.store).getCurrentValue().isLocked) return true;
                if (((LocalDataSource)this.store).getCurrentValue().category != ModelCategory.ThreeDgs) return true;
                if (StringUtils.isNullOrEmpty(((LocalDataSource)this.store).getCurrentValue().modelId)) return true;
                AppUiUtils.trackEvent(analyticsSink, "GenerateANewThreeDGSClick");
                ObjectFactory objectFactory = new ObjectFactory((byte)12);
                ((LocalDataSource)this.store).handleUpdate(objectFactory);
                // The session token from DeviceInfo becomes the GenerateAction value that
                // sendToWebView wraps in GenerateArgs.
                this.sendToWebView((List)Collections2.singletonList(new GenerateAction(((DeviceInfo)this.config).getSessionToken())));
                return true;
            }
            ShapeType shapeType = ((ShapeEvent)modelPageEvent).shapeType;
            // The shape is stored before the switch, so a null shape clears the selection and
            // sends the unselect action.
            editStateHolder.shape = shapeType;
            EditAction editAction;
            if (shapeType == null) {
                editAction = CropUnselectTabAction.INSTANCE;
            } else {
                switch (shapeType) {
                    case Sphere: {
                        // Choosing sphere or plane resets its axis to X.
                        editStateHolder.sphereAxis = SphereAxis.X;
                        editAction = new SphereAction(editStateHolder.sphereState);
                        break;
                    }
                    case Plane: {
                        editStateHolder.planeAxis = PlaneAxis.X;
                        // Plane also relabels its state to "x" to match the reset axis, while the
                        // brush case keeps its stored size.
                        editStateHolder.planeState = PlaneState.copy(editStateHolder.planeState, 0.0, 0.0, 0.0, "x", 7);
                        editAction = new PlaneAction(editStateHolder.planeState);
                        break;
                    }
                    case Brush: {
                        editAction = new BrushAction(editStateHolder.brushState);
                        break;
                    }
                    default: {
                        ErrorHandler.reportUnreachable();
                        return false;
                    }
                }
            }
            EditResult editResult = editStateHolder.build(editAction);
            this.dispatchEdit(editResult);
            return true;
        }

        /**
         * Reads the stream line by line and parses the text between the first opening and last
         * closing brace as one JSON object whenever a line contains a closing brace. Reading stops
         * on featureDisabled, on an empty listener set, or at end of stream.
         */
        public void readConfigStream(InputStream inputStream) throws IOException {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String string = "";
            String string2 = "";
            while ((string = bufferedReader.readLine())  != null) {
                string2 = string2.concat(string);
                // Lines without a closing brace only accumulate, so a message split over several
                // lines is parsed when its last line arrives.
                if (!string.contains((CharSequence)"}")) continue;
                // Keep only the text from the first '{' to the last '}' read so far.
                int n = string2.indexOf(123);
                int n2 = string2.lastIndexOf(125);
                // For example, a buffer of x{"a":1}y becomes {"a":1}; with no brace pair, or with
                // '}' before '{', the buffer is emptied and nothing is parsed.
                string2 = n >= 0 && n2 >= 0 && n < n2 ? string2.substring(n, n2 + 1) : "";
                if (string2.isEmpty()) continue;
                try {
                    JSONObject jSONObject = new JSONObject(string2);
                    // A true featureDisabled notifies only the single ConfigListener, not the set,
                    // and ends reading.
                    if (jSONObject.has("featureDisabled") && jSONObject.getBoolean("featureDisabled")) {
                        ConfigListener configListener = (ConfigListener)this.listeners;
                        new ConfigWarning("The server is temporarily unavailable. Try again in a few minutes.");
                        configListener.onUpdate();
                        break;
                    }
                    boolean empty;
                    // The set is checked under this object's monitor, the lock that
                    // notifyListeners and setBackoff also hold; once no listeners remain, reading
                    // stops.
                    synchronized (this) {
                        empty = ((CopyOnWriteArraySet)this.store).isEmpty();
                    }
                    if (empty) {
                        break;
                    }
                    if (jSONObject.has("latestTemplateVersionNumber")) {
                        SplashViewModel splashViewModel = (SplashViewModel)this.config;
                        BackoffStorage backoffStorage = (BackoffStorage)splashViewModel.configStorage;
                        // The stored version defaults to 0. For example, a stored 41 and a message
                        // carrying 42 trigger retryFetch(3, 42), while 42 or lower triggers
                        // nothing.
                        long l = ((BackoffStorage)backoffStorage).prefs.getLong("last_template_version", 0L);
                        long l2 = jSONObject.getLong("latestTemplateVersionNumber");
                        if (l2 > l) {
                            this.retryFetch(3, l2);
                        }
                    }
                    if (jSONObject.has("retryIntervalSeconds")) {
                        // The server-sent interval in seconds becomes the stored backoff end time.
                        this.setBackoff(jSONObject.getInt("retryIntervalSeconds"));
                    }
                }
                catch (JSONException jSONException) {
                    // A parse failure notifies every listener and logs, then reading goes on with
                    // the next line.
                    new ConfigError("Unable to parse config update message.", jSONException.getCause());
                    this.notifyListeners();
                    Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", jSONException);
                }
                // Cleared after every parse attempt, successful or not, so text from one message
                // never prefixes the next.
                string2 = "";
            }
            // Reached only when the loop ends normally; if readLine throws, the exception goes to
            // startListening, whose finally closes the stream.
            bufferedReader.close();
        }

        public void startListening() {
            HttpURLConnection httpURLConnection = (HttpURLConnection)this.connection;
            // A null connection makes this a no-op.
            if (httpURLConnection == null) return;
            InputStream inputStream = null;
            try {
                // readConfigStream blocks here until the stream ends or a stop condition breaks
                // its loop.
                inputStream = httpURLConnection.getInputStream();
                this.readConfigStream(inputStream);
            }
            catch (IOException iOException) {
                // When stopped is set the exception is dropped without logging.
                if (!this.stopped) {
                    Log.d("FirebaseRemoteConfig", "Real-time connection was closed due to an exception.", iOException);
                }
            }
            finally {
                // The stream is closed on every exit path; a failure while closing is only logged.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (IOException iOException2) {
                        Log.d("FirebaseRemoteConfig", "Exception thrown when closing connection stream. Retrying connection...", iOException2);
                    }
                }
            }
        }

        public synchronized void notifyListeners() {
            // Iterates a snapshot of the copy-on-write set, so listeners added or removed during
            // the loop do not affect this pass.
            for (ConfigListener configListener : (CopyOnWriteArraySet<ConfigListener>)this.store) {
                configListener.onUpdate();
            }
        }

        public void sendToWebView(List list) {
            // Messages go out only for a ThreeDgs value with a model id and a non-empty list;
            // otherwise the actions are dropped.
            if (((LocalDataSource)this.store).getCurrentValue().category == ModelCategory.ThreeDgs && !StringUtils.isNullOrEmpty(((LocalDataSource)this.store).getCurrentValue().modelId) && !list.isEmpty()) {
                ArrayList<WebMessage> arrayList = new ArrayList<WebMessage>(Collections2.computeCapacity(list, 10));
                // Each action becomes one JSON string, in list order: parameterless events carry
                // null arguments, and state-carrying events carry their serialized state.
                for (EditAction editAction : (List<EditAction>)list) {
                    String string;
                    Interpolator interpolator = (Interpolator)this.scheduler;
                    EventEncoder eventEncoder = (EventEncoder)interpolator.encoder;
                    HttpClientHolder httpClientHolder = eventEncoder.client;
                    if (editAction instanceof TourModeAction) {
                        TourModeAction tourModeAction = (TourModeAction)editAction;
                        // Tour mode is the one action encoded with buildFlag, carrying the enabled
                        // value and an empty string; all others use buildEvent.
                        EventPayload eventPayload = EventEncoder.buildFlag("enableTourMode", ParamValues.ofBoolean(tourModeAction.enabled), ParamValues.ofString(""));
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)CropClickAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cropClick", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)TransformClickAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "transformClick", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)PositionStatusAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "positionStatus", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)RotationStatusAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "rotationStatus", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)ScaleStatusAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "scaleStatus", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)DiscardAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "discard", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)CropUnselectTabAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cropUnSelectTab", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)TransformCancelAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cancel", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)CropInvertAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cropInvert", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)CropDeleteAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cropDelete", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)CropResetAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cropReset", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)CropDoneAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "cropDone", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof SphereAction) {
                        SphereState sphereState = ((SphereAction)editAction).state;
                        // Payload actions serialize their state to a JSON element with the
                        // matching serializer and pass it as the event argument.
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "sphere", httpClientHolder.toJsonElement((Serializer)SphereState.Companion.serializer(), sphereState), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof PlaneAction) {
                        PlaneState planeState = ((PlaneAction)editAction).state;
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "plane", httpClientHolder.toJsonElement((Serializer)PlaneState.Companion.serializer(), planeState), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof BrushAction) {
                        BrushState brushState = ((BrushAction)editAction).state;
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "brush", httpClientHolder.toJsonElement((Serializer)BrushState.Companion.serializer(), brushState), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof PositionAction) {
                        PositionState positionState = ((PositionAction)editAction).state;
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "position", httpClientHolder.toJsonElement((Serializer)PositionState.Companion.serializer(), positionState), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof RotationAction) {
                        // RotationAction carries a PositionState, so the rotation payload has the
                        // same shape as the position payload.
                        PositionState positionState = ((RotationAction)editAction).state;
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "rotation", httpClientHolder.toJsonElement((Serializer)PositionState.Companion.serializer(), positionState), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof ScaleAction) {
                        ScaleState scaleState = ((ScaleAction)editAction).state;
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "scale", httpClientHolder.toJsonElement((Serializer)ScaleState.Companion.serializer(), scaleState), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)TransformResetAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "transformReset", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction.equals((Object)TransformDoneAction.INSTANCE)) {
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "transformDone", null, 6);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else if (editAction instanceof GenerateAction) {
                        // The GenerateAction value, set by handleEvent from the session token, is
                        // the single field of GenerateArgs.
                        String string2 = ((GenerateAction)editAction).prompt;
                        GenerateArgs generateArgs = new GenerateArgs(string2);
                        EventPayload eventPayload = EventEncoder.buildEvent(eventEncoder, "generate", httpClientHolder.toJsonElement((Serializer)GenerateArgs.Companion.serializer(), generateArgs), 4);
                        string = httpClientHolder.toJsonString((Serializer)EventPayload.Companion.serializer(), eventPayload);
                    } else {
                        // An unrecognized action returns before the launch, so none of this batch
                        // is sent, including actions already encoded.
                        ErrorHandler.reportUnreachable();
                        return;
                    }
                    WebMessageType webMessageType = WebMessageType.SendThreeDgsToJs;
                    arrayList.add(new WebMessage(webMessageType, string));
                }
                // All messages go out together through one SuspendTask launched on the view model
                // scope of the store's inner store.
                Launcher.launchWithStartDefaults(ScopeFactory.viewModelScope((we6)((LocalDataSource)this.store).store), null, null, new SuspendTask(arrayList, this, null, (byte)26), 3);
            }
        }

        public synchronized void setBackoff(int n) {
            long l = System.currentTimeMillis();
            // The int is widened to long before multiplying, so large intervals do not overflow;
            // for example, 30 seconds at current time T stores T + 30000 ms.
            long l2 = l + (long)n * 1000L;
            Date date = new Date(l2);
            BackoffStorage backoffStorage = (BackoffStorage)this.backoffStorage;
            Object object = backoffStorage.lock;
            // The write is also made under the storage's own lock, in addition to this object's
            // monitor held by the synchronized method.
            synchronized (object) {
                backoffStorage.prefs.edit().putLong("realtime_backoff_end_time_in_millis", date.getTime()).apply();
                return;
            }
        }

        /**
         * Stream-role constructor: a fresh Random supplies the fetch delays, and stopped starts
         * false.
         */
        public RealtimeConfigClient(HttpURLConnection httpURLConnection, SplashViewModel splashViewModel, ConfigCache configCache, CopyOnWriteArraySet listenerSet, ConfigListener configListener, ScheduledExecutorService scheduledExecutorService, BackoffStorage backoffStorage) {
            this.connection = httpURLConnection;
            this.config = splashViewModel;
            this.analytics = configCache;
            this.store = listenerSet;
            this.listeners = configListener;
            this.scheduler = scheduledExecutorService;
            this.random = new Random();
            this.stopped = false;
            this.backoffStorage = backoffStorage;
        }
    }
