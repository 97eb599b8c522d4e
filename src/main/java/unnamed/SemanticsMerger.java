/*
 * One two-argument function whose behaviour is chosen by kind: cases 0 to 28, with a default
 * branch for any other value. Most cases merge a parent and a child semantics value: they keep the
 * parent, concatenate lists, prefer a non-null value, or throw for properties that may not merge.
 * The others compare two nodes by a float property, build serializers from a type and its
 * arguments, draw fixed composables, or return an animation spec.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsMerger implements am3 {
    public final byte kind;

    public SemanticsMerger(byte kind) {
        this.kind = kind;
    }

    /**
     * The int argument is ignored; both constructors only set kind.
     */
    public SemanticsMerger(byte kind, int i) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Cases with no value to return give this unit value.
        i0a unit = i0a.a;
        switch (this.kind) {
            case 0: {
                MotionEvent motionEvent = (MotionEvent) first;
                bo6 node = (bo6) second;
                // Case 0 only null-checks the event and returns unit; the node is not used.
                motionEvent.getClass();
                return unit;
            }
            case 1: {
                f38 scope = (f38) first;
                // Case 1 ignores the scope and returns h() of the second argument's a field.
                return ((h98) second).a.h();
            }
            case 2: {
                List list = (List) first;
                List other = (List) second;
                // A null first list is replaced by kw2.a before tn1.j1 combines the two lists, so
                // only the first list may be null here.
                if (list == null) {
                    list = kw2.a;
                }
                return tn1.j1(list, other);
            }
            case 3: {
                List list = (List) first;
                List other = (List) second;
                // With a parent list, the result is a new list of parent entries followed by child
                // entries, and both inputs are left unchanged; for example, [a] and [b, c] give
                // [a, b, c]. A null parent returns the child list itself.
                if (list != null) {
                    ArrayList merged = new ArrayList(list);
                    merged.addAll(other);
                    return merged;
                }
                return other;
            }
            case 4: {
                // Case 4 keeps the first Float; the second is only null-checked.
                Float value = (Float) first;
                ((Float) second).getClass();
                return value;
            }
            case 5: {
                // Cases 5, 6 and 12 mark properties that cannot merge, so reaching them always
                // throws IllegalStateException.
                i0a parentValue = (i0a) first;
                i0a childValue = (i0a) second;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 6: {
                i0a parentValue = (i0a) first;
                i0a childValue = (i0a) second;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 7: {
                // Cases 7, 8, 9, 11, 13, 14 and 15 keep the parent value and ignore the child.
                sz7 parentValue = (sz7) first;
                sz7 childValue = (sz7) second;
                return parentValue;
            }
            case 8: {
                String parentValue = (String) first;
                String childValue = (String) second;
                return parentValue;
            }
            case 9: {
                i0a parentValue = (i0a) first;
                i0a childValue = (i0a) second;
                return parentValue;
            }
            case 10: {
                // Case 10 merges lists exactly as case 3 does.
                List list = (List) first;
                List other = (List) second;
                if (list != null) {
                    ArrayList merged = new ArrayList(list);
                    merged.addAll(other);
                    return merged;
                }
                return other;
            }
            case 11: {
                bi8 parentValue = (bi8) first;
                bi8 childValue = (bi8) second;
                return parentValue;
            }
            case 12: {
                String parentValue = (String) first;
                String childValue = (String) second;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 13: {
                oy1 parentValue = (oy1) first;
                oy1 childValue = (oy1) second;
                return parentValue;
            }
            case 14: {
                mk parentValue = (mk) first;
                mk childValue = (mk) second;
                return parentValue;
            }
            case 15: {
                il parentValue = (il) first;
                il childValue = (il) second;
                return parentValue;
            }
            case 16: {
                // Like case 4, this case keeps the first Boolean after null-checking the second.
                Boolean value = (Boolean) first;
                ((Boolean) second).getClass();
                return value;
            }
            case 17:
                // Case 17 accepts only two nulls; any non-null argument goes to
                // Unreachable2.raise.
                if (first != null || second != null) {
                    Unreachable2.raise();
                }
                return null;
            case 18:
                // Case 18 prefers the first value and falls back to the second only when the first
                // is null.
                return first == null ? second : first;
            case 19: {
                pc8 firstNode = (pc8) first;
                pc8 secondNode = (pc8) second;
                // Case 19 orders two nodes by the float stored under key tc8.u in each node's
                // config, treating a missing entry as 0. For example, values 2.0 and missing give
                // Float.compare(2.0, 0.0), which is 1.
                Object fallback = 0.0F;
                jc8 config = firstNode.d;
                vc8 key = tc8.u;
                Object firstIndex = config.a.g(key);
                float firstValue = ((Number) (firstIndex == null ? fallback : firstIndex)).floatValue();
                Object secondIndex = secondNode.d.a.g(key);
                return Float.compare(firstValue, ((Number) (secondIndex != null ? secondIndex : fallback)).floatValue());
            }
            case 20: {
                dd4 type = (dd4) first;
                List arguments = (List) second;
                type.getClass();
                arguments.getClass();
                // Case 20 gets serializers for each type argument through p1b.R. It then asks
                // p1b.K for the type's serializer, passing those serializers and a t61 built over
                // the arguments.
                ArrayList serializers = p1b.R(zd8.a, arguments, true);
                serializers.getClass();
                return p1b.K(type, serializers, new t61(arguments, (byte) 6));
            }
            case 21: {
                dd4 type = (dd4) first;
                List arguments = (List) second;
                type.getClass();
                arguments.getClass();
                ArrayList serializers = p1b.R(zd8.a, arguments, true);
                serializers.getClass();
                // Case 21 does the same with a different t61 selector, and a non-null result is
                // passed through y75.m; a null result stays null.
                nd4 serializer = p1b.K(type, serializers, new t61(arguments, (byte) 7));
                if (serializer != null) {
                    return y75.m(serializer);
                }
                return null;
            }
            case 22: {
                f38 scope = (f38) first;
                // Case 22 ignores the scope and returns, as a pl8, the current value held in the
                // second argument's d.g state.
                return (pl8) ((qy6) ((ol8) second).d.g).getValue();
            }
            case 23: {
                // Cases 23, 25 and 26 each draw one fixed composable with the flag value fk.d0(1),
                // ignore the Integer's value and return unit.
                jn3 composer = (jn3) first;
                ((Integer) second).getClass();
                ModelDialogKt.Content(fk.d0(1), composer);
                return unit;
            }
            case 24: {
                f74 initial = (f74) first;
                f74 target = (f74) second;
                // Case 24 ignores both states and always returns the spec built by kd8.f0 with
                // first argument 220.
                return kd8.f0(220, 0, null, 6);
            }
            case 25: {
                jn3 composer = (jn3) first;
                ((Integer) second).getClass();
                ProCenterScreenKt.EmptyPurchaseHistory(fk.d0(1), composer);
                return unit;
            }
            case 26: {
                jn3 composer = (jn3) first;
                ((Integer) second).getClass();
                CoroutineSupport.Content(fk.d0(1), composer);
                return unit;
            }
            case 27: {
                f38 scope = (f38) first;
                ej9 state = (ej9) second;
                // Case 27 passes state.a.h() to un1.c0, together with whether the orientation held
                // in state.f is Vertical.
                return un1.c0(state.a.h(), ((nu6) state.f.getValue()) == nu6.Vertical);
            }
            case 28: {
                // Case 28 is a fold step: only a jm9 element changes the accumulator, and any
                // other element leaves it as is. An Integer accumulator, or 1 when the accumulator
                // is not an Integer, becomes count + 1, but a count of 0 returns the element
                // itself. For example, 3 gives 4, 0 gives the element, and a non-Integer gives 2.
                i02 element = (i02) second;
                if (element instanceof jm9) {
                    Integer count = null;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    }
                    int intValue;
                    if (count != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        return element;
                    }
                    return intValue + 1;
                }
                return first;
            }
            default: {
                // Any other kind keeps an existing jm9 accumulator; otherwise it takes the element
                // when that is a jm9, and null when it is not.
                jm9 current = (jm9) first;
                i02 element = (i02) second;
                return current != null ? current : element instanceof jm9 ? (jm9) element : null;
            }
        }
    }
}
