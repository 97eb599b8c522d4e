/*
 * Computes a lazy value for a GeneratedDescriptor, with the kind byte picking what invoke returns.
 * Kind 0 returns the child serializers, or EMPTY_ARRAY when there is no generated serializer. Kind
 * 1 returns the descriptors of the type-parameter serializers, passed through nullIfEmpty. Any
 * other kind returns a hash from DescriptorHashing over the descriptor and its lazily resolved
 * element descriptors.
 */
package unnamed;

import java.util.ArrayList;

public final class ProviderInvoker implements Action2 {
    public final byte kind;
    public final GeneratedDescriptor descriptor;

    public ProviderInvoker(GeneratedDescriptor generatedDescriptor, byte b) {
        this.kind = b;
        this.descriptor = generatedDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SerializerProvider generatedSerializer = this.descriptor.generatedSerializer;
                return generatedSerializer != null ? generatedSerializer.childSerializers() : ComposeUiHelpersKt.EMPTY_ARRAY;
            }
            case 1: {
                SerializerProvider generatedSerializer2 = this.descriptor.generatedSerializer;
                ArrayList arrayList = null;
                if (generatedSerializer2 != null) {
                    Serializer[] typeParametersSerializers = generatedSerializer2.typeParametersSerializers();
                    // Sized to the serializer count, and filled with one descriptor per serializer
                    // in the same order.
                    arrayList = new ArrayList<>(typeParametersSerializers.length);
                    for (Serializer serializer : typeParametersSerializers) {
                        arrayList.add(serializer.descriptor());
                    }
                }
                return ScanSheetKt.nullIfEmpty(arrayList);
            }
            default:
                return DescriptorHashing.hashCodeImpl(this.descriptor, (ElementDescriptor[]) this.descriptor.descriptorsLazy.getValue());
        }
    }
}
