package org.sopcast.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, no test: builds SopCast in Robolectric as it is and prints what its screen shows.
// Run it with the README's start command.
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    SopCast[] started = new SopCast[1];
    Integer status = Screens.exitStatus(() -> {
      started[0] = Robolectric.buildActivity(SopCast.class).setup().get();
      Screens.idle();
    });
    if (status != null) {
      System.out.println("SopCast ended itself: System.exit(" + status + ")");
    } else {
      print(started[0].getWindow().getDecorView(), "");
    }
  }

  public static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
