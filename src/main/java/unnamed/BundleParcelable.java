/*
 * Parcelable wrapper around one Bundle, which it writes as the only field of a framed parcel
 * record.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ParcelableBase {
   public static final Parcelable.Creator<BundleParcelable> CREATOR = new SafeParcelCreator((byte)16);
   public final Bundle extras;

   public BundleParcelable(Bundle extras) {
      this.extras = extras;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The handle returned by beginFieldHeader must go back to finishFieldHeader once all fields
      // are written. The extras go out as field number 1.
      int header = CoreUtils.beginFieldHeader(20293, dest);
      CoreUtils.writeBundle(dest, 1, this.extras);
      CoreUtils.finishFieldHeader(header, dest);
   }
}
