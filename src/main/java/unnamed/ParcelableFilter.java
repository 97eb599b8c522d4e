/*
 * Parcelable value holding a filter status, two flags, two int arrays and a count. writeToParcel
 * writes each field under ids 1 to 6 between beginFieldHeader and finishFieldHeader, and the
 * shared CREATOR reads the value back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFilter extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableFilter> CREATOR =
            new FilterCreator((byte) 20);

    public final FilterStatus status;
    public final boolean ascending;
    public final boolean cancelable;
    public final int[] ids;
    public final int count;
    public final int[] extraIds;

    public ParcelableFilter(
            FilterStatus status,
            boolean ascending,
            boolean cancelable,
            int[] ids,
            int count,
            int[] extraIds) {
        this.status = status;
        this.ascending = ascending;
        this.cancelable = cancelable;
        this.ids = ids;
        this.count = count;
        this.extraIds = extraIds;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to finishFieldHeader once every field is written.
        int header = CoreUtils.beginFieldHeader(20293, dest);
        CoreUtils.writeParcelable(dest, 1, this.status, flags);
        // Each primitive gets a short header with its field id and a size of 4 before its int.
        // Booleans are written as 1 or 0.
        CoreUtils.writeShortHeader(dest, 2, 4);
        dest.writeInt(this.ascending ? 1 : 0);
        CoreUtils.writeShortHeader(dest, 3, 4);
        dest.writeInt(this.cancelable ? 1 : 0);
        CoreUtils.writeIntArray(dest, 4, this.ids);
        CoreUtils.writeShortHeader(dest, 5, 4);
        dest.writeInt(this.count);
        CoreUtils.writeIntArray(dest, 6, this.extraIds);
        CoreUtils.finishFieldHeader(header, dest);
    }
}
