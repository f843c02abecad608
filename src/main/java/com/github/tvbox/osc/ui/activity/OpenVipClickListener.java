/*
 * Click handler on the card screen that opens VipActivity through the activity's jumpActivity
 * helper.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class OpenVipClickListener implements View.OnClickListener {
    final KamActivity activity;

    OpenVipClickListener(KamActivity kamActivity) {
        this.activity = kamActivity;
    }

    @Override
    public void onClick(View view) {
        activity.jumpActivity(VipActivity.class);
    }
}
