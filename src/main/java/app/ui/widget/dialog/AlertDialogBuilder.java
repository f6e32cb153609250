/*
 * Collects an alert's title, message, icon and buttons in public fields, then builds a platform
 * AlertDialog from them. The negative button is added only when negativeText is set. create must
 * run before focusView is read.
 */
package app.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialogBuilder {
  public final Context context;
  public int titleRes;
  public String message;
  public int iconRes;
  public String positiveText;
  public DialogInterface.OnClickListener positiveListener;
  public String negativeText;
  public DialogInterface.OnClickListener negativeListener;
  // The positive button, once create() has built the dialog.
  public View focusView;

  public AlertDialogBuilder(Context context) {
    this.context = context;
  }

  public AlertDialogBuilder setTitle(int titleRes) {
    this.titleRes = titleRes;
    return this;
  }

  public AlertDialog create() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(titleRes).setMessage(message)
        .setIcon(iconRes).setPositiveButton(positiveText, positiveListener);
    if (negativeText != null) {
      builder.setNegativeButton(negativeText, negativeListener);
    }
    AlertDialog dialog = builder.create();
    // Building the dialog's views without showing it lets getButton return the real positive
    // button, not null, so focusView is set before the dialog is shown.
    dialog.create();
    focusView = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    return dialog;
  }
}
