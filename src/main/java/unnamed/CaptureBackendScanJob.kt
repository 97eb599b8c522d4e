/*
 * Prepares the capture backend for a CaptureViewModel as one suspendable job. It waits for the
 * owning ReadySignal and any startup job, then runs the sensor scan, capture and preparer steps in
 * that order. It then picks a backend: the manual mode's capture type, a timer-only path, or an
 * automatic choice based on gyroscope and linear-acceleration sensors and the ARCore install
 * result. Every path that reaches a backend choice calls controller.update with a capture type and
 * the forceRestart flag. Ordinary exceptions are logged rather than rethrown, and the finally
 * block releases the controller's session fields only while they still belong to this job's owner.
 */
package unnamed

import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

/**
 * forceRestart is passed to each controller.update call, and allowRetry lets the ARCore install
 * event be sent again after an earlier request.
 */
class CaptureBackendScanJob(
    private val owner: ReadySignal?,
    private val controller: CaptureViewModel,
    private val forceRestart: Boolean,
    private val allowRetry: Boolean
) {

    suspend fun run() {
        try {
            // A null owner skips the wait, and the startup job, if present, is joined so that
            // scanning begins only after startup has finished.
            owner?.awaitReady()
            controller.components.startup.job?.join()
            controller.components.sensors.scan()
            controller.components.capturer.capture()
            controller.components.preparer.prepare()
            if (controller.resetTimerImpl) {
                val components = controller.components
                // Without camera permission the job returns before any update, though the finally
                // block still runs.
                if (components.scenes.host.context.checkSelfPermission("android.permission.CAMERA")
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                val current = controller.state.value
                // Manual mode keeps the user's choice: a video state maps to Video and anything
                // else to Photo, and no automatic backend is resolved.
                if (current.mode == CaptureMode.Manual) {
                    controller.update(
                        if (current.isVideo()) CaptureType.Video else CaptureType.Photo,
                        forceRestart
                    )
                    return
                }
                // The timer backend's own view model is switched to Timer with adjusted scene
                // support before start, and a failed start only marks it unavailable while
                // resolution continues below.
                if (controller.preferTimerBackend) {
                    val timerBackend = components.timerBackend
                    (timerBackend.owner.viewModel as CaptureViewModel).state.update {
                        it.copy(
                            backend = CaptureBackend.Timer,
                            sceneSupport = forTimerBackend(it.sceneSupport)
                        )
                    }
                    if (!timerBackend.start()) {
                        controller.timerBackendAvailable = false
                    }
                }
            } else {
                return
            }

            val components = controller.components
            // When scenes support only the timer, Photo capture is used and the sensor checks are
            // skipped.
            if (controller.state.value.sceneSupport.timerOnly) {
                controller.state.update { it.copy(backend = CaptureBackend.Timer) }
                controller.update(CaptureType.Photo, forceRestart)
                return
            }

            val manager = components.sensors.managerHolder.instance as SensorManager
            // hasSensor is true only when both a gyroscope and a linear-acceleration sensor exist,
            // so either one missing makes it false.
            val hasSensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null &&
                    manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null
            val backend = resolveAutoBackend(
                hasSensor,
                controller.arCoreInstallFailed,
                components.scenes::refreshSceneAvailability
            )
            controller.state.update { it.copy(backend = backend) }
            Logger.log(
                4,
                "feature.scan",
                "auto backend resolved:backend=$backend,sensorsSupported=$hasSensor,arCoreInstallFailed=${controller.arCoreInstallFailed}"
            )

            // The branches follow the enum's declaration order, so reordering CaptureBackend
            // changes which action runs.
            when (backend.ordinal) {
                0 -> controller.update(CaptureType.ArCore, forceRestart)
                1 -> controller.update(CaptureType.Photo, forceRestart)
                2 -> {
                    // The install event is sent once per controller unless allowRetry is set, and
                    // Photo capture is used meanwhile.
                    if (allowRetry || !controller.arCoreInstallRequested) {
                        controller.arCoreInstallRequested = true
                        controller.handleEvent(InstallArCore)
                    }
                    controller.update(CaptureType.Photo, forceRestart)
                }
                3 -> {
                    val timerBackend = controller.components.timerBackend
                    (timerBackend.owner.viewModel as CaptureViewModel).state.update {
                        it.copy(
                            backend = CaptureBackend.Timer,
                            sceneSupport = forTimerBackend(it.sceneSupport)
                        )
                    }
                    timerBackend.start()
                    controller.update(CaptureType.Photo, forceRestart)
                }
                4 -> controller.update(CaptureType.Photo, forceRestart)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not log it as a failure.
            throw error
        } catch (error: Exception) {
            Logger.log(
                5,
                "feature.scan",
                "capture backend preparation failed:type=${error::class.java.simpleName}"
            )
        } finally {
            // The identity check leaves a newer job's session fields intact if another run has
            // replaced them.
            if (controller.sessionReady === owner) {
                controller.sessionReady = null
                controller.sessionJob = null
            }
            // Only reset the preparing flag while this job has not been cancelled.
            if (coroutineContext[Job]?.isActive == true) {
                controller.state.update { it.copy(preparingBackend = false) }
                controller.hold()
            }
        }
    }
}
