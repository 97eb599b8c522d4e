/*
 * Walks a chain of LinkedNode objects forward through nextNode, from the node in next up to and
 * including the node held in first, which marks the end. It also handles node removals by moving
 * those two cursors, so iteration can go on after nodes are removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeListBase implements Iterator {
    public LinkedNode first;
    public LinkedNode next;

    @Override // unnamed.NodeListBase
    public final void onNodeRemoved(LinkedNode node) {
        // If the one remaining node is removed, both cursors are cleared and iteration ends.
        if (this.first == node && node == this.next) {
            this.first = null;
            this.next = null;
        }
        LinkedNode end = this.first;
        // If the end marker is removed, the end moves back to its predecessor so the last node
        // still in the chain stays the end.
        if (end == node) {
            end = end.previousNode;
            this.first = end;
        }
        LinkedNode current = this.next;
        if (current == node) {
            // A removed next node is skipped with the same step rule that next() uses.
            this.next = (current == end || end == null) ? null : current.nextNode;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        LinkedNode current = this.next;
        LinkedNode end = this.first;
        // The next cursor stops once it has returned the end node. For example, with next=A,
        // first=B and A.nextNode=B, calls return A and then B, and after that hasNext is false.
        this.next = (current == end || end == null) ? null : current.nextNode;
        return current;
    }
}
