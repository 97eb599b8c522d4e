/*
 * Read-only set view over a PersistentHashMap. The kind byte picks the flavour: kind 0 acts as the
 * entry set and any other kind as the key set. Size and membership are read straight from the map.
 * Iteration walks the map's trie root through a TrieMapIterator given eight cursors, whose mode
 * byte matches the view kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends BaseSet implements CollectionMarker {
    public final byte kind;
    public final PersistentHashMap map;

    public MapView(PersistentHashMap persistentHashMap, byte b) {
        this.kind = b;
        this.map = persistentHashMap;
    }

    @Override
    public final int getSize() {
        // Both branches return the map's size, because a map has as many entries as keys.
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override // unnamed.BaseSet
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry counts as contained only if its key maps to an equal value.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object obj2 = this.map.get(entry.getKey());
                    if (obj2 != null) {
                        return obj2.equals(entry.getValue());
                    }
                    // A null lookup can mean either an absent key or a key mapped to null, so
                    // containsKey settles the null-valued case.
                    if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // unnamed.BaseSet
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The cursor byte 0 here mirrors the entry-set kind, and byte 1 below mirrors the
                // key-set kind.
                return new TrieMapIterator(this.map.root, new TrieNodeCursor[]{new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0), new TrieViewCursor((byte) 0)});
            default:
                TrieNode root = this.map.root;
                return new TrieMapIterator(root, new TrieNodeCursor[]{new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1), new TrieViewCursor((byte) 1)});
        }
    }
}
