/*
 * A dialog with account and password fields and one button titled like the dialog. Pressing the
 * button shows the shared loading dialog and passes both trimmed values to Submit. The dialog
 * neither closes itself nor dismisses the loading dialog; both are left to the caller.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.widget.*;

public class LoginDialog extends Dialog {
 public interface Submit {
  void submit(String account, String password);
 }

 public final EditText account;
 public final EditText password;
 public final Button ok;

 public LoginDialog(Context context, String title, Submit submit) {
  super(context);
  setTitle(title);
  LinearLayout layout = new LinearLayout(context);
  layout.setOrientation(LinearLayout.VERTICAL);
  account = new EditText(context);
  account.setHint("账号");
  password = new EditText(context);
  password.setHint("密码");
  // Masks the typed characters. The text class flag is combined with the password variation so the
  // mask applies.
  password.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
  layout.addView(account);
  layout.addView(password);
  ok = AppUtils.addButton(layout, title, v -> {
   AppUtils.showLoading(context);
   // Values are trimmed, so leading or trailing spaces never reach the submit callback.
   submit.submit(account.getText().toString().trim(), password.getText().toString().trim());
  });
  setContentView(layout);
 }
}
