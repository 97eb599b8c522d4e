/*
 * Parameter set for XChaCha20-Poly1305 that carries only a variant. Equality, hashing and the text
 * form all come from that variant.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends ParametersBase {

    public final CompletionState variant;

    public XChaCha20Poly1305Parameters(CompletionState variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasVariant() {
        // True for every variant except `NO_VARIANT`.
        return variant != CompletionState.NO_VARIANT;
    }

    @Override
    public final boolean equals(Object that) {
        if (!(that instanceof XChaCha20Poly1305Parameters)) {
            return false;
        }
        var other = (XChaCha20Poly1305Parameters) that;
        // Variants are compared by identity, so two parameter sets are equal exactly when they
        // hold the same constant.
        return other.variant == variant;
    }

    @Override
    public final int hashCode() {
        // The class is included in the hash along with the variant.
        return Objects.hash(XChaCha20Poly1305Parameters.class, variant);
    }

    @Override
    public final String toString() {
        return MessageFormatter2.withSuffix(')', "XChaCha20Poly1305 Parameters (variant: ", variant.label);
    }
}
