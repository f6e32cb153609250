/*
 * A RecyclerView grid of on-screen keys, ten columns wide, built once in the constructor. The
 * adapter draws the keys and reports presses to KeyPressCallback, long presses to
 * LongPressCallback and touches to PreviewCallback. All three act back on this view: insert and
 * deleteBefore edit target, and showKeyPreview pops up a key's text. Nothing is typed while target
 * is null.
 */
package org.sopcast.android.keyboard.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.staff.luhdplus.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.keyboard.KeyPressCallback;
import app.ui.keyboard.KeyboardAdapter;
import tv.player.app.keyboard.model.KeyItem;
import tv.player.app.keyboard.widget.LongPressCallback;
import tv.player.app.keyboard.widget.PreviewCallback;

// An on-screen keyboard that types into its target field.
public class MyKeyBoardView extends RecyclerView {
  public static final int COLUMNS = 10;
  public static final long PREVIEW_TIME = 500L;
  public final List<KeyItem> keys = new ArrayList<>();
  public final KeyboardAdapter adapter;
  public final TextView previewText;
  public final PopupWindow preview;
  public final Runnable hidePreview;
  public EditText target;

  public MyKeyBoardView(Context context) {
    this(context, null);
  }

  public MyKeyBoardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // No span lookup is set, so each key takes one cell, giving rows of 10: digits; q to p; a to l
    // with @; Caps, z to m, ".", Del; then "_", ".com", Space. That makes 43 keys, and every
    // reported position indexes this list.
    addKeys("1234567890", KeyItem.DIGIT);
    addKeys("qwertyuiopasdfghjkl", KeyItem.LETTER);
    keys.add(new KeyItem("@", KeyItem.SYMBOL));
    keys.add(new KeyItem("Caps", KeyItem.CAPS));
    addKeys("zxcvbnm", KeyItem.LETTER);
    keys.add(new KeyItem(".", KeyItem.SYMBOL));
    keys.add(new KeyItem("Del", KeyItem.DELETE));
    keys.add(new KeyItem("_", KeyItem.SYMBOL_WIDE));
    keys.add(new KeyItem(".com", KeyItem.DOMAIN));
    keys.add(new KeyItem("Space", KeyItem.SPACE));
    // Inflated with no parent; the layout's root must be a TextView or the cast fails.
    previewText = (TextView) View.inflate(context, R.layout.keyboard_preview, null);
    preview = new PopupWindow(previewText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // One shared Runnable, so removeCallbacks can cancel a pending hide.
    hidePreview = preview::dismiss;
    setLayoutManager(new GridLayoutManager(context, COLUMNS));
    // The keys are already filled here. The adapter gets the key list and the callbacks get this
    // view.
    adapter = new KeyboardAdapter(context, keys, new PreviewCallback(this), new LongPressCallback(this),
        new KeyPressCallback(this));
    setAdapter(adapter);
  }

  public void addKeys(String texts, int type) {
    for (char c : texts.toCharArray()) {
      keys.add(new KeyItem(String.valueOf(c), type));
    }
  }

  // Shows the key's text above it for a moment.
  public static void showKeyPreview(MyKeyBoardView keyboard, View keyView, int position) {
    // Cancels any pending hide and closes the old popup first, so quick touches reuse one popup
    // rather than stacking them. The offset of minus two key heights from the key's bottom edge
    // puts the popup's top one key height above the key; e.g. a 40 px key gives yoff -80. It hides
    // after PREVIEW_TIME, 500 ms.
    keyboard.previewText.setText(keyboard.keys.get(position).text);
    keyboard.removeCallbacks(keyboard.hidePreview);
    keyboard.preview.dismiss();
    keyboard.preview.showAsDropDown(keyView, 0, -2 * keyView.getHeight());
    keyboard.postDelayed(keyboard.hidePreview, PREVIEW_TIME);
  }

  // Puts the text in place of the target's selection.
  public void insert(String text) {
    if (target != null) {
      // -1 (no selection) is clamped to 0, and start and end are ordered because a selection can
      // run backwards; e.g. 5..2 replaces 2..5, and a caret at 3 inserts at 3.
      int start = Math.max(target.getSelectionStart(), 0);
      int end = Math.max(target.getSelectionEnd(), 0);
      target.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }
  }

  // Deletes the target's selection, or the character before the caret.
  public void deleteBefore() {
    if (target != null) {
      int start = target.getSelectionStart();
      // e.g. a caret at 4 deletes character 3. A selection, or a caret at 0, goes to insert(""),
      // which removes the selection or does nothing.
      if (start > 0 && start == target.getSelectionEnd()) {
        target.getText().delete(start - 1, start);
      } else {
        insert("");
      }
    }
  }
}
