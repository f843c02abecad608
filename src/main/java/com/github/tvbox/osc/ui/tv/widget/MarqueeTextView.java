/*
 * A TextView that, once startScroll is called, shows one line that scrolls again and again.
 */
package com.github.tvbox.osc.ui.tv.widget;

import android.content.*;
import android.text.*;
import android.util.*;
import android.widget.*;

/** A one-line text that scrolls without needing focus. */
public class MarqueeTextView extends TextView {
 public MarqueeTextView(Context context, AttributeSet attrs) {
  super(context, attrs);
 }

 public void startScroll() {
  setSingleLine(true);
  setEllipsize(TextUtils.TruncateAt.MARQUEE);
  setMarqueeRepeatLimit(-1);
  // Marquee text moves only while the view is selected or focused, so selecting it starts the
  // scroll.
  setSelected(true);
 }
}
