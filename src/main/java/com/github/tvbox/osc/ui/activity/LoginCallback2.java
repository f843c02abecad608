package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.base.bf;
import androidx.base.bo;
import androidx.base.jf;
import androidx.base.jn;
import androidx.base.rf;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.google.gson.Gson;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tv.top520999.R;

/**
 * After a successful user_logon, the credentials and user are stored. Any other action that
 * succeeds clears the stored user and starts a new user_logon with the same credentials.
 */
class LoginCallback2 extends jn {
  final VipActivity activity;
  final String action;
  final String username;
  final String password;

  LoginCallback2(VipActivity activity, String action, String username, String password) {
    this.activity = activity;
    this.action = action;
    this.username = username;
    this.password = password;
  }

  @Override
  public void a(bo response) {
    rf.f();
    rf.j(activity.mContext, (String) response.a(), R.drawable.toast_err);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void b(bo response) {
    try {
      // The body goes through bf.a before parsing. It is parsed again into ReUserBean, so both
      // parses must accept the same text.
      JSONObject jsonObject = new JSONObject(bf.a((String) response.a()));
      if (jsonObject.getInt("code") == 200) {
        if (action.equals("user_logon")) {
          jf.n(username);
          jf.i(password);
          rf.j(activity.mContext, "登录成功", R.drawable.toast_smile);

          activity.userBean = new Gson().fromJson(bf.a((String) response.a()), ReUserBean.class);
          jf.l(activity.userBean);
          activity.findViewById(R.id.ll_user_login).setVisibility(View.GONE);
          activity.findViewById(R.id.ll_vip_user).setVisibility(View.VISIBLE);
          activity.refreshUserInfo();
          if (activity.loginDialog != null && activity.loginDialog.isShowing()) {
            activity.loginDialog.dismiss();
          }
        } else {
          jf.l(null);
          VipActivity vipActivity = activity;
          new Thread(new UserAuthTask(vipActivity, "user_logon", username, password)).start();
        }
      } else {
        // A non-200 code clears the stored user and shows the server's msg field.
        jf.l(null);
        rf.j(activity.mContext, jsonObject.getString("msg"), R.drawable.toast_err);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // This runs even after a JSONException, because the catch only logs.
    rf.f();
  }

  @Override
  public Object e(Response response) {
    return response.body().string();
  }
}
