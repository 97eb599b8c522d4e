/*
 * Protobuf-lite message with an int count and a payload message whose presence is tracked in bit 0
 * of bitField0_. A shared default instance is registered with GeneratedMessageLite when the class
 * loads. That instance backs newBuilder, parseFrom and the p dispatch, which returns message info,
 * a new message, a builder or the default instance depending on the method number.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
   private static final ProtoMessage DEFAULT_INSTANCE;
   private int count;
   private int bitField0_;
   private MeasurementFilterMessage payload;


   static {
      ProtoMessage instance = new ProtoMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.k(ProtoMessage.class, instance);
   }

   public int getCount() {
      return this.count;
   }

   public MeasurementFilterMessage getPayload() {
      MeasurementFilterMessage current = this.payload;
      MeasurementFilterMessage result = current;
      // An unset payload reads as MeasurementFilterMessage's default instance, never as null.
      if(current == null) {
         result = MeasurementFilterMessage.getDefaultInstance();
      }

      return result;
   }

   public static void setCount(ProtoMessage message, int count) {
      message.count = count;
   }

   public static ProtoMessageBuilderImpl newBuilder() {
      return (ProtoMessageBuilderImpl)DEFAULT_INSTANCE.q();
   }

   public static void setPayload(ProtoMessage message, MeasurementFilterMessage payload) {
      message.payload = payload;
      // setPayload also sets the presence bit, while setCount writes only the field. Both change
      // the given message directly.
      message.bitField0_ |= 1;
   }

   @Override
   public final Object p(int method) {
      // Method values 3 to 6 map to cases 2 to 5 after the subtraction. Any other value returns
      // null.
      switch(method - 1) {
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoMessage();
      case 4:
         return new ProtoMessageBuilderImpl(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static ProtoMessage parseFrom(ProtoInput input, ProtoExtensionRegistry registry) throws ProtoParseException {
      ProtoMessage instance = DEFAULT_INSTANCE;
      // Parsing goes through GeneratedMessageLite.t with the default instance, and any
      // ProtoParseException reaches the caller.
      return (ProtoMessage)GeneratedMessageLite.t(instance, input, registry);
   }
}
