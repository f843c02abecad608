/*
 * Checks that a settings tab moves the pager and that the first page's checkbox turns on the
 * detail preview, and that the about screen's refresh loads the notices.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import tv.top520999.R;

@RunWith(RobolectricTestRunner.class)
public class SettingAboutTest extends AppFlow {
 @Test
 public void aTabMovesThePagerAndTheDetailScreenReadsItsSetting() {
  HomeActivity home = home();
  home.findViewById(R.id.btnSetting).performClick();
  SettingActivity setting = next(home, SettingActivity.class);
  ((RecyclerView) setting.findViewById(R.id.tabs)).findViewHolderForAdapterPosition(1).itemView.performClick();
  assertEquals(1, setting.viewPager.getCurrentItem());
  ((CheckBox) setting.viewPager.getChildAt(0)).setChecked(true);
  assertNotNull(DetailActivityTest.detail(0).previewPlayer);
 }

 @Test
 public void refreshShowsTheNotices() {
  HomeActivity home = home();
  home.findViewById(R.id.btnAbout).performClick();
  AboutActivity about = next(home, AboutActivity.class);
  DetailActivityTest.button(about, 0);
  waitFor(() -> "已刷新".equals(ShadowToast.getTextOfLatestToast()));
  RecyclerView list = about.findViewById(R.id.list);
  assertEquals("[欢迎使用本应用, 今日新增影片 5 部]", ((androidx.base.ItemAdapter) list.getAdapter()).getData().toString());
 }
}
