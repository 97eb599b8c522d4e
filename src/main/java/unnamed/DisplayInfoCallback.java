/*
 * Turns TelephonyDisplayInfo updates into a single int for the listener. Override network types 3,
 * 4 and 5, the NR overrides on the Android platform, map to 10; every other override, including
 * none (0), maps to 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeListener listener;

    public DisplayInfoCallback(NetworkTypeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        boolean isNrOverride = override == 3 || override == 4 || override == 5;

        int networkType = isNrOverride ? 10 : 5;
        this.listener.onNetworkTypeChanged(networkType);
    }
}
