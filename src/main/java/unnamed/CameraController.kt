/*
 * Drives a CameraX camera through Camera2 interop by binding or unbinding capture use cases,
 * keeping the resulting camera handles, and pushing exposure settings into capture requests.
 * Binding goes through the session from awaitCameraReady and the stored config. When camera info
 * arrives, onCameraInfoAvailable reads the sensor ranges, folds them into the settings and applies
 * the controls. updateSettings clamps the settings into their current ranges and mirrors them into
 * the state flow that callers observe. unbindCamera clears the handles, so applyCameraControls
 * does nothing until the next binding supplies new ones.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@OptIn(ExperimentalCamera2Interop::class)
class CameraController(context: Context) {
  private val appContext = context.applicationContext
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Only bindCamera takes this lock, so bindings started through it never interleave; calling
   * bindCameraUseCase directly bypasses it.
   */
  private val bindingMutex = Mutex()
  private val stateFlow = MutableStateFlow(CameraState())
  val state: StateFlow<CameraState> = stateFlow.asStateFlow()

  private var cameraSettings = CameraSettings()
  private var cameraSession: CameraSession? = null
  private var cameraConfig: CameraConfig? = null
  private var cameraBinding: CameraBinding? = null
  private var cameraInfo: Camera? = null
  private var captureSession: Camera2CameraControl? = null
  private var useCaseGroup: UseCaseGroup? = null
  private var surfaceRequest: SurfaceRequest? = null
  private var bindingJob: RepeatingJob? = null
  /**
   * Limits the apply-failure warning to one log per binding; it is reset on every bind and unbind.
   */
  private var errorReported = false
  private var pendingTag: String? = null

  suspend fun awaitCameraReady() {
    withContext(Dispatchers.Main.immediate) {
      appContext.awaitExternalCamera().also { session ->
        cameraSession = session
      }
    }
  }

  fun applyCameraControls() {
    val control = captureSession ?: return
    val info = cameraInfo ?: return
    val settings = cameraSettings
    // Manual mode without manual support resets the settings and applies nothing; updateSettings
    // also forces Auto whenever supportsManual is false.
    if (settings.mode == CameraMode.Manual && !settings.supportsManual) {
      return updateSettings { reset() }
    }
    runCatching {
      // Auto mode, or the exposure setting being active, turns auto-exposure on and sends the
      // clamped compensation index, so index 5 with range -2..2 is sent as 2.
      if (settings.mode == CameraMode.Auto || settings.activeSetting == CameraSetting.Exposure) {
        CaptureRequestOptions.Builder()
          .setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
          .build()
          .let { opts -> control.setCaptureRequestOptions(opts) }
        settings.exposureCompensationIndex.coerceIn(settings.exposureCompensationRange)
          .let(info.cameraControl::setExposureCompensationIndex)
      } else {
        // Manual exposure: auto-exposure off with explicit ISO, exposure time and frame duration
        val usCompExp = settings.exposureTimeNs.coerceIn(settings.exposureTimeRange)
        // The frame duration is the larger of the exposure time and one 60 fps frame: a 10 ms
        // exposure (10_000_000 ns) gets 16_666_667 ns, while a 33 ms exposure keeps 33_000_000 ns.
        CaptureRequestOptions.Builder()
          .setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
          .setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, settings.iso.coerceIn(settings.isoRange))
          .setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, usCompExp)
          // Frame duration never shorter than one 60 fps frame
          .setCaptureRequestOption(CaptureRequest.SENSOR_FRAME_DURATION, max(usCompExp, 16_666_667L))
          .build()
          .let { opts -> control.setCaptureRequestOptions(opts) }
      }
    }.onFailure { error ->
      if (!errorReported) {
        errorReported = true
        // Only the first failure after a bind or unbind is logged, so repeated slider updates do
        // not flood the log.
        AppLog.log(
          Log.WARN,
          "feature.scan",
          "camera controls apply failed:mode=${settings.mode},setting=${settings.activeSetting},error=${error.tag()}"
        )
      }
    }
  }

  suspend fun bindCamera(useCase: CaptureType?) {
    bindingMutex.withLock {
      bindCameraUseCase(useCase)
    }
  }

  fun unbindCamera() {
    // The options must be cleared before captureSession is set to null below, because
    // clearCaptureRequestOptions returns early without it.
    bindingJob?.stop()
    clearCaptureRequestOptions()
    runCatching {
      cameraBinding?.let { it.lifecycle.dispose() }
    }.onFailure { error ->
      AppLog.log(Log.WARN, "feature.scan", "camera unbind failed:error=${error.tag()}")
    }
    // With these handles null, applyCameraControls and clearCaptureRequestOptions return at once;
    // cameraBinding and cameraSession stay as they are.
    captureSession = null
    useCaseGroup = null
    surfaceRequest = null
    errorReported = false
    cameraInfo = null
    pendingTag = null
  }

  fun clearCaptureRequestOptions() {
    val control = captureSession ?: return
    runCatching {
      control.clearCaptureRequestOptions()
    }.onFailure { error ->
      AppLog.log(Log.WARN, "feature.scan", "camera photo request options clear failed:error=${error.tag()}")
    }
  }

  suspend fun bindCameraUseCase(useCase: CaptureType?) {
    // Stop a still running previous binding and wait for it before binding again
    val job = bindingJob?.takeUnless { it.completion.isCompleted }
    if (job != null) {
      withContext(Dispatchers.Main.immediate) {
        job.stop()
      }
      try {
        job.completion.await()
      } catch (error: Exception) {
        // Cancellation of this coroutine is rethrown so the caller's cancel still propagates; any
        // other failure of the previous job is ignored.
        if (error is CancellationException) throw error
      }
    }
    // The ArCore use case releases the camera fully and reports no bound surface.
    if (useCase == CaptureType.ArCore) {
      withContext(Dispatchers.Main.immediate) {
        unbindCamera()
        stateFlow.value = CameraState(activeUseCase = useCase, surfaceBound = false, error = null)
      }
    } else {
      val session = cameraSession
      val config = cameraConfig
      // Without a session or config, only the requested use case is recorded, with no surface and
      // no error.
      if (session == null || config == null) {
        stateFlow.value = CameraState(activeUseCase = useCase, surfaceBound = false, error = null)
        return
      }
      withContext(Dispatchers.Main.immediate) {
        // The callbacks update the state: onError records the error with no surface, and onBound
        // clears the error and marks the surface bound.
        session.bindUseCases(
          useCase = useCase,
          config = config,
          onCameraInfoReady = ::onCameraInfoAvailable,
          onError = { error ->
            stateFlow.value = stateFlow.value.copy(activeUseCase = useCase, error = error, surfaceBound = false)
          },
          onBound = {
            stateFlow.value = stateFlow.value.copy(activeUseCase = useCase, error = null, surfaceBound = true)
          }
        ).also { binding ->
          cameraBinding = binding.cameraBinding
          cameraInfo = binding.camera
          useCaseGroup = binding.useCaseGroup
          surfaceRequest = binding.surfaceRequest
          pendingTag = binding.pendingTag
          // A new binding may log a fresh apply failure.
          errorReported = false
        }
      }
    }
  }

  fun onCameraInfoAvailable(info: Camera) {
    // If Camera2 info cannot be obtained, this is null, which makes manual mode unsupported.
    val cameraInfoCtrl: Camera2CameraInfo? = runCatching { Camera2CameraInfo.from(info.cameraInfo) }.getOrNull()
    val exposureState = info.cameraInfo.exposureState
    val evRange = exposureState.exposureCompensationRange.clampOrDefault(IntRange(0, 0))
    val isoRange = (cameraInfoCtrl?.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)).clampOrDefault(SharedValues.ISO_CLAMP_RANGE)
    val sensorTimeRange = cameraInfoCtrl?.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)
    var timeRange = SharedValues.EXPOSURE_TIME_RANGE_NS
    if (sensorTimeRange != null) {
      val lower: Long? = sensorTimeRange.lower
      // The sensor's exposure range is used only when its lower bound exists and is not above the
      // upper bound; otherwise the shared default stays.
      if (lower != null && lower <= sensorTimeRange.upper) {
        timeRange = lower..sensorTimeRange.upper
      }
    }
    // Manual support requires Camera2 info and non-empty ISO and exposure-time ranges.
    val supported = (cameraInfoCtrl != null) && (isoRange.first <= isoRange.last) && (timeRange.first <= timeRange.last)
    captureSession = Camera2CameraControl.from(info.cameraControl)
    updateSettings {
      copy(
        exposureCompensationRange = evRange,
        exposureCompensationStep = exposureState.exposureCompensationStep.toFloat(),
        isoRange = isoRange,
        exposureTimeRange = timeRange,
        supportsManual = supported
      )
    }
    // Reapplies the controls so the values clamped to the new ranges reach the camera.
    applyCameraControls()
  }

  fun updateSettings(block: CameraSettings.() -> CameraSettings) {
    // The block's result is clamped into its own ranges, so ISO 6400 with range 100..3200 is
    // stored as 3200.
    block(cameraSettings).let { settings ->
      cameraSettings = settings
          .copy(
            exposureCompensationIndex = settings.exposureCompensationIndex.coerceIn(settings.exposureCompensationRange),
            iso = settings.iso.coerceIn(settings.isoRange),
            exposureTimeNs = settings.exposureTimeNs.coerceIn(settings.exposureTimeRange),
            mode = if (settings.supportsManual) settings.mode else CameraMode.Auto
          )
    }
    // Publishes every settings change to observers of state.
    stateFlow.value = stateFlow.value.copy(cameraSettings = cameraSettings)
  }
}
