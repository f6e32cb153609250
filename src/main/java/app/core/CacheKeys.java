/*
 * Keys for values kept in Prefs and other stores, and the positions of the main pager's pages.
 */
package app.core;

public class CacheKeys {
  public static final String loginResult = "LOGIN_RESULT";
  public static final String loginMode = "LOGIN_MODE";
  public static final String username = "USERNAME";
  public static final String password = "PASSWORD";
  public static final String sessionKey = "SESSION";
  public static final String userKey = "USER";
  public static final String serviceKey = "SERVICE";
  public static final String tokenKey = "TOKEN";
  public static final String channelKey = "CHANNEL";
  /**
   * SopCast fills an empty page list by inserting at these indexes, so the user page must stay 0
   * and the settings page 1.
   */
  public static final int userPage = 0;
  public static final int settingPage = 1;
  public static final Integer[] pageIndexes = {0, 1};
}
