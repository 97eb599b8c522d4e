/*
 * Reads and writes TimestampHolder values as four named elements described by one shared static
 * descriptor. b loops over element indexes from the decoder until it gets -1, keeps each field it
 * reads and records it in a bit mask that goes to the TimestampHolder constructor. d writes a
 * field only when it differs from its default, or when output.f says defaults must be written. The
 * first two elements use serializers held lazily in TimestampHolder.childSerializers, and the last
 * two use r25.a for Long values.
 */
package unnamed;

public final class BottomBarSerializer implements fo3 {
   public static final BottomBarSerializer INSTANCE = new BottomBarSerializer();
   private static final nd8 descriptor;

   static {
      // The count 4 must match the four names registered below, and their order fixes the indexes
      // 0 to 3 used by b and d.
      o77 serialDescriptor = new o77("com.altetra.feature.subscription.api.SubscriptionRoutes.BottomBar", INSTANCE, 4);
      serialDescriptor.k("entry", true);
      serialDescriptor.k("hostLayout", true);
      serialDescriptor.k("autoTrialPromptUserId", true);
      serialDescriptor.k("autoBlackFridayPromptUserId", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final nd4[] a() {
      return r00.i;
   }

   @Override
   public final Object b(cb2 decoder) {
      nd8 descriptor = BottomBarSerializer.descriptor;
      mt1 input = decoder.c(descriptor);
      ej4[] lazySerializers = TimestampHolder.childSerializers;
      int reading = 1;
      // There is one bit per element read: entry 1, hostLayout 2, autoTrialPromptUserId 4 and
      // autoBlackFridayPromptUserId 8. For example, reading only hostLayout and the trial id gives
      // 2 | 4 = 6.
      int seenMask = 0;
      BottomBarEntry entry = null;
      HostLayout hostLayout = null;
      Long autoTrialPromptUserId = null;
      Long autoBlackFridayPromptUserId = null;

      while(reading != 0) {
         int index = input.i(descriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     if(index == 3) {
                        autoBlackFridayPromptUserId = (Long)input.x(descriptor, 3, r25.a, autoBlackFridayPromptUserId);
                        seenMask |= 8;
                        continue;
                     }

                     // An index outside 0 to 3 is passed to i48.f, and no value is returned.
                     i48.f(index);
                     return null;
                  }

                  autoTrialPromptUserId = (Long)input.x(descriptor, 2, r25.a, autoTrialPromptUserId);
                  seenMask |= 4;
                  continue;
               }

               hostLayout = (HostLayout)input.r(descriptor, 1, (nd4)lazySerializers[1].getValue(), hostLayout);
               seenMask |= 2;
               continue;
            }

            entry = (BottomBarEntry)input.r(descriptor, 0, (nd4)lazySerializers[0].getValue(), entry);
            seenMask |= 1;
            continue;
         }

         reading = 0;
      }

      // Ends decoding of the structure; this runs only after the loop has seen -1.
      input.a(descriptor);
      return new TimestampHolder(seenMask, entry, hostLayout, autoTrialPromptUserId, autoBlackFridayPromptUserId);
   }

   @Override
   public final nd4[] c() {
      ej4[] lazySerializers = TimestampHolder.childSerializers;
      Object[] serializers = new nd4[4];
      serializers[0] = lazySerializers[0].getValue();
      serializers[1] = lazySerializers[1].getValue();
      r25 longSerializer = r25.a;
      // The two Long slots wrap r25.a with y75.m to match the nullable Long fields, while slots 0
      // and 1 use the lazy serializers.
      serializers[2] = y75.m(longSerializer);
      serializers[3] = y75.m(longSerializer);
      return (nd4[])serializers;
   }

   @Override
   public final void d(ax2 encoder, Object value) {
      TimestampHolder holder = (TimestampHolder)value;
      Long autoBlackFridayPromptUserId = holder.autoBlackFridayPromptUserId;
      Long autoTrialPromptUserId = holder.autoTrialPromptUserId;
      HostLayout hostLayout = holder.hostLayout;
      BottomBarEntry entry = holder.entry;
      nd8 descriptor = BottomBarSerializer.descriptor;
      nt1 output = encoder.c(descriptor);
      ej4[] lazySerializers = TimestampHolder.childSerializers;
      // entry is skipped when it equals DefaultBottomBarEntry.INSTANCE, hostLayout when it is
      // FullWindow, and each id when it is null, unless output.f says to write defaults.
      if(output.f(descriptor) || !ci1.q(entry, DefaultBottomBarEntry.INSTANCE)) {
         output.o(descriptor, 0, (nd4)lazySerializers[0].getValue(), entry);
      }

      if(output.f(descriptor) || hostLayout != HostLayout.FullWindow) {
         output.o(descriptor, 1, (nd4)lazySerializers[1].getValue(), hostLayout);
      }

      if(output.f(descriptor) || autoTrialPromptUserId != null) {
         output.y(descriptor, 2, r25.a, autoTrialPromptUserId);
      }

      if(output.f(descriptor) || autoBlackFridayPromptUserId != null) {
         output.y(descriptor, 3, r25.a, autoBlackFridayPromptUserId);
      }

      output.a(descriptor);
   }

   @Override
   public final nd8 e() {
      return descriptor;
   }
}
