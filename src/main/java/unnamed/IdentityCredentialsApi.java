/*
 * Client entry point for an identity credentials Google Play services API. IDENTITY_API pairs the
 * API name with its client builder and key, and the constructor passes everything on to GoogleApi.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class IdentityCredentialsApi extends GoogleApi {
   public static final Api IDENTITY_API = new Api("IdentityCredentials.API", new IdentityCredentialsClientBuilder(), new Api.ClientKey());

   public IdentityCredentialsApi(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
      super(context, api, options, settings);
   }
}
