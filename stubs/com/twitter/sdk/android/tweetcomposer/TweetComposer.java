// Stand-in for Twitter Kit's TweetComposer (com.twitter.sdk.android.tweetcomposer): opens the web Tweet composer
// with the link.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * Always opens the web composer; Twitter Kit's show() first tries the installed Twitter
         * app.
         */
        public void show() {
            Uri uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("url", String.valueOf(url)).build();
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
