/*
 * Sends session reports through a transport taken from the injected factory provider, encoding
 * them as JSON and scheduling each one at default priority.
 */
package unnamed;

public final class SessionQualityPublisher {
    public final Provider transportFactoryProvider;

    public SessionQualityPublisher(Provider transportFactoryProvider) {
        this.transportFactoryProvider = transportFactoryProvider;
    }

    public final void enqueueReport(Report report) {
        // The provider is asked for a factory on every enqueueReport call, not once at
        // construction.
        final TransportFactory factory = (TransportFactory) this.transportFactoryProvider.get();
        final Encoding encoding = new Encoding("json");
        final ReportPayloadTransformer transformer = new ReportPayloadTransformer(this);
        ((TransportFactoryImpl) factory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new TransportEvent(report, TaskPriority.DEFAULT, null), new CrashReportEnqueuer((byte) 18));
    }
}
