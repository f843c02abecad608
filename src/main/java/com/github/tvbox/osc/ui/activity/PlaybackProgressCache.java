/*
 * Stores playback positions per URL in CacheStore under the URL's hash and reads them back. A
 * position read back is never below the start offset set in playerConfig.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.CacheStore;
import androidx.base.HashUtil;

import org.json.JSONException;

import xyz.doikki.videoplayer.player.ProgressManager;

class PlaybackProgressCache extends ProgressManager {
    final PlayActivity activity;

    PlaybackProgressCache(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public long getSavedProgress(String url) {
        // If st is missing or unreadable the offset stays 0, so any saved position is returned
        // unchanged.
        int seconds = 0;
        try {
            seconds = this.activity.playerConfig.getInt("st");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the configured start offset ("st", in seconds) is the lower bound of the saved progress
        long startMillis = seconds * 1000;
        if (CacheStore.get(HashUtil.hash(url)) == null) {
            return startMillis;
        }
        // For example, st 90 gives 90000 ms: a saved 30000 is raised to 90000, and a saved 120000
        // is returned as is.
        long saved = (Long) CacheStore.get(HashUtil.hash(url));
        return saved < startMillis ? startMillis : saved;
    }

    @Override
    public void saveProgress(String url, long progress) {
        CacheStore.save(HashUtil.hash(url), progress);
    }
}
