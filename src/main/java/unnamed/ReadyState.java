/*
 * Files state that wraps a list of files, with equality, hashing and the text form all delegated
 * to that list.
 */
package unnamed;

import java.util.List;

public final class ReadyState implements FilesState {
   public final List files;

   public ReadyState(List files) {
      this.files = files;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once; any other ReadyState is equal when its list is equal.
      return this != other ? (other instanceof ReadyState && this.files.equals(((ReadyState)other).files)): true;
   }

   @Override
   public final int hashCode() {
      return this.files.hashCode();
   }

   @Override
   public final String toString() {
      return "Ready(files=" + this.files + ")";
   }
}
