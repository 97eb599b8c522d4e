/*
 * Keeps only the given client as service. The constructor throws NullPointerException if any of
 * its four arguments is null.
 */
package unnamed;

public final class ServiceHolder{
    public final ServiceClient service;

    public ServiceHolder(AppContext appContext, ServiceClient client, ServiceProvider provider, BaseUrlSource baseUrl) {
        appContext.getClass();
        client.getClass();
        provider.getClass();
        baseUrl.getClass();
        this.service = client;
    }
}
