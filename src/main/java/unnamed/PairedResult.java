/*
 * Immutable result that pairs a source template with options, config bytes and a nullable Integer
 * code, and exposes the source and code through the KeyResultBase getters.
 */
package unnamed;

public final class PairedResult extends KeyResultBase {
   public final SourceTemplate source;
   public final DelegatingWrapper options;
   public final ImmutableBytes config;
   public final Integer code;

   public PairedResult(SourceTemplate source, DelegatingWrapper options, ImmutableBytes config, Integer code) {
      this.source = source;
      this.options = options;
      this.config = config;
      this.code = code;
   }

   /**
    * Returns the SourceTemplate field through the wider KeyTemplateBase type.
    */
   @Override
   public final KeyTemplateBase getSource() {
      return this.source;
   }

   @Override
   public final Integer getCode() {
      return this.code;
   }
}
