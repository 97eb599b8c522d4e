/*
 * Carries one ElementValue: f makes a ValueNode holding it, h copies it into an existing node, and
 * equality compares values by reference.
 */
package unnamed;

final class ValueElement extends ff6 {
   public final ElementValue value;

   public ValueElement(ElementValue value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof ValueElement && this.value == ((ValueElement)other).value;
   }

   @Override
   public final LayerNode f() {
      return new ValueNode(this.value);
   }

   @Override
   public final void h(LayerNode node) {
      ((ValueNode)node).value = this.value;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }
}
