/*
 * A mutable builder over a persistent hash trie: edits replace root, and buildSnapshot returns the
 * stored snapshot while root is unchanged, or builds a new PersistentHashMap once root has moved.
 * Trie operations receive this builder, which lets them write the replaced value and size changes
 * back into it. Null keys hash as 0.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap2 extends AbstractMap implements Map, MutableMapMarker {
	public PersistentHashMap snapshot;
	public ConfigDefaults edit;
	public TrieNode root;
	public int size;
	public int modCount;
	public Object replacedValue;

	public PersistentHashMap2(PersistentHashMap snapshot) {
		this.snapshot = snapshot;
		edit = new ConfigDefaults((byte) 26);
		root = snapshot.root;
		size = snapshot.size;
	}

	public PersistentHashMap buildSnapshot() {
		TrieNode root = this.root;
		PersistentHashMap snap = this.snapshot;
		if (root != snap.root) {
			edit = new ConfigDefaults((byte) 26);
			snap = new PersistentHashMap(this.root, size);
		}
		this.snapshot = snap;
		return snap;
	}

	public PersistentHashMap currentSnapshot() {
		return buildSnapshot();
	}

	@Override
	public final void clear() {
		root = TrieNode.EMPTY;
		updateSize(0);
	}

	@Override
	public boolean containsKey(Object key) {
		return root.containsKey(key, key != null ? key.hashCode() : 0, 0);
	}

	public final void updateSize(int size) {
		this.size = size;
		// modCount rises on every updateSize call, even when the size stays the same, as happens
		// when clear runs on an empty map.
		modCount++;
	}

	@Override
	public final Set entrySet() {
		return new MapSetView(this, (byte) 0);
	}

	@Override
	public Object get(Object key) {
		return root.get(key, key != null ? key.hashCode() : 0, 0);
	}

	@Override
	public final Set keySet() {
		return new MapSetView(this, (byte) 1);
	}

	@Override
	public final Object put(Object key, Object value) {
		// replacedValue is reset first because the trie receives this builder and the result is
		// read back from that field; without the reset, a value left from an earlier call could be
		// returned.
		replacedValue = null;
		root = root.put(key != null ? key.hashCode() : 0, key, value, 0, this);
		return replacedValue;
	}

	@Override
	public final void putAll(Map map) {
		boolean isSnapshot = map instanceof PersistentHashMap;
		PersistentHashMap source = null;
		PersistentHashMap asSnapshot;
		if (isSnapshot) {
			asSnapshot = (PersistentHashMap) map;
		} else {
			asSnapshot = null;
		}
		// A PersistentHashMap2 source is first frozen with buildSnapshot, and a PersistentHashMap
		// is used directly; any other map falls back to AbstractMap.putAll, which adds entries one
		// by one.
		if (asSnapshot == null) {
			PersistentHashMap2 asMap;
			if (map instanceof PersistentHashMap2) {
				asMap = (PersistentHashMap2) map;
			} else {
				asMap = null;
			}
			if (asMap != null) {
				source = asMap.buildSnapshot();
			}
		} else {
			source = asSnapshot;
		}
		if (source != null) {
			DeltaCounter counter = new DeltaCounter();
			counter.count = 0;
			int oldSize = this.size;
			root = root.putAll(source.root, 0, counter, this);
			// The new size is both sizes minus counter.count; for example, 5 existing entries plus
			// 3 incoming with a count of 1 gives 7.
			int i = source.size + oldSize - counter.count;
			if (oldSize != i) {
				updateSize(i);
			}
			return;
		}
		super.putAll(map);
	}

	@Override
	public final boolean remove(Object key, Object value) {
		int oldSize = this.size;
		TrieNode node = root.removeEntry(key != null ? key.hashCode() : 0, key, value, 0, this);
		// A null result from the trie is replaced with the shared empty node, so root is never
		// null.
		root = node == null ? TrieNode.EMPTY : node;
		return oldSize != this.size;
	}

	@Override
	public final int size() {
		return size;
	}

	@Override
	public final Collection values() {
		return new MapCollectionView(this, (byte) 1);
	}

	@Override
	public Object remove(Object key) {
		replacedValue = null;
		TrieNode node = root.remove(key != null ? key.hashCode() : 0, key, 0, this);
		root = node == null ? TrieNode.EMPTY : node;
		return replacedValue;
	}
}
