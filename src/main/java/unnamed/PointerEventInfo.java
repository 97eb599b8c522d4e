/*
 * Snapshots one pointer event: the pointer list, its source, and the classification, button and
 * meta state read from the source's MotionEvent, each 0 when there is no event. The constructor
 * then derives actionType. With an event, it maps the masked action, adjusted by two-finger-swipe
 * and pinch classification, to an internal code. Without one, it scans the pointers for the first
 * up or down change. getCurrentEvent is the only route to the MotionEvent and is called again for
 * each field.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerEventInfo {
    public final List pointers;
    public final Task2 source;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public int actionType;

    public PointerEventInfo(List pointers, Task2 source) {
        this.pointers = pointers;
        this.source = source;
        // getClassification is read only from API 29 on; older devices record 0.
        int i = Build.VERSION.SDK_INT;
        MotionEvent currentEvent = getCurrentEvent();
        this.classification = (i >= 29 && currentEvent != null) ? currentEvent.getClassification() : 0;
        MotionEvent currentEvent2 = getCurrentEvent();
        this.buttonState = currentEvent2 != null ? currentEvent2.getButtonState() : 0;
        MotionEvent currentEvent3 = getCurrentEvent();
        this.metaState = currentEvent3 != null ? currentEvent3.getMetaState() : 0;
        // 3 stays the result when the event-free scan finds no up or down change.
        int i2 = 3;
        MotionEvent currentEvent4 = getCurrentEvent();
        if (currentEvent4 != null) {
            // classifications 3 and 5 are two-finger swipe and pinch
            boolean isTwoFingerSwipe = i >= 34 && currentEvent4.getClassification() == 3;
            // Both flags are false below API 34, so the plain codes apply there.
            boolean isPinch = i >= 34 && currentEvent4.getClassification() == 5;
            // Masked actions follow MotionEvent: 0 down, 1 up, 2 move, 5 and 6 extra pointer down
            // and up, 7 hover move, 8 scroll, 9 and 10 hover enter and exit. Swipe is tested
            // before pinch. Example: action 5 with pinch classification gives 7, and any unlisted
            // action gives 0.
            switch (currentEvent4.getActionMasked()) {
                case 0:
                    i2 = isTwoFingerSwipe ? 10 : 1;
                    break;
                case 1:
                    i2 = isTwoFingerSwipe ? 12 : 2;
                    break;
                case 2:
                case 7:
                    if (isTwoFingerSwipe) {
                        i2 = 11;
                    } else if (isPinch) {
                        i2 = 8;
                    } else {
                        i2 = 3;
                    }
                    break;
                default:
                    i2 = 0;
                    break;
                case 5:
                    if (!isTwoFingerSwipe) {
                        if (isPinch) {
                            i2 = 7;
                            break;
                        } else {
                            i2 = 1;
                            break;
                        }
                    } else {
                        i2 = 10;
                        break;
                    }
                case 6:
                    if (isTwoFingerSwipe) {
                        i2 = 12;
                        break;
                    } else if (isPinch) {
                        i2 = 9;
                        break;
                    } else {
                        i2 = 2;
                        break;
                    }
                case 8:
                    i2 = 6;
                    break;
                case 9:
                    i2 = 4;
                    break;
                case 10:
                    i2 = 5;
                    break;
            }
        } else {
            // without a motion event the pointer changes decide the type
            int size = pointers.size();
            // Pointers are checked in list order, and each is tested for up before down, so the
            // first matching pointer decides; a list of [unchanged, went down] gives 1.
            int i3 = 0;
            while (true) {
                if (i3 >= size) {
                    break;
                }
                Sample pointer = (Sample) pointers.get(i3);
                if (PointerChanges.changedToUp(pointer)) {
                    i2 = 2;
                    break;
                }
                if (PointerChanges.changedToDown(pointer)) {
                    i2 = 1;
                    break;
                }
                i3++;
            }
        }
        this.actionType = i2;
    }

    /**
     * Returns null without a source; otherwise it casts source.data to MotionEventHolder and
     * returns its motionEvent.
     */
    public final MotionEvent getCurrentEvent() {
        Task2 task2 = this.source;
        if (task2 != null) {
            return (MotionEvent) ((MotionEventHolder) task2.data).motionEvent;
        }
        return null;
    }
}
