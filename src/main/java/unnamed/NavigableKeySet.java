/*
 * Presents the keys of a NavigableMap as a NavigableSet. Each navigation query goes to the map's
 * matching key method. Each view (descending, head, sub or tail) wraps the map's own view in a new
 * NavigableKeySet with the same owner. pollFirst and pollLast take the first key from an ascending
 * or a descending iterator and remove it through that same iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class NavigableKeySet extends SortedKeySet implements NavigableSet {

  /**
   * Kept so that every derived view can hand the same owner to the new NavigableKeySet; the
   * superclass receives it as well.
   */
  public final KeySetOwner owner2;

  public NavigableKeySet(
     KeySetOwner owner,
     NavigableMap map
  ) {
    super(
       owner,
     map
     );

    this.owner2 = owner;
  }

  @Override
  public final NavigableMap getMap() {
    // The constructor only passes a NavigableMap up as map, which is what this cast relies on.
    return (NavigableMap) map;
  }

  @Override
  public final Object ceiling(Object element) {
    return getMap().ceilingKey(element);
  }

  @Override
  public final Iterator descendingIterator() {
    return ((KeySetView) descendingSet()).iterator();
  }

  @Override
  public final NavigableSet descendingSet() {
    NavigableMap descendingMap = getMap().descendingMap();

    return new NavigableKeySet(owner2, descendingMap);
  }

  @Override
  public final Object floor(Object element) {
    return getMap().floorKey(element);
  }

  @Override
  public final NavigableSet headSet(Object toElement, boolean inclusive) {
    NavigableMap headMap = getMap().headMap(
       toElement,
       inclusive
    );

    return new NavigableKeySet(owner2, headMap);
  }

  @Override
  public final Object higher(Object element) {
    return getMap().higherKey(element);
  }

  @Override
  public final Object lower(Object element) {
    return getMap().lowerKey(element);
  }

  @Override
  public final Object pollFirst() {
    // Uses the superclass's ascending iterator. On an empty set it returns null and changes
    // nothing.
    CollectionIteratorAdapter iterator = (CollectionIteratorAdapter) (super.iterator());

    if (iterator.hasNext()) {
      Object element = iterator.next();
      iterator.remove();

      return element;
    }

    return null;
  }

  @Override
  public final Object pollLast() {
    // Same steps as pollFirst on the descending view, so the removed element is the largest key.
    Iterator iterator = descendingIterator();

    if (iterator.hasNext()) {
      Object element = iterator.next();
      iterator.remove();

      return element;
    }

    return null;
  }

  @Override
  public final NavigableSet subSet(
     Object fromElement,
     boolean fromInclusive,
     Object toElement,
    boolean toInclusive
 ) {
    NavigableMap subMap = getMap().subMap(
       fromElement,
       fromInclusive,
       toElement,
       toInclusive
     );

    return new NavigableKeySet(owner2, subMap);
  }

  @Override
  public final NavigableSet tailSet(
     Object fromElement,
     boolean inclusive
  ) {
    NavigableMap tailMap = getMap().tailMap(
       fromElement,
       inclusive
    );

    return new NavigableKeySet(owner2, tailMap);
  }

  @Override
  public final SortedSet headSet(Object toElement) {
    // The SortedSet forms keep the standard bounds: headSet excludes the bound, subSet includes
    // from and excludes to, and tailSet includes from. On keys 1, 2, 3, headSet(2) is {1} and
    // tailSet(2) is {2, 3}.
    return headSet(toElement, false);
  }

  @Override
  public final SortedSet subSet(
      Object fromElement,
     Object toElement
) {
    return subSet(
       fromElement,
       true,
       toElement,
       false
    );
  }

  @Override
  public final SortedSet tailSet(Object fromElement) {
    return tailSet(fromElement, true);
  }
}
