/*
 * Robolectric tests that walk the user screens by their visible labels through the UserFlow
 * helpers, against the StubServer backend. Each test opens the user screen from home, taps buttons
 * and waits for the toast or view state that the server's answer leads to. Signing in first goes
 * through the server and then UserPrefs, so only a screen opened afterwards shows the signed-in
 * state.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import android.widget.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.beanry.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stub.*;
import tv.top520999.R;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends UserFlow {
 static String info(UserActivity u) {
  return ((TextView) u.findViewById(R.id.tvInfo)).getText().toString();
 }

 @Test
 public void userCenter() throws Exception {
  UserActivity u = user();
  tap(u, "刷新");
  toast("已是最新数据");
  tap(u, "积分商城");
  toast("暂未开放");
  tap(u, "广告");
  waitFor(() -> ((AdImageDialog) ShadowDialog.getLatestDialog()).image.getDrawable());
  open(u, "开通VIP", VipActivity.class);
  open(u, "登录", KamActivity.class);
  signedIn();
  UserActivity in = user();
  tap(in, "刷新");
  toast("刷新成功");
  // 100 is the points gift that user_reg stores, and the stub's level list puts 100 points at 白银.
  assertTrue(info(in).endsWith("积分: 100 白银"));
  tap(in, "登录");
  assertNull(UserPrefs.getUser());
 }

 @Test
 public void registerThenCards() {
  KamActivity kam = open(user(), "卡密", KamActivity.class);
  tap(kam, "注册");
  // The name is taken from nanoTime because the server keeps every account for the whole process,
  // and user_reg refuses a name it already has.
  String name = "u" + System.nanoTime();
  submit(kam.loginDialog, name);
  waitFor(() -> shown(kam, R.id.iv_anim_null) && shown(kam, R.id.ll_vip_user));
  StubServer.giveCards(name, "K1,K2");
  tap(kam, "刷新");
  RecyclerView list = kam.findViewById(R.id.list);
  waitFor(() -> list.getChildCount() == 2);
  assertEquals("[K1, K2]", ((ItemAdapter) list.getAdapter()).getData().toString());
  assertEquals(kam.focusChangeListener, list.getChildAt(0).getOnFocusChangeListener());
  tap(kam, "兑换");
  toast("卡密无效");
  tap(kam, "活动公告");
  assertTrue(ShadowDialog.getLatestDialog() instanceof PromotionDialog);
 }

 @Test
 public void aRefusedLogIn() {
  KamActivity kam = open(user(), "卡密", KamActivity.class);
  tap(kam, "登录");
  submit(kam.loginDialog, "nobody");
  toast("账号或密码错误");
 }

 @Test
 public void aLogInElsewhereEndsTheToken() throws Exception {
  ReUserBean old = signedIn();
  UserActivity u = user();
  // Logging on again gives the account a new token, so the token still held in UserPrefs no longer
  // matches and user_info fails.
  post("user_logon", old.msg.info.name);
  tap(u, "刷新");
  toast("登录已失效");
  assertEquals("未登录", info(u));
  UserPrefs.saveUser(old);
  open(u, "卡密", KamActivity.class);
  toast("您的账号在其他设备登录！您已被迫下线");
 }
}
