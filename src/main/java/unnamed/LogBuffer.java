/*
 * Keeps recent log lines in a singly linked list of Interpolator nodes, with the newest at head
 * and charCount tracking the summed message lengths. append skips or collapses repeats of the head
 * and drops the oldest node when the total goes over 100000 characters.
 */
package unnamed;

public final class LogBuffer {
    public int charCount;
    public boolean changed;
    public Interpolator head;
    public Long lastTimestamp;
    public Interpolator tail;

    public final void append(LogLine line) {
        LogLine headLine;
        this.changed = false;
        Interpolator current = this.head;
        // A line equal to the head's line is ignored; a line with the same message replaces the
        // head's value in place without changing charCount.
        if (!EqualityUtils.areEqual((Object) line, current != null ? (LogLine) current.value : null)) {
            String message = line.record.message;
            Interpolator first = this.head;
            String headMessage = (first == null || (headLine = (LogLine) first.value) == null) ? null : headLine.record.message;
            if (EqualityUtils.areEqual((Object) message, (Object) headMessage)) {
                Interpolator top = this.head;
                if (top != null) {
                    top.value = line;
                    return;
                }
                return;
            }
            this.head = new Interpolator(this.head, line, (byte) 13);
            this.tail = null;
            this.charCount = line.record.message.length() + this.charCount;
            // Over the size limit: cut off the last (oldest) node of the list.
            if (this.charCount > 100000) {
                // Walks to the node before the last one and unlinks the last; only one node goes
                // per append, and a single-node list is never trimmed. Example: 99990 plus a
                // 20-char message gives 100010, so the last node's length is subtracted.
                Interpolator node = this.head;
                if ((node != null ? (Interpolator) node.next : null) != null) {
                    while (true) {
                        Interpolator following;
                        Interpolator afterNext = (node != null && (following = (Interpolator) node.next) != null) ? (Interpolator) following.next : null;
                        if (afterNext == null) {
                            break;
                        }
                        node = (Interpolator) node.next;
                    }
                    if (node != null) {
                        this.charCount = this.charCount - ((LogLine) ((Interpolator) node.next).value).record.message.length();
                        node.next = null;
                    }
                }
            }
        }
    }
}
