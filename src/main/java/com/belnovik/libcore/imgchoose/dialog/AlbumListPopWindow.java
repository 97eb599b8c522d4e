/*
 * A PopupWindow whose content is a RecyclerView with a vertical LinearLayoutManager, fed by one
 * PicAlbumAdapterNew. bindAlbumData gives the adapter a copy of the folder list, and
 * setOnIBridgeAlbumWidget passes the row-click listener on to the adapter. The status listener
 * hears of each show made through showAsDropDown(View) and of every dismissal. The window spans
 * the full width and takes the height of its rows.
 */
package com.belnovik.libcore.imgchoose.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovik.libcore.R;
import com.belnovik.libcore.imgchoose.adapter.PicAlbumAdapterNew;
import com.belnovik.libcore.imgchoose.entity.LocalMediaFolder;
import com.belnovik.libcore.imgchoose.interfaces.OnAlbumItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the albums under the title bar. Each opening redraws the rows, so the current
 * album and the albums holding picks are marked as they are now.
 */
public class AlbumListPopWindow extends PopupWindow {
    private final PicAlbumAdapterNew adapter = new PicAlbumAdapterNew();
    private OnPopupWindowStatusListener statusListener;

    public AlbumListPopWindow(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.color_title_bar_bg)));
        // Focusable together with outside-touchable lets a touch outside the window or the back
        // key dismiss it, which then reaches the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        // The field is read at dismiss time, so a listener set after construction is still called;
        // with none set, nothing happens.
        setOnDismissListener(() -> {
            if (statusListener != null) {
                statusListener.onDismissPopupWindow();
            }
        });
    }

    public static AlbumListPopWindow buildPopWindow(Context context) {
        return new AlbumListPopWindow(context);
    }

    public void bindAlbumData(List<LocalMediaFolder> list) {
        // A copy is handed over, so later changes to the caller's list reach the adapter only
        // through another bind.
        adapter.setNewInstance(new ArrayList<>(list));
    }

    public void setOnIBridgeAlbumWidget(OnAlbumItemClickListener listener) {
        adapter.setOnIBridgeAlbumWidget(listener);
    }

    public void setOnPopupWindowStatusListener(OnPopupWindowStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
        // The show callback comes after the window is on screen. Only this one-argument overload
        // refreshes the rows and calls back; showAtLocation and the offset overloads of
        // showAsDropDown do neither.
        if (statusListener != null) {
            statusListener.onShowPopupWindow();
        }
    }

    /**
     * onDismissPopupWindow comes from the OnDismissListener, so it fires for an outside touch, the
     * back key and an explicit dismiss alike.
     */
    public interface OnPopupWindowStatusListener {
        void onShowPopupWindow();

        void onDismissPopupWindow();
    }
}
