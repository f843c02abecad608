/*
 * Handles the user-info reply on the card screen. It hides the loading animation, then on the UI
 * thread decodes the body. For code 200 it parses the body into userInfoBean, adds one list item
 * per comma-separated card, and shows the empty state when there are no cards. It then copies vip,
 * fen and name into the saved userBean. Any other code, or a JSON error, clears the saved user and
 * shows a toast.
 */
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

class UserInfoCallback extends HttpCallback {
    final KamActivity activity;

    UserInfoCallback(KamActivity kamActivity) {
        this.activity = kamActivity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.findViewById(R.id.iv_anim_loading).setVisibility(View.GONE);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // The decoded body is parsed twice: first as a JSONObject for the code, then
                    // by Gson into UserInfoBean.
                    if (new JSONObject(ResponseDecoder.decode((String) response.body())).getInt("code") == 200) {
                        activity.userInfoBean = new Gson().fromJson(ResponseDecoder.decode((String) response.body()), UserInfoBean.class);
                        if (AppUtils.isNotEmpty(activity.userInfoBean.msg.kam)) {
                            activity.findViewById(R.id.iv_anim_null).setVisibility(View.GONE);
                            // A list with a comma is split into kamArray, and "a,b" adds two
                            // items; a single card is added directly and leaves kamArray as it
                            // was.
                            if (activity.userInfoBean.msg.kam.contains(",")) {
                                activity.kamArray = activity.userInfoBean.msg.kam.split(",");
                                for (String kam : activity.kamArray) {
                                    activity.addKamItem(kam);
                                }
                            } else {
                                activity.addKamItem(activity.userInfoBean.msg.kam);
                            }
                        } else {
                            activity.findViewById(R.id.iv_anim_null).setVisibility(View.VISIBLE);
                        }
                        // userBean and its msg.info must be non-null here, because only these
                        // three fields are copied into the existing object.
                        activity.userBean.msg.info.vip = activity.userInfoBean.msg.vip;
                        activity.userBean.msg.info.fen = activity.userInfoBean.msg.fen;
                        activity.userBean.msg.info.name = activity.userInfoBean.msg.name;
                        UserPrefs.saveUser(activity.userBean);
                        // Returning here skips the logout handling below.
                        return;
                    }
                    UserPrefs.saveUser(null);
                    // The message tells the user the account was logged in on another device
                    // and this session ended.
                    Toast.makeText(activity, "您的账号在其他设备登录！您已被迫下线", Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // A malformed body is handled like a rejected session: the saved user is
                    // cleared as well.
                    UserPrefs.saveUser(null);
                    Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        // The body is returned as a String, which onSuccess casts back before decoding.
        return response.body().string();
    }
}
