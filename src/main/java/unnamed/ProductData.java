/*
 * Value object for a product id; two instances are equal exactly when their ids are equal.
 */
package unnamed;

public final class ProductData {

    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProductData) {
            ProductData that = (ProductData) o;
            // productId must be non-null here, because equals and hashCode call its methods
            // directly.
            return productId.equals(that.productId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes.
        return productId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{" +
                "productId=" + productId +
                "}";
    }

}
