/*
 * Holds the app's static settings: three hosts and a user suffix fetched by index from
 * LoginFragment.ga when the class first loads, switches for optional features, and the defaults
 * that Prefs lookups fall back on.
 */
package app.core;

import app.login.ui.LoginFragment;

public class AppConfig {
  public static String np;
  public static String ap;
  public static String primaryHost = LoginFragment.ga(0);
  public static String secondaryHost = LoginFragment.ga(1);
  public static String userSuffix = LoginFragment.ga(2);
  public static String auxHost = LoginFragment.ga(3);
  public static boolean deviceLoginEnabled = true;
  public static boolean showServicePeriod = true;
  public static boolean logoutEnabled = true;
  /**
   * Boxed, so BootReceiver unboxes it with booleanValue() when passing it as the default for
   * SP_IS_AUTO_START.
   */
  public static Boolean autoStartDefault = false;
  public static boolean serverSwitchEnabled = true;
  public static int defaultPlayer = 0;
  public static boolean vodConnTypeEnabled = false;
  public static boolean aboutUsEnabled = true;
  // Where the update description is read at start; empty: no update check.
  public static String updateUrl = "";
}
