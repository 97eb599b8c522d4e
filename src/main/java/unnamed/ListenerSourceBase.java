/*
 * Base for a media source shared by several callers. The first prepareCaller binds the source to
 * the calling thread's looper and starts internal preparation, and later callers get the current
 * timeline at once if one exists. refreshSourceInfo stores each new timeline and pushes it to
 * every registered caller. The enabledCallers set calls onEnabled when it goes from empty to
 * non-empty and onDisabled when it goes from non-empty to empty, and releasing the last caller
 * clears the shared state and calls releaseSourceInternal.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerSourceBase {
    public Looper looper;
    public SourceTimeline timeline;
    public MediaItemInfo playerInfo;
    public TransferMonitor transferMonitor;
    public final ArrayList callers = new ArrayList<>(1);
    public final HashSet enabledCallers = new HashSet<>(1);
    public final EventListenerList mediaEvents = new EventListenerList(new CopyOnWriteArrayList<>(), 0, null);
    public final EventListenerList drmEvents = new EventListenerList(new CopyOnWriteArrayList<>(), 0, null);

    /**
     * onDisabled fires only when this removal empties a set that was non-empty; removing from an
     * already empty set, or leaving other callers enabled, does nothing more.
     */
    public final void disableCaller(SourceCaller sourceCaller) {
        HashSet set = this.enabledCallers;
        boolean remove = set.isEmpty();
        set.remove(sourceCaller);
        if (remove || !set.isEmpty()) {
            return;
        }
        onDisabled();
    }

    public void onDisabled() {
    }

    /**
     * Needs a bound looper, so it must come after the first prepareCaller; onEnabled fires only
     * when the set goes from empty to holding this caller.
     */
    public final void enableCaller(SourceCaller sourceCaller) {
        Objects.requireNonNull(this.looper);
        HashSet set = this.enabledCallers;
        boolean isEmpty = set.isEmpty();
        set.add(sourceCaller);
        if (!isEmpty) {
            return;
        }
        onEnabled();
    }

    public void onEnabled() {
    }

    public SourceTimeline getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public void onIdle() {
    }

    /**
     * Every caller must prepare on the thread whose looper was bound first; a different looper
     * fails checkArgument.
     */
    public final void prepareCaller(SourceCaller sourceCaller, MediaItemInfo mediaItemInfo, TransferMonitor transferMonitor) {
        Looper myLooper = Looper.myLooper();
        Looper looper2 = this.looper;
        Checks.checkArgument(looper2 == null || looper2 == myLooper);
        this.playerInfo = mediaItemInfo;
        this.transferMonitor = transferMonitor;
        SourceTimeline timeline2 = this.timeline;
        this.callers.add(sourceCaller);
        // The first caller is added to enabledCallers directly, so onEnabled is not called for it,
        // and preparation starts with its transfer monitor.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledCallers.add(sourceCaller);
            Objects.requireNonNull(transferMonitor);
            prepareSourceInternal(transferMonitor);
            return;
        }
        // A later caller gets a timeline right away only if one is already known; otherwise it
        // stays registered but not enabled until refreshSourceInfo reaches it.
        if (timeline2 != null) {
            enableCaller(sourceCaller);
            sourceCaller.onTimelineRefreshed(this, timeline2);
        }
    }

    /**
     * The timeline is stored before any caller is notified, so callers prepared later see it;
     * every registered caller is notified, enabled or not.
     */
    public final void refreshSourceInfo(SourceTimeline timeline) {
        this.timeline = timeline;
        ArrayList arrayList = this.callers;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object caller = arrayList.get(i);
            i++;
            ((SourceCaller) caller).onTimelineRefreshed(this, timeline);
        }
    }

    /**
     * Expects a StreamHost; any other Period type throws ClassCastException.
     */
    public void releasePeriod(Period period) {
        StreamHost host = (StreamHost) period;
        // DRM sessions are released only for a host that finished preparing, and each slot then
        // drops its session and current format.
        if (host.prepared) {
            for (StreamSlot slot : host.slots) {
                slot.preRelease();
                SessionHandle drmSession = slot.drmSession;
                if (drmSession != null) {
                    drmSession.release(slot.drmEvents);
                    slot.drmSession = null;
                    slot.currentFormat = null;
                }
            }
        }
        PlatformHolder loaderHolder = host.loader;
        ExecutorHolder loader = (ExecutorHolder) loaderHolder.first;
        ResourceHandle loadTask = (ResourceHandle) loaderHolder.second;
        // A pending load task is cancelled with interruption before the release task is queued on
        // the loader.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loader.execute(new ReleaseTask2(host, (byte) 13));
        ((ExecutorReleaser) loader.releaser).accept(loader.executor);
        // Drops all pending handler messages and detaches the callback before the host is flagged
        // as released.
        host.handler.removeCallbacksAndMessages(null);
        host.callback = null;
        host.released = true;
    }

    public final void releaseCaller(SourceCaller sourceCaller) {
        ArrayList arrayList = this.callers;
        arrayList.remove(sourceCaller);
        // Releasing the last caller resets looper, timeline and player info so that a new
        // prepareCaller can bind again; otherwise only this caller is disabled.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerInfo = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
        } else {
            disableCaller(sourceCaller);
        }
    }

    /**
     * Removes every holder whose listener is this exact instance, compared by reference rather
     * than equals.
     */
    public final void removeDrmEventListener(DrmEventListener drmEventListener) {
        Iterator it = this.drmEvents.listeners.iterator();
        while (it.hasNext()) {
            DrmEventHolder drmEventHolder = (DrmEventHolder) it.next();
            if (drmEventHolder.listener == drmEventListener) {
                this.drmEvents.listeners.remove(drmEventHolder);
            }
        }
    }

    public final void removeMediaEventListener(EventListenerSpec eventListenerSpec) {
        Iterator it = this.mediaEvents.listeners.iterator();
        while (it.hasNext()) {
            MediaEventHolder mediaEventHolder = (MediaEventHolder) it.next();
            if (mediaEventHolder.listener == eventListenerSpec) {
                this.mediaEvents.listeners.remove(mediaEventHolder);
            }
        }
    }

    public abstract Period createPeriod(SourceId sourceId, PlatformHolder platformHolder, long j);

    public abstract SourceItem getMediaItem();

    public abstract void prepareSourceInternal(TransferMonitor transferMonitor);

    public abstract void releaseSourceInternal();

    public abstract void applyMediaItem(SourceItem sourceItem);
}
