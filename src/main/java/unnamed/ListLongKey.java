/*
 * Value key pairing a list with a long; equality and hashing both use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ListLongKey {

	public final ArrayList items;
	public final long sequence;

	public ListLongKey(ArrayList items, long sequence) {
		this.items = items;
		this.sequence = sequence;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof ListLongKey) {
			ListLongKey other = (ListLongKey) obj;
			if (this.sequence == other.sequence && this.items.equals(other.items)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// For example, sequence 5 with an empty list (hash 1) gives 5 + 31 = 36.
		return Long.hashCode(this.sequence) + this.items.hashCode() * 31;
	}
}
