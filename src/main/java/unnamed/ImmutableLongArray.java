/*
 * A fixed-length list of longs backed by the first size entries of an array; slots past size play
 * no part in get, equality, hash or text.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableLongArray implements Serializable {
	public static final ImmutableLongArray EMPTY;

	public final long[] values;
	public final int size;

	static {
		EMPTY = new ImmutableLongArray(new long[0], 0);
	}

	public ImmutableLongArray(long values[], int size) {
		this.values = values;
		this.size = size;
	}

	public final long get(int index) {
		// The index is checked against size before the array is read.
		InternalUtils.checkElementIndex(index, size);
		return values[index];
	}

	@Override
	public final boolean equals(Object object) {
		if (object != this) {
			if (object instanceof ImmutableLongArray) {
				ImmutableLongArray other = (ImmutableLongArray) object;
				if (other.size == size) {
					for (int i = 0; i < size; i++) {
						if (get(i) != other.get(i))
							return false;
					}

					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int result = 1;
		for (int i = 0; i < size; i++)
			result = result * 31 + CoreUtils.longHashCode(values[i]);

		return result;
	}

	@Override
	public final String toString() {
		int size = this.size;
		if (size == 0) {
			return "[]";
		} else {
			// Five characters per element is only the starting capacity; the builder grows as
			// needed.
			StringBuilder result = new StringBuilder(size * 5);
			result.append('[');
			long values[] = this.values;
			result.append(values[0]);
			for (int i = 1; i < size; i++) {
				result.append(", ");
				result.append(values[i]);
			}

			return result.append(']').toString();
		}
	}
}
