package androidx.base;

import android.util.Log;

public class AppLog {
 public static void d(String message) {
  Log.d("TVBox", message);
 }
}
