/*
 * Read-only Collection view over a long array whose elements are treated as ULong values.
 * Membership tests unwrap a ULong's data and search the array through CollectionUtils, and
 * anything that is not a ULong is never contained. Size and emptiness come straight from the array
 * length, iteration goes through ArrayIterator, and every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ULongArray implements Collection, IteratorMarker {
   /**
    * Backing array; its length is the collection's size, and the constructor stores it without
    * copying.
    */
   public final long[] storage;

   public ULongArray(long[] storage) {
      this.storage = storage;
   }

   public boolean contains(Object element) {
      if (!(element instanceof ULong)) {
         return false;
      }
      return CollectionUtils.contains(((ULong) element).data, this.storage);
   }

   /**
    * An empty argument collection returns true. Otherwise every element must be a ULong present in
    * storage, and the first one that fails makes the method return false.
    */
   public boolean containsAll(Collection elements) {
      if (!elements.isEmpty()) {
         for (Object element : elements) {
            if (!(element instanceof ULong) || !CollectionUtils.contains(((ULong) element).data, this.storage)) {
               return false;
            }
         }
      }

      return true;
   }

   // Storage arrays are compared by identity, not by content.
   public boolean equals(Object other) {
      if (other instanceof ULongArray) {
         long[] otherStorage = ((ULongArray) other).storage;
         if (this.storage.equals(otherStorage)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Arrays.hashCode combines the element values, so arrays with equal contents give equal hashes.
    */
   public int hashCode() {
      return Arrays.hashCode(this.storage);
   }

   public boolean isEmpty() {
      return this.storage.length == 0;
   }

   public Iterator iterator() {
      return new ArrayIterator(this.storage, (byte) 5);
   }

   public int size() {
      return this.storage.length;
   }

   /**
    * Prints the raw long values through Arrays.toString, for example ULongArray(storage=[1, 2]).
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ULongArray(storage=");
      String content = Arrays.toString(this.storage);
      builder.append(content);
      builder.append(')');
      return builder.toString();
   }

   public Object[] toArray(Object[] array) {
      return AppUtils.toArray(this, array);
   }

   public Object[] toArray() {
      return AppUtils.toArray(this);
   }

   /**
    * Every mutator throws the same exception, so the size set at construction never changes
    * through this interface.
    */
   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
