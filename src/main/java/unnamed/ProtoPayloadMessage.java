/*
 * Defines a single-payload message whose shared default instance, registered in the static block,
 * backs building, parsing and the p dispatcher.
 */
package unnamed;

import java.util.Objects;

public final class ProtoPayloadMessage extends x7b {
   public static final int PAYLOAD_FIELD_NUMBER;
   private static final ProtoPayloadMessage DEFAULT_INSTANCE;
   private int bitField0;
   private PayloadBytes payload = PayloadBytes.EMPTY;

   public static ProtoPayloadMessageBuilder newBuilder() {
      return (ProtoPayloadMessageBuilder) DEFAULT_INSTANCE.q();
   }

   public static ProtoPayloadMessage parseFrom(PayloadBytes bytes, ParseOptions options) throws InvalidProtocolException {
      return (ProtoPayloadMessage) x7b.t(DEFAULT_INSTANCE, bytes, options);
   }

   /**
    * Replaces the payload directly; a null payload throws before any change is made.
    */
   public static void setPayload(ProtoPayloadMessage message, PayloadByteArray payload) {
      Objects.requireNonNull(payload);
      message.payload = payload;
   }

   @Override
   public final Object p(int method) {
      // The method code is shifted down by one: index 2 yields an s8b built from the default
      // instance, 3 a new empty message, 4 a builder seeded with the default, 5 the default
      // itself, and anything else null.
      int index = method - 1;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               return index != 5 ? null : DEFAULT_INSTANCE;
            } else {
               return new ProtoPayloadMessageBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new ProtoPayloadMessage();
         }
      } else {
         Object[] objects = new Object[]{"", ""};
         return new s8b(DEFAULT_INSTANCE, "", objects);
      }
   }

   public final int getBitField0() {
      return this.bitField0;
   }

   public final PayloadBytes getPayload() {
      return this.payload;
   }

   static {
      PAYLOAD_FIELD_NUMBER = 0;
      DEFAULT_INSTANCE = new ProtoPayloadMessage();
      x7b.k(ProtoPayloadMessage.class, DEFAULT_INSTANCE);
   }
}
