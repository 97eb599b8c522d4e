/*
 * Presents the keys of a SortedMap as a SortedSet, delegating ordering, endpoints and range views
 * to the map and sharing one owner across every derived view.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends KeySetBase implements SortedSet {
    public final MapOwner owner;

    public SortedKeySet(MapOwner owner, SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    public SortedMap getMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return this.getMap().comparator();
    }

    @Override
    public final Object first() {
        // Throws NoSuchElementException when the map is empty, per the SortedMap contract; last
        // behaves the same way.
        return this.getMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // headMap, subMap and tailMap return views backed by the map, so each derived set reflects
        // later changes to it and keeps the same owner.
        SortedMap head = this.getMap().headMap(toElement);
        return new SortedKeySet(this.owner, head);
    }

    @Override
    public final Object last() {
        return this.getMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap sub = this.getMap().subMap(fromElement, toElement);
        return new SortedKeySet(this.owner, sub);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedMap tail = this.getMap().tailMap(fromElement);
        return new SortedKeySet(this.owner, tail);
    }
}
