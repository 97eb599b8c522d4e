/*
 * Serializer for android.util.Size that works only with Bundle-backed encoders and decoders. It
 * stores the value under the encoder's key and reads it back under the decoder's key. Any other
 * encoder or decoder gets a type error logged, and nothing is written or read.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;

public final class SizeSerializer implements Serializer {
    public static final SizeSerializer INSTANCE = new SizeSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        descriptor = ModelCropUtils.createPrimitiveDescriptor("android.util.Size", new SerialDescriptor[0]);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            Size size = bundle.getSize(key);
            // A missing size is not returned as null: throwMissingSavedState reports the key, and
            // the throw after it makes sure control never continues.
            if (size != null) {
                return size;
            }
            Checks.throwMissingSavedState(key);
            throw null;
        }
        ErrorLogger.logError(ModifierScope2.decodeTypeError(descriptor.serialName, decoder));
        // A non-Bundle decoder yields null after the error is logged.
        return null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Size size = (Size) obj;
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String key = bundleEncoder.key;
            bundle.putSize(key, size);
            return;
        }
        // A non-Bundle encoder writes nothing; the mismatch is only logged.
        ErrorLogger.logError(ModifierScope2.encodeTypeError(descriptor.serialName, encoder));
    }
}
