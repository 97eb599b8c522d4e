/*
 * Session setup step run with an ARCore Session: it resets two UI states, attaches the camera
 * stream textures and applies an optional camera config. ArConfigUpdater then fills the session
 * Config from the shared references before configure is called. When a depth callback is set, each
 * mismatch between what was requested and what the session applied is reported to it. Finally the
 * camera stream entity joins the Filament scene and the after-update hook runs. Every hook is read
 * from its AtomicReference at call time, so replacing one affects the next run.
 */
package unnamed;

import com.google.android.filament.Scene;
import com.google.ar.core.CameraConfig;
import com.google.ar.core.Config;
import com.google.ar.core.Session;

import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionConfigurator implements SuspendFunction1 {
    public final AtomicReference $afterUpdate;
    public final AtomicReference $anchorRef;
    public final AtomicReference $arConfigRef;
    public final CallbackState $cameraConfigState;
    public final AtomicReference $cameraConfigRef;
    public final AtomicReference $configProvider;
    public final AtomicReference $depthCallback;
    public final AtomicReference $depthRef;
    public final AtomicReference $displayRef;
    public final CameraStreamState $frameState;
    public final AtomicReference $frameRef;
    public final AtomicReference $lightRef;
    public final AtomicReference $planeRef;
    public final AtomicReference $rendererRef;
    public final AtomicReference $renderRef;
    public final Scene $scene;
    public final AtomicReference $sceneRef;
    public final AtomicReference $sessionRef;
    public final CallbackState $textureState;
    public final AtomicReference $updateRef;

    public SessionConfigurator(CameraStreamState frameState, AtomicReference configProvider, AtomicReference cameraConfigRef, AtomicReference depthCallback, AtomicReference afterUpdate, CallbackState cameraConfigState, CallbackState textureState, AtomicReference unusedFirstRef, AtomicReference unusedSecondRef, AtomicReference unusedThirdRef, AtomicReference arConfigRef, AtomicReference sessionRef, AtomicReference renderRef, AtomicReference planeRef, AtomicReference anchorRef, AtomicReference lightRef, AtomicReference depthRef, AtomicReference frameRef, AtomicReference updateRef, AtomicReference displayRef, AtomicReference sceneRef, AtomicReference rendererRef, Scene scene) {
        this.$frameState = frameState;
        this.$configProvider = configProvider;
        this.$cameraConfigRef = cameraConfigRef;
        this.$depthCallback = depthCallback;
        this.$afterUpdate = afterUpdate;
        this.$cameraConfigState = cameraConfigState;
        this.$textureState = textureState;
        this.$arConfigRef = arConfigRef;
        this.$sessionRef = sessionRef;
        this.$renderRef = renderRef;
        this.$planeRef = planeRef;
        this.$anchorRef = anchorRef;
        this.$lightRef = lightRef;
        this.$depthRef = depthRef;
        this.$frameRef = frameRef;
        this.$updateRef = updateRef;
        this.$displayRef = displayRef;
        this.$sceneRef = sceneRef;
        this.$rendererRef = rendererRef;
        this.$scene = scene;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object obj) {
        Session session = (Session) obj;
        CameraStreamState cameraStreamState = this.$frameState;
        CameraConfig cameraConfig = null;
        this.$cameraConfigState.setValue(null);
        this.$textureState.setValue(null);
        if (cameraStreamState != null) {
            // Texture names are set only when a camera stream exists.
            session.setCameraTextureNames(cameraStreamState.textureNames);
        }
        SuspendFunction1 configProvider = (SuspendFunction1) this.$configProvider.get();
        if (configProvider != null) {
            cameraConfig = (CameraConfig) configProvider.invoke(session);
        }
        // A provider returning null leaves the session's current camera config in place.
        if (cameraConfig != null) {
            session.setCameraConfig(cameraConfig);
        }
        ValueHolder valueHolder = new ValueHolder();
        // The holder is seeded from $cameraConfigRef, passed to ArConfigUpdater, and read
        // afterwards as the requested depth mode.
        valueHolder.value = this.$cameraConfigRef.get();
        ArConfigUpdater arConfigUpdater = new ArConfigUpdater(this.$arConfigRef, this.$sessionRef, this.$renderRef, valueHolder, this.$planeRef, this.$anchorRef, this.$lightRef, this.$depthRef, this.$frameRef, this.$updateRef, this.$displayRef, this.$sceneRef, this.$rendererRef, session);
        Config config = session.getConfig();
        // The updater edits the fetched Config in place, and configure must follow it for those
        // edits to take effect.
        arConfigUpdater.invoke(config);
        session.configure(config);
        SuspendFunction1 depthCallback = (SuspendFunction1) this.$depthCallback.get();
        if (depthCallback != null) {
            Config.DepthMode requestedDepthMode = (Config.DepthMode) valueHolder.value;
            // Read after configure, so it reflects the depth mode the session actually holds;
            // getClass rejects null with NullPointerException.
            Config.DepthMode actualDepthMode = session.getConfig().getDepthMode();
            actualDepthMode.getClass();
            CameraConfig actualCameraConfig = session.getCameraConfig();
            MediaList changes = Lists.createListBuilder();
            // A null or DISABLED request is never reported; a request of AUTOMATIC answered with
            // DISABLED yields one DepthModeChange(AUTOMATIC, DISABLED).
            if (requestedDepthMode != null && requestedDepthMode != Config.DepthMode.DISABLED && actualDepthMode != requestedDepthMode) {
                changes.add(new DepthModeChange(requestedDepthMode, actualDepthMode));
            }
            // Reported only when a config was supplied and the session now holds a different one.
            if (cameraConfig != null && actualCameraConfig != null && !actualCameraConfig.equals(cameraConfig)) {
                changes.add(new CameraConfigChange(cameraConfig, actualCameraConfig));
            }
            ListIterator it = Lists.build(changes).listIterator(0);
            // Mismatches reach the callback in build order: depth change first, camera config
            // second.
            while (it.hasNext()) {
                depthCallback.invoke(it.next());
            }
        }
        if (cameraStreamState != null) {
            // The scene is both given the stream entity and stored on the stream state, tying the
            // two together.
            this.$scene.addEntity(cameraStreamState.entity);
            cameraStreamState.scene = this.$scene;
        }
        SuspendFunction1 afterUpdate = (SuspendFunction1) this.$afterUpdate.get();
        if (afterUpdate != null) {
            // Runs last, after configuration and scene setup.
            afterUpdate.invoke(session);
        }
        return KotlinUnit.INSTANCE;
    }
}
