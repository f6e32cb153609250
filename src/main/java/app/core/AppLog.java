/*
 * Sends the app's debug messages to the Android log, all under the one AppLog tag.
 */
package app.core;

import android.util.Log;

public class AppLog {
  public static final String TAG = "AppLog";

  // Hands the app's hidden strings back as they are: they are not decoded here.
  public static String decode(String s) {
    return s;
  }

  public static void log(String message) {
    Log.d(TAG, message);
  }
}
