/*
 * Captures a node's transform, position, size and window id into the shared eu3 state and records
 * its drawing into a layer kept there. g0 and m feed recordSource. s0 records when hasRecorded is
 * set and state.m has entries, and afterwards restartRecordingIfNeeded may install a callback and
 * schedule one record job. P0 registers the state in owner.a and Q0 removes it; Q0 and R0 both
 * cancel pending work.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Trace;
import android.view.View;

import java.util.Arrays;
import java.util.Iterator;

public final class HazeSourceNode extends ze6 implements cu1, tp3, sh4, ei4, qq2, KindProvider, rq6 {
    /**
     * Set by q0; while false, s0 releases the layer and skips recording.
     */
    public boolean hasRecorded;
    /**
     * Job launched by scheduleRecord; a new one starts only when this is null or inactive, and
     * clearPendingJobs cancels and drops it.
     */
    public qu8 recordJob;
    public final qy6 modeState;
    public tv3 owner;
    public boolean isRecordPending = false;
    public boolean isRecordPendingImmediate = false;
    public final qy6 tintState;
    /**
     * Non-null once restartRecordingIfNeeded has installed its callback; its i() runs before it is
     * dropped.
     */
    public bb3 pendingCleanup;
    /**
     * Registered in owner.a by P0 and removed by Q0; holds the captured transform, position, size,
     * window id, layer and entry lists.
     */
    public final eu3 state = new eu3();

    public HazeSourceNode(tv3 store, av3 initialMode, ph4 initialTint) {
        // Reset the float state to zero and bump the change counter when it was not zero yet.
        ly6 floatState = this.state.h;
        if (0.0F != floatState.h()) {
            floatState.i(0.0F);
            my6 counter = this.state.j;
            counter.i(counter.h() + 1);
        }
        this.owner = store;
        clearRenderedState();
        this.modeState = mr8.d(initialMode);
        this.tintState = mr8.d(initialTint);
    }

    @Override
    public final boolean M0() {
        return false;
    }

    @Override
    public final void P0() {
        tv3 storeHolder = this.owner;
        eu3 state = this.state;
        storeHolder.a.add(state);
        Context context = (Context) y75.i(this, gk.b);
        yq1 hostContext = null;
        // Unwraps ContextWrapper layers until a yq1 turns up; a Context that is neither ends the
        // search, and then no job is launched.
        while (true) {
            if (!(context instanceof yq1)) {
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    break;
                }
            } else {
                hostContext = (yq1) context;
                break;
            }
        }
        if (hostContext != null) {
            w84.L(L0(), null, null, new dj1(hostContext, this, null, (byte) 17), 3);
        }
        q0();
    }

    @Override
    public final void Q0() {
        // Pending work is dropped first, then the layer is released and the state leaves owner.a,
        // undoing P0's registration.
        clearPendingJobs();
        eu3 state = this.state;
        x48.T(state);
        releaseState(state);
        this.owner.a.remove(state);
    }

    @Override
    public final void R0() {
        // Unlike Q0, the state stays registered in owner.a, and the layer is released before x48.T
        // instead of after.
        b22.A(this, null);
        kd8.V(this).X(false);
        clearPendingJobs();
        eu3 state = this.state;
        releaseState(state);
        x48.T(state);
    }

    public final void clearPendingJobs() {
        bb3 cleanup = this.pendingCleanup;
        if (cleanup != null) {
            // The cleanup runs once and is then dropped, so a repeated call neither runs it twice
            // nor touches a cancelled job.
            cleanup.i();
        }
        this.pendingCleanup = null;
        this.isRecordPending = false;
        this.isRecordPendingImmediate = false;
        ra4 cancellable = this.recordJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        this.recordJob = null;
    }

    public final void restartRecordingIfNeeded() {
        // Picks the first entry whose l1 fails ci1.q against the window id saved by recordSource;
        // on SDK 31 the first entry always matches.
        if (!this.state.l.isEmpty()) {
            tr8 records = this.state.l;
            Iterator it = records.iterator();
            while (true) {
                qv8 cursor = (qv8) it;
                if (cursor.hasNext()) {
                    ms6 entry = (ms6) cursor.next();
                    eu3 state = this.state;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (!ci1.q(state.k, entry.a.b.l1) || sdkInt == 31) {
                        // Installs the callback only once and only while n is true, appending it
                        // to ar8.h under the ar8.c lock after ar8.b.
                        if (this.pendingCleanup == null && n) {
                            t02 scope = L0();
                            jt4 callback = new jt4(this, scope, (byte) 20);
                            ar8.b(ar8.a);
                            synchronized (ar8.c) {
                                ar8.h = tn1.k1(ar8.h, callback);
                            }
                            this.pendingCleanup = new bb3(callback, (byte) 21);
                        }
                        scheduleRecord(false);
                        return;
                    }
                } else {
                    break;
                }
            }
        }
        // Reached with no matching entry: any installed callback is cleaned up, yet a record is
        // still scheduled, which scheduleRecord skips when state.l is empty.
        bb3 cleanup = this.pendingCleanup;
        if (cleanup != null) {
            cleanup.i();
        }
        this.pendingCleanup = null;
        scheduleRecord(false);
    }

    public final void recordSource(uh4 drawNode, boolean includeScreenPosition) {
        if (n) {
            float[] previousMatrix;
            eu3 state = this.state;
            my6 sizeCounter = state.f;
            sv2 holder = state.a;
            state.b = drawNode;
            uh4 tailNode = hd1.B(drawNode);
            float[] matrix = state.e;
            // When zm8.l cannot fill state.e, the matrix is reset with za5.e and filled through
            // the tail node from hd1.B.
            if (!zm8.l(drawNode, matrix)) {
                za5.e(state.e);
                hd1.B(drawNode).m(drawNode, state.e);
            }
            // state.e is rewritten on every call, so state.d keeps a copy; storing the array
            // itself would make the comparison always equal. Counter f rises only when the tail
            // node or matrix changes.
            if (state.c != tailNode || (previousMatrix = state.d) == null || !Arrays.equals(previousMatrix, state.e)) {
                state.c = tailNode;
                state.d = Arrays.copyOf(state.e, state.e.length);
                sizeCounter.i(sizeCounter.h() + 1);
            }
            long position = drawNode.P(0L);
            ((qy6) holder.b).setValue(new br6(position));
            if (includeScreenPosition) {
                // Packed (NaN, NaN) is kept when the screen position cannot be read.
                long screenPosition = 9205357640488583168L;
                try {
                    screenPosition = drawNode.w(0L);
                } catch (Exception ignored) {
                }
                ((qy6) state.a.c).setValue(new br6(screenPosition));
            }
            long size = ci1.R(drawNode.n());
            state.g.setValue(new fo8(size));
            state.k = ((View) y75.i(this, gk.f)).getWindowId();
        }
    }

    public final void releaseState(eu3 state) {
        if (state.a() != null) {
            state.d((zr3) y75.i(this, gu1.g));
        }
    }

    public final void scheduleRecord(boolean immediate) {
        if (!n) {
            return;
        }
        // With no entries in state.l nothing is flagged or launched; otherwise calls made while
        // the job is active only raise a flag, so at most one job from here runs at a time.
        if (!this.state.l.isEmpty()) {
            if (immediate) {
                this.isRecordPendingImmediate = true;
            } else {
                this.isRecordPending = true;
            }
            ra4 cancellable = this.recordJob;
            if (cancellable == null || !cancellable.isActive()) {
                this.recordJob = w84.L(L0(), null, null, new uc(this, null, (byte) 15), 3);
            }
        }
    }

    @Override
    public final nb5 c(ob5 measureScope, ib5 measurable, long constraints) {
        x37 placeable = measurable.y(constraints);
        int width = placeable.a;
        int height = placeable.b;
        return measureScope.N(width, height, lw2.a, new at1(this, placeable, (byte) 15));
    }

    public final void clearRenderedState() {
        eu3 state = this.state;
        qy6 renderedState = state.i;
        my6 counter = state.j;
        if (!ci1.q(null, renderedState.getValue())) {
            renderedState.setValue(null);
            counter.i(counter.h() + 1);
        }
    }

    @Override
    public final void g0(io6 drawModifierNode) {
        recordSource(drawModifierNode, true);
    }

    @Override
    public final void m(uh4 drawNode) {
        eu3 state = this.state;
        tq8 current = sq8.c();
        ml3 observer = current != null ? current.e() : null;
        tq8 previous = sq8.d(current);
        // Recording runs under the tq8 from sq8.d; the finally hands back the previous one and its
        // observer even when recordSource throws.
        try {
            // The mask clears the sign bit of both packed halves, so the screen position is
            // fetched only while the stored value is still the (NaN, NaN) pair of either sign.
            recordSource(drawNode, (((br6) ((qy6) state.a.c).getValue()).a & 9223372034707292159L) == 9205357640488583168L);
            // Below SDK 31, any existing layer is released on every m call and yw1.N is called on
            // this node.
            if (Build.VERSION.SDK_INT < 31 && state.a() != null) {
                releaseState(state);
                yw1.N(this);
            }
        } finally {
            sq8.g(current, previous, observer);
        }
    }

    @Override
    public final Object getKind() {
        return uv3.Source;
    }

    @Override
    public final void q0() {
        // result.a holds what bf3 leaves after jab.F visits this node; only a change updates
        // hasRecorded, calling yw1.N when it turns true and releasing the layer when it turns
        // false.
        bs7 result = new bs7();
        jab.F(this, new bf3(result, this, (byte) 5));
        boolean wasRecorded = this.hasRecorded;
        boolean recorded = result.a;
        if (wasRecorded != recorded) {
            this.hasRecorded = recorded;
            if (recorded) {
                yw1.N(this);
            } else {
                releaseState(this.state);
            }
        }
    }

    @Override
    public final void s0(pi4 drawScope) {
        sq2 layout = drawScope.a;
        boolean recording = false;
        eu3 state = this.state;
        try {
            if (n) {
                // Without a prior record, or with state.m empty, the layer is released and yw1.H
                // gets the scope instead.
                if (!this.hasRecorded || state.m.isEmpty()) {
                    releaseState(state);
                    yw1.H(drawScope);
                } else {
                    recording = true;
                    // state.p is true only while a record is in progress and is reset on both the
                    // normal and the exception path.
                    state.p = true;
                    if (xa5.j0(fo8.d(layout.e())) < 1) {
                        releaseState(state);
                        yw1.H(drawScope);
                    } else {
                        zr3 layerFactory = (zr3) y75.i(this, gu1.g);
                        as3 layer = state.a();
                        if (layer != null) {
                            // A layer with s set is not reused; a new one from the factory
                            // replaces it in state.n.
                            if (layer.s) {
                                layer = null;
                            }
                        }
                        if (layer == null) {
                            layer = layerFactory.c();
                            state.n.setValue(layer);
                        }
                        av3 value = (av3) this.modeState.getValue();
                        int size = state.m.size();
                        int ordinal = value.ordinal();
                        int layerMode;
                        // Ordinal 0 needs at least two entries in state.m for layer mode 1,
                        // ordinal 1 needs one, ordinal 2 always gives 0, any other throws hq1;
                        // e.g. ordinal 0 with one entry gives 0.
                        if (ordinal == 0) {
                            layerMode = size >= 2 ? 1 : 0;
                        } else if (ordinal == 1) {
                            layerMode = size >= 1 ? 1 : 0;
                        } else if (ordinal == 2) {
                            layerMode = 0;
                        } else {
                            throw new hq1((byte) 8);
                        }
                        cs3 surface = layer.a;
                        if (surface.m() != layerMode) {
                            surface.H(layerMode);
                        }
                        (layerMode != 0 ? (ph4) this.tintState.getValue() : ph4.a).getClass();
                        int left = (int) ((float) Math.ceil(drawScope.h0(0.0f)));
                        int top = (int) ((float) Math.ceil(drawScope.h0(0.0f)));
                        int right = (int) ((float) Math.ceil(drawScope.h0(0.0f)));
                        int bottom = (int) ((float) Math.ceil(drawScope.h0(0.0f)));
                        layer.v = left;
                        layer.w = top;
                        layer.x = right;
                        layer.y = bottom;
                        layer.a.x(left, top, right, bottom);
                        // All-zero insets give null bounds; otherwise the size (width from the
                        // high 32 bits of layout.e(), height from the low 32) is widened, e.g.
                        // inset 3 on 100 by 50 gives (-3, -3, 103, 53).
                        ur7 bounds = (left == 0 && top == 0 && right == 0 && bottom == 0) ? null : new ur7(-(float) left, -(float) top, Float.intBitsToFloat((int) (layout.e() >> 32)) + right, Float.intBitsToFloat((int) (layout.e() & 4294967295L)) + bottom);
                        state.o.setValue(bounds);
                        Trace.beginSection("HazeSource.record");
                        try {
                            sq2.h(drawScope, layer, new at1(bounds, drawScope, layer));
                        } finally {
                            Trace.endSection();
                        }
                        state.q++;
                        w84.w(drawScope, layer);
                    }
                }
            }
        } catch (Throwable th) {
            // Mirrors the normal path: p is cleared, restartRecordingIfNeeded runs inside an sq8
            // block when state.l has entries, then the error is rethrown.
            if (recording) {
                state.p = false;
            }
            tq8 current = sq8.c();
            ml3 observer = current != null ? current.e() : null;
            tq8 previous = sq8.d(current);
            try {
                if (!state.l.isEmpty()) {
                    restartRecordingIfNeeded();
                }
            } finally {
                sq8.g(current, previous, observer);
            }
            throw th;
        }
        if (recording) {
            state.p = false;
        }
        tq8 current = sq8.c();
        ml3 observer = current != null ? current.e() : null;
        tq8 previous = sq8.d(current);
        try {
            if (!state.l.isEmpty()) {
                restartRecordingIfNeeded();
            }
        } finally {
            sq8.g(current, previous, observer);
        }
    }
}
