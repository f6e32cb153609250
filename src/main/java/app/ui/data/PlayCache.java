/*
 * Two shared least-recently-used maps: 100 live entries, 1000 VOD entries.
 */
package app.ui.data;

import app.ui.util.LruCache;

// The play histories of the live and VOD pages.
public class PlayCache {
  public static LruCache<String, String> liveHistory = new LruCache<>(100);
  public static LruCache<String, String> vodHistory = new LruCache<>(1000);
}
