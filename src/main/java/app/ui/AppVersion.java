/*
 * SopCast compares versionCode with the release versionCode from the update description.
 */
package app.ui;

// The same as android:versionCode and android:versionName in AndroidManifest.xml.
public class AppVersion {
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
