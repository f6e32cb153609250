package com.lzy.okgo.cache;

// Stand-in for the HTTP library's cache modes (the library isn't served): the one its callers use.
public enum CacheMode {
  NO_CACHE
}
