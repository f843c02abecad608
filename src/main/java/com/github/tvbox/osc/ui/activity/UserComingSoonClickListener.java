/*
 * Click handler for user-screen entries with no feature behind them: every click only shows a
 * not-yet-open toast with the smile icon.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AppUtils;

import tv.top520999.R;

class UserComingSoonClickListener implements View.OnClickListener {
    final UserActivity activity;

    UserComingSoonClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showToast(this.activity.mContext, "暂未开放", R.drawable.toast_smile);
    }
}
