package com.github.tvbox.osc.ui.tv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line text that scrolls without needing focus. */
public class MarqueeTextView extends TextView {
 public MarqueeTextView(Context context, AttributeSet attrs) {
  super(context, attrs);
 }

 public void startScroll() {
  setSingleLine(true);
  setEllipsize(TextUtils.TruncateAt.MARQUEE);
  setMarqueeRepeatLimit(-1);
  setSelected(true);
 }
}
