/*
 * Holds the suspended state of CameraController.bindCameraUseCase. Resuming stores the result,
 * marks label and calls that method again with this object.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {
   public CaptureType captureType;
   public VideoRecording recording;
   public Object result;
   public int label;
   public final CameraController controller;

   public SuspendContinuation(CameraController controller, Continuation3 completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // -2147483648 is Integer.MIN_VALUE, so only the sign bit of label is set and its lower bits
      // stay unchanged.
      this.label |= -2147483648;
      return this.controller.bindCameraUseCase(null, this);
   }
}
