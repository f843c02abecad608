/*
 * Wraps a VIP-screen login or registration request in a Runnable. Nothing is sent until run is
 * called, and VipLoginCallback receives the action and credentials.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;

public final class UserAuthTask implements Runnable {
 final Runnable request;

 public UserAuthTask(VipActivity activity, String action, String account, String password) {
  request = () -> new ApiRequest<>(AppUtils.apiUrl(action)).params("user", account).params("pass", password).execute(new VipLoginCallback(activity, action, account, password));
 }

 public void run() {
  request.run();
 }
}
