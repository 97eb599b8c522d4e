/*
 * Reads application meta-data declared in the manifest through PackageManager, fetching it fresh
 * on every call. The typed getters first require the key to exist via checkMetaData, which throws
 * IllegalArgumentException otherwise, while contains only reports presence.
 */
package top.quanotra.mkbaselib.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public final class ManifestHelper {

    /**
     * An unknown package name also yields an empty Bundle, so callers never get null from here.
     */
    private static Bundle getMetaData(@NonNull final Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no <meta-data>
            return ai.metaData != null ? ai.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException ignored) { }

        return new Bundle();
    }

    public static Bundle checkMetaData(@NonNull final Context context, final String key) {
        final Bundle metaData = getMetaData(context);
        // Only presence is tested; the stored value's type is not checked here.
        if (!metaData.containsKey(key)) {
            throw new IllegalArgumentException("are you ok?");
        }
        return metaData;
    }

    /**
     * Returns false when the key is absent instead of throwing.
     */
    public static boolean contains(final Context context, final String key) {
        final Bundle metaData = getMetaData(context);
        return metaData.containsKey(key);
    }

    public static Object get(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        return metaData.get(key);
    }

    public static String getString(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        // Bundle typed getters return null or zero when the stored type differs; a manifest value
        // such as 123 is stored as an Integer, so getString returns null for it.
        return metaData.getString(key);
    }

    public static boolean getBoolean(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        return metaData.getBoolean(key);
    }

    public static int getInt(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        // For example, getInt on a key holding a Boolean returns 0 after Bundle logs a type
        // warning.
        return metaData.getInt(key);
    }

    public static long getLong(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        return metaData.getLong(key);
    }

    public static float getFloat(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        return metaData.getFloat(key);
    }

    public static double getDouble(final Context context, final String key) {
        final Bundle metaData = checkMetaData(context, key);
        return metaData.getDouble(key);
    }

}
