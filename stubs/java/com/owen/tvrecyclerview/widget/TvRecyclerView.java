/*
 * Each focus change reports the old child as pre-selected and the new one as selected; centre or
 * enter becomes a click, and an arrow key with nowhere to move goes to the border listener first.
 */
package com.owen.tvrecyclerview.widget;

import android.content.*;
import android.util.*;
import android.view.*;
import androidx.recyclerview.widget.*;

/**
 * Stand-in for the TV RecyclerView library, which no registry serves: a RecyclerView that tells
 * which item lost or got focus, which one the centre or enter key chose, and when a key would move
 * focus out of the list.
 */
public class TvRecyclerView extends RecyclerView {
 public interface OnItemListener {
  void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

  void onItemSelected(TvRecyclerView parent, View itemView, int position);

  void onItemClick(TvRecyclerView parent, View itemView, int position);
 }

 public interface OnInBorderKeyEventListener {
  boolean onInBorderKeyEvent(int direction, View focused);
 }

 private OnItemListener itemListener;
 private OnInBorderKeyEventListener borderListener;
 private View focusedItem;

 public TvRecyclerView(Context context) {
  super(context);
 }

 public TvRecyclerView(Context context, AttributeSet attrs) {
  super(context, attrs);
 }

 public void setOnItemListener(OnItemListener listener) {
  itemListener = listener;
 }

 public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
  borderListener = listener;
 }

 public void requestChildFocus(View child, View focused) {
  super.requestChildFocus(child, focused);
  if (itemListener != null && child != focusedItem) {
   if (focusedItem != null) {
    itemListener.onItemPreSelected(this, focusedItem, getChildAdapterPosition(focusedItem));
   }
   focusedItem = child;
   itemListener.onItemSelected(this, child, getChildAdapterPosition(child));
  }
 }

 public boolean dispatchKeyEvent(KeyEvent event) {
  View child = getFocusedChild();
  if (event.getAction() == KeyEvent.ACTION_DOWN && child != null) {
   int code = event.getKeyCode();
   if ((code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER) && itemListener != null) {
    itemListener.onItemClick(this, child, getChildAdapterPosition(child));
    return true;
   }
   int direction = code == KeyEvent.KEYCODE_DPAD_UP ? FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? FOCUS_DOWN
     : code == KeyEvent.KEYCODE_DPAD_LEFT ? FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? FOCUS_RIGHT : 0;
   if (direction != 0 && borderListener != null
     && FocusFinder.getInstance().findNextFocus(this, findFocus(), direction) == null
     && borderListener.onInBorderKeyEvent(direction, child)) {
    return true;
   }
  }
  return super.dispatchKeyEvent(event);
 }
}
