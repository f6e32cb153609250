/*
 * Handles touch on one keyboard key to give it a press highlight, a preview on press, a single
 * long-press callback and a release callback. The timing state it reads and writes (down and event
 * times, pending and fired flags, the delay and the Handler) lives on the KeyboardAdapter, so all
 * keys of one adapter share it. ACTION_DOWN starts the timer, other actions such as moves check
 * whether the delay has passed, and UP or CANCEL clear it all.
 */
package app.ui.keyboard;

import android.view.MotionEvent;
import android.view.View;

import com.staff.luhdplus.R;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

import tv.player.app.keyboard.widget.LongPressCallback;
import tv.player.app.keyboard.widget.PreviewCallback;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class KeyTouchListener
  implements View.OnTouchListener
{
  public final KeyboardAdapter adapter;
  public final BaseViewHolder holder;
  /**
   * Adapter position of the key given to the long-press callback.
   */
  public final int position;

  public KeyTouchListener(KeyboardAdapter adapter, BaseViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // The event time is recorded for every action so isLongPressDue can compare it with the stored
    // down time.
    KeyboardAdapter.setEventTime(this.adapter, event.getEventTime());
    switch (event.getAction())
    {
    default:
      // a held key turns into a long press once the delay has passed
      if (!this.adapter.longPressPending)
        this.adapter.longPressPending = KeyboardAdapter.isLongPressDue(this.adapter);
      if ((this.adapter.longPressPending) && (!this.adapter.longPressFired))
      {
        // Clearing the shared handler drops the delayed LongPressRunnable; longPressFired ensures
        // the callback fires only once per hold.
        KeyboardAdapter.handlerOf(this.adapter).removeCallbacksAndMessages(null);
        this.adapter.longPressFired = true;
        KeyboardAdapter.OnKeyLongPressListener longPressListener = this.adapter.longPressListener;
        if (longPressListener != null)
          ((LongPressCallback) longPressListener).onLongPress(view, this.position, true);
      }
      break;
    case MotionEvent.ACTION_DOWN:
      KeyboardAdapter.setDownTime(this.adapter, event.getDownTime());
      KeyboardAdapter.OnKeyPreviewProvider previewProvider = this.adapter.previewProvider;
      if (previewProvider != null)
      {
        // Subtracting the header count turns the holder position into an index in the key list.
        int i = this.holder.getPosition() - this.adapter.getHeaderLayoutCount();
        MyKeyBoardView.showKeyPreview(((PreviewCallback) previewProvider).keyboardView, view, i);
      }
      this.holder.setBackgroundResource(view.getId(), R.color.greySelectedText);
      // The runnable is posted after longPressDelay (500 ms by default) in case no move events
      // arrive while the key is held.
      KeyboardAdapter.handlerOf(this.adapter).postDelayed(new LongPressRunnable(this, view), this.adapter.longPressDelay);
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      // All callbacks on the shared handler are removed, not only this key's.
      KeyboardAdapter.handlerOf(this.adapter).removeCallbacksAndMessages(null);
      if (this.adapter.longPressPending)
      {
        this.adapter.longPressPending = false;
        this.adapter.longPressFired = false;
      }
      this.holder.setBackgroundResource(view.getId(), R.color.white);
      KeyboardAdapter.OnKeyLongPressListener releaseListener = this.adapter.longPressListener;
      // Release is always reported with false, whether or not a long press fired.
      if (releaseListener != null)
        ((LongPressCallback) releaseListener).onLongPress(view, this.position, false);
      break;
    }
    return true;
  }
}
