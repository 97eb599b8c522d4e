/*
 * Hosts a credential sign-in request in an Activity shown with no transition animation. On a fresh
 * launch, onCreate builds a credential component through the factory in credentialRequestDeps and
 * wraps one sign-in option into a request. It then looks up a provider and hands it the request, a
 * cancellation signal, the executor from credentialRequestDeps and a callback built around the
 * Activity. Setup failures are posted to that executor instead of being rethrown. The signal is
 * kept in cancellationState so onDestroy can cancel a request that is still pending.
 */
package com.altetra.feature.auth.impl.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import unnamed.CollectionUtils2;
import unnamed.CredentialException;
import unnamed.CredentialOption;
import unnamed.CredentialComponent;
import unnamed.CredentialProvider;
import unnamed.CredentialRequest;
import unnamed.DispatchRunnable2;
import unnamed.EmptyFilter;
import unnamed.MultiRoleHolder;
import unnamed.ProviderFinder;
import unnamed.ReadAction;
import unnamed.SuspendFunction1;
import unnamed.TaggedCallback;
import unnamed.TypedHolder2;
import unnamed.Brush;

/**
 * 用于 Credential Manager 登录的系统授权承载 Activity。
 */
public final class GoogleCredentialAuthActivity extends Activity {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * The primary slot must hold the factory that is invoked with the application context to create
   * the credential component. The secondary slot must hold the executor used for the provider call
   * and for reporting setup errors.
   */
  public final TypedHolder2 credentialRequestDeps = new TypedHolder2((byte) 7);
  /**
   * Set only when onCreate started a request. It stays null after recreation from saved state, so
   * onDestroy then has nothing to cancel.
   */
  public TaggedCallback cancellationState;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(0, 0);

    // Only a fresh launch issues a request; a recreated Activity does not send a second one.
    if (savedInstanceState == null) {
      ReadAction application = new ReadAction(this, (byte) 19);
      TypedHolder2 request = credentialRequestDeps;
      Executor executor = (Executor) request.secondary;
      CancellationSignal cancellationSignal = new CancellationSignal();
      try {
        SuspendFunction1 createManager = (SuspendFunction1) request.primary;
        Context context = getApplicationContext();
        context.getClass();
        CredentialComponent credentialComponent = (CredentialComponent) createManager.invoke(context);

        CredentialOption option =
            new CredentialOption(Brush.createSignInBundle(),
                Brush.createSignInBundle(), EmptyFilter.INSTANCE);

        ArrayList optionList = new ArrayList();
        optionList.add(option);
        CredentialRequest credentialRequest =
            new CredentialRequest(CollectionUtils2.toImmutableList(optionList));

        MultiRoleHolder callback = new MultiRoleHolder(application, request, (byte) 5);

        credentialComponent.getClass();

        CredentialProvider credentialProvider =
            ProviderFinder.find(new ProviderFinder(this, (byte) 0), credentialRequest);

        // With no provider found, the callback receives a CredentialException right away and no
        // request is started.
        if (credentialProvider == null) {
          CredentialException error =
              new CredentialException(
                  "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                  (byte) 2);
          callback.onCompleted(error);
        } else {
          credentialProvider.onGetCredential(this, credentialRequest, cancellationSignal, executor, callback);
        }
      } catch (Throwable error2) {
        // Any throw during setup reaches the Activity through the executor, so onCreate still
        // finishes and still stores the cancellation signal.
        DispatchRunnable2 runnable2 = new DispatchRunnable2(application, error2, (byte) 2);
        executor.execute(runnable2);
      }

      cancellationState = new TaggedCallback(cancellationSignal, (byte) 5);
    }
  }

  /**
   * Cancels the request that onCreate started, if there was one, before the Activity goes away.
   */
  @Override public final void onDestroy() {
    TaggedCallback callback = this.cancellationState;
    if (callback != null) {
      CancellationSignal cancellationSignal = (CancellationSignal) callback.target;
      cancellationSignal.cancel();
    }
    this.cancellationState = null;
    super.onDestroy();
  }
}
