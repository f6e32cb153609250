package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.core.AppConfig;
import app.core.prefs.Prefs;
import app.ui.data.AppState;
import app.ui.data.PlayCache;
import app.ui.data.UpdateConfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.sopcast.android.BootReceiver;
import org.sopcast.android.SopCast;
import org.sopcast.android.Screens;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

  static SettingFragment page() {
    SopCast activity = Screens.start();
    activity.findViewById(com.staff.luhdplus.R.id.settingMenuButton).performClick();
    return Screens.settingPage(activity);
  }

  static AlertDialog latestDialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @Test
  public void playerCyclesAndIsApplied() {
    SettingFragment page = page();
    page.playerLayout.performClick();
    assertEquals("Exo", page.playerText.getText().toString());
    assertEquals(1, Prefs.get("SP_PLAYER", 0));
    assertEquals(1, SopCast.playerType);
  }

  @Test
  public void autoStartTogglesAndStartsTheAppAfterBoot() {
    SettingFragment page = page();
    Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
    new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    page.autoStartLayout.performClick();
    assertEquals("On", page.autoStartText.getText().toString());
    assertTrue(Prefs.get("SP_IS_AUTO_START", false));
    new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(SopCast.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void serverCyclesAndItsRowHidesWhenSwitchingIsOff() {
    SettingFragment page = page();
    page.serverLayout.performClick();
    page.serverLayout.performClick();
    assertEquals("Backup 2", page.serverText.getText().toString());
    assertEquals(2, Prefs.get("SERVER", 0));
    AppConfig.serverSwitchEnabled = false;
    try {
      assertEquals(View.GONE, page().serverLayout.getVisibility());
    } finally {
      AppConfig.serverSwitchEnabled = true;
    }
  }

  @Test
  public void clearDataResetsHistoriesAndCaches() throws Exception {
    SettingFragment page = page();
    PlayCache.liveHistory.put("channel", "1");
    AppState.token = "token";
    File cached = new File(page.getContext().getCacheDir(), "cached");
    cached.createNewFile();
    page.clearDataLayout.performClick();
    assertTrue(PlayCache.liveHistory.isEmpty());
    assertNull(AppState.token);
    assertFalse(cached.exists());
    assertTrue(LiveFragment.handler.hasMessages(1) && VodFragment.handler.hasMessages(1));
    assertEquals("Done", ShadowToast.getTextOfLatestToast());
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(SopCast.diskCache.file))) {
      assertTrue(((Map<?, ?>) in.readObject()).keySet().containsAll(List.of("liveHistory", "vodHistory")));
    }
  }

  @Test
  public void versionRowShowsTheCurrentVersion() {
    assertEquals("Version:1.0", page().updateText.getText().toString());
  }

  @Test
  public void aboutUsOpensAClosableDialog() {
    page().aboutUsLayout.performClick();
    AlertDialog dialog = latestDialog();
    assertEquals("A TV player for the streams of your service.", shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Screens.idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void focusShowsArrowsAndLeftGoesToTheSideMenu() {
    SettingFragment page = page();
    page.onFocusChange(page.serverLayout, true);
    assertEquals(View.VISIBLE, page.serverLeftArrow.getVisibility());
    page.onFocusChange(page.serverLayout, false);
    assertEquals(View.INVISIBLE, page.serverRightArrow.getVisibility());
    page.onKey(page.serverLayout, KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
    assertTrue(((SopCast) page.getActivity()).sideMenu.hasFocus());
  }

  @Test
  public void updateAtStartDownloadsAndInstalls() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    byte[] description = ("{\"release\":{\"versionCode\":2,\"versionName\":\"1.1\",\"changeLog\":\"Fixes\","
        + "\"url\":\"" + base + "/app.apk\"}}").getBytes("UTF-8");
    server.createContext("/", exchange -> {
      byte[] body = exchange.getRequestURI().getPath().endsWith(".json") ? description : new byte[] {'P', 'K'};
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    AppConfig.updateUrl = base + "/update.json";
    try {
      Screens.start();
      Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
      AlertDialog dialog = latestDialog();
      assertEquals("Latest version: 1.1\nFixes", shadowOf(dialog).getMessage().toString());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
      Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals("content://com.staff.luhdplus.fileprovider/download/app.apk", install.getData().toString());
      assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "app.apk").exists());
      assertEquals("application/vnd.android.package-archive", install.getType());
    } finally {
      AppConfig.updateUrl = "";
      server.stop(0);
    }
  }

  @Test
  public void laterIsOfferedOnlyAboveTheIncompatibleVersion() {
    SettingFragment page = page();
    UpdateConfig.info = new UpdateConfig();
    UpdateConfig.info.incompatibleVersion = 1;
    page.showUpdateDialog();
    assertFalse(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    UpdateConfig.info.incompatibleVersion = 0;
    page.showUpdateDialog();
    AlertDialog dialog = latestDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Screens.idle();
    assertFalse(dialog.isShowing());
  }
}
