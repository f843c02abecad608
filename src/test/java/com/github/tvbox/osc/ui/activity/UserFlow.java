/*
 * Helpers shared by the user tests. They drive screens by their visible text, wait for toasts and
 * fill the login dialog. They also call the backend directly over the app's own HTTP client, so a
 * test can make accounts without going through the UI.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.*;
import android.view.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import com.google.gson.*;
import java.util.*;
import okhttp3.*;
import org.robolectric.shadows.*;

abstract class UserFlow extends AppFlow {
 static String post(String act, String user) throws Exception {
  RequestBody form = new FormBody.Builder().add("user", user).add("pass", "pw").build();
  // Every account made here gets the password pw, the same one that submit types into the dialog.
  return ResponseDecoder.decode(App.client.newCall(new Request.Builder().url(AppUtils.apiUrl(act)).post(form).build()).execute().body().string());
 }

 /**
  * Registers and logs on a fresh account, parses the logon answer as the user record and stores it
  * as the signed-in user.
  */
 static ReUserBean signedIn() throws Exception {
  String name = "u" + System.nanoTime();
  post("user_reg", name);
  ReUserBean user = new Gson().fromJson(post("user_logon", name), ReUserBean.class);
  UserPrefs.saveUser(user);
  return user;
 }

 static UserActivity user() {
  return open(home(), "用户", UserActivity.class);
 }

 static <A extends Activity> A open(Activity from, String label, Class<A> type) {
  tap(from, label);
  return next(from, type);
 }

 static void tap(Activity a, String label) {
  ArrayList<View> found = new ArrayList<>();
  a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
  // Clicks the first view whose text contains the label, ignoring case. With no match, get(0)
  // throws IndexOutOfBoundsException.
  found.get(0).performClick();
 }

 static boolean shown(Activity a, int id) {
  return a.findViewById(id).getVisibility() == View.VISIBLE;
 }

 static void toast(String text) {
  waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
 }

 static void submit(LoginDialog d, String account) {
  d.account.setText(account);
  d.password.setText("pw");
  d.ok.performClick();
 }
}
