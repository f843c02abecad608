/*
 * Click handler that forwards to the user activity's handleUserAction, the same method
 * UserRefreshClickListener falls back to.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class UserActionClickListener implements View.OnClickListener {
    final UserActivity activity;

    UserActionClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleUserAction();
    }
}
