/*
 * Main activity. onCreate builds the main-thread handler, the dialog and the disk cache and
 * restores saved settings; it then puts the user and settings pages into the pager and links the
 * side menu to it. Once the pager has laid out, start repeats the saved login mode by posting a
 * message to the handler and, if an update URL is set, fetches the update description.
 * handleMessage runs the sign-in, and signIn routes the server's answer to the user page: the
 * account view on code 0, the login form otherwise. Static fields give the rest of the app the
 * handler, the stores and the toasts.
 */
package org.sopcast.android;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.staff.luhdplus.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppConfig;
import app.core.AppLog;
import app.core.CacheKeys;
import app.core.prefs.Prefs;
import app.login.server.SignInServer;
import app.login.ui.UserInfoFragment;
import app.ui.AppVersion;
import app.ui.adapter.PagerAdapter;
import app.ui.data.AppState;
import app.ui.data.UpdateConfig;
import app.ui.fragment.SettingFragment;
import app.ui.fragment.UserFragment;
import app.ui.util.DiskCache;
import tv.player.app.data.SessionStore;

import org.sopcast.android.view.MyViewPager;

// The start: a side menu and a pager with the user page and the settings page.
public class SopCast extends FragmentActivity implements Handler.Callback, RadioGroup.OnCheckedChangeListener {
  public static Handler handler;
  public static AlertDialog loginDialog;
  public static HashMap<String, Object> dataStore = new HashMap<>();
  public static DiskCache diskCache;
  // The player that plays the streams: 0 system, 1 exo.
  public static int playerType;
  public RadioGroup sideMenu;
  public RadioButton userMenuButton;
  public MyViewPager mainPager;
  public PagerAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // The callback is this activity, so messages 13 and 9 reach handleMessage on the main thread.
    // Every onCreate replaces the static handler.
    handler = new Handler(Looper.getMainLooper(), this);
    // Created here without being shown.
    loginDialog = new AlertDialog.Builder(this).setMessage(R.string.no_such_accout_err).create();
    diskCache = new DiskCache(new File(getFilesDir(), "disk_cache"));
    UserInfoFragment.restoreSavedSettings();
    // Reads SP_PLAYER into playerType, falling back to AppConfig.defaultPlayer.
    applyPlayerSetting();
    sideMenu = findViewById(R.id.sideMenu);
    userMenuButton = findViewById(R.id.userMenuButton);
    mainPager = findViewById(R.id.mainPager);
    List<Fragment> pages = new ArrayList<>();
    // add(index, page) on an empty list works only in index order: inserting at 1 first would
    // throw IndexOutOfBoundsException.
    pages.add(CacheKeys.userPage, new UserFragment());
    pages.add(CacheKeys.settingPage, new SettingFragment());
    pagerAdapter = new PagerAdapter(getSupportFragmentManager(), pages);
    // signIn reaches the user page through this reference.
    pagerAdapter.userPage = pages.get(CacheKeys.userPage);
    mainPager.setAdapter(pagerAdapter);
    sideMenu.setOnCheckedChangeListener(this);
    // The listener is set first, so checking the user button fires onCheckedChanged and selects
    // page 0.
    userMenuButton.setChecked(true);
    // once the pages are laid out
    mainPager.post(this::start);
  }

  public void start() {
    // Mode 1 signs in with the saved user name and password (message 13) and mode 0 with the
    // device id (message 9). With no saved mode the default -1 skips sign-in. Going through the
    // handler runs the sign-in after start returns.
    int loginMode = Prefs.get(CacheKeys.loginMode, -1);
    if (loginMode == 1) {
      handler.sendEmptyMessage(13);
    } else if (loginMode == 0) {
      handler.sendEmptyMessage(9);
    }
    if (!AppConfig.updateUrl.isEmpty()) {
      // NO_CACHE always fetches a fresh description; it is saved as update.json in the cache
      // directory.
      new GetRequest<File>(AppConfig.updateUrl).cacheMode(CacheMode.NO_CACHE)
          .execute(new FileCallback(getCacheDir().getPath(), "update.json") {
            @Override
            public void onSuccess(File file) {
              checkUpdate(file);
            }

            @Override
            public void onError(Exception error) {
              AppLog.log("update check: " + error);
            }
          });
    }
  }

  /**
   * Reads the whole file as UTF-8 and parses it into UpdateConfig.info. When the release
   * versionCode is higher than AppVersion.versionCode, the settings page shows the update dialog;
   * e.g. 2 against 1 shows it, 1 against 1 does not. A read or parse error is logged and leaves
   * info as it was.
   */
  public void checkUpdate(File description) {
    try {
      UpdateConfig.info = UpdateConfig.parse(new String(Files.readAllBytes(description.toPath()), "UTF-8"));
    } catch (IOException | JSONException e) {
      AppLog.log("update check: " + e);
      return;
    }
    if (UpdateConfig.info.release.versionCode > AppVersion.versionCode) {
      ((SettingFragment) pagerAdapter.getItem(CacheKeys.settingPage)).showUpdateDialog();
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Any id other than the user button selects the settings page.
    mainPager.setCurrentItem(checkedId == R.id.userMenuButton ? CacheKeys.userPage : CacheKeys.settingPage);
  }

  @Override
  public boolean handleMessage(Message message) {
    // All messages are reported handled, even those that match neither case.
    if (message.what == 13) {
      signIn(Prefs.get(CacheKeys.username, ""), Prefs.get(CacheKeys.password, ""));
    } else if (message.what == 9) {
      // Saves device mode, so the next start repeats this kind of sign-in.
      Prefs.put(CacheKeys.loginMode, 0);
      // Uses ANDROID_ID as the user name, with an empty password.
      signIn(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "");
    }
    return true;
  }

  // Signs in at the server that the settings chose; shows the account, or why it failed.
  public void signIn(String userName, String password) {
    // SERVER 1 picks secondaryHost, 2 picks auxHost, and 0 or any other value picks primaryHost;
    // e.g. 5 gives primaryHost.
    int server = Prefs.get("SERVER", 0);
    String host = server == 1 ? AppConfig.secondaryHost : server == 2 ? AppConfig.auxHost : AppConfig.primaryHost;
    int code;
    try {
      // Called from handleMessage, so login runs on the main thread.
      JSONObject answer = new JSONObject(SignInServer.login(host, userName, password));
      // code and time are required. If either is missing or the answer is not JSON, code becomes
      // -1, but fields already set in this try keep their new values.
      code = answer.getInt("code");
      // Server time minus local time; e.g. server 1,000,500 against local 1,000,000 gives 500.
      Prefs.serverTimeOffset = answer.getLong("time") - System.currentTimeMillis();
      // A missing token sets null.
      AppState.token = answer.optString("token", null);
      // authInfo changes only when the answer has a user object; otherwise the previous account
      // stays.
      if (answer.has("user")) {
        SessionStore.authInfo = readAuthInfo(answer);
      }
    } catch (JSONException e) {
      code = -1;
    }
    // Stored result: 0 on success, -1 for an unreadable answer, otherwise the server's code.
    Prefs.put(CacheKeys.loginResult, code);
    UserFragment userPage = (UserFragment) pagerAdapter.userPage;
    if (code == 0) {
      // pageIndexes[1] is 1, which selects the second page of the user page's inner pager.
      userPage.viewPager.setCurrentItem(CacheKeys.pageIndexes[1]);
      userPage.userInfoFragment.setLogoutVisible(true);
      userPage.userInfoFragment.refreshServiceInfo();
    } else {
      // Every non-zero code, -1 included, goes to the login fragment.
      userPage.loginFragment.handleLoginResult();
    }
  }

  /**
   * Needs both the user and service objects with all six fields. Any missing one throws, and
   * signIn then records code -1.
   */
  public static SessionStore.AuthInfo readAuthInfo(JSONObject answer) throws JSONException {
    JSONObject user = answer.getJSONObject("user");
    JSONObject service = answer.getJSONObject("service");
    SessionStore.AuthInfo info = new SessionStore.AuthInfo();
    info.user.user_name = user.getString("user_name");
    info.user.user_status = user.getInt("user_status");
    info.user.EndTime = user.getLong("EndTime");
    info.service.name = service.getString("name");
    info.service.reseller = service.getString("reseller");
    info.service.type = service.getInt("type");
    return info;
  }

  public static void applyPlayerSetting() {
    playerType = Prefs.get("SP_PLAYER", AppConfig.defaultPlayer);
  }

  public static void showToast(int resId) {
    // Uses the application context so no activity is needed; Toast must be called on a thread with
    // a Looper, such as the main thread.
    Toast.makeText(SopApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
  }

  public static void showToast(String text, int duration) {
    Toast.makeText(SopApplication.getContext(), text, duration).show();
  }
}
