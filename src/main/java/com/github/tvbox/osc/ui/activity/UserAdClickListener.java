/*
 * Shows the ad-image dialog after the click effect when the config has a non-empty uiButtonadimg.
 * With no config or an empty value it shows a coming-soon error toast.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AdImageDialog;
import androidx.base.AppUtils;
import androidx.base.ClickEffect;

import tv.top520999.R;

class UserAdClickListener implements View.OnClickListener {
    final UserActivity activity;

    UserAdClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(View view) {
        ClickEffect.apply(view);

        if (activity.configBean != null && AppUtils.isNotEmpty(activity.configBean.msg.uiButtonadimg)) {
            new AdImageDialog(activity.mContext).show();
        } else {
            AppUtils.showToast(activity.mContext, "敬请期待", R.drawable.toast_err);
        }
    }
}
