/*
 * pressed true sets repeating and starts a loop that deletes and reposts itself every
 * REPEAT_DELAY, 100 ms. pressed false cancels the loop and deletes once only if no loop ran, so a
 * hold never ends with an extra delete.
 */
package tv.player.app.keyboard.widget;

import android.view.View;

import app.ui.keyboard.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

// The delete keys: held, they delete again and again until let go; a short touch deletes once.
public class LongPressCallback implements KeyboardAdapter.OnKeyLongPressListener {
  public static final long REPEAT_DELAY = 100L;
  public final MyKeyBoardView keyboardView;
  public boolean repeating = false;
  public final Runnable repeat = new Runnable() {
    @Override
    public void run() {
      keyboardView.deleteBefore();
      keyboardView.postDelayed(this, REPEAT_DELAY);
    }
  };

  public LongPressCallback(MyKeyBoardView keyboardView) {
    this.keyboardView = keyboardView;
  }

  public void onLongPress(View view, int position, boolean pressed) {
    if (pressed) {
      repeating = true;
      // Deletes at once and schedules the next delete, so a one-second hold removes about 11
      // characters.
      repeat.run();
      return;
    }
    keyboardView.removeCallbacks(repeat);
    if (!repeating) {
      keyboardView.deleteBefore();
    }
    // Reset so the next short touch deletes once.
    repeating = false;
  }
}
