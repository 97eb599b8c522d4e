/*
 * Modifier element holding two callbacks. f builds a new ae4 node with them stored in o and p, and
 * h writes them into an existing node instead of creating a new one.
 */
package unnamed;

final class PairedModifierElement extends ff6 {
   public final ml3 first;
   public final ml3 second;

   public PairedModifierElement(ml3 first, ml3 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PairedModifierElement)) {
         return false;
      } else if(this.first != ((PairedModifierElement)other).first) {
         return false;
      } else if(this.second != ((PairedModifierElement)other).second) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final ze6 f() {
      ae4 node = new ae4();
      node.o = this.first;
      node.p = this.second;
      return node;
   }

   @Override
   public final void h(ze6 node) {
      ae4 pairedNode = (ae4)node;
      pairedNode.o = this.first;
      pairedNode.p = this.second;
   }

   @Override
   public final int hashCode() {
      ml3 callback = this.first;
      int secondHash = 0;
      int firstHash;
      if(callback != null) {
         firstHash = callback.hashCode();
      } else {
         firstHash = 0;
      }

      callback = this.second;
      if(callback != null) {
         secondHash = callback.hashCode();
      }

      // A null callback hashes as 0. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
      return firstHash * 31 + secondHash;
   }
}
