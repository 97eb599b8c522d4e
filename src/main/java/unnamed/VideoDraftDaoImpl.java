/*
 * Each DAO method wraps its argument in a small task object, chosen by a byte selector, and hands
 * it with the database to base_getZonOffset.execute. Query methods pass the flags (true, false)
 * and cast the returned Object to their declared type; write methods pass (false, true) and ignore
 * the result, except insert. The entity, list and array tasks receive the DAO itself, whose public
 * adapter fields are built once in the constructor.
 */
package unnamed;

import com.altetra.core.database.dao.VideoDraftDao;
import com.altetra.core.database.entity.VideoDraftEntity;

import java.util.List;

/**
 * Implementation of {@link VideoDraftDao} that runs each operation on the database.
 */
public final class VideoDraftDaoImpl implements VideoDraftDao {
   public final AppDatabase database;
   public final InsertAdapter insertionAdapter;
   public final UpdateAdapter deletionAdapter;
   public final UpdateAdapter updateAdapter;
   /**
    * Keeps the database and builds one insert adapter and two update adapters per DAO instance,
    * each chosen by a byte selector.
    */
   public VideoDraftDaoImpl(AppDatabase __db) {
      database = __db;
      insertionAdapter = new InsertAdapter((byte) 2);
      deletionAdapter = new UpdateAdapter((byte) 1);
      updateAdapter = new UpdateAdapter((byte) 2);
   }
   @Override
   public void delete(VideoDraftEntity draft) {
      DraftEntityTask operation = new DraftEntityTask(this, draft, (byte) 1);
      base_getZonOffset.execute(database, false, true, operation);
   }
   @Override
   public void deleteList(List drafts) {
      DraftListTask operation = new DraftListTask(this, drafts, (byte) 1);
      base_getZonOffset.execute(database, false, true, operation);
   }
   @Override
   public void deleteUserData(String email) {
      StringArgTask operation = new StringArgTask(email, (byte) 7);
      base_getZonOffset.execute(database, false, true, operation);
   }
   @Override
   public List getAll() {
      SelectorTask operation = new SelectorTask((byte) 18);
      // The returned Object is cast to List, so a task yielding another type fails here with
      // ClassCastException.
      return (List) base_getZonOffset.execute(database, true, false, operation);
   }
   @Override
   public long[] insert(VideoDraftEntity... drafts) {
      ArrayArgTask operation = new ArrayArgTask(this, drafts, (byte) 23);
      // Unlike the other writes, its result is kept: execute's return value is cast to long[] and
      // passed to the caller.
      return (long[]) base_getZonOffset.execute(database, false, true, operation);
   }
   @Override
   public void insertList(List drafts) {
      DraftListTask operation = new DraftListTask(this, drafts, (byte) 0);
      base_getZonOffset.execute(database, false, true, operation);
   }
   @Override
   public VideoDraftEntity query(String id) {
      StringArgTask operation = new StringArgTask(id, (byte) 6);
      return (VideoDraftEntity) base_getZonOffset.execute(database, true, false, operation);
   }
   @Override
   public List queryByEmail(String email) {
      StringArgTask operation = new StringArgTask(email, (byte) 5);
      return (List) base_getZonOffset.execute(database, true, false, operation);
   }
   @Override
   public VideoDraftEntity queryByRoomId(long roomId) {
      LongArgTask operation = new LongArgTask((byte) 9, roomId);
      return (VideoDraftEntity) base_getZonOffset.execute(database, true, false, operation);
   }
   @Override
   public void update(VideoDraftEntity draft) {
      DraftEntityTask operation = new DraftEntityTask(this, draft, (byte) 0);
      base_getZonOffset.execute(database, false, true, operation);
   }
   @Override
   public void updateList(List drafts) {
      DraftListTask operation = new DraftListTask(this, drafts, (byte) 2);
      base_getZonOffset.execute(database, false, true, operation);
   }
}
