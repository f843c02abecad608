/*
 * Acts as a refresh or as the user action, depending on the action button's label. When the label
 * reads 刷新 and a token is saved, it shows the loading view and refreshes user info with that
 * token. With no token it shows a toast that the data is already current. Any other label goes to
 * handleUserAction.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AppUtils;

import tv.top520999.R;

class UserRefreshClickListener implements View.OnClickListener {
    final UserActivity activity;

    UserRefreshClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(View view) {
        // The label is compared exactly, so any other text, including an empty label, takes the
        // handleUserAction path.
        if (this.activity.actionButton.getText().toString().equals("刷新")) {
            if (this.activity.userBean != null && AppUtils.isNotEmpty(this.activity.userBean.msg.token)) {
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.refreshUserInfo(activity.userBean.msg.token, true);
                return;
            }
            AppUtils.showToast(this.activity.mContext, "已是最新数据", R.drawable.toast_smile);
            return;
        }
        this.activity.handleUserAction();
    }
}
