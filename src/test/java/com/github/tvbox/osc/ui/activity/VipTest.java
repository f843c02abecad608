/*
 * Robolectric tests of buying VIP and activating card keys against StubServer. A purchase reaches
 * the server as an unpaid order, and only the test's own markPaid call lets the paid check
 * succeed.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.view.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stub.*;
import tv.top520999.R;

@RunWith(RobolectricTestRunner.class)
public class VipTest extends UserFlow {
 @Test
 public void buyingStaysUnpaidUntilTheTestsOwnCall() throws Exception {
  String name = signedIn().msg.info.name;
  // Clears the stored user so the purchase first meets the login dialog; the account still exists
  // on the server.
  UserPrefs.saveUser(null);
  VipActivity vip = open(user(), "开通VIP", VipActivity.class);
  RecyclerView list = vip.findViewById(R.id.list);
  waitFor(() -> list.getChildCount() == 3);
  // Focuses the third goods item, which is the year card in the stub's list.
  list.getChildAt(2).requestFocus();
  tap(vip, "微信");
  tap(vip, "购买");
  submit(vip.loginDialog, name);
  waitFor(() -> shown(vip, R.id.ll_vip_user));
  tap(vip, "购买");
  AlertDialog order = waitFor(() -> ShadowDialog.getLatestDialog().getClass() == AlertDialog.class ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
  assertTrue(shadowOf(order).getMessage().toString().endsWith("type=wx"));
  View paid = order.getButton(AlertDialog.BUTTON_POSITIVE);
  paid.performClick();
  toast("未支付");
  // The order id follows three characters of prefix in the dialog title, so substring(3) hands
  // markPaid that id.
  StubServer.markPaid(shadowOf(order).getTitle().toString().substring(3));
  paid.performClick();
  toast("支付成功");
  waitFor(() -> UserPrefs.getUser().msg.info.vip > 0);
 }

 @Test
 public void cardKeysAreRefused() throws Exception {
  VipCardActivity card = open(open(user(), "开通VIP", VipActivity.class), "卡密激活", VipCardActivity.class);
  tap(card, "激活");
  toast("请先登录");
  signedIn();
  tap(card, "激活");
  toast("卡密无效");
 }
}
