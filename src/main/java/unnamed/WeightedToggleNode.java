/*
 * Modifier element holding a weight and a fill flag. create copies both into a new
 * WeightedToggleLayerNode and update copies them into an existing one, while equals and hashCode
 * use the same two fields.
 */
package unnamed;

public final class WeightedToggleNode extends ModifierNodeElement {
   public final float weight;
   public final boolean fill;

   public WeightedToggleNode(float weight, boolean fill) {
      this.weight = weight;
      this.fill = fill;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(!(other instanceof WeightedToggleNode)) {
            // A value of another type becomes null, so the null check below returns false for it.
            other = null;
         }

         WeightedToggleNode node = (WeightedToggleNode)other;
         if(node == null) {
            return false;
         }

         if(this.weight != node.weight || this.fill != node.fill) {
            result = false;
         }

         return result;
      } else {
         return true;
      }
   }

   @Override
   public final ModifierNode create() {
      WeightedToggleLayerNode node = new WeightedToggleLayerNode();
      node.weight = this.weight;
      node.fill = this.fill;
      return node;
   }

   @Override
   public final void update(ModifierNode node) {
      WeightedToggleLayerNode layerNode = (WeightedToggleLayerNode)node;
      layerNode.weight = this.weight;
      layerNode.fill = this.fill;
   }

   @Override
   public final int hashCode() {
      // Computed as 31 * weight hash + fill hash, using the same fields that equals compares.
      return Boolean.hashCode(this.fill) + Float.hashCode(this.weight) * 31;
   }
}
