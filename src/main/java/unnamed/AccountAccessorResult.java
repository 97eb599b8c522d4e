/*
 * Holds an account, an optional accessor binder and two flags as a parcelable value, compares
 * instances by account and accessor, and writes all five fields to a parcel under numbered field
 * headers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessorResult extends SafeParcelBase {
  public static final Parcelable.Creator<AccountAccessorResult> CREATOR = new ParcelCreators((byte) 23);
  public final int versionCode;
  public final IBinder accountAccessorBinder;
  public final AccountData account;
  public final boolean includeDefaults;
  public final boolean allowRetry;

  public AccountAccessorResult(int versionCode, IBinder accountAccessorBinder, AccountData account,
   boolean includeDefaults, boolean allowRetry) {
    this.versionCode = versionCode;
    this.accountAccessorBinder = accountAccessorBinder;
    this.account = account;
    this.includeDefaults = includeDefaults;
    this.allowRetry = allowRetry;
  }

  @Override
  public final boolean equals(Object object) {
    // Null and other types are unequal and the same instance is equal. Otherwise the accounts must
    // match before the binders are compared, and this side's account is dereferenced, so a null
    // account throws here.
    if (object != null) {
      if (this != object) {
        if (!(object instanceof AccountAccessorResult)) {
          return false;
        }

        AccountAccessorResult other = (AccountAccessorResult) object;
        if (!this.account.equals(other.account)) {
          return false;
        }

        AccountAccessor otherAccessor = null;
        IBinder binder = this.accountAccessorBinder;
        AccountAccessor thisAccessor;
        // A missing binder becomes a null accessor rather than a proxy.
        if (binder == null) {
          thisAccessor = null;
        } else {
          int stubMarker = AccessorStub.initMarker;
          // A binder living in this process yields its local interface object directly; any other
          // binder is wrapped in a new proxy for the same interface descriptor.
          IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
          thisAccessor = local instanceof AccountAccessor ? (AccountAccessor) local
                  : new AccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
        }

        IBinder otherBinder = other.accountAccessorBinder;
        if (otherBinder != null) {
          int stubMarker = AccessorStub.initMarker;
          IInterface local = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
          otherAccessor = local instanceof AccountAccessor ? (AccountAccessor) local
                  : new AccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
        }
        if (!MiscUtils.areEqual(thisAccessor, otherAccessor)) {
          return false;
        }
      }

      return true;
    }

    return false;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned header position must reach finishObjectHeader after all fields are written.
    // Each int field gets a header declaring a 4-byte payload, and the two booleans are written as
    // 1 or 0 ints.
    int headerPosition = SharedUtils.beginObjectHeader(20293, parcel);
    SharedUtils.writeHeader(parcel, 1, 4);
    parcel.writeInt(versionCode);
    SharedUtils.writeBinder(parcel, 2, accountAccessorBinder);
    SharedUtils.writeParcelable(parcel, 3, account, flags);
    SharedUtils.writeHeader(parcel, 4, 4);
    parcel.writeInt(includeDefaults ? 1 : 0);
    SharedUtils.writeHeader(parcel, 5, 4);
    parcel.writeInt(allowRetry ? 1 : 0);
    SharedUtils.finishObjectHeader(headerPosition, parcel);
  }
}
