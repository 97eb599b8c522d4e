/*
 * Bundles a byte code and one string into a callback whose invoke method picks a behaviour by that
 * code and applies it to the object the caller passes in. Codes 8, 20 to 28 and the default run
 * SQL on a passed connection with the string as the only bound parameter, then either map rows
 * into entity objects or delete rows. Codes 0 to 6 and 9 to 11 write the string, sometimes with an
 * extra value, into a passed writer, and code 7 resolves a path against it. Codes 12 to 19 build a
 * changed copy of a passed UI state or test an item's id. Both fields are fixed at construction,
 * so one instance performs the same operation on every call, and any failure inside invoke,
 * checked or not, leaves as the original throwable through rethrow.
 */
package unnamed;

import com.altetra.core.database.entity.PhotoDraftEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no mutable state: both fields are final and set once by one of the three constructors. An
 * instance can therefore be invoked any number of times, and each call repeats the same operation
 * on whatever p1 it receives.
 */
public final class LocalPhotoParamsQuery implements ml3 {
    /**
     * Branch selector read by the switch in invoke. The one-argument constructor sets 12, the
     * schema constructor sets 4, and the two-argument constructor accepts any byte. Values outside
     * 0 to 28, negative bytes included, reach the default branch, which deletes rows rather than
     * failing.
     */
    public final byte queryKind;
    /**
     * The string each branch works with. Every database branch binds it as its single SQL
     * parameter, the writer branches write it, the UI branches compare item ids with it or copy it
     * into state, and code 7 uses it as a base directory.
     */
    public final String argument;

    /**
     * Fixes the code at 12, so invoke will expect an ExploreOfficialPageUiState and replace every
     * item whose id equals the argument.
     */
    public LocalPhotoParamsQuery(String argument) {
        this.queryKind = 12;
        this.argument = argument;
    }

    /**
     * Code 21: returns an ArrayList of PhotoDraftEntity built from LocalPhotoParams rows with
     * currentStatus 3 and a username equal to the argument, highest id first. No match yields an
     * empty list, never null. The p1 passed through from invoke must be a DatabaseConnection, or
     * the cast throws ClassCastException, which invoke rethrows unchanged.
     */
    private final Object queryFinishedByUser(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // Only dereferences the connection, so a null p1 fails here with NullPointerException
        // before any statement is prepared; the returned Class is discarded.
        _connection.getClass();
        // Only the username is a placeholder; the status value 3 is fixed in the SQL text. ORDER
        // BY id DESC returns higher ids first, so rows with ids 3, 9 and 5 come back as 9, 5, 3
        // and keep that order in the returned list.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE currentStatus = 3 And username = ? ORDER BY id DESC");
        // Binding, column lookup and row mapping all sit inside this try. The finally therefore
        // closes the statement whether the method returns a filled list or an empty one, or throws
        // partway through a row.
        try {
            // Placeholders are numbered from 1, so index 1 is the only ? in the SQL. No collation
            // is named in this query, unlike queryByUsernameNoCase, so the comparison follows the
            // column's own rules.
            _stmt.bindText(1, argument);
            // Each column's position is resolved by name once, before any row is read, and the
            // loop then reads by index. Because the lookup is by name, the mapping does not depend
            // on where SELECT * places each column.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            // The columns one to five are all read further down as nullable text and handed to the
            // entity in this same order.
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Rows are appended in the order step yields them, so the list keeps the ORDER BY
            // sequence. It starts empty and stays empty when nothing matches.
            ArrayList<PhotoDraftEntity> _result = new ArrayList<>();
            // Each call advances to the next row and returns false when rows run out, which ends
            // the loop. Nothing resets the statement, so each row is visited once.
            while (_stmt.step()) {
                PhotoDraftEntity _item;
                Long _tmpId;
                // Nullable columns are tested with isNull before they are read, so SQL NULL
                // becomes a null reference. The boxed Long lets the entity tell a missing id from
                // a zero id.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    // The 64-bit value is narrowed to int, which keeps its low 32 bits under
                    // Java's cast rules. A stored 7 stays 7, and 4294967303, which is 2 to the 32
                    // plus 7, would also read as 7.
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    // Read with the same null handling as the other columns, though the WHERE
                    // clause already requires 3, so every entity this query returns carries 3
                    // here.
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                boolean _tmpIsFromLocalChoose;
                // Non-null boolean columns skip the isNull test and treat any non-zero integer as
                // true. Stored values of 1 and 2 both give true, and only 0 gives false.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    // The value comes back as a double and is narrowed to float, which keeps about
                    // seven significant digits. A stored 2.5 survives exactly, while 0.1 becomes
                    // the float nearest to it.
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    // Kept as a full 64-bit Long, unlike the int-narrowed columns, so large values
                    // are not cut down.
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                // Nullable booleans take two steps. The raw integer, or null, goes into a
                // temporary Integer, which is then mapped to null, to false for 0, or to true for
                // any other value, giving three states instead of two.
                Boolean _tmpIsCreateCoverImage;
                Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // The null test has to come first, because comparing a null Integer with 0 would
                // unbox it and throw NullPointerException.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                Boolean _tmpIsUploadTakePhotoEvent;
                Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                Boolean _tmpIsSaved;
                Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                int _tmpCreateVersion;
                // A primitive int read without an isNull test, so the entity always receives a
                // number in this slot.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                Boolean _tmpIsUseMModeTakeShoot;
                Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                Boolean _tmpSwitchAi;
                Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                Boolean _tmpIsMask;
                Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                Boolean _tmpIsMesh;
                Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                Boolean _tmpIsRemoveBack;
                Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                Boolean _tmpRawData;
                Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                Boolean _tmpIsVisible;
                Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                Boolean _tmpArMode;
                Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // The 37 values are passed by position in PhotoDraftEntity's constructor order.
                // Many neighbouring arguments share a type, so swapping two of them would still
                // compile while filling the wrong fields.
                _item = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally, so the statement is closed
            // before the caller receives the list.
            return _result;
        } finally {
            // Closing in the finally releases the statement after any exception from binding,
            // column lookup or row mapping. A failed cast or null check before prepare never
            // creates a statement, so there is nothing to close in those cases.
            _stmt.close();
        }
    }

    /**
     * Runs the behaviour chosen by queryKind on p1, whose expected type depends on the branch: a
     * value writer, a DataWriter, a path String, a DatabaseConnection or a UI state. Writer
     * branches and the delete return UnitResult.INSTANCE, code 4 returns null, and the rest return
     * a query result, a copied state, a File or a Boolean. A p1 of the wrong type raises
     * ClassCastException, which the catch at the end passes on unchanged.
     */
    @Override
    public final Object invoke(Object p1) {
        // The try spans the whole switch so that checked exceptions thrown by the query helpers
        // can leave a method that declares none.
        try {
            // Fetched once before the switch. It is returned by codes 0 to 3, 5, 6, 9, 10 and 11
            // and by the default delete.
            UnitResult unit = UnitResult.INSTANCE;
            // Codes 21 to 28 delegate to the private query helpers. Every value without a case,
            // including negative bytes and 29 to 127, runs the default delete.
            switch (queryKind) {
                case 0: {
                    // Code 0 writes two entries in this order: a newly created StoredValue under
                    // OBJECT_KEY, then the argument under TEXT_KEY. Each call creates its own
                    // StoredValue.
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    writer.put(ValueKeys.OBJECT_KEY, new StoredValue());
                    writer.put(ValueKeys.TEXT_KEY, argument);
                    return unit;
                }
                case 1: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Codes 1, 2, 3, 9 and 10 each make only this one putText call with the
                    // argument, so for the same writer they all have the same effect.
                    ValueWriters.putText(writer, argument);
                    return unit;
                }
                case 2: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Same single text write as code 1.
                    ValueWriters.putText(writer, argument);
                    return unit;
                }
                case 3: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Same single text write as code 1.
                    ValueWriters.putText(writer, argument);
                    return unit;
                }
                case 4: {
                    // The only branch that takes a DataWriter instead of a ContentValuesWriter. It
                    // stores the argument under DataSchema.KEY first, then passes the same writer
                    // and argument to DataSchema.write.
                    DataWriter writer = (DataWriter) p1;
                    writer.put(DataSchema.KEY, argument);
                    DataSchema.write(writer, argument);
                    // Returns null rather than the unit value, so callers of code 4 receive no
                    // UnitResult.
                    return null;
                }
                case 5: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Codes 5 and 6 write the argument as text and then the constant 5 as an int,
                    // in that order, and behave identically.
                    ValueWriters.putText(writer, argument);
                    ValueWriters.putInt(writer, 5);
                    return unit;
                }
                case 6: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    ValueWriters.putText(writer, argument);
                    ValueWriters.putInt(writer, 5);
                    return unit;
                }
                case 7: {
                    // Code 7 takes a path String as p1 and returns a File. The argument serves as
                    // the base directory only when that path is relative.
                    String path = (String) p1;
                    // With argument /data/files, the path img/a.jpg yields /data/files/img/a.jpg.
                    // The absolute path /tmp/b.jpg is instead returned as the File already built
                    // here, with the argument ignored.
                    File file = new File(path);
                    // Relative paths are resolved against the argument directory.
                    return !file.isAbsolute() ? new File(argument, path) : file;
                }
                case 8: {
                    // Code 8: lists every DropOrderCheck row whose userId equals the argument,
                    // oldest createTime first, as DropOrderCheck objects. No match gives an empty
                    // list.
                    DatabaseConnection _connection = (DatabaseConnection) p1;
                    // Columns are named explicitly rather than with *, so the reads below use
                    // fixed positions 0 to 14 in exactly this order. Adding or moving a column in
                    // the SQL shifts every later index and needs matching changes in the reads.
                    SqlStatement _stmt = _connection.prepare("\n        SELECT serverOrderId, productId, offerId, gpaId, gpaToken, payStatus,\n            payType, createTime, sourcePage, googlePayType, currencyCode,\n            currency, priceAmount, remarks, userId\n        FROM DropOrderCheck\n        WHERE userId = ?\n        ORDER BY createTime ASC\n        ");
                    // As in the helpers, the finally closes the statement on every path after
                    // prepare.
                    try {
                        // The argument is bound to the single placeholder, here the userId filter.
                        _stmt.bindText(1, argument);
                        ArrayList<DropOrderCheck> _result = new ArrayList<>();
                        while (_stmt.step()) {
                            // serverOrderId, googlePayType, remarks and userId are read as text
                            // without an isNull test. productId, offerId, gpaId, gpaToken,
                            // sourcePage, currencyCode and currency map SQL NULL to null.
                            String _tmpServerOrderId = _stmt.getText(0);
                            String _tmpProductId = _stmt.isNull(1) ? null : _stmt.getText(1);
                            String _tmpOfferId = _stmt.isNull(2) ? null : _stmt.getText(2);
                            String _tmpGpaId = _stmt.isNull(3) ? null : _stmt.getText(3);
                            String _tmpGpaToken = _stmt.isNull(4) ? null : _stmt.getText(4);
                            // payStatus and payType are narrowed to int and createTime is kept as
                            // a long; none of the three is tested for NULL.
                            int _tmpPayStatus = (int) _stmt.getLong(5);
                            int _tmpPayType = (int) _stmt.getLong(6);
                            long _tmpCreateTime = _stmt.getLong(7);
                            String _tmpSourcePage = _stmt.isNull(8) ? null : _stmt.getText(8);
                            String _tmpGooglePayType = _stmt.getText(9);
                            String _tmpCurrencyCode = _stmt.isNull(10) ? null : _stmt.getText(10);
                            String _tmpCurrency = _stmt.isNull(11) ? null : _stmt.getText(11);
                            // NULL gives a null Float. Otherwise the double is narrowed to float,
                            // so a stored 9.99 becomes the float closest to 9.99 rather than the
                            // exact double.
                            Float _tmpPriceAmount = _stmt.isNull(12) ? null : Float.valueOf((float) _stmt.getDouble(12));
                            String _tmpRemarks = _stmt.getText(13);
                            String _tmpUserId = _stmt.getText(14);
                            // The 15 constructor arguments follow the SELECT order one to one.
                            _result.add(new DropOrderCheck(_tmpServerOrderId, _tmpProductId, _tmpOfferId, _tmpGpaId, _tmpGpaToken, _tmpPayStatus, _tmpPayType, _tmpCreateTime, _tmpSourcePage, _tmpGooglePayType, _tmpCurrencyCode, _tmpCurrency, _tmpPriceAmount, _tmpRemarks, _tmpUserId));
                        }
                        // The list is returned inside the try, so the finally still closes the
                        // statement first.
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 9: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Same single text write as code 1.
                    ValueWriters.putText(writer, argument);
                    return unit;
                }
                case 10: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Same single text write as code 1.
                    ValueWriters.putText(writer, argument);
                    return unit;
                }
                case 11: {
                    ContentValuesWriter writer = (ContentValuesWriter) p1;
                    // Code 11 writes the argument under TEXT_KEY and then a boxed zero float under
                    // FLOAT_KEY. The zero is a constant, not derived from the argument.
                    writer.put(ValueKeys.TEXT_KEY, argument);
                    Float value = 0.0F;
                    writer.put(ValueKeys.FLOAT_KEY, value);
                    return unit;
                }
                case 12: {
                    // Code 12 copies the explore page state with a rebuilt item list. Each item
                    // whose id equals the argument is replaced by
                    // ExploreOfficialItem.copyUpdated(item), and every other item keeps its
                    // position and identity.
                    ExploreOfficialPageUiState state = (ExploreOfficialPageUiState) p1;
                    Iterable items = state.items;
                    // The capacity comes from CollectionSizes.sizeOrDefault with 10 as its
                    // fallback. It only presizes the list and does not cap it.
                    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                    for (ExploreOfficialItem item : (Iterable<ExploreOfficialItem>) items) {
                        // Every matching item is replaced, not only the first, so items sharing
                        // the argument's id are all updated.
                        if (Equality.areEqual(item.id, argument)) {
                            item = ExploreOfficialItem.copyUpdated(item);
                        }
                        list.add(item);
                    }
                    // Only the new list is supplied explicitly. The branch builds a fresh list
                    // instead of editing state.items in place.
                    return ExploreOfficialPageUiState.copy(state, list, 0, 0, false, false, false, null, 507);
                }
                case 13: {
                    // Code 13 copies the model web state. When a share sheet exists, it is
                    // replaced by a copy carrying the argument; when it is null, null is passed in
                    // that slot.
                    ModelWebUiState state = (ModelWebUiState) p1;
                    // Read once, so the null test and the copy both use the same share sheet
                    // reference.
                    ShareSheetState shareSheet = state.shareSheet;
                    return ModelWebUiState.copy(state, null, null, 0L, null, null, null, false, false, false, false, false, null,
                            null, false, null, false, false, null, false, null, false, false, false, null, false,
                            null, null, null,
                            shareSheet != null
                            ? ShareSheetState.copy(shareSheet, null, this.argument, false, false, null, null, false, false, null, 16191) : null,
                            null, null, false, null, null, -1, 125);
                }
                case 14: {
                    // Code 14 drops every ModelItem whose id equals the argument and lowers total
                    // by the number dropped.
                    ItemList2 itemList = (ItemList2) p1;
                    List items = itemList.items;
                    ArrayList list = new ArrayList<>();
                    // Walks the items with an explicit iterator and copies the survivors into a
                    // new list, leaving itemList.items untouched.
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Each element is cast to ModelItem, so an element of another type throws
                        // ClassCastException.
                        if (!Equality.areEqual(((ModelItem) next).id, argument)) {
                            list.add(next);
                        }
                    }
                    // The drop count is items.size() minus list.size(); it is subtracted from
                    // total and the result is clamped at zero. With total 20 and 5 loaded items of
                    // which 2 match, total becomes 20 - (5 - 3) = 18. With total 1 and 2 matches
                    // the result would be -1, so 0 is stored.
                    int total = itemList.total - (items.size() - list.size());
                    return ItemList2.copy(itemList, list, 0, total < 0 ? 0 : total, false, false, false, false, null, 501);
                }
                case 15: {
                    // Code 15 rebuilds the list, replacing each ModelItem whose id equals the
                    // argument with ModelItem.copy(item, null, null, 15359). The list keeps its
                    // length, so unlike code 14 no total arithmetic is done.
                    ItemList2 itemList = (ItemList2) p1;
                    Iterable items = itemList.items;
                    ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                    for (ModelItem item : (Iterable<ModelItem>) items) {
                        if (Equality.areEqual(item.id, argument)) {
                            item = ModelItem.copy(item, null, null, 15359);
                        }
                        list.add(item);
                    }
                    return ItemList2.copy(itemList, list, 0, 0, false, false, false, false, null, 509);
                }
                case 16: {
                    // Code 16 copies the model web state with the argument wrapped in a new
                    // TextHolder in one of its slots. Each call creates a fresh TextHolder.
                    ModelWebUiState state = (ModelWebUiState) p1;
                    return ModelWebUiState.copy(state, null, null, 0L, null, null, null, false, false, false, false, false, null,
                            null, false, null, false, false, null, false, null, false, false, false, null, false,
                            null, null, new TextHolder(argument), null, null, null, false, null, null, -2049, 126);
                }
                case 17:
                    // Code 17 copies the model web state with the argument passed as the second
                    // value.
                    return ModelWebUiState.copy((ModelWebUiState) p1, null, this.argument, 0L, null, null, null, false, false, false, false, false, null,
                            null, false, null, false, false, null, false, null, false, false, false, null, false, null,
                            null, null, null, null, null, false, null, null, -17, 95);
                case 18: {
                    // Code 18 is a predicate: it returns a boxed Boolean telling whether the
                    // item's id equals the argument.
                    KeyedItem item = (KeyedItem) p1;
                    return Equality.areEqual(item.id, argument);
                }
                case 19: {
                    // Code 19 applies code 14's removal to a search state. Items whose id equals
                    // the argument are dropped, and total is lowered by the number removed.
                    ModelSearchUiState state = (ModelSearchUiState) p1;
                    List items = state.items;
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (!Equality.areEqual(((ModelItem) next).id, argument)) {
                            list.add(next);
                        }
                    }
                    // Uses the same clamp as code 14. With total 0 and one item removed, 0 - 1 =
                    // -1, so 0 is stored.
                    int total = state.total - (items.size() - list.size());
                    return ModelSearchUiState.copy(state, null, null, null, false, false, list, 0, total < 0 ? 0 : total, false, false, false,
                            null, null, null, null, null, null, 2095871);
                }
                case 20: {
                    // Code 20 fetches the subscription_pending_order row whose orderId equals the
                    // argument as a SubscriptionPendingOrder, or null when there is none.
                    DatabaseConnection _connection = (DatabaseConnection) p1;
                    // LIMIT 1 keeps at most one row, and the single step below reads only that
                    // row.
                    SqlStatement _stmt = _connection.prepare("SELECT * FROM subscription_pending_order WHERE orderId = ? LIMIT 1");
                    try {
                        _stmt.bindText(1, argument);
                        // Positions are looked up by name because SELECT * is used, unlike the
                        // fixed indexes of code 8.
                        int _columnIndexOfOrderId = ComposeSupport.getColumnIndexOrThrow(_stmt, "orderId");
                        int _columnIndexOfUserId = ComposeSupport.getColumnIndexOrThrow(_stmt, "userId");
                        int _columnIndexOfProductId = ComposeSupport.getColumnIndexOrThrow(_stmt, "productId");
                        int _columnIndexOfOfferId = ComposeSupport.getColumnIndexOrThrow(_stmt, "offerId");
                        int _columnIndexOfPayType = ComposeSupport.getColumnIndexOrThrow(_stmt, "payType");
                        int _columnIndexOfSource = ComposeSupport.getColumnIndexOrThrow(_stmt, "source");
                        int _columnIndexOfActivityId = ComposeSupport.getColumnIndexOrThrow(_stmt, "activityId");
                        int _columnIndexOfRemarks = ComposeSupport.getColumnIndexOrThrow(_stmt, "remarks");
                        int _columnIndexOfPurchaseToken = ComposeSupport.getColumnIndexOrThrow(_stmt, "purchaseToken");
                        int _columnIndexOfTransactionId = ComposeSupport.getColumnIndexOrThrow(_stmt, "transactionId");
                        int _columnIndexOfStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "status");
                        int _columnIndexOfIsReplacement = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReplacement");
                        int _columnIndexOfOldPurchaseToken = ComposeSupport.getColumnIndexOrThrow(_stmt, "oldPurchaseToken");
                        int _columnIndexOfCurrencyCode = ComposeSupport.getColumnIndexOrThrow(_stmt, "currencyCode");
                        int _columnIndexOfCurrency = ComposeSupport.getColumnIndexOrThrow(_stmt, "currency");
                        int _columnIndexOfPriceAmount = ComposeSupport.getColumnIndexOrThrow(_stmt, "priceAmount");
                        int _columnIndexOfRetryCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "retryCount");
                        int _columnIndexOfLastError = ComposeSupport.getColumnIndexOrThrow(_stmt, "lastError");
                        int _columnIndexOfLastVerifyAt = ComposeSupport.getColumnIndexOrThrow(_stmt, "lastVerifyAt");
                        int _columnIndexOfCreatedAt = ComposeSupport.getColumnIndexOrThrow(_stmt, "createdAt");
                        int _columnIndexOfUpdatedAt = ComposeSupport.getColumnIndexOrThrow(_stmt, "updatedAt");
                        SubscriptionPendingOrder _result;
                        // When there is no row, null is returned instead of an exception, unlike
                        // getBySaveFolder.
                        if (_stmt.step()) {
                            // orderId, userId, productId, source, remarks and status are read as
                            // text without an isNull test. The columns guarded by isNull map SQL
                            // NULL to null.
                            String _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
                            String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
                            String _tmpProductId = _stmt.getText(_columnIndexOfProductId);
                            String _tmpOfferId = _stmt.isNull(_columnIndexOfOfferId) ? null : _stmt.getText(_columnIndexOfOfferId);
                            int _tmpPayType = (int) _stmt.getLong(_columnIndexOfPayType);
                            String _tmpSource = _stmt.getText(_columnIndexOfSource);
                            // activityId is boxed so that NULL survives as a null Integer; any
                            // other value is narrowed to int.
                            Integer _tmpActivityId = _stmt.isNull(_columnIndexOfActivityId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfActivityId));
                            String _tmpRemarks = _stmt.getText(_columnIndexOfRemarks);
                            String _tmpPurchaseToken = _stmt.isNull(_columnIndexOfPurchaseToken) ? null : _stmt.getText(_columnIndexOfPurchaseToken);
                            String _tmpTransactionId = _stmt.isNull(_columnIndexOfTransactionId) ? null : _stmt.getText(_columnIndexOfTransactionId);
                            String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                            // Any non-zero integer counts as true, so stored values of 1 and 2
                            // both give true.
                            boolean _tmpIsReplacement = (int) _stmt.getLong(_columnIndexOfIsReplacement) != 0;
                            String _tmpOldPurchaseToken = _stmt.isNull(_columnIndexOfOldPurchaseToken) ? null : _stmt.getText(_columnIndexOfOldPurchaseToken);
                            String _tmpCurrencyCode = _stmt.isNull(_columnIndexOfCurrencyCode) ? null : _stmt.getText(_columnIndexOfCurrencyCode);
                            String _tmpCurrency = _stmt.isNull(_columnIndexOfCurrency) ? null : _stmt.getText(_columnIndexOfCurrency);
                            // priceAmount stays a Double here and keeps full precision, unlike the
                            // Float in code 8.
                            Double _tmpPriceAmount = _stmt.isNull(_columnIndexOfPriceAmount) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPriceAmount));
                            // retryCount is a primitive int read without a NULL test.
                            int _tmpRetryCount = (int) _stmt.getLong(_columnIndexOfRetryCount);
                            String _tmpLastError = _stmt.isNull(_columnIndexOfLastError) ? null : _stmt.getText(_columnIndexOfLastError);
                            // lastVerifyAt is nullable, while createdAt and updatedAt below are
                            // primitive longs read without a NULL test.
                            Long _tmpLastVerifyAt = _stmt.isNull(_columnIndexOfLastVerifyAt) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastVerifyAt));
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                            // The 21 values are passed by position in the order of the column
                            // lookups above.
                            _result = new SubscriptionPendingOrder(_tmpOrderId, _tmpUserId, _tmpProductId, _tmpOfferId, _tmpPayType, _tmpSource, _tmpActivityId, _tmpRemarks, _tmpPurchaseToken, _tmpTransactionId, _tmpStatus, _tmpIsReplacement, _tmpOldPurchaseToken, _tmpCurrencyCode, _tmpCurrency, _tmpPriceAmount, _tmpRetryCount,
                                    _tmpLastError, _tmpLastVerifyAt, _tmpCreatedAt, _tmpUpdatedAt);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // Closes the statement after the return value is chosen, and also when a
                        // read throws.
                        _stmt.close();
                    }
                }
                case 21:
                    // Codes 21 to 28 each hand p1 unchanged to one helper, which reads
                    // this.argument itself.
                    return queryFinishedByUser(p1);
                case 22:
                    // Code 22: all rows with this username, in no stated order.
                    return queryByUsername(p1);
                case 23:
                    // Code 23: the first row for the folder, or null.
                    return findFirstBySaveFolder(p1);
                case 24:
                    // Code 24: the first row for the folder, throwing IllegalStateException when
                    // there is none.
                    return getBySaveFolder(p1);
                case 25:
                    // Code 25: every row for the folder, as a list.
                    return queryAllBySaveFolder(p1);
                case 26:
                    // Code 26: usernames compared under NOCASE collation.
                    return queryByUsernameNoCase(p1);
                case 27:
                    // Code 27: same SQL and mapping as code 22.
                    return queryDraftsByUsername(p1);
                case 28:
                    // Code 28: the row whose serialize equals the argument, or null.
                    return findFirstBySerialize(p1);
                default: {
                    // Any code not listed above deletes every LocalPhotoParams row whose username
                    // equals the argument, so an unexpected code performs this delete instead of
                    // failing.
                    DatabaseConnection _connection = (DatabaseConnection) p1;
                    SqlStatement _stmt = _connection.prepare("DELETE FROM LocalPhotoParams WHERE username = ?");
                    try {
                        _stmt.bindText(1, argument);
                        // One step executes the DELETE. Its boolean result is ignored because the
                        // statement returns no rows, and the number of rows removed is not
                        // reported.
                        _stmt.step();
                    } finally {
                        _stmt.close();
                    }
                    // Returned after the finally has closed the statement. Deleting zero rows
                    // still returns the unit value.
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the same object rather than wrapping it, so callers see the original type.
            // The throw keyword marks this path as ending for the compiler, since rethrow itself
            // never returns normally.
            throw rethrow(throwable);
        }
    }

    /**
     * Selects code 4, the DataWriter branch, storing the given argument.
     */
    public LocalPhotoParamsQuery(DataSchema schema, String argument) {
        this.queryKind = 4;
        this.argument = argument;
    }

    /**
     * Accepts any byte without a range check. A value with no case in invoke runs the default
     * delete when invoked.
     */
    public LocalPhotoParamsQuery(String argument, byte queryKind) {
        this.queryKind = queryKind;
        this.argument = argument;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable is thrown as
        // is. The method never returns; its RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Code 25: returns every LocalPhotoParams row whose localSaveFolder equals the argument as
     * PhotoDraftEntity objects, using the same column mapping as queryFinishedByUser. Without an
     * ORDER BY, the list order is whatever the database yields, and no match gives an empty list.
     */
    private final Object queryAllBySaveFolder(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // A null p1 fails here with NullPointerException before any statement exists, so the
        // finally below has nothing to close in that case.
        _connection.getClass();
        // Unlike findFirstBySaveFolder, this has no LIMIT, so every matching row is read. A folder
        // stored in three rows yields three entities.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ?");
        try {
            // The stored text is compared with =, so a folder that differs only by a trailing
            // slash, as in /a/b against /a/b/, finds nothing.
            _stmt.bindText(1, argument);
            // These 37 lookups repeat those of queryFinishedByUser. They run once per call, not
            // once per row.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Starts empty and grows by one entity per step.
            ArrayList<PhotoDraftEntity> _result = new ArrayList<>();
            // Loops until step returns false. With three matching rows, the body runs three times
            // and the list ends with three entities.
            while (_stmt.step()) {
                PhotoDraftEntity _item;
                Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                boolean _tmpIsFromLocalChoose;
                // Decoded without a NULL test, so any non-zero stored integer means true.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    // Narrowed from double to float. A stored 0.5 reads back exactly as 0.5f,
                    // while values needing more than about seven digits are rounded.
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                // Three-state decode: NULL gives null, 0 gives false, and anything else gives
                // true.
                Boolean _tmpIsCreateCoverImage;
                Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                Boolean _tmpIsUploadTakePhotoEvent;
                Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                Boolean _tmpIsSaved;
                Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                int _tmpCreateVersion;
                // createVersion is the only primitive int among these columns and has no NULL
                // test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                Boolean _tmpIsUseMModeTakeShoot;
                Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                Boolean _tmpSwitchAi;
                Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                Boolean _tmpIsMask;
                Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                Boolean _tmpIsMesh;
                Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                Boolean _tmpIsRemoveBack;
                Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                Boolean _tmpRawData;
                Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                Boolean _tmpIsVisible;
                Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                Boolean _tmpArMode;
                Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // The argument order must match the constructor exactly; this is the same 37-value
                // sequence as in the other row mappers.
                _item = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
                _result.add(_item);
            }
            // The finally closes the statement before the list reaches invoke.
            return _result;
        } finally {
            // Runs on every exit from the try, including exceptions from the column lookups.
            _stmt.close();
        }
    }

    /**
     * Code 26: returns every row whose username equals the argument under NOCASE collation, mapped
     * to PhotoDraftEntity as in the other helpers. The SQL has no ORDER BY, and no match gives an
     * empty list.
     */
    private final Object queryByUsernameNoCase(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // Fails fast on a null connection before any statement is prepared.
        _connection.getClass();
        // COLLATE NOCASE applies to this comparison only, so the argument bob also matches a
        // stored Bob or BOB.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE username = ? COLLATE NOCASE");
        try {
            // The argument is bound as text at placeholder 1. The letter case it uses does not
            // decide which rows match.
            _stmt.bindText(1, argument);
            // Column positions are resolved before the loop, so each row is read by index.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Starts empty and receives one entity per row.
            ArrayList<PhotoDraftEntity> _result = new ArrayList<>();
            // Each matching row produces one entity, whatever the letter case of its stored
            // username.
            while (_stmt.step()) {
                PhotoDraftEntity _item;
                Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    // The username is returned as stored, not in the argument's spelling, so a
                    // caller who asked for bob may see Bob.
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                boolean _tmpIsFromLocalChoose;
                // Any non-zero value gives true; this column has no NULL test.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                Boolean _tmpIsCreateCoverImage;
                Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // A null Integer maps to null before any unboxing, so NULL never becomes false.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                Boolean _tmpIsUploadTakePhotoEvent;
                Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                Boolean _tmpIsSaved;
                Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                int _tmpCreateVersion;
                // Read as a primitive int with no NULL test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                Boolean _tmpIsUseMModeTakeShoot;
                Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                Boolean _tmpSwitchAi;
                Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                Boolean _tmpIsMask;
                Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                Boolean _tmpIsMesh;
                Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                Boolean _tmpIsRemoveBack;
                Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                Boolean _tmpRawData;
                Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                Boolean _tmpIsVisible;
                Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                Boolean _tmpArMode;
                Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // Same 37-value positional call as the other row mappers; it must stay in step
                // with PhotoDraftEntity's constructor.
                _item = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
                _result.add(_item);
            }
            // The list is returned from inside the try, so the finally still closes the statement.
            return _result;
        } finally {
            // Releases the statement on a normal return and on any exception after prepare.
            _stmt.close();
        }
    }

    /**
     * Code 28: returns the first LocalPhotoParams row whose serialize equals the argument as one
     * PhotoDraftEntity, or null when none matches.
     */
    private final Object findFirstBySerialize(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // A null connection throws NullPointerException here, outside the try and before any
        // statement exists.
        _connection.getClass();
        // LIMIT 1 caps the result at one row. With no ORDER BY, this SQL does not fix which of
        // several matching rows is returned.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE serialize = ? LIMIT 1");
        try {
            // The single placeholder takes the argument as text.
            _stmt.bindText(1, argument);
            // All 37 positions are still looked up, even though at most one row is read.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Starts null and is replaced only when step finds a row, which is what makes a
            // missing match return null.
            PhotoDraftEntity _result = null;
            // An if rather than a loop: one step reads at most one row, matching the LIMIT.
            if (_stmt.step()) {
                // The locals are final because each is assigned exactly once on every branch of
                // its if/else.
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                final String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                final String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                final Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                final Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                final String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                final boolean _tmpIsFromLocalChoose;
                // Non-zero means true, and there is no NULL test.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                final String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                final Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                final Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    // Narrowed to float. A stored 1.25 survives exactly, while 0.3 becomes the
                    // nearest float.
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                final String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                final Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                final String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                final boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                final String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                final Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                final Boolean _tmpIsCreateCoverImage;
                final Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // NULL stays null, 0 gives false, and other values give true.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                final boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                final String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                final String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                final Boolean _tmpIsUploadTakePhotoEvent;
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpIsSaved;
                final Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                final int _tmpCreateVersion;
                // createVersion is read as a primitive int without a NULL test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                final Boolean _tmpIsUseMModeTakeShoot;
                final Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpSwitchAi;
                final Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                final String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                final String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                final String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                final String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                final Boolean _tmpIsMask;
                final Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                final Boolean _tmpIsMesh;
                final Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                final Boolean _tmpIsRemoveBack;
                final Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpRawData;
                final Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                final Boolean _tmpIsVisible;
                final Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                final Boolean _tmpArMode;
                final Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // Built only inside the if, so _result stays null when no row exists.
                _result = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
            }
            // Returns either the mapped entity or null, after the finally runs.
            return _result;
        } finally {
            // Closes the statement on every path after prepare.
            _stmt.close();
        }
    }

    /**
     * Code 27: returns every row whose username equals the argument, mapped to PhotoDraftEntity.
     * It runs the same SQL and mapping as queryByUsername, so codes 22 and 27 give equal results
     * for equal data.
     */
    private final Object queryDraftsByUsername(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // A null connection fails here, before prepare.
        _connection.getClass();
        // Unlike queryFinishedByUser, this has no status filter and no ORDER BY, so rows of every
        // currentStatus come back in unspecified order.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE username = ?");
        try {
            // Bound as the lone placeholder.
            _stmt.bindText(1, argument);
            // Positions are resolved once, before stepping.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // An empty list, not null, is returned when the user has no rows.
            ArrayList<PhotoDraftEntity> _result = new ArrayList<>();
            // Produces one entity per step until no rows remain.
            while (_stmt.step()) {
                PhotoDraftEntity _item;
                Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    // May come back null here, as nothing in this query's WHERE clause constrains
                    // currentStatus.
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                boolean _tmpIsFromLocalChoose;
                // Non-zero reads as true, with no NULL test.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                Boolean _tmpIsCreateCoverImage;
                Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // Three states: null, false for 0, and true otherwise.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                Boolean _tmpIsUploadTakePhotoEvent;
                Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                Boolean _tmpIsSaved;
                Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                int _tmpCreateVersion;
                // A primitive int without a NULL test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                Boolean _tmpIsUseMModeTakeShoot;
                Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                Boolean _tmpSwitchAi;
                Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                Boolean _tmpIsMask;
                Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                Boolean _tmpIsMesh;
                Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                Boolean _tmpIsRemoveBack;
                Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                Boolean _tmpRawData;
                Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                Boolean _tmpIsVisible;
                Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                Boolean _tmpArMode;
                Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // Positional call in constructor order, with 37 values.
                _item = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
                _result.add(_item);
            }
            // Returned inside the try, so the finally closes the statement first.
            return _result;
        } finally {
            // The statement is released on every exit after prepare.
            _stmt.close();
        }
    }

    /**
     * Code 22: returns every LocalPhotoParams row whose username equals the argument as
     * PhotoDraftEntity objects, in no stated order. An empty list means no match.
     */
    private final Object queryByUsername(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // The cast above throws ClassCastException for a non-connection, and this call throws
        // NullPointerException for null, both before prepare.
        _connection.getClass();
        // The same statement as queryDraftsByUsername; unlike queryByUsernameNoCase, no collation
        // is named.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE username = ?");
        try {
            // Binds the argument to the one placeholder.
            _stmt.bindText(1, argument);
            // Name-based lookup, with the positions reused for every row.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Grows by one entity per row.
            ArrayList<PhotoDraftEntity> _result = new ArrayList<>();
            // Stops when step returns false.
            while (_stmt.step()) {
                PhotoDraftEntity _item;
                Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                // Reads currentStatus with null handling, since this query does not filter on it.
                Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                boolean _tmpIsFromLocalChoose;
                // Non-zero is true.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    // The double is narrowed to float.
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                Boolean _tmpIsCreateCoverImage;
                Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // NULL stays null rather than becoming false.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                Boolean _tmpIsUploadTakePhotoEvent;
                Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                Boolean _tmpIsSaved;
                Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                int _tmpCreateVersion;
                // createVersion is primitive and has no NULL test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                Boolean _tmpIsUseMModeTakeShoot;
                Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                Boolean _tmpSwitchAi;
                Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                Boolean _tmpIsMask;
                Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                Boolean _tmpIsMesh;
                Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                Boolean _tmpIsRemoveBack;
                Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                Boolean _tmpRawData;
                Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                Boolean _tmpIsVisible;
                Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                Boolean _tmpArMode;
                Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // The 37 arguments are passed by position.
                _item = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
                _result.add(_item);
            }
            // Returns from inside the try, so the finally runs first.
            return _result;
        } finally {
            // Closes the statement after the return or any exception.
            _stmt.close();
        }
    }

    /**
     * Code 23: returns the first row whose localSaveFolder equals the argument as a
     * PhotoDraftEntity, or null when none matches. getBySaveFolder reads the same kind of row but
     * throws instead of returning null.
     */
    private final Object findFirstBySaveFolder(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // A null connection fails here, before prepare.
        _connection.getClass();
        // LIMIT 1 reads at most one row. When several rows share a folder, this SQL does not fix
        // which one is returned.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ? LIMIT 1");
        try {
            // Binds the folder string to the single placeholder.
            _stmt.bindText(1, argument);
            // All 37 columns are located by name before the one possible row is read.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Starts null, which is the return value when no row matches.
            PhotoDraftEntity _result = null;
            // A single step, so at most one entity is built.
            if (_stmt.step()) {
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                final String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                final String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                final Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                final Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                final String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                final boolean _tmpIsFromLocalChoose;
                // Non-zero is true, with no NULL test.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                final String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                final Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                final Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    // The double is narrowed to float.
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                final String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                final Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                final String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                final boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                final String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                final Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                final Boolean _tmpIsCreateCoverImage;
                final Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // NULL stays null, 0 gives false, and other values give true.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                final boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                final String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                final String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                final Boolean _tmpIsUploadTakePhotoEvent;
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpIsSaved;
                final Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                final int _tmpCreateVersion;
                // createVersion is primitive and has no NULL test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                final Boolean _tmpIsUseMModeTakeShoot;
                final Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpSwitchAi;
                final Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                final String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                final String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                final String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                final String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                final Boolean _tmpIsMask;
                final Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                final Boolean _tmpIsMesh;
                final Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                final Boolean _tmpIsRemoveBack;
                final Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpRawData;
                final Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                final Boolean _tmpIsVisible;
                final Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                final Boolean _tmpArMode;
                final Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // Assigned only when a row exists.
                _result = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
            }
            // Returns the entity or null, after the finally closes the statement.
            return _result;
        } finally {
            // Closes the statement on every path after prepare.
            _stmt.close();
        }
    }

    /**
     * Code 24: returns the first row whose localSaveFolder equals the argument as a
     * PhotoDraftEntity, and throws IllegalStateException when there is none. Callers therefore get
     * either a non-null result or an exception.
     */
    private final Object getBySaveFolder(Object o) throws Exception {
        String argument = this.argument;
        DatabaseConnection _connection = (DatabaseConnection) o;
        // A null connection fails here, before prepare.
        _connection.getClass();
        // There is no LIMIT, but only one step is taken below. With several matching rows, only
        // the first is mapped and the rest are dropped when the statement closes.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ?");
        try {
            // Binds the folder string to the single placeholder.
            _stmt.bindText(1, argument);
            // Lookups by name, done once before the single step.
            int _columnIndexOfId = ComposeSupport.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "localSaveFolder");
            int _columnIndexOfUsername = ComposeSupport.getColumnIndexOrThrow(_stmt, "username");
            int _columnIndexOfModelName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelName");
            int _columnIndexOfTagId = ComposeSupport.getColumnIndexOrThrow(_stmt, "tagId");
            int _columnIndexOfCurrentStatus = ComposeSupport.getColumnIndexOrThrow(_stmt, "currentStatus");
            int _columnIndexOfSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "serialize");
            int _columnIndexOfIsFromLocalChoose = ComposeSupport.getColumnIndexOrThrow(_stmt, "isFromLocalChoose");
            int _columnIndexOfFileList = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileList");
            int _columnIndexOfTimeIntervalCount = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalCount");
            int _columnIndexOfTimeIntervalSec = ComposeSupport.getColumnIndexOrThrow(_stmt, "timeIntervalSec");
            int _columnIndexOfModelQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelQualitySelectedName");
            int _columnIndexOfFileFormatSelectedId = ComposeSupport.getColumnIndexOrThrow(_stmt, "fileFormatSelectedId");
            int _columnIndexOfModelTextureQualitySelectedName = ComposeSupport.getColumnIndexOrThrow(_stmt, "modelTextureQualitySelectedName");
            int _columnIndexOfIsAgreeReprocess = ComposeSupport.getColumnIndexOrThrow(_stmt, "isAgreeReprocess");
            int _columnIndexOfPathMD5 = ComposeSupport.getColumnIndexOrThrow(_stmt, "pathMD5");
            int _columnIndexOfCreateTime = ComposeSupport.getColumnIndexOrThrow(_stmt, "createTime");
            int _columnIndexOfIsCreateCoverImage = ComposeSupport.getColumnIndexOrThrow(_stmt, "isCreateCoverImage");
            int _columnIndexOfIsReprocessed = ComposeSupport.getColumnIndexOrThrow(_stmt, "isReprocessed");
            int _columnIndexOfOriginalLocalSaveFolder = ComposeSupport.getColumnIndexOrThrow(_stmt, "originalLocalSaveFolder");
            int _columnIndexOfOriginSerialize = ComposeSupport.getColumnIndexOrThrow(_stmt, "originSerialize");
            int _columnIndexOfIsUploadTakePhotoEvent = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUploadTakePhotoEvent");
            int _columnIndexOfIsSaved = ComposeSupport.getColumnIndexOrThrow(_stmt, "isSaved");
            int _columnIndexOfCreateVersion = ComposeSupport.getColumnIndexOrThrow(_stmt, "createVersion");
            int _columnIndexOfIsUseMModeTakeShoot = ComposeSupport.getColumnIndexOrThrow(_stmt, "isUseMModeTakeShoot");
            int _columnIndexOfSwitchAi = ComposeSupport.getColumnIndexOrThrow(_stmt, "switchAi");
            int _columnIndexOfOne = ComposeSupport.getColumnIndexOrThrow(_stmt, "one");
            int _columnIndexOfTwo = ComposeSupport.getColumnIndexOrThrow(_stmt, "two");
            int _columnIndexOfThree = ComposeSupport.getColumnIndexOrThrow(_stmt, "three");
            int _columnIndexOfFour = ComposeSupport.getColumnIndexOrThrow(_stmt, "four");
            int _columnIndexOfFive = ComposeSupport.getColumnIndexOrThrow(_stmt, "five");
            int _columnIndexOfIsMask = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMask");
            int _columnIndexOfIsMesh = ComposeSupport.getColumnIndexOrThrow(_stmt, "isMesh");
            int _columnIndexOfIsRemoveBack = ComposeSupport.getColumnIndexOrThrow(_stmt, "isRemoveBack");
            int _columnIndexOfRawData = ComposeSupport.getColumnIndexOrThrow(_stmt, "rawData");
            int _columnIndexOfIsVisible = ComposeSupport.getColumnIndexOrThrow(_stmt, "isVisible");
            int _columnIndexOfArMode = ComposeSupport.getColumnIndexOrThrow(_stmt, "arMode");
            // Declared final without a value. The compiler requires each branch of the if to
            // assign it or throw, which they do.
            final PhotoDraftEntity _result;
            // A single step: true maps the row, and false leads to the throw.
            if (_stmt.step()) {
                final Long _tmpId;
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                }
                final String _tmpLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfLocalSaveFolder)) {
                    _tmpLocalSaveFolder = null;
                } else {
                    _tmpLocalSaveFolder = _stmt.getText(_columnIndexOfLocalSaveFolder);
                }
                final String _tmpUsername;
                if (_stmt.isNull(_columnIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _stmt.getText(_columnIndexOfUsername);
                }
                final String _tmpModelName;
                if (_stmt.isNull(_columnIndexOfModelName)) {
                    _tmpModelName = null;
                } else {
                    _tmpModelName = _stmt.getText(_columnIndexOfModelName);
                }
                final Integer _tmpTagId;
                if (_stmt.isNull(_columnIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = (int) _stmt.getLong(_columnIndexOfTagId);
                }
                final Integer _tmpCurrentStatus;
                if (_stmt.isNull(_columnIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null;
                } else {
                    _tmpCurrentStatus = (int) _stmt.getLong(_columnIndexOfCurrentStatus);
                }
                final String _tmpSerialize;
                if (_stmt.isNull(_columnIndexOfSerialize)) {
                    _tmpSerialize = null;
                } else {
                    _tmpSerialize = _stmt.getText(_columnIndexOfSerialize);
                }
                final boolean _tmpIsFromLocalChoose;
                // Non-zero is true, with no NULL test.
                _tmpIsFromLocalChoose = (int) _stmt.getLong(_columnIndexOfIsFromLocalChoose)!= 0;
                final String _tmpFileList;
                if (_stmt.isNull(_columnIndexOfFileList)) {
                    _tmpFileList = null;
                } else {
                    _tmpFileList = _stmt.getText(_columnIndexOfFileList);
                }
                final Integer _tmpTimeIntervalCount;
                if (_stmt.isNull(_columnIndexOfTimeIntervalCount)) {
                    _tmpTimeIntervalCount = null;
                } else {
                    _tmpTimeIntervalCount = (int) _stmt.getLong(_columnIndexOfTimeIntervalCount);
                }
                final Float _tmpTimeIntervalSec;
                if (_stmt.isNull(_columnIndexOfTimeIntervalSec)) {
                    _tmpTimeIntervalSec = null;
                } else {
                    // The double is narrowed to float.
                    _tmpTimeIntervalSec = (float) _stmt.getDouble(_columnIndexOfTimeIntervalSec);
                }
                final String _tmpModelQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelQualitySelectedName)) {
                    _tmpModelQualitySelectedName = null;
                } else {
                    _tmpModelQualitySelectedName = _stmt.getText(_columnIndexOfModelQualitySelectedName);
                }
                final Integer _tmpFileFormatSelectedId;
                if (_stmt.isNull(_columnIndexOfFileFormatSelectedId)) {
                    _tmpFileFormatSelectedId = null;
                } else {
                    _tmpFileFormatSelectedId = (int) _stmt.getLong(_columnIndexOfFileFormatSelectedId);
                }
                final String _tmpModelTextureQualitySelectedName;
                if (_stmt.isNull(_columnIndexOfModelTextureQualitySelectedName)) {
                    _tmpModelTextureQualitySelectedName = null;
                } else {
                    _tmpModelTextureQualitySelectedName = _stmt.getText(_columnIndexOfModelTextureQualitySelectedName);
                }
                final boolean _tmpIsAgreeReprocess;
                _tmpIsAgreeReprocess = (int) _stmt.getLong(_columnIndexOfIsAgreeReprocess)!= 0;
                final String _tmpPathMD5;
                if (_stmt.isNull(_columnIndexOfPathMD5)) {
                    _tmpPathMD5 = null;
                } else {
                    _tmpPathMD5 = _stmt.getText(_columnIndexOfPathMD5);
                }
                final Long _tmpCreateTime;
                if (_stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
                }
                final Boolean _tmpIsCreateCoverImage;
                Integer _tmp;
                if (_stmt.isNull(_columnIndexOfIsCreateCoverImage)) {
                    _tmp = null;
                } else {
                    _tmp = (int) _stmt.getLong(_columnIndexOfIsCreateCoverImage);
                }
                // NULL stays null, 0 gives false, and other values give true.
                _tmpIsCreateCoverImage = _tmp == null ? null : _tmp != 0;
                final boolean _tmpIsReprocessed;
                _tmpIsReprocessed = (int) _stmt.getLong(_columnIndexOfIsReprocessed)!= 0;
                final String _tmpOriginalLocalSaveFolder;
                if (_stmt.isNull(_columnIndexOfOriginalLocalSaveFolder)) {
                    _tmpOriginalLocalSaveFolder = null;
                } else {
                    _tmpOriginalLocalSaveFolder = _stmt.getText(_columnIndexOfOriginalLocalSaveFolder);
                }
                final String _tmpOriginSerialize;
                if (_stmt.isNull(_columnIndexOfOriginSerialize)) {
                    _tmpOriginSerialize = null;
                } else {
                    _tmpOriginSerialize = _stmt.getText(_columnIndexOfOriginSerialize);
                }
                final Boolean _tmpIsUploadTakePhotoEvent;
                Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfIsUploadTakePhotoEvent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) _stmt.getLong(_columnIndexOfIsUploadTakePhotoEvent);
                }
                _tmpIsUploadTakePhotoEvent = _tmp_1 == null ? null : _tmp_1 != 0;
                final Boolean _tmpIsSaved;
                Integer _tmp_2;
                if (_stmt.isNull(_columnIndexOfIsSaved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = (int) _stmt.getLong(_columnIndexOfIsSaved);
                }
                _tmpIsSaved = _tmp_2 == null ? null : _tmp_2 != 0;
                final int _tmpCreateVersion;
                // createVersion is primitive and has no NULL test.
                _tmpCreateVersion = (int) _stmt.getLong(_columnIndexOfCreateVersion);
                final Boolean _tmpIsUseMModeTakeShoot;
                Integer _tmp_3;
                if (_stmt.isNull(_columnIndexOfIsUseMModeTakeShoot)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (int) _stmt.getLong(_columnIndexOfIsUseMModeTakeShoot);
                }
                _tmpIsUseMModeTakeShoot = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpSwitchAi;
                Integer _tmp_4;
                if (_stmt.isNull(_columnIndexOfSwitchAi)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = (int) _stmt.getLong(_columnIndexOfSwitchAi);
                }
                _tmpSwitchAi = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpOne;
                if (_stmt.isNull(_columnIndexOfOne)) {
                    _tmpOne = null;
                } else {
                    _tmpOne = _stmt.getText(_columnIndexOfOne);
                }
                final String _tmpTwo;
                if (_stmt.isNull(_columnIndexOfTwo)) {
                    _tmpTwo = null;
                } else {
                    _tmpTwo = _stmt.getText(_columnIndexOfTwo);
                }
                final String _tmpThree;
                if (_stmt.isNull(_columnIndexOfThree)) {
                    _tmpThree = null;
                } else {
                    _tmpThree = _stmt.getText(_columnIndexOfThree);
                }
                final String _tmpFour;
                if (_stmt.isNull(_columnIndexOfFour)) {
                    _tmpFour = null;
                } else {
                    _tmpFour = _stmt.getText(_columnIndexOfFour);
                }
                final String _tmpFive;
                if (_stmt.isNull(_columnIndexOfFive)) {
                    _tmpFive = null;
                } else {
                    _tmpFive = _stmt.getText(_columnIndexOfFive);
                }
                final Boolean _tmpIsMask;
                Integer _tmp_5;
                if (_stmt.isNull(_columnIndexOfIsMask)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsMask);
                }
                _tmpIsMask = _tmp_5 == null ? null : _tmp_5 != 0;
                final Boolean _tmpIsMesh;
                Integer _tmp_6;
                if (_stmt.isNull(_columnIndexOfIsMesh)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsMesh);
                }
                _tmpIsMesh = _tmp_6 == null ? null : _tmp_6 != 0;
                final Boolean _tmpIsRemoveBack;
                Integer _tmp_7;
                if (_stmt.isNull(_columnIndexOfIsRemoveBack)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (int) _stmt.getLong(_columnIndexOfIsRemoveBack);
                }
                _tmpIsRemoveBack = _tmp_7 == null ? null : _tmp_7 != 0;
                final Boolean _tmpRawData;
                Integer _tmp_8;
                if (_stmt.isNull(_columnIndexOfRawData)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = (int) _stmt.getLong(_columnIndexOfRawData);
                }
                _tmpRawData = _tmp_8 == null ? null : _tmp_8 != 0;
                final Boolean _tmpIsVisible;
                Integer _tmp_9;
                if (_stmt.isNull(_columnIndexOfIsVisible)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = (int) _stmt.getLong(_columnIndexOfIsVisible);
                }
                _tmpIsVisible = _tmp_9 == null ? null : _tmp_9 != 0;
                final Boolean _tmpArMode;
                Integer _tmp_10;
                if (_stmt.isNull(_columnIndexOfArMode)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = (int) _stmt.getLong(_columnIndexOfArMode);
                }
                _tmpArMode = _tmp_10 == null ? null : _tmp_10 != 0;
                // The only assignment, made when a row was found.
                _result = new PhotoDraftEntity(_tmpId,_tmpLocalSaveFolder,_tmpUsername,_tmpModelName,_tmpTagId,_tmpCurrentStatus,_tmpSerialize,_tmpIsFromLocalChoose,_tmpFileList,_tmpTimeIntervalCount,_tmpTimeIntervalSec,_tmpModelQualitySelectedName,_tmpFileFormatSelectedId,_tmpModelTextureQualitySelectedName,_tmpIsAgreeReprocess,_tmpPathMD5,_tmpCreateTime,_tmpIsCreateCoverImage,_tmpIsReprocessed,_tmpOriginalLocalSaveFolder,_tmpOriginSerialize,_tmpIsUploadTakePhotoEvent,_tmpIsSaved,_tmpCreateVersion,_tmpIsUseMModeTakeShoot,_tmpSwitchAi,_tmpOne,_tmpTwo,_tmpThree,_tmpFour,_tmpFive,_tmpIsMask,_tmpIsMesh,_tmpIsRemoveBack,_tmpRawData,_tmpIsVisible,_tmpArMode);
            } else {
                // Thrown inside the try, so the finally still closes the statement. invoke then
                // passes the exception on unchanged through rethrow.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.altetra.core.database.entity.PhotoDraftEntity'.");
            }
            // Reached only when a row was found, so the value is never null.
            return _result;
        } finally {
            // Runs after both the normal return and the throw.
            _stmt.close();
        }
    }
}
