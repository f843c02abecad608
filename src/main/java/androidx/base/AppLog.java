/*
 * Writes a debug message to the Android log under the fixed tag App.
 */
package androidx.base;

import android.util.*;

public class AppLog {
 public static void d(String message) {
  Log.d("App", message);
 }
}
