/*
 * Keeps the running Application in a static field set in onCreate, plus one shared OkHttp client
 * that every ApiRequest uses. getInstance returns null until onCreate runs.
 */
package com.github.tvbox.osc.base;

import android.app.*;
import okhttp3.*;

public class App extends Application {
 private static App instance;
 public static final OkHttpClient client = new OkHttpClient();

 public void onCreate() {
  super.onCreate();
  instance = this;
 }

 public static App getInstance() {
  return instance;
 }
}
