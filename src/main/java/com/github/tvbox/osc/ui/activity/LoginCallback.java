/*
 * Handles the server's reply to an account request made from the card activity. The body is read
 * as a string, decoded by ResponseDecoder and checked for code 200. A successful login saves the
 * credentials and the user, replaces the login form with the member panel and closes the login
 * dialog. Any other successful action clears the saved user and starts a login with the same
 * account and password on a new thread. A failure code clears the saved user and shows the
 * server's msg.
 */
package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.base.ApiResponse;
import androidx.base.AppUtils;
import androidx.base.HttpCallback;
import androidx.base.ResponseDecoder;
import androidx.base.UserPrefs;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tv.top520999.R;

class LoginCallback extends HttpCallback {
    final KamActivity activity;
    final String action;
    final String account;
    final String password;

    LoginCallback(KamActivity kamActivity, String action, String account, String password) {
        this.activity = kamActivity;
        this.action = action;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(ApiResponse response) {
        AppUtils.dismissLoading();
        // The raw body text is shown as the error message.
        AppUtils.showToast(this.activity.mContext, (String) response.body(), R.drawable.toast_err);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(ApiResponse response) {
        try {
            // The body is decoded here and decoded again below for Gson, both times from the same
            // string.
            JSONObject jsonObject = new JSONObject(ResponseDecoder.decode((String) response.body()));
            if (jsonObject.getInt("code") == 200) {
                if (this.action.equals("user_logon")) {
                    UserPrefs.saveAccount(this.account);
                    UserPrefs.savePassword(this.password);
                    AppUtils.showToast(this.activity.mContext, "登录成功", R.drawable.toast_smile);
                    this.activity.userBean = new Gson().fromJson(ResponseDecoder.decode((String) response.body()), ReUserBean.class);
                    UserPrefs.saveUser(this.activity.userBean);
                    // The login form is hidden and the member panel shown.
                    this.activity.findViewById(R.id.ll_user_login).setVisibility(View.GONE);
                    this.activity.findViewById(R.id.ll_vip_user).setVisibility(View.VISIBLE);
                    this.activity.loadUserInfo();
                    // The login dialog may be null or already closed, so both checks are needed
                    // before dismissing.
                    if (this.activity.loginDialog != null && this.activity.loginDialog.isShowing()) {
                        this.activity.loginDialog.dismiss();
                    }
                } else {
                    UserPrefs.saveUser(null);
                    // after another account action succeeds, log in with the same credentials
                    new Thread(new UserRequestTask(this.activity, "user_logon", account, password)).start();
                }
            } else {
                UserPrefs.saveUser(null);
                AppUtils.showToast(this.activity.mContext, jsonObject.getString("msg"), R.drawable.toast_err);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showToast(this.activity.mContext, "数据错误", R.drawable.toast_err);
        }
        // The loading indicator is dismissed on every path that does not throw, whatever the code
        // was.
        AppUtils.dismissLoading();
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        // The body is returned as a String, which onSuccess casts back before decoding.
        return response.body().string();
    }
}
