/*
 * Maps SearchHistoryParam objects to a SQLite table with an autoincrement key and two text
 * columns, user and content, through greenDAO's AbstractDao. Writing binds the fields as
 * parameters 1 to 3, and reading takes them from cursor columns offset to offset + 2. Both sides
 * follow the ordinals in Properties. No unique index exists, so the same content can be stored
 * many times for one user.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.SearchHistoryParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_HISTORY_PARAM".
*/
public class SearchHistoryParamDao extends AbstractDao<SearchHistoryParam, Long> {

    /**
     * createTable and dropTable spell this name out as a literal, so they must change with it.
     */
    public static final String TABLENAME = "SEARCH_HISTORY_PARAM";

    /**
     * Properties of entity SearchHistoryParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0, 1 and 2 set the cursor and bind positions. Reordering them requires matching
         * changes in createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public SearchHistoryParamDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is safe to
        // repeat. With false, a second run fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null id on insert lets SQLite pick the next AUTOINCREMENT rowid, which
        // updateKeyAfterInsert then stores in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER\" TEXT," + // 1: user
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryParam entity) {
        // Clearing ensures that a null user or content is stored as NULL, not as a value bound for
        // an earlier entity.
        stmt.clearBindings();
 
        // Parameter numbers start at 1, one above the ordinals: id 1, user 2, content 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    /**
     * Matches the DatabaseStatement overload exactly, for Android's SQLiteStatement. Keep the two
     * in sync.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryParam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself, the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryParam readEntity(Cursor cursor, int offset) {
        // The isNull checks turn NULL columns into null fields. With offset 0, columns 0, 1 and 2
        // become id, user and content.
        SearchHistoryParam entity = new SearchHistoryParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryParam entity, int offset) {
        // Overwrites every field of an existing instance, including those that become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryParam entity, long rowId) {
        // Writes the inserted row's id back into the entity so that later updates or deletes can
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryParam entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryParam entity) {
        // Requires a non-null entity. Reports whether an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that instances may be changed in place, which the setter-based readEntity and
        // updateKeyAfterInsert do.
        return true;
    }
    
}
