/*
 * Click handler on the detail screen that opens UserActivity through the activity's jumpActivity
 * helper.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class OpenUserClickListener implements View.OnClickListener {
    final DetailActivity activity;

    OpenUserClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.jumpActivity(UserActivity.class);
    }
}
