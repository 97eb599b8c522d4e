/*
 * Runs a per-frame render and update loop for a Filament scene inside one coroutine tied to the
 * composition. While running is false it sleeps 16 ms and resets its timing. Otherwise each frame
 * captures a snapshot, dispatches it, applies camera rotation, reprojects touches and lets the
 * model loader process the frame. The heavier GL, drawing and alert work runs only on frames at
 * least one millisecond after a timed previous frame. Shared state arrives through atomics that
 * are read fresh each frame, so other threads can change it between frames.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.monotonicFrameClock
import com.google.android.filament.Engine
import com.google.android.filament.Scene
import com.google.android.filament.View
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay

@Composable
internal fun FrameUpdateLoop(
    running: AtomicBoolean,
    frameSource: ProgressView,
    frameCallbacks: GuardState,
    frameCounter: AtomicInteger,
    filamentView: View,
    paused: AtomicBoolean,
    pendingTarget: AtomicReference<Any>,
    sceneController: ArCoreSessionController,
    filamentEngine: Engine,
    renderer: SettingsStore3,
    cameraController: FrameCallbackDispatcher,
    inputHandler: TouchDispatcher,
    modelLoader: RenderState,
    lastFrameNanos: AtomicLong,
    resourceRegistry: ResourceRegistry,
    filamentScene: Scene,
    lightManager: LightManager,
    currentModel: AtomicReference<Any>,
    animator: EnvironmentLight,
    postProcessor: Snapshot,
    gestureDetector: FrameListener,
    dispatchQueue: PlaneRenderer,
    listenerRef: AtomicReference<Any>,
    statusRef: AtomicReference<Any>,
    errorRef: AtomicReference<Any>,
    stateRef: AtomicReference<Any>,
    cacheRef: AtomicReference<Any>,
    callbackRef: AtomicReference<Any>,
) {
    // The Unit key starts the effect once on entering composition. The endless loop stops only
    // when leaving composition cancels the coroutine.
    LaunchedEffect(Unit) {
        var lastFrameElapsedNanos = 0L
        while (true) {
            if (!running.get()) {
                // Resetting here keeps the first frame after resuming from counting the whole
                // stopped gap as elapsed time.
                lastFrameElapsedNanos = 0L
                delay(16L)
                continue
            }

            // Frame nanoseconds become seconds, for example 2_500_000_000 gives 2.5. A null
            // snapshot skips the rest of the frame and leaves lastFrameElapsedNanos untouched.
            kotlin.coroutines.coroutineContext.monotonicFrameClock.withFrameNanos { monotonicFrameNanos ->
                val frameSnapshot = frameSource.captureFrame(
                    timeSeconds = monotonicFrameNanos.toDouble() / 1_000_000_000.0,
                    invalidateOnCameraIntrinsics = false,
                ) ?: return@withFrameNanos
                frameCallbacks.dispatch(frameSnapshot)

                PlaneRenderer.applyRotationToCamera(
                    paused.get(),
                    pendingTarget.get(),
                    sceneController.collisions,
                    filamentEngine,
                    renderer.cameraEntity,
                    cameraController.mainCamera,
                )
                inputHandler.reprojectTouchPoints()

                // The first timed frame has no previous timestamp, so only the steps before the
                // elapsed check run on it.
                val elapsedNanos = if (lastFrameElapsedNanos == 0L) {
                    null
                } else {
                    monotonicFrameNanos - lastFrameElapsedNanos
                }
                lastFrameElapsedNanos = monotonicFrameNanos
                modelLoader.processFrame(filamentEngine)

                if (elapsedNanos != null) {
                    // Integer division: 16_600_000 ns gives 16 ms. A gap under 1 ms gives 0 and
                    // skips the work, but the timestamp has already moved on.
                    val elapsedMillis = elapsedNanos / 1_000_000
                    if (elapsedMillis > 0) {
                        // The counter advances only on frames that reach this work, not on every
                        // vsync.
                        val frameNumber = frameCounter.incrementAndGet()
                        resourceRegistry.processGLErrors(
                            frameNumber,
                            filamentEngine,
                            filamentScene,
                            lightManager,
                            currentModel.get(),
                            animator,
                            postProcessor,
                        )
                        gestureDetector.drawFrame(filamentEngine)
                        // The as? casts pass null for any reference that is empty or holds a
                        // different type, instead of throwing.
                        dispatchQueue.checkAlerts(
                            filamentEngine,
                            listenerRef.get() as? EvaluatorChecker,
                            statusRef.get() as? QueryFilter<Throwable?, Unit>,
                            errorRef.get() as? QueryFilter<List<Result>, Unit>,
                            stateRef.get() as? QueryFilter<List<Result>, Unit>,
                            cacheRef.get() as? QueryFilter<MutableList<Asset>, Unit>,
                            callbackRef.get() as? QueryFilter<ByteArray, Unit>,
                        )
                    }
                }
            }
        }
    }
}
