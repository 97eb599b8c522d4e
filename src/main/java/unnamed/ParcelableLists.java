/*
 * Carries a list of strings and a list of ParcelableItem through a Parcel; the constructor reads
 * them in the order writeToParcel writes them, names first, so both sides must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableLists
        implements
        Parcelable {

    public static final Parcelable.Creator<ParcelableLists> CREATOR = new ListCreator((byte) 3);
    public final ArrayList names;
    public final ArrayList items;

    public ParcelableLists(Parcel parcel) {
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(ParcelableItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.items);
    }
}
