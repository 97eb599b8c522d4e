/*
 * One function object whose behavior is chosen by kind, with value as its only string input. Kinds
 * 0, 3 and 4 write value as text into a PropertyReceiver, kind 2 also adds the PRESET marker, and
 * kind 1 merges value with a given string. Kind 5 reads every VideoEntity row whose email matches
 * value, kind 6 reads the single row whose taskId equals value, and any other kind deletes the
 * rows with that email. Any failure leaves invoke as the original throwable through sneakyThrow.
 */
package unnamed;

import com.altetra.core.database.entity.VideoDraftEntity;

import java.util.ArrayList;

/**
 * The caller must pass an argument whose type matches kind: a PropertyReceiver for 0, 2, 3 and 4,
 * a String for 1, and an SqlConnection for the rest. A mismatch fails at the cast with
 * ClassCastException.
 */
public final class VideoDraftQueryFunction implements ObjectFunction {
    @Override
    public final Object invoke(Object obj) {
        // Checked exceptions from the statements are passed on unchanged.
        try {
            // kind is a byte, so every value other than 0 through 6, including negatives, lands in
            // default and runs the email delete.
            switch (this.kind) {
                case 0:
                    // Writes value as the receiver's text and returns Unit, because the caller
                    // only needs the side effect.
                    PropertyReceivers.putText((PropertyReceiver) obj, this.value);
                    return KotlinUnit.INSTANCE;
                case 1: {
                    String text = (String) obj;
                    // getClass() works here as a null check: a null text throws
                    // NullPointerException before TextChecks ever sees it.
                    text.getClass();
                    String result = this.value;
                    // A text that passes TextChecks.matches replaces value only if it is at least
                    // as long. A text that fails the check is appended to value instead.
                    if (TextChecks.matches(text)) {
                        // Ties go to text. With value "ab", a matching "cd" returns "cd" and a
                        // matching "a" returns "ab".
                        if (text.length() >= result.length()) {
                            result = text;
                        }
                    } else {
                        // A failing text is appended after value, so value "ab" and text "x" give
                        // "abx". value must not be null, or concat throws.
                        result = result.concat(text);
                    }
                    return result;
                }
                case 2: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    // A null receiver throws NullPointerException here, before anything is
                    // written.
                    receiver.getClass();
                    PropertyReceivers.putText(receiver, this.value);
                    // The PRESET marker is added only after the text is written. Kind 2 is the
                    // only branch that adds a marker.
                    PropertyReceivers.putMarker(receiver, ReceiverMarker.PRESET);
                    return KotlinUnit.INSTANCE;
                }
                case 3: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    receiver.getClass();
                    PropertyReceivers.putText(receiver, this.value);
                    return KotlinUnit.INSTANCE;
                }
                // Kind 4 runs exactly the same code as kind 3: a null check followed by writing
                // value as text.
                case 4: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    receiver.getClass();
                    PropertyReceivers.putText(receiver, this.value);
                    return KotlinUnit.INSTANCE;
                }
                case 5:
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // COLLATE NOCASE makes the email comparison ignore letter case, so rows stored
                    // as "A@x" and "a@x" are both returned.
                    String sql = "SELECT * FROM VideoEntity WHERE email = ? COLLATE NOCASE";
                    // The statement is prepared before the try, so once prepare succeeds the
                    // finally block closes it on every path, including exceptions thrown while
                    // reading rows.
                    SqlStatement statement = connection.prepare(sql);
                    try {
                        // Parameter positions start at 1, and value fills the single placeholder.
                        statement.bindText(1, this.value);
                        // Each column position is looked up by name once, before any row is read.
                        // Because of that, the SELECT * results map correctly whatever order the
                        // table's columns are in.
                        int columnIndexOrThrow = ComposeSupport.getColumnIndexOrThrow(statement, "roomId");
                        int columnIndexOrThrow2 = ComposeSupport.getColumnIndexOrThrow(statement, "taskId");
                        int columnIndexOrThrow3 = ComposeSupport.getColumnIndexOrThrow(statement, "videoPath");
                        int columnIndexOrThrow4 = ComposeSupport.getColumnIndexOrThrow(statement, "videoFileSize");
                        int columnIndexOrThrow5 = ComposeSupport.getColumnIndexOrThrow(statement, "coverFileSize");
                        int columnIndexOrThrow6 = ComposeSupport.getColumnIndexOrThrow(statement, "coverPath");
                        int columnIndexOrThrow7 = ComposeSupport.getColumnIndexOrThrow(statement, "email");
                        int columnIndexOrThrow8 = ComposeSupport.getColumnIndexOrThrow(statement, "videoTimeSeconds");
                        int columnIndexOrThrow9 = ComposeSupport.getColumnIndexOrThrow(statement, "modelName");
                        int columnIndexOrThrow10 = ComposeSupport.getColumnIndexOrThrow(statement, "currentStatus");
                        int columnIndexOrThrow11 = ComposeSupport.getColumnIndexOrThrow(statement, "modelType");
                        int columnIndexOrThrow12 = ComposeSupport.getColumnIndexOrThrow(statement, "scanType");
                        int columnIndexOrThrow13 = ComposeSupport.getColumnIndexOrThrow(statement, "localType");
                        int columnIndexOrThrow14 = ComposeSupport.getColumnIndexOrThrow(statement, "fileFormat");
                        int columnIndexOrThrow15 = ComposeSupport.getColumnIndexOrThrow(statement, "qualityIndex");
                        int columnIndexOrThrow16 = ComposeSupport.getColumnIndexOrThrow(statement, "textureQualityIndex");
                        int columnIndexOrThrow17 = ComposeSupport.getColumnIndexOrThrow(statement, "trainAi");
                        int columnIndexOrThrow18 = ComposeSupport.getColumnIndexOrThrow(statement, "visibility");
                        int columnIndexOrThrow19 = ComposeSupport.getColumnIndexOrThrow(statement, "createTime");
                        int columnIndexOrThrow20 = ComposeSupport.getColumnIndexOrThrow(statement, "saved");
                        int columnIndexOrThrow21 = ComposeSupport.getColumnIndexOrThrow(statement, "masking");
                        int columnIndexOrThrow22 = ComposeSupport.getColumnIndexOrThrow(statement, "smoothing");
                        int columnIndexOrThrow23 = ComposeSupport.getColumnIndexOrThrow(statement, "t3dgs2mesh");
                        int columnIndexOrThrow24 = ComposeSupport.getColumnIndexOrThrow(statement, "localSaveFolder");
                        int columnIndexOrThrow25 = ComposeSupport.getColumnIndexOrThrow(statement, "coverFileMd5");
                        int columnIndexOrThrow26 = ComposeSupport.getColumnIndexOrThrow(statement, "videoFileMd5");
                        int columnIndexOrThrow27 = ComposeSupport.getColumnIndexOrThrow(statement, "rotation");
                        // With no matching rows the loop never runs, so the caller gets an empty
                        // list, never null.
                        ArrayList arrayList = new ArrayList();
                        // Each step() that returns true yields one entity, and rows are added in
                        // the order the query returns them.
                        while (statement.step()) {
                            VideoDraftEntity videoDraftEntity = new VideoDraftEntity();
                            videoDraftEntity.setRoomId(statement.getLong(columnIndexOrThrow));
                            videoDraftEntity.setTaskId(statement.getText(columnIndexOrThrow2));
                            videoDraftEntity.setVideoPath(statement.getText(columnIndexOrThrow3));
                            videoDraftEntity.setVideoFileSize(statement.getText(columnIndexOrThrow4));
                            videoDraftEntity.setCoverFileSize(statement.getText(columnIndexOrThrow5));
                            videoDraftEntity.setCoverPath(statement.getText(columnIndexOrThrow6));
                            videoDraftEntity.setEmail(statement.getText(columnIndexOrThrow7));
                            // Integer columns are read as long and then narrowed to int, so only
                            // the low 32 bits of a stored value are kept.
                            videoDraftEntity.setVideoTimeSeconds((int) statement.getLong(columnIndexOrThrow8));
                            videoDraftEntity.setModelName(statement.getText(columnIndexOrThrow9));
                            videoDraftEntity.setCurrentStatus((int) statement.getLong(columnIndexOrThrow10));
                            videoDraftEntity.setModelType((int) statement.getLong(columnIndexOrThrow11));
                            videoDraftEntity.setScanType((int) statement.getLong(columnIndexOrThrow12));
                            videoDraftEntity.setLocalType((int) statement.getLong(columnIndexOrThrow13));
                            videoDraftEntity.setFileFormat((int) statement.getLong(columnIndexOrThrow14));
                            videoDraftEntity.setQualityIndex((int) statement.getLong(columnIndexOrThrow15));
                            videoDraftEntity.setTextureQualityIndex((int) statement.getLong(columnIndexOrThrow16));
                            // Flags are stored as integers: 0 reads as false and any other value
                            // reads as true, so a stored 2 gives true.
                            videoDraftEntity.setTrainAi(((int) statement.getLong(columnIndexOrThrow17)) != 0);
                            videoDraftEntity.setVisibility(((int) statement.getLong(columnIndexOrThrow18)) != 0);
                            // createTime is kept as a full long with no narrowing, as is roomId.
                            videoDraftEntity.setCreateTime(statement.getLong(columnIndexOrThrow19));
                            videoDraftEntity.setSaved(((int) statement.getLong(columnIndexOrThrow20)) != 0);
                            videoDraftEntity.setMasking(((int) statement.getLong(columnIndexOrThrow21)) != 0);
                            videoDraftEntity.setSmoothing(((int) statement.getLong(columnIndexOrThrow22)) != 0);
                            videoDraftEntity.setT3dgs2mesh(((int) statement.getLong(columnIndexOrThrow23)) != 0);
                            // Text columns are copied as getText returns them, with no trimming or
                            // conversion.
                            videoDraftEntity.setLocalSaveFolder(statement.getText(columnIndexOrThrow24));
                            videoDraftEntity.setCoverFileMd5(statement.getText(columnIndexOrThrow25));
                            videoDraftEntity.setVideoFileMd5(statement.getText(columnIndexOrThrow26));
                            videoDraftEntity.setRotation(statement.getText(columnIndexOrThrow27));
                            arrayList.add(videoDraftEntity);
                        }
                        // The list is returned from inside the try, and the finally block still
                        // closes the statement before the caller receives it.
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                case 6:
                    SqlConnection connection2 = (SqlConnection) obj;
                    connection2.getClass();
                    // No COLLATE clause here, so taskId must match under the default collation,
                    // where case matters.
                    String sql2 = "SELECT * FROM VideoEntity WHERE taskId = ?";
                    SqlStatement statement2 = connection2.prepare(sql2);
                    try {
                        // value is bound as the taskId to look up.
                        statement2.bindText(1, this.value);
                        // Same lookup by name as kind 5, and the entity is filled field by field
                        // in the same way.
                        int columnIndexOrThrow28 = ComposeSupport.getColumnIndexOrThrow(statement2, "roomId");
                        int columnIndexOrThrow29 = ComposeSupport.getColumnIndexOrThrow(statement2, "taskId");
                        int columnIndexOrThrow30 = ComposeSupport.getColumnIndexOrThrow(statement2, "videoPath");
                        int columnIndexOrThrow31 = ComposeSupport.getColumnIndexOrThrow(statement2, "videoFileSize");
                        int columnIndexOrThrow32 = ComposeSupport.getColumnIndexOrThrow(statement2, "coverFileSize");
                        int columnIndexOrThrow33 = ComposeSupport.getColumnIndexOrThrow(statement2, "coverPath");
                        int columnIndexOrThrow34 = ComposeSupport.getColumnIndexOrThrow(statement2, "email");
                        int columnIndexOrThrow35 = ComposeSupport.getColumnIndexOrThrow(statement2, "videoTimeSeconds");
                        int columnIndexOrThrow36 = ComposeSupport.getColumnIndexOrThrow(statement2, "modelName");
                        int columnIndexOrThrow37 = ComposeSupport.getColumnIndexOrThrow(statement2, "currentStatus");
                        int columnIndexOrThrow38 = ComposeSupport.getColumnIndexOrThrow(statement2, "modelType");
                        int columnIndexOrThrow39 = ComposeSupport.getColumnIndexOrThrow(statement2, "scanType");
                        int columnIndexOrThrow40 = ComposeSupport.getColumnIndexOrThrow(statement2, "localType");
                        int columnIndexOrThrow41 = ComposeSupport.getColumnIndexOrThrow(statement2, "fileFormat");
                        int columnIndexOrThrow42 = ComposeSupport.getColumnIndexOrThrow(statement2, "qualityIndex");
                        int columnIndexOrThrow43 = ComposeSupport.getColumnIndexOrThrow(statement2, "textureQualityIndex");
                        int columnIndexOrThrow44 = ComposeSupport.getColumnIndexOrThrow(statement2, "trainAi");
                        int columnIndexOrThrow45 = ComposeSupport.getColumnIndexOrThrow(statement2, "visibility");
                        int columnIndexOrThrow46 = ComposeSupport.getColumnIndexOrThrow(statement2, "createTime");
                        int columnIndexOrThrow47 = ComposeSupport.getColumnIndexOrThrow(statement2, "saved");
                        int columnIndexOrThrow48 = ComposeSupport.getColumnIndexOrThrow(statement2, "masking");
                        int columnIndexOrThrow49 = ComposeSupport.getColumnIndexOrThrow(statement2, "smoothing");
                        int columnIndexOrThrow50 = ComposeSupport.getColumnIndexOrThrow(statement2, "t3dgs2mesh");
                        int columnIndexOrThrow51 = ComposeSupport.getColumnIndexOrThrow(statement2, "localSaveFolder");
                        int columnIndexOrThrow52 = ComposeSupport.getColumnIndexOrThrow(statement2, "coverFileMd5");
                        int columnIndexOrThrow53 = ComposeSupport.getColumnIndexOrThrow(statement2, "videoFileMd5");
                        int columnIndexOrThrow54 = ComposeSupport.getColumnIndexOrThrow(statement2, "rotation");
                        // if, not while, reads only the first row, so any further rows with the
                        // same taskId are ignored.
                        if (statement2.step()) {
                            VideoDraftEntity videoDraftEntity2 = new VideoDraftEntity();
                            videoDraftEntity2.setRoomId(statement2.getLong(columnIndexOrThrow28));
                            videoDraftEntity2.setTaskId(statement2.getText(columnIndexOrThrow29));
                            videoDraftEntity2.setVideoPath(statement2.getText(columnIndexOrThrow30));
                            videoDraftEntity2.setVideoFileSize(statement2.getText(columnIndexOrThrow31));
                            videoDraftEntity2.setCoverFileSize(statement2.getText(columnIndexOrThrow32));
                            videoDraftEntity2.setCoverPath(statement2.getText(columnIndexOrThrow33));
                            videoDraftEntity2.setEmail(statement2.getText(columnIndexOrThrow34));
                            videoDraftEntity2.setVideoTimeSeconds((int) statement2.getLong(columnIndexOrThrow35));
                            videoDraftEntity2.setModelName(statement2.getText(columnIndexOrThrow36));
                            videoDraftEntity2.setCurrentStatus((int) statement2.getLong(columnIndexOrThrow37));
                            videoDraftEntity2.setModelType((int) statement2.getLong(columnIndexOrThrow38));
                            videoDraftEntity2.setScanType((int) statement2.getLong(columnIndexOrThrow39));
                            videoDraftEntity2.setLocalType((int) statement2.getLong(columnIndexOrThrow40));
                            videoDraftEntity2.setFileFormat((int) statement2.getLong(columnIndexOrThrow41));
                            videoDraftEntity2.setQualityIndex((int) statement2.getLong(columnIndexOrThrow42));
                            videoDraftEntity2.setTextureQualityIndex((int) statement2.getLong(columnIndexOrThrow43));
                            videoDraftEntity2.setTrainAi(((int) statement2.getLong(columnIndexOrThrow44)) != 0);
                            videoDraftEntity2.setVisibility(((int) statement2.getLong(columnIndexOrThrow45)) != 0);
                            videoDraftEntity2.setCreateTime(statement2.getLong(columnIndexOrThrow46));
                            videoDraftEntity2.setSaved(((int) statement2.getLong(columnIndexOrThrow47)) != 0);
                            videoDraftEntity2.setMasking(((int) statement2.getLong(columnIndexOrThrow48)) != 0);
                            videoDraftEntity2.setSmoothing(((int) statement2.getLong(columnIndexOrThrow49)) != 0);
                            videoDraftEntity2.setT3dgs2mesh(((int) statement2.getLong(columnIndexOrThrow50)) != 0);
                            videoDraftEntity2.setLocalSaveFolder(statement2.getText(columnIndexOrThrow51));
                            videoDraftEntity2.setCoverFileMd5(statement2.getText(columnIndexOrThrow52));
                            videoDraftEntity2.setVideoFileMd5(statement2.getText(columnIndexOrThrow53));
                            videoDraftEntity2.setRotation(statement2.getText(columnIndexOrThrow54));
                            // The entity is returned right after the first row, and the finally
                            // block closes the statement afterwards.
                            return videoDraftEntity2;
                        }
                        // An empty result throws instead of returning null, so kind 6 never yields
                        // null. The statement is still closed by the finally block.
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.altetra.core.database.entity.VideoDraftEntity'.");
                    } finally {
                        statement2.close();
                    }
                default:
                    // Reached for every kind value not listed above, and expects an SqlConnection
                    // like kinds 5 and 6.
                    SqlConnection connection3 = (SqlConnection) obj;
                    connection3.getClass();
                    // Uses the same case-insensitive email match as kind 5, so it removes exactly
                    // the rows kind 5 would return.
                    String sql3 = "DELETE FROM VideoEntity WHERE email = ? COLLATE NOCASE";
                    SqlStatement statement3 = connection3.prepare(sql3);
                    try {
                        statement3.bindText(1, this.value);
                        // One step() runs the DELETE. Its return value is ignored, and no
                        // deleted-row count is reported.
                        statement3.step();
                        return KotlinUnit.INSTANCE;
                    } finally {
                        statement3.close();
                    }
            }
        } catch (Throwable thrown) {
            // Also covers the IllegalStateException from kind 6 and any ClassCastException from
            // the casts, all rethrown as the same object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable. The cast is erased at runtime, so the original object is thrown unchanged. The
     * RuntimeException return type only lets callers write throw, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Picks the branch in invoke and is fixed for the life of the object.
     */
    public final byte kind;
    /**
     * The one input each kind uses: text to write, the base string to merge, an email to match or
     * delete, or a taskId.
     */
    public final String value;

    /**
     * Takes the string first and the kind byte second, the reverse of the field order.
     */
    public VideoDraftQueryFunction(String str, byte b) {
        this.kind = b;
        this.value = str;
    }
}
