/*
 * Shows the promotion dialog when the loaded config has a non-empty appHuoDong message. Otherwise,
 * including when no config has loaded yet, it shows an error toast.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AppUtils;
import androidx.base.PromotionDialog;

import tv.top520999.R;

class KamAnnouncementClickListener implements View.OnClickListener {
    final KamActivity activity;

    KamAnnouncementClickListener(KamActivity kamActivity) {
        this.activity = kamActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.configBean != null && AppUtils.isNotEmpty(activity.configBean.msg.appHuoDong)) {
            new PromotionDialog(activity.mContext).show();
        } else {
            AppUtils.showToast(activity.mContext, "暂未开放", R.drawable.toast_err);
        }
    }
}
