package unnamed;

public final class WeightModifierFactory implements n18 {
   public static final WeightModifierFactory INSTANCE = new WeightModifierFactory();

   @Override
   public final af6 a(af6 modifier, float weight, boolean class_id) {
      // NaN also fails this check because every comparison with NaN is false.
      if(!(weight > 0.0F)) {
         q44.a("invalid weight; must be greater than zero");
      }

      // Infinite weight is clamped to Float.MAX_VALUE. The class_id argument is passed
      // through to cj4.
      cj4 element = new cj4(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, class_id);
      return modifier.d(element);
   }
}
