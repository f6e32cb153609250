/*
 * Deletes everything under the app's cache directory depth first, leaving the directory itself.
 */
package app.ui.data;

import java.io.File;

import org.sopcast.android.SopApplication;

public class DataCleaner {

  // Empties the app's cache directory.
  public static void clear() {
    File[] files = SopApplication.getContext().getCacheDir().listFiles();
    if (files != null) {
      for (File file : files) {
        delete(file);
      }
    }
  }

  /**
   * Children are deleted first because a directory must be empty to delete. Plain files list as
   * null, which ends the recursion.
   */
  public static void delete(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
      }
    }
    file.delete();
  }
}
