/*
 * Splash screen. It fires three configuration requests and opens the home screen once all three
 * have reported back.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import com.github.tvbox.osc.base.*;
import tv.top520999.R;

public class StartActivity extends BaseActivity {
 /**
  * Counts the outstanding requests. Each callback calls configDone exactly once, on success or on
  * error, so home opens even if some of them fail.
  */
 private int pending = 3;

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_start);
  new SiteConfigTask(this).run();
  new LevelConfigTask(this).run();
  new PayConfigTask(this).run();
 }

 void configDone() {
  if (--pending == 0) {
   jumpActivity(HomeActivity.class);
   finish();
  }
 }
}
