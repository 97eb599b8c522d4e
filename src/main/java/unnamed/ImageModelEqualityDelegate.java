/*
 * Supplies equality and hashing for image models. Two ImageModel values count as equal when their
 * context, model id, path, options, extra and both dimension flags all match. hashOf folds the
 * same seven fields into one int, so models that compare equal get the same hash. Values that are
 * not ImageModel fall back to ordinary equality and hashCode.
 */
package unnamed;

import android.content.Context;

public final class ImageModelEqualityDelegate {
    public static final ImageModelEqualityDelegate INSTANCE = new ImageModelEqualityDelegate();

    public final boolean areEquivalent(Object a, Object b) {
        // The same reference, including two nulls, is equal without looking at any field.
        if (a == b) {
            return true;
        }
        // If either side is not an ImageModel, Equality.areEqual decides instead of the field
        // comparison.
        if (!(a instanceof ImageModel) || !(b instanceof ImageModel)) {
            return Equality.areEqual(a, b);
        }
        ImageModel imageModel = (ImageModel) a;
        Context context = imageModel.context;
        ImageModel imageModel2 = (ImageModel) b;
        if (Equality.areEqual(context, imageModel2.context) && imageModel.modelId.equals(imageModel2.modelId) && Equality.areEqual(imageModel.path, imageModel2.path) && imageModel.options.equals(imageModel2.options) && Equality.areEqual(imageModel.extra, imageModel2.extra) && imageModel.hasSizeDim == imageModel2.hasSizeDim && imageModel.hasPainterDim == imageModel2.hasPainterDim) {
            return true;
        }
        return false;
    }

    public final int hashOf(Object value) {
        if (!(value instanceof ImageModel)) {
            // Null hashes to 0, and any other non-ImageModel value to its own hashCode.
            if (value != null) {
                return value.hashCode();
            }
            return 0;
        }
        ImageModel imageModel = (ImageModel) value;
        int hashCode = imageModel.context.hashCode() * 31;
        hashCode = (imageModel.modelId.hashCode() + hashCode) * 31;
        String path = imageModel.path;
        hashCode = (hashCode + (path != null ? path.hashCode() : 0)) * 31;
        // Multiplies by 961 (31 × 31) at this step instead of 31; altering it changes the hash
        // values of existing models but not which models compare equal.
        hashCode = (imageModel.options.hashCode() + hashCode) * 961;
        hashCode = (imageModel.extra.hashCode() + hashCode) * 31;
        hashCode = (imageModel.hasSizeDim.hashCode() + hashCode) * 31;
        return imageModel.hasPainterDim.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "AsyncImageModelEqualityDelegate.Default";
    }
}
