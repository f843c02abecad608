/*
 * Click handler on the user screen that opens KamActivity through the activity's jumpActivity
 * helper.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class OpenKamClickListener implements View.OnClickListener {
    final UserActivity activity;

    OpenKamClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.jumpActivity(KamActivity.class);
    }
}
