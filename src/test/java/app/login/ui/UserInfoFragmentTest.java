package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;

import app.core.CacheKeys;
import app.core.prefs.Prefs;
import app.ui.data.AppState;
import app.ui.fragment.UserFragment;

import com.lzy.okgo.db.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.sopcast.android.SopCast;
import org.sopcast.android.Screens;

import tv.player.app.data.SessionStore;

@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {
  static final long HOUR = 3600 * 1000L;

  static SopCast signedIn() {
    SopCast activity = Screens.start();
    Prefs.put(CacheKeys.username, "demo");
    Prefs.put(CacheKeys.password, "demo1234");
    SopCast.handler.sendEmptyMessage(13);
    Screens.idle();
    return activity;
  }

  static UserInfoFragment showing(int status, long endTime, int type) {
    UserInfoFragment page = Screens.userPage(signedIn()).userInfoFragment;
    SessionStore.authInfo.user.user_status = status;
    SessionStore.authInfo.user.EndTime = endTime;
    SessionStore.authInfo.service.type = type;
    Prefs.serverTimeOffset = 0;
    page.refreshServiceInfo();
    return page;
  }

  @Test
  public void userPageOpensTheAccountForASavedSignIn() {
    Prefs.put(CacheKeys.loginResult, -12);
    UserFragment userPage = Screens.userPage(Screens.start());
    assertEquals(1, userPage.viewPager.getCurrentItem());
    assertSame(userPage, shadowOf(userPage.viewPager).getOnTouchListener());
  }

  @Test
  public void signInShowsTheAccountPage() {
    UserFragment userPage = Screens.userPage(signedIn());
    assertEquals(1, userPage.viewPager.getCurrentItem());
    assertEquals(View.VISIBLE, userPage.userInfoFragment.logoutButton.getVisibility());
    assertEquals("demo", userPage.userInfoFragment.usernameView.getText().toString());
  }

  @Test
  public void accountShowsStatusEndAndTimeLeft() {
    UserInfoFragment page = showing(1, System.currentTimeMillis() + 77 * HOUR + 60000, 0);
    assertEquals("Enabled", page.userStatusView.getText().toString());
    assertEquals("3 days left", page.expireNoticeView.getText().toString());
    assertEquals(10, page.expireTimeView.getText().length());
    assertNotNull(page.providerIconView.getDrawable());
  }

  @Test
  public void statusAndTimeLeftBranches() {
    UserInfoFragment page = showing(0, System.currentTimeMillis() + 5 * HOUR + 60000, 0);
    assertEquals("Disabled", page.userStatusView.getText().toString());
    assertEquals(Color.RED, page.userStatusView.getCurrentTextColor());
    assertEquals("5 hours left", page.expireNoticeView.getText().toString());
    page = showing(-1, 0, 1);
    assertEquals("Registered", page.userStatusView.getText().toString());
    assertEquals("No limit", page.expireTimeView.getText().toString());
    assertEquals("Demo service", page.expireNoticeView.getText().toString());
  }

  @Test
  public void restartSignsInAgainWithTheSavedDetails() {
    Prefs.put(CacheKeys.loginMode, 1);
    Prefs.put(CacheKeys.username, "unlimited");
    Prefs.put(CacheKeys.password, "unlimited1234");
    UserFragment userPage = Screens.userPage(Screens.start());
    assertEquals(1, userPage.viewPager.getCurrentItem());
    assertEquals("unlimited", SessionStore.authInfo.user.user_name);
  }

  @Test
  public void logoutClearsTheSessionAndEndsTheApp() {
    SopCast activity = signedIn();
    UserFragment userPage = Screens.userPage(activity);
    SopCast.dataStore.put("channels", "loaded");
    CacheManager.getInstance().entries.put("request", "answer");
    Prefs.put(CacheKeys.sessionKey, "s");
    Prefs.put(CacheKeys.tokenKey, "t");
    userPage.loginFragment.passwordInput.setText("demo1234");
    activity.findViewById(com.staff.luhdplus.R.id.settingMenuButton).performClick();
    assertEquals(Integer.valueOf(0), Screens.exitStatus(() -> userPage.userInfoFragment.logoutButton.performClick()));
    assertTrue(SopCast.dataStore.isEmpty());
    assertTrue(CacheManager.getInstance().entries.isEmpty());
    assertNull(AppState.token);
    assertNull(SessionStore.authInfo);
    assertFalse(Prefs.store().contains(CacheKeys.sessionKey) || Prefs.store().contains(CacheKeys.tokenKey));
    assertEquals(0, activity.mainPager.getCurrentItem());
    assertEquals(0, userPage.viewPager.getCurrentItem());
    assertEquals("", userPage.loginFragment.passwordInput.getText().toString());
  }
}
