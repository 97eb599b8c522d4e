/*
 * Composable lambda body that draws one of two layouts through a UiComposer, picked by the mode
 * byte. Mode 0 draws a SlotEntry. When the entry's b is in SlotKeys.d, its content goes inside a
 * node padded at the bottom; otherwise the content is drawn directly. Any other mode draws a node
 * that holds a LoadingIndicator with a remembered RouteProvider callback. In both branches, when
 * composer.U turns down the changed bits, composer.X() runs instead. Both branches return
 * UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableSlot implements TriFunction {
   /**
    * Selects the branch in invoke: 0 for the entry layout, any other value for the loading layout.
    */
   public final byte mode;
   /**
    * Both branches use this padding: mode 0 passes it as the bottom argument to ModifierFactory.I,
    * and the other mode passes it through Dimens.d.
    */
   public final float bottomPadding;


   public ComposableSlot(float bottomPadding, byte mode) {
      this.mode = mode;
      this.bottomPadding = bottomPadding;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      byte currentMode = this.mode;
      ShapeTag nodeFactory = IconTag.b1;
      switch(currentMode) {
      case 0: {
         SlotEntry entry = (SlotEntry)first;
         UiComposer composer = (UiComposer)second;
         int changed = (Integer)third;
         entry.getClass();
         // When bits 2 and 4 (mask 6) are both clear, the changed flags are derived from
         // composer.f(entry): 4 if it returns true, else 2. For example, changed 0 with f true
         // becomes 4.
         if((changed & 6) == 0) {
            if(composer.f(entry)) {
               changed |= 4;
            } else {
               changed |= 2;
            }
         }

         // The second argument is false only when bits 16 and 2 are set and bit 1 is clear. For
         // example, changed 18 gives 18 & 19 = 18, so false, while changed 20 gives 16, so true.
         if(composer.U(changed & 1, (changed & 19) != 18)) {
            // Listed entries get bottom padding wrapped around their content
            if(SlotKeys.d.contains(entry.b)) {
               // Each branch passes its own constant to d0 and ends with a matching
               // composer.q(false).
               composer.d0(-688572204);
               ModifierChain modifier = ModifierFactory.I(Dimens.c, 0.0F, 0.0F, 0.0F, this.bottomPadding, 7);
               PainterHolder measurePolicy = ResourceLoader2.c(LocalTheme.b, false);
               int keyHash = Long.hashCode(composer.T);
               LocalTimeZone locals = composer.l();
               ModifierChain materialized = ModifierScope2.u(composer, modifier);
               ScopeUtil.b0.getClass();
               composer.h0();
               // composer.S decides whether a node is created with the IconTag.b1 factory through
               // k, or q0 is called instead.
               if(composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.q0();
               }

               // The values are set in a fixed order: measure policy, locals, then the key hash
               // boxed as an Integer, then ProvidedValues.h, then the materialized modifier.
               ProvidedValues.k(LocalTheme.x, composer, measurePolicy);
               ProvidedValues.k(LocalTheme.w, composer, locals);
               Integer boxedHash = keyHash;
               ProvidedValues.k(LocalTheme.y, composer, boxedHash);
               ProvidedValues.h(composer);
               ProvidedValues.k(LocalTheme.v, composer, materialized);
               // Only bits 2, 4 and 8 (mask 14) of changed are passed on to the entry.
               entry.a(changed & 14, composer);
               // q(true) follows the node set up after h0, and q(false) closes the group opened by
               // d0.
               composer.q(true);
               composer.q(false);
            } else {
               composer.d0(-688327428);
               entry.a(changed & 14, composer);
               composer.q(false);
            }
         } else {
            composer.X();
         }

         return UnitResult.INSTANCE;
      }
      default: {
         ScreenState state = (ScreenState)first;
         UiComposer composer = (UiComposer)second;
         int changed = (Integer)third;
         state.getClass();
         // This mask keeps bits 16 and 1 (17). Unlike mode 0, no bits are first derived from the
         // state.
         if(composer.U(changed & 1, (changed & 17) != 16)) {
            ModifierChain modifier = Dimens.d(Dimens.a, this.bottomPadding);
            PainterHolder measurePolicy = ResourceLoader2.c(LocalTheme.f, false);
            int keyHash = Long.hashCode(composer.T);
            LocalTimeZone locals = composer.l();
            ModifierChain materialized = ModifierScope2.u(composer, modifier);
            ScopeUtil.b0.getClass();
            composer.h0();
            if(composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.q0();
            }

            ProvidedValues.k(LocalTheme.x, composer, measurePolicy);
            ProvidedValues.k(LocalTheme.w, composer, locals);
            Integer boxedHash = keyHash;
            ProvidedValues.k(LocalTheme.y, composer, boxedHash);
            ProvidedValues.h(composer);
            ProvidedValues.k(LocalTheme.v, composer, materialized);
            // If composer.P() returns ComposeEmpty.a, a new RouteProvider with mode 6 is created
            // and stored through n0. Otherwise the stored object is reused as the indicator's
            // callback.
            Object remembered = composer.P();
            if(remembered == ComposeEmpty.a) {
               remembered = new RouteProvider((byte)6);
               composer.n0(remembered);
            }

            LoadingIndicator.n(null, true, false, (VoidCallback)remembered, composer, 3504, 1);
            composer.q(true);
         } else {
            composer.X();
         }

         return UnitResult.INSTANCE;
      }
      }
   }
}
