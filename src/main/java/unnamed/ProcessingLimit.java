/*
 * Two constants, ModelProcessing and TaskLimit, carrying no fields or behaviour.
 */
package unnamed;

public enum ProcessingLimit {
    ModelProcessing(),
    TaskLimit();

    private ProcessingLimit() {}
}
