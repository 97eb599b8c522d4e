/*
 * Serializable response object with seven nullable fields: two LocalizedText values, two strings
 * and three lists. A presence mask in the constructor decides which arguments are kept and which
 * become null. A static array of lazily built child serializers supplies the three list slots.
 * Equality, hashing and toString all walk the fields in constructor order rather than declaration
 * order.
 */
package unnamed;

import java.util.List;

@Serializable
public final class UploadTipResponse {
   public static final SerializerHolder2 Companion = new SerializerHolder2();
   /**
    * Seven slots in constructor order; the first four are null, and slots 4 to 6 match
    * textMultiLanguage, imgMultiLanguage and videoMultiLanguage.
    */
   public static final Lazy[] childSerializers;
   public final LocalizedText id;
   public final String imgPath;
   public final List imgMultiLanguage;
   public final String remarks;
   public final List textMultiLanguage;
   public final LocalizedText type;
   public final List videoMultiLanguage;

   static {
      ProviderFactory textFactory = new ProviderFactory((byte)24);
      // PUBLICATION lets several threads compute a serializer concurrently, and only the first
      // finished value is kept.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      // Each list slot gets its own ProviderFactory tag, 24, 25 or 26.
      childSerializers = new Lazy[]{null, null, null, null, CommonExtensions.lazy(mode, textFactory), CommonExtensions.lazy(mode, new ProviderFactory((byte)25)), CommonExtensions.lazy(mode, new ProviderFactory((byte)26))};
   }

   /**
    * Bits 1 through 64 follow the parameter order id, imgPath, remarks, type, textMultiLanguage,
    * imgMultiLanguage, videoMultiLanguage; a clear bit stores null. For example, mask 19 keeps id,
    * imgPath and textMultiLanguage.
    */
   public UploadTipResponse(int mask, LocalizedText id, String imgPath, String remarks, LocalizedText type, List textMultiLanguage, List imgMultiLanguage, List videoMultiLanguage) {
      if ((mask & 1) == 0) {
         this.id = null;
      } else {
         this.id = id;
      }

      if ((mask & 2) == 0) {
         this.imgPath = null;
      } else {
         this.imgPath = imgPath;
      }

      if ((mask & 4) == 0) {
         this.remarks = null;
      } else {
         this.remarks = remarks;
      }

      if ((mask & 8) == 0) {
         this.type = null;
      } else {
         this.type = type;
      }

      if ((mask & 16) == 0) {
         this.textMultiLanguage = null;
      } else {
         this.textMultiLanguage = textMultiLanguage;
      }

      if ((mask & 32) == 0) {
         this.imgMultiLanguage = null;
      } else {
         this.imgMultiLanguage = imgMultiLanguage;
      }

      if ((mask & 64) == 0) {
         this.videoMultiLanguage = null;
      } else {
         this.videoMultiLanguage = videoMultiLanguage;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadTipResponse)) {
         return false;
      } else {
         UploadTipResponse response = (UploadTipResponse) other;
         // Comparison runs in constructor order and stops at the first mismatch; list fields
         // compare by List.equals, so element order matters.
         if (!Objects2.areEqual(this.id, response.id)) {
            return false;
         } else if (!Objects2.areEqual(this.imgPath, response.imgPath)) {
            return false;
         } else if (!Objects2.areEqual(this.remarks, response.remarks)) {
            return false;
         } else if (!Objects2.areEqual(this.type, response.type)) {
            return false;
         } else if (!Objects2.areEqual(this.textMultiLanguage, response.textMultiLanguage)) {
            return false;
         } else if (!Objects2.areEqual(this.imgMultiLanguage, response.imgMultiLanguage)) {
            return false;
         } else {
            return Objects2.areEqual(this.videoMultiLanguage, response.videoMultiLanguage);
         }
      }
   }

   @Override
   public final int hashCode() {
      LocalizedText idValue = this.id;
      // Stays 0 for a missing video list, so that field adds nothing in the last step.
      int videoHash = 0;
      int hash;
      if (idValue == null) {
         hash = 0;
      } else {
         hash = idValue.hashCode();
      }

      // id is multiplied by 31 six times, so id alone contributes its hash times 31 to the sixth
      // power, wrapping on int overflow; all fields null gives 0.
      hash *= 31;
      String text = this.imgPath;
      int imgPathHash;
      if (text == null) {
         imgPathHash = 0;
      } else {
         imgPathHash = text.hashCode();
      }

      hash = imgPathHash + hash;
      hash *= 31;
      // The text variable is reused for remarks after imgPath has been added in.
      text = this.remarks;
      int remarksHash;
      if (text == null) {
         remarksHash = 0;
      } else {
         remarksHash = text.hashCode();
      }

      hash = remarksHash + hash;
      hash *= 31;
      LocalizedText typeValue = this.type;
      int typeHash;
      if (typeValue == null) {
         typeHash = 0;
      } else {
         typeHash = typeValue.hashCode();
      }

      hash = typeHash + hash;
      hash *= 31;
      // List.hashCode depends on element order and on each element's hashCode.
      List list = this.textMultiLanguage;
      int textHash;
      if (list == null) {
         textHash = 0;
      } else {
         textHash = list.hashCode();
      }

      hash = textHash + hash;
      hash *= 31;
      list = this.imgMultiLanguage;
      int imgHash;
      if (list == null) {
         imgHash = 0;
      } else {
         imgHash = list.hashCode();
      }

      hash = imgHash + hash;
      hash *= 31;
      list = this.videoMultiLanguage;
      if (list != null) {
         videoHash = list.hashCode();
      }

      return hash + videoHash;
   }

   @Override
   public final String toString() {
      LocalizedText idValue = this.id;
      String imgPathValue = this.imgPath;
      String remarksValue = this.remarks;
      LocalizedText typeValue = this.type;
      List textList = this.textMultiLanguage;
      List imgList = this.imgMultiLanguage;
      List videoList = this.videoMultiLanguage;
      StringBuilder builder = new StringBuilder("UploadTipResponse(id=");
      // The cast selects append(Object), so a null id prints as null through String.valueOf.
      builder.append((Object) idValue);
      builder.append(", imgPath=");
      builder.append(imgPathValue);
      builder.append(", remarks=");
      builder.append(remarksValue);
      builder.append(", type=");
      builder.append((Object) typeValue);
      builder.append(", textMultiLanguage=");
      // Lists print through their own toString, and a null list prints as null.
      builder.append(textList);
      builder.append(", imgMultiLanguage=");
      builder.append(imgList);
      builder.append(", videoMultiLanguage=");
      builder.append(videoList);
      builder.append(")");
      return builder.toString();
   }
}
