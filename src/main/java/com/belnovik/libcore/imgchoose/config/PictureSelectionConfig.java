/*
 * Opens PictureSelectorSupporterActivity with the given source in the KEY_SOURCE extra and a fade
 * transition, ignoring calls that DoubleUtils flags as a fast double click.
 */
package com.belnovik.libcore.imgchoose.config;

import android.app.Activity;
import android.content.Intent;

import com.belnovik.libcore.R;
import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivity;
import com.belnovik.libcore.imgchoose.utils.DoubleUtils;

public final class PictureSelectionConfig {
    public static void forResult(Activity activity, String source) {
        // A rapid second tap starts nothing, so two quick taps open one screen.
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(activity, PictureSelectorSupporterActivity.class).putExtra("KEY_SOURCE", source);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.ps_anim_fade_in, R.anim.ps_anim_fade_out);
        }
    }

    public static void destroy() {
    }
}
