/*
 * As each RecyclerView child attaches, a focusable child gets the activity's shared focus-change
 * listener unless it already has one.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ChildFocusAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final KamActivity activity;

    ChildFocusAttachListener(KamActivity kamActivity) {
        activity = kamActivity;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The null check stops a listener that is already set from being replaced, including the
        // shared one on views that attach again.
        if (view.isFocusable() && view.getOnFocusChangeListener() == null) {
            view.setOnFocusChangeListener(activity.focusChangeListener);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
