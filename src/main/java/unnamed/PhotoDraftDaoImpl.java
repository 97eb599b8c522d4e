/*
 * Implements the photo-draft DAO by handing each operation to DatabaseAccess.runInTransaction on
 * the shared database, with a task object that carries the arguments and a byte code selecting the
 * operation. Reads pass true, false and cast the returned value to the entity, list or Boolean the
 * interface declares. Writes pass false, true and ignore the result. saveData and delete give
 * their task this DAO as well as the entity.
 */
package unnamed;

import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.entity.PhotoDraftEntity;

import java.util.List;

public final class PhotoDraftDaoImpl implements PhotoDraftDao {
    public final AppDatabase database;
    public final InsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;

    public PhotoDraftDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new InsertAdapter((byte) 1);
        this.updateAdapter = new UpdateAdapter((byte) 0);
    }

    @Override
    public final void delete(PhotoDraftEntity photoDraftEntity) {
        DatabaseAccess.runInTransaction(this.database, false, true, new DraftWriteCallable(this, photoDraftEntity, (byte) 1));
    }

    @Override
    public final void deleteById(long j) {
        // Deletion by id uses DraftDispatchFunction with code 7, and queryByRoomId uses the same
        // class with code 8, so the byte alone separates the two.
        DatabaseAccess.runInTransaction(this.database, false, true, new DraftDispatchFunction((byte) 7, j));
    }

    @Override
    public final void deleteUserData(String str) {
        DatabaseAccess.runInTransaction(this.database, false, true, new LocalPhotoParamsQuery(str, (byte) 29));
    }

    @Override
    public final PhotoDraftEntity getCurrentWithDraft(String str) {
        // Many operations share LocalPhotoParamsQuery and differ only by byte codes 21 to 29, so
        // each code must stay paired with its method.
        return (PhotoDraftEntity) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 24));
    }

    @Override
    public final boolean hasLastModifiedData(String str, String str2) {
        // The result is unboxed, so a null returned by the task would throw here.
        return ((Boolean) DatabaseAccess.runInTransaction(this.database, true, false, new PhotoDraftQuery(str, str2, (byte) 4))).booleanValue();
    }

    @Override
    public final List loadAll() {
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new DispatchTask2((byte) 6));
    }

    @Override
    public final List loadCurrentUserData(String str) {
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 27));
    }

    @Override
    public final List loadCurrentWithDraft(String str) {
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 21));
    }

    @Override
    public final List loadCurrentWithUploaded(String str, int i) {
        // LocalPhotoParamsTask takes the int before the string, the reverse of this method's
        // parameters.
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsTask(i, str));
    }

    @Override
    public final PhotoDraftEntity loadLastModifiedData(String str, String str2) {
        // Same query class as hasLastModifiedData, with code 5 instead of 4, returning an entity
        // rather than a Boolean.
        return (PhotoDraftEntity) DatabaseAccess.runInTransaction(this.database, true, false, new PhotoDraftQuery(str, str2, (byte) 5));
    }

    @Override
    public final PhotoDraftEntity loadLastModifiedDataNoEmail(String str) {
        return (PhotoDraftEntity) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 23));
    }

    @Override
    public final List loadUserDataAll(String str) {
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 22));
    }

    @Override
    public final List queryByEmail(String str) {
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 26));
    }

    @Override
    public final List queryByLocalSaveFolderName(String str) {
        return (List) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 25));
    }

    @Override
    public final PhotoDraftEntity queryByModelSerialize(String str) {
        return (PhotoDraftEntity) DatabaseAccess.runInTransaction(this.database, true, false, new LocalPhotoParamsQuery(str, (byte) 28));
    }

    @Override
    public final PhotoDraftEntity queryByRoomId(long j) {
        return (PhotoDraftEntity) DatabaseAccess.runInTransaction(this.database, true, false, new DraftDispatchFunction((byte) 8, j));
    }

    @Override
    public final void saveData(PhotoDraftEntity photoDraftEntity) {
        // Same task class as delete; code 0 selects the save and code 1 the delete.
        DatabaseAccess.runInTransaction(this.database, false, true, new DraftWriteCallable(this, photoDraftEntity, (byte) 0));
    }
}
