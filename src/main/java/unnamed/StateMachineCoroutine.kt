/*
 * Runs one of three suspending capture steps on a CaptureViewModel's components, chosen by caseId.
 * Case 0 starts capture with a manual trigger, case 1 submits a camera session request and awaits
 * it, and case 2 stops capture and then refreshes sync. invoke builds a fresh instance per call
 * and runs it. The started flag lets invokeSuspend tell a first run from a resumption after
 * suspending.
 */
package unnamed

import kotlin.coroutines.Continuation

class StateMachineCoroutine(
    val host: CaptureViewModel,
    p0: Continuation<*>?,
    val caseId: Byte,
) : cf9(2, p0), Function2<Any?, Any?, Any?> {
    var started = false
    /**
     * value is ignored; only the new continuation and this instance's caseId carry over.
     */
    override fun create(
        value: Any?,
        p1: Continuation<*>?,
    ): Continuation<*> {
        return when (caseId.toInt()) {
            0 -> StateMachineCoroutine(host, p1, 0)
            1 -> StateMachineCoroutine(host, p1, 1)
            else -> StateMachineCoroutine(host, p1, 2)
        }
    }

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        val unit = Unit
        return (create(p0, p1 as Continuation<*>?) as StateMachineCoroutine).invokeSuspend(
            unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit: Any = Unit
        when (caseId.toInt()) {
            0 -> {
                // On resumption only ea7.c0 handles result. The first run sets started before the
                // call that may suspend, so that call is not repeated when the coroutine resumes.
                if (started) {
                    ea7.c0(result)
                } else {
                    ea7.c0(result)
                    val trigger = CaptureTrigger.Manual
                    val controller = host.components.captureController
                    started = true
                    if (controller.start(trigger, this) == suspended) {
                        return suspended
                    }
                }
            }

            1 -> {
                if (started) {
                    ea7.c0(result)
                } else {
                    ea7.c0(result)
                    val camera = host.components.camera
                    started = true
                    val cameraActuator = camera.actuator
                    val cfg = cameraActuator.config
                    val request = CameraSessionRequest(cfg, 21)
                    cameraActuator.submit(request)
                    if (cameraActuator.await(this) == suspended) {
                        return suspended
                    }
                }
            }

            else -> {
                val state = host.components
                if (started) {
                    ea7.c0(result)
                } else {
                    ea7.c0(result)
                    val controller = state.captureController
                    started = true
                    if (controller.stop(this) == suspended) {
                        return suspended
                    }
                }
                // Refresh runs once stop has returned, whether it finished at once or after a
                // resumption.
                val sync = state.sync
                sync.refresh()
            }
        }
        return unit
    }
}
