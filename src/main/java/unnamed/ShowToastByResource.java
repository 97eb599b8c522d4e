/*
 * A stateless toast command for the network-unknown-error string. Every instance equals every
 * other, and the hash and text come from that single resource id.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ShowToastByResource implements ToastCommand
{
    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof ShowToastByResource;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.common_network_unknown_error_message);
    }
    
    @Override
    public final String toString() {
        return BuilderHelper.join(R.string.common_network_unknown_error_message, "ShowToastByRes(resId=", ")");
    }
}
