/*
 * Iterates read-only over one of several sources chosen by the kind byte: a BaseList (0), an
 * Object array (1), the names of a ReverseBuffer (2), or byte, int and long arrays (3, 4, 5), with
 * any other kind treated as a short array. Primitive elements are boxed as they are returned.
 * hasNext and next switch on the same kind and share index as the cursor. For kind 2 the cursor
 * counts down from elementsCount to zero, and for every other kind it counts up from zero. remove
 * throws in every case.
 */
package unnamed;

import java.util.Iterator;

public class ArrayIterator2 implements Iterator, MappedMarker {
    /**
     * Fixed at construction. It picks the cast applied to source in each method, so a kind that
     * does not match the source's type fails with ClassCastException on the first hasNext or next.
     */
    public final byte kind;
    public final Object source;
    /**
     * For the forward kinds this is the next position to read. For kind 2 it is the number of
     * names not yet returned.
     */
    public int index;

    public ArrayIterator2(ReverseBuffer reverseBuffer) {
        this.kind = 2;
        this.source = reverseBuffer;
        // Starting at the count makes the index > 0 test in hasNext allow exactly elementsCount
        // calls to next.
        this.index = reverseBuffer.elementsCount;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((BaseList) this.source).size();
            case 1:
                return this.index < ((Object[]) this.source).length;
            case 2:
                return this.index > 0;
            case 3:
                return this.index < ((byte[]) this.source).length;
            case 4:
                return this.index < ((int[]) this.source).length;
            case 5:
                return this.index < ((long[]) this.source).length;
            default:
                return this.index < ((short[]) this.source).length;
        }
    }

    @Override
    public final Object next() {
        Object obj = null;
        switch (this.kind) {
            case 0:
                // If hasNext is false, noSuchElement is called and obj stays null.
                if (hasNext()) {
                    obj = ((BaseList) this.source).get(this.index++);
                } else {
                    IteratorErrors.noSuchElement();
                }
                return obj;
            case 1:
                // No hasNext test here: the array's own bounds check detects the end.
                try {
                    obj = ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // index++ has already run before the access throws, so this restores the
                    // cursor and a failed call leaves the position unchanged.
                    this.index--;
                    IteratorErrors.noSuchElement(e.getMessage());
                }
                return obj;
            case 2: {
                // Walks the names from the last one back to the first.
                GeneratedDescriptor descriptor = (ReverseBuffer) this.source;
                // For elementsCount 3: index 3 gives i 0 and index becomes 2, then i 1, then i 2
                // with index 0. hasNext is then false, so names come out from position 0 upward.
                int i = descriptor.elementsCount - this.index--;
                return descriptor.names[i];
            }
            case 3: {
                // Reads the cursor into a local, checks it against the length, and only then
                // advances and boxes. Past the end, the index is passed as text to noSuchElement.
                int i2 = this.index;
                byte[] bArr = (byte[]) this.source;
                if (i2 < bArr.length) {
                    this.index = i2 + 1;
                    obj = new BoxedByte(bArr[i2]);
                } else {
                    IteratorErrors.noSuchElement(String.valueOf(i2));
                }
                return obj;
            }
            case 4: {
                int i4 = this.index;
                int[] iArr = (int[]) this.source;
                if (i4 < iArr.length) {
                    this.index = i4 + 1;
                    obj = new BoxedInt(iArr[i4]);
                } else {
                    IteratorErrors.noSuchElement(String.valueOf(i4));
                }
                return obj;
            }
            case 5: {
                int i6 = this.index;
                long[] jArr = (long[]) this.source;
                if (i6 < jArr.length) {
                    this.index = i6 + 1;
                    obj = new BoxedLong(jArr[i6]);
                } else {
                    IteratorErrors.noSuchElement(String.valueOf(i6));
                }
                return obj;
            }
            default: {
                int i8 = this.index;
                short[] sArr = (short[]) this.source;
                if (i8 < sArr.length) {
                    this.index = i8 + 1;
                    obj = new BoxedShort(sArr[i8]);
                } else {
                    IteratorErrors.noSuchElement(String.valueOf(i8));
                }
                return obj;
            }
        }
    }

    /**
     * index keeps its default 0, so iteration starts at the first element.
     */
    public ArrayIterator2(Object[] objArr) {
        this.kind = 1;
        this.source = objArr;
    }

    /**
     * The caller must pass a source whose type matches kind b (see hasNext). index starts at 0,
     * which suits every kind except 2.
     */
    public ArrayIterator2(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final void remove() {
        // Every kind is read-only, so every branch throws the same exception.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
