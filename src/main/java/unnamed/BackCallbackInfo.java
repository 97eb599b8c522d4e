/*
 * Value pair of a back-press callback and an optional lifecycle owner, compared by both fields so
 * equal pairs match in sets and maps.
 */
package unnamed;

public final class BackCallbackInfo extends BackCallbackBase {
    public final OnBackPressedCallback callback;
    public final LifecycleOwner owner;

    public BackCallbackInfo(LifecycleOwner owner, OnBackPressedCallback callback) {
        // The callback is required and getClass() throws NullPointerException on null, while the
        // owner may be null.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackCallbackInfo)) {
            return false;
        }
        BackCallbackInfo backCallbackInfo = (BackCallbackInfo) obj;
        if (!Check.isEqual(this.callback, backCallbackInfo.callback)) {
            return false;
        }
        return Check.isEqual(this.owner, backCallbackInfo.owner);
    }

    @Override
    public final int hashCode() {
        // Hash is the callback hash times 31 plus the owner hash, a null owner counting as 0; e.g.
        // callback hash 2 with no owner gives 62.
        int hash = this.callback.hashCode() * 31;
        LifecycleOwner lifecycleOwner = this.owner;
        return hash + (lifecycleOwner == null ? 0 : lifecycleOwner.hashCode());
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
