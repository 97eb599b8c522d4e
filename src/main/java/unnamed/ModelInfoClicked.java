/*
 * Event that carries one model card state. Equality and hashing depend only on that model, so two
 * events holding equal models compare equal.
 */
package unnamed;

public final class ModelInfoClicked implements ModelListEvent {
    public final ModelCardUiState model;

    /**
     * model must not be null, because equals and hashCode call methods on it directly.
     */
    public ModelInfoClicked(final ModelCardUiState model) {
        this.model = model;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ModelInfoClicked) {
                if (this.model.equals(((ModelInfoClicked) other).model)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public String toString() {
        return "ModelInfoClicked(model=" + this.model + ")";
    }
}
