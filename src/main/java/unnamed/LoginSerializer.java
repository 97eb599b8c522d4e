/*
 * Serializer for the login route, read and written as a RegisterRequest with two optional fields:
 * boolean stackWithPrevious at index 0 and a LinkPayload registerSource at index 1. The serializer
 * for registerSource comes lazily from RegisterRequest.c[1]. deserialize builds a mask of the
 * fields it saw and passes it to the RegisterRequest constructor. serialize leaves out fields that
 * still hold their initial values unless composite.f asks for them.
 */
package unnamed;

public final class LoginSerializer implements GeneratedSerializer {
   public static final LoginSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      LoginSerializer instance = new LoginSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.altetra.feature.auth.api.AuthRoutes.Login", instance, 2);
      // true marks both fields as optional, so the input may leave out either or both.
      generatedDescriptor.k("stackWithPrevious", true);
      generatedDescriptor.k("registerSource", true);
      descriptor = (SerialDescriptor)generatedDescriptor;
   }

   @Override
   public Serializer[] typeParametersSerializers() {
      return SerializerDefaults.EMPTY_ARRAY;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.c(serialDescriptor);
      // Lazy serializers owned by RegisterRequest. Element 1 serves registerSource and is resolved
      // through getValue() only when that field is read.
      LazySerializer[] childSerializers = RegisterRequest.c;
      boolean reading = true;
      int seenMask = 0;
      LinkPayload registerSource = null;
      boolean stackWithPrevious = false;

      while(reading) {
         int index = composite.i(serialDescriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  Assertions2.throwUnknownField(index);
                  return null;
               }

               registerSource = (LinkPayload)composite.x(serialDescriptor, 1, (Serializer)childSerializers[1].getValue(), registerSource);
               // Bits 0 and 1 mark stackWithPrevious and registerSource. For example, input
               // holding only registerSource yields mask 2.
               seenMask |= 2;
            } else {
               stackWithPrevious = composite.z(serialDescriptor, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.a(serialDescriptor);
      return new RegisterRequest(seenMask, stackWithPrevious, registerSource);
   }

   @Override
   public Serializer[] childSerializers() {
      // The array order must match indices 0 and 1 as used in deserialize and serialize.
      Serializer sourceSerializer = BuiltinSerializers.m((Serializer)RegisterRequest.c[1].getValue());
      return new Serializer[]{(Serializer)BooleanSerializer.a, sourceSerializer};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      RegisterRequest request = (RegisterRequest)value;
      request.getClass();
      LinkPayload registerSource = request.b;
      boolean stackWithPrevious = request.a;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.c(serialDescriptor);
      LazySerializer[] childSerializers = RegisterRequest.c;
      // Default values are only written when the format asks for them
      if(composite.f(serialDescriptor) || stackWithPrevious) {
         composite.n(serialDescriptor, 0, stackWithPrevious);
      }

      // registerSource is written only when it is non-null or composite.f is true. On read, a
      // missing value stays at its starting null.
      if(composite.f(serialDescriptor) || registerSource != null) {
         Serializer sourceSerializer = (Serializer)childSerializers[1].getValue();
         composite.y(serialDescriptor, 1, sourceSerializer, registerSource);
      }

      composite.a(serialDescriptor);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
