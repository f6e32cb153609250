/*
 * The access-order flag moves every read or written entry to the end; after a put that pushes size
 * past maxSize, the eldest entry is dropped.
 */
package app.ui.util;

import java.util.LinkedHashMap;
import java.util.Map;

// Keeps the last maxSize entries used.
public class LruCache<K, V> extends LinkedHashMap<K, V> {
  private static final long serialVersionUID = 1L;
  public final int maxSize;

  public LruCache(int maxSize) {
    super(16, 0.75f, true);
    this.maxSize = maxSize;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    return size() > maxSize;
  }
}
