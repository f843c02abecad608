/*
 * Click handler that asks the card activity to reload its card list through refreshKamList.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class KamRefreshClickListener implements View.OnClickListener {
    final KamActivity activity;

    KamRefreshClickListener(KamActivity kamActivity) {
        this.activity = kamActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.refreshKamList();
    }
}
