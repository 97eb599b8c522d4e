/*
 * Lets an Android Bundle pass through the serialization framework by working only with the
 * bundle-aware encoder and decoder, which each carry a target bundle and a key. The key chooses
 * between two forms: an empty key means the value is the carrier's whole bundle, and any other key
 * means a nested bundle stored under that key.
 */
package unnamed;

import android.os.Bundle;

public final class BundleSerializer implements Serializer {
   public static final BundleSerializer INSTANCE = new BundleSerializer();
   public static final NamedDescriptor descriptor = PageReducer.buildDescriptor("androidx.savedstate.SavedState", new ValueDescriptor[0]);

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      // Any other decoder type is reported through serializationFailed; null is returned only if
      // that call comes back.
      if (!(decoder instanceof BundleDecoder)) {
         ErrorHelpers.serializationFailed(ToolbarKt.unexpectedDecoderMessage(descriptor.serialName, decoder));

         return null;
      } else {
         BundleDecoder bundleDecoder = (BundleDecoder) decoder;

         // With an empty key the decoder's own bundle is the result, so no nested entry is looked
         // up.
         if (Objects2.areEqual(bundleDecoder.key, "")) {
            return bundleDecoder.bundle;
         }

         return UiUtils.getRequiredBundle(bundleDecoder.key, bundleDecoder.bundle);
      }
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object obj) {
      Bundle value = (Bundle) obj;

      value.getClass();

      // As with decoding, only the bundle-aware encoder is accepted.
      if (!(encoder instanceof BundleEncoder)) {
         ErrorHelpers.serializationFailed(ToolbarKt.unexpectedEncoderMessage(descriptor.serialName, encoder));
         return;
      }

      BundleEncoder bundleEncoder = (BundleEncoder) encoder;
      // An empty key merges the value's entries into the encoder's bundle at top level, replacing
      // entries with the same name; any other key stores the whole value as one nested bundle.
      if (Objects2.areEqual(bundleEncoder.key, "")) {
         bundleEncoder.bundle.putAll(value);
      } else {
         String key = bundleEncoder.key;
         key.getClass();
         bundleEncoder.bundle.putBundle(key, value);
      }
   }

   @Override
   public final ValueDescriptor getDescriptor() {
      return descriptor;
   }
}
