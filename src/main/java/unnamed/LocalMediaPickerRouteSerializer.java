/*
 * Serializer for the LocalMediaPicker route, which has a single createType element. The descriptor
 * declares one element. b reads it back, d writes it through the child serializer at index 0, and
 * c exposes that same child serializer.
 */
package unnamed;

public final class LocalMediaPickerRouteSerializer implements fo3 {
   public static final LocalMediaPickerRouteSerializer INSTANCE = new LocalMediaPickerRouteSerializer();
   private static final nd8 descriptor;

   static {
      o77 generatedDescriptor = new o77("com.altetra.feature.scan.api.ScanRoutes.LocalMediaPicker", INSTANCE, 1);
      generatedDescriptor.k("createType", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final nd4[] a() {
      return r00.i;
   }

   @Override
   public final Object b(cb2 decoder) {
      nd8 descriptor = LocalMediaPickerRouteSerializer.descriptor;
      mt1 compositeDecoder = decoder.c(descriptor);
      ej4[] serializers = LocalMediaPicker.childSerializers;
      int readMore = 1;
      int seen = 0;
      CreateType createType = null;

      // Indexes are read until -1. Index 0 reads createType and records presence in seen. Any
      // other index goes to i48.f, and the method returns null.
      while (readMore != 0) {
         int index = compositeDecoder.i(descriptor);
         if (index != -1) {
            if (index == 0) {
               createType = (CreateType) compositeDecoder.r(descriptor, 0, (nd4) serializers[0].getValue(), createType);
               seen = 1;
               continue;
            }

            i48.f(index);
            return null;
         }

         readMore = 0;
      }

      compositeDecoder.a(descriptor);
      // seen is 1 only when createType was read, so LocalMediaPicker can tell an absent createType
      // from a decoded one.
      return new LocalMediaPicker(seen, createType);
   }

   @Override
   public final nd4[] c() {
      return new nd4[]{(nd4) LocalMediaPicker.childSerializers[0].getValue()};
   }

   @Override
   public final void d(ax2 encoder, Object value) {
      LocalMediaPicker route = (LocalMediaPicker) value;
      route.getClass();
      nd8 descriptor = LocalMediaPickerRouteSerializer.descriptor;
      nt1 compositeEncoder = encoder.c(descriptor);
      compositeEncoder.o(descriptor, 0, (nd4) LocalMediaPicker.childSerializers[0].getValue(), route.createType);
      compositeEncoder.a(descriptor);
   }

   @Override
   public final nd8 e() {
      return descriptor;
   }
}
