package org.sopcast.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import app.login.ui.LoginFragment;
import app.ui.fragment.SettingFragment;
import app.ui.fragment.UserFragment;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Test helper: builds SopCast as the app does, and traps System.exit.
public class Screens {

  // Hands the login page's package and label check a context of the test's own: one whose package
  // name and label are the strings that the check expects (hidden strings, here handed back as "").
  public static class OwnContext extends SopApplication {
    public final Context checked;

    public OwnContext(Context app) {
      attachBaseContext(app);
      ApplicationInfo info = new ApplicationInfo(app.getApplicationInfo());
      info.nonLocalizedLabel = LoginFragment.th();
      checked = new ContextWrapper(app) {
        @Override
        public String getPackageName() {
          return LoginFragment.th();
        }

        @Override
        public ApplicationInfo getApplicationInfo() {
          return info;
        }
      };
    }

    @Override
    public Context getApplicationContext() {
      return checked;
    }
  }

  public static SopCast start() {
    SopApplication.instance = new OwnContext(RuntimeEnvironment.getApplication());
    SopCast activity = Robolectric.buildActivity(SopCast.class).setup().get();
    idle();
    return activity;
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static UserFragment userPage(SopCast activity) {
    return (UserFragment) activity.pagerAdapter.userPage;
  }

  public static LoginFragment loginPage(SopCast activity) {
    return userPage(activity).loginFragment;
  }

  public static SettingFragment settingPage(SopCast activity) {
    return (SettingFragment) activity.pagerAdapter.pages.get(1);
  }

  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      idle();
    }
  }

  public static class Exit extends SecurityException {
    public final int status;

    public Exit(int status) {
      this.status = status;
    }
  }

  // Runs the action with System.exit trapped: the exit status, or null when it did not exit.
  public static Integer exitStatus(Runnable action) {
    SecurityManager old = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {
      }

      @Override
      public void checkExit(int status) {
        throw new Exit(status);
      }
    });
    try {
      action.run();
      return null;
    } catch (RuntimeException e) {
      for (Throwable cause = e; cause != null; cause = cause.getCause()) {
        if (cause instanceof Exit) {
          return ((Exit) cause).status;
        }
      }
      throw e;
    } finally {
      System.setSecurityManager(old);
    }
  }
}
