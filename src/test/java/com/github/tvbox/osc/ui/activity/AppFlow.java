/*
 * Base for the Robolectric flow tests. It starts the stub server once per class, gives every media
 * source a 60-second playable duration, and after each test waits until no OkHttp call is still
 * running, so calls don't spill into the next test.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.os.*;
import java.util.function.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stub.*;

public abstract class AppFlow {
 @BeforeClass
 public static void startServer() throws Exception {
  StubServer.start(9978);
 }

 @Before
 public void playableMedia() {
  ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
 }

 @After
 public void settle() {
  waitFor(() -> com.github.tvbox.osc.base.App.client.dispatcher().runningCallsCount() == 0);
 }

 /**
  * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so about ten
  * seconds. Any value other than null or Boolean.FALSE ends the wait and is returned.
  */
 static <T> T waitFor(Supplier<T> condition) {
  for (int i = 0; i < 1000; i++) {
   shadowOf(Looper.getMainLooper()).idle();
   T value = condition.get();
   if (value != null && !Boolean.FALSE.equals(value)) {
    return value;
   }
   try {
    Thread.sleep(10);
   } catch (InterruptedException e) {
    throw new IllegalStateException(e);
   }
  }
  fail("timed out");
  // This line is never reached, because fail throws; it only satisfies the compiler.
  return null;
 }

 static HomeActivity home() {
  // setup runs StartActivity through its lifecycle, and next waits until it starts HomeActivity.
  return next(Robolectric.buildActivity(StartActivity.class).setup().get(), HomeActivity.class);
 }

 static <A extends Activity> A next(Activity from, Class<A> type) {
  // getNextStartedActivity stays null until the activity has started another one, so waitFor keeps
  // polling.
  Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
  assertEquals(type.getName(), intent.getComponent().getClassName());
  return Robolectric.buildActivity(type, intent).setup().get();
 }
}
