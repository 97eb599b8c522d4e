/*
 * Singleton function reference whose invoke builds an OkHttpClient with default settings.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory extends FunctionRef implements Action2 {
    public final static OkHttpClientFactory INSTANCE = new OkHttpClientFactory("<init>", 0, 0, OkHttpClient.class, "<init>()V");

    @Override
    public final Object invoke() {
        // Nothing is cached, so each call returns a separate client.
        return new OkHttpClient();
    }

    public OkHttpClientFactory(String name, int arity, int flags, Class owner, String signature) {
        super(name, arity, flags, owner, signature);
    }
}
