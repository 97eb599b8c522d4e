/*
 * One class carrying many unrelated single-method implementations: typeface lookup, microsecond
 * clocks, key-factory lookup, install-result logging, stack-trace trimming, crash-settings
 * parsing, a task continuation and boolean flag suppliers. Only toString and get branch on kind,
 * and every other method behaves the same for all instances. The shared INSTANCE_22 to INSTANCE_29
 * therefore differ only in which flag get returns. loadTypeface and resolveTypeface both end in
 * createTypeface. Several media-related methods are fixed stubs that report no support, return -1
 * or throw.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHelper implements TypefaceResolver, TimeSource, ResultCallback3, StreamSeeker, SettingsParser, KeyFactoryProvider, SubtitleParserFactory, StackTraceTrimmer, ErrorPropagator, ComponentCreator, Continuation, MonotonicClock, FlagSupplier {
    public static final PlatformHelper INSTANCE_22 = new PlatformHelper((byte) 22);
    public static final PlatformHelper INSTANCE_23 = new PlatformHelper((byte) 23);
    public static final PlatformHelper INSTANCE_24 = new PlatformHelper((byte) 24);
    public static final PlatformHelper INSTANCE_25 = new PlatformHelper((byte) 25);
    public static final PlatformHelper INSTANCE_26 = new PlatformHelper((byte) 26);
    public static final PlatformHelper INSTANCE_27 = new PlatformHelper((byte) 27);
    public static final PlatformHelper INSTANCE_28 = new PlatformHelper((byte) 28);
    public static final PlatformHelper INSTANCE_29 = new PlatformHelper((byte) 29);
    /**
     * Selects the behaviour of toString and get; no other method reads it.
     */
    public final byte kind;
    public static PlatformHelper cachedInstance;

    public PlatformHelper(byte kind) {
        this.kind = kind;
    }

    public static Typeface createTypeface(String family, FontWeightSpec weight, int style) {
        // Typeface.DEFAULT is returned only when all three hold: upright style 0, NORMAL weight,
        // and no family name.
        if (style == 0 && Objects2.areEqual(weight, FontWeightSpec.NORMAL) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        } else {
            int layoutMode = UiHelpers.resolveLayoutMode(weight, style);
            // A non-empty family goes through Typeface.create; otherwise the platform default face
            // at the resolved style is used.
            return family != null && family.length() != 0 ? Typeface.create(family, layoutMode) : Typeface.defaultFromStyle(layoutMode);
        }
    }

    public static String resolveLibraryFileName(String name) {
        // Names already in library file form pass through unchanged; others are mapped by the
        // platform, for example foo becomes libfoo.so on Android.
        return name.startsWith("lib") && name.endsWith(".so") ? name : System.mapLibraryName(name);
    }

    @Override
    public Typeface loadTypeface(FontWeightSpec weight, int style) {
        // No family, so the result is always a default face.
        return createTypeface((String)null, weight, style);
    }

    @Override
    public long currentTimeMicros() {
        // Derived from nanoTime, so it is monotonic and has no relation to wall-clock time.
        return System.nanoTime() / 1000L;
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        KeyFactory factory;
        // A null provider falls back to the first installed provider that supports the algorithm.
        if (provider == null) {
            factory = KeyFactory.getInstance(algorithm);
        } else {
            factory = KeyFactory.getInstance(algorithm, provider);
        }

        return factory;
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean supportsFormat(Format format) {
        // Always false, which matches createParser throwing for every format.
        return false;
    }

    @Override
    public void onResultReceived(int result, Object throwableOrNull) {
        String message;
        switch(result) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
        }

        // Codes 6, 7 and 8 are logged as errors with the throwable attached, and all others at
        // debug level. Codes with no case, such as 9, log an empty message.
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            // throwableOrNull must be a Throwable or null for these codes, or the cast fails.
            Log.e("ProfileInstaller", message, (Throwable)throwableOrNull);
        }

    }

    // Collapses repeated frame sequences, keeping at most 10 repetitions of each.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        // Maps a frame to the index where it last started a step. Frames inside a skipped window
        // are not recorded.
        HashMap lastIndices = new HashMap();
        // If nothing is dropped, every frame is copied, so the scratch array needs the full input
        // length.
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int trimmedLength = 0;
        // Counts occurrences of the current window, including the first one, which was copied as
        // ordinary frames.
        int repeats = 1;
        int next;

        for (int index = 0; index < stackTrace.length; index = next + 1) {
            StackTraceElement frame = stackTrace[index];
            Integer previous = (Integer)lastIndices.get(frame);
            boolean repeating = false;
            if (previous != null) {
                // The candidate window runs from the frame's previous index up to here. It counts
                // only if it fits before the end and the same frames follow, for example A,B,A,B,C
                // at index 2 gives a two-frame window matching stack[0..1].
                int windowSize = index - previous;
                if (index + windowSize <= stackTrace.length) {
                    repeating = true;
                    for (int offset = 0; offset < windowSize; offset++) {
                        if (!stackTrace[previous + offset].equals(stackTrace[index + offset])) {
                            repeating = false;
                            break;
                        }
                    }
                }
            }

            if (repeating) {
                int windowSize = index - previous.intValue();
                // Once ten occurrences are kept, later windows are skipped but still advance the
                // index.
                if (repeats < 10) {
                    System.arraycopy(stackTrace, index, trimmed, trimmedLength, windowSize);
                    trimmedLength += windowSize;
                    repeats++;
                }

                // Points at the window's last frame; the loop's +1 then moves past it.
                next = index + windowSize - 1;
            } else {
                trimmed[trimmedLength] = stackTrace[index];
                trimmedLength++;
                // Any frame that does not start a repeat resets the count.
                repeats = 1;
                next = index;
            }

            lastIndices.put(frame, index);
        }

        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        System.arraycopy(trimmed, 0, result, 0, trimmedLength);
        // When nothing was dropped, the original array is returned rather than the equal copy.
        if (trimmedLength < stackTrace.length) {
            return result;
        }

        return stackTrace;
    }

    @Override
    public Object create(AppSessionManager container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    @Override
    public SeekMapping createSeekMap() {
        return new UnseekableMapping(-9223372036854775807L);
    }

    @Override
    public ByteArrayDecoder createParser(Format format) {
        // Reached only if a caller ignores supportsFormat, which always reports false.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public Object propagate(IoWrapperException error) {
        try {
            // The error is thrown and caught only to pass it through rethrow, so this method never
            // returns normally.
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public CrashSettings buildFromJson(SharedStateHolder timeProvider, JSONObject json) throws JSONException {
        // settings_version is read and its value discarded.
        json.optInt("settings_version", 0);
        // Seconds, defaulting to 3600, and used only when expires_at is absent.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        VersionedGradientCodec session;
        // A missing session object yields the same default limit of 8 as an empty one.
        if (json.has("session")) {
            session = new VersionedGradientCodec(json.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            session = new VersionedGradientCodec((new JSONObject()).optInt("max_custom_exception_events", 8));
        }

        // features is required: getJSONObject throws JSONException when it is absent, while the
        // other keys read here have defaults.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureSettings featureSettings = new FeatureSettings(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // The result is in milliseconds from System.currentTimeMillis, for example 3600
            // seconds gives now plus 3,600,000.
            expiresAt = (long)cacheDuration * 1000L + System.currentTimeMillis();
        }

        PlaneCache profiling;
        if (json.has("profiling")) {
            // A missing profiling object leaves heap dump collection off.
            profiling = new PlaneCache((byte) 5, json.getJSONObject("profiling").optBoolean("heap_dump_collection_enabled", false));
        } else {
            profiling = new PlaneCache((byte) 5, (new JSONObject()).optBoolean("heap_dump_collection_enabled", false));
        }

        return new CrashSettings(expiresAt, session, featureSettings, uploadRate, backoffBase, backoffStepSeconds, profiling);
    }

    // Tries the weight-specific family first and falls back to the plain family when it resolves to a default typeface.
    @Override
    public Typeface resolveTypeface(FontFace fontFace, FontWeightSpec weight, int style) {
        String family = fontFace.assetPath;
        // Weight is bucketed by hundreds: 0–199 adds -thin, 200–399 -light, 500–599 -medium and
        // 800–1099 -black. 400–499, 600–799 and anything outside 0–1099 add no suffix.
        int weightClass = weight.value / 100;
        if (0 <= weightClass && weightClass < 2) {
            family = family.concat("-thin");
        } else if (2 <= weightClass && weightClass < 4) {
            family = family.concat("-light");
        } else if (4 != weightClass) {
            if (5 == weightClass) {
                family = family.concat("-medium");
            } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
                family = family.concat("-black");
            }
        }

        Typeface typeface = null;
        // An empty assetPath with no suffix skips the candidate and goes straight to the plain
        // lookup below.
        if (family.length() != 0) {
            Typeface candidate = createTypeface(family, weight, style);
            // The candidate is kept only if it differs from both the default face and the
            // family-less face at this style, meaning the suffixed family actually resolved.
            if (!Objects2.areEqual(candidate, Typeface.create(Typeface.DEFAULT, UiHelpers.resolveLayoutMode(weight, style)))
                    && !Objects2.areEqual(candidate, createTypeface((String)null, weight, style))) {
                typeface = candidate;
            }
        }

        if (typeface == null) {
            return createTypeface(fontFace.assetPath, weight, style);
        }

        return typeface;
    }

    @Override
    public long elapsedRealtimeMicros() {
        // Counts from boot and keeps running in deep sleep, unlike currentTimeMicros.
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        return 1;
    }

    public boolean isStyledText(CharSequence charSequence) {
        return charSequence instanceof StyledText;
    }

    @Override
    public void startSeek(long position) {
    }

    @Override
    public Object then(Task task) throws IOException {
        boolean successful = false;
        if (task.isSuccessful()) {
            successful = true;
        }

        if (successful) {
            // The task's result must be a Bundle, or the cast fails.
            return (Bundle)task.getResult();
        } else {
            // Level 3 is debug, so the message is logged only when the Rpc tag allows debug
            // output.
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
            }

            // Every failure becomes this IOException, with the task's exception kept as its cause.
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        }
    }

    @Override
    public String toString() {
        // Kinds 5 and 17 print a key label with the identity hash in hex and a type name; for
        // example hash 255 under kind 17 gives CreationExtras.Key@ff<String>.
        switch (this.kind) {
            case 5: {
                int hash = this.hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hash, 16);
                return Strings.concat("CreationExtras.Key@", hex, "<", ReflectionHelper.classOf(ExtrasValue.class).getSimpleName(), ">");
            }
            case 17: {
                int hash = this.hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hash, 16);
                return Strings.concat("CreationExtras.Key@", hex, "<", ReflectionHelper.classOf(String.class).getSimpleName(), ">");
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 24: {
                FlagSet flags = (FlagSet)FlagRegistry.INSTANCE.holder.value;
                boolean enabled = (Boolean)FlagSet.enabled.get();
                return new Boolean(enabled);
            }
            case 25: {
                // The supplier is called for its side effect before each flag read, and its result
                // is discarded.
                FlagLoader.supplier.get();
                boolean enabled = (Boolean)SharedCipherHolder.sharedBuilder.flag(6, "45784434", false).get();
                return new Boolean(enabled);
            }
            case 26: {
                FlagLoader.supplier.get();
                boolean enabled = (Boolean)SharedCipherHolder.sharedBuilder.flag(2, "45817640", false).get();
                return new Boolean(enabled);
            }
            case 27: {
                FlagLoader.supplier.get();
                boolean enabled = (Boolean)SharedCipherHolder.sharedBuilder.flag(10, "45771837", false).get();
                return new Boolean(enabled);
            }
            case 28: {
                FlagLoader.supplier.get();
                boolean enabled = (Boolean)SharedCipherHolder.sharedBuilder.flag(13, "45770414", true).get();
                return new Boolean(enabled);
            }
            // Every kind without its own case lands here, including 22, 23 and 29.
            default: {
                FlagLoader.supplier.get();
                boolean enabled = (Boolean)SharedCipherHolder.sharedBuilder.flag(14, "45770417", true).get();
                return new Boolean(enabled);
            }
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime. The RuntimeException return
        // type only lets callers write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
