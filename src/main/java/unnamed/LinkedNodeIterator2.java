/*
 * Walks a LinkedNodeList from its head along next links, keeping the last node returned in
 * current. While atStart is set, next returns the head. When the current node is removed,
 * onNodeRemoved steps back to its previous node, or back to the start if it had none, and
 * iteration continues from there.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator2 extends NodeListBase implements Iterator {
	public final LinkedNodeList list;
	public LinkedNode current;
	public boolean atStart;

	public LinkedNodeIterator2(LinkedNodeList list) {
		this.list = list;
		atStart = true;
	}

	@Override
	public final void onNodeRemoved(LinkedNode node) {
		LinkedNode cur = this.current;
		if (node == cur) {
			atStart = (this.current = cur.previous) == null;
		}
	}

	@Override
	public final boolean hasNext() {
		if (atStart) {
			if (list.head == null)
				return false;
		} else {
			LinkedNode cur = this.current;
			if (cur == null || cur.next == null)
				return false;
		}

		return true;
	}

	@Override
	public final Object next() {
		if (atStart) {
			atStart = false;
			return this.current = this.list.head;
		} else {
			LinkedNode cur = this.current;
			LinkedNode next;
			if (cur != null)
				next = cur.next;
			else
				next = null;

			return this.current = next;
		}
	}
}
