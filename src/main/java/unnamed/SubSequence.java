/*
 * View of the elements from startIndex up to, but not including, endIndex of a source
 * SliceableSequence. drop and take return a narrower view, or the empty sequence, instead of
 * copying, and iteration goes through SubSequenceIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SubSequence implements SliceableSequence, SequenceMarker {
   public final SliceableSequence source;
   public final int startIndex;
   public final int endIndex;

   @Override
   public final SliceableSequence drop(int count) {
      int end = this.endIndex;
      int start = this.startIndex;
      // Dropping the full length or more gives the empty sequence; e.g. start 2, end 7: count 3
      // gives the view 5..7, count 5 gives NoElementSequence.
      return (SliceableSequence)(count >= end - start ? NoElementSequence.INSTANCE : new SubSequence(this.source, start + count, end));
   }

   @Override
   public final Iterator iterator() {
      return new SubSequenceIterator(this);
   }

   @Override
   public final SliceableSequence take() {
      int end = this.endIndex;
      int start = this.startIndex;
      // take uses a fixed limit of 10: a view of 10 or fewer elements is returned as it is;
      // otherwise e.g. start 4, end 30 becomes 4..14.
      if (10 >= end - start) {
         return this;
      } else {
         SliceableSequence sequence = this.source;
         return new SubSequence(sequence, start, start + 10);
      }
   }

   public SubSequence(SliceableSequence source, int startIndex, int endIndex) {
      source.getClass();
      this.source = source;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      // Indices must be non-negative and end must not be below start; Preconditions.fail reports
      // the offending values, and the throw null after it marks each branch as not returning.
      if (startIndex < 0) {
         Preconditions.fail(ComposerErrors.messageWithNumber(startIndex, "startIndex should be non-negative, but is "));
         throw null;
      } else if (endIndex < 0) {
         Preconditions.fail(ComposerErrors.messageWithNumber(endIndex, "endIndex should be non-negative, but is "));
         throw null;
      } else if (endIndex < startIndex) {
         Preconditions.fail(BuilderHelper.rangeMessage("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < "));
         throw null;
      }
   }
}
