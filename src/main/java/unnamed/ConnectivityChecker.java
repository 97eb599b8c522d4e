/*
 * Answers the FeatureGate query by asking ConnectivityManager whether the active network
 * advertises internet capability.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Reports whether the active network has internet capability.
 */
public final class ConnectivityChecker implements FeatureGate {
    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean hasInternetAccess() {
        // With no active network or unknown capabilities the result is null, and the method
        // returns false.
        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(
                connectivityManager.getActiveNetwork());

        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
