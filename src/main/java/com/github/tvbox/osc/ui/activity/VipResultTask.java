/*
 * When the response passes AppUtils.checkResponse, the oid and url in its msg object are shown in
 * a dialog, and its 已支付 button starts a PayStatusTask for that order.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.*;
import androidx.base.*;
import com.google.gson.*;

public final class VipResultTask implements Runnable {
 final VipCallback callback;
 final ApiResponse response;

 public VipResultTask(VipCallback callback, ApiResponse response) {
  this.callback = callback;
  this.response = response;
 }

 public void run() {
  VipActivity activity = callback.activity;
  if (AppUtils.checkResponse(response, activity)) {
   JsonObject order = Answer.msg(response).getAsJsonObject();
   String oid = order.get("oid").getAsString();
   // The listener is set after show() because the button exists only then, and replacing it keeps
   // the dialog open when 已支付 is pressed.
   new AlertDialog.Builder(activity).setTitle("订单 " + oid).setMessage(order.get("url").getAsString()).setPositiveButton("已支付", null).show()
     .getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> new PayStatusTask(activity, oid).run());
  }
 }
}
