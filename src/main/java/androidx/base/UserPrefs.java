/*
 * Stores the user, login details, app config and level table in a private preferences file named
 * user. Objects go in as Gson JSON strings and come back through read, which turns an absent key
 * into null.
 */
package androidx.base;

import android.content.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import com.google.gson.*;

public class UserPrefs {
 private static final Gson GSON = new Gson();

 private static SharedPreferences prefs() {
  return App.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
 }

 private static void put(String key, Object value) {
  // A null value stores a null string, which removes the key, so a later read returns null.
  prefs().edit().putString(key, value == null ? null : GSON.toJson(value)).apply();
 }

 private static <T> T read(String key, Class<T> type) {
  return GSON.fromJson(prefs().getString(key, null), type);
 }

 public static void saveUser(ReUserBean user) {
  put("user", user);
 }

 public static ReUserBean getUser() {
  return read("user", ReUserBean.class);
 }

 public static void saveAccount(String account) {
  // Stored as JSON, so the plain string is saved with quotes around it.
  put("account", account);
 }

 public static void savePassword(String password) {
  put("password", password);
 }

 public static void saveConfig(ConfigBean config) {
  put("ini", config);
 }

 public static ConfigBean getConfig() {
  return read("ini", ConfigBean.class);
 }

 public static void saveLevel(JsonElement levels) {
  // Stored as raw JSON text. levelFor expects an array of objects that have fen and name fields.
  prefs().edit().putString("level", levels.toString()).apply();
 }

 /**
  * Returns the name of the highest level whose fen does not exceed the score. For levels at 0, 100
  * and 500 and a score of 250, the 100 level is picked. If no level qualifies, name keeps its
  * starting value.
  */
 public static String levelFor(int fen) {
  String name = "";
  int best = -1;
  String levels = prefs().getString("level", "[]");
  for (JsonElement element : JsonParser.parseString(levels).getAsJsonArray()) {
   int need = element.getAsJsonObject().get("fen").getAsInt();
   // Strictly greater, so of two levels with the same fen the first one is kept.
   if (need <= fen && need > best) {
    best = need;
    name = element.getAsJsonObject().get("name").getAsString();
   }
  }
  return name;
 }
}
