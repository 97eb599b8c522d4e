/*
 * Collects unrelated helpers in one class. The flags byte picks the behaviour of combineRange and
 * toString, and the subtitle overrides map a Format's sample MIME type to a support answer, a
 * decoder and a cue type. Static helpers build ByteBlock values, camera stream configs and packed
 * crop ranges, and they find, check or delete numbered part files. The load methods run split jobs
 * on the default dispatcher.
 */
package unnamed;

import android.os.Build;
import android.util.Size;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class MediaUtils implements MimeSupportChecker, RateProvider, ArrangementProvider, SubtitleDecoderFactory, LogSink, StartupGate {
    /**
     * Read by combineRange, where 7 scales per axis, and by toString, where 0 and 6 have fixed
     * text; the no-argument constructor sets it to 24.
     */
    public final byte flags;

    @Override
    public void clear() {
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public byte[] readBytes() {
        return null;
    }

    /**
     * Deletes each regular file in the list and skips directories and missing paths. The result of
     * delete is not checked, and a Throwable from isFile or delete is swallowed so the loop goes
     * on.
     */
    public static void deleteFiles(List files) {
        Iterator idx = files.iterator();
        while (idx.hasNext()) {
            File file = (File) idx.next();
            try {
                if (file.isFile()) {
                    file.delete();
                }
            }
            catch (Throwable error) {
            }
        }
    }

    // Bits of defaultsMask mark arguments that fall back to their defaults.
    public static CameraStreamConfig buildRequest(int width, int defaultsMask, NonNullSource source, DynamicRangeProfile dynamicRange, MirrorMode mirrorMode, StreamUseCase streamUseCase, StreamUseHint streamUseHint, Size requiredSize, String id) {
        NonNullSource nonNullSource;
        // Mask bit 8 makes the source DEFAULT, and bits 64, 128 and 256 clear dynamicRange,
        // streamUseCase and streamUseHint. For example, mask 72 gives a DEFAULT source with no
        // dynamic range. The getClass call below throws NullPointerException for a null
        // requiredSize.
        if ((defaultsMask & 8) != 0) {
            nonNullSource = NonNullSource.DEFAULT;
        } else {
            nonNullSource = source;
        }
        if ((defaultsMask & 64) != 0) {
            dynamicRange = null;
        }
        if ((defaultsMask & 128) != 0) {
            streamUseCase = null;
        }
        if ((defaultsMask & 256) != 0) {
            streamUseHint = null;
        }
        requiredSize.getClass();
        NonNullSource nonNullSource2 = NonNullSource.PRIMARY;

        List emptyList = CollectionsUtil.EMPTY_LIST;
        // PRIMARY and SECONDARY get the extended config, and TERTIARY and QUATERNARY get it only
        // on API level 35 or higher. DEFAULT gets the simple config, which takes no source, and
        // any other case reaches failCheck.
        if (nonNullSource == nonNullSource2 || nonNullSource == NonNullSource.SECONDARY || ((nonNullSource == NonNullSource.TERTIARY || nonNullSource == NonNullSource.QUATERNARY) && Build.VERSION.SDK_INT >= 35)) {
            return new ExtendedCameraStreamConfig(requiredSize, width, id, nonNullSource, mirrorMode, dynamicRange, streamUseCase, streamUseHint, emptyList);
        } else if (nonNullSource == NonNullSource.DEFAULT) {
            return new SimpleCameraStreamConfig(requiredSize, width, id, mirrorMode, dynamicRange, streamUseCase, streamUseHint, emptyList);
        } else {
            Preconditions.failCheck("Check failed.");
            return null;
        }
    }

    /**
     * Each byte is hexDigitValue of the even-index character shifted left four bits, plus that of
     * the next character, so digit values 3 and 15 give 48 + 15 = 63. An odd length calls
     * Preconditions.fail, and an empty string gives an empty block.
     */
    public static ByteBlock hexToBytes(String str) {
        if (str.length() % 2 == 0) {
            int len = str.length() / 2;
            byte[] bArr = new byte[len];
            for (int i = 0; i < len; i++) {
                int i2 = i * 2;
                int high = ComposeHelpersKt.hexDigitValue(str.charAt(i2)) << 4;
                bArr[i] = (byte) (ComposeHelpersKt.hexDigitValue(str.charAt(i2 + 1)) + high);
            }
            return new ByteBlock(bArr);
        }
        Preconditions.fail("Unexpected hex string: ".concat(str));
        return null;
    }

    /**
     * Deletes each listed file that exists and skips absent ones. It throws ExtractionException at
     * the first failed delete, leaving later files untouched.
     */
    public static void checkStaleParts(List files, SplitContext context) throws ExtractionException {
        Iterator idx = files.iterator();
        while (true) {
            if (!idx.hasNext()) {
                return;
            }
            File file = (File) idx.next();
            if (file.exists() && !file.delete()) {
                throw new ExtractionException(SplitErrorCode.Split, DistanceUtils.message("cannot delete stale part file: ", file.getAbsolutePath()), context, null);
            }
        }
    }

    /**
     * Stores the UTF-8 bytes and also keeps the original string in the block's text field; a null
     * s throws at getClass.
     */
    public static ByteBlock fromString(String s) {
        s.getClass();
        ByteBlock data = new ByteBlock(Objects.requireNonNull(s.getBytes(StandardCharsets.UTF_8)));
        data.text = s;
        return data;
    }

    /**
     * Keeps regular files named archiveName plus ".part" and three or more digits. For "a.zip",
     * "a.zip.part001" and "a.zip.part0100" match but "a.zip.part01" does not, and Pattern.quote
     * keeps the dot literal. Matches are sorted with a PartComparator; a non-directory or a null
     * listing gives the empty list.
     */
    public static List findPartFiles(File dir, String archiveName) {
        List partFiles;
        if (dir.isDirectory()) {
            archiveName.getClass();
            String quoted = Pattern.quote(archiveName);
            quoted.getClass();
            String patternRegex = quoted.concat("\\.part\\d{3,}");
            Pattern pattern = Pattern.compile(patternRegex);
            pattern.getClass();

            File[] files = dir.listFiles();
            if (files != null) {
                ArrayList matches = new ArrayList();

                for (File file : files) {
                    if (file.isFile()) {
                        String name = file.getName();
                        name.getClass();
                        if (pattern.matcher(name).matches()) {
                            matches.add(file);
                        }
                    }
                }

                partFiles = CollectionUtils2.sortedWith(matches, new PartComparator((byte) 18));
            } else {
                partFiles = null;
            }

            if (partFiles != null) {
                return partFiles;
            }
        }

        partFiles = CollectionsUtil.EMPTY_LIST;
        return partFiles;
    }

    /**
     * Bit 2 of i resets f to 0 and bit 4 resets f2 to positive infinity. Each float fills the high
     * 32 bits of its long with 0.0f below, so f = 1.0f packs to 0x3F80000000000000.
     */
    public static CropRange newCropRange(List list, float f, float f2, int i) {
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        if ((i & 4) != 0) {
            f2 = Float.POSITIVE_INFINITY;
        }
        return new CropRange(list, null, (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32), (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(f2) << 32));
    }

    /**
     * Builds the block from copyRange over the whole array, after checkRange on the same bounds 0
     * to bArr.length; a null array throws at bArr.length.
     */
    public static ByteBlock wrapBytes(byte[] bArr) {
        ByteBlock byteBlock = ByteBlock.EMPTY;
        ModelDialogKt.checkRange(bArr.length, 0, bArr.length);
        return new ByteBlock(CollectionUtils.copyRange(bArr, 0, bArr.length));
    }

    /**
     * Accepts an existing directory and creates a missing one, with its parents, through mkdirs.
     * It throws ExtractionException if the path is an existing non-directory or if creation fails.
     */
    public static void ensureSplitDirectory(File file, SplitContext splitContext) throws ExtractionException {
        if (file.exists() && !file.isDirectory()) {
            throw new ExtractionException(SplitErrorCode.Split, DistanceUtils.message("split output path is not a directory: ", file.getAbsolutePath()), splitContext, null);
        }
        if (!file.exists() && !file.mkdirs()) {
            throw new ExtractionException(SplitErrorCode.Split, DistanceUtils.message("cannot create split output directory: ", file.getAbsolutePath()), splitContext, null);
        }
    }

    /**
     * Bit 2 of index picks 0 instead of 280 as the start. Unlike newCropRange, the floats sit in
     * the low 32 bits with 0.0f above, so 280.0f packs to 0x438C0000 and the end holds positive
     * infinity.
     */
    public static CropRange createDefaultRange(int index, List list) {
        float initialValue;
        if ((index & 2) != 0) {
            initialValue = 0.0f;
        } else {
            initialValue = 280.0f;
        }
        return new CropRange(list, null, (Float.floatToRawIntBits(initialValue) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32), (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32));
    }

    public MediaUtils() {
        this.flags = (byte) 24;
        CueSettings cueSettings = DefaultSettings.DEFAULT;
        TimingSettings timingSettings = TimingSettings.DEFAULT;
    }

    public MediaUtils(byte index) {
        this.flags = index;
    }

    @Override
    public void close() {
    }

    @Override
    public float getRate() {
        return 0;
    }

    /**
     * Compares the exact sample MIME type against the listed strings, and a null type matches
     * none. text/vtt and text/x-ssa are not in this list, although createParser handles them.
     */
    @Override
    public boolean supportsMimeType(Format format) {
        String needle = format.sampleMimeType;
        return Objects.equals(needle, "") || Objects.equals(needle, "") || Objects.equals(needle, "application/x-mp4-vtt") || Objects.equals(needle, "application/x-subrip") || Objects.equals(needle, "application/x-quicktime-tx3g") || Objects.equals(needle, "application/pgs") || Objects.equals(needle, "application/vobsub") || Objects.equals(needle, "application/dvbsubs") || Objects.equals(needle, "application/ttml+xml");
    }

    @Override
    public void append(long j, String str) {
    }

    // Mode 7 scales each axis separately to fill; otherwise the source only shrinks to fit.
    @Override
    public long combineRange(long startRange, long range2) {
        switch (this.flags) {
            case 7: {
                // The high 32 bits hold the first axis and the low 32 the second. Start (100, 50)
                // and target (200, 200) give (2.0, 4.0); a zero start component gives infinity, or
                // NaN if the target's component is zero too.
                float f = Float.intBitsToFloat((int) (range2 >> 32)) / Float.intBitsToFloat((int) (startRange >> 32));
                long startRaw = (long) Float.floatToRawIntBits(f) << 32;
                float f2 = Float.intBitsToFloat((int) (range2 & 0xFFFFFFFFL)) / Float.intBitsToFloat((int) (startRange & 0xFFFFFFFFL));
                long result = startRaw | (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
                int i = Stats.count;
                return result;
            }
            default: {
                // Start (100, 50) within (200, 200) gives (1.0, 1.0). Start (400, 100) does not
                // fit, so both halves get the one factor from PageReducer.scaleBetween.
                if (Float.intBitsToFloat((int) (startRange >> 32)) <= Float.intBitsToFloat((int) (range2 >> 32)) && Float.intBitsToFloat((int) (startRange & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int) (range2 & 0xFFFFFFFFL))) {
                    long result = (Float.floatToRawIntBits(1.0f) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(1.0f) << 32);
                    int i = Stats.count;
                    return result;
                }
                float scale = PageReducer.scaleBetween(startRange, range2);
                long result = (Float.floatToRawIntBits(scale) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(scale) << 32);
                int i = Stats.count;
                return result;
            }
        }
    }

    /**
     * Only Ltr passes false as the last argument to arrangeOffsets; every other direction passes
     * true.
     */
    @Override
    public void arrangeLayout(Density density, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        if (layoutDirection == LayoutDirection.Ltr) {
            IconKt.arrangeOffsets(i, iArr, iArr2, false);
        } else {
            IconKt.arrangeOffsets(i, iArr, iArr2, true);
        }
    }

    /**
     * The SSA, tx3g, DVB and VobSub parsers receive the format's initializationData, and the rest
     * are built without it. A null or unlisted type calls reportError and then returns null.
     */
    @Override
    public ByteArrayDecoder createParser(Format format) {
        String sampleMimeType = format.sampleMimeType;
        List initializationData = format.initializationData;
        if (sampleMimeType != null) {
            switch (sampleMimeType) {
                case "text/x-ssa":
                    return new SsaParser(initializationData);
                case "application/pgs":
                    return new Completer((byte) 24);
                case "text/vtt":
                    return new Interpolator((byte) 16);
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(initializationData);
                case "application/x-mp4-vtt":
                    return new DelegatingWrapper((byte) 1);
                case "application/dvbsubs":
                    return new DvbSubtitleParser(initializationData);
                case "application/x-subrip":
                    return new SrtParser();
                case "application/vobsub":
                    return new VobsubParser(initializationData);
                case "application/ttml+xml":
                    return new TtmlParser();
            }
        }
        Preconditions.reportError(DistanceUtils.message("Unsupported MIME type: ", sampleMimeType));
        return null;
    }

    /**
     * DVB, PGS, MP4 VTT, tx3g and VobSub give 2, and TTML, SubRip, WebVTT and SSA give 1. A null
     * or unlisted type calls reportError and returns 0.
     */
    @Override
    public int getCueType(Format format) {
        String sampleMimeType = format.sampleMimeType;
        if (sampleMimeType != null) {
            switch (sampleMimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                case "application/vobsub":
                    return 2;
                case "application/ttml+xml":
                case "application/x-subrip":
                case "text/vtt":
                case "text/x-ssa":
                    return 1;
            }
        }
        Preconditions.reportError(DistanceUtils.message("Unsupported MIME type: ", sampleMimeType));
        return 0;
    }

    public int skipData(byte[] bArr, int i, int i2) {
        return i2;
    }

    /**
     * Flags 0 gives an empty string, 6 gives "Empty", and any other value gives Object's default
     * text.
     */
    @Override
    public String toString() {
        switch (this.flags) {
            case 0:
                return "";
            case 6:
                return "Empty";
            default:
                return super.toString();
        }
    }

    @Override
    public void arrangeFixed(Density density, int i, int[] iArr, int[] iArr2) {
        IconKt.arrangeOffsets(i, iArr, iArr2, false);
    }

    /**
     * Runs a FileSplitJob for this request and block on DefaultDispatcher.DEFAULT and returns the
     * result of withContextSuspend unchanged.
     */
    public Object loadData(SplitRequest request, Function2 block, SuspendContinuation7 continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.a;
        CoroutineDispatcher dispatcher2 = DefaultDispatcher.DEFAULT;
        return AppUtils2.withContextSuspend(dispatcher2, new FileSplitJob(this, request, block, null), continuation);
    }

    /**
     * Runs a FileSplitCopier with lastTimestamp and list on the same dispatcher. A
     * COROUTINE_SUSPENDED result is passed back so the caller suspends, and any other result
     * becomes Unit.
     */
    public Object loadDataAsync(SplitRequest request, long lastTimestamp, List list, Function2 block, FileSplitJob continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.a;
        CoroutineDispatcher dispatcher2 = DefaultDispatcher.DEFAULT;
        Object result = AppUtils2.withContextSuspend(dispatcher2, new FileSplitCopier(request, lastTimestamp, this, list, block, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }
}
