/*
 * Provider that assembles a fresh ServiceConfig on every get. It pulls a context, an account
 * source, network and user handles, a webstore source, an executor and a subscription handle from
 * its injected providers. It creates a new VariantHandler and VariantCallback for each config and
 * copies all nine values into the config's fields.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactoryProvider implements Provider {
    public final Provider contextProvider;
    public final Provider accountProvider;
    public final Provider networkProvider;
    public final InputProvider webstoreProvider;
    public final Provider executorProvider;
    public final Provider userProvider;
    public final Provider userSubscribedProvider;

    public ServiceFactoryProvider(Provider contextProvider, Provider accountProvider, Provider networkProvider, InputProvider webstoreProvider, Provider executorProvider, Provider userProvider, Provider userSubscribedProvider) {
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.networkProvider = networkProvider;
        this.webstoreProvider = webstoreProvider;
        this.executorProvider = executorProvider;
        this.userProvider = userProvider;
        this.userSubscribedProvider = userSubscribedProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a provider yields another type, and all casts run
        // before the config is created.
        Context context = (Context) this.contextProvider.get();
        AccountSource accountSource = (AccountSource) this.accountProvider.get();
        ServiceHandle network = (ServiceHandle) this.networkProvider.get();
        WebstoreSource webstore = (WebstoreSource) this.webstoreProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        ServiceHandle user = (ServiceHandle) this.userProvider.get();
        VariantHandler handler = new VariantHandler((byte) 17);
        VariantCallback callback = new VariantCallback((byte) 14);
        // Providers are called in field order, with the two fixed helpers created between the user
        // and userSubscribed lookups.
        ServiceHandle userSubscribed = (ServiceHandle) this.userSubscribedProvider.get();
        // No instance is reused: two calls return distinct configs even when the providers hand
        // back shared objects.
        ServiceConfig config = new ServiceConfig();
        config.context = context;
        config.accountSource = accountSource;
        config.network = network;
        config.webstore = webstore;
        config.executor = executor;
        config.user = user;
        config.handler = handler;
        config.callback = callback;
        config.userSubscribed = userSubscribed;
        return config;
    }
}
