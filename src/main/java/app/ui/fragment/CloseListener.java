/*
 * Dismisses the dialog whose button was clicked, whichever button it was; the fragment is only
 * stored.
 */
package app.ui.fragment;

import android.content.DialogInterface;

// Closes the settings page's dialog.
public class CloseListener implements DialogInterface.OnClickListener {
  public final SettingFragment fragment;

  public CloseListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
