/*
 * Passes its FactoryConfig straight through to ViewModelFactoryBase.
 */
package unnamed;

public final class LoginViewModelFactory extends ViewModelFactoryBase {
   public LoginViewModelFactory(FactoryConfig config) {
      super(config);
   }
}
