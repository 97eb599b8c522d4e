/*
 * MeasureResult wrapper whose getters all forward to source. Its commit first commits backup and
 * then adjusts the shared ScatterMap. Mode 0 sets the limit and prunes slot entries; any other
 * mode sets the capacity.
 */
package unnamed;

import java.util.Map;

public final class SwitchableDelegate implements MeasureResult {
    public final byte mode;
    public final ScatterMap table;
    public final int size;
    public final MeasureResult backup;
    public final MeasureResult source;

    public SwitchableDelegate(MeasureResult measureResult, ScatterMap scatterMap, int i, MeasureResult measureResult2, byte b) {
        this.mode = b;
        this.table = scatterMap;
        this.size = i;
        this.backup = measureResult2;
        this.source = measureResult;
    }

    @Override
    public final void commit() {
        byte b = this.mode;
        MeasureResult measureResult = this.backup;
        int i = this.size;
        ScatterMap scatterMap = this.table;
        switch (b) {
            case 0:
                // The new limit is in place before backup commits and before the pruning test
                // below reads it.
                scatterMap.limit = i;
                measureResult.commit();
                ItemList itemList = scatterMap.keys;
                SlotTable slotTable = scatterMap.slots;
                long[] jArr = slotTable.control;
                // length is the index of the last control word scanned, so the array's final word
                // is never read.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i2 = 0;
                    // Walk the control bytes eight slots at a time, visiting only occupied slots
                    while (true) {
                        long j = jArr[i2];
                        // Skips a whole word when the mask test finds no occupied slot among its
                        // eight bytes.
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            // Every word gives eight slots except the last one scanned, which
                            // gives seven. With three words, length is 1: word 0 checks 8 slots
                            // and word 1 checks 7.
                            int i3 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                // A control byte below 128 marks an occupied slot; shifting j
                                // right by 8 afterwards brings the next byte down.
                                if ((255 & j) < 128) {
                                    // Word index times 8 plus byte position, so byte 3 of word 2
                                    // is slot 19.
                                    int i5 = (i2 << 3) + i4;
                                    Object obj = slotTable.keySlots[i5];
                                    StreamCallbacks streamCallbacks = (StreamCallbacks) slotTable.valueSlots[i5];
                                    int indexOf = itemList.indexOf(obj);
                                    // A key is kept only when it sits in the item list below the
                                    // limit; otherwise its slot is removed.
                                    if (indexOf < 0 || indexOf >= scatterMap.limit) {
                                        if (indexOf >= 0) {
                                            // A key found at or past the limit has its list entry
                                            // overwritten with AppUiUtils.lock.
                                            itemList.elements[indexOf] = AppUiUtils.lock;
                                        }
                                        // onEnd runs only for keys that retainPolicy.shouldRetain
                                        // accepts, and it runs before the slot is removed.
                                        if (scatterMap.retainPolicy.shouldRetain(obj)) {
                                            streamCallbacks.onEnd();
                                        }
                                        slotTable.removeAt(i5);
                                    }
                                }
                                j >>= 8;
                            }
                            if (i3 != 8) {
                                break;
                            }
                        }
                        if (i2 != length) {
                            i2++;
                        } else {
                            break;
                        }
                    }
                }
                scatterMap.resize(scatterMap.capacity);
                return;
            default:
                // Here size becomes the capacity, and a resize follows only while the owner's
                // handle is null.
                scatterMap.capacity = i;
                measureResult.commit();
                if (scatterMap.owner.handle == null) {
                    scatterMap.resize(scatterMap.capacity);
                    return;
                }
                return;
        }
    }

    @Override
    public final Map getEntries() {
        // Both branches of every getter make the same call to source; backup is read only by
        // commit.
        switch (this.mode) {
            case 0:
                return this.source.getEntries();
            default:
                return this.source.getEntries();
        }
    }

    @Override
    public final SuspendFunction1 getTransform() {
        switch (this.mode) {
            case 0:
                return this.source.getTransform();
            default:
                return this.source.getTransform();
        }
    }

    @Override
    public final Function2 getReducer() {
        switch (this.mode) {
            case 0:
                return this.source.getReducer();
            default:
                return this.source.getReducer();
        }
    }

    @Override
    public final SuspendFunction1 getSelector() {
        switch (this.mode) {
            case 0:
                return this.source.getSelector();
            default:
                return this.source.getSelector();
        }
    }

    @Override
    public final int getHeight() {
        switch (this.mode) {
            case 0:
                return this.source.getHeight();
            default:
                return this.source.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.mode) {
            case 0:
                return this.source.getWidth();
            default:
                return this.source.getWidth();
        }
    }
}
