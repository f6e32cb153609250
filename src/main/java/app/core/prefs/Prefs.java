/*
 * Wraps the private settings SharedPreferences file with typed getters that take a default and
 * setters that each open their own editor. The store is looked up through the application context
 * on every call, so none of these work before SopApplication.onCreate has set that context.
 */
package app.core.prefs;

import android.content.SharedPreferences;

import org.sopcast.android.SopApplication;

public class Prefs {
  public static final String NAME = "settings";
  // Server clock minus this device's clock, in ms, from the last sign-in.
  public static long serverTimeOffset = 0;

  public static SharedPreferences store() {
    return SopApplication.getContext().getSharedPreferences(NAME, 0);
  }

  public static int get(String key, int defaultValue) {
    return store().getInt(key, defaultValue);
  }

  public static boolean get(String key, boolean defaultValue) {
    return store().getBoolean(key, defaultValue);
  }

  public static String get(String key, String defaultValue) {
    return store().getString(key, defaultValue);
  }

  public static void put(String key, int value) {
    // apply() updates the in-memory values at once and writes to disk in the background.
    store().edit().putInt(key, value).apply();
  }

  public static void put(String key, boolean value) {
    store().edit().putBoolean(key, value).apply();
  }

  public static void put(String key, String value) {
    store().edit().putString(key, value).apply();
  }

  public static void remove(String key) {
    store().edit().remove(key).apply();
  }

  public static void commit() {
    store().edit().commit();
  }
}
