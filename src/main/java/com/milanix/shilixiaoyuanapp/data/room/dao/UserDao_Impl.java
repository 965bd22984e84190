/*
 * Implements UserDao with plain SQLite statements over the given RoomDatabase. The constructor
 * builds three statement adapters, one each for insert, delete and update, and each binds the
 * entity's json as its column value. Each write method wraps one adapter call in a transaction.
 * getUserJson runs a query and turns the first row into an entity. The entity has a single column,
 * json, so every statement matches rows by that text.
 */
package com.milanix.shilixiaoyuanapp.data.room.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.milanix.shilixiaoyuanapp.entity.UserDataBaseEntity;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserDataBaseEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserDataBaseEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserDataBaseEntity;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Inserting uses OR ABORT: a row that breaks a table constraint makes the statement fail with
    // an SQLite constraint error.
    this.__insertionAdapterOfUserDataBaseEntity = new EntityInsertionAdapter<UserDataBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UserDataBaseEntity`(`json`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataBaseEntity value) {
        // A null json is bound as SQL NULL, because bindString does not accept null.
        if (value.getJson() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJson());
        }
      }
    };
    // Deletion matches by the json text, so every row with exactly that text is removed; with a
    // null json the test json = NULL matches no row.
    this.__deletionAdapterOfUserDataBaseEntity = new EntityDeletionOrUpdateAdapter<UserDataBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserDataBaseEntity` WHERE `json` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataBaseEntity value) {
        if (value.getJson() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJson());
        }
      }
    };
    this.__updateAdapterOfUserDataBaseEntity = new EntityDeletionOrUpdateAdapter<UserDataBaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserDataBaseEntity` SET `json` = ? WHERE `json` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataBaseEntity value) {
        // The entity's json fills both the SET value and the WHERE match.
        if (value.getJson() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getJson());
        }
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
      }
    };
  }

  @Override
  public void insert(final UserDataBaseEntity userDataBaseEntity) {
    // The adapter call runs inside a transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDataBaseEntity.insert(userDataBaseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDataBaseEntity userDataBaseEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserDataBaseEntity.handle(userDataBaseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserDataBaseEntity userDataBaseEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserDataBaseEntity.handle(userDataBaseEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserDataBaseEntity getUserJson() {
    final String _sql = "SELECT  * FROM UserDataBaseEntity Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails at once if the result has no json column, instead of reading
      // from a wrong index.
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final UserDataBaseEntity _result;
      // An empty table leaves moveToFirst false, so the method returns null and callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result = new UserDataBaseEntity(_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled
      // RoomSQLiteQuery taken by acquire, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
