/*
 * Parcelable with no data of its own. writeToParcel emits only an opened and closed field header,
 * and CREATOR is a shared creator selected by tag 14.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelCreator((byte) 14);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header is opened with id 20293 and closed at once, so the written block holds no
        // fields.
        CoreUtils.finishFieldHeader(CoreUtils.beginFieldHeader(20293, dest), dest);
    }

}
