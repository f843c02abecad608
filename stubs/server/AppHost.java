package stub;

import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

/**
 * The app's host here (a stand-in for an Android TV device): starts the server stand-in, launches
 * the activity that the manifest declares as launcher under Robolectric, follows what it starts
 * until the home screen has its videos, and prints the texts that screen shows.
 * Run: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
 @Test
 public void run() throws Exception {
 StubServer.start(9978);
 Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("tv.top520999");
 String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
 Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
 // A device's looper runs without a break; here it gets only 500 rounds of idling with a 10 ms
 // sleep each, about five seconds or more, and work after that is never seen.
 for (int i = 0; i < 500; i++) {
  shadowOf(Looper.getMainLooper()).idle();
  Intent started = shadowOf(activity).getNextStartedActivity();
  if (started != null) {
  activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
  }
  Thread.sleep(10);
 }
 System.out.println("== " + activity.getClass().getSimpleName());
 print(activity.getWindow().getDecorView());
 }

 private static void print(View view) {
 if (view.getVisibility() != View.VISIBLE) {
  return;
 }
 if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
  System.out.println(((TextView) view).getText());
 }
 if (view instanceof ViewGroup) {
  for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
  print(((ViewGroup) view).getChildAt(i));
  }
 }
 }
}
