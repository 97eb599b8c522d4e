/*
 * Attaches tracing context to throwables, keyed weakly so entries vanish once a throwable is
 * collected. recordTrace first checks stackCache for the throwable or any of its causes and stops
 * if one was recorded. Otherwise it copies a cause's causeFlags entry, or builds a ChannelKey from
 * the current span chain. Each map is guarded by locking on itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ThrowableTraceCache {
    /**
     * Maps a throwable to a ChannelKey of span names, extras and trace id; a throwable whose cause
     * has an entry gets that same value.
     */
    public static final WeakHashMap causeFlags = new WeakHashMap<>();
    /**
     * Maps each recorded throwable to whether something in its cause chain had already been
     * recorded.
     */
    public static final WeakHashMap stackCache = new WeakHashMap<>();

    // Attaches the current span chain to the throwable unless it or one of its causes was already seen.
    public static void recordTrace(Throwable th) {
        TraceMarker marker = null;
        Throwable th2;
        synchronized (stackCache) {
            th2 = th;
            // The walk stops at th itself when th was recorded before, so a repeat call exits
            // early. Example: if th's cause c is in stackCache, th maps to true and nothing else
            // happens.
            while (th2 != null && !stackCache.containsKey(th2)) {
                th2 = th2.getCause();
            }
            // th is stored only after the walk, so this call's walk cannot find it.
            stackCache.put(th, Boolean.valueOf(th2 != null));
        }
        if (th2 == null) {
            synchronized (causeFlags) {
                Throwable th3 = th;
                while (th3 != null && !causeFlags.containsKey(th3)) {
                    th3 = th3.getCause();
                }
                // A cause already carries trace info: share it with this throwable.
                if (th3 != null) {
                    causeFlags.put(th, causeFlags.get(th3));
                    marker = new TraceMarker();
                }
            }
            // When there is no current span, nothing is stored.
            if (marker == null) {
                TraceSpan span = TraceContext.current().span;
                if (span != null) {
                    ArrayList spans = new ArrayList<>();
                    // Collects the innermost span first, then each parent up to the root.
                    for (TraceSpan span2 = span; span2 != null; span2 = span2.parent) {
                        spans.add(span2);
                    }
                    // The trace id comes from the innermost, current span.
                    UUID uuid = ((TraceSpan) spans.get(0)).traceId;
                    ListBuilder extras = ImmutableLists.builderWithExpectedSize(spans.size());
                    ListBuilder names = ImmutableLists.builderWithExpectedSize(spans.size());
                    for (TraceSpan span3 : (List<TraceSpan>) AppHelpersKt.asMutableListView(spans)) {
                        names.add(span3.name);
                        extras.add(span3.extras());
                    }
                    synchronized (causeFlags) {
                        FrozenList spanNames = names.build();
                        // A null from either build throws NullPointerException before anything is
                        // stored.
                        if (spanNames == null) {
                            throw new NullPointerException("Null spansNames");
                        }
                        FrozenList spanExtras = extras.build();
                        if (spanExtras == null) {
                            throw new NullPointerException("Null extras");
                        }
                        causeFlags.put(th, new ChannelKey(spanNames, spanExtras, uuid));
                    }
                }
            }
        }
    }
}
