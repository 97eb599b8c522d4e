/*
 * Set view over a MapStorage whose behaviour depends on kind: kind 0 acts as an entry set of
 * Map.Entry values, and any other kind acts as a key set. Size, emptiness and clear pass straight
 * to the map, and removals through the view change the map itself.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends AbstractSet {
	public final byte kind;
	public final MapStorage map;
	public MapEntrySetView(MapStorage map, byte kind) {
		super();
		this.kind = kind;
		this.map = map;
	}
	@Override
	public final void clear() {
		switch (this.kind) {
			case 0: {
				this.map.clear();
				return;
			}
			default: {
				this.map.clear();
				return;
			}
		}
	}
	@Override
	public final boolean contains(Object o) {
		switch (this.kind) {
			case 0: {
				// An entry matches only when its key is non-null, the map holds a non-null value
				// for it, and that value equals the entry's value; anything else, including
				// non-entries, gives false.
				if (o instanceof Map.Entry) {
					Map.Entry entry = (Map.Entry) o;
					Object key = entry.getKey();
					if (key != null) {
						Object stored = this.map.get(key);
						if (stored != null) {
							Object value = entry.getValue();
							return value == stored || (value != null && value.equals(stored));
						}
					}
				}
				return false;
			}
			default: {
				// In key-set mode, membership is a plain key lookup.
				return this.map.containsKey(o);
			}
		}
	}
	@Override
	public final boolean isEmpty() {
		switch (this.kind) {
			case 0: {
				return this.map.isEmpty();
			}
			default: {
				return this.map.isEmpty();
			}
		}
	}
	@Override
	public final Iterator iterator() {
		switch (this.kind){
			case 0: {
				// The iterator receives the same mode as a byte, 0 for entries and 1 for keys.
				return new MapIterator(this.map, (byte) 0);
			}

			default: {
				return new MapIterator(this.map, (byte) 1);
			}
		}
	}
	@Override
	public final boolean remove(Object o) {
		switch (this.kind) {
			case 0: {
				if (o instanceof Map.Entry) {
					Map.Entry entry = (Map.Entry) o;
					Object key = entry.getKey();
					// The mapping is removed only if the key currently maps to the entry's value,
					// so a stale entry leaves the map unchanged.
					if (key != null && this.map.remove(key, entry.getValue())) {
						return true;
					}
				}
				return false;
			}

			default: {
				// Reports true only when removing the key returned a non-null previous value.
				return this.map.remove(o) != null;
			}
		}
	}
	@Override
	public final int size() {
		switch (this.kind) {
			case 0: {
				return this.map.size();
			}
			default: {
				return this.map.size();
			}
		}
	}
}
