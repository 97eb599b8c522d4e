/*
 * Returns the shared CompanionSerializer instance as this companion's serializer.
 */
package unnamed;

public final class ModelQueueInfoCompanion {
    public final nd4 serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
