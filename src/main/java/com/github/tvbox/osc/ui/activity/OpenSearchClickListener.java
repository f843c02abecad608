/*
 * Click handler on the detail screen that opens SearchActivity through the activity's jumpActivity
 * helper.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {
    final DetailActivity activity;

    OpenSearchClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.jumpActivity(SearchActivity.class);
    }
}
