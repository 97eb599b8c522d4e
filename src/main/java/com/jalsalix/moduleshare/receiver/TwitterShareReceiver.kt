/*
 * Handles tweet composer broadcasts by branching on three action strings: upload success, upload
 * failure and compose cancel. Any other action passes through with no effect.
 */
package com.jalsalix.moduleshare.receiver

import android.content.Context
import android.content.Intent
import com.umeng.socialize.handler.UMTwitterReceiver

class TwitterShareReceiver : UMTwitterReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The constant sits on the left, so a null action simply fails the match.
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS" == intent.action) {
            val extras = intent.extras
            // When the extras are null, tweetId is null.
            val tweetId = extras?.getLong("EXTRA_TWEET_ID")
        } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE" == intent.action) {
            val extras = intent.extras
            // The retry intent is read as a typed Parcelable Intent and is null when there are no
            // extras.
            val retryIntent = extras?.getParcelable<Intent>("EXTRA_RETRY_INTENT")

        } else if ("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL" == intent.action) {
            // Tweet Composer was cancelled
        }
    }
}
