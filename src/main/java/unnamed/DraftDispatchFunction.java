/*
 * Runs one of ten actions picked by the kind byte, each using the same long value and the single
 * object passed to invoke. The actions are drawing and zoom steps on layout scopes, resuming a
 * waiting continuation with a callback's result, storing the value under a key, matching task
 * records by id, and deleting or loading draft rows by id from LocalPhotoParams or VideoEntity.
 * The constructor fixes both fields, so an instance is a reusable one-argument function bound to
 * one action and one value. invoke casts its argument to the type the chosen branch expects and
 * returns a result, null or the shared KotlinUnit instance. Any throwable raised on the way leaves
 * unchanged.
 */
package unnamed;

import com.altetra.core.database.entity.PhotoDraftEntity;
import com.altetra.core.database.entity.VideoDraftEntity;

/**
 * Implements Invocable so callers can hold it as a one-argument function; its fields never change
 * after construction, so one instance can be invoked any number of times.
 */
public final class DraftDispatchFunction implements Invocable {
    /**
     * Branch selector: 0 through 8 pick the matching case, and every other value, negative ones
     * included, falls to the VideoEntity lookup in the default branch.
     */
    public final byte kind;
    /**
     * Used by every branch: as the TimeoutSpec argument, the callback argument, the first value
     * passed to drawLine, the stored value, the id to match, or the bound SQL parameter.
     */
    public final long value;

    public DraftDispatchFunction(byte b, long j) {
        this.kind = b;
        this.value = j;
    }

    /**
     * Each branch casts obj to its own expected type, so passing an object of another type throws
     * ClassCastException, which is then rethrown like any other throwable.
     */
    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits inside one try so that every throwable, including checked ones
        // from statement calls, goes through sneakyThrow without being wrapped.
        try {
            byte b = this.kind;
            // Side-effect branches return this shared instance rather than null, so their callers
            // get a non-null result; kind 4 is the only branch that returns null after a side
            // effect.
            KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            long j = this.value;
            switch (b) {
                case 0:
                    TaskScope this_withZoom = (TaskScope) obj;
                    // getSize packs two floats into one long with the first float in the high 32
                    // bits, so shifting right by 32 and reinterpreting the bits recovers it. With
                    // a first component of 300f, f is 300f and f2 is 150f.
                    float f = Float.intBitsToFloat((int) (this_withZoom.cacheParams.getSize() >> 32));
                    float f2 = f / 2.0f;
                    // The halved value goes both to the shadow helper and to the zoom action, so
                    // both work from the same half size.
                    LayoutResult RectF = AppUtils2.drawBlurredShadow(this_withZoom, f2);
                    // value is handed to the timeout spec, and the 5 is passed through as given.
                    TimeoutSpec timeoutSpec = new TimeoutSpec(j, 5);
                    ZoomAction zoomAction = new ZoomAction(f2, RectF, timeoutSpec, (byte) 0);
                    // Whatever drawBehind returns is handed back to the caller as the branch
                    // result.
                    return this_withZoom.drawBehind(zoomAction);
                case 1:
                    ContinuationHolder this_emit = (ContinuationHolder) obj;
                    Invocable callback = this_emit.callback;
                    // Nothing happens unless both the callback and the continuation are present;
                    // if either is null the branch returns unit and the continuation is never
                    // resumed.
                    if (callback != null) {
                        CancellableJob cancellableContinuation = this_emit.continuation;
                        if (cancellableContinuation != null) {
                            Object result;
                            try {
                                // value is autoboxed to a Long for this call.
                                result = callback.invoke(j);
                            } catch (Throwable th) {
                                // A throwing callback does not escape the branch: its throwable is
                                // wrapped, so the continuation is resumed exactly once either way,
                                // with the result or with the failure.
                                result = new FailureResult(th);
                            }
                            cancellableContinuation.resumeWith(result);
                        }
                    }
                    return kotlinUnit;
                case 2:
                    Layout2 update = (Layout2) obj;
                    long e = update.getSize();
                    // The low 32 bits hold the second float; halving it gives the midpoint along
                    // that component.
                    float f3 = Float.intBitsToFloat((int) (4294967295L & e)) / 2.0f;
                    // Builds a packed point in the same layout getSize uses, with 0 in the high
                    // half and the halved value in the low half.
                    long Offset = (Float.floatToRawIntBits(f3) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
                    float intBitsToFloat = Float.intBitsToFloat((int) (e >> 32));
                    float f4 = Float.intBitsToFloat((int) (e & 4294967295L)) / 2.0f;
                    // Draws from (0, low/2) to (high, low/2) in (high, low) order; a size of (200,
                    // 100) gives a line from (0, 50) to (200, 50). The stroke width is 1 converted
                    // through toPx, and the last two numbers are passed through unchanged.
                    Layout2.drawLine(update, j, Offset, (Float.floatToRawIntBits(f4) & 4294967295L) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32), update.toPx(1.0f), 0, 496);
                    return kotlinUnit;
                case 3:
                    ContentValuesWriter table = (ContentValuesWriter) obj;
                    // Stores a HandleInfo carrying value under the handle key; the other three
                    // constructor arguments are fixed.
                    table.set(ChannelRegistry.handleInfoKey, new HandleInfo(CursorType.Cursor, j, ScrollPosition.Middle, true));
                    return kotlinUnit;
                case 4:
                    ((DataWriter) obj).putLong(KeyRef.entryKey, j);
                    return null;
                case 5:
                    Layout2 update2 = (Layout2) obj;
                    // First line runs from (0, 0) to (high/2, low) in (high, low) order; with a
                    // size of (200, 100) that is (0, 0) to (100, 100). The stroke is 2 converted
                    // through toPx, twice the width kind 2 uses.
                    Layout2.drawLine(update2, j, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32), (Float.floatToRawIntBits(Float.intBitsToFloat((int) (update2.getSize() & 4294967295L))) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (update2.getSize() >> 32)) / 2.0f)) << 32), update2.toPx(2.0f), 1, 480);
                    // Second line runs from (high, 0) to the same end point, (200, 0) to (100,
                    // 100) in that example, so the two strokes meet at one shared point.
                    Layout2.drawLine(update2, j, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (update2.getSize() >> 32)))) << 32), (Float.floatToRawIntBits(Float.intBitsToFloat((int) (update2.getSize() & 4294967295L))) & 4294967295L) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (update2.getSize() >> 32)) / 2.0f)) << 32), update2.toPx(2.0f), 1, 480);
                    return kotlinUnit;
                case 6:
                    TaskRecord taskRecord = (TaskRecord) obj;
                    // Long.MIN_VALUE works as a wildcard that matches every record; any other
                    // value matches only a record with that id. With value 7, a record with id 7
                    // gives true and one with id 8 gives false.
                    return Boolean.valueOf(j == Long.MIN_VALUE || taskRecord.id == j);
                case 7:
                    DatabaseConnection _connection = (DatabaseConnection) obj;
                    // Deletes the row whose id equals value; if no row has that id, nothing is
                    // deleted and the branch still returns unit.
                    SqlStatement prepare = _connection.prepare("DELETE FROM LocalPhotoParams WHERE id = ?");
                    try {
                        prepare.bindLong(1, j);
                        // step runs the delete, and the finally block closes the statement even if
                        // binding or stepping throws.
                        prepare.step();
                        return kotlinUnit;
                    } finally {
                        prepare.close();
                    }
                case 8:
                    DatabaseConnection _connection2 = (DatabaseConnection) obj;
                    // Loads at most one LocalPhotoParams row with the given id and maps it to a
                    // PhotoDraftEntity.
                    SqlStatement prepare2 = _connection2.prepare("SELECT * FROM LocalPhotoParams WHERE id = ? LIMIT 1");
                    try {
                        prepare2.bindLong(1, j);
                        // All 37 column indexes are resolved by name before stepping, so a table
                        // missing any of these columns throws here instead of reading a wrong
                        // column.
                        int columnIndexOrThrow = ComposeSupport.getColumnIndexOrThrow(prepare2, "id");
                        int columnIndexOrThrow2 = ComposeSupport.getColumnIndexOrThrow(prepare2, "localSaveFolder");
                        int columnIndexOrThrow3 = ComposeSupport.getColumnIndexOrThrow(prepare2, "username");
                        int columnIndexOrThrow4 = ComposeSupport.getColumnIndexOrThrow(prepare2, "modelName");
                        int columnIndexOrThrow5 = ComposeSupport.getColumnIndexOrThrow(prepare2, "tagId");
                        int columnIndexOrThrow6 = ComposeSupport.getColumnIndexOrThrow(prepare2, "currentStatus");
                        int columnIndexOrThrow7 = ComposeSupport.getColumnIndexOrThrow(prepare2, "serialize");
                        int columnIndexOrThrow8 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isFromLocalChoose");
                        int columnIndexOrThrow9 = ComposeSupport.getColumnIndexOrThrow(prepare2, "fileList");
                        int columnIndexOrThrow10 = ComposeSupport.getColumnIndexOrThrow(prepare2, "timeIntervalCount");
                        int columnIndexOrThrow11 = ComposeSupport.getColumnIndexOrThrow(prepare2, "timeIntervalSec");
                        int columnIndexOrThrow12 = ComposeSupport.getColumnIndexOrThrow(prepare2, "modelQualitySelectedName");
                        int columnIndexOrThrow13 = ComposeSupport.getColumnIndexOrThrow(prepare2, "fileFormatSelectedId");
                        int columnIndexOrThrow14 = ComposeSupport.getColumnIndexOrThrow(prepare2, "modelTextureQualitySelectedName");
                        int columnIndexOrThrow15 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isAgreeReprocess");
                        int columnIndexOrThrow16 = ComposeSupport.getColumnIndexOrThrow(prepare2, "pathMD5");
                        int columnIndexOrThrow17 = ComposeSupport.getColumnIndexOrThrow(prepare2, "createTime");
                        int columnIndexOrThrow18 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isCreateCoverImage");
                        int columnIndexOrThrow19 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isReprocessed");
                        int columnIndexOrThrow20 = ComposeSupport.getColumnIndexOrThrow(prepare2, "originalLocalSaveFolder");
                        int columnIndexOrThrow21 = ComposeSupport.getColumnIndexOrThrow(prepare2, "originSerialize");
                        int columnIndexOrThrow22 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isUploadTakePhotoEvent");
                        int columnIndexOrThrow23 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isSaved");
                        int columnIndexOrThrow24 = ComposeSupport.getColumnIndexOrThrow(prepare2, "createVersion");
                        int columnIndexOrThrow25 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isUseMModeTakeShoot");
                        int columnIndexOrThrow26 = ComposeSupport.getColumnIndexOrThrow(prepare2, "switchAi");
                        int columnIndexOrThrow27 = ComposeSupport.getColumnIndexOrThrow(prepare2, "one");
                        int columnIndexOrThrow28 = ComposeSupport.getColumnIndexOrThrow(prepare2, "two");
                        int columnIndexOrThrow29 = ComposeSupport.getColumnIndexOrThrow(prepare2, "three");
                        int columnIndexOrThrow30 = ComposeSupport.getColumnIndexOrThrow(prepare2, "four");
                        int columnIndexOrThrow31 = ComposeSupport.getColumnIndexOrThrow(prepare2, "five");
                        int columnIndexOrThrow32 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isMask");
                        int columnIndexOrThrow33 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isMesh");
                        int columnIndexOrThrow34 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isRemoveBack");
                        int columnIndexOrThrow35 = ComposeSupport.getColumnIndexOrThrow(prepare2, "rawData");
                        int columnIndexOrThrow36 = ComposeSupport.getColumnIndexOrThrow(prepare2, "isVisible");
                        int columnIndexOrThrow37 = ComposeSupport.getColumnIndexOrThrow(prepare2, "arMode");
                        // step returns false when no row matches, and the branch then returns
                        // null.
                        if (prepare2.step()) {
                            // Nullable columns are read only after an isNull check and become null
                            // wrappers; integer columns are narrowed from long with an int cast.
                            Long valueOf = prepare2.isNull(columnIndexOrThrow) ? null : Long.valueOf(prepare2.getLong(columnIndexOrThrow));
                            String V = prepare2.isNull(columnIndexOrThrow2) ? null : prepare2.getText(columnIndexOrThrow2);
                            String V2 = prepare2.isNull(columnIndexOrThrow3) ? null : prepare2.getText(columnIndexOrThrow3);
                            String V3 = prepare2.isNull(columnIndexOrThrow4) ? null : prepare2.getText(columnIndexOrThrow4);
                            Integer valueOf2 = prepare2.isNull(columnIndexOrThrow5) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow5));
                            Integer valueOf3 = prepare2.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow6));
                            String V4 = prepare2.isNull(columnIndexOrThrow7) ? null : prepare2.getText(columnIndexOrThrow7);
                            // This column is read without an isNull check and mapped to a
                            // primitive, as are isAgreeReprocess, isReprocessed and createVersion;
                            // any non-zero value becomes true.
                            boolean z = ((int) prepare2.getLong(columnIndexOrThrow8)) != 0;
                            String V5 = prepare2.isNull(columnIndexOrThrow9) ? null : prepare2.getText(columnIndexOrThrow9);
                            Integer valueOf4 = prepare2.isNull(columnIndexOrThrow10) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow10));
                            // The column is read as a double and narrowed to float, so precision
                            // beyond float is lost.
                            Float valueOf5 = prepare2.isNull(columnIndexOrThrow11) ? null : Float.valueOf((float) prepare2.getDouble(columnIndexOrThrow11));
                            String V6 = prepare2.isNull(columnIndexOrThrow12) ? null : prepare2.getText(columnIndexOrThrow12);
                            Integer valueOf6 = prepare2.isNull(columnIndexOrThrow13) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow13));
                            String V7 = prepare2.isNull(columnIndexOrThrow14) ? null : prepare2.getText(columnIndexOrThrow14);
                            boolean z2 = ((int) prepare2.getLong(columnIndexOrThrow15)) != 0;
                            String V8 = prepare2.isNull(columnIndexOrThrow16) ? null : prepare2.getText(columnIndexOrThrow16);
                            Long valueOf7 = prepare2.isNull(columnIndexOrThrow17) ? null : Long.valueOf(prepare2.getLong(columnIndexOrThrow17));
                            Integer valueOf8 = prepare2.isNull(columnIndexOrThrow18) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow18));
                            // Flags stored as integers become a Boolean with three states: null
                            // stays null, 0 gives false and any other value, such as 2, gives
                            // true.
                            Boolean valueOf9 = valueOf8 != null ? Boolean.valueOf(valueOf8.intValue() != 0) : null;
                            boolean z3 = ((int) prepare2.getLong(columnIndexOrThrow19)) != 0;
                            String V9 = prepare2.isNull(columnIndexOrThrow20) ? null : prepare2.getText(columnIndexOrThrow20);
                            String V10 = prepare2.isNull(columnIndexOrThrow21) ? null : prepare2.getText(columnIndexOrThrow21);
                            Integer valueOf10 = prepare2.isNull(columnIndexOrThrow22) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow22));
                            Boolean valueOf11 = valueOf10 != null ? Boolean.valueOf(valueOf10.intValue() != 0) : null;
                            Integer valueOf12 = prepare2.isNull(columnIndexOrThrow23) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow23));
                            Boolean valueOf13 = valueOf12 != null ? Boolean.valueOf(valueOf12.intValue() != 0) : null;
                            // Read as a primitive int with no null check, unlike most columns in
                            // this row.
                            int createVersion = (int) prepare2.getLong(columnIndexOrThrow24);
                            Integer valueOf14 = prepare2.isNull(columnIndexOrThrow25) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow25));
                            Boolean valueOf15 = valueOf14 != null ? Boolean.valueOf(valueOf14.intValue() != 0) : null;
                            Integer valueOf16 = prepare2.isNull(columnIndexOrThrow26) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow26));
                            Boolean valueOf17 = valueOf16 != null ? Boolean.valueOf(valueOf16.intValue() != 0) : null;
                            String V11 = prepare2.isNull(columnIndexOrThrow27) ? null : prepare2.getText(columnIndexOrThrow27);
                            String V12 = prepare2.isNull(columnIndexOrThrow28) ? null : prepare2.getText(columnIndexOrThrow28);
                            String V13 = prepare2.isNull(columnIndexOrThrow29) ? null : prepare2.getText(columnIndexOrThrow29);
                            String V14 = prepare2.isNull(columnIndexOrThrow30) ? null : prepare2.getText(columnIndexOrThrow30);
                            String V15 = prepare2.isNull(columnIndexOrThrow31) ? null : prepare2.getText(columnIndexOrThrow31);
                            Integer valueOf18 = prepare2.isNull(columnIndexOrThrow32) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow32));
                            Boolean valueOf19 = valueOf18 != null ? Boolean.valueOf(valueOf18.intValue() != 0) : null;
                            Integer valueOf20 = prepare2.isNull(columnIndexOrThrow33) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow33));
                            Boolean valueOf21 = valueOf20 != null ? Boolean.valueOf(valueOf20.intValue() != 0) : null;
                            Integer valueOf22 = prepare2.isNull(columnIndexOrThrow34) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow34));
                            Boolean valueOf23 = valueOf22 != null ? Boolean.valueOf(valueOf22.intValue() != 0) : null;
                            Integer valueOf24 = prepare2.isNull(columnIndexOrThrow35) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow35));
                            Boolean valueOf25 = valueOf24 != null ? Boolean.valueOf(valueOf24.intValue() != 0) : null;
                            Integer valueOf26 = prepare2.isNull(columnIndexOrThrow36) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow36));
                            Boolean valueOf27 = valueOf26 != null ? Boolean.valueOf(valueOf26.intValue() != 0) : null;
                            Integer valueOf28 = prepare2.isNull(columnIndexOrThrow37) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow37));
                            Boolean valueOf29 = valueOf28 != null ? Boolean.valueOf(valueOf28.intValue() != 0) : null;
                            // Arguments are positional and must follow the constructor's parameter
                            // order; swapping two of the same type, such as two strings, would
                            // still compile but fill the wrong fields.
                            return new PhotoDraftEntity(valueOf, V, V2, V3, valueOf2, valueOf3, V4, z, V5, valueOf4, valueOf5, V6, valueOf6, V7, z2, V8, valueOf7, valueOf9, z3, V9, V10, valueOf11, valueOf13, createVersion, valueOf15, valueOf17, V11, V12, V13, V14, V15, valueOf19, valueOf21, valueOf23, valueOf25, valueOf27, valueOf29);
                        }
                        return null;
                    } finally {
                        // Runs on every path, including the null return for a missing row and any
                        // exception.
                        prepare2.close();
                    }
                default:
                    // Any kind outside 0 to 8 lands here and loads the VideoEntity row whose
                    // roomId equals value.
                    DatabaseConnection _connection3 = (DatabaseConnection) obj;
                    SqlStatement prepare3 = _connection3.prepare("SELECT * FROM VideoEntity WHERE roomId = ? LIMIT 1");
                    try {
                        prepare3.bindLong(1, j);
                        // Same up-front name lookup as kind 8: a missing column throws before any
                        // row is read.
                        int columnIndexOrThrow38 = ComposeSupport.getColumnIndexOrThrow(prepare3, "roomId");
                        int columnIndexOrThrow39 = ComposeSupport.getColumnIndexOrThrow(prepare3, "taskId");
                        int columnIndexOrThrow40 = ComposeSupport.getColumnIndexOrThrow(prepare3, "videoPath");
                        int columnIndexOrThrow41 = ComposeSupport.getColumnIndexOrThrow(prepare3, "videoFileSize");
                        int columnIndexOrThrow42 = ComposeSupport.getColumnIndexOrThrow(prepare3, "coverFileSize");
                        int columnIndexOrThrow43 = ComposeSupport.getColumnIndexOrThrow(prepare3, "coverPath");
                        int columnIndexOrThrow44 = ComposeSupport.getColumnIndexOrThrow(prepare3, "email");
                        int columnIndexOrThrow45 = ComposeSupport.getColumnIndexOrThrow(prepare3, "videoTimeSeconds");
                        int columnIndexOrThrow46 = ComposeSupport.getColumnIndexOrThrow(prepare3, "modelName");
                        int columnIndexOrThrow47 = ComposeSupport.getColumnIndexOrThrow(prepare3, "currentStatus");
                        int columnIndexOrThrow48 = ComposeSupport.getColumnIndexOrThrow(prepare3, "modelType");
                        int columnIndexOrThrow49 = ComposeSupport.getColumnIndexOrThrow(prepare3, "scanType");
                        int columnIndexOrThrow50 = ComposeSupport.getColumnIndexOrThrow(prepare3, "localType");
                        int columnIndexOrThrow51 = ComposeSupport.getColumnIndexOrThrow(prepare3, "fileFormat");
                        int columnIndexOrThrow52 = ComposeSupport.getColumnIndexOrThrow(prepare3, "qualityIndex");
                        int columnIndexOrThrow53 = ComposeSupport.getColumnIndexOrThrow(prepare3, "textureQualityIndex");
                        int columnIndexOrThrow54 = ComposeSupport.getColumnIndexOrThrow(prepare3, "trainAi");
                        int columnIndexOrThrow55 = ComposeSupport.getColumnIndexOrThrow(prepare3, "visibility");
                        int columnIndexOrThrow56 = ComposeSupport.getColumnIndexOrThrow(prepare3, "createTime");
                        int columnIndexOrThrow57 = ComposeSupport.getColumnIndexOrThrow(prepare3, "saved");
                        int columnIndexOrThrow58 = ComposeSupport.getColumnIndexOrThrow(prepare3, "masking");
                        int columnIndexOrThrow59 = ComposeSupport.getColumnIndexOrThrow(prepare3, "smoothing");
                        int columnIndexOrThrow60 = ComposeSupport.getColumnIndexOrThrow(prepare3, "t3dgs2mesh");
                        int columnIndexOrThrow61 = ComposeSupport.getColumnIndexOrThrow(prepare3, "localSaveFolder");
                        int columnIndexOrThrow62 = ComposeSupport.getColumnIndexOrThrow(prepare3, "coverFileMd5");
                        int columnIndexOrThrow63 = ComposeSupport.getColumnIndexOrThrow(prepare3, "videoFileMd5");
                        int columnIndexOrThrow64 = ComposeSupport.getColumnIndexOrThrow(prepare3, "rotation");
                        if (prepare3.step()) {
                            // Unlike kind 8, the entity starts from a no-argument constructor and
                            // is filled through setters, and no column is checked for null.
                            VideoDraftEntity videoDraftEntity = new VideoDraftEntity();
                            videoDraftEntity.setRoomId(prepare3.getLong(columnIndexOrThrow38));
                            videoDraftEntity.setTaskId(prepare3.getText(columnIndexOrThrow39));
                            videoDraftEntity.setVideoPath(prepare3.getText(columnIndexOrThrow40));
                            videoDraftEntity.setVideoFileSize(prepare3.getText(columnIndexOrThrow41));
                            videoDraftEntity.setCoverFileSize(prepare3.getText(columnIndexOrThrow42));
                            videoDraftEntity.setCoverPath(prepare3.getText(columnIndexOrThrow43));
                            videoDraftEntity.setEmail(prepare3.getText(columnIndexOrThrow44));
                            // Integer columns are narrowed from long to int, so a stored value
                            // outside int range wraps around.
                            videoDraftEntity.setVideoTimeSeconds((int) prepare3.getLong(columnIndexOrThrow45));
                            videoDraftEntity.setModelName(prepare3.getText(columnIndexOrThrow46));
                            videoDraftEntity.setCurrentStatus((int) prepare3.getLong(columnIndexOrThrow47));
                            videoDraftEntity.setModelType((int) prepare3.getLong(columnIndexOrThrow48));
                            videoDraftEntity.setScanType((int) prepare3.getLong(columnIndexOrThrow49));
                            videoDraftEntity.setLocalType((int) prepare3.getLong(columnIndexOrThrow50));
                            videoDraftEntity.setFileFormat((int) prepare3.getLong(columnIndexOrThrow51));
                            videoDraftEntity.setQualityIndex((int) prepare3.getLong(columnIndexOrThrow52));
                            videoDraftEntity.setTextureQualityIndex((int) prepare3.getLong(columnIndexOrThrow53));
                            // Flags are stored as integers; any non-zero value maps to true.
                            videoDraftEntity.setTrainAi(((int) prepare3.getLong(columnIndexOrThrow54)) != 0);
                            videoDraftEntity.setVisibility(((int) prepare3.getLong(columnIndexOrThrow55)) != 0);
                            videoDraftEntity.setCreateTime(prepare3.getLong(columnIndexOrThrow56));
                            videoDraftEntity.setSaved(((int) prepare3.getLong(columnIndexOrThrow57)) != 0);
                            videoDraftEntity.setMasking(((int) prepare3.getLong(columnIndexOrThrow58)) != 0);
                            videoDraftEntity.setSmoothing(((int) prepare3.getLong(columnIndexOrThrow59)) != 0);
                            videoDraftEntity.setT3dgs2mesh(((int) prepare3.getLong(columnIndexOrThrow60)) != 0);
                            videoDraftEntity.setLocalSaveFolder(prepare3.getText(columnIndexOrThrow61));
                            videoDraftEntity.setCoverFileMd5(prepare3.getText(columnIndexOrThrow62));
                            videoDraftEntity.setVideoFileMd5(prepare3.getText(columnIndexOrThrow63));
                            videoDraftEntity.setRotation(prepare3.getText(columnIndexOrThrow64));
                            return videoDraftEntity;
                        }
                        return null;
                    } finally {
                        // Closes the statement on every path, including the null return and
                        // exceptions.
                        prepare3.close();
                    }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only lets the compiler accept this as
            // the end of the catch block.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at runtime and the original throwable is
        // thrown as is, so checked exceptions pass through invoke without being declared.
        throw (T) thrown;
    }
}
