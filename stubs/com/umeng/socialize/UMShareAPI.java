// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize.UMShareAPI). Shares here go out as plain intents and
// wait for no activity result, so onActivityResult has nothing to pass on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
