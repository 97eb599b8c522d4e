/*
 * Builds a default still-capture configuration once at class load. Surface priority 4, aspect
 * ratio 0, capture mode 0, a default size selector and standard dynamic range go into a builder's
 * options, which are then snapshotted into a CaptureConfig.
 */
package unnamed;

public final class SessionConfigHolder {
    public static final CaptureConfig DEFAULT_CONFIG;

    static {
        CaptureKind captureKind = CaptureKind.STILL_CAPTURE;
        SizeSelector sizeSelector = new SizeSelector(JobKey.DEFAULT, LocalTheme.DEFAULT_STRATEGY, 0);

        KeyMapping priority = ConfigOptions.SURFACE_PRIORITY;
        ConfigBuilder builder = new ConfigBuilder((byte) 0);
        Integer i = 4;
        RequestOptions options = builder.options;

        options.put(priority, i);
        options.put(ConfigOptions.CAPTURE_KIND, captureKind);
        // The same boxed 0 serves both aspect ratio and capture mode.
        i = (Integer) 0;
        options.put(OutputOptions.ASPECT_RATIO, i);
        options.put(OutputOptions.SIZE_SELECTOR, sizeSelector);
        options.put(CaptureConfig.CAPTURE_MODE, i);
        ProfileContext dynamicRange = ProfileContext.STANDARD;
        options.put(InputOptions.DYNAMIC_RANGE, dynamicRange);

        DEFAULT_CONFIG = new CaptureConfig(OptionsSnapshot.copyOf(options));
    }
}
