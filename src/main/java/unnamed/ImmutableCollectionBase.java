/*
 * Read-only base collection. The mutators overridden here (add, addAll, clear, remove, removeAll,
 * retainAll) all throw UnsupportedOperationException, and toArray fills a caller-given array
 * through subclass hooks. The kind byte picks the hook set: kind 0 uses getBackingArray,
 * getEndIndex and fillElementsInto, and any other kind uses getSecondaryBackingArray,
 * getEndIndexOfDefault and copyElementsInto, with getStartIndex shared by both. When a backing
 * array is returned, toArray copies an index range from it directly; otherwise it sizes the result
 * and lets the fill method walk the elements.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    /**
     * Zero-length arrays that toArray() passes as type templates; for an empty collection
     * toArray() returns these shared instances themselves.
     */
    public static final Object[] EMPTY_OBJECTS;
    public static final Object[] EMPTY_OBJECTS_ALT;

    // Selects which of the two variants backs this instance (0 or any other value).
    public final byte kind;

    public ImmutableCollectionBase(byte kind) {
        this.kind = kind;
    }

    /**
     * Default fill for non-zero kinds: writes the elements from elementIterator into target
     * starting at index 0 and returns how many were written. The target must have that many slots,
     * or the write throws ArrayIndexOutOfBoundsException.
     */
    public int copyElementsInto(final Object[] target) {
        int count = 0;

        for (final Iterator iterator = this.elementIterator(); iterator.hasNext(); ++count) {
            final Object element = iterator.next();
            target[count] = element;
        }

        return count;
    }

    /**
     * The switch on kind changes nothing here, because both branches throw, so no kind can grow
     * through add.
     */
    @Override
    public final boolean add(final Object element) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(final Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * End index for the secondary backing array on the non-zero-kind toArray path; it is reached
     * only when getSecondaryBackingArray returns non-null.
     */
    public int getEndIndexOfDefault() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returning null sends kind-0 toArray to the fill path; a subclass that returns an array here
     * must also override getStartIndex and getEndIndex, which throw in this class.
     */
    public Object[] getBackingArray() {
        return null;
    }

    /**
     * Start index shared by both direct-copy paths of toArray; it throws for every kind unless a
     * subclass overrides it.
     */
    public int getStartIndex() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] getSecondaryBackingArray() {
        return null;
    }

    /**
     * Iterator consumed by copyElementsInto; it must yield no more elements than size(), because
     * toArray sizes the target from size().
     */
    public abstract ImmutableIterator elementIterator();

    @Override
    public final boolean remove(final Object element) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (this.kind) {
            case 0:
            default:
                // Both kinds build the spliterator from this collection's iterator and size() and
                // pass the characteristics value through unchanged.
                return Spliterators.spliterator(this, 1296);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0: {
                // A null array fails here with NullPointerException before size() is read.
                Objects.requireNonNull(array);
                final int size = this.size();
                final int length = array.length;
                // Array too small, for example size 5 and length 2: with a backing array, the
                // range from start to end is copied into a new array of the caller's runtime type;
                // otherwise a new array of length 5 is made and filled.
                if (length < size) {
                    final Object[] backing = this.getBackingArray();
                    if (backing != null) {
                        final int start = this.getStartIndex();
                        final int end = this.getEndIndex();
                        return Arrays.copyOfRange(backing, start, end, array.getClass());
                    }
                    // Arrays.copyOf keeps the runtime component type, so shrinking to 0 and then
                    // growing to size yields an array of the caller's type with every slot null.
                    if (length != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (length > size) {
                    // Array too large, for example size 3 and length 5: slot 3 is set to null to
                    // mark the end, slots 0 to 2 are filled below and slot 4 keeps its old value.
                    array[size] = null;
                }

                // Kind 0 relies on the abstract fillElementsInto, and its returned count is
                // ignored.
                this.fillElementsInto(array);
                return array;
            }
            default: {
                Objects.requireNonNull(array);
                final int size = this.size();
                final int length = array.length;
                if (length < size) {
                    // Same sizing rules as kind 0, but the direct copy uses the secondary backing
                    // array and getEndIndexOfDefault.
                    final Object[] backing = this.getSecondaryBackingArray();
                    if (backing != null) {
                        final int start = this.getStartIndex();
                        final int end = this.getEndIndexOfDefault();
                        return Arrays.copyOfRange(backing, start, end, array.getClass());
                    }
                    if (length != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, size);
                } else if (length > size) {
                    array[size] = null;
                }

                // Non-zero kinds fill through copyElementsInto, which walks elementIterator.
                this.copyElementsInto(array);
                return array;
            }
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                // The zero-length template makes toArray allocate a new Object[] of length size()
                // whenever size() is positive.
                return this.toArray(EMPTY_OBJECTS);
            default:
                return this.toArray(EMPTY_OBJECTS_ALT);
        }
    }

    /**
     * Fill hook for kind 0: it must write the elements into target from index 0, and target is
     * already at least size() long when toArray calls it.
     */
    public abstract int fillElementsInto(Object[] target);

    static {
        EMPTY_OBJECTS = new Object[0];
        EMPTY_OBJECTS_ALT = new Object[0];
    }
}
