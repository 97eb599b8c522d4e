/*
 * Message-style record with a count, two flags and two element lists, registered with
 * SettingsOwner through one shared default instance. Both lists start as the shared
 * ListFactory.EMPTY. Each list is replaced through ComposerErrors.mutableCopy on its first write,
 * so reads never copy.
 */
package unnamed;

import java.util.List;

public final class GeneratedRecord extends SettingsOwner {
    private static final GeneratedRecord DEFAULT_INSTANCE;
    /**
     * Bit 0 records whether the count field is set; hasField3 reads only that bit.
     */
    private int bitField0_;
    private int count_;
    private boolean flagOne_;
    private boolean flagTwo_;
    private FieldList items_;
    private FieldList entries_;

    static {
        // The default is created and registered once, when the class is initialized; dispatch
        // codes 4, 5 and 3 hand it out.
        GeneratedRecord instance = new GeneratedRecord();
        DEFAULT_INSTANCE = instance;
        SettingsOwner.registerDefault(GeneratedRecord.class, instance);
    }

    public GeneratedRecord() {
        this.items_ = ListFactory.EMPTY;
        this.entries_ = ListFactory.EMPTY;
    }

    /**
     * Reads go straight to the current list; an index outside 0..size-1 fails in the list's get.
     */
    public Entry getEntry(int index) {
        return (Entry) this.entries_.get(index);
    }

    public void setItem(int index, Item value) {
        // A list that is not mutable, such as the shared empty list, is replaced through
        // ComposerErrors.mutableCopy before set is called. The cast requires the list to be a
        // ListImpl.
        if (!((ListImpl) this.items_).isMutable) {
            this.items_ = ComposerErrors.mutableCopy(this.items_);
        }
        this.items_.set(index, value);
    }

    public void setEntry(int index, Entry value) {
        if (!((ListImpl) this.entries_).isMutable) {
            this.entries_ = ComposerErrors.mutableCopy(this.entries_);
        }
        this.entries_.set(index, value);
    }

    @Override
    public Object dispatch(int method) {
        // Codes are shifted by one: 3 returns schema info, 4 a new instance, 5 a builder over the
        // default, 6 the default itself and 7 the parser. Codes 1, 2 and any other code return
        // null.
        switch (method - 1) {
            case 0: return null;
            case 1: return null;
            case 2: {
                Object[] types = {
                        "",
                        "",
                        "",
                        Item.class,
                        "",
                        Entry.class,
                        "",
                        ""
                };
                return new i3b(DEFAULT_INSTANCE, "", types);
            }
            case 3: return new GeneratedRecord();
            case 4: return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return SettingsOwner.parserFor(GeneratedRecord.class);
            default: return null;
        }
    }

    public boolean hasField3() {
        return (this.bitField0_ & 1) != 0;
    }

    public int getField3() {
        return this.count_;
    }

    public List getField4List() {
        return this.items_;
    }

    public int getField4Count() {
        return this.items_.size();
    }

    public Item getItem(int index) {
        return (Item) this.items_.get(index);
    }

    public FieldList getField5List() {
        return this.entries_;
    }

    public int getField5Count() {
        return this.entries_.size();
    }
}
