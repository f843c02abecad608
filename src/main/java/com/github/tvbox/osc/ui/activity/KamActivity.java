/*
 * Card-key screen. It shows a login panel when no user is stored, and a redeem and refresh panel
 * otherwise. The item list is filled by UserInfoCallback after loadUserInfo, which callbacks can
 * feed one item at a time through addKamItem. Login and registration share one dialog, and the
 * static mode field tells them apart when the request is sent.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import tv.top520999.R;

public class KamActivity extends BaseActivity {
 /**
  * Static, so it is shared by all instances and outlives the activity. 0 means log in and 1 means
  * register.
  */
 public static int mode;
 public View.OnFocusChangeListener focusChangeListener = (v, on) -> v.animate().scaleX(on ? 1.1f : 1).scaleY(on ? 1.1f : 1);
 public ConfigBean configBean = UserPrefs.getConfig();
 public ReUserBean userBean = UserPrefs.getUser();
 public UserInfoBean userInfoBean;
 public String[] kamArray;
 public LoginDialog loginDialog;
 final ItemAdapter kams = new ItemAdapter(R.layout.item_text);

 protected void onCreate(Bundle state) {
  super.onCreate(state);
  listScreen(kams, 1).addOnChildAttachStateChangeListener(new ChildFocusAttachListener(this));
  EditText key = new EditText(this);
  TextView none = new TextView(this);
  none.setText("暂无卡密");
  // Exactly one of the two panels is visible, chosen by whether a stored user existed when the
  // activity was created.
  ViewGroup login = panel(R.id.ll_user_login, userBean == null);
  AppUtils.addButton(login, "登录", v -> login(0));
  AppUtils.addButton(login, "注册", v -> login(1));
  ViewGroup vip = panel(R.id.ll_vip_user, userBean != null, key);
  // Uses the stored user's token. This is reachable only from the vip panel, which is shown only
  // when userBean is non-null.
  AppUtils.addButton(vip, "兑换", v -> new CardRedeemTask(this, userBean.msg.token, key.getText().toString()).run());
  AppUtils.addButton(vip, "刷新", new KamRefreshClickListener(this));
  panel(R.id.iv_anim_null, false, none);
  addButton("活动公告", new KamAnnouncementClickListener(this));
  addButton("开通VIP", new OpenVipClickListener(this));
  if (userBean != null) {
   loadUserInfo();
  }
 }

 /**
  * Builds a horizontal container with the given id and children, and appends it to the bar.
  * Callbacks can then find and toggle it by id.
  */
 ViewGroup panel(int id, boolean shown, View... views) {
  LinearLayout panel = new LinearLayout(this);
  panel.setId(id);
  panel.setVisibility(shown ? View.VISIBLE : View.GONE);
  for (View v : views) {
   panel.addView(v);
  }
  ((ViewGroup) findViewById(R.id.bar)).addView(panel);
  return panel;
 }

 void login(int newMode) {
  mode = newMode;
  // The lambda reads the static mode at submit time, not at dialog creation. If another login call
  // changes mode in between, the later value decides the action.
  loginDialog = new LoginDialog(this, mode == 0 ? "登录" : "注册", (a, p) -> new UserRequestTask(this, mode == 0 ? "user_logon" : "user_reg", a, p).run());
  loginDialog.show();
 }

 void addKamItem(String kam) {
  kams.getData().add(kam);
  kams.notifyDataSetChanged();
 }

 /**
  * Clears the list first, so the reload does not append to the old items.
  */
 void refreshKamList() {
  kams.setNewData(null);
  loadUserInfo();
 }

 void loadUserInfo() {
  findViewById(R.id.iv_anim_loading).setVisibility(View.VISIBLE);
  // Shows the loading indicator first; UserInfoCallback is expected to hide it. This needs a
  // logged-in userBean for the token.
  new ApiRequest<>(AppUtils.apiUrl("user_info")).params("token", userBean.msg.token).execute(new UserInfoCallback(this));
 }
}
