/*
 * Holds static registration objects for one key type: type info tied to a key format factory, a
 * type-URL key, a key serializer and parser, and a key version number.
 */
package unnamed;

public abstract class AeadKeyTemplates {

  public static final KeyTypeInfo keyTypeInfo;

  static {
    keyTypeInfo = new KeyTypeInfo(KeyFormat.class, AesCtrHmacAeadKey.class, new KeyFormatFactory((byte) 20));
    int fieldNumber = UploadRequest.FIELD_NUMBER;
    GeneratedMessageLite.h(UploadRequest.class);
  }

  public static final TypeUrlKey typeUrlKey = new TypeUrlKey(3, AesCtrHmacAeadKey.class,
      "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
  public static final KeyCreator keySerializer = new KeyCreator();
  public static final KeyParser keyParser = new KeyParser((byte) 7);
  public static final byte keyVersion = 2;

}
