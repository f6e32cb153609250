/*
 * Receives an OkGo download that is saved under the given directory and file name. On success it
 * dismisses the dialog and passes the file to SettingFragment.startInstall. On error it logs the
 * URL with the exception, dismisses the dialog and shows the download_failed toast.
 */
package app.ui.fragment;

import android.content.DialogInterface;

import com.lzy.okgo.callback.FileCallback;
import com.staff.luhdplus.R;

import java.io.File;

import app.core.AppLog;
import app.ui.widget.dialog.AlertDialogBuilder;

import org.sopcast.android.SopCast;

// The update download: closes the dialog, then installs the file or tells that it failed.
public class DownloadCallback extends FileCallback {
  public final SettingFragment fragment;
  public final String url;
  public final DialogInterface dialog;
  public final AlertDialogBuilder dialogBuilder;

  public DownloadCallback(SettingFragment fragment, String destFileDir, String destFileName, String url,
      DialogInterface dialog, AlertDialogBuilder dialogBuilder) {
    super(destFileDir, destFileName);
    this.fragment = fragment;
    this.url = url;
    this.dialog = dialog;
    this.dialogBuilder = dialogBuilder;
  }

  @Override
  public void onSuccess(File file) {
    dialog.dismiss();
    SettingFragment.startInstall(fragment, file);
  }

  @Override
  public void onError(Exception error) {
    // The URL goes into the log line so the failed download can be identified.
    AppLog.log(url + ": " + error);
    dialog.dismiss();
    SopCast.showToast(R.string.download_failed);
  }
}
