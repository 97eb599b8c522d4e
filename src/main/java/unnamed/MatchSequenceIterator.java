/*
 * Splits the matcher's input into the pieces between successive matches, yielding each piece as an
 * IntRange. hasNext and next share a lazily computed lookahead: state -1 means nothing is
 * computed, 1 means currentRange holds the next piece, and 0 means the sequence is exhausted. A
 * positive maxMatches caps the number of pieces, and the last piece runs to the end of the input.
 */
package unnamed;

import java.util.Iterator;

public final class MatchSequenceIterator implements Iterator, IteratorMarker {
    public IntRange currentRange;
    public int matchCount;
    public final RegexMatcher sequence;
    public int state;
    public int searchStart;
    public int nextSearchIndex;

    public MatchSequenceIterator(RegexMatcher regexMatcher) {
        this.sequence = regexMatcher;
        this.state = -1;
        this.nextSearchIndex = this.searchStart = CoreUtils.coerceIntBetween(0, 0, regexMatcher.input.length());
    }

    public final void calculateNext() {
        RegexMatcher regexMatcher = this.sequence;
        CharSequence input = regexMatcher.input;
        // A negative nextSearchIndex means the final piece, reaching the input end, was already
        // produced.
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.currentRange = null;
            return;
        }
        int i = regexMatcher.maxMatches;
        // With maxMatches 2, the second call raises matchCount to 2 and returns the rest of the
        // input, so at most two pieces appear.
        if ((i > 0 && (this.matchCount = this.matchCount + 1) >= i) || this.nextSearchIndex > input.length()) {
            this.currentRange = new IntRange(this.searchStart, input.length() - 1, 1);
            this.nextSearchIndex = -1;
        } else {
            // findNext returns a pair of match start and match length, or null when no further
            // match exists.
            ApiParam foundMatch = (ApiParam) regexMatcher.findNext.invoke(input, this.nextSearchIndex);
            if (foundMatch == null) {
                this.currentRange = new IntRange(this.searchStart, input.length() - 1, 1);
                this.nextSearchIndex = -1;
            } else {
                int intValue = ((Number) foundMatch.first).intValue();
                int intValue2 = ((Number) foundMatch.second).intValue();
                int i2 = this.searchStart;
                this.currentRange = CoreUtils.toIntRange(i2, intValue);
                // For input "a,b" with a match at 1 of length 1, the piece is the range before 1
                // and the next piece starts at 2.
                this.searchStart = intValue + intValue2;
                // An empty match advances by one so the search cannot stall
                this.nextSearchIndex = this.searchStart + (intValue2 == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calculateNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calculateNext();
        }
        // Handing out the range resets state to -1, so the following call computes the next piece.
        if (this.state != 0) {
            IntRange intRange = this.currentRange;
            intRange.getClass();
            this.currentRange = null;
            this.state = -1;
            return intRange;
        }
        CrashReportEnqueuer.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
