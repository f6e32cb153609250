/*
 * Turns a click on a key's view into a key press.
 */
package app.ui.keyboard;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// A click on a key presses it.
public class KeyItemClickListener implements View.OnClickListener {
  public final KeyboardAdapter adapter;
  public final BaseViewHolder holder;

  public KeyItemClickListener(KeyboardAdapter adapter, BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // Subtracting the header rows turns the adapter position into an index into the keys list;
    // e.g. with one header, row 5 is key 4. Nothing happens while no press listener is set.
    if (adapter.keyPressListener != null) {
      ((KeyPressCallback) adapter.keyPressListener).onKeyPress(holder.getPosition() - adapter.getHeaderLayoutCount());
    }
  }
}
