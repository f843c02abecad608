/*
 * User centre. It shows the stored user's name, VIP expiry, points and level, and offers login or
 * logout, refresh and links to other screens. The display is refreshed from UserPrefs on every
 * resume. fetchUser is shared with VipActivity: it replaces the stored user's info with the server
 * copy, saves the result, and clears the stored user when the answer has no message.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.*;
import android.os.*;
import android.text.format.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import com.google.gson.*;
import java.util.function.*;
import tv.top520999.R;

public class UserActivity extends BaseActivity {
 public ConfigBean configBean = UserPrefs.getConfig();
 public ReUserBean userBean;
 public Button actionButton;
 public View loadingView;

 protected void onCreate(Bundle state) {
  super.onCreate(state);
  setContentView(R.layout.activity_list);
  loadingView = findViewById(R.id.iv_anim_loading);
  actionButton = addButton("刷新", new UserRefreshClickListener(this));
  addButton("登录/退出", new UserActionClickListener(this));
  addButton("开通VIP", new VipEntryClickListener(this));
  addButton("卡密", new OpenKamClickListener(this));
  addButton("广告", new UserAdClickListener(this));
  addButton("积分商城", new UserComingSoonClickListener(this));
 }

 protected void onResume() {
  super.onResume();
  show(UserPrefs.getUser());
 }

 void show(ReUserBean user) {
  userBean = user;
  ((TextView) findViewById(R.id.tvInfo)).setText(user == null ? "未登录" : describe(user.msg.info));
 }

 static String describe(ReUserBean.Info i) {
  // vip holds seconds and is multiplied by 1000 for DateFormat; for example, 1700000000 formats as
  // a date in 2023. Zero means no VIP, and the level text is derived from the points.
  return i.name + " VIP: " + (i.vip == 0 ? "无" : DateFormat.format("yyyy-MM-dd", i.vip * 1000)) + " 积分: " + i.fen + " " + UserPrefs.levelFor(i.fen);
 }

 void refreshUserInfo(String token, boolean toast) {
  // The loading view is hidden in every case, and the success toast is shown only when a user came
  // back.
  fetchUser(this, token, user -> {
   loadingView.setVisibility(View.GONE);
   show(user);
   if (toast && user != null) {
    AppUtils.showToast(this, "刷新成功", R.drawable.toast_smile);
   }
  });
 }

 void handleUserAction() {
  // With no user it opens the card-key screen, where login happens. With a user it logs out by
  // clearing the stored user.
  if (userBean == null) {
   jumpActivity(KamActivity.class);
  } else {
   UserPrefs.saveUser(null);
   show(null);
  }
 }

 static void fetchUser(Context context, String token, Consumer<ReUserBean> done) {
  new ApiRequest<>(AppUtils.apiUrl("user_info")).params("token", token).execute(new Answer(context, msg -> {
   // A null message yields a null user, and saveUser(null) then logs the user out. Otherwise only
   // info on the stored user is replaced, and the token is kept.
   ReUserBean user = msg == null ? null : UserPrefs.getUser();
   if (user != null) {
    user.msg.info = new Gson().fromJson(msg, ReUserBean.Info.class);
   }
   UserPrefs.saveUser(user);
   done.accept(user);
  }));
 }
}
