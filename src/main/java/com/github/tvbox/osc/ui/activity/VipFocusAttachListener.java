/*
 * As RecyclerView children attach, gives each focusable child the activity's shared
 * focusChangeListener. A child that already has a focus listener keeps it. Detaching does nothing.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class VipFocusAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
  final VipActivity activity;

  VipFocusAttachListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChildViewAttachedToWindow(@NonNull View view) {
    if (view.isFocusable() && view.getOnFocusChangeListener() == null) {
      view.setOnFocusChangeListener(activity.focusChangeListener);
    }
  }

  @Override
  public void onChildViewDetachedFromWindow(@NonNull View view) {
  }
}
