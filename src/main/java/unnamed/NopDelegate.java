/*
 * A DatabaseOpenDelegate that only passes its version and two identity hashes to the base class.
 * Every schema and lifecycle callback throws IllegalStateException, so it fits only where none of
 * them is ever invoked.
 */
package unnamed;

public final class NopDelegate extends DatabaseOpenDelegate {
   public NopDelegate(int version, String identityHash, String legacyIdentityHash) {
      super(version, identityHash, legacyIdentityHash);
   }

   @Override
   public final void createSchema(DatabaseConnection connection) {
      // Failing loudly, rather than doing nothing, shows at once when a schema callback reaches
      // this delegate.
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void dropSchema(DatabaseConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onCreate(DatabaseConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onOpen(DatabaseConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final ValidationResult onValidateSchema(DatabaseConnection connection) {
      throw new IllegalStateException("NOP delegate should never be called");
   }
}
