/*
 * Builds text together with ranged annotations. Characters collect in a StringBuilder, and spans
 * keeps every span in the order it was added. Annotated input keeps its spans, shifted by the
 * buffer length at the time of the append. Spans opened with push stay on the openSpans stack
 * until pop or popTo records their end, and toAnnotatedString turns all spans into ranges over the
 * final text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannableBuilder implements Appendable {
    public final StringBuilder text;
    public final ArrayList openSpans;
    public final ArrayList spans;

    /**
     * capacity only sizes the initial character buffer; the no-argument constructor passes 16.
     */
    public SpannableBuilder(int capacity) {
        StringBuilder builder = new StringBuilder(capacity);
        this.text = builder;
        this.openSpans = new ArrayList();
        this.spans = new ArrayList();
        // allocated but never kept
        new ArrayList();
    }

    /**
     * Starts from an empty builder and then copies the given text together with all of its spans.
     */
    public SpannableBuilder(AnnotatedText text) {
        this();
        this.appendAnnotated(text);
    }

    public final void append(String text) {
        this.text.append(text);
    }

    @Override
    public Appendable append(CharSequence text) {
        if (text instanceof AnnotatedText) {
            this.appendAnnotated((AnnotatedText) text);
        } else {
            this.text.append(text);
        }

        return (Appendable) this;
    }

    @Override
    public Appendable append(CharSequence text, int start, int end) {
        if (text instanceof AnnotatedText) {
            AnnotatedText annotated = (AnnotatedText) text;
            int lengthBefore = this.text.length();
            this.text.append((CharSequence) annotated.text, start, end);
            // Only the annotations returned for the copied range are kept, each shifted by the
            // buffer length before the append.
            List entries = AnnotatedUtils.getAnnotationsInRange(annotated, start, end, null);
            if (entries != null) {
                int count = entries.size();

                for (int index = 0; index < count; ++index) {
                    SpanEntry entry = (SpanEntry) entries.get(index);
                    Object tag = entry.tag;
                    int spanStart = entry.start + lengthBefore;
                    int spanEnd = entry.end + lengthBefore;
                    String data = entry.data;
                    MutableSpan span = new MutableSpan(spanStart, spanEnd, tag, data);
                    this.spans.add(span);
                }
            }

            return (Appendable) this;
        } else {
            this.text.append(text, start, end);
            return (Appendable) this;
        }
    }

    @Override
    public Appendable append(char text) {
        this.text.append(text);
        return (Appendable) this;
    }

    public final void appendAnnotated(AnnotatedText text) {
        // Offsets are shifted by the length before appending: with 5 characters already present,
        // an entry covering 0 to 3 becomes 5 to 8.
        int lengthBefore = this.text.length();
        this.text.append(text.text);
        List entries = text.spans;
        if (entries != null) {
            int count = entries.size();

            for (int index = 0; index < count; ++index) {
                SpanEntry entry = (SpanEntry) entries.get(index);
                Object tag = entry.tag;
                int spanStart = entry.start + lengthBefore;
                int spanEnd = entry.end + lengthBefore;
                String data = entry.data;
                MutableSpan span = new MutableSpan(spanStart, spanEnd, tag, data);
                this.spans.add(span);
            }
        }

    }

    public final void addSpan(SpanAttributes style, int start, int end) {
        // Adds a span whose bounds are already known, without touching the open-span stack.
        this.spans.add(new MutableSpan(style, start, end, 8));
    }

    public final int push(SpanAttributes style) {
        // The end stays 0 until pop closes the span; the returned stack index is the value popTo
        // expects.
        MutableSpan span = new MutableSpan(style, this.text.length(), 0, 12);
        this.openSpans.add(span);
        this.spans.add(span);
        return this.openSpans.size() - 1;
    }

    public final void pop() {
        // Only the most recently pushed open span is closed, and its end becomes the current text
        // length; an empty stack is reported through SpanErrors.fail.
        if (this.openSpans.isEmpty()) {
            SpanErrors.fail("Nothing to pop.");
        }

        ((MutableSpan) this.openSpans.remove(this.openSpans.size() - 1)).end = this.text.length();
    }

    public final void popTo(int index) {
        // Closes the span at index and every span pushed after it: with three open spans, popTo(1)
        // pops indices 2 and 1 and leaves 0 open. An index at or past the stack size is reported
        // as an error.
        if (index >= this.openSpans.size()) {
            String message = index + " should be less than " + this.openSpans.size();
            SpanErrors.fail(message);
        }

        while (this.openSpans.size() - 1 >= index) {
            this.pop();
        }

    }

    public final AnnotatedText toAnnotatedString() {
        String text = this.text.toString();
        ArrayList spans = this.spans;
        ArrayList list = new ArrayList(spans.size());
        int count = spans.size();

        for (int index = 0; index < count; ++index) {
            MutableSpan span = (MutableSpan) spans.get(index);
            // Each span is converted in insertion order, with the final text length passed to
            // toRange.
            list.add(span.toRange(this.text.length()));
        }

        return (new AnnotatedText(text, (List) list));
    }

    public SpannableBuilder() {
        this(16);
    }
}
