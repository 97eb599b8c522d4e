/*
 * Bundles six queries and transforms behind one function call, with kind choosing which one runs
 * on the argument. The two strings bound at construction fill the same two slots in every kind:
 * folder is the first bound parameter or match key, username the second parameter or replacement
 * value. Kinds 1 and 3 delete rows and return a change count, kind 4 tests whether a row exists,
 * the default reads one row into a PhotoDraftEntity, kind 0 is a path predicate and kind 2
 * rewrites a list of model cards. Every statement is closed in a finally block, so a throwing
 * bind, step or read still releases it.
 */
package unnamed;

import com.altetra.core.database.draft.PhotoDraftFileState;
import com.altetra.core.database.entity.PhotoDraftEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoDraftQuery implements SuspendFunction1 {
    /**
     * Values 0 to 4 have their own cases; any other value runs the single-row read.
     */
    public final byte kind;
    public final String folder;
    public final String username;

    /**
     * The first string always becomes folder and the second username, whatever they hold for a
     * given kind; kind 1, for example, binds folder as a server order id.
     */
    public PhotoDraftQuery(String str, String str2, byte kind) {
        this.kind = kind;
        this.folder = str;
        this.username = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        String lName = this.username;
        String lFolder = this.folder;
        switch (kind) {
            case 0: {
                PhotoDraftFileState photoDraftFileState = (PhotoDraftFileState) obj;
                // getClass only forces a null check, so a null argument throws here before any
                // work is done.
                photoDraftFileState.getClass();
                String filePath = photoDraftFileState.getFilePath();
                // A null file path is treated as the empty string before being resolved against
                // folder, and the result must equal username under String.equals, so case and
                // separators matter.
                return CoreUtils.resolveAbsolutePath(filePath == null ? "" : filePath, lFolder).equals(lName);
            }
            case 1: {
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                databaseConnection.getClass();
                // Both values are bound as text, folder to serverOrderId and username to userId,
                // at the 1-based positions of the two placeholders.
                SqlStatement sqlStatementPrepareStatement = databaseConnection.prepareStatement("DELETE FROM DropOrderCheck WHERE serverOrderId = ? AND userId = ?");
                int changes;
                try {
                    sqlStatementPrepareStatement.bindText(1, lFolder);
                    sqlStatementPrepareStatement.bindText(2, lName);
                    // The delete runs in one step, and the change count is read on the same
                    // connection straight after, with no other statement run in between.
                    sqlStatementPrepareStatement.step();
                    changes = ChangeCounter.changes(databaseConnection);
                } finally {
                    // The statement is closed even when binding or stepping throws; in that case
                    // no count is returned and the exception propagates.
                    sqlStatementPrepareStatement.close();
                }
                // Zero means no row matched both values.
                return Integer.valueOf(changes);
            }
            case 2: {
                ItemList2 itemList2 = (ItemList2) obj;
                itemList2.getClass();
                Iterable iterable = itemList2.items;
                // The new list is presized from the item count, with 10 passed to sizeOr as the
                // fallback.
                ArrayList arrayList = new ArrayList(Lists.sizeOr(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ModelCardUiState modelCardUiState = (ModelCardUiState) it.next();
                    // Cards are matched by id against folder; every other card is added as the
                    // same object, so order and count stay as they were.
                    if (Objects2.isEqualTo(modelCardUiState.id, lFolder)) {
                        PreviewTarget previewTarget = modelCardUiState.previewTarget;
                        // A matching card is copied with username, and its preview target, when
                        // present, is rebuilt with the same username; a null target stays null.
                        modelCardUiState = ModelCardUiState.copy(modelCardUiState, lName, previewTarget != null ? PreviewTargets.withUsername(previewTarget, lName) : null, 15867);
                    }
                    arrayList.add(modelCardUiState);
                }
                // The card list is a new ArrayList, so the original items iterable is not
                // modified; the remaining copy arguments are fixed values.
                return ItemList2.copy(itemList2, arrayList, 0, 0, false, false, false, false, null, 509);
            }
            case 3: {
                DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                databaseConnection2.getClass();
                // Same pattern as kind 1 against subscription_pending_order, with folder bound to
                // orderId and username to userId.
                SqlStatement sqlStatementPrepareStatement2 = databaseConnection2.prepareStatement("DELETE FROM subscription_pending_order WHERE orderId = ? AND userId = ?");
                int changes2;
                try {
                    sqlStatementPrepareStatement2.bindText(1, lFolder);
                    sqlStatementPrepareStatement2.bindText(2, lName);
                    sqlStatementPrepareStatement2.step();
                    changes2 = ChangeCounter.changes(databaseConnection2);
                } finally {
                    sqlStatementPrepareStatement2.close();
                }
                return Integer.valueOf(changes2);
            }
            case 4: {
                DatabaseConnection databaseConnection3 = (DatabaseConnection) obj;
                databaseConnection3.getClass();
                // EXISTS yields a single row holding 1 or 0, and LIMIT 1 lets the inner scan stop
                // at the first match.
                SqlStatement sqlStatementPrepareStatement3 = databaseConnection3.prepareStatement("SELECT EXISTS(SELECT 1 FROM LocalPhotoParams WHERE localSaveFolder = ? AND username = ? LIMIT 1)");
                // z starts true and is cleared when no row comes back or the column reads 0.
                boolean z = true;
                try {
                    sqlStatementPrepareStatement3.bindText(1, lFolder);
                    sqlStatementPrepareStatement3.bindText(2, lName);
                    if (sqlStatementPrepareStatement3.step()) {
                        // The long is narrowed to int before the zero test; since EXISTS yields
                        // only 0 or 1, nothing is lost.
                        if (((int) sqlStatementPrepareStatement3.getLong(0)) == 0) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } finally {
                    sqlStatementPrepareStatement3.close();
                }
                return Boolean.valueOf(z);
            }
            default: {
                DatabaseConnection databaseConnection4 = (DatabaseConnection) obj;
                databaseConnection4.getClass();
                // Reads at most one row matching both folder and username; with several matches,
                // which row comes first is left to the database because there is no ORDER BY.
                SqlStatement sqlStatementPrepareStatement4 = databaseConnection4.prepareStatement("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ? AND username = ? LIMIT 1");
                // Stays null when no row matches, and that null is what the caller gets back.
                PhotoDraftEntity photoDraftEntity = null;
                try {
                    sqlStatementPrepareStatement4.bindText(1, lFolder);
                    sqlStatementPrepareStatement4.bindText(2, lName);
                    // Column indexes are resolved by name rather than by position, so a change in
                    // the column order of SELECT * does not shift the mapping below.
                    int columnIndexOrThrow = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "id");
                    int columnIndexOrThrow2 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "localSaveFolder");
                    int columnIndexOrThrow3 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "username");
                    int columnIndexOrThrow4 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "modelName");
                    int columnIndexOrThrow5 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "tagId");
                    int columnIndexOrThrow6 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "currentStatus");
                    int columnIndexOrThrow7 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "serialize");
                    int columnIndexOrThrow8 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isFromLocalChoose");
                    int columnIndexOrThrow9 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "fileList");
                    int columnIndexOrThrow10 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "timeIntervalCount");
                    int columnIndexOrThrow11 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "timeIntervalSec");
                    int columnIndexOrThrow12 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "modelQualitySelectedName");
                    int columnIndexOrThrow13 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "fileFormatSelectedId");
                    int columnIndexOrThrow14 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "modelTextureQualitySelectedName");
                    int columnIndexOrThrow15 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isAgreeReprocess");
                    int columnIndexOrThrow16 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "pathMD5");
                    int columnIndexOrThrow17 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "createTime");
                    int columnIndexOrThrow18 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isCreateCoverImage");
                    int columnIndexOrThrow19 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isReprocessed");
                    int columnIndexOrThrow20 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "originalLocalSaveFolder");
                    int columnIndexOrThrow21 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "originSerialize");
                    int columnIndexOrThrow22 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isUploadTakePhotoEvent");
                    int columnIndexOrThrow23 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isSaved");
                    int columnIndexOrThrow24 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "createVersion");
                    int columnIndexOrThrow25 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isUseMModeTakeShoot");
                    int columnIndexOrThrow26 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "switchAi");
                    int columnIndexOrThrow27 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "one");
                    int columnIndexOrThrow28 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "two");
                    int columnIndexOrThrow29 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "three");
                    int columnIndexOrThrow30 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "four");
                    int columnIndexOrThrow31 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "five");
                    int columnIndexOrThrow32 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isMask");
                    int columnIndexOrThrow33 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isMesh");
                    int columnIndexOrThrow34 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isRemoveBack");
                    int columnIndexOrThrow35 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "rawData");
                    int columnIndexOrThrow36 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "isVisible");
                    int columnIndexOrThrow37 = ComposeSupport.getColumnIndexOrThrow(sqlStatementPrepareStatement4, "arMode");
                    // A false step means no row, and the entity stays null.
                    if (sqlStatementPrepareStatement4.step()) {
                        // Nullable columns follow one pattern: isNull first, otherwise the typed
                        // read boxed, so SQL NULL becomes Java null rather than 0 or an empty
                        // string.
                        Long lValueOf = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow) ? null : Long.valueOf(sqlStatementPrepareStatement4.getLong(columnIndexOrThrow));
                        String text = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow2) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow2);
                        String text2 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow3) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow3);
                        String text3 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow4) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow4);
                        // Integer columns are read as long and cast to int, keeping the low 32
                        // bits; a stored 4294967297 would come out as 1.
                        Integer numValueOf = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow5) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow5));
                        Integer numValueOf2 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow6));
                        String text4 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow7) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow7);
                        // isFromLocalChoose is read into a primitive boolean with no isNull check,
                        // and any nonzero value, 2 for instance, counts as true.
                        boolean z2 = ((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow8)) != 0;
                        String text5 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow9) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow9);
                        Integer numValueOf3 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow10) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow10));
                        // timeIntervalSec is read as a double and narrowed to float, so 0.1
                        // becomes the nearest float 0.1f.
                        Float fValueOf = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow11) ? null : Float.valueOf((float) sqlStatementPrepareStatement4.getDouble(columnIndexOrThrow11));
                        String text6 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow12) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow12);
                        Integer numValueOf4 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow13) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow13));
                        String text7 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow14) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow14);
                        boolean z3 = ((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow15)) != 0;
                        String text8 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow16) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow16);
                        Long lValueOf2 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow17) ? null : Long.valueOf(sqlStatementPrepareStatement4.getLong(columnIndexOrThrow17));
                        // Nullable flags take two steps: the int is boxed or left null, then null
                        // stays null and nonzero becomes true.
                        Number numValueOf5 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow18) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow18));
                        Boolean boolValueOf = numValueOf5 != null ? Boolean.valueOf(numValueOf5.intValue() != 0) : null;
                        // Like isAgreeReprocess above, isReprocessed is a plain boolean read with
                        // no null check.
                        boolean z4 = ((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow19)) != 0;
                        String text9 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow20) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow20);
                        String text10 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow21) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow21);
                        Number numValueOf6 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow22) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow22));
                        Boolean boolValueOf2 = numValueOf6 != null ? Boolean.valueOf(numValueOf6.intValue() != 0) : null;
                        Number numValueOf7 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow23) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow23));
                        Boolean boolValueOf3 = numValueOf7 != null ? Boolean.valueOf(numValueOf7.intValue() != 0) : null;
                        // createVersion is also read with no null check, as a plain int narrowed
                        // from long.
                        int i = (int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow24);
                        Number numValueOf8 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow25) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow25));
                        Boolean boolValueOf4 = numValueOf8 != null ? Boolean.valueOf(numValueOf8.intValue() != 0) : null;
                        Number numValueOf9 = sqlStatementPrepareStatement4.isNull(columnIndexOrThrow26) ? null : Integer.valueOf((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow26));
                        // Arguments follow the column order of the indexes above, 1 to 37; columns
                        // 27 to 31 are nullable text and 32 to 37, rawData included, are nullable
                        // booleans under the same nonzero rule.
                        photoDraftEntity = new PhotoDraftEntity(lValueOf, text, text2, text3, numValueOf, numValueOf2, text4, z2, text5, numValueOf3, fValueOf, text6, numValueOf4, text7, z3, text8, lValueOf2, boolValueOf, z4, text9, text10, boolValueOf2, boolValueOf3, i, boolValueOf4, numValueOf9 != null ? Boolean.valueOf(numValueOf9.intValue() != 0) : null, sqlStatementPrepareStatement4.isNull(columnIndexOrThrow27) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow27), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow28) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow28), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow29) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow29), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow30) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow30), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow31) ? null : sqlStatementPrepareStatement4.getText(columnIndexOrThrow31), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow32) ? null : Boolean.valueOf(((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow32)) != 0), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow33) ? null : Boolean.valueOf(((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow33)) != 0), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow34) ? null : Boolean.valueOf(((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow34)) != 0), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow35) ? null : Boolean.valueOf(((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow35)) != 0), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow36) ? null : Boolean.valueOf(((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow36)) != 0), sqlStatementPrepareStatement4.isNull(columnIndexOrThrow37) ? null : Boolean.valueOf(((int) sqlStatementPrepareStatement4.getLong(columnIndexOrThrow37)) != 0));
                    }
                } finally {
                    // The statement is released even if a column lookup or read throws; the
                    // exception then propagates and no entity is returned.
                    sqlStatementPrepareStatement4.close();
                }
                return photoDraftEntity;
            }
        }
    }
}
