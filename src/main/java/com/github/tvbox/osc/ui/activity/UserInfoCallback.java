package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.widget.Toast;

import androidx.base.ApiResponse;
import androidx.base.AppUtils;
import androidx.base.HttpCallback;
import androidx.base.ResponseDecoder;
import androidx.base.UserPrefs;

import com.github.tvbox.osc.beanry.UserInfoBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tv.top520999.R;

/**
 * Refreshes the card list and profile fields from the server, or logs the user out when the server
 * rejects the session.
 */
class UserInfoCallback extends HttpCallback {
    final KamActivity activity;

    UserInfoCallback(KamActivity kamActivity) {
        this.activity = kamActivity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Runs on the calling thread, before the UI work below is queued.
        activity.findViewById(R.id.iv_anim_loading).setVisibility(View.GONE);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Only code 200 keeps the session. Any other code, or a parse failure, clears
                    // the stored user.
                    if (new JSONObject(ResponseDecoder.decode((String) response.body())).getInt("code") == 200) {
                        UserInfoCallback.this.activity.userInfoBean = new Gson().fromJson(ResponseDecoder.decode((String) response.body()), UserInfoBean.class);
                        if (AppUtils.isNotEmpty(UserInfoCallback.this.activity.userInfoBean.msg.kam)) {
                            UserInfoCallback.this.activity.findViewById(R.id.iv_anim_null).setVisibility(View.GONE);
                            // Cards come as one comma-separated string: "a,b" adds two items and
                            // "a" adds one. Trailing commas add nothing, but an empty middle entry
                            // such as "a,,b" adds an empty item.
                            if (UserInfoCallback.this.activity.userInfoBean.msg.kam.contains(",")) {
                                UserInfoCallback.this.activity.kamArray = UserInfoCallback.this.activity.userInfoBean.msg.kam.split(",");
                                for (String kam : UserInfoCallback.this.activity.kamArray) {
                                    UserInfoCallback.this.activity.addKamItem(kam);
                                }
                            } else {
                                UserInfoCallback.this.activity.addKamItem(UserInfoCallback.this.activity.userInfoBean.msg.kam);
                            }
                        } else {
                            // The empty-list image shows when the card string is empty.
                            UserInfoCallback.this.activity.findViewById(R.id.iv_anim_null).setVisibility(View.VISIBLE);
                        }
                        // Only vip, fen and name are copied into the stored user, so its other
                        // fields keep their login-time values.
                        UserInfoCallback.this.activity.userBean.msg.info.vip = UserInfoCallback.this.activity.userInfoBean.msg.vip;
                        UserInfoCallback.this.activity.userBean.msg.info.fen = UserInfoCallback.this.activity.userInfoBean.msg.fen;
                        UserInfoCallback.this.activity.userBean.msg.info.name = UserInfoCallback.this.activity.userInfoBean.msg.name;
                        UserPrefs.saveUser(UserInfoCallback.this.activity.userBean);
                        return;
                    }
                    UserPrefs.saveUser(null);
                    // 0 is Toast.LENGTH_SHORT. The message tells the user the account was logged
                    // in on another device and this session ended.
                    Toast.makeText(UserInfoCallback.this.activity, "您的账号在其他设备登录！您已被迫下线", 0).show();
                } catch (JSONException e) {
                    // A body that can't be parsed also logs the user out.
                    UserPrefs.saveUser(null);
                    Toast.makeText(UserInfoCallback.this.activity, "未知错误", 0).show();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        return response.body().string();
    }
}
