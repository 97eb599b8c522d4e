/*
 * Static helpers of several kinds: composable time labels, a per-view wrapper cache, string
 * interleaving, a camera use-case dry run, a strict CBOR decoder and a list-growing helper.
 * renderTimeLabelStart and renderTimeLabelEnd fill in defaults and call renderContentBox, which
 * hands a content lambda to ResourceStrings.renderContent. Each composable packs per-parameter
 * change state into int flags for its callee. When the composer returns a restart scope, it stores
 * an update object holding its arguments. The static cameraUseCaseAdapterProvider must be assigned
 * before simulateAddUseCases is called.
 */
package unnamed;

import android.util.Range;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

public abstract class ComposeUtils {
    /**
     * Read only by simulateAddUseCases; while it is null that method logs an illegal-state message
     * and returns without building anything.
     */
    public static Completer cameraUseCaseAdapterProvider;

    /**
     * Start and End differ only in group key, in the TimeFormat value (1 here, 0 in End) and in
     * the byte tag given to TimeLabelUpdate.
     */
    public static final void renderTimeLabelStart(Player player, Modifier2 modifier, long j, CoroutineScope2 coroutineScope2, Composer composer, int i) {
        composer.beginRestartGroup(-41483489);
        // Bit 2 (4) marks player as a changed instance and bit 1 (2) as unchanged; 1072 adds bits
        // 4, 5 and 10 (16 + 32 + 1024).
        int i2 = (composer.changedInstance(player) ? 4 : 2) | i | 1072;
        // Mask 1171 covers bit 0 and the low bit of the first four parameter slots. For example, i
        // = 128 with an unchanged player gives 2 | 128 | 1072 = 1202, and 1202 & 1171 = 1170, so
        // the second argument is false.
        if (!composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            composer.beginDefaults();
            // Defaults apply when bit 0 of i is clear or the composer is skipping. The scope then
            // comes from the remembered slot, created on first use, and modifier becomes the empty
            // modifier, whatever the caller passed.
            if ((1 & i) == 0 || composer.isSkipping()) {
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == ComposeEmpty.EMPTY) {
                    rememberedValue = ModelDialogKt.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(rememberedValue);
                }
                coroutineScope2 = (CoroutineScope2) rememberedValue;
                modifier = EmptyModifier.INSTANCE;
            } else {
                composer.skipToGroupEnd();
            }
            // -7169 is ~7168 and clears bits 10 to 12; the later mask 1022 keeps bits 1 to 9, the
            // player, modifier and j slots of renderContentBox.
            i2 &= -7169;
            composer.endDefaults();
            TimeFormat timeFormat = new TimeFormat(1);
            renderContentBox(player, modifier, j, timeFormat, coroutineScope2, composer, i2 & 1022);
        }
        // With a null scope nothing more is stored; otherwise its block holds the current
        // arguments, including any replaced modifier and scope, plus the original flags i.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new TimeLabelUpdate(player, modifier, j, coroutineScope2, i, (byte) 0);
    }

    public static final void renderTimeLabelEnd(Player player, Modifier2 modifier, long j, CoroutineScope2 coroutineScope2, Composer composer, int i) {
        composer.beginRestartGroup(-155732108);
        int i2 = (composer.changedInstance(player) ? 4 : 2) | i | 1072;
        if (!composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            composer.beginDefaults();
            if ((1 & i) == 0 || composer.isSkipping()) {
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == ComposeEmpty.EMPTY) {
                    rememberedValue = ModelDialogKt.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(rememberedValue);
                }
                coroutineScope2 = (CoroutineScope2) rememberedValue;
                modifier = EmptyModifier.INSTANCE;
            } else {
                composer.skipToGroupEnd();
            }
            i2 &= -7169;
            composer.endDefaults();
            TimeFormat timeFormat = new TimeFormat(0);
            renderContentBox(player, modifier, j, timeFormat, coroutineScope2, composer, i2 & 1022);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new TimeLabelUpdate(player, modifier, j, coroutineScope2, i, (byte) 1);
    }

    public static NonTransientErrorFilter newEmptyState() {
        return new NonTransientErrorFilter(null);
    }

    /**
     * Formats the timeState field chosen by timeFormat with TimeUtil.formatTime and draws it with
     * the given modifier and j.
     */
    public static final void renderTimeText(TimeState timeState, TimeFormat timeFormat, Modifier2 modifier, long j, Composer composer, int i) {
        int i2;
        // kind is 1 when timeFormat.kind is true and 0 otherwise; 1 selects alternateTime and 0
        // selects time.
        int kind = timeFormat.kind ? 1 : 0;
        composer.beginRestartGroup(-1686226159);
        // Each parameter has a three-bit slot; a zero slot means the caller gave no change
        // information, so the composer is asked and the slot set to changed (4, 32, 256, 2048) or
        // unchanged (2, 16, 128, 1024). Bit 3 of i picks changedInstance over changed for
        // timeState.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(timeState) : composer.changedInstance(timeState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(timeFormat) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedLong(j) ? 2048 : 1024;
        }
        if (!composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            String text;
            if (kind != 0) {
                if (kind != 1) {
                    throw new IllegalStateException("Unrecognized TimeFormat " + kind);
                }
                text = TimeUtil.formatTime(timeState.alternateTime.getValue());
            } else {
                text = TimeUtil.formatTime(timeState.time.getValue());
            }
            TextStyleConfig textStyleConfig = new TextStyleConfig(0L, 0L, null, 0L, 0L, 0, 0L, null, null, 16777151);
            // (i2 >> 3) & 1008 moves the modifier slot (bits 7 to 9) to bits 4 to 6 and the j slot
            // (bits 10 to 12) to bits 7 to 9, their second and third positions in renderText.
            MonetizationHelper.renderText(text, modifier, j, null, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, textStyleConfig, composer, (i2 >> 3) & 1008, 12610560, 106488);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new TimeTextUpdate(timeState, timeFormat, modifier, j, i);
    }

    /**
     * Builds five slots of flags the same way renderTimeText does, then wraps
     * ContentLambda(timeFormat, modifier, j) in a remembered composable lambda for renderContent.
     */
    public static final void renderContentBox(Player player, Modifier2 modifier, long j, TimeFormat timeFormat, CoroutineScope2 coroutineScope2, Composer composer, int i) {
        int i2;
        composer.beginRestartGroup(-608286986);
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(player) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedLong(j) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(timeFormat) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(coroutineScope2) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the low bit of all five slots, so the comparison with 9362 holds only
        // when bit 0 is clear and every slot reads unchanged.
        if (!composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            composer.beginDefaults();
            // Both branches make the same ContentLambda and renderContent call; the else branch
            // only adds skipToGroupEnd first.
            if ((1 & i) == 0 || composer.isSkipping()) {
                composer.endDefaults();
                ContentLambda contentLambda = new ContentLambda(timeFormat, modifier, j, (byte) 2);
                // (i2 & 14) keeps the player slot and 3072 sets bits 10 and 11 in the lambda's
                // slot. (i2 >> 6) & 896 moves the coroutineScope2 slot from bits 13 to 15 to bits
                // 7 to 9, its third position in renderContent.
                ResourceStrings.renderContent(player, 0, coroutineScope2, ModelDialogKt.rememberComposableLambda(-2086142786, contentLambda, composer), composer, (i2 & 14) | 3072 | ((i2 >> 6) & 896));
            } else {
                composer.skipToGroupEnd();
                composer.endDefaults();
                ContentLambda contentLambda2 = new ContentLambda(timeFormat, modifier, j, (byte) 2);
                ResourceStrings.renderContent(player, 0, coroutineScope2, ModelDialogKt.rememberComposableLambda(-2086142786, contentLambda2, composer), composer, (i2 & 14) | 3072 | ((i2 >> 6) & 896));
            }
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ContentBoxUpdate(player, modifier, j, timeFormat, coroutineScope2, i);
    }

    /**
     * Returns the shared wrapper for the current LocalView. The callback for registerDisposable is
     * rebuilt on first composition or when the wrapper or view is a different instance, and is
     * otherwise reused from the slot.
     */
    public static ViewWrapper rememberViewInsets(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals.LocalView);
        ViewWrapper viewWrapper = from(view);
        boolean changedInstance = composer.changedInstance(viewWrapper) | composer.changedInstance(view);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == ComposeEmpty.EMPTY) {
            rememberedValue = new ViewLambda(viewWrapper, view, (byte) 26);
            composer.updateRememberedValue(rememberedValue);
        }
        ModelDialogKt.registerDisposable(viewWrapper, (Function1) rememberedValue, composer);
        return viewWrapper;
    }

    // One shared wrapper per view, created on first request.
    public static ViewWrapper from(View view) {
        // As in any WeakHashMap, the view keys are held through weak references.
        WeakHashMap instances = ViewWrapper.instances;
        ViewWrapper viewWrapper;
        // Lookup and insert run under the map's lock, so two threads asking for the same view get
        // the same wrapper.
        synchronized (instances) {
            Object obj = instances.get(view);
            if (obj == null) {
                obj = new ViewWrapper(view);
                instances.put(view, obj);
            }
            viewWrapper = (ViewWrapper) obj;
        }
        return viewWrapper;
    }

    /**
     * Alternates characters starting with str, so "ace" and "bd" give "abcde". str must be as long
     * as str2 or one longer; any other pair logs an error and returns null.
     */
    public static String interleave(String str, String str2) {
        if (str.length() - str2.length() >= 0 && str.length() - str2.length() <= 1) {
            StringBuilder sb = new StringBuilder(str2.length() + str.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        Preconditions.logError("Invalid input received");
        return null;
    }

    /**
     * Dry run of adding app use cases: builds a fresh adapter for the camera named by
     * cameraConfigInfo and loads the request's use cases and range. It then resolves stream specs
     * for the attached use cases merged with the app use cases. Nothing is returned; failure shows
     * only as an exception.
     */
    public static final void simulateAddUseCases(CameraConfigInfo cameraConfigInfo, UseCaseRequest useCaseRequest, RepositoryAdapter repositoryAdapter) throws CameraUseCaseException {
        CameraFilter cameraFilter;
        StreamSpecs resolveStreamSpecs;
        Completer completer = cameraUseCaseAdapterProvider;
        if (completer != null) {
            String str = cameraConfigInfo.getName();
            Objects.requireNonNull(str);
            CameraInfo cameraInfo = ((CameraProvider) completer.cameraProvider).getCameraInfo(str);
            cameraFilter = new CameraFilter(cameraInfo.getIdentifier(), CameraFilterDefaults.DEFAULT);
            CameraUseCaseAdapter cameraUseCaseAdapter = new CameraUseCaseAdapter(cameraInfo, null, cameraFilter, null, DefaultConfigs.DEFAULT, DefaultConfigs.DEFAULT, (CameraScheduler) completer.scheduler, (MultiRoleHandler) completer.multiRoleHandler, (ComponentFactory) completer.componentFactory);
            synchronized (cameraUseCaseAdapter.lock) {
            }
            List list = (List) useCaseRequest.useCases;
            synchronized (cameraUseCaseAdapter.lock) {
                cameraUseCaseAdapter.useCases = list;
            }
            synchronized (cameraUseCaseAdapter.lock) {
            }
            Range range = (Range) useCaseRequest.range;
            synchronized (cameraUseCaseAdapter.lock) {
                cameraUseCaseAdapter.sessionRange = range;
            }
            List list2 = (List) useCaseRequest.appUseCases;
            CameraLog.debug("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = " + list2 + ", featureGroup = " + repositoryAdapter);
            synchronized (cameraUseCaseAdapter.lock) {
                cameraUseCaseAdapter.primaryController.detachConfig(cameraUseCaseAdapter.sessionConfig);
                CameraController cameraController = cameraUseCaseAdapter.secondaryController;
                if (cameraController != null) {
                    cameraController.detachConfig(cameraUseCaseAdapter.sessionConfig);
                }
                // Attached use cases come first, and an app use case that is already attached is
                // not added twice.
                LinkedHashSet linkedHashSet = new LinkedHashSet(cameraUseCaseAdapter.attachedUseCases);
                linkedHashSet.addAll(list2);
                HashMap buildUseCaseMap = CameraUseCaseAdapter.buildUseCaseMap(linkedHashSet, repositoryAdapter);
                // IllegalArgumentException from resolution is rethrown as CameraUseCaseException;
                // other exceptions pass through unchanged.
                try {
                    try {
                        resolveStreamSpecs = cameraUseCaseAdapter.resolveStreamSpecs(linkedHashSet, cameraUseCaseAdapter.secondaryController != null);
                    } catch (IllegalArgumentException e) {
                        throw new CameraUseCaseException(e);
                    }
                } finally {
                    // Runs on success and failure alike, so the map from buildUseCaseMap is
                    // released on every path.
                    CameraUseCaseAdapter.releaseMap(buildUseCaseMap);
                }
            }
            Objects.requireNonNull(resolveStreamSpecs);
            return;
        }
        Preconditions.logIllegalState("mCameraUseCaseAdapterProvider must be initialized first!");
    }

    public static final Object awaitLayoutFor(Function2 block, Continuation3 continuation) {
        LayoutAwaiter awaiter = new LayoutAwaiter(continuation, continuation.getContext());
        return SuspendUtils.startCoroutine(awaiter, true, awaiter, block);
    }

    /**
     * The int argument is not used; every label gets all-zero insets and the given string.
     */
    public static LabelInfo newLabelInfo(int i, String str) {
        return new LabelInfo(new InsetsValues(0, 0, 0, 0), str);
    }

    /**
     * j is the field key for FieldAccess. A non-mutable list is replaced by withCapacity, sized 10
     * when its capacity is 0 and doubled otherwise (6 becomes 12), and the result is written back
     * into the field.
     */
    public static final RandomAccessList ensureMutable(long j, Object obj) {
        RandomAccessList randomAccessList = (RandomAccessList) FieldAccess.getField(obj, j);
        if (!((ListMarker) randomAccessList).mutable) {
            GrowableList growableList = (GrowableList) randomAccessList;
            randomAccessList = growableList.withCapacity(growableList.capacity == 0 ? 10 : 2 * growableList.capacity);
            FieldAccess.putField(obj, j, randomAccessList);
        }
        return randomAccessList;
    }

    /**
     * Reads one item, recursing into maps and arrays, and enforces shortest-width lengths,
     * strictly ascending map keys and no tags. majorType keeps the type in its top three bits, as
     * in the first CBOR byte: -96 is 0xA0 (map), 0 and 32 integers, 64 byte strings, 96 text, -128
     * arrays, -64 tags, and -32 is major type 7, read only as a boolean.
     */
    public static final CborItem decodeCborItem(CborParser cborParser) throws CborDecodeException {
        CborItem result;
        CborToken nextToken;
        try {
            nextToken = cborParser.nextToken();
        } catch (IOException e) {
            throw new CborDecodeException(e);
        }
        if (nextToken == null) {
            throw new CborDecodeException("Parser being asked to parse an empty input stream");
        }
        try {
            byte b = nextToken.addInfo;
            byte b2 = nextToken.majorType;
            if (b2 == -96) {
                long readMapLength = cborParser.readMapLength();
                // Counts above 1000 are rejected before the entry array is allocated, which also
                // keeps the int cast in range.
                if (readMapLength > 1000L) {
                    throw new CborDecodeException("Parser being asked to read a large CBOR map");
                }
                checkCborIntegerWidth(b, readMapLength);
                int i = (int) readMapLength;
                MapEntry[] mapEntryArr = new MapEntry[i];
                CborItem cborItem = null;
                for (int i2 = 0; i2 < readMapLength; i2++) {
                    CborItem decodeCborItem = decodeCborItem(cborParser);
                    // Each key is compared with the previous one before its value is decoded; an
                    // equal or smaller key throws, so a duplicate already fails here.
                    if (cborItem != null && decodeCborItem.compareTo(cborItem) <= 0) {
                        String cborItem2 = cborItem.toString();
                        String cborItem3 = decodeCborItem.toString();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Keys in CBOR Map not in strictly ascending natural order:\n");
                        sb.append("Previous key: ");
                        sb.append(cborItem2);
                        sb.append("\n");
                        sb.append("Current key: ");
                        sb.append(cborItem3);
                        throw new CborStrictException(sb.toString());
                    }
                    mapEntryArr[i2] = new MapEntry(decodeCborItem, decodeCborItem(cborParser), (byte) 28);
                    cborItem = decodeCborItem;
                }
                // The TreeMap orders entries by CborItem's natural order; its duplicate check runs
                // after the ascending-order test.
                TreeMap treeMap = new TreeMap();
                for (int i3 = 0; i3 < i; i3++) {
                    MapEntry mapEntry = mapEntryArr[i3];
                    CborItem cborItem4 = (CborItem) mapEntry.key;
                    if (treeMap.containsKey(cborItem4)) {
                        throw new CborStrictException("Attempted to add duplicate key to canonical CBOR Map.");
                    }
                    CborItem cborItem5 = (CborItem) mapEntry.key;
                    CborItem cborItem6 = (CborItem) mapEntry.value;
                    treeMap.put(cborItem5, cborItem6);
                }
                return new CborMap(ImmutableMap.copyOf(treeMap));
            } else if (b2 == 0 || b2 == 32) {
                long readInteger = cborParser.readInteger();
                // Negative integers are checked by their one's complement, the magnitude actually
                // encoded: -25 gives 24, so addInfo 24 is accepted.
                checkCborIntegerWidth(b, readInteger > 0 ? readInteger : ~readInteger);
                return new CborUnsigned(readInteger);
            } else if (b2 == 64) {
                cborParser.expectMajorType((byte) 64);
                byte[] readBytes = cborParser.readBytes();
                int length = readBytes.length;
                // Byte and text strings check their length, not their content, against addInfo.
                checkCborIntegerWidth(b, length);
                result = new CborBytes(ByteSequence.wrap(readBytes, length));
            } else if (b2 == 96) {
                cborParser.expectMajorType((byte) 96);
                byte[] textBytes = cborParser.readBytes();
                String str = new String(textBytes, StandardCharsets.UTF_8);
                checkCborIntegerWidth(b, textBytes.length);
                result = new QuotedString(str);
            } else if (b2 == -64) {
                throw new CborDecodeException("Tags are currently unsupported");
            } else {
                if (b2 != -32) {
                    if (b2 == -128) {
                        long readArrayLength = cborParser.readArrayLength();
                        if (readArrayLength > 1000L) {
                            throw new CborDecodeException("Parser being asked to read a large CBOR array");
                        }
                        checkCborIntegerWidth(b, readArrayLength);
                        int i4 = (int) readArrayLength;
                        CborItem[] cborItemArr = new CborItem[i4];
                        for (int i5 = 0; i5 < i4; i5++) {
                            cborItemArr[i5] = decodeCborItem(cborParser);
                        }
                        CborItemList copyOf = CborLists.of(cborItemArr);
                        result = new CborArray(copyOf);
                    } else {
                        // The & 7 removes sign extension from the byte; for example -96 >> 5 is
                        // -3, and -3 & 7 is 5.
                        throw new CborDecodeException("Unidentifiable major type: " + ((b2 >> 5) & 7));
                    }
                } else {
                    boolean readBoolean = cborParser.readBoolean();
                    result = new CborBoolean(readBoolean);
                }
            }
            return result;
        } catch (IOException | RuntimeException e) {
            throw new CborDecodeException(e);
        }
    }

    /**
     * addInfo 24 to 27 mean 1, 2, 4 or 8 following bytes, and the value must be too large for any
     * shorter form. For example, 25 with 200 throws because 200 fits in one byte. Other addInfo
     * values pass unchecked.
     */
    public static final void checkCborIntegerWidth(byte b, long j) throws CborStrictException {
        if (b == 24 && j < 24) {
            throw new CborStrictException(ProtocolUtils.appendLongAndString(j, "Integer value ", " after add info could have been represented in 0 additional bytes, but used 1"));
        } else if (b == 25 && j < 256) {
            throw new CborStrictException(ProtocolUtils.appendLongAndString(j, "Integer value ", " after add info could have been represented in 0-1 additional bytes, but used 2"));
        } else if (b == 26 && j < 65536) {
            throw new CborStrictException(ProtocolUtils.appendLongAndString(j, "Integer value ", " after add info could have been represented in 0-2 additional bytes, but used 4"));
        } else if (b == 27 && j < 4294967296L) {
            throw new CborStrictException(ProtocolUtils.appendLongAndString(j, "Integer value ", " after add info could have been represented in 0-4 additional bytes, but used 8"));
        }
    }
}
