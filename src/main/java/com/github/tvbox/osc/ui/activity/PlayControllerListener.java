/*
 * Connects the player controller's events to PlayActivity. Next-episode and parse changes reset
 * the activity's retry count and then delegate. Config changes are copied into vodInfo and
 * broadcast. Replays can delete the cached progress, and subtitle selection builds a dialog whose
 * style, remote and local listeners feed the subtitle view or setSubtitle. Play errors and
 * previous-episode requests go straight to the activity.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.AppLog;
import androidx.base.CacheStore;
import androidx.base.HashUtil;
import androidx.base.ParseOption;
import androidx.base.RefreshEvent;
import androidx.base.SubtitleDialog;
import androidx.base.SubtitleItem;
import androidx.base.SubtitleSearchDialog;

import com.github.tvbox.osc.player.controller.VodController;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

class PlayControllerListener implements VodController.PlayerEventListener {
    final PlayActivity activity;

    PlayControllerListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public void playNext(boolean clearProgress) {
        // Zeroing retryCount first means the next episode starts from zero instead of the count
        // left by the current one.
        this.activity.retryCount = 0;
        this.activity.playNext(clearProgress);
    }

    @Override
    public void updatePlayerConfig() {
        // vodInfo gets the string form before the event is posted, so any subscriber sees vodInfo
        // already matching playerConfig.
        this.activity.vodInfo.playerCfg = this.activity.playerConfig.toString();
        EventBus.getDefault().post(new RefreshEvent(0, this.activity.playerConfig));
    }

    @Override
    public void replay(boolean clearProgress) {
        // The key is read before restartPlay runs, so the entry deleted is the one under the key
        // in effect when replay was called.
        String key = this.activity.progressKey;
        PlayActivity.restartPlay(this.activity);
        if (clearProgress && key != null) {
            // HashUtil.hash is the same function PlaybackProgressCache applies to URLs, so this
            // deletes the entry getSavedProgress would look up for the same string.
            CacheStore.delete(HashUtil.hash(key), 0);
        }
    }

    @Override
    public void selectSubtitle() {
        SubtitleDialog dialog = new SubtitleDialog(activity);
        dialog.setStyleListener(new SubtitleDialog.StyleListener() {
            @Override
            public void onTextSize(int size) {
                // Size and delay changes go straight to the controller's subtitle view while the
                // dialog is open.
                activity.vodController.subtitleView.setTextSize(size);
            }

            @Override
            public void onDelay(int delay) {
                activity.vodController.subtitleView.setSubtitleDelay(delay);
            }
        });
        dialog.setRemoteListener(new SubtitleDialog.RemoteListener() {
            @Override
            public void onOpen() {
                SubtitleSearchDialog remoteChooser = new SubtitleSearchDialog(activity);
                remoteChooser.setSelectListener(new SubtitleSearchDialog.SelectListener() {
                    @Override
                    public void onSelect(SubtitleItem item) {
                        // setSubtitle is posted to the UI thread, so it runs there whichever
                        // thread delivers the choice.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                String path = item.getUrl();
                                AppLog.d("Remote Subtitle Url: " + path);
                                activity.setSubtitle(path);
                            }
                        });
                    }
                });
                remoteChooser.show();
            }
        });
        dialog.setLocalListener(new SubtitleDialog.LocalListener() {
            @Override
            public void onOpen() {
                ChooserDialog fileChooser = new ChooserDialog(activity);
                // The chooser lists only files with these five subtitle extensions.
                fileChooser.withFilter(false, false, "srt", "ass", "scc", "stl", "ttml");
                // Browsing starts in the Download folder of the primary shared storage.
                fileChooser.withStartFile("/storage/emulated/0/Download");
                fileChooser.withChosenListener(new ChooserDialog.Result() {
                    @Override
                    public void onChoosePath(String path, File file) {
                        AppLog.d("Local Subtitle Path: " + path);
                        activity.setSubtitle(path);
                    }
                });
                fileChooser.build();
                fileChooser.show();
            }
        });
        dialog.show();
    }

    @Override
    public void onPlayError() {
        // Player errors go to the same handleError path as the sniff timeout, with the same false
        // flag.
        this.activity.handleError("视频播放出错", false);
    }

    @Override
    public void playPrevious() {
        PlayActivity.playPrevious(this.activity);
    }

    @Override
    public void changeParse(ParseOption parseOption) {
        // As in playNext, the retry count is zeroed so the new parse starts counting from zero.
        this.activity.retryCount = 0;
        this.activity.changeParse(parseOption);
    }
}
