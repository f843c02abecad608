/*
 * Click handler that passes the click to the detail activity's onBackPressed, so the button acts
 * like the back key.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailBackClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
