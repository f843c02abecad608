/*
 * Settings screen. Each page is a single checkbox bound to a boolean in the default
 * SharedPreferences. Tabs and pages both come from PAGES: a tab click changes the pager through
 * SettingTabClickListener, and each checkbox writes its key as soon as it is toggled. The keys are
 * those read as "show_preview" by DetailActivity and "xwalk" by PlayActivity.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.*;
import android.os.*;
import android.preference.*;
import android.view.*;
import android.widget.*;
import androidx.annotation.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.*;
import com.github.tvbox.osc.base.*;
import java.util.*;
import tv.top520999.R;

public class SettingActivity extends BaseActivity {
 /**
  * Each row holds a tab title, a preference key and a checkbox label. Adding a row adds a page,
  * but the tab list in onCreate names only rows 0 and 1.
  */
 private static final String[][] PAGES = {{"播放", "show_preview", "详情页预览播放"}, {"嗅探", "xwalk", "用 Crosswalk 嗅探"}};
 public int selectedIndex;
 public int currentIndex;
 public ViewPager viewPager;

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_setting);
  ItemAdapter tabAdapter = new ItemAdapter(R.layout.item_text);
  RecyclerView tabs = findViewById(R.id.tabs);
  tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
  tabs.setAdapter(tabAdapter);
  tabAdapter.setOnItemChildClickListener(new SettingTabClickListener(this));
  tabAdapter.setNewData(Arrays.asList(PAGES[0][0], PAGES[1][0]));
  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
  viewPager = findViewById(R.id.viewPager);
  viewPager.setAdapter(new PagerAdapter() {
   public int getCount() {
    return PAGES.length;
   }

   // The page's key object is the checkbox itself, as returned by instantiateItem.
   public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
   }

   @NonNull
   public Object instantiateItem(@NonNull ViewGroup container, int position) {
    CheckBox box = new CheckBox(SettingActivity.this);
    box.setText(PAGES[position][2]);
    // Missing keys read as false, matching the defaults used where these settings are read.
    box.setChecked(prefs.getBoolean(PAGES[position][1], false));
    // apply() writes asynchronously. Screens opened later read the new value once it is committed
    // in memory, which happens straight away.
    box.setOnCheckedChangeListener((view, on) -> prefs.edit().putBoolean(PAGES[position][1], on).apply());
    container.addView(box);
    return box;
   }

   public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
   }
  });
 }
}
