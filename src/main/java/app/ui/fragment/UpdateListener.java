/*
 * Passes the release URL, the dialog and its builder on to SettingFragment.startDownload.
 */
package app.ui.fragment;

import android.content.DialogInterface;

import app.ui.data.UpdateConfig;
import app.ui.widget.dialog.AlertDialogBuilder;

// "Update now": downloads the latest release.
public class UpdateListener implements DialogInterface.OnClickListener {
  public final SettingFragment fragment;
  public final AlertDialogBuilder dialogBuilder;

  public UpdateListener(SettingFragment fragment, AlertDialogBuilder dialogBuilder) {
    this.fragment = fragment;
    this.dialogBuilder = dialogBuilder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // SopCast.checkUpdate sets UpdateConfig.info before it asks for the update dialog, so info is
    // set by the time this button can be clicked.
    SettingFragment.startDownload(fragment, UpdateConfig.info.release.url, dialogBuilder, dialog);
  }
}
