/*
 * Performs transition work through the platform android.transition API, treating every transition
 * as a plain Object that each method casts to Transition. Subclasses supply combining and target
 * replacement. This class gives shared helpers: adding listeners and targets, cloning, merging and
 * wrapping transitions, and setting an epicenter from a view's on-screen bounds. Seeking is
 * reported as unavailable. The seek hooks do nothing or return null, so callers must take the
 * non-seeking path.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class FrameworkTransitionImpl
{
    /**
     * The fragment and cancel signal are ignored. The runnable runs through TransitionEndListener,
     * so it depends on the transition ending.
     */
    public void addRunOnEndListener(final FragmentItem fragment, final Object o, final CancelSignal signal, final Runnable runnable) {
        ((Transition)o).addListener((Transition.TransitionListener)new TransitionEndListener(runnable));
    }
    
    public void addTarget2(final View view, final Object o) {
        ((Transition)o).addTarget(view);
    }
    
    /**
     * The listener gets the view and the list, so it can act on those targets as the transition
     * runs.
     */
    public void addTransitionListener(final Object o, final View view, final ArrayList list) {
        ((Transition)o).addListener((Transition.TransitionListener)new TargetsListener(view, list));
    }
    
    /**
     * Collects the view and its named descendants into the list. It only descends through views
     * that have a transition name. Example: named view V holds an unnamed group G, and G holds
     * named view X. V is added, but G is skipped, so X is never reached. If the view is already in
     * the list by identity, the list stays unchanged.
     */
    public static void addTransitionNamedViews(final List list, final View view) {
        final int size = list.size();
        for (int i = 0; i < size; ++i) {
            if (list.get(i) == view) {
                return;
            }
        }
        final WeakHashMap viewMap = ViewCompatState.viewMap;
        if (view.getTransitionName() != null) {
            list.add(view);
        }
        // Walk every view added after the original entries, collecting named children.
        for (int j = size; j < list.size(); ++j) {
            // The loop bound grows as children are added, so the list itself serves as a
            // breadth-first queue. Only entries present before the call are checked for
            // duplicates.
            final View view2 = (View)list.get(j);
            if (view2 instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup)view2;
                for (int childCount = viewGroup.getChildCount(), k = 0; k < childCount; ++k) {
                    final View child = viewGroup.getChildAt(k);
                    boolean alreadyListed = false;
                    for (int n = 0; n < size; ++n) {
                        if (list.get(n) == child) {
                            alreadyListed = true;
                            break;
                        }
                    }
                    if (!alreadyListed && child.getTransitionName() != null) {
                        list.add(child);
                    }
                }
            }
        }
    }
    
    public void beginDelayedTransition(final ViewGroup viewGroup, final Object o) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition)o);
    }
    
    public boolean canSeekPredictiveBack() {
        // Logging level 4 is checked here and level 2 in canSeekTransition. Both methods return
        // false whatever the input.
        if (FragmentLog.isLoggingEnabled(4)) {
            Log.i("FragmentManager", "Predictive back not available using Framework Transitions. Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }
    
    public boolean canSeekTransition(final Object obj) {
        if (FragmentLog.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Predictive back not available for framework transition " + obj + ". Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }
    
    public void clearTransition(final Object o) {
    }
    
    /**
     * A null transition yields null instead of throwing.
     */
    public Object cloneTransition(final Object o) {
        Object clone;
        if (o != null) {
            clone = ((Transition)o).clone();
        }
        else {
            clone = null;
        }
        return clone;
    }
    
    public abstract Object combineTransitions(final Object p0, final Object p1, final Object p2);
    
    /**
     * If the view is not attached, the method returns early and the rect keeps its old contents.
     */
    public static void getBoundsOnScreen(final View view, final Rect rect) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        final RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, (float)view.getWidth(), (float)view.getHeight());
        // Bounds go through the view's own matrix, then its left and top offset. Each View
        // ancestor then removes its scroll, applies its matrix and adds its offset. Example: a
        // 100x50 view at (10,20), whose parent is the root scrolled 5 down and placed at screen
        // (0,80), with identity matrices, gives (10,95,110,145).
        view.getMatrix().mapRect(rectF);
        rectF.offset((float)view.getLeft(), (float)view.getTop());
        ViewParent parent;
        for (parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            final View view2 = (View)parent;
            rectF.offset((float)(-view2.getScrollX()), (float)(-view2.getScrollY()));
            view2.getMatrix().mapRect(rectF);
            rectF.offset((float)view2.getLeft(), (float)view2.getTop());
        }
        final int[] array = new int[2];
        view.getRootView().getLocationOnScreen(array);
        rectF.offset((float)array[0], (float)array[1]);
        // Rounding each edge separately can change the width or height by one pixel.
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }
    
    public static boolean isNullOrEmpty(final List list) {
        return list == null || list.isEmpty();
    }
    
    /**
     * A null first transition gives a set that holds only the second one. The second must not be
     * null.
     */
    public Object mergeTransitions(final Object o, final Object o2) {
        final TransitionSet set = new TransitionSet();
        if (o != null) {
            set.addTransition((Transition)o);
        }
        set.addTransition((Transition)o2);
        return set;
    }
    
    public void prepareSharedElementCallback(final Object o, final TransitionCallback callback) {
    }
    
    public abstract void replaceTargets(final Object p0, final Object p1, final ArrayList p2, final Object p3, final ArrayList p4);
    
    /**
     * The signal and cancel action are ignored. The runnable must be a DeferredRunnable and runs
     * at once on the calling thread.
     */
    public void runWithoutTransition(final Object o, final CancelSignal signal, final CancelAction cancelAction, final Runnable runnable) {
        ((DeferredRunnable)runnable).run();
    }
    
    /**
     * A null view leaves the epicenter unchanged. A detached view produces an empty Rect, because
     * getBoundsOnScreen returns early.
     */
    public void setEpicenterFromView(final View view, final Object o) {
        if (view != null) {
            final Rect epicenter = new Rect();
            // The bounds are captured once here, so later moves of the view do not change the
            // epicenter.
            getBoundsOnScreen(view, epicenter);
            ((Transition)o).setEpicenterCallback((Transition.EpicenterCallback)new RectEpicenterCallback(epicenter, (byte)0));
        }
    }
    
    public void setEpicenterRect(final Object o, final Rect rect) {
        ((Transition)o).setEpicenterCallback((Transition.EpicenterCallback)new RectEpicenterCallback(rect, (byte)1));
    }
    
    public void setSeekProgress(final float n, final Object o) {
    }
    
    public abstract void setSharedElementTargets(final Object p0, final View p1, final ArrayList p2);
    
    public abstract void setTargets(final Object p0, final ArrayList p1);
    
    public abstract void swapTargets(final Object p0, final ArrayList p1, final ArrayList p2);
    
    public Object wrapForSeeking(final ViewGroup viewGroup, final Object o) {
        return null;
    }
    
    /**
     * Null passes through as null. Otherwise the transition is nested in a new single-child set.
     */
    public Object wrapInTransitionSet(final Object o) {
        if (o == null) {
            return null;
        }
        final TransitionSet set = new TransitionSet();
        set.addTransition((Transition)o);
        return set;
    }
    
    public boolean isTransition(final Object o) {
        return o instanceof Transition;
    }
}
