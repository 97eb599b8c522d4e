/*
 * Declares the Play services Api entry for the auth proxy, built with AuthProxyClientBuilder.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public abstract class AuthProxyApi {
   public static final Api AUTH_PROXY_API = new Api<>("Auth.PROXY_API", new AuthProxyClientBuilder(), new Api.ClientKey<>());
}
