package unnamed;

public final class MuxerException extends Exception
{
    static {
        // Runs once when the class loads, registering media3.muxer with NativeLibLoader.
        NativeLibLoader.register("media3.muxer");
    }
    
    public MuxerException(final String detailMessage, final Throwable cause) {
        super(detailMessage, cause);
    }
}
