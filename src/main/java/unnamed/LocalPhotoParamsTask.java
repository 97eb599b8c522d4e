/*
 * Serves two database jobs keyed by a username and a status code. One fills a column writer with
 * the username as text and the status as a range value. The other runs a parameterized SELECT on
 * the LocalPhotoParams table and maps each returned row into a PhotoDraftEntity. The job is chosen
 * once, at construction, by the order in which the two constructor arguments are given. invoke
 * then dispatches on that choice and receives either a ContentValuesWriter or a
 * DatabaseConnection; passing the other type fails with ClassCastException.
 */
package unnamed;

import com.altetra.core.database.entity.PhotoDraftEntity;

import java.util.ArrayList;

/**
 * A single class serves both jobs, so callers hold one SuspendFunction1 type whichever job is
 * chosen.
 */
public final class LocalPhotoParamsTask implements SuspendFunction1 {
    /**
     * 0 selects the writer job and any other value selects the query job; only the constructors
     * set it.
     */
    public final byte kind;
    public final int currentStatus;
    public final String username;

    /**
     * Putting the username first selects kind 0, the writer job.
     */
    public LocalPhotoParamsTask(String username, int currentStatus) {
        this.kind = 0;
        this.username = username;
        this.currentStatus = currentStatus;
    }

    /**
     * Putting the status first selects kind 1, the query job.
     */
    public LocalPhotoParamsTask(int currentStatus, String username) {
        this.kind = 1;
        this.currentStatus = currentStatus;
        this.username = username;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind except 0 falls to the default query branch.
        switch (this.kind) {
            case 0: {
                // getClass() here, and on the connection below, rejects a null argument with
                // NullPointerException before anything is written or queried.
                ContentValuesWriter writer = (ContentValuesWriter) obj;
                writer.getClass();
                ColumnHelper.setText(writer, username);
                // The status becomes the first RangeInfo argument, paired with a 0 to 255 float
                // range.
                ColumnHelper.setRange(writer, new RangeInfo(currentStatus, new FloatRange(0.0f, 255.0f), 254));
                return KotlinUnit.INSTANCE;
            }
            default: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                connection.getClass();
                // The status is bound to the first placeholder and the username to the second,
                // matching the order of the WHERE clause.
                SqlStatement statement = connection.prepare("SELECT * FROM LocalPhotoParams WHERE currentStatus = ? AND username = ?");
                try {
                    statement.bindLong(1, (long) currentStatus);
                    statement.bindText(2, username);
                    // Every column index is resolved once before the loop, and a missing column
                    // throws before any row is read, so the loop can index by position.
                    int idColumn = ComposeSupport.getColumnIndexOrThrow(statement, "id");
                    int localSaveFolderColumn = ComposeSupport.getColumnIndexOrThrow(statement, "localSaveFolder");
                    int usernameColumn = ComposeSupport.getColumnIndexOrThrow(statement, "username");
                    int modelNameColumn = ComposeSupport.getColumnIndexOrThrow(statement, "modelName");
                    int tagIdColumn = ComposeSupport.getColumnIndexOrThrow(statement, "tagId");
                    int currentStatusColumn = ComposeSupport.getColumnIndexOrThrow(statement, "currentStatus");
                    int serializeColumn = ComposeSupport.getColumnIndexOrThrow(statement, "serialize");
                    int isFromLocalChooseColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isFromLocalChoose");
                    int fileListColumn = ComposeSupport.getColumnIndexOrThrow(statement, "fileList");
                    int timeIntervalCountColumn = ComposeSupport.getColumnIndexOrThrow(statement, "timeIntervalCount");
                    int timeIntervalSecColumn = ComposeSupport.getColumnIndexOrThrow(statement, "timeIntervalSec");
                    int modelQualitySelectedNameColumn = ComposeSupport.getColumnIndexOrThrow(statement, "modelQualitySelectedName");
                    int fileFormatSelectedIdColumn = ComposeSupport.getColumnIndexOrThrow(statement, "fileFormatSelectedId");
                    int modelTextureQualitySelectedNameColumn = ComposeSupport.getColumnIndexOrThrow(statement, "modelTextureQualitySelectedName");
                    int isAgreeReprocessColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isAgreeReprocess");
                    int pathMd5Column = ComposeSupport.getColumnIndexOrThrow(statement, "pathMD5");
                    int createTimeColumn = ComposeSupport.getColumnIndexOrThrow(statement, "createTime");
                    int isCreateCoverImageColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isCreateCoverImage");
                    int isReprocessedColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isReprocessed");
                    int originalLocalSaveFolderColumn = ComposeSupport.getColumnIndexOrThrow(statement, "originalLocalSaveFolder");
                    int originSerializeColumn = ComposeSupport.getColumnIndexOrThrow(statement, "originSerialize");
                    int isUploadTakePhotoEventColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isUploadTakePhotoEvent");
                    int isSavedColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isSaved");
                    int createVersionColumn = ComposeSupport.getColumnIndexOrThrow(statement, "createVersion");
                    int isUseMModeTakeShootColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isUseMModeTakeShoot");
                    int switchAiColumn = ComposeSupport.getColumnIndexOrThrow(statement, "switchAi");
                    int oneColumn = ComposeSupport.getColumnIndexOrThrow(statement, "one");
                    int twoColumn = ComposeSupport.getColumnIndexOrThrow(statement, "two");
                    int threeColumn = ComposeSupport.getColumnIndexOrThrow(statement, "three");
                    int fourColumn = ComposeSupport.getColumnIndexOrThrow(statement, "four");
                    int fiveColumn = ComposeSupport.getColumnIndexOrThrow(statement, "five");
                    int isMaskColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isMask");
                    int isMeshColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isMesh");
                    int isRemoveBackColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isRemoveBack");
                    int rawDataColumn = ComposeSupport.getColumnIndexOrThrow(statement, "rawData");
                    int isVisibleColumn = ComposeSupport.getColumnIndexOrThrow(statement, "isVisible");
                    int arModeColumn = ComposeSupport.getColumnIndexOrThrow(statement, "arMode");
                    // Collects the entities in row order; if no row matches, an empty list is
                    // returned.
                    ArrayList drafts = new ArrayList();
                    // step() advances to the next result row and returns false once the rows run
                    // out.
                    while (statement.step()) {
                        // Nullable columns are checked with isNull first, so SQL NULL maps to a
                        // Java null instead of a zero or empty value.
                        Long id = statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn));
                        String localSaveFolder = statement.isNull(localSaveFolderColumn) ? null : statement.getText(localSaveFolderColumn);
                        String rowUsername = statement.isNull(usernameColumn) ? null : statement.getText(usernameColumn);
                        String modelName = statement.isNull(modelNameColumn) ? null : statement.getText(modelNameColumn);
                        // Integer columns are read as long and narrowed with an int cast, so a
                        // stored value outside the int range wraps instead of failing.
                        Integer tagId = statement.isNull(tagIdColumn) ? null : Integer.valueOf((int) statement.getLong(tagIdColumn));
                        Integer rowStatus = statement.isNull(currentStatusColumn) ? null : Integer.valueOf((int) statement.getLong(currentStatusColumn));
                        String serialize = statement.isNull(serializeColumn) ? null : statement.getText(serializeColumn);
                        // This flag, isAgreeReprocess, isReprocessed and createVersion are read
                        // without an isNull check, so a NULL there comes back as getLong's value,
                        // and any nonzero number counts as true.
                        boolean isFromLocalChoose = ((int) statement.getLong(isFromLocalChooseColumn)) != 0;
                        String fileList = statement.isNull(fileListColumn) ? null : statement.getText(fileListColumn);
                        Integer timeIntervalCount = statement.isNull(timeIntervalCountColumn) ? null : Integer.valueOf((int) statement.getLong(timeIntervalCountColumn));
                        // Stored as a double and narrowed to float, so precision beyond float is
                        // dropped.
                        Float timeIntervalSec = statement.isNull(timeIntervalSecColumn) ? null : Float.valueOf((float) statement.getDouble(timeIntervalSecColumn));
                        String modelQualitySelectedName = statement.isNull(modelQualitySelectedNameColumn) ? null : statement.getText(modelQualitySelectedNameColumn);
                        Integer fileFormatSelectedId = statement.isNull(fileFormatSelectedIdColumn) ? null : Integer.valueOf((int) statement.getLong(fileFormatSelectedIdColumn));
                        String modelTextureQualitySelectedName = statement.isNull(modelTextureQualitySelectedNameColumn) ? null : statement.getText(modelTextureQualitySelectedNameColumn);
                        boolean isAgreeReprocess = ((int) statement.getLong(isAgreeReprocessColumn)) != 0;
                        String pathMd5 = statement.isNull(pathMd5Column) ? null : statement.getText(pathMd5Column);
                        Long createTime = statement.isNull(createTimeColumn) ? null : Long.valueOf(statement.getLong(createTimeColumn));
                        // Nullable flags go through an Integer first, so NULL stays null, 0
                        // becomes FALSE and any other value becomes TRUE; for example a stored 2
                        // yields TRUE.
                        Number isCreateCoverImageValue = statement.isNull(isCreateCoverImageColumn) ? null : Integer.valueOf((int) statement.getLong(isCreateCoverImageColumn));
                        Boolean isCreateCoverImage = isCreateCoverImageValue == null ? null : Boolean.valueOf(isCreateCoverImageValue.intValue() != 0);
                        boolean isReprocessed = ((int) statement.getLong(isReprocessedColumn)) != 0;
                        String originalLocalSaveFolder = statement.isNull(originalLocalSaveFolderColumn) ? null : statement.getText(originalLocalSaveFolderColumn);
                        String originSerialize = statement.isNull(originSerializeColumn) ? null : statement.getText(originSerializeColumn);
                        Number isUploadTakePhotoEventValue = statement.isNull(isUploadTakePhotoEventColumn) ? null : Integer.valueOf((int) statement.getLong(isUploadTakePhotoEventColumn));
                        Boolean isUploadTakePhotoEvent = isUploadTakePhotoEventValue == null ? null : Boolean.valueOf(isUploadTakePhotoEventValue.intValue() != 0);
                        Number isSavedValue = statement.isNull(isSavedColumn) ? null : Integer.valueOf((int) statement.getLong(isSavedColumn));
                        Boolean isSaved = isSavedValue == null ? null : Boolean.valueOf(isSavedValue.intValue() != 0);
                        int createVersion = (int) statement.getLong(createVersionColumn);
                        Number isUseMModeTakeShootValue = statement.isNull(isUseMModeTakeShootColumn) ? null : Integer.valueOf((int) statement.getLong(isUseMModeTakeShootColumn));
                        Boolean isUseMModeTakeShoot = isUseMModeTakeShootValue == null ? null : Boolean.valueOf(isUseMModeTakeShootValue.intValue() != 0);
                        Number switchAiValue = statement.isNull(switchAiColumn) ? null : Integer.valueOf((int) statement.getLong(switchAiColumn));
                        Boolean switchAi = switchAiValue == null ? null : Boolean.valueOf(switchAiValue.intValue() != 0);
                        String one = statement.isNull(oneColumn) ? null : statement.getText(oneColumn);
                        String two = statement.isNull(twoColumn) ? null : statement.getText(twoColumn);
                        String three = statement.isNull(threeColumn) ? null : statement.getText(threeColumn);
                        String four = statement.isNull(fourColumn) ? null : statement.getText(fourColumn);
                        String five = statement.isNull(fiveColumn) ? null : statement.getText(fiveColumn);
                        Number isMaskValue = statement.isNull(isMaskColumn) ? null : Integer.valueOf((int) statement.getLong(isMaskColumn));
                        Boolean isMask = isMaskValue == null ? null : Boolean.valueOf(isMaskValue.intValue() != 0);
                        Number isMeshValue = statement.isNull(isMeshColumn) ? null : Integer.valueOf((int) statement.getLong(isMeshColumn));
                        Boolean isMesh = isMeshValue == null ? null : Boolean.valueOf(isMeshValue.intValue() != 0);
                        Number isRemoveBackValue = statement.isNull(isRemoveBackColumn) ? null : Integer.valueOf((int) statement.getLong(isRemoveBackColumn));
                        Boolean isRemoveBack = isRemoveBackValue == null ? null : Boolean.valueOf(isRemoveBackValue.intValue() != 0);
                        Number rawDataValue = statement.isNull(rawDataColumn) ? null : Integer.valueOf((int) statement.getLong(rawDataColumn));
                        Boolean rawData = rawDataValue == null ? null : Boolean.valueOf(rawDataValue.intValue() != 0);
                        Number isVisibleValue = statement.isNull(isVisibleColumn) ? null : Integer.valueOf((int) statement.getLong(isVisibleColumn));
                        Boolean isVisible = isVisibleValue == null ? null : Boolean.valueOf(isVisibleValue.intValue() != 0);
                        Number arModeValue = statement.isNull(arModeColumn) ? null : Integer.valueOf((int) statement.getLong(arModeColumn));
                        Boolean arMode = arModeValue == null ? null : Boolean.valueOf(arModeValue.intValue() != 0);
                        // The entity's arguments follow the same order as the column lookups
                        // above.
                        drafts.add(new PhotoDraftEntity(id, localSaveFolder, rowUsername, modelName, tagId, rowStatus, serialize, isFromLocalChoose, fileList, timeIntervalCount, timeIntervalSec, modelQualitySelectedName, fileFormatSelectedId, modelTextureQualitySelectedName, isAgreeReprocess, pathMd5, createTime, isCreateCoverImage, isReprocessed, originalLocalSaveFolder, originSerialize, isUploadTakePhotoEvent, isSaved, createVersion, isUseMModeTakeShoot, switchAi, one, two, three, four, five, isMask, isMesh, isRemoveBack, rawData, isVisible, arMode));
                    }
                    return drafts;
                } finally {
                    // The finally block closes the statement whether the rows map fully or an
                    // exception stops the loop.
                    statement.close();
                }
            }
        }
    }
}
