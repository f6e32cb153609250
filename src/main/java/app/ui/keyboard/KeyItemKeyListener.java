/*
 * Maps the remote's centre key and Enter onto a click of the key view.
 */
package app.ui.keyboard;

import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// OK on the remote presses the focused key.
public class KeyItemKeyListener implements View.OnKeyListener {
  public final KeyboardAdapter adapter;
  public final BaseViewHolder holder;

  public KeyItemKeyListener(KeyboardAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // Any other key returns false, so focus moves and other keys behave as usual.
    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
      return false;
    }
    // Only the first down event clicks: a held key repeats ACTION_DOWN with a growing repeat
    // count, and the up event is consumed without a click.
    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
      view.performClick();
    }
    // Returning true for both down and up keeps the view's default handling from clicking a second
    // time.
    return true;
  }
}
