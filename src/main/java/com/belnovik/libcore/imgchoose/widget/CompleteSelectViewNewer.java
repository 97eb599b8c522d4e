/*
 * Shows a pick-count button as a horizontal, vertically centred row whose label reads the shared
 * count from SelectedManager. Every constructor runs initViews, which inflates the layout and then
 * looks up the count text and its container. updateSelectNum builds a "(count/limit)" label, where
 * the limit depends on isVip and the AppConfig source, and enables the view only from 20 picks.
 * updateSingleSelectNum does the same against a fixed limit of 1. Neither update stores the count,
 * so one of them must be called again after each change to the selection.
 */
package com.belnovik.libcore.imgchoose.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belnovik.libcore.R;
import com.belnovik.libcore.helper.UserInfoHelper;

import com.belnovik.libcore.config.AppConfig;

import com.belnovik.libcore.imgchoose.utils.SelectedManager;

public class CompleteSelectViewNewer extends LinearLayout {
    public TextView selectNumView;
    public LinearLayout selectNumLayout;
    public Animation modalInAnimation;
    public Boolean selectable = true;

    public CompleteSelectViewNewer(Context context) {
        super(context);
        initViews();
    }

    public CompleteSelectViewNewer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompleteSelectViewNewer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Overridable hook. Whatever layout it attaches must contain ps_tv_select_num and
     * ll_select_num, or the lookups in initViews return null and the later update calls throw.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.ps_complete_selected_layout_new, this);
    }

    /**
     * Final and run from every constructor, so an inflateLayout override in a subclass executes
     * before that subclass's own field initialisers.
     */
    public final void initViews() {
        inflateLayout();
        setOrientation(HORIZONTAL);
        selectNumView = findViewById(R.id.ps_tv_select_num);
        selectNumLayout = findViewById(R.id.ll_select_num);
        setGravity(Gravity.CENTER_VERTICAL);
        this.modalInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ps_anim_modal_in);
    }

    /**
     * Called after every pick or removal.
     */
    public void setSelectedChange() {
        // Delegates to the multi-select update only, so a single-select screen has to call
        // updateSingleSelectNum itself to get the limit of 1.
        updateSelectNum();
    }

    @SuppressLint("SetTextI18n")
    public void updateSelectNum() {

        if (SelectedManager.getSelectCount() > 0) {
            setBackgroundResource(R.drawable.ps_ic_trans_1px);
            if (selectNumView.getVisibility() == View.GONE || selectNumView.getVisibility() == View.INVISIBLE) {
                selectNumView.setVisibility(View.VISIBLE);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(SelectedManager.getSelectCount()));
        boolean isVip = UserInfoHelper.Companion.getUserInfo().isVip();
        // The limit defaults to 150 and only VIP users get a source-based limit. For a VIP user,
        // PHOTO_LOCAL_VIDEO gives 500, T3DGS_LOCAL_PHOTO gives 300, and any other source keeps
        // 150; a non-VIP user always gets 150.
        int count = 150;
        if (isVip) {
            String state = AppConfig.INSTANCE.getSource();
            if (TextUtils.equals(state, "PHOTO_LOCAL_PHOTO")||TextUtils.equals(state, "PHOTO_LOCAL_VIDEO")) {
                count = 500;
            }
            if (TextUtils.equals(state, "FEATURE_LOCAL_PHOTO")||TextUtils.equals(state, "T3DGS_LOCAL_PHOTO")) {
                count = 300;
            }
            if (TextUtils.equals(state, "FEATURE_LOCAL_VIDEO")||TextUtils.equals(state, "T3DGS_LOCAL_VIDEO")) {
                count = 300;
            }

        }

        // With 3 picked and a limit of 150, this shows the common_select text followed by (3/150).
        // At zero picks, the next statement replaces it with the bare label.
        selectNumView.setText( getContext().getString(R.string.common_select)+"("+sb.toString() + "/" + count+")");
        if (SelectedManager.getSelectCount() == 0) {
            selectNumView.setText(
                    getContext().getString(R.string.common_select));
        }

        // The enable threshold is a fixed 20, separate from the displayed limit. With 19 picks the
        // row stays at 0.4 alpha and disabled; with 20 it becomes opaque and enabled.
        selectNumLayout.setAlpha(SelectedManager.getSelectCount() >= 20 ? 1f : 0.4f);
        setEnabled(SelectedManager.getSelectCount() >= 20);

    }

    public void
    updateSingleSelectNum() {
        if (SelectedManager.getSelectCount() > 0) {
            setBackgroundResource(R.drawable.ps_ic_trans_1px);
            if (selectNumView.getVisibility() == View.GONE || selectNumView.getVisibility() == View.INVISIBLE) {
                selectNumView.setVisibility(View.VISIBLE);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(SelectedManager.getSelectCount()));

        selectNumView.setText( getContext().getString(R.string.common_select)+"("+sb.toString() + "/" + 1+")");
        if (SelectedManager.getSelectCount() == 0) {
            selectNumView.setText(getContext().getString(R.string.common_select));
        }

        // In single mode one pick is enough: a count of 1 gives alpha 1 and an enabled row, while
        // 0 gives 0.4 and disabled.
        selectNumLayout.setAlpha(SelectedManager.getSelectCount() >= 1 ? 1f : 0.4f);
        setEnabled(SelectedManager.getSelectCount() >= 1);

    }
}
