/*
 * On touch-down, shows the touched key's preview on the keyboard that owns the adapter's preview
 * provider.
 */
package app.ui.keyboard;

import android.view.MotionEvent;
import android.view.View;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

import tv.player.app.keyboard.widget.PreviewCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// Touching a key shows its preview; the touch goes on to the key's click.
public class KeyItemTouchListener implements View.OnTouchListener {
  public final KeyboardAdapter adapter;
  public final BaseViewHolder holder;

  public KeyItemTouchListener(KeyboardAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Skipped while no preview provider is set. The header count is subtracted so the position
    // indexes the keyboard's keys list, the same list showKeyPreview reads.
    if (event.getAction() == MotionEvent.ACTION_DOWN && adapter.previewProvider != null) {
      MyKeyBoardView.showKeyPreview(((PreviewCallback) adapter.previewProvider).keyboardView, view,
          holder.getPosition() - adapter.getHeaderLayoutCount());
    }
    // Only down events are looked at, so moves and the release pass through untouched.
    return false;
  }
}
