/*
 * Builds a title bar from ps_title_bar and turns clicks on its back icon, album area and bar
 * background into calls on a single TitleBarListener. initViews inflates the layout, caches the
 * child views, registers this view as their click handler, sets the bar colour and finishes with
 * the initExtras hook; releaseExtras is an empty companion hook. onClick chooses the callback by
 * view id and does nothing while no listener is set.
 */
package com.belnovik.libcore.imgchoose.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnovik.libcore.R;

/*
 * @description: TITLE BAR
 */
public class TitleBarNew extends RelativeLayout implements View.OnClickListener {

    public ImageView leftBackView;
    public RelativeLayout albumLayout;
    public View albumClickView;
    public RelativeLayout titleBar;
    public ImageView arrowView;
    public MarqueeTextView titleText;
    public TitleBarListener listener;

    public TitleBarNew(Context context) {
        super(context);
        initViews();
    }

    public TitleBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TitleBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initExtras() {

    }

    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.ps_title_bar, this);
    }

    /**
     * Runs from every constructor, so overrides of inflateLayout and initExtras execute before
     * subclass field initialisers. The layout must hold the four clickable ids, or
     * setOnClickListener is called on a null view and throws.
     */
    public void initViews() {
        inflateLayout();
        setClickable(true);
        setFocusable(true);
        titleBar = findViewById(R.id.rl_title_bar);
        leftBackView = findViewById(R.id.ps_iv_left_back);
        albumLayout = findViewById(R.id.ps_rl_album_bg);
        albumClickView = findViewById(R.id.ps_rl_album_click);
        titleText = findViewById(R.id.ps_tv_title);
        arrowView = findViewById(R.id.ps_iv_arrow);
        leftBackView.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        titleBar.setOnClickListener(this);
        albumClickView.setOnClickListener(this);
        setBackgroundColor(getContext().getColor(R.color.color_title_bar_bg));
        initExtras();
    }

    public void releaseExtras() {

    }

    public ImageView getImageArrow() {
        return arrowView;
    }

    public String getTitleText() {
        return titleText.getText().toString();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ps_iv_left_back) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (id == R.id.ps_rl_album_bg || id == R.id.ps_rl_album_click) {
            // Both the album background and the separate album click area route here, and the bar
            // itself is passed rather than the child view that was tapped.
            if (listener != null) {
                listener.onAlbumClick(this);
            }
        } else if (id == R.id.rl_title_bar) {
            if (listener != null) {
                listener.onTitleClick();
            }
        }
    }

    public void setOnTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty bodies rather than an interface, so a listener overrides only the
     * callbacks it uses and the rest do nothing.
     */
    public static class TitleBarListener {

        public void onBackClick() {

        }

        public void onAlbumClick(View view) {

        }

        public void onTitleClick() {

        }
    }
}
