/*
 * Holds an account id, account type and verified flag, and writes them to a Parcel as numbered
 * fields 1, 2 and 3 between an opening header and its closing call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialParcel implements SafeParcelable {
    public static final Parcelable.Creator<CredentialParcel> CREATOR = new CredentialParcelCreator((byte) 8);
    public final String accountId;
    public final String accountType;
    public final boolean verified;

    /**
     * Both strings pass requireNonEmpty and the type also passes AccountValidator.validate; the
     * one-argument constructor below skips every check and leaves both strings null.
     */
    public CredentialParcel(String str, String str2, boolean z) {
        ComposeUiHelpersKt.requireNonEmpty(str);
        ComposeUiHelpersKt.requireNonEmpty(str2);
        this.accountId = str;
        this.accountType = str2;
        AccountValidator.validate(str2);
        this.verified = z;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginFieldHeader = CoreUtils.beginFieldHeader(20293, parcel);
        CoreUtils.writeString(parcel, 1, this.accountId);
        CoreUtils.writeString(parcel, 2, this.accountType);
        // The 4 matches the byte size of the single int written next.
        CoreUtils.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        CoreUtils.finishFieldHeader(beginFieldHeader, parcel);
    }

    public CredentialParcel(boolean z) {
        this.verified = z;
        this.accountType = null;
        this.accountId = null;
    }
}
