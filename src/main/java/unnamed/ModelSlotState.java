/*
 * Names three slot states: Available, ModelProcessing and TaskLimit.
 */
package unnamed;

public enum ModelSlotState {
    Available,
    ModelProcessing,
    TaskLimit
}
