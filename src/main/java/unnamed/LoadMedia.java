/*
 * Wraps one CreateType as a ValueConsumer2 value object; equality, hash and text form all come
 * from that single field.
 */
package unnamed;

public final class LoadMedia implements ValueConsumer2 {
        public final CreateType createType;

        public LoadMedia(CreateType createType) {
            this.createType = createType;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LoadMedia)) {
                return false;
            }
            CreateType createType = this.createType;
            CreateType createType2 = ((LoadMedia)object).createType;
            // Reference comparison, so two wrappers are equal only when they hold the same
            // CreateType instance, or when both hold null.
            return createType == createType2;
        }

        @Override
        public final int hashCode() {
            // A null createType makes this throw NullPointerException, so hashing needs a non-null
            // value.
            return this.createType.hashCode();
        }

        @Override
        public final String toString() {
            return "LoadMedia(createType=" + this.createType + ")";
        }
    }
