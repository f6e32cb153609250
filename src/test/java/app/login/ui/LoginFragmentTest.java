package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.core.CacheKeys;
import app.core.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.sopcast.android.SopCast;
import org.sopcast.android.Screens;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

  static KeyEvent down(int keyCode) {
    return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
  }

  @Test
  public void choosesHowToSignIn() {
    SopCast activity = Screens.start();
    LoginFragment page = Screens.loginPage(activity);
    assertEquals(View.VISIBLE, page.deviceIdLoginButton.getVisibility());
    page.usernameLoginButton.performClick();
    assertEquals(View.VISIBLE, page.loginLayout.getVisibility());
    assertEquals(View.GONE, page.usernameLoginButton.getVisibility());
    assertTrue(page.onKey(page.usernameInput, KeyEvent.KEYCODE_BACK, down(KeyEvent.KEYCODE_BACK)));
    assertEquals(View.GONE, page.loginLayout.getVisibility());
    long now = SystemClock.uptimeMillis();
    page.usernameLoginButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(View.VISIBLE, page.loginLayout.getVisibility());
    activity.findViewById(com.staff.luhdplus.R.id.settingMenuButton).performClick();
    assertTrue(page.onKey(page.usernameInput, KeyEvent.KEYCODE_DPAD_LEFT, down(KeyEvent.KEYCODE_DPAD_LEFT)));
    assertTrue(activity.userMenuButton.isChecked());
  }

  @Test
  public void fieldChecksToastAndLeaveTheFormUsable() {
    LoginFragment page = Screens.loginPage(Screens.start());
    String[][] cases = {{"", "x"}, {"abc", "x"}, {"abcd", ""}, {"abcd", "abc"}};
    String[] toasts = {"The user name can't be blank", "The user name needs at least 4 characters",
        "The password can't be blank", "The password needs at least 4 characters"};
    for (int i = 0; i < cases.length; i++) {
      page.usernameInput.setText(cases[i][0]);
      page.passwordInput.setText(cases[i][1]);
      page.submitButton.performClick();
      assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
      assertTrue(page.submitButton.isEnabled());
    }
  }

  @Test
  public void goodInputIsSavedAndSignsIn() {
    LoginFragment page = Screens.loginPage(Screens.start());
    page.usernameInput.setText("demo");
    page.passwordInput.setText("demo1234");
    page.submitButton.performClick();
    assertEquals(1, Prefs.get(CacheKeys.loginMode, -1));
    assertEquals("demo", Prefs.get(CacheKeys.username, ""));
    assertEquals("demo1234", Prefs.get(CacheKeys.password, ""));
    assertTrue(SopCast.handler.hasMessages(13));
  }

  @Test
  public void signsInByDeviceId() {
    SopCast activity = Screens.start();
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    Prefs.put(CacheKeys.loginMode, 1);
    Screens.loginPage(activity).deviceIdLoginButton.performClick();
    assertTrue(SopCast.handler.hasMessages(9));
    Screens.idle();
    assertEquals(0, Prefs.get(CacheKeys.loginMode, -1));
    assertEquals(0, Prefs.get(CacheKeys.loginResult, -65535));
  }

  @Test
  public void showsWhySignInFailed() {
    LoginFragment page = Screens.loginPage(Screens.start());
    int[] codes = {-2, -1, -10, -12};
    String[] errors = {"No user name was sent", "The server could not be reached", "Wrong password",
        "This account is disabled or its service has ended"};
    for (int i = 0; i < codes.length; i++) {
      Prefs.put(CacheKeys.loginResult, codes[i]);
      page.handleLoginResult();
      assertEquals(errors[i], page.errorText.getText().toString());
      assertEquals(View.VISIBLE, page.errorText.getVisibility());
    }
  }

  @Test
  public void unknownAccountMovesToTheNextServerSetAndSignsInAgain() {
    LoginFragment page = Screens.loginPage(Screens.start());
    page.usernameInput.setText("nobody");
    page.passwordInput.setText("nobody1");
    Prefs.put(CacheKeys.loginResult, -11);
    page.handleLoginResult();
    assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("", 0).contains(""));
    assertTrue(SopCast.handler.hasMessages(13));
    assertEquals(View.INVISIBLE, page.errorText.getVisibility());
  }

  @Test
  public void packageCheckRefusesTheAppsOwnContext() {
    assertEquals(Integer.valueOf(0), Screens.exitStatus(() -> {
      Robolectric.buildActivity(SopCast.class).setup();
      Screens.idle();
    }));
  }
}
