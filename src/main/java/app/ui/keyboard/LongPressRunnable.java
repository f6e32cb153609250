/*
 * Marks the adapter's long press as pending and, only while longPressFired is still false, starts
 * the repeat by calling onLongPress with pressed true.
 */
package app.ui.keyboard;

import android.view.View;

import tv.player.app.keyboard.widget.LongPressCallback;

// Runs when a delete key has been held for the long-press delay.
public class LongPressRunnable implements Runnable {
  public final KeyTouchListener touchListener;
  public final View view;

  public LongPressRunnable(KeyTouchListener touchListener, View view) {
    this.touchListener = touchListener;
    this.view = view;
  }

  @Override
  public void run() {
    KeyboardAdapter adapter = touchListener.adapter;
    adapter.longPressPending = true;
    // longPressFired keeps a second run from starting another repeat loop while it stays set.
    if (!adapter.longPressFired) {
      adapter.longPressFired = true;
      if (adapter.longPressListener != null) {
        ((LongPressCallback) adapter.longPressListener).onLongPress(view, touchListener.position, true);
      }
    }
  }
}
