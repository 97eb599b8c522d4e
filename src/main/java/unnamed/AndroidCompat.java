/*
 * Groups small static wrappers around Android framework calls: registering broadcast receivers
 * with explicit flag values, reading sticky intents, creating hardware buffers and setting paint
 * and layout text options. Each method forwards its arguments in a single call. Callers choose the
 * integer flags unless a value is written in here.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.hardware.HardwareBuffer;
import android.text.StaticLayout;

public abstract class AndroidCompat {
    public static Intent getStickyIntent(Context context, IntentFilter intentFilter) {
        // Registering a null receiver keeps nothing registered. It only returns the current sticky
        // intent that matches the filter, or null when there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static HardwareBuffer createHardwareBuffer(int i, int i2) {
        // Width and height come from the caller. The format, the layer count of one and the usage
        // bits are fixed.
        return HardwareBuffer.create(i, i2, 1, 1, 819L);
    }

    public static void registerExportedActivityReceiver(Activity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void registerPermissionReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        // Delivers only broadcasts from senders that hold the named permission. The null handler
        // means delivery happens on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }

    public static void registerReceiverWithFlags(Context context, ServiceBroadcastReceiver receiver, IntentFilter intentFilter, int i) {
        context.registerReceiver(receiver, intentFilter, i);
    }

    public static void registerExportedContextReceiver(Context context, StateBroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void resetFontVariation(Paint paint) {
        // A null value clears any variation settings applied to the paint earlier.
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariation(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}
