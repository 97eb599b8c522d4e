/*
 * Returns the serializer held in LegalDocument's delegate, cast to Serializer.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final Serializer serializer() {
        return (Serializer) LegalDocument.serializer$delegate.getValue();
    }
}
