/*
 * Abstract holder whose static initializer sets NO_TYPE to 0 and binds both TypeRegistry and
 * PairedType to the default BindingTarget through a new TypeBinder.
 */
package unnamed;

public abstract class TypeRegistry {
   public static final int NO_TYPE;

   static {
      NO_TYPE = 0;
      TypeBinder binder = new TypeBinder();
      Class<TypeRegistry> registryClass = TypeRegistry.class;
      BindingTarget target = BindingTarget.DEFAULT;
      binder.bind(registryClass, target);
      binder.bind(PairedType.class, target);
   }
}
