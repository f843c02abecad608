/*
 * Checks that the start screen loads site, live, pay and level config from the stub server, and
 * that failed config requests still show their message and open home.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import androidx.base.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppFlow {
 @Test
 public void startLoadsTheConfigAndOpensHome() {
  home();
  assertEquals("site1", SiteConfig.get().getHomeSite().getKey());
  assertEquals("CCTV-2", SiteConfig.get().lives.get(0).channels.get(1).name);
  assertEquals("y", UserPrefs.getConfig().msg.pay.state);
  assertEquals("白银", UserPrefs.levelFor(150));
 }

 @Test
 public void failedRequestsShowTheirMessageAndStillOpenHome() {
  // create() without setup keeps the real requests from starting, so each callback's onError can
  // be fed directly.
  StartActivity start = Robolectric.buildActivity(StartActivity.class).create().get();
  new SiteConfigCallback(start).onError(new ApiResponse("网络错误"));
  new LevelConfigCallback(start).onError(new ApiResponse("网络错误"));
  new PayConfigCallback(start).onError(new ApiResponse("网络错误"));
  assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
  assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
 }
}
