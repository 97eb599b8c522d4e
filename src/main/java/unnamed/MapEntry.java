/*
 * Map entry that writes value changes through to a builder-backed persistent map. setValue updates
 * the local value and returns the old one. When the key is still in the builder's map, it also
 * puts the new value there and copies the map's modCount into the builder's expected count.
 */
package unnamed;

public final class MapEntry extends BaseEntry implements Identified {

  public final TableHandle table;
  public Object value;

  public MapEntry(TableHandle table, Object key, Object value) {
    super(key, value, (byte) 0);
    this.table = table;
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final Object setValue(Object newValue) {
    Object oldValue = this.value;
    this.value = newValue;
    MapBuilder builder = (MapBuilder) this.table.state;
    PersistentHashMap2 map = builder.map;
    Object key = this.key;
    // If the key is no longer in the map, only this entry's local value changes.
    if (map.containsKey(key)) {
      if (!builder.editing) {
        map.put(key, newValue);
      } else {
        if (!builder.editing) {
          CrashReportEnqueuer.throwNoSuchElement();
          return null;
        }

        // While editing, the key at the builder's current path position is read before the put. It
        // is then re-inserted against the new root, with hash 0 for a null key.
        MapNode node = builder.path[builder.index];
        Object currentKey = node.keys[node.position];
        map.put(key, newValue);
        builder.insertNode(currentKey != null ? currentKey.hashCode() : 0, map.root, currentKey, 0);
      }

      builder.expectedModCount = map.modCount;
    }

    return oldValue;
  }
}
