/*
 * Listener that receives a preview drawable result. It can also react to a dismiss, which does
 * nothing by default.
 */
package unnamed;

public interface UpdateListener extends LayerHandle {
    default void onDismiss() {
    }

    void onResult(PreviewDrawable previewDrawable);
}
