/*
 * Opens a VIP page after the click effect: VipActivity when the config's pay state is exactly y,
 * and VipCardActivity for any other state. When no config has loaded it shows a not-yet-open
 * toast.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AppUtils;
import androidx.base.ClickEffect;

import tv.top520999.R;

class VipEntryClickListener implements View.OnClickListener {
    final UserActivity activity;

    VipEntryClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(View view) {
        ClickEffect.apply(view);

        if (activity.configBean != null) {
            // The comparison is case-sensitive, so Y or an empty state opens VipCardActivity.
            if (activity.configBean.msg.pay.state.equals("y")) {
                activity.jumpActivity(VipActivity.class);
            } else {
                activity.jumpActivity(VipCardActivity.class);
            }
        } else {
            AppUtils.showToast(this.activity.mContext, "暂未开放", R.drawable.toast_err);
        }
    }
}
