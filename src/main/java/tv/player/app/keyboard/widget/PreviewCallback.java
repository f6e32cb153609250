/*
 * Only carries the keyboard: KeyItemTouchListener casts the adapter's preview provider to this
 * class and passes keyboardView to MyKeyBoardView.showKeyPreview.
 */
package tv.player.app.keyboard.widget;

import app.ui.keyboard.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

// Shows a touched key's preview on its keyboard.
public class PreviewCallback implements KeyboardAdapter.OnKeyPreviewProvider {
  public final MyKeyBoardView keyboardView;

  public PreviewCallback(MyKeyBoardView keyboardView) {
    this.keyboardView = keyboardView;
  }
}
