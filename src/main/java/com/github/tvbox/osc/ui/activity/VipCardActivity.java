/*
 * Adds a card-key field to the bar and a 激活 button that sends the typed key with the stored user's
 * token to CardVerifyTask, or asks for login when no user is stored.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import tv.top520999.R;

public class VipCardActivity extends BaseActivity {
 protected void onCreate(Bundle state) {
  super.onCreate(state);
  setContentView(R.layout.activity_list);
  EditText key = new EditText(this);
  key.setHint("卡密");
  ((ViewGroup) findViewById(R.id.bar)).addView(key);
  addButton("激活", v -> {
   ReUserBean user = UserPrefs.getUser();
   if (user == null) {
    AppUtils.showToast(this, "请先登录", R.drawable.toast_err);
   } else {
    // run is called directly, so the task starts on the click's thread, and the key is passed as
    // typed, even when empty.
    new CardVerifyTask(this, user.msg.token, key.getText().toString()).run();
   }
  });
 }
}
