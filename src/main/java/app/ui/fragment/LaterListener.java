/*
 * Adds nothing to CloseListener, so clicking it only dismisses the dialog.
 */
package app.ui.fragment;

// "Later": closes the update dialog.
public class LaterListener extends CloseListener {

  public LaterListener(SettingFragment fragment) {
    super(fragment);
  }
}
