/*
 * Suspend frame for StepRunner.runStep. On resume it stores the incoming result, sets the sign bit
 * of label and re-enters runStep with itself as the frame.
 */
package unnamed;

public final class RunnerStepContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final StepRunner runner;

    public RunnerStepContinuation(StepRunner runner, SuspendFrame completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.runStep(0, this);
    }
}
