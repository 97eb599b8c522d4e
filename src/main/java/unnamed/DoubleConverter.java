/*
 * Serializer for a double that also accepts text. Encoding always writes a plain double. Decoding
 * from a JSON decoder reads the current element, tries to parse its value, then its string form,
 * and otherwise returns 0.0. A decoder that is not a JSON decoder always yields 0.0.
 */
package unnamed;

public final class DoubleConverter implements Serializer {

  public static final DoubleConverter INSTANCE;
  public static final DescriptorImpl descriptor;

  static {
    String serialName = "MeshFlexibleDouble";
    ElementKind kind = ElementKind.DOUBLE;
    DoubleConverter instance = new DoubleConverter();
    INSTANCE = instance;
    descriptor = PageReducer.primitiveDescriptor(serialName, kind);
  }

  @Override
  public final Descriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void encode(Encoder encoder, Object value) {
    encoder.encodeDouble(((Number) value).doubleValue());
  }

  @Override
  public final Object decode(Decoder decoder) {
    // Only a JSON decoder exposes an element to read. For any other decoder, primitive stays null
    // and the result falls through to 0.0.
    JsonValue jsonDecoder = decoder instanceof JsonValue ? (JsonValue) decoder : null;
    LocalizedText element;
    ParamValue primitive;
    if (jsonDecoder != null && (element = jsonDecoder.getLocalizedText()) != null) {
      primitive = ParamValues.toParamValue(element);
    } else {
      primitive = null;
    }

    double result;
    if (primitive != null) {
      DoubleFormat format = ParamValues.DEFAULT_FORMAT;
      Double parsed = NumberParser.parseDouble(primitive.getValue());
      if (parsed != null) {
        result = parsed;
        return result;
      }
    }

    String content;
    if (primitive != null) {
      content = ParamValues.asString(primitive);
    } else {
      content = null;
    }

    Double fallback;
    if (content != null) {
      fallback = NumberParser.parseDouble(content);
    } else {
      fallback = null;
    }

    if (fallback != null) {
      result = fallback.doubleValue();
    } else {
      // Used when neither parse gave a value, so missing or unparsable input decodes as 0.0
      // instead of failing.
      result = 0.0D;
    }

    return result;
  }

}
