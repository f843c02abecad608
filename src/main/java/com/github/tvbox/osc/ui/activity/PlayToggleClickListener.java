/*
 * Handles the play button on the detail page after the click effect. With the preview shown, a
 * click toggles full preview and starts playback only when sortChanged is set, then clears the
 * flag. Without the preview, every click starts playback.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.ClickEffect;

class PlayToggleClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayToggleClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        ClickEffect.apply(view);
        if (this.activity.showPreview) {
            this.activity.toggleFullPreview();
            if (this.activity.sortChanged) {
                DetailActivity.startPlay(this.activity);
                this.activity.sortChanged = false;
                return;
            }
            return;
        }
        DetailActivity.startPlay(this.activity);
    }
}
