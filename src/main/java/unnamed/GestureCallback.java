/*
 * Extends GestureBase with one callback that receives a LifecycleOwner and a
 * DefaultLifecycleObserver.
 */
package unnamed;

public interface GestureCallback extends GestureBase {
    void onGesture(LifecycleOwner lifecycleOwner, DefaultLifecycleObserver defaultLifecycleObserver);
}
