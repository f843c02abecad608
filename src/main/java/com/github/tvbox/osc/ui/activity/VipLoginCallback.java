/*
 * Handles the reply to a VIP account request made with a username and password. convertResponse
 * turns the HTTP body into a String. onError shows that text as a toast, and onSuccess decodes it
 * and reads it as JSON. Both paths close the loading indicator. A successful logon writes the user
 * to UserPrefs and to the VipActivity's userBean, login dialog and views.
 */
package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.base.ResponseDecoder;
import androidx.base.ApiResponse;
import androidx.base.UserPrefs;
import androidx.base.HttpCallback;
import androidx.base.AppUtils;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tv.top520999.R;

/**
 * After a successful user_logon, the credentials and user are stored. Any other action that
 * succeeds clears the stored user and starts a new user_logon with the same credentials.
 */
class VipLoginCallback extends HttpCallback {
  /**
   * Screen whose userBean, login panels and loginDialog are updated after a successful logon.
   */
  final VipActivity activity;
  /**
   * Compared with "user_logon" to choose between storing the returned user and logging on again.
   */
  final String action;
  /**
   * The username and password are kept so that a logon can save them and any other action can log
   * on again with them.
   */
  final String username;
  final String password;

  VipLoginCallback(VipActivity activity, String action, String username, String password) {
    this.activity = activity;
    this.action = action;
    this.username = username;
    this.password = password;
  }

  @Override
  public void onError(ApiResponse response) {
    AppUtils.dismissLoading();
    AppUtils.showToast(activity.mContext, (String) response.body(), R.drawable.toast_err);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onSuccess(ApiResponse response) {
    try {
      // The body goes through ResponseDecoder.decode before parsing. It is parsed again into ReUserBean, so both
      // parses must accept the same text.
      JSONObject jsonObject = new JSONObject(ResponseDecoder.decode((String) response.body()));
      // getInt throws JSONException when code is missing or not a number, so such a reply ends in
      // the 数据错误 toast.
      if (jsonObject.getInt("code") == 200) {
        if (action.equals("user_logon")) {
          UserPrefs.saveAccount(username);
          UserPrefs.savePassword(password);
          AppUtils.showToast(activity.mContext, "登录成功", R.drawable.toast_smile);

          // The decoded text was not kept, so the body is decoded again for Gson, and the new user
          // replaces activity.userBean before it is saved.
          activity.userBean = new Gson().fromJson(ResponseDecoder.decode((String) response.body()), ReUserBean.class);
          UserPrefs.saveUser(activity.userBean);
          // The login form is hidden and the member panel shown before refreshUserInfo runs.
          activity.findViewById(R.id.ll_user_login).setVisibility(View.GONE);
          activity.findViewById(R.id.ll_vip_user).setVisibility(View.VISIBLE);
          activity.refreshUserInfo();
          // The null check lets this path run when no dialog was opened, as for the re-logon
          // started by a non-logon action.
          if (activity.loginDialog != null && activity.loginDialog.isShowing()) {
            activity.loginDialog.dismiss();
          }
        } else {
          UserPrefs.saveUser(null);
          // Started on a new thread, so this method returns and dismisses the loading indicator
          // without waiting for the new logon.
          new Thread(new UserAuthTask(activity, "user_logon", username, password)).start();
        }
      } else {
        // A non-200 code clears the stored user and shows the server's msg field.
        UserPrefs.saveUser(null);
        // getString throws when msg is absent, so such a reply shows 数据错误 instead.
        AppUtils.showToast(activity.mContext, jsonObject.getString("msg"), R.drawable.toast_err);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      AppUtils.showToast(activity.mContext, "数据错误", R.drawable.toast_err);
    }
    // This runs even after a JSONException.
    AppUtils.dismissLoading();
  }

  @Override
  public Object convertResponse(Response response) throws IOException {
    // Returning the body text is what lets both callbacks cast response.body() to String; string()
    // consumes the body, so it is read only once.
    return response.body().string();
  }
}
