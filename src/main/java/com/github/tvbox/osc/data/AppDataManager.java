/*
 * A SQLite helper for one database file with two tables of the same shape, record and collect,
 * each keyed by source key and video id. get returns one shared helper, and each Dao works on one
 * table. save inserts or replaces a row stamped with the current time. list returns rows newest
 * first as bare VodInfo objects. getRecord and delete find a row by its key pair.
 */
package com.github.tvbox.osc.data;

import android.content.*;
import android.database.*;
import android.database.sqlite.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import java.util.*;

public class AppDataManager extends SQLiteOpenHelper {
 /**
  * Created lazily under the class lock, so concurrent callers share one helper.
  */
 private static AppDataManager instance;

 private AppDataManager() {
  // Version 1. onCreate builds the tables the first time the file is opened.
  super(App.getInstance(), "app.db", null, 1);
 }

 public static synchronized AppDataManager get() {
  if (instance == null) {
   instance = new AppDataManager();
  }
  return instance;
 }

 public void onCreate(SQLiteDatabase db) {
  for (String table : new String[]{"record", "collect"}) {
   // The composite primary key makes the sourceKey and id pair unique, so saving the same video
   // again replaces its row instead of adding one.
   db.execSQL("CREATE TABLE " + table + " (sourceKey TEXT, id TEXT, name TEXT, time INTEGER, PRIMARY KEY (sourceKey, id))");
  }
 }

 /**
  * Nothing runs on a version change.
  */
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
 }

 public Dao getRecordDao() {
  // Each call makes a new lightweight Dao over the shared database.
  return new Dao("record");
 }

 public Dao getCollectDao() {
  return new Dao("collect");
 }

 public class Dao {
  private final String table;

  Dao(String table) {
   this.table = table;
  }

  public VodRecord getRecord(String sourceKey, String id) {
   try (Cursor c = getReadableDatabase().rawQuery("SELECT name, time FROM " + table + " WHERE sourceKey = ? AND id = ?", new String[]{sourceKey, id})) {
    // No matching row gives null, not an empty record.
    if (!c.moveToFirst()) {
     return null;
    }
    VodRecord record = new VodRecord();
    record.sourceKey = sourceKey;
    record.id = id;
    record.name = c.getString(0);
    record.time = c.getLong(1);
    return record;
   }
  }

  public void save(VodInfo video) {
   ContentValues values = new ContentValues();
   values.put("sourceKey", video.sourceKey);
   values.put("id", video.id);
   values.put("name", video.name);
   values.put("time", System.currentTimeMillis());
   // replace deletes any row with the same key pair and inserts the new one, so saving again moves
   // that video to the front of list.
   getWritableDatabase().replace(table, null, values);
  }

  public void delete(VodRecord record) {
   getWritableDatabase().delete(table, "sourceKey = ? AND id = ?", new String[]{record.sourceKey, record.id});
  }

  public List<VodInfo> list() {
   List<VodInfo> list = new ArrayList<>();
   // Newest time first. rowid breaks ties, so of two rows saved in the same millisecond, the later
   // insert comes first.
   try (Cursor c = getReadableDatabase().rawQuery("SELECT sourceKey, id, name FROM " + table + " ORDER BY time DESC, rowid DESC", null)) {
    while (c.moveToNext()) {
     VodInfo video = new VodInfo();
     video.sourceKey = c.getString(0);
     video.id = c.getString(1);
     // Only the three stored columns are filled; episodes and play state keep their defaults.
     video.name = c.getString(2);
     list.add(video);
    }
   }
   return list;
  }
 }
}
