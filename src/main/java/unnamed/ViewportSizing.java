/*
 * Holds a source, a type, a position and enabled and visible flags. It derives a completion
 * category from type once, at construction.
 */
package unnamed;

public final class ViewportSizing {
   public final KeyParams source;
   public final int type;
   public final CompletionState category;
   public final int position;
   public final boolean isEnabled;
   public final boolean isVisible;

   public ViewportSizing(KeyParams source, int type, int position, boolean isEnabled, boolean isVisible) {
      this.source = source;
      this.type = type;
      CompletionState category;
      // Examples: type 3 gives FIRST and type 5 gives SECOND. Types 2 and 4, and every other
      // value, give DEFAULT.
      switch(type - 2) {
         case 0:
            category = CompletionState.DEFAULT;
            break;
         case 1:
            category = CompletionState.FIRST;
            break;
         case 2:
         default:
            category = CompletionState.DEFAULT;
            break;
         case 3:
            category = CompletionState.SECOND;
      }

      this.category = category;
      this.position = position;
      this.isEnabled = isEnabled;
      this.isVisible = isVisible;
   }
}
