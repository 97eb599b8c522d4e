// Stand-in for Twitter Kit's Twitter (com.twitter.sdk.android.core.Twitter). Tweets go out through the web
// composer (see TweetComposer), so there is nothing to set up.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    public static void initialize(Context context) {
    }
}
