// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl.SmoothRefreshLayout): a frame around scrolling content
// that asks its listener to refresh when pulled down past the content's top, and to load more when pushed up past
// its end. No header or footer is drawn.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private final int touchSlop, triggerDistance;
    private OnRefreshListener listener;
    private float downY;

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || getChildCount() == 0) return false;
        float dy = ev.getY() - downY;
        View content = getChildAt(0);
        return dy > touchSlop && !content.canScrollVertically(-1) || dy < -touchSlop && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            if (dy > triggerDistance) listener.onRefreshing();
            else if (dy < -triggerDistance) listener.onLoadingMore();
        }
        return true;
    }
}
