package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Stand-in for the HTTP library's download callback (the library isn't served): saves the answer as a file.
public abstract class FileCallback {
  public final String destFileDir;
  public final String destFileName;

  public FileCallback(String destFileDir, String destFileName) {
    this.destFileDir = destFileDir;
    this.destFileName = destFileName;
  }

  public File convertResponse(InputStream body) throws IOException {
    File dir = new File(destFileDir);
    dir.mkdirs();
    File file = new File(dir, destFileName);
    try (OutputStream out = new FileOutputStream(file)) {
      body.transferTo(out);
    }
    return file;
  }

  public abstract void onSuccess(File file);

  public abstract void onError(Exception error);
}
