/*
 * Wraps a KeyTemplateParams and gives it value semantics. equals and hashCode use the same three
 * fields (type URL, key format and output prefix type), so equal wrappers hash alike. toString
 * prints only the type URL and the prefix type.
 */
package unnamed;

import java.util.Objects;

public final class KeyTemplateWrapper extends KeyTemplateBase {
   public final KeyTemplateParams params;

   public KeyTemplateWrapper(KeyTemplateParams params) {
      this.params = params;
   }

   @Override
   public final boolean hasOutputPrefix() {
      // Any prefix type other than NO_PREFIX counts as having an output prefix.
      return !this.params.outputPrefixType.equals(KeyPrefixType.NO_PREFIX);
   }

   @Override
   public final boolean equals(Object o) {
      if (!(o instanceof KeyTemplateWrapper)) {
         return false;
      } else {
         KeyTemplateWrapper other = (KeyTemplateWrapper)o;
         return this.params.outputPrefixType.equals(other.params.outputPrefixType)
            && this.params.typeUrl.equals(other.params.typeUrl)
            && this.params.keyFormat.equals(other.params.keyFormat);
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.params.typeUrl, this.params.keyFormat, this.params.outputPrefixType);
   }

   @Override
   public final String toString() {
      return "(typeUrl="
         + this.params.typeUrl
         + ", outputPrefixType="
         + this.params.outputPrefixType
         + ")";
   }
}
