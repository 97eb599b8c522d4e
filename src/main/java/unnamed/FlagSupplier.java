/*
 * Answers a yes/no question about the held session on each invoke: tag 0 returns
 * ResultUtils.isReady for the session, and any other tag returns whether the session's config is
 * supported, boxed as a Boolean.
 */
package unnamed;

public final class FlagSupplier implements Action2 {
    public final byte tag;
    public final SessionHandle source;

    public FlagSupplier(SessionHandle sessionHandle, byte b) {
        this.tag = b;
        this.source = sessionHandle;
    }

    @Override
    public final Object invoke() {
        boolean supported;
        switch (this.tag) {
            case 0:
                SessionHandle sessionHandle = this.source;
                return ResultUtils.isReady(sessionHandle);
            default:
                SessionConfigCompanion companion = SessionConfig.COMPANION;
                SessionConfig sessionConfig = this.source.config;
                companion.getClass();
                supported = SessionConfigCompanion.isSupported(sessionConfig);
                return Boolean.valueOf(supported);
        }
    }
}
