/*
 * Carousel that lays a ViewPager over its whole area and keeps its own copy of the models. The
 * private adapter builds one page per model, from the given layout or a default image page, hands
 * it to the ItemLoader to fill and wires its clicks to the item listener. startAutoPlay posts a
 * task that reposts itself, steps to the next page and wraps to the first, and detaching cancels
 * it. After the children draw, dispatchDraw paints one dot per model, the current one opaque, and
 * repaints them on page selection, data changes and dot visibility changes.
 */
package top.quanotra.mkbaselib.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import top.quanotra.mkbaselib.R;

/**
 * Carousel: pages through its data in a ViewPager. Each page is inflated from the item layout
 * given with the data and filled by the {@link #loadImage} callback; it can play by itself and
 * draws one dot per page along the bottom.
 */
public class MKBanner extends FrameLayout {

    /** Fills the page {@code view} for {@code model}. */
    public interface ItemLoader {
        void loadBanner(MKBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(MKBanner banner, Object model, View view, int position);
    }

    private final BannerViewPager viewPager;
    /**
     * This is the banner's own list, refilled by setBannerData. The adapter count, the pages and
     * the dots all read it.
     */
    private final List<Object> data = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @LayoutRes
    private int itemLayoutId;
    private ItemLoader bannerAdapter;
    private OnItemClickListener itemClickListener;
    private int autoPlayTime = 5000;
    private boolean pointsVisible = true;

    /**
     * This steps one page forward and wraps from the last to the first: with 3 models, item 2 goes
     * to (2+1)%3 = 0. It reposts itself even with fewer than two models, so the loop runs until
     * removed, and each repost reads autoPlayTime afresh.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, autoPlayTime);
        }
    };

    public MKBanner(Context context) {
        this(context, null);
    }

    public MKBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MKBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        viewPager = new BannerViewPager(context);
        viewPager.setAdapter(new Adapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Repaints so that the opaque dot follows the selected page.
                invalidate();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The new time applies from the next repost, and a step already posted keeps its old delay.
     */
    public void setAutoPalyTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    /**
     * Pages that are already built are not refilled. The loader applies to pages built after this
     * call.
     */
    public void loadImage(ItemLoader adapter) {
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Pages built by the banner itself: an image with a hidden "new" badge. */
    public void setBannerData(List<?> models) {
        // Layout id 0 makes the adapter build the default page instead of inflating a layout.
        setBannerData(0, models);
    }

    /**
     * Replaces the models with a copy of the list, where null leaves the list empty. Because
     * getItemPosition answers POSITION_NONE, notifyDataSetChanged rebuilds every page, and
     * invalidate redraws the dots for the new count.
     */
    public void setBannerData(@LayoutRes int layoutResId, List<?> models) {
        itemLayoutId = layoutResId;
        data.clear();
        if (models != null) data.addAll(models);
        viewPager.getAdapter().notifyDataSetChanged();
        invalidate();
    }

    public int getBannerCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setBannerCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
    }

    public void setAllowUserScrollable(boolean allow) {
        viewPager.scrollable = allow;
    }

    public void setPointsIsVisible(boolean visible) {
        pointsVisible = visible;
        invalidate();
    }

    /**
     * Removing any pending task first keeps repeated calls from running two loops. The first step
     * comes after autoPlayTime.
     */
    public void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, autoPlayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing in this class restarts the loop on reattach, so startAutoPlay must be called
        // again.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // Dots are drawn only for two or more models. Example: radius 9 px and step 36 px with
        // width 360 and 3 models give startX = (360 − 72) / 2 = 144, so the dots sit at 144, 180
        // and 216 px, 36 px above the bottom.
        if (!pointsVisible || data.size() < 2) return;
        float radius = SizeUtils.dp2px(3f);
        float step = radius * 4;
        float startX = (getWidth() - step * (data.size() - 1)) / 2f;
        float y = getHeight() - radius * 4;
        for (int i = 0; i < data.size(); i++) {
            // The current page is plain white and the others are semi-transparent white.
            dotPaint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(startX + step * i, y, radius, dotPaint);
        }
    }

    /**
     * The ids aciv_banner and actv_new_text3 let an ItemLoader find the image and the hidden
     * top-end badge with findViewById.
     */
    private View createDefaultPage(ViewGroup container) {
        FrameLayout page = new FrameLayout(container.getContext());
        AppCompatImageView image = new AppCompatImageView(container.getContext());
        image.setId(R.id.aciv_banner);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        AppCompatTextView badge = new AppCompatTextView(container.getContext());
        badge.setId(R.id.actv_new_text3);
        badge.setVisibility(GONE);
        page.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return page;
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /** Every page is rebuilt when the data changes. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Without POSITION_NONE the ViewPager would keep old pages after setBannerData,
            // together with their stale models and click listeners.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = itemLayoutId != 0
                    ? LayoutInflater.from(container.getContext()).inflate(itemLayoutId, container, false)
                    : createDefaultPage(container);
            // The model and position are captured when the page is built and stay valid only
            // because every data change rebuilds the pages.
            Object model = data.get(position);
            if (bannerAdapter != null) bannerAdapter.loadBanner(MKBanner.this, model, page, position);
            page.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(MKBanner.this, model, v, position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** ViewPager that ignores swipes while user scrolling is off. */
    private static class BannerViewPager extends ViewPager {
        boolean scrollable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When scrolling is off, both touch methods return false, so swipes do nothing while
            // children still receive their own clicks. setCurrentItem and auto-play still change
            // pages.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
