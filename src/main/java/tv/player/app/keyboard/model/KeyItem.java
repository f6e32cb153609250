/*
 * getItemType returns type, which lets the adapter choose a view per key. KeyPressCallback
 * switches on these constants: letter types follow caps lock, both delete types delete, CAPS
 * toggles case, and the rest type their text.
 */
package tv.player.app.keyboard.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// A key of the on-screen keyboard: its text and its type (the layout that shows it).
public class KeyItem implements MultiItemEntity {
  public static final int DIGIT = 0;
  public static final int LETTER = 1;
  public static final int LETTER_A = 2;
  public static final int DELETE_NUM = 3;
  public static final int DELETE = 4;
  public static final int CAPS = 5;
  public static final int SYMBOL = 6;
  public static final int SYMBOL_WIDE = 7;
  public static final int DOMAIN = 8;
  public static final int SPACE = 9;
  public String text;
  public int type;

  public KeyItem(String text, int type) {
    this.text = text;
    this.type = type;
  }

  @Override
  public int getItemType() {
    return type;
  }
}
