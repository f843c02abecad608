/*
 * VIP purchase screen. It lists the goods, tracks which one has focus, switches the pay type and
 * starts a payment for the focused plan. When logged out, the buy action opens a login dialog
 * instead. User info is shown from UserPrefs, then refreshed through UserActivity.fetchUser, which
 * can log the user out if the server returns nothing.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import tv.top520999.R;

public class VipActivity extends BaseActivity {
 RecyclerView list;
 /**
  * Position of the last focused goods item. It starts at 0, so buying without moving focus picks
  * the first plan.
  */
 int plan;
 public String payType = "ali";
 public TextView tvPayType;
 /**
  * Keeps the previous plan when a view loses focus, so moving to a button does not change the
  * chosen plan.
  */
 public View.OnFocusChangeListener focusChangeListener = (v, on) -> plan = on ? list.getChildAdapterPosition(v) : plan;
 public ReUserBean userBean = UserPrefs.getUser();
 public LoginDialog loginDialog;
 final ItemAdapter goods = new ItemAdapter(R.layout.item_text);
 TextView user;

 protected void onCreate(Bundle state) {
  super.onCreate(state);
  list = listScreen(goods, 1);
  list.addOnChildAttachStateChangeListener(new VipFocusAttachListener(this));
  tvPayType = findViewById(R.id.tvInfo);
  tvPayType.setText("支付宝");
  addButton("支付宝", new AliPayClickListener(this));
  addButton("微信", new WeChatPayClickListener(this));
  addButton("购买", new VipActionClickListener(this));
  addButton("卡密激活", new VipCardOpenClickListener(this));
  // The login button and the user label get the ids that show() toggles. Both are buttons, but
  // only one of them is ever visible.
  addButton("请登录", new VipActionClickListener(this)).setId(R.id.ll_user_login);
  user = addButton("", null);
  user.setId(R.id.ll_vip_user);
  refreshUserInfo();
  new GoodsFetchTask(this).run();
 }

 void refreshUserInfo() {
  // Shows the stored state at once, then updates it when the server answers.
  show();
  if (userBean != null) {
   UserActivity.fetchUser(this, userBean.msg.token, u -> {
    userBean = u;
    show();
   });
  }
 }

 void show() {
  findViewById(R.id.ll_user_login).setVisibility(userBean == null ? View.VISIBLE : View.GONE);
  user.setVisibility(userBean == null ? View.GONE : View.VISIBLE);
  user.setText(userBean == null ? "" : UserActivity.describe(userBean.msg.info));
 }

 void handleVipAction() {
  if (userBean == null) {
   loginDialog = new LoginDialog(this, "登录", (a, p) -> new UserAuthTask(this, "user_logon", a, p).run());
   loginDialog.show();
  } else if (goods.getItemCount() > 0) {
   new ApiRequest<>(AppUtils.apiUrl("pay")).params("token", userBean.msg.token).params("gid", ((Goods) goods.getData().get(plan)).id).params("type", payType)
     .execute(new VipCallback(this));
  }
 }

 static class Goods {
  String id, name, price;

  public String toString() {
   return name + " ¥" + price;
  }
 }
}
