/*
 * Handler callback for PlayActivity that, for message 100, stops sniffing and reports a sniff
 * error through handleError.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class PlayErrorCallback implements Handler.Callback {
    final PlayActivity activity;

    PlayErrorCallback(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == 100) {
            activity.stopSniff();
            activity.handleError("嗅探错误", false);
        }
        // Returning false lets the Handler's own handleMessage still run for every message.
        return false;
    }
}
