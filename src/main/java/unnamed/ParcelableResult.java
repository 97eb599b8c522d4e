/*
 * Parcelable wrapper for a ResultInfo, a CredentialParcel derived from it, and its extras.
 * writeToParcel writes these as fields 1 to 3 between a header opened and closed by CoreUtils, and
 * CREATOR is the Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ParcelableResult implements SafeParcelable {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelCreator((byte) 10);
    public CredentialParcel address;
    public ResultExtras extras;
    public ResultInfo info;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = CoreUtils.beginFieldHeader(20293, parcel);
        CoreUtils.writeParcelable(parcel, 1, this.info, i);
        CoreUtils.writeParcelable(parcel, 2, this.address, i);
        CoreUtils.writeParcelable(parcel, 3, this.extras, i);
        CoreUtils.finishFieldHeader(headerStart, parcel);
    }

    public ParcelableResult(ResultInfo resultInfo) {
        this.info = resultInfo;
        List<ResultItem> list = resultInfo.items;
        this.address = null;
        // Checks every item, and a later match overwrites an earlier one, so the last item with a
        // non-empty accountType wins. For example, types "", "a", "b" use the item with "b".
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).accountType)) {
                ResultItem resultItem = list.get(i);
                this.address = new CredentialParcel(resultItem.accountId, resultItem.accountType, resultInfo.verified);
            }
        }
        // When no item has an account type, the fallback holds only the verified flag, so address
        // is non-null after this constructor.
        if (this.address == null) {
            this.address = new CredentialParcel(resultInfo.verified);
        }
        this.extras = resultInfo.extras;
    }

    /**
     * Leaves all three fields null until they are set.
     */
    public ParcelableResult() {
    }
}
