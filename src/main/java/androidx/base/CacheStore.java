/*
 * Keeps cached values in a private preferences file named cache. Long values keep their type;
 * anything else is stored as its string form.
 */
package androidx.base;

import android.content.*;
import com.github.tvbox.osc.base.*;

public class CacheStore {
 private static SharedPreferences prefs() {
  return App.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE);
 }

 public static Object get(String key) {
  // Reads through getAll, so the result is whatever type was stored (Long or String), and null for
  // an absent key.
  return prefs().getAll().get(key);
 }

 public static void save(String key, Object value) {
  if (value instanceof Long) {
   prefs().edit().putLong(key, (Long) value).apply();
  } else {
   prefs().edit().putString(key, String.valueOf(value)).apply();
  }
 }

 public static void delete(String key, int type) {
  prefs().edit().remove(key).apply();
 }
}
