/*
 * Classifies a stream of touch events into one of the IndexedBinding gestures ORBIT, PAN or ZOOM,
 * and separately tracks a quick two-finger tap. onTouchEvent turns each event into a TouchSample,
 * using the pointer index from pointerIndexProvider. It then updates the shared state:
 * gestureState, the three sample lists that fill while no gesture is chosen, lastSample during a
 * zoom, and the tap fields set when a second pointer goes down. A chosen gesture holds until the
 * pointer count stops fitting it or the touch ends, and reset then clears the lists and returns
 * the state to NONE.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.filament.utils.Float2;

import java.util.ArrayList;

public final class TouchGestureDetector {

    /**
     * Called on every event to choose the pointer index that the sample is built from.
     */
    public final Action2 pointerIndexProvider;
    /**
     * True from a second pointer going down until that pointer is released or movement exceeds
     * moveSlop.
     */
    public boolean tapPending;
    public IndexedBinding gestureState;
    public TouchSample lastSample;
    /**
     * One-pointer samples go to orbit, and pan and zoom receive the same two-pointer samples; all
     * three lists grow only while gestureState is NONE and are cleared by reset.
     */
    public final ArrayList panSamples;
    public final ArrayList orbitSamples;
    public final ArrayList zoomSamples;
    /**
     * Zoom and pan need more than this many samples, while orbit always needs more than 2.
     */
    public final byte minSampleCount;
    public final byte panThreshold;
    public final byte zoomThreshold;
    /**
     * Slop in the same units as sample positions and values; exceeding it cancels a pending tap.
     */
    public final float moveSlop;
    public final long doubleTapTimeout;
    public Float2 doubleTapAnchor;
    public long pinchStartTime;
    /**
     * Sample value at the moment the second pointer went down, compared with later values to
     * decide whether to cancel the tap.
     */
    public float pendingStartCoord;
    public final boolean panEnabled;
    public final boolean doubleTapEnabled;
    /**
     * Minimum distance between the first and last orbit sample, set once from the display density.
     */
    public float orbitThreshold;

    /**
     * Clears the collected samples so a new gesture is detected from fresh data; the tap fields
     * are left unchanged.
     */
    public final void reset() {
        this.panSamples.clear();
        this.orbitSamples.clear();
        this.zoomSamples.clear();
        this.gestureState = IndexedBinding.NONE;
    }

    public final void onTouchEvent(final MotionEvent event) {
        final TouchSample sample = CoreUtils.toPointerInput(event, ((Number) this.pointerIndexProvider.invoke()).intValue());
        switch (event.getActionMasked()) {
            // Masked actions handled here are 0 down, 1 up, 2 move, 3 cancel, 5 pointer down and 6
            // pointer up; any other action changes nothing.
            case 0:
                this.tapPending = false;
                break;
            // Up and cancel end the touch: the tap is cleared and the state is reset before
            // falling into the empty default.
            case 1:
            case 3:
                this.tapPending = false;
                this.reset();
                event.getActionMasked();
            default:
                break;
            case 5:
                // A tap starts only with exactly two pointers, tapping enabled and no gesture
                // chosen yet; the time, position and value at this moment are the reference for
                // the later checks.
                this.tapPending = this.doubleTapEnabled && event.getPointerCount() == 2 && this.gestureState == IndexedBinding.NONE;
                if (this.tapPending) {
                    this.pinchStartTime = event.getEventTime();
                    this.doubleTapAnchor = sample.position();
                    this.pendingStartCoord = sample.value();
                }
                break;
            case 6:
                // It counts as a tap only if it is still pending, no gesture was detected in the
                // meantime and the pointer went up within doubleTapTimeout ms of going down;
                // tapPending is cleared in every case.
                final boolean isTap = this.tapPending && this.gestureState == IndexedBinding.NONE && event.getEventTime() - this.pinchStartTime <= this.doubleTapTimeout;
                this.tapPending = false;
                if (!isTap) {
                    break;
                }

                this.doubleTapAnchor.getX();
                this.doubleTapAnchor.getY();
                break;
            case 2:
                if (this.tapPending) {
                    final Float2 currentPosition = sample.position();
                    final Float2 anchor = this.doubleTapAnchor;
                    final Float2 moved = new Float2(currentPosition.getX() - anchor.getX(), currentPosition.getY() - anchor.getY());
                    final float moveDistance = (float) Math.sqrt(ProtocolUtils.mapYToRange(moved, moved.getY(), moved.getX() * moved.getX()));
                    final float slop = this.moveSlop;
                    final boolean exceeded;
                    // Either the position moving more than moveSlop from the anchor or the value
                    // changing by more than moveSlop cancels the pending tap; for example, a start
                    // value of 100 and a current value of 112 exceed a slop of 10.
                    if (moveDistance > slop) {
                        exceeded = true;
                    } else {
                        final float valueChange = Math.abs(sample.value() - this.pendingStartCoord);
                        exceeded = valueChange > slop;
                    }

                    if (exceeded) {
                        this.tapPending = false;
                    }
                }

                // Resets when the pointer count stops matching the current gesture, since ORBIT
                // needs one pointer and PAN and ZOOM need two; with state NONE any count passes.
                if ((event.getPointerCount() == 1 || this.gestureState != IndexedBinding.ORBIT) && (event.getPointerCount() == 2 || this.gestureState != IndexedBinding.PAN) && (event.getPointerCount() == 2 || this.gestureState != IndexedBinding.ZOOM)) {
                    // During a zoom only lastSample advances, and ORBIT and PAN make no further
                    // change here.
                    if (this.gestureState == IndexedBinding.ZOOM) {
                        lastSample.value();
                        sample.value();
                        lastSample = sample;
                    } else if (this.gestureState == IndexedBinding.NONE) {
                        if (event.getPointerCount() == 1) {
                            orbitSamples.add(sample);
                        }

                        if (event.getPointerCount() == 2) {
                            panSamples.add(sample);
                            zoomSamples.add(sample);
                        }

                        boolean orbitDetected;
                        orbitCheck:
                        {
                            if (!orbitSamples.isEmpty()) {
                                final int orbitCount = orbitSamples.size();
                                final Float2 orbitStart = ((TouchSample) CollectionUtils2.first(orbitSamples)).position();
                                final Float2 orbitEnd = ((TouchSample) CollectionUtils2.last(orbitSamples)).position();
                                final Float2 orbitDelta = new Float2(orbitStart.getX() - orbitEnd.getX(), orbitStart.getY() - orbitEnd.getY());
                                final float orbitDistance = (float) Math.sqrt(ProtocolUtils.mapYToRange(orbitDelta, orbitDelta.getY(), orbitDelta.getX() * orbitDelta.getX()));
                                // Orbit needs at least three samples and a first-to-last position
                                // distance of at least orbitThreshold.
                                if (orbitCount > 2 && orbitDistance >= this.orbitThreshold) {
                                    orbitDetected = true;
                                    break orbitCheck;
                                }
                            }

                            orbitDetected = false;
                        }

                        if (orbitDetected) {
                            this.gestureState = IndexedBinding.ORBIT;
                            break;
                        }

                        boolean zoomDetected;
                        zoomCheck:
                        {
                            // Zoom compares the values of the first and last two-pointer samples:
                            // with 3 samples and values 50 and 65, the change of 15 exceeds 10.
                            if (zoomSamples.size() > minSampleCount) {
                                final float zoomStart = ((TouchSample) CollectionUtils2.first(zoomSamples)).value();
                                final float zoomEnd = ((TouchSample) CollectionUtils2.last(zoomSamples)).value();
                                if (Math.abs(zoomEnd - zoomStart) > zoomThreshold) {
                                    zoomDetected = true;
                                    break zoomCheck;
                                }
                            }

                            zoomDetected = false;
                        }

                        if (zoomDetected) {
                            this.gestureState = IndexedBinding.ZOOM;
                            // lastSample starts at the sample that triggered the zoom and then
                            // follows each later move.
                            lastSample = sample;
                        } else {
                            boolean panDetected;
                            panCheck:
                            {
                                // Pan is checked only when zoom did not match; it uses the same
                                // sample-count rule and needs the first-to-last position distance
                                // to exceed panThreshold.
                                if (panEnabled && panSamples.size() > minSampleCount) {
                                    final Float2 panStart = ((TouchSample) CollectionUtils2.first(panSamples)).position();
                                    final Float2 panEnd = ((TouchSample) CollectionUtils2.last(panSamples)).position();
                                    final Float2 panDelta = new Float2(panStart.getX() - panEnd.getX(), panStart.getY() - panEnd.getY());
                                    final float panDistance = (float) Math.sqrt(ProtocolUtils.mapYToRange(panDelta, panDelta.getY(), panDelta.getX() * panDelta.getX()));
                                    if (panDistance > panThreshold) {
                                        panDetected = true;
                                        break panCheck;
                                    }
                                }

                                panDetected = false;
                            }

                            if (panDetected) {
                                this.gestureState = IndexedBinding.PAN;
                            }
                        }
                    }
                } else {
                    this.reset();
                }
        }

    }

    public TouchGestureDetector(Action2 pointerIndexProvider, TouchGestureConfig config) {
        super();
        this.pointerIndexProvider = pointerIndexProvider;
        this.gestureState = IndexedBinding.NONE;
        this.lastSample = new TouchSample(new Float2(0.0F), new Float2(0.0F), 0);
        this.panSamples = new ArrayList();
        this.orbitSamples = new ArrayList();
        this.zoomSamples = new ArrayList();
        this.minSampleCount = (byte) 2;
        this.panThreshold = (byte) 10;
        this.zoomThreshold = (byte) 10;
        this.moveSlop = 10.0F;
        // The tap timeout is the platform's double-tap timeout in milliseconds.
        this.doubleTapTimeout = (long) ViewConfiguration.getDoubleTapTimeout();
        this.panEnabled = true;
        // Falls back to 8 px when the display density cannot be read.
        Object densityResult;
        try {
            // The threshold scales with density, so at density 2.75 it is 22 px.
            densityResult = Resources.getSystem().getDisplayMetrics().density * 8.0F;
        } catch (Throwable throwable) {
            densityResult = new ResultFailure(throwable);
        }

        final Float fallback = 8.0F;
        this.orbitThreshold = ((Number) (densityResult instanceof ResultFailure ? fallback : densityResult)).floatValue();
        this.doubleTapEnabled = true;
        this.doubleTapAnchor = new Float2(0.0F);
    }

}
