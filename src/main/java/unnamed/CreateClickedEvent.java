/*
 * Immutable event carrying the CreateType that was clicked, with value equality on that single
 * field.
 */
package unnamed;

public final class CreateClickedEvent implements SubscriptionEvent {
    public final CreateType createType;

    public CreateClickedEvent(CreateType createType) {
        this.createType = createType;
    }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (other instanceof CreateClickedEvent) {
            // Reference comparison is enough because CreateType is an enum with one instance per
            // constant.
            if (this.createType == ((CreateClickedEvent) other).createType) {
               return true;
            }

            equal = false;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Requires a non-null createType, otherwise hashCode throws NullPointerException.
      return this.createType.hashCode();
   }

   @Override
   public final String toString() {
      CreateType type = this.createType;
      // For a type printing as X the result is CreateClicked(createType=X).
      StringBuilder builder = new StringBuilder("CreateClicked(createType=");
      builder.append(type);
      builder.append(")");
      return builder.toString();
   }
}
