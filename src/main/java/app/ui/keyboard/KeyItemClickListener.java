package app.ui.keyboard;

import android.view.View;

import vendor.recycler.adapter.base.multi.ItemHolder;

// A click on a key presses it.
public class KeyItemClickListener implements View.OnClickListener {
  public final KeyboardAdapter adapter;
  public final ItemHolder holder;

  public KeyItemClickListener(KeyboardAdapter adapter, ItemHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    if (adapter.keyPressListener != null) {
      ((KeyPressCallback) adapter.keyPressListener).onKeyPress(holder.getPosition() - adapter.getHeaderCount());
    }
  }
}
