package unnamed;

public final class Utf8LengthCounter implements CharAppender {
    public long utf8Length;

    public Utf8LengthCounter() {
        // Like the other two constructors, this one starts at zero.
        utf8Length = 0L;
    }

    // Adds the UTF-8 encoded size of every code point in the range.
    @Override
    public boolean append(CharSequence charSequence, int start, int end) {
        // Throws NullPointerException on a null sequence, even when the range is empty.
        charSequence.getClass();
        while (start < end) {
            CodePoint nextCodePoint = AppHelpersKt.codePointAt(charSequence, start, end);
            long current = this.utf8Length;
            int codePoint = nextCodePoint.value;
            int utf8BytesNeeded = 1;
            if (codePoint > 127) {
                // For example, 233 needs 2 bytes, 8364 needs 3, and anything above 65535 needs 4.
                utf8BytesNeeded = codePoint <= 2047 ? 2 : codePoint <= 65535 ? 3 : 4;
            }
            this.utf8Length = current + utf8BytesNeeded;
            // Stepping by charCount counts a surrogate pair once, as 4 bytes.
            start += nextCodePoint.charCount;
        }
        return true;
    }

    public Utf8LengthCounter(CounterOwner owner) {
        ComposeUiHelpersKt.requireNonNullRef(owner);
    }

    public Utf8LengthCounter(int ignored) {}
}
