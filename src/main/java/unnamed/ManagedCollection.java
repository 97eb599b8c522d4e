/*
 * Keeps one key's value list in a multimap in step with the map and with a shared counter, e. Each
 * view holds the key and its delegate. A sublist view also holds its parent and the parent's
 * delegate as it was at creation. Most operations first call refreshDelegate. Writes then shift e
 * by the change in size. putIntoMap stores the top view's delegate when a list goes from empty to
 * non-empty, and removeIfEmpty removes the key once that delegate empties.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

// List view over the values stored under one key of a multimap.
public class ManagedCollection extends AbstractCollection implements List {
   /**
    * Both fields receive the same multimap, and methods update the counter e through either one.
    */
   public final MapBackedMultimap parentRoot;
   public final MapBackedMultimap root;
   public final Object key;
   /**
    * Replaced in refreshDelegate when this is a top-level view whose list is empty and the map
    * holds a collection under key.
    */
   public Collection delegate;
   public final ManagedCollection parent;
   /**
    * The parent's delegate as seen at construction, or null for a top-level view. refreshDelegate
    * compares it with the parent's current delegate.
    */
   public final Collection parentDelegate;


   public ManagedCollection(MapBackedMultimap multimap, Object key, List delegate, ManagedCollection parent) {
      this.parentRoot = multimap;
      this.root = multimap;
      this.key = key;
      this.delegate = delegate;
      this.parent = parent;
      Collection parentValues;
      if(parent == null) {
         parentValues = null;
      } else {
         parentValues = parent.delegate;
      }

      this.parentDelegate = parentValues;
   }

   /**
    * Only the top-level view writes to map d, storing its own delegate under key. Sublists forward
    * the call up the chain.
    */
   public final void putIntoMap() {
      ManagedCollection ancestor = this.parent;
      if(ancestor != null) {
         ancestor.putIntoMap();
      } else {
         this.root.d.put(this.key, this.delegate);
      }
   }

   // Re-reads the backing collection in case the map entry was replaced.
   public final void refreshDelegate() {
      ManagedCollection ancestor = this.parent;
      if(ancestor != null) {
         ancestor.refreshDelegate();
         // If the parent's delegate has been replaced since this view was made, ErrorLogger.d() is
         // called and this view's delegate is left unchanged.
         if(ancestor.delegate != this.parentDelegate) {
            ErrorLogger.d();
            return;
         }
      } else if(this.delegate.isEmpty()) {
         Collection stored = (Collection)this.root.d.get(this.key);
         if(stored != null) {
            this.delegate = stored;
         }
      }

   }

   /**
    * The key is removed only through the top-level view and only when its delegate is empty, so an
    * emptied list does not stay stored in the map.
    */
   public final void removeIfEmpty() {
      ManagedCollection ancestor = this.parent;
      if(ancestor != null) {
         ancestor.removeIfEmpty();
      } else {
         if(this.delegate.isEmpty()) {
            this.root.d.remove(this.key);
         }

      }
   }

   @Override
   public boolean add(Object element) {
      this.refreshDelegate();
      // wasEmpty is read before the add, so the list is stored in the map only on the step from 0
      // to 1 element.
      boolean wasEmpty = this.delegate.isEmpty();
      boolean added = this.delegate.add(element);
      if(added) {
         ++this.root.e;
         if(wasEmpty) {
            this.putIntoMap();
         }
      }

      return added;
   }

   @Override
   public void add(int index, Object element) {
      this.refreshDelegate();
      boolean wasEmpty = this.delegate.isEmpty();
      List list = (List)this.delegate;
      list.add(index, element);
      // List.add(int, Object) returns nothing, so the counter always goes up here. An out-of-range
      // index throws before this line.
      ++this.parentRoot.e;
      if(wasEmpty) {
         this.putIntoMap();
      }

   }

   @Override
   public boolean addAll(int index, Collection elements) {
      if(elements.isEmpty()) {
         return false;
      } else {
         // size() also refreshes delegate before the list is cast and extended.
         int oldSize = this.size();
         List list = (List)this.delegate;
         boolean changed = list.addAll(index, elements);
         if(changed) {
            int newSize = this.delegate.size();
            MapBackedMultimap multimap = this.parentRoot;
            // The counter moves by the size difference. For example, a list growing from 3 to 5
            // adds 2.
            multimap.e = multimap.e + newSize - oldSize;
            if(oldSize == 0) {
               this.putIntoMap();
            }
         }

         return changed;
      }
   }

   @Override
   public boolean addAll(Collection elements) {
      if(elements.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = this.delegate.addAll(elements);
         if(changed) {
            int newSize = this.delegate.size();
            MapBackedMultimap multimap = this.root;
            multimap.e = multimap.e + newSize - oldSize;
            if(oldSize == 0) {
               this.putIntoMap();
            }
         }

         return changed;
      }
   }

   @Override
   public void clear() {
      // For example, clearing 4 elements lowers e by 4. An empty list returns without touching the
      // map or the counter.
      int oldSize = this.size();
      if(oldSize != 0) {
         this.delegate.clear();
         MapBackedMultimap multimap = this.root;
         multimap.e = multimap.e - oldSize;
         this.removeIfEmpty();
      }

   }

   @Override
   public boolean contains(Object element) {
      this.refreshDelegate();
      return this.delegate.contains(element);
   }

   @Override
   public boolean containsAll(Collection elements) {
      this.refreshDelegate();
      return this.delegate.containsAll(elements);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         this.refreshDelegate();
         // Equality and hash code come from the delegate, so the view matches whatever the backing
         // list's own equals gives.
         return this.delegate.equals(other);
      }
   }

   @Override
   public Object get(int index) {
      this.refreshDelegate();
      return ((List)this.delegate).get(index);
   }

   @Override
   public int hashCode() {
      this.refreshDelegate();
      return this.delegate.hashCode();
   }

   @Override
   public int indexOf(Object element) {
      this.refreshDelegate();
      return ((List)this.delegate).indexOf(element);
   }

   @Override
   public Iterator iterator() {
      this.refreshDelegate();
      return new CollectionIteratorAdapter(this);
   }

   @Override
   public int lastIndexOf(Object element) {
      this.refreshDelegate();
      return ((List)this.delegate).lastIndexOf(element);
   }

   @Override
   public ListIterator listIterator() {
      this.refreshDelegate();
      return new ManagedListIterator(this);
   }

   @Override
   public ListIterator listIterator(int index) {
      this.refreshDelegate();
      return new ManagedListIterator(this, index);
   }

   @Override
   public boolean remove(Object element) {
      this.refreshDelegate();
      boolean removed = this.delegate.remove(element);
      if(removed) {
         --this.root.e;
         this.removeIfEmpty();
      }

      return removed;
   }

   @Override
   public Object remove(int index) {
      this.refreshDelegate();
      // A successful List.remove(int) removes exactly one element, so e drops by 1. An invalid
      // index throws before the counter changes.
      Object removed = ((List)this.delegate).remove(index);
      --this.parentRoot.e;
      this.removeIfEmpty();
      return removed;
   }

   @Override
   public boolean removeAll(Collection elements) {
      if(elements.isEmpty()) {
         return false;
      } else {
         int oldSize = this.size();
         boolean changed = this.delegate.removeAll(elements);
         if(changed) {
            int newSize = this.delegate.size();
            MapBackedMultimap multimap = this.root;
            multimap.e = multimap.e + newSize - oldSize;
            this.removeIfEmpty();
         }

         return changed;
      }
   }

   @Override
   public boolean retainAll(Collection elements) {
      // A null argument throws NullPointerException here, before anything changes.
      elements.getClass();
      int oldSize = this.size();
      boolean changed = this.delegate.retainAll(elements);
      if(changed) {
         // delta is zero or negative. For example, retaining 2 of 5 elements gives -3.
         int delta = this.delegate.size() - oldSize;
         MapBackedMultimap multimap = this.root;
         multimap.e += delta;
         this.removeIfEmpty();
      }

      return changed;
   }

   @Override
   public Object set(int index, Object element) {
      this.refreshDelegate();
      // set does not change the size, so neither the counter nor the map is touched.
      return ((List)this.delegate).set(index, element);
   }

   @Override
   public int size() {
      this.refreshDelegate();
      return this.delegate.size();
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      this.refreshDelegate();
      // The new view's parent is this view's parent if it has one, otherwise this view. A
      // RandomAccess sublist is wrapped in RandomAccessSubList, and any other in a plain
      // ManagedCollection.
      List view = ((List)this.delegate).subList(fromIndex, toIndex);
      ManagedCollection ancestor = this.parent;
      ManagedCollection owner = ancestor;
      if(ancestor == null) {
         owner = this;
      }

      boolean randomAccess = view instanceof RandomAccess;
      MapBackedMultimap multimap = this.parentRoot;
      Object mapKey = this.key;
      if(randomAccess) {
         return new RandomAccessSubList(multimap, mapKey, view, owner);
      } else {
         return new ManagedCollection(multimap, mapKey, view, owner);
      }
   }

   @Override
   public String toString() {
      this.refreshDelegate();
      return this.delegate.toString();
   }
}
