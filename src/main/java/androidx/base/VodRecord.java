/*
 * Rows come from AppDataManager's Dao. time is milliseconds since the epoch, taken when the row
 * was saved.
 */
package androidx.base;

/** A stored record of a video: a history or favourites row. */
public class VodRecord {
 public String sourceKey;
 public String id;
 public String name;
 public long time;
}
