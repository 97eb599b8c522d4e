/*
 * Returns the serializer held in PanelType's cached delegate, cast to Serializer.
 */
package unnamed;

public final class OptionsSerializerCompanion {
    public final Serializer serializer() {
        return (Serializer) PanelType.$cachedSerializer$delegate.getValue();
    }
}
