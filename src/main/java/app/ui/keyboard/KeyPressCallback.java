/*
 * Looks up the pressed key in the keyboard's key list and acts on its type.
 */
package app.ui.keyboard;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

import tv.player.app.keyboard.model.KeyItem;

// A pressed key types into the keyboard's target field.
public class KeyPressCallback implements KeyboardAdapter.OnKeyPressListener {
  public final MyKeyBoardView keyboardView;

  public KeyPressCallback(MyKeyBoardView keyboardView) {
    this.keyboardView = keyboardView;
  }

  public void onKeyPress(int position) {
    KeyboardAdapter adapter = keyboardView.adapter;
    KeyItem key = keyboardView.keys.get(position);
    // CAPS flips capsLock and redraws every key. Both delete types remove the selection or one
    // character. Letters follow capsLock. Digits, symbols and .com are typed as written, so ".com"
    // inserts four characters.
    switch (key.type) {
      case KeyItem.CAPS:
        adapter.capsLock = !adapter.capsLock;
        adapter.notifyDataSetChanged();
        break;
      case KeyItem.DELETE_NUM:
      case KeyItem.DELETE:
        keyboardView.deleteBefore();
        break;
      case KeyItem.SPACE:
        keyboardView.insert(" ");
        break;
      case KeyItem.LETTER:
      case KeyItem.LETTER_A:
        // e.g. with capsLock on, key "q" inserts "Q"; with it off, "q".
        keyboardView.insert(adapter.capsLock ? key.text.toUpperCase() : key.text.toLowerCase());
        break;
      default:
        keyboardView.insert(key.text);
        break;
    }
  }
}
