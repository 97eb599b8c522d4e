/*
 * Protocol-buffer lite message holding an upload's progress, source and media, with presence
 * tracked in bitField0. The static block registers DEFAULT_INSTANCE with LiteMessageBase, and
 * newBuilder and parseFrom both use it as the prototype. The static setters write a field and set
 * its presence bit. The getters return the type's default instance in place of null.
 */
package unnamed;

public final class UploadRequest extends LiteMessageBase {
   public static final int FIELD_NUMBER = 0;
   private static final UploadRequest DEFAULT_INSTANCE = new UploadRequest();
   private int bitField0;
   private int progress;
   private UploadSource source;
   private Media media;

   static {
      LiteMessageBase.registerDefaultInstance(UploadRequest.class, DEFAULT_INSTANCE);
   }

   public static void setMedia(UploadRequest uploadRequest, Media media) {
      uploadRequest.media = media;
      // Bit value 2 marks media as set; source uses bit value 1.
      uploadRequest.bitField0 |= 2;
   }

   public static UploadRequestBuilder newBuilder() {
      return (UploadRequestBuilder)DEFAULT_INSTANCE.newBuilderForType();
   }

   public static UploadRequest parseFrom(CodedInput input, ExtensionLookup extensionRegistry) throws ParseFailure {
      return (UploadRequest) LiteMessageBase.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static void setSource(UploadRequest uploadRequest, UploadSource source) {
      uploadRequest.source = source;
      uploadRequest.bitField0 |= 1;
   }

   // Answers the base class's per-operation requests: schema info, new instance, builder or default instance.
   @Override
   public final Object dispatchOperation(int i) {
      // The operation code is shifted by one, so codes 3, 4, 5 and 6 reach the schema,
      // new-instance, builder and default-instance cases. Any other code returns null.
      switch (i - 1) {
         case 2:
            Object[] objArr = new Object[]{"", "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
         case 3:
            return new UploadRequest();
         case 4:
            return new UploadRequestBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public final int getProgress() {
      return this.progress;
   }

   public final UploadSource getSource() {
      UploadSource source = this.source;
      // Never returns null, so an unset source and a default one look the same here. Only bit
      // value 1 of bitField0 tells them apart.
      return source == null ? UploadSource.getDefaultInstance() : source;
   }

   public final Media getMedia() {
      Media media = this.media;
      return media == null ? Media.getDefaultInstance() : media;
   }
}
