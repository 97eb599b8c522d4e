/*
 * Pairs an ApiAdapter and an ImageStore in two final fields, each set once by the constructor.
 */
package unnamed;

public final class ModelStore {
    
    public final ApiAdapter first;
    public final ImageStore second;
    
    public ModelStore(final ApiAdapter cameraApi, final ImageStore imageStore) {
        this.first = cameraApi;
        this.second = imageStore;
    }
}
