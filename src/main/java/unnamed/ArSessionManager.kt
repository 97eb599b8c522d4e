/*
 * Ties an ARCore session's pause and resume to camera binding and video recording, running session
 * and record calls on the main dispatcher. The session resumes, or the config is marked active,
 * only when the resumed flag and the owner's state both allow it.
 */
package unnamed

import com.google.ar.core.Session
import java.io.File
import java.util.IdentityHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArSessionManager(
    val cameraController: CameraController,
    val frameSource: ArPhotoCapturer,
    val recorder: StorageHelper,
    val config: RecorderConfig
) {
    var arSession: Session? = null
    var owner: LifecycleTracker? = null
    var resumed = false
    val pendingCallbacks = IdentityHashMap<Any, Any>()
    val sessionListener = ArSessionObserver(this, 2)
    val dispatcher = config.dispatcher

    suspend fun syncSessionState(type: CaptureType) {
        // Non-ArCore types pause the session before the camera is rebound; a null session makes
        // both the pause and the later resume do nothing.
        if (type != CaptureType.ArCore) {
            withContext(Dispatchers.Main.immediate) {
                arSession?.pause()
            }
        }

        cameraController.bindCamera(type)

        if (type == CaptureType.ArCore && resumed) {
            withContext(Dispatchers.Main.immediate) {
                arSession?.resume()
            }
        }
    }

    fun refreshResumeState() {
        val state = owner?.state
        // A null owner or a state below RESUMED yields false even when resumed is set.
        val canResume = resumed && state != null && state >= LifecycleState.RESUMED
        config.setActive(canResume)
    }

    suspend fun startRecording(file: File): Any? {
        val useCase = cameraController.videoCapture ?: error("Camera is not ready")

        file.parentFile?.mkdirs()
        if (file.exists()) file.delete()

        val output = MediaFileHelper(file)
        return withContext(Dispatchers.Main.immediate) {
            cameraController.record(useCase, output, file)
        }
    }
}
