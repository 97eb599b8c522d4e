/*
 * Immutable success result that pairs a Flow2 painter with the ImageResult it came from. getFlow
 * hands the painter to FlowProvider callers.
 */
package unnamed;

public final class PainterSuccessState implements FlowProvider {
    public final Flow2 painter;
    public final ImageResult result;

    public PainterSuccessState(Flow2 bitmapResource, ImageResult imageResult) {
        this.painter = bitmapResource;
        this.result = imageResult;
    }

    @Override
    public final Flow2 getFlow() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterSuccessState)) return false;
        PainterSuccessState that = (PainterSuccessState) other;
        // Both fields are dereferenced directly, so equals and hashCode need a non-null painter
        // and result.
        return this.painter.equals(that.painter) &&
                this.result.equals(that.result);
    }

    @Override
    public final int hashCode() {
        // Computes painter.hashCode() * 31 + result.hashCode(), wrapping on int overflow.
        int result = painter.hashCode();
        result = result * 31;
        result = result + this.result.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
