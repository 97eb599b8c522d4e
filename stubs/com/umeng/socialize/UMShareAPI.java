// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize.UMShareAPI). Shares here go out as plain intents and
// wait for no activity result, so onActivityResult has nothing to pass on. Umeng's common SDK looks up the field isZyb
// by reflection to tell a share SDK it supports (7.1.0 and later), and toasts at start when it is missing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    public static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
