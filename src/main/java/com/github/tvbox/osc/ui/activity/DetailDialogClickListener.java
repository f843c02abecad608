/*
 * Opens the quick-search dialog from the detail page and runs its background searches. On click it
 * starts the activity's quick search, posts the current results and the tag list over EventBus,
 * and shows the dialog. It then runs any tasks waiting in pendingTasks on a new pool of five
 * threads. When the dialog closes, the pool is stopped and the tasks it had not started go back
 * into pendingTasks.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.base.QuickSearchDialog;
import androidx.base.RefreshEvent;

import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

class DetailDialogClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailDialogClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onClick(View view) {
        DetailActivity.startQuickSearch(this.activity);
        final QuickSearchDialog dialog = new QuickSearchDialog(this.activity);
        EventBus.getDefault().post(new RefreshEvent(2, this.activity.quickSearchData));
        EventBus.getDefault().post(new RefreshEvent(4, this.activity.tagList));
        dialog.show();
        // Only tasks left over from an earlier dismissal are run here; a null or empty list means
        // nothing is waiting.
        if (this.activity.pendingTasks != null && this.activity.pendingTasks.size() > 0) {
            this.activity.searchExecutor = Executors.newFixedThreadPool(5);
            for (Runnable runnable : this.activity.pendingTasks) {
                this.activity.searchExecutor.execute(runnable);
            }
            // Clearing and then nulling the list keeps the same tasks from being submitted a
            // second time on the next click.
            this.activity.pendingTasks.clear();
            this.activity.pendingTasks = null;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    // keep the unfinished tasks so they can resume when the dialog is shown again
                    if (activity.searchExecutor != null) {
                        // shutdownNow interrupts the running searches and returns the ones still
                        // queued, and the next click resubmits these.
                        activity.pendingTasks = activity.searchExecutor.shutdownNow();
                        activity.searchExecutor = null;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
