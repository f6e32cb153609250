package com.lzy.okgo.db;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the HTTP library's request cache (the library isn't served): cached answers by key.
public class CacheManager {
  public final Map<String, Object> entries = new HashMap<>();

  public static CacheManager getInstance() {
    return CacheManagerHolder.instance;
  }

  public void clear() {
    entries.clear();
  }

  public static class CacheManagerHolder {
    public static final CacheManager instance = new CacheManager();
  }
}
