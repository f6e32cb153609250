package app.ui.keyboard;

import android.view.MotionEvent;
import android.view.View;

import com.staff.luhdplus.R;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

import tv.player.app.keyboard.widget.LongPressCallback;
import tv.player.app.keyboard.widget.PreviewCallback;
import vendor.recycler.adapter.base.multi.ItemHolder;

public class KeyTouchListener
  implements View.OnTouchListener
{
  public final KeyboardAdapter adapter;
  public final ItemHolder touchHandler;
  public final int position;

  public KeyTouchListener(KeyboardAdapter paramKeyboardAdapter, ItemHolder paramItemHolder, int paramInt)
  {
    this.adapter = paramKeyboardAdapter;
    this.touchHandler = paramItemHolder;
    this.position = paramInt;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    KeyboardAdapter.setEventTime(this.adapter, paramMotionEvent.getEventTime());
    switch (paramMotionEvent.getAction())
    {
    default:
      // a held key turns into a long press once the delay has passed
      if (!this.adapter.longPressPending)
        this.adapter.longPressPending = KeyboardAdapter.isLongPressDue(this.adapter);
      if ((this.adapter.longPressPending) && (!this.adapter.longPressFired))
      {
        KeyboardAdapter.handlerOf(this.adapter).removeCallbacksAndMessages(null);
        this.adapter.longPressFired = true;
        KeyboardAdapter.OnKeyLongPressListener longPressListener = this.adapter.longPressListener;
        if (longPressListener != null)
          ((LongPressCallback) longPressListener).onLongPress(paramView, this.position, true);
      }
      break;
    case MotionEvent.ACTION_DOWN:
      KeyboardAdapter.setDownTime(this.adapter, paramMotionEvent.getDownTime());
      KeyboardAdapter.OnKeyPreviewProvider previewProvider = this.adapter.previewProvider;
      if (previewProvider != null)
      {
        int i = this.touchHandler.getPosition() - this.adapter.getHeaderCount();
        MyKeyBoardView.showKeyPreview(((PreviewCallback) previewProvider).keyboardView, paramView, i);
      }
      this.touchHandler.setBackgroundRes(paramView.getId(), R.color.greySelectedText);
      KeyboardAdapter.handlerOf(this.adapter).postDelayed(new LongPressRunnable(this, paramView), this.adapter.longPressDelay);
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      KeyboardAdapter.handlerOf(this.adapter).removeCallbacksAndMessages(null);
      if (this.adapter.longPressPending)
      {
        this.adapter.longPressPending = false;
        this.adapter.longPressFired = false;
      }
      this.touchHandler.setBackgroundRes(paramView.getId(), R.color.white);
      KeyboardAdapter.OnKeyLongPressListener releaseListener = this.adapter.longPressListener;
      if (releaseListener != null)
        ((LongPressCallback) releaseListener).onLongPress(paramView, this.position, false);
      break;
    }
    return true;
  }
}
