/*
 * Binder callback stub that keeps a TaskCompletionSource and a byte naming which callback kind it
 * serves. It attaches itself under the identity-credentials callbacks descriptor, so a local
 * lookup by that descriptor returns this object.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IdentityCredentialCallbacksStub extends BinderStub implements IInterface {

  public final TaskCompletionSource taskSource;
  public final byte callbackType;

  public IdentityCredentialCallbacksStub(
     TaskCompletionSource taskSource,
    byte type) {
    super((byte) 5);

    this.callbackType = type;
     this.taskSource = taskSource;

    attachInterface(
       this,
       "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks"
    );
  }
}
