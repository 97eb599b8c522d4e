package com.belnovik.libcore.imgchoose.utils;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

public final class AnimUtils {
    /**
     * Turns the album arrow up while the album list is open and back down when it closes.
     */
    public static void rotateArrow(ImageView arrow, boolean flag) {
        float start = flag ? 0f : 180f;
        ObjectAnimator.ofFloat(arrow, "rotation", start, start + 180f).setDuration(350).start();
    }
}
