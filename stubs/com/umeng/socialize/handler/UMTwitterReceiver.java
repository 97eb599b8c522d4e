// Stand-in for Umeng share's UMTwitterReceiver (com.umeng.socialize.handler): the receiver for the Tweet
// composer's result broadcasts.
package com.umeng.socialize.handler;

import android.content.BroadcastReceiver;

public abstract class UMTwitterReceiver extends BroadcastReceiver {
}
