package app.ui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sopcast.android.keyboard.custom.MyKeyBoardView;

@RunWith(RobolectricTestRunner.class)
public class MyKeyBoardViewTest {
  EditText field;
  MyKeyBoardView keyboard;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    field = new EditText(activity);
    keyboard = new MyKeyBoardView(activity);
    keyboard.target = field;
    LinearLayout screen = new LinearLayout(activity);
    screen.setOrientation(LinearLayout.VERTICAL);
    screen.addView(field);
    screen.addView(keyboard);
    activity.setContentView(screen);
    shadowOf(Looper.getMainLooper()).idle();
  }

  View key(String text) {
    for (int i = 0; i < keyboard.keys.size(); i++) {
      if (keyboard.keys.get(i).text.equals(text)) {
        return keyboard.findViewHolderForAdapterPosition(i).itemView;
      }
    }
    throw new AssertionError(text);
  }

  void touch(View view, int action) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
  }

  @Test
  public void keysTypeIntoTheField() {
    key("q").performClick();
    key("1").performClick();
    key("Space").performClick();
    key(".com").performClick();
    key("Del").performClick();
    assertEquals("q1 .co", field.getText().toString());
  }

  @Test
  public void capsSwitchesTheLettersCase() {
    key("Caps").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Q", ((TextView) key("q")).getText().toString());
    key("q").performClick();
    key("Caps").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    key("q").performClick();
    assertEquals("Qq", field.getText().toString());
  }

  @Test
  public void heldDeleteRepeatsUntilLetGo() {
    field.setText("abcdefghij");
    field.setSelection(10);
    touch(key("Del"), MotionEvent.ACTION_DOWN);
    touch(key("Del"), MotionEvent.ACTION_UP);
    assertEquals("abcdefghi", field.getText().toString());
    touch(key("Del"), MotionEvent.ACTION_DOWN);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
    touch(key("Del"), MotionEvent.ACTION_UP);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals("abcdef", field.getText().toString());
  }

  @Test
  public void touchShowsTheKeyPreview() {
    touch(key("w"), MotionEvent.ACTION_DOWN);
    assertTrue(keyboard.preview.isShowing());
    assertEquals("w", keyboard.previewText.getText().toString());
  }

  @Test
  public void okOnTheRemotePressesTheFocusedKey() {
    View key = key("7");
    key.requestFocus();
    key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    assertEquals("7", field.getText().toString());
  }
}
