/*
 * Builds a grid of search keys, ten per row, and reports each press to the listener with the key's
 * index and label.
 */
package com.github.tvbox.osc.ui.tv.widget;

import android.content.*;
import android.widget.*;
import androidx.base.*;

public class SearchKeyboard extends GridLayout {
 public interface OnSearchKeyListener {
  void onSearchKey(int pos, String key);
 }

 public SearchKeyboard(Context context, OnSearchKeyListener listener) {
  super(context);
  setColumnCount(10);
  // The 38 keys give rows of 10, 10, 10 and 8. Index 0 is 遥控, 1 is 删除 and letters start at 2, so S
  // is index 20.
  String[] keys = "遥控 删除 A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 1 2 3 4 5 6 7 8 9 0".split(" ");
  for (int i = 0; i < keys.length; i++) {
   int pos = i;
   AppUtils.addButton(this, keys[i], v -> listener.onSearchKey(pos, keys[pos]));
  }
 }
}
