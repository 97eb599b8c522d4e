/*
 * Mutable record with public fields whose equality and hash depend on key alone.
 */
package unnamed;

import java.util.List;

public abstract class BaseRecord extends TaggedRecord {
    public String key;
    public byte[] data;
    public long length;
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public int index;
    public int count;
    public boolean enabled;
    public int priority;
    public boolean visible;
    public Payload payload;
    public Entry entry;
    public boolean dirty;
    public List items;
    public int recordType;
    public int status;

    public BaseRecord() {
        super((byte) 2);
        this.createdAt = 0L;
        this.updatedAt = 0L;
        this.expiresAt = 0L;
        // priority starts at 1, while the three timestamps start at 0.
        this.priority = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof BaseRecord))
            return false;
        // Only keys are compared, so records with equal keys are equal whatever their data or
        // timestamps; this.key must be non-null here.
        return this.key.equals(((BaseRecord)o).key);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0.
        return this.key == null ? 0 : this.key.hashCode();
    }
}
