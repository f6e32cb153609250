/*
 * Keeps values with per-key expiry times in two maps; save serializes the values map first, then
 * the expiries.
 */
package app.ui.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

import app.core.AppLog;

// Values kept with their expiry (ms since 1970); save() writes them to a file.
public class DiskCache {
  public final File file;
  public final HashMap<String, Serializable> values = new HashMap<>();
  public final HashMap<String, Long> expiries = new HashMap<>();

  public DiskCache(File file) {
    this.file = file;
  }

  public void put(String key, Serializable value, long seconds) {
    values.put(key, value);
    // Expiry is now plus seconds; e.g. 60 seconds at 1,000,000 ms stores 1,060,000. Putting a key
    // again overwrites both its value and its expiry.
    expiries.put(key, System.currentTimeMillis() + seconds * 1000L);
  }

  public void save() {
    // Each save rewrites the whole file. An IOException is only logged.
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(values);
      out.writeObject(expiries);
    } catch (IOException e) {
      AppLog.log("DiskCache: " + e);
    }
  }
}
