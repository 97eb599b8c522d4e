/*
 * Keeps a kind byte and two untyped slots, primary and secondary, and reuses one class for many
 * unrelated roles. Each constructor fills the slots for one role, and each method casts them to
 * the types its role expects. onFailure, onSuccess and toString switch on kind; the other methods
 * assume the matching constructor was used. Several methods fill a slot lazily (backend map,
 * installation file, autofill manager, spannable, scratch array), so a null slot means not yet
 * computed. Static helpers extract Google ID tokens, pre-escape JSON strings, dispatch layout
 * positions through a node tree, and format log lines with byte-limit truncation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No slot is type-checked on entry, so calling a method on a holder built for a different role
 * fails with a ClassCastException at the first cast.
 */
public final class TypedHolder2 implements ValueFilter, ResultCallback, TransitionHandle, EntryFilter, CameraImageReader, Callback, ItemSource, SourceReader {

    /**
     * Chosen by the constructor and final afterwards; only the kind-switching methods read it.
     */
    public final byte kind;
    /**
     * Role-dependent first slot; several methods replace it later (clampRange stores a type key,
     * accept and getInstallationFile fill it lazily).
     */
    public Object primary;
    /**
     * Role-dependent second slot; lazy caches treat null here as not yet built, and
     * toSurfaceOutput and sortNodes set it to null on purpose.
     */
    public Object secondary;

    /**
     * Builds fresh slot contents for the listed kinds; every kind not listed gets an empty HashMap
     * and KeyedConfig.EMPTY, the pair that applyConfig reads.
     */
    public TypedHolder2(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                // Kind 7 pairs a kind-18 provider with the shared DefaultStrategy instance.
                final TypedProvider provider = new TypedProvider((byte) 18);
                final DefaultStrategy strategy = DefaultStrategy.INSTANCE;
                primary = provider;
                secondary = strategy;
                return;
            }
            case 8:
                // both states start from the same packed offset value
                primary = StateFactory.createState(new PackedOffset(9205357640488583168L));
                secondary = StateFactory.createState(new PackedOffset(9205357640488583168L));
                return;
            case 15: {
                // Kind 15 matches the casts in formatLogBytes: primary is invoked for the time
                // zone and secondary supplies the date formatter.
                final SystemTimeZone timeZone = SystemTimeZone.INSTANCE;
                primary = timeZone;
                secondary = new TypedThreadLocal((byte) 6);
                return;
            }
            case 16:
                // Kind 16 is the clampRange role: primary stays null until a type key is recorded,
                // and the set starts empty.
                secondary = new LinkedHashSet<>();
                return;
            case 19: {
                final TypedLambda lambda = new TypedLambda((byte) 16);
                primary = lambda;
                secondary = new LinkedHashMap<>();
                return;
            }
            case 22:
                // Kind 22 is the sortNodes role: the list starts with room for 16 nodes and
                // secondary stays null until sortNodes allocates its scratch array.
                primary = new ItemList(new ResponseSink[16]);
                return;
            default:
                primary = new HashMap<>();
                secondary = KeyedConfig.EMPTY;
                return;
        }
    }

    /**
     * Returns the ID token from a custom credential of one of the two accepted Google ID token
     * types. A non-custom credential, an unknown type or a blank token is reported through
     * ErrorLogger.illegalState, and null is returned if that call returns. Bundle read failures
     * are wrapped in CodedException.
     */
    public static String extractGoogleIdToken(Credential credential) throws CodedException {
        String idToken;
        CustomCredential cgCredential;

        // A credential of any other class leaves cgCredential null and goes to the final else
        // branch.
        if (credential instanceof CustomCredential) cgCredential = (CustomCredential) credential;
        else cgCredential = null;

        if (cgCredential != null) {
            final String type = (String) cgCredential.type;

            // Both accepted types are parsed with the same bundle keys below, so they share one
            // path.
            if (!type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")
                    && !type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")) {
                ErrorLogger.illegalState("Unsupported Google credential type:".concat(type));
                return null;
            }

            // A null bundle makes the first getString throw a NullPointerException inside the try,
            // which surfaces as CodedException.
            final @Nullable Bundle data = (Bundle) cgCredential.data;

            final GoogleIdCredential googleCredential;
            try {
                final String id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                final String token = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
                final String displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
                final String familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
                final String givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
                // From Android 13 (TIRAMISU) the Uri is read through the compat helper; older
                // releases fall back to the untyped getParcelable.
                final Uri profilePictureUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? (Uri) ParcelableCompat.getProfilePictureUri(data)
                        : (Uri) data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
                final String phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
                // Only id and token are required; a missing one makes requireNonNull throw, which
                // the catch wraps. Name, picture Uri and phone number may be null.
                googleCredential = new GoogleIdCredential(Objects.requireNonNull(id), Objects.requireNonNull(token),
                        displayName, familyName, givenName, profilePictureUri, phoneNumber);
            } catch (Exception e) {
                throw new CodedException(e);
            }

            idToken = googleCredential.idToken;
            // A blank token is treated like a missing one, so the caller gets null after the empty
            // report rather than a blank string.
            if (StringUtils.isBlank(idToken)) idToken = null;
        } else {
            ErrorLogger.illegalState("Unsupported Google credential:".concat(credential.getClass().getName()));
            return null;
        }

        if (idToken != null) {
            return idToken;
        }

        ErrorLogger.illegalState("Google idToken is empty");
        return null;
    }

    /**
     * Pre-encodes each string as a quoted JSON literal and packs the originals with their byte
     * sequences into a kind-10 holder. Because the leading quote is dropped, the value a"b is
     * stored as the bytes a\"b" with only the closing quote.
     */
    public static TypedHolder2 escapeJsonStrings(final @NonNull String... vals) {
        try {
            // keeps the IOException handler below reachable
            if (false) {
                throw (IOException) null;
            }
            // One entry per input in the same order, so entry i of the options matches vals[i].
            final ByteSequence[] escapedJsonQuotedBytes = new ByteSequence[vals.length];

            // One buffer serves every value; each iteration drains it fully with
            // readByteString(buffer.size), so no bytes carry over into the next value.
            final Buffer2 buffer = new Buffer2();

            for (int i = 0; i < vals.length; i++) {
                // dataPointer marks the start of the run of characters that need no escaping; such
                // runs are copied in one call rather than char by char.
                int dataPointer = 0;
                final String value = vals[i];
                final String[] replacements = JsonEscapes.replacements;

                buffer.writeByte('\"');
                final int length = value.length();
                for (int c = 0; c < length; c++) {
                    final char ch = value.charAt(c);
                    final String replacement;

                    // ASCII characters consult the replacement table; a null entry means the
                    // character is copied unchanged as part of the current run.
                    if (ch < 128) {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else if (ch == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }

                    // Example: for a"b, at c=1 the run 'a' (0 to 1) is flushed, the replacement is
                    // written and dataPointer moves to 2.
                    if (dataPointer < c) buffer.writeUtf8Range(dataPointer, c, value);
                    buffer.writeUtf8(replacement);
                    dataPointer = c + 1;
                }

                // Writes the tail after the last escape, or the whole value when nothing needed
                // escaping.
                if (dataPointer < length) buffer.writeUtf8Range(dataPointer, length, value);
                buffer.writeByte('\"');

                // drop the leading quote
                buffer.readByte();
                escapedJsonQuotedBytes[i] = buffer.readByteString(buffer.size);
            }

            // vals.clone() copies the array, so later changes to the caller's array do not reach
            // the holder.
            return new TypedHolder2(vals.clone(), InternalUtils.toOptions(escapedJsonQuotedBytes), (byte) 10);

        } catch (IOException e) {
            ErrorLogger.assertionError(e);
            return null;
        }
    }

    /**
     * Maps a backend name to a new CctBackendFactory instance. primary must be the Context; the
     * name-to-class map is built once from the meta-data of the TransportBackendDiscovery service
     * and cached in secondary, and each call then reflects over the named class.
     */
    public CctBackendFactory getBackend(final @NonNull String name) {
        final String logTag = "BackendRegistry";
        Map map = (Map) this.secondary;

        // A null secondary means the map has not been built; after the first call it holds a map,
        // possibly empty.
        if (map == null) {
            Context context = (Context) this.primary;
            Bundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w(logTag, "Context has no PackageManager.");
                    bundle = null;
                } else {
                    ServiceInfo info =
                            packageManager.getServiceInfo(
                                    new ComponentName(context, TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (info != null) {
                        bundle = info.metaData;
                    } else {
                        Log.w(logTag, "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
                Log.w(logTag, "Application info not found.");
                bundle = null;
            }

            // Any failure to reach the meta-data yields an empty map, which is cached like a real
            // one, so the lookup is not retried and every name then returns null.
            if (bundle == null) {
                Log.w(logTag, "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                map = new HashMap();
                for (String key : bundle.keySet()) {
                    Object raw = bundle.get(key);
                    // Only string values under keys starting with 'backend:' count; substring(8)
                    // drops that eight-character prefix. Example: key backend:p.Q with value 'cct,
                    // cct2' maps both cct and cct2 to p.Q.
                    if (raw instanceof String && key.startsWith("backend:")) {
                        String value = (String) raw;
                        // The -1 limit keeps empty pieces, which the isEmpty check then skips, so
                        // 'a,,b,' yields a and b. A name listed under two keys keeps whichever key
                        // the bundle iterates last.
                        for (String part : value.split(",", -1)) {
                            part = part.trim();
                            if (!part.isEmpty()) {
                                map.put(part, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = map;
        }

        String className = (String) map.get(name);
        // Unknown names return null without any reflection.
        if (className == null) return null;

        try {
            // The class must be a CctBackendFactory with a no-argument constructor; the reflection
            // failures caught below are logged and the method returns null.
            Class<?> clazz = Class.forName(className);
            Class<? extends CctBackendFactory> factoryClass = clazz.asSubclass(CctBackendFactory.class);
            Constructor<? extends CctBackendFactory> constructor = factoryClass.getDeclaredConstructor();
            return constructor.newInstance();

        } catch (ClassNotFoundException e) {
            Log.w(logTag, "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w(logTag, "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w(logTag, "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w(logTag, "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w(logTag, "Could not instantiate ".concat(className), e);
        }

        return null;
    }

    /**
     * Resolves the installation file lazily with double-checked locking. The name is
     * PersistedInstallation.<persistence key>.json in the no-backup files directory, and primary
     * keeps the File once set.
     */
    public File getInstallationFile() {
        String fileName;

        if ((File) this.primary == null) {
            synchronized (this) {
                if ((File) this.primary == null) {
                    fileName = "PersistedInstallation." + ((AppInstance) this.secondary).getPersistenceKey() + ".json";
                    final AppInstance app = (AppInstance) this.secondary;
                    app.checkNotDeleted();
                    this.primary = new File(app.context.getNoBackupFilesDir(), fileName);

                    // A file found only in the regular files directory is moved into the no-backup
                    // directory on first resolve.
                    if (!((File) this.primary).exists()) {
                        final AppInstance app2 = (AppInstance) this.secondary;
                        app2.checkNotDeleted();
                        File oldFile = new File(app2.context.getFilesDir(), fileName);
                        // When the move fails, this call returns the old file, but primary already
                        // holds the new path, so later calls return the new location.
                        if (oldFile.exists() && !oldFile.renameTo((File) this.primary)) {
                            Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                            return oldFile;
                        }
                    }
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Looks up the node registered under the key in secondary, then that node's state. The result
     * is null when the key has no node, and also when the node has no state, since get returns
     * null then.
     */
    public NodeTransitionState getTargetState() {
        TransitionController controller = (TransitionController) this.primary;

        ResponseSink node = (ResponseSink) (controller.nodesByKey.get(secondary));
        if (node != null) return (NodeTransitionState) (controller.statesByNode.get(node));

        return null;
    }

    /**
     * Caches the system AutofillManager in secondary after the first successful lookup. A failed
     * lookup is not cached, so the next call tries again, and null is returned if the error report
     * returns.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) this.secondary;

        if (manager == null) {
            manager = ((Context) this.primary).getSystemService(AutofillManager.class);

            if (manager != null) this.secondary = manager;
            else ErrorLogger.illegalState("Could not locate AutofillManager from context");
        }

        return manager;
    }

    /**
     * Kind 1 handles a failed encoder buffer request. Every other kind is handled as a failed
     * video encoder setup: a retry is scheduled until maxAttempts is reached, then the recorder is
     * moved to ERROR.
     */
    @Override
    public void onFailure(@NonNull Throwable t) {
        switch (kind) {
            case 1: {
                final EncoderBufferRequest eventListener = (EncoderBufferRequest) this.primary;
                final EncoderCallbackHolder audioSourceNode = (EncoderCallbackHolder) this.secondary;

                final MediaEncoder audioSource = audioSourceNode.encoder;
                // The request is removed from the pending set before the error is reported,
                // whether or not it is a codec error.
                audioSource.pendingBuffers.remove(eventListener);

                // Codec errors are reported with code 1; anything else is reported with code 0.
                if (t instanceof MediaCodec.CodecException) {
                    final MediaCodec.CodecException e = (MediaCodec.CodecException) t;
                    audioSource.reportError(1, e.getMessage(), e);
                } else {
                    audioSource.reportError(0, t.getMessage(), t);
                }
                break;
            }

            default: {
                CameraLog.error("Recorder", "VideoEncoder Setup error: " + t, t);
                final EncoderSetupRetry retryPolicy = (EncoderSetupRetry) this.secondary;

                final int attempts = retryPolicy.attempts;
                // Example: if attempts starts at 0 and maxAttempts is 3, the first three failures
                // schedule retries (attempts becomes 1, 2, 3) and the fourth takes the else
                // branch.
                if (attempts < retryPolicy.maxAttempts) {
                    retryPolicy.attempts = attempts + 1;
                    // The retry task holds this holder, runs on the recorder's executor and is
                    // scheduled on the main-thread scheduler after RETRY_DELAY_MS; its future is
                    // kept in retryFuture.
                    final TaskRunnable retrySetupVideoEncoder = new TaskRunnable(this, (byte) 13);
                    final RecorderExecutor executor = retryPolicy.recorder.executor;
                    final long delay = VideoRecorder.RETRY_DELAY_MS;
                    final TimeUnit unit = TimeUnit.MILLISECONDS;
                    final ScheduledExecutorService scheduler = Schedulers2.mainThread();
                    final ExecutorTask task = new ExecutorTask(executor, retrySetupVideoEncoder, (byte) 27);
                    retryPolicy.retryFuture = ((HandlerScheduler) scheduler).schedule(task, delay, unit);
                } else {
                    final VideoRecorder recorder = retryPolicy.recorder;
                    RecordingEntry videoEncoderResource;
                    // The state change happens under the recorder lock; finalizing the taken
                    // recording happens after the lock is released.
                    synchronized (recorder.lock) {
                        videoEncoderResource = null;
                        // Ordinals 1 and 2 take the pending recording out, then fall into ordinal
                        // 0's path of clearing the stream id and entering ERROR. Ordinals 3 to 7
                        // are treated as impossible and raise AssertionError; any other ordinal is
                        // left unchanged.
                        switch (recorder.state.ordinal()) {
                            case 1:
                            case 2:
                                videoEncoderResource = recorder.pendingRecording;
                                recorder.pendingRecording = null;
                                // fall through
                            case 0:
                                recorder.setStreamId(-1);
                                recorder.setState(RecorderState.ERROR);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                throw new AssertionError("Encountered encoder setup error while in unexpected state "
                                        + recorder.state + ": " + t);
                            default:
                                break;
                        }
                    }
                    if (videoEncoderResource != null) {
                        // The recording is finalized with error code 7 and the original throwable
                        // as cause.
                        recorder.finalizePendingRecording(videoEncoderResource, 7, t);
                    }
                }
                break;
            }
        }
    }

    /**
     * Serializes the entry to JSON, writes it to a temp file in the files directory, then renames
     * the temp file onto the path from getInstallationFile. JSON and I/O errors end the method
     * quietly, with nothing reported to the caller.
     */
    public void saveInstallation(final @NonNull InstallationEntry installation) {
        try {
            final JSONObject obj = new JSONObject();
            obj.put("Fid", installation.fid);
            // Status is stored as an ordinal; loadInstallation turns it back into a status through
            // the same ErrorMessages2 table.
            obj.put("Status", ErrorMessages2.ordinalOf(installation.registrationStatus));
            obj.put("AuthToken", installation.authToken);
            obj.put("RefreshToken", installation.refreshToken);
            obj.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            obj.put("ExpiresInSecs", installation.expiresInSecs);
            obj.put("FisError", installation.fisError);

            final AppInstance app = (AppInstance) this.secondary;
            app.checkNotDeleted();
            final File tmpInstallFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());

            try (final FileOutputStream out = new FileOutputStream(tmpInstallFile)) {
                out.write(obj.toString().getBytes("UTF-8"));
            }

            // A failed rename is turned into an IOException, which the catch below then absorbs
            // like any other write error.
            if (!tmpInstallFile.renameTo(getInstallationFile())) throw new IOException("unable to rename the tmpfile to PersistedInstallation");

        } catch (JSONException | IOException e) {}
    }

    /**
     * Skipped below Android 8.1 (O_MR1), the first release with notifyViewVisibilityChanged.
     */
    public void notifyVisibilityChanged(final View view, final int virtualId, final boolean isVisible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            getAutofillManager().notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    public void applyConfig(final KeyedConfig config) {
        // Iterates over a copy of the prefix map; secondary is replaced with the new config only
        // after every entry has been checked.
        final HashMap prefixedKeysMap = new HashMap((HashMap) primary);

        for (Object o : prefixedKeysMap.entrySet()) {
            final Map.Entry entry = (Map.Entry) o;

            if (entry.getKey() != null) {
                Unreachable2.fail();
                return;
            }

            final List subset = (List) entry.getValue();

            // Each entry's value is a key list; the new and current configs are compared only on
            // those keys.
            final KeyedConfig subConfigNewValues = filterByKeys(config, subset);
            final KeyedConfig subConfigOldValues = filterByKeys((KeyedConfig) this.secondary, subset);

            if (!subConfigNewValues.equals(subConfigOldValues)) {
                throw null;
            }
        }

        this.secondary = config;
    }

    /**
     * Returns a new KeyedConfig with only the entries of allowedKeys whose key appears in keyset;
     * removal happens on a copy, so the source map is unchanged. Example: values {a=1, b=2} with
     * keyset [b, c] give {b=2}.
     */
    public static KeyedConfig filterByKeys(KeyedConfig allowedKeys, List keyset) {
        Map map = allowedKeys.values;
        HashMap hashMap = new HashMap(map);

        // The set makes each membership test constant time instead of scanning the list once per
        // key.
        HashSet hashSet = new HashSet(keyset);
        for (Object entry : map.keySet()) {
            if (!hashSet.contains(entry)) {
                hashMap.remove(entry);
            }
        }
        return new KeyedConfig(hashMap);
    }

    /**
     * Reads the whole installation file into memory and parses it. A missing, unreadable or
     * malformed file is read as an empty JSON object, so every field falls back to its default
     * (null strings, zero numbers).
     */
    public InstallationEntry loadInstallation() {
        JSONObject obj;

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The file is copied in 16 KiB chunks until read returns -1.
        final byte[] buf = new byte[16384];

        try (FileInputStream input = new FileInputStream(getInstallationFile())) {
            while (true) {
                final int read = input.read(buf, 0, buf.length);
                if (read < 0) {
                    break;
                }
                out.write(buf, 0, read);
            }
            obj = new JSONObject(out.toString());
        } catch (IOException | JSONException exception) {
            obj = new JSONObject();
        }

        final String fidString = obj.optString("Fid", null);
        final int registrationStatus = obj.optInt("Status", 0);
        final String authToken = obj.optString("AuthToken", null);
        final String refreshToken = obj.optString("RefreshToken", null);
        final long tokenCreationEpochInSecs = obj.optLong("TokenCreationEpochInSecs", 0L);
        final long expiresIn = obj.optLong("ExpiresInSecs", 0L);
        final String fisError = obj.optString("FisError", null);

        int bits = 1;
        bits |= 2;

        // The stored ordinal indexes the status table; with no file the default 0 picks the first
        // entry.
        final int registrationStatus2 = ErrorMessages2.values(5)[registrationStatus];

        // A zero status counts as missing and goes to the null report at the end; any other status
        // returns the built entry.
        if (registrationStatus2 != 0) {
            bits |= 2;
            bits |= 1;
            if (bits == 3 && registrationStatus2 != 0) {
                // The constructor takes expiresIn before tokenCreationEpochInSecs, which differs
                // from the order of the JSON reads above.
                return new InstallationEntry(fidString, registrationStatus2, authToken, refreshToken, expiresIn, tokenCreationEpochInSecs, fisError);
            }
            final StringBuilder sb = new StringBuilder();
            if (registrationStatus2 == 0) sb.append(" registrationStatus");
            if ((bits & 1) == 0) sb.append(" expiresInSecs");
            if ((bits & 2) == 0) sb.append(" tokenCreationEpochInSecs");
            ErrorLogger.illegalState(DistanceUtils.join("Missing required properties:", sb));
            return null;
        }
        Unreachable2.nullValue("Null registrationStatus");
        return null;
    }

    /**
     * Finds a media item's size by trying, in order, the lookup in primary, the size declared on
     * the item, and counting the bytes of the stream that secondary opens. A looked-up size of 0
     * is accepted, but a declared size must be positive to be used.
     */
    public long readMediaSize(MediaItem2 mediaItem, NoArgFunction isCanceled) throws IOException {
        isCanceled.invoke();

        final String uri = mediaItem.uri;
        final Long cachedSize = (Long) ((ContextFunction) this.primary).invoke(uri);
        if (cachedSize != null && cachedSize >= 0L) return cachedSize;

        final long declaredSize = mediaItem.declaredSize;
        if (declaredSize > 0L) return declaredSize;

        final InputStream input = (InputStream) ((ContextFunction) this.secondary).invoke(uri);
        if (input != null) {
            long totalBytes = 0L;
            try {
                final byte[] buf = new byte[8192];
                while (true) {
                    // isCanceled is invoked before each read, as well as once before any lookup.
                    isCanceled.invoke();
                    final int read = input.read(buf);
                    if (read < 0) break;
                    totalBytes += read;
                }
            } catch (Throwable th) {
                MmapMediaOpenerApp.closeFinally(input, th);
                throw th;
            }
            input.close();
            return totalBytes;
        } else {
            // With no stream, fail is called with the uri; 0 is returned only if that call
            // returns.
            ConsumerSlot.fail("Cannot read media size: ".concat(uri));
            return 0L;
        }
    }

    /**
     * Reads length bytes into the primary array at the offset in secondary[0], then advances that
     * offset, so successive calls fill the array end to end. Example: offset 0, then reads of 4
     * and 6 bytes land at 0 to 3 and 4 to 9, leaving the offset at 10. The source is closed either
     * way, and a failed read leaves the offset unchanged.
     */
    @Override
    public void readFrom(ClosableSource closer, int length) throws IOException {
        final int[] ints = (int[]) this.secondary;
        try {
            closer.read((byte[]) this.primary, ints[0], length);
            ints[0] = ints[0] + length;
        } finally {
            closer.close();
        }
    }

    /**
     * Applies the current target state with the flag false before starting a new transition to the
     * key in secondary.
     */
    @Override
    public TransitionResult apply() {
        final TransitionController controller = (TransitionController) this.primary;

        final NodeTransitionState oldTarget = getTargetState();
        if (oldTarget != null) controller.applyState(oldTarget, false);

        return controller.startTransition(secondary);
    }

    /**
     * Delegates to the reader in primary and rewraps the image through toSurfaceOutput, which
     * passes null through.
     */
    @Override
    public CameraImage acquireNextImage() {
        return toSurfaceOutput(((Task2) this.primary).acquireNextImage());
    }

    /**
     * Keeps at most seven elements per key. The counts are reset on each call, then the linked set
     * is walked in link order from its head, and every element after the seventh with the same key
     * is removed. Example: ten elements sharing one key keep the first seven.
     */
    @Override
    public void filter(TrackedSet trackedSet) {
        final CountMap counts = (CountMap) this.secondary;
        counts.clear();
        final LinkedSet entries = (LinkedSet) trackedSet.entries;
        final Object[] elements = entries.elements;
        final long[] links = entries.links;
        int next;
        // Integer.MAX_VALUE marks the end of the chain.
        for (int index = entries.head; index != Integer.MAX_VALUE; index = next) {
            // the following index is stored in the upper half of each link
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            final Object element = elements[index];
            final Object key = ((KeySelector) this.primary).keyOf(element);
            final int slot = counts.indexOf(key);
            final int entryCount = slot >= 0 ? counts.values[slot] : 0;
            // next was read before the removal, so removing the current element does not break the
            // walk.
            if (entryCount == 7) {
                trackedSet.remove(element);
            } else {
                counts.put(entryCount + 1, key);
            }
        }
    }

    /**
     * Cancels only when the target state has an animation; a missing state or animation makes this
     * a no-op.
     */
    @Override
    public void cancel() {
        final NodeTransitionState currentConstraints = getTargetState();
        if ((currentConstraints != null ? currentConstraints.animation : null) != null) {
            ((TransitionController) this.primary).cancelTransition(this.secondary);
        }
    }

    @Override
    public void close() {
        ((Task2) this.primary).close();
    }

    /**
     * Parses the raw response with the call in secondary and hands the result to the listener in
     * primary. A parse failure goes to onFailure instead. Fatal errors are rethrown by
     * rethrowIfFatal; any other exception thrown by the listener is printed rather than propagated
     * from this callback.
     */
    @Override // Callback
    public void d(final @NonNull Call call, final @NonNull Response response) {
        final CallListener cont2 = (CallListener) this.primary;

        final HttpCall okHttpCall = (HttpCall) this.secondary;

        final ParsedResponse retrofitResponse;

        try {
            retrofitResponse = okHttpCall.parseResponse(response);

        } catch (Throwable th) {
            CoreUtils.rethrowIfFatal(th);
            try {
                cont2.onFailure(okHttpCall, th);
            } catch (Throwable e2) {
                CoreUtils.rethrowIfFatal(e2);
                e2.printStackTrace();
            }
            // Returning here keeps onResponse from running after a failure has been reported.
            return;
        }

        try {
            cont2.onResponse(okHttpCall, retrofitResponse);
        } catch (Throwable t) {
            CoreUtils.rethrowIfFatal(t);
            t.printStackTrace();
        }
    }

    /**
     * The image reader accessors below delegate directly to the reader in primary.
     */
    @Override
    public int getImageFormat() {
        return ((Task2) this.primary).getImageFormat();
    }

    @Override
    public void flush() {
        ((Task2) this.primary).flush();
    }

    /**
     * Forwards a transport failure to the listener with the wrapping call from secondary instead
     * of the raw OkHttp call; listener exceptions are handled as in d.
     */
    @Override // Callback
    public void g(final @NonNull Call call, final @NonNull IOException e) {
        try {
            CallListener cont = (CallListener) this.primary;
            HttpCall call2 = (HttpCall) this.secondary;
            cont.onFailure(call2, e);
        } catch (Throwable t) {
            CoreUtils.rethrowIfFatal(t);
            t.printStackTrace();
        }
    }

    @Override
    public int getHeight() {
        return ((Task2) this.primary).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((Task2) this.primary).getSurface();
    }

    @Override
    public int getWidth() {
        return ((Task2) this.primary).getWidth();
    }

    /**
     * Two elements match when the key selector in primary gives equal keys for both.
     */
    @Override
    public boolean isSameKey(final Object first, final Object second) {
        final KeySelector keyGetter = (KeySelector) this.primary;
        return Objects2.areEqual(keyGetter.keyOf(first), keyGetter.keyOf(second));
    }

    /**
     * Returns the spannable built lazily by accept, or null while no accept call has reached the
     * marking step.
     */
    @Override
    public Object getValue() {
        return (ModifiableSpannable) this.primary;
    }

    /**
     * The listener is wrapped in a kind-17 TaggedTask that also holds this holder before it
     * reaches the reader in primary.
     */
    @Override
    public void setOnImageAvailableListener(final ImageAvailableListener listener, final Executor executor) {
        ((Task2) this.primary).setOnImageAvailableListener(new TaggedTask(this, listener, (byte) 17), executor);
    }

    /**
     * Returns the wrapped source's items (queried with null, not i). When the edit state's
     * position is non-negative, items built from the state come first; a negative position returns
     * the wrapped list unchanged.
     */
    @Override
    public List getItems(final Integer i) {
        final List list = ((ItemSource) primary).getItems(null);
        final EditState state = (EditState) this.secondary;
        final int position = state.position;
        if (position < 0) {
            return list;
        }
        return CollectionUtils2.concat(ComposeUtils2.buildItems(state, i, position, state.rangeAt(position, state.content)), list);
    }

    @Override
    public boolean isAvailable() {
        return ((ItemSource) primary).isAvailable();
    }

    /**
     * Marks start to end of the source text with an EmojiSpan2 for the glyph, creating the
     * spannable wrapper on first use and reusing it after. Glyphs with flag bit 4 set are accepted
     * without marking. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Every path returns true.
     */
    @Override
    public boolean accept(CharSequence source, int start, int end, EmojiGlyph spanned) {
        if ((spanned.flags & 4) > 0) return true;

        ModifiableSpannable sourceText = (ModifiableSpannable) this.primary;
        if (sourceText == null) {
            // A source that is already a Spannable is wrapped directly; any other text is first
            // copied into a SpannableString.
            sourceText = new ModifiableSpannable(source instanceof Spannable ? (Spannable) source : new SpannableString(source));
            this.primary = sourceText;
        }

        final SpanFactory2 emoji = (SpanFactory2) this.secondary;
        Objects.requireNonNull(emoji);
        EmojiSpan2 spanWatcher = new EmojiSpan2(spanned);
        sourceText.setSpan(spanWatcher, start, end, 33);
        return true;
    }

    @Override
    public int getMaxImages() {
        return ((Task2) primary).getMaxImages();
    }

    /**
     * True when there is no target state or no animation; otherwise the animation decides.
     */
    @Override
    public boolean isDone() {
        SeekAnimation displayInfo;

        final NodeTransitionState state = getTargetState();
        if (state != null) {
            displayInfo = state.animation;
            if (displayInfo != null) return displayInfo.isFinished();
        }

        return true;
    }

    /**
     * Kind 1 only drops the completed buffer request. Every other kind treats value as the newly
     * created video encoder: it installs the encoder, its bitrate range and surface on the
     * recorder, then decides from the recorder state whether to start, resume or finalize a
     * recording.
     */
    @Override
    public void onSuccess(final Object value) {
        switch (kind) {
            case 1: {
                final EncoderBufferRequest eventListener = (EncoderBufferRequest) this.primary;
                final EncoderCallbackHolder audioSourceNode = (EncoderCallbackHolder) this.secondary;

                final MediaEncoder audioSource = audioSourceNode.encoder;
                audioSource.pendingBuffers.remove(eventListener);
                break;
            }
            default: {
                final MediaEncoder videoEncoder = (MediaEncoder) value;
                CameraLog.debug("Recorder", "VideoEncoder is created. " + videoEncoder);
                if (videoEncoder != null) {
                    final EncoderSetupRetry retryPolicy = (EncoderSetupRetry) this.secondary;
                    final EncoderSession deactivatedPendingRecord = retryPolicy.recorder.videoEncoderSession;
                    final EncoderSession newPendingRecord = (EncoderSession) this.primary;
                    // The session completing here must be the recorder's current session, and no
                    // encoder may be installed yet.
                    Assertions.checkState(null, deactivatedPendingRecord == newPendingRecord);
                    Assertions.checkState(null, retryPolicy.recorder.videoEncoder == null);

                    final VideoRecorder recorder = retryPolicy.recorder;
                    final EncoderSession pendingRecord = (EncoderSession) this.primary;
                    final MediaEncoder encoder = pendingRecord.encoder;
                    recorder.videoEncoder = encoder;
                    recorder.bitrateRange.setValue(((VideoEncoderDetails) encoder.encoderInfo).getSupportedBitrateRange());

                    final MediaFormat mediaFormat = recorder.videoEncoder.mediaFormat;
                    if (mediaFormat.containsKey("bitrate")) {
                        mediaFormat.getInteger("bitrate");
                    }

                    Surface surface = null;
                    // Only a session with status 4 supplies its surface; otherwise the recorder's
                    // surface is set to null.
                    if (pendingRecord.status == 4) surface = pendingRecord.activeSurface;
                    recorder.activeSurface = surface;
                    recorder.onSurfaceUpdated(surface);

                    // When the session's ready-to-release future completes, SessionReleaseCallback
                    // runs on the recorder executor.
                    SqlExecutor.addCallback(SqlExecutor.nonCancelling(pendingRecord.readyToReleaseFuture),
                            new SessionReleaseCallback(recorder, pendingRecord), recorder.executor);

                    final VideoRecorder recorder2 = retryPolicy.recorder;
                    boolean continuePersistent = false;
                    boolean startPaused = false;
                    RecordingEntry recordingToStart = null;
                    RecordingEntry pendingToFinalize = null;
                    int error = 0;
                    RuntimeException executionStopReason = null;
                    // Decisions are made under the lock and kept in locals; starting the encoder,
                    // starting a recording or finalizing runs after the lock is released.
                    synchronized (recorder2.lock) {
                        final int ordinal = recorder2.state.ordinal();
                        // 0 enters IDLING. 1 and 2 start the pending recording (paused for 2)
                        // unless one is active, or finalize it with error 4 when sourceState is 3.
                        // 4 and 5 require a persistent in-progress recording and resume it on the
                        // new encoder (paused for 5). 3, 6 and 7 raise AssertionError; 8 only
                        // logs.
                        switch (ordinal) {
                            case 0:
                                recorder2.setState(RecorderState.IDLING);
                                break;
                            case 1:
                            case 2:
                                startPaused = ordinal == 2;
                                if (recorder2.activeRecording != null) break;

                                if (recorder2.sourceState == 3) {
                                    pendingToFinalize = recorder2.pendingRecording;
                                    recorder2.pendingRecording = null;
                                    recorder2.restoreNonPendingState();
                                    error = 4;
                                    executionStopReason = VideoRecorder.SOURCE_INACTIVE_CAUSE;
                                    break;
                                }

                                recordingToStart = recorder2.makePendingRecordingActive(recorder2.state);
                                break;
                            case 3:
                            case 7:
                                throw new AssertionError("Incorrectly invoke onConfigured() in state " + recorder2.state);
                            case 4:
                            case 5:
                                startPaused = ordinal == 5;
                                Assertions.checkState("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording", recorder2.inProgressRecording != null && recorder2.inProgressRecording.persistent.get());
                                continuePersistent = true;
                                break;
                            case 6:
                                throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
                            case 8:
                                CameraLog.warn("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                                break;
                            default:
                                break;
                        }
                    }

                    // At most one follow-up runs, in this priority: resume the persistent
                    // recording, start the pending one, or finalize it.
                    if (continuePersistent) {
                        recorder2.updateEncoderCallbacks(recorder2.inProgressRecording, true);
                        recorder2.videoEncoder.start();
                        if (startPaused) {
                            recorder2.videoEncoder.pause();
                        }
                    } else if (recordingToStart != null) {
                        recorder2.startRecording(recordingToStart, startPaused);
                    } else if (pendingToFinalize != null) {
                        recorder2.finalizePendingRecording(pendingToFinalize, error, executionStopReason);
                    }
                }

                break;
            }
        }
    }

    /**
     * Same rewrapping as acquireNextImage, for the image from getPages.
     */
    @Override
    public CameraImage getPages() {
        return toSurfaceOutput(((Task2) this.primary).getPages());
    }

    /**
     * When an unfinished animation exists, it handles the event inside the snapshot from
     * makeCurrentNonObservable. The parent snapshot and its read observer are restored in finally,
     * even if handling throws. With no running animation the event is accepted.
     */
    @Override
    public boolean onEvent(TaggedTask ie) {
        final NodeTransitionState state = getTargetState();
        ReadObserver readObserver = null;
        final SeekAnimation displayInfo = (state != null) ? state.animation : null;

        if (displayInfo != null && !displayInfo.isFinished()) {
            SnapshotHandle parentJob = Snapshots.current();
            if (parentJob != null) readObserver = parentJob.readObserver();

            SnapshotHandle currentJob = Snapshots.makeCurrentNonObservable(parentJob);
            try {
                return displayInfo.handle(ie);
            } finally {
                Snapshots.restoreNonObservable(parentJob, currentJob, readObserver);
            }
        }

        return true;
    }

    /**
     * Copies the stream that secondary opens for source into dest, creating parent directories
     * first. Progress is copied/size clamped to 0..1 after each chunk, reported only when size is
     * positive, then 1 at the end. Example: size 20000 after two 8192-byte chunks reports about
     * 0.82. Both streams are closed on success and on failure.
     */
    public void copyUriToFile(final long size, final @NonNull NoArgFunction isCanceled, final @Nullable ProgressListener onProgress, final @NonNull File dest, final @NonNull String source) throws IOException {
        isCanceled.invoke();

        final File parent = dest.getParentFile();
        // The mkdirs result is ignored; if the directory still does not exist, the
        // FileOutputStream constructor throws.
        if (parent != null) parent.mkdirs();

        final InputStream input = (InputStream) ((ContextFunction) this.secondary).invoke(source);
        if (input != null) {
            try {
                final FileOutputStream fos = new FileOutputStream(dest);
                try {
                    final byte[] buffer = new byte[8192];
                    long copied = 0L;

                    while (true) {
                        isCanceled.invoke();

                        final int read = input.read(buffer);
                        if (read < 0) break;

                        fos.write(buffer, 0, read);
                        copied += read;

                        if (size > 0L && onProgress != null) {
                            final float fraction = CoreUtils.coerceFloatBetween(((float) copied) / ((float) size), 0f, 1f);
                            onProgress.invoke(fraction);
                        }
                    }

                    // The final 1 is reported even when size was zero or unknown and no
                    // intermediate progress was sent.
                    if (onProgress != null) onProgress.invoke(1f);

                } catch (Throwable th) {
                    // Rethrows the error after closing the output through closeFinally; the outer
                    // handler then closes the input the same way.
                    try {
                        throw th;
                    } finally {
                        MmapMediaOpenerApp.closeFinally(fos, th);
                    }
                }
                fos.close();

            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    MmapMediaOpenerApp.closeFinally(input, th2);
                }
            }
            input.close();
            // Cancellation is checked once more after both streams are closed, before the
            // empty-file check.
            isCanceled.invoke();

            // An empty result file is passed to fail; so is a source for which no stream could be
            // opened.
            if (dest.length() <= 0L) {
                ConsumerSlot.fail(DistanceUtils.concat("Copied file is empty: ", dest.getAbsolutePath()));
            }
            return;
        }
        ConsumerSlot.fail("Cannot open uri: ".concat(source));
    }

    /**
     * Kind 9 prints the file and the JournalConfig metadata; the other fields have no backing slot
     * and always print as null. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 9:
                StringBuilder sb = new StringBuilder();
                sb.append("OutputFileOptions{mFile=");
                sb.append((File) this.primary);
                sb.append(", mContentResolver=");
                sb.append((Object) null);
                sb.append(", mSaveCollection=");
                sb.append((Object) null);
                sb.append(", mContentValues=");
                sb.append((Object) null);
                sb.append(", mOutputStream=");
                sb.append((Object) null);
                sb.append(", mMetadata=");
                sb.append((JournalConfig) secondary);
                sb.append('}');
                return sb.toString();

            default:
                return super.toString();
        }
    }

    /**
     * Wraps a camera image with its size and an info holder carrying the image timestamp and a tag
     * map. The capture tag in secondary is used once: its key is mapped to the first of its
     * values, then secondary is cleared, so later images get TagMap.EMPTY until secondary is set
     * again.
     */
    public SizedImage toSurfaceOutput(final @Nullable CameraImage image) {
        if (image == null) return null;

        final TagMap physicalIdMap;
        if ((TaggedCapture) this.secondary == null)
            physicalIdMap = TagMap.EMPTY;
        else {
            final TaggedCapture groups = (TaggedCapture) this.secondary;
            final Pair pair = new Pair<>(groups.tagKey, groups.tagValues.get(0));
            final ArrayMap map = new ArrayMap<>();
            map.put((String) pair.first, pair.second);
            physicalIdMap = new TagMap(map);
        }

        this.secondary = null;
        CacheConfig dynamicRange = new CacheConfig(null, physicalIdMap, image.getImageInfo().getTimestamp());

        return new SizedImage(image, new Size(image.getWidth(), image.getHeight()), new ImageInfoHolder(dynamicRange));
    }

    /**
     * Sorts the pending nodes with DepthComparator, copies them into a scratch array so the list
     * can be cleared, then dispatches positions from the last sorted entry backwards. secondary
     * holds the reusable scratch array; it is null while in use and put back afterwards.
     */
    public void sortNodes() {
        final ItemList nodes = (ItemList) this.primary;
        final Comparator comparator = DepthComparator.INSTANCE;

        final Object[] items = nodes.items;
        final int itemCount = nodes.size;
        Arrays.sort(items, 0, itemCount, comparator);

        final int size = nodes.size;
        ResponseSink[] sortedArray = (ResponseSink[]) this.secondary;
        // Example: 20 nodes with a 16-slot array allocate a new 20-slot array; 5 nodes with no
        // array allocate 16 slots.
        if (sortedArray == null || sortedArray.length < size) sortedArray = new ResponseSink[Math.max(16, size)];

        this.secondary = null;

        for (int i = 0; i < size; i++) sortedArray[i] = (ResponseSink) nodes.items[i];

        // The list is cleared before dispatch; only the copy in the scratch array is walked.
        nodes.clear();

        // deepest entries are visited first
        for (int j = size - 1; j > -1; j--) {
            final ResponseSink child = sortedArray[j];
            if (child.needsPositionDispatch) visitNodeTree(child);
            // Each slot is nulled after its visit, so the kept scratch array holds no node
            // references.
            sortedArray[j] = null;
        }

        this.secondary = sortedArray;
    }

    /**
     * Dispatches position callbacks down the tree. A node that is idle, placed, not deactivated
     * and has no pending layout or measure notifies each of its modifier nodes of kind bit 256.
     * Every attached node then clears its flag and recurses into all children, whatever its own
     * state; detached nodes are skipped with their whole subtree.
     */
    public static void visitNodeTree(ResponseSink layoutNode) {
        if (layoutNode.attachCount > 0) {
            final NodeLayoutState phase = layoutNode.layoutDelegate.state;
            if (phase == NodeLayoutState.Idle && !layoutNode.isLayoutPending() && !layoutNode.isMeasurePending()
                    && !layoutNode.isDeactivated && layoutNode.isPlaced()) {
                final ModifierNode head = (ModifierNode) layoutNode.nodeChain.head;

                // The aggregate bit tells whether any node from here onward has bit 256, so a
                // chain without one is skipped at once.
                if ((head.aggregateKindSet & 256) != 0) {
                    // notify every matching node, expanding delegating nodes through a stack
                    for (ModifierNode node = head; node != null; node = node.child) {
                        if ((node.kindSet & 256) != 0) {
                            ModifierNode currentNode = node;
                            ItemList list = null;
                            while (currentNode != null) {
                                if (currentNode instanceof PositionAwareNode) {
                                    final PositionAwareNode modifier = (PositionAwareNode) currentNode;
                                    modifier.onPositioned(DateFormatter.requireCoordinator(modifier, 256));
                                } else if ((currentNode.kindSet & 256) != 0 && currentNode instanceof ModifierNodeBase) {
                                    int delegatedModifiers = 0;
                                    for (ModifierNode delegate = ((ModifierNodeBase) currentNode).delegate; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 256) != 0) {
                                            delegatedModifiers++;
                                            if (delegatedModifiers == 1) {
                                                currentNode = delegate;
                                            } else {
                                                if (list == null) list = new ItemList(new ModifierNode[16]);
                                                if (currentNode != null) {
                                                    list.add(currentNode);
                                                    currentNode = null;
                                                }
                                                list.add(delegate);
                                            }
                                        }
                                    }
                                    if (delegatedModifiers == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next stacked node once the current one has been
                                // handled.
                                currentNode = DateFormatter.pop(list);
                            }
                        }
                        // Stops walking the chain once no later node has bit 256.
                        if ((node.aggregateKindSet & 256) == 0) break;
                    }
                }
            }
            // The flag is cleared for every attached node visited, including nodes that were not
            // ready for dispatch.
            layoutNode.needsPositionDispatch = false;

            final ItemList set = layoutNode.getChildren();
            final Object[] nodes = set.items;
            final int size = set.size;
            for (int i = 0; i < size; i++) visitNodeTree((ResponseSink) nodes[i]);
        }
    }

    /**
     * Looks up the encoder by the object's exact runtime class (a subclass does not match its
     * parent's entry) and writes through a ProtobufWriter over the buffer and both maps. Throws
     * EncodingException when no encoder is registered.
     */
    public void encodeObject(final Object toEncode, ByteArrayOutputStream buffer) throws IOException {
        final HashMap serializers = (HashMap) primary;
        final ProtobufWriter writer = new ProtobufWriter(buffer, serializers, (HashMap) secondary);

        final TypeEncoder serializerCandidate = (ObjectTypeEncoder) serializers.get(toEncode.getClass());

        if (serializerCandidate == null) throw new EncodingException("No encoder for " + toEncode.getClass());
        serializerCandidate.encode(toEncode, writer);
    }

    /**
     * Keeps a bound of the range only when it equals the type's own limit and that bound's marker
     * is not in the set; every other bound becomes null. Example: for a type with minimum -128, a
     * range minimum of -128 is kept and -5 becomes null.
     */
    public LongBounds clampRange(final LongBounds range, final NumberType typeConverter) {
        final Set loggedUnboundedTypes = (LinkedHashSet) this.secondary;

        final TypeKey typeKey = AppUtil2.typeKeyOf(typeConverter);
        // A new type key clears the set, so markers recorded for one type do not affect the next.
        if (!Objects2.areEqual((TypeKey) this.primary, typeKey)) {
            this.primary = typeKey;
            loggedUnboundedTypes.clear();
        }

        Long effectiveMin = range.min;
        if (effectiveMin != null) {
            final long minValue = effectiveMin.longValue();

            final Long typeMin = AppUiUtils.minValueOf(typeConverter);
            if (typeMin == null || minValue != typeMin.longValue() ||
                    loggedUnboundedTypes.contains(MinBoundMarker.INSTANCE))
                effectiveMin = null;
        }

        Long effectiveMax = null;
        final Long max = range.max;
        if (max != null) {
            final long maxValue = max.longValue();

            final Long typeMax = AppUtil2.maxValueOf(typeConverter);
            if (typeMax != null && maxValue == typeMax.longValue() &&
                    !loggedUnboundedTypes.contains(MaxBoundMarker.INSTANCE))
                effectiveMax = max;
        }

        return new LongBounds(effectiveMin, effectiveMax);
    }

    /**
     * Formats one entry as UTF-8 bytes of at most bytesLimit. The line is first measured; if it
     * fits, it is written again into an array of the counted size. Otherwise the start of the line
     * is kept and followed by a note with the original size. If the note alone exceeds the limit,
     * only the note's first bytesLimit bytes are returned.
     */
    public byte[] formatLogBytes(final LogEntry entry, final int bytesLimit) {
        if (bytesLimit <= 0) {
            ErrorLogger.illegalArgument("Failed requirement.");
            return null;
        }

        final Object formatter = ((TypedThreadLocal) secondary).get();
        if (formatter == null) {
            ErrorLogger.illegalState("Required value was null.");
            return null;
        }

        DateFormat timestampFmt = (SimpleDateFormat) formatter;
        // The zone is set from primary on every call, so a zone change applies from the next
        // entry.
        timestampFmt.setTimeZone((TimeZone) ((NoArgFunction) primary).invoke());

        final String timestamp = timestampFmt.format(new Date(entry.timestampMillis));

        // first pass only measures the encoded size
        final Utf8LengthCounter counter = new Utf8LengthCounter(0);
        writeLogLine(entry, timestamp, counter);

        final long originalBytesLong = counter.count;
        if (originalBytesLong <= bytesLimit) {
            final ByteArrayAppender full = new ByteArrayAppender((int) originalBytesLong);
            // The second pass should fit the counted size exactly; a refused append means the two
            // passes disagree.
            if (!writeLogLine(entry, timestamp, full)) {
                ErrorLogger.illegalState("Check failed.");
                return null;
            } else {
                final int fullBytesRead = full.length;
                final byte[] fullBytes = full.bytes;
                // Copies only when fewer bytes were written than counted; otherwise the array is
                // returned as is.
                if (fullBytesRead == fullBytes.length) return fullBytes;
                else return Arrays.copyOf(fullBytes, fullBytesRead);
            }
        }

        final byte[] notesBytes = TextJoin.wrapLong(originalBytesLong, "\n    | [file log truncated: originalBytes=", "]\n").getBytes(Charsets2.UTF_8);

        // Example: limit 100 and a 47-byte note leave 53 bytes for the start of the line.
        final int maxPrefixBytes = bytesLimit - notesBytes.length;
        if (maxPrefixBytes <= 0) return Arrays.copyOf(notesBytes, bytesLimit);

        final ByteArrayAppender prefix = new ByteArrayAppender(maxPrefixBytes);
        // The result of this pass is not checked; prefix.length gives the bytes actually written.
        writeLogLine(entry, timestamp, prefix);

        final int prefixBytesRead = prefix.length;
        final byte[] combined = new byte[notesBytes.length + prefixBytesRead];
        // The line prefix goes first and the note directly after it.
        CollectionUtils.copyInto(prefix.bytes, combined, 0, 0, prefixBytesRead, 6);
        CollectionUtils.copyInto(notesBytes, combined, prefix.length, 0, 0, 12);

        return combined;
    }

    /**
     * Writes the timestamp, level, a fixed 11-character label, thread, module, tag and message,
     * then a newline. Stops with false at the first refused append, so the caller can tell the
     * write was partial. Priorities 2 to 7 map to V, D, I, W, E and A as in android.util.Log;
     * other values print their number.
     */
    public static boolean writeLogLine(final LogEntry entry, final String timestamp, ByteAppender appendTarget) {
        if (!appendTarget.append(timestamp, 0, timestamp.length())) return false;
        if (!appendTarget.append(" ", 0, 1)) return false;

        final byte priority = entry.priority;
        final CharSequence level;
        switch (priority) {
            case 2:
                level = "V";
                break;
            case 3:
                level = "D";
                break;
            case 4:
                level = "I";
                break;
            case 5:
                level = "W";
                break;
            case 6:
                level = "E";
                break;
            case 7:
                level = "A";
                break;
            default:
                level = String.valueOf(priority);
        }
        if (!appendTarget.append(level, 0, level.length())) return false;
        if (!appendTarget.append("/", 0, 1)) return false;
        if (!appendTarget.append("Acme-Studio", 0, 11)) return false;
        if (!appendTarget.append(" [thread=", 0, 9)) return false;
        // Thread and module names are flattened to one line by writeIndentedText.
        if (!writeIndentedText(appendTarget, entry.thread)) return false;
        if (!appendTarget.append("] [module=", 0, 10)) return false;

        final String module = entry.module;
        final String moduleLabel;
        // A blank module prints as -.
        if (StringUtils.isBlank(module)) moduleLabel = "-";
        else moduleLabel = module;

        if (!writeIndentedText(appendTarget, moduleLabel)) return false;
        if (!appendTarget.append("] ", 0, 2)) return false;
        final String tag = entry.tag;
        if (!appendTarget.append(tag, 0, tag.length())) return false;

        final String message = entry.message;

        // continuation lines of the message are indented with "    | "
        int index = 0;
        int chunkStart = 0;
        boolean appended;
        while (true) {
            if (index >= message.length()) {
                appended = appendTarget.append(message, chunkStart, message.length());
                break;
            }
            final char ch = message.charAt(index);
            if (ch != '\r' && ch != '\n') {
                index++;
                continue;
            }
            if (!appendTarget.append(message, chunkStart, index) || !appendTarget.append("\n", 0, 1)
                    || !appendTarget.append("    | ", 0, 6)) {
                appended = false;
                break;
            }
            // A \r\n pair counts as one break. Example: a\r\nb becomes a, a newline, then '    |
            // b'.
            final int lineBreakLength = (ch == '\r' && index + 1 < message.length() && message.charAt(index + 1) == '\n') ? 2 : 1;
            chunkStart = index + lineBreakLength;
            index = chunkStart;
        }

        if (!appended) return false;
        return appendTarget.append("\n", 0, 1);
    }

    /**
     * Copies the text with each line break (\r, \n or \r\n) replaced by one space. Example:
     * x\r\ny\nz becomes x y z. Returns false at the first refused append.
     */
    public static boolean writeIndentedText(ByteAppender appendTarget, CharSequence sequence) {
        int chunkStart = 0;
        int index = 0;
        while (index < sequence.length()) {
            final char ch = sequence.charAt(index);
            if (ch == '\r' || ch == '\n') {
                if (!appendTarget.append(sequence, chunkStart, index)) return false;
                if (!appendTarget.append(" ", 0, 1)) return false;

                final int lineBreakLength = (ch == '\r' && index + 1 < sequence.length()
                        && sequence.charAt(index + 1) == '\n')
                        ? 2
                        : 1;
                index += lineBreakLength;
                chunkStart = index;
            } else {
                index++;
            }
        }
        return appendTarget.append(sequence, chunkStart, sequence.length());
    }

    /**
     * For roles that use only primary; secondary stays null, which the lazy caches read as not yet
     * built.
     */
    public TypedHolder2(Object value, byte kind) {
        this.kind = kind;
        primary = value;
        secondary = null;
    }

    public TypedHolder2(Object value, Object other, byte kind) {
        this.kind = kind;
        primary = value;
        secondary = other;
    }

    /**
     * The flag is not stored, and secondary keeps its default null.
     */
    public TypedHolder2(Object value, boolean flag, byte kind) {
        this.kind = kind;
        primary = value;
    }

    /**
     * Kind 14 is the media role read by readMediaSize and copyUriToFile: primary looks up sizes
     * and secondary opens streams, both over the same context.
     */
    public TypedHolder2(Context context) {
        kind = 14;
        final ContextFunction sizeLookup = new ContextFunction(context, (byte) 1);
        final ContextFunction streamOpener = new ContextFunction(context, (byte) 2);
        primary = sizeLookup;
        secondary = streamOpener;
    }

    /**
     * Kind 29 pairs the executor with a counter starting at 0.
     */
    public TypedHolder2(ExecutorService executor) {
        kind = 29;
        secondary = new Counter2(0);
        this.primary = executor;
    }

    /**
     * Kind 24 is the persisted installation role; primary stays null until getInstallationFile
     * resolves the file.
     */
    public TypedHolder2(AppInstance app) {
        kind = 24;
        this.secondary = app;
    }

    public TypedHolder2(Object[] first, Object[] second) {
        kind = 5;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 12 is the role for filter and isSameKey; the CountMap is reused and cleared on each
     * filter call.
     */
    public TypedHolder2(KeySelector keySelector) {
        this.kind = 12;
        this.primary = keySelector;
        secondary = new CountMap();
    }

    /**
     * Kind 4 wraps the animator in a new AnimatorSet held in secondary; primary is null.
     */
    public TypedHolder2(Animator animator) {
        kind = 4;
        primary = null;
        AnimatorSet set = new AnimatorSet();
        secondary = set;
        set.play(animator);
    }

    /**
     * Kind 9 holds the output file and a new JournalConfig that toString prints as the metadata.
     */
    public TypedHolder2(File file) {
        kind = 9;
        this.primary = file;
        secondary = new JournalConfig((byte) 19, false);
    }

    /**
     * The arguments run in a different order from the other constructors: other goes to secondary
     * and value to primary; the flag is not stored.
     */
    public TypedHolder2(byte kind, Object other, Object value, boolean flag) {
        this.kind = kind;
        secondary = other;
        primary = value;
    }
}
