package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Stand-in for the HTTP library's GET (the library isn't served): fetched off the main thread, answered on it.
public class GetRequest<T> {
  public final String url;
  public CacheMode cacheMode = CacheMode.NO_CACHE;

  public GetRequest(String url) {
    this.url = url;
  }

  public GetRequest<T> cacheMode(CacheMode mode) {
    cacheMode = mode;
    return this;
  }

  public void execute(FileCallback callback) {
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      try {
        File file = fetch(callback);
        main.post(() -> callback.onSuccess(file));
      } catch (IOException | RuntimeException e) {
        main.post(() -> callback.onError(e));
      }
    }).start();
  }

  public File fetch(FileCallback callback) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException(url + ": HTTP " + connection.getResponseCode());
      }
      try (InputStream body = connection.getInputStream()) {
        return callback.convertResponse(body);
      }
    } finally {
      connection.disconnect();
    }
  }
}
