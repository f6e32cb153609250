package support.graphics.color;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Stand-in for a colour helper library that isn't served: hands on to androidx's ContextCompat.
public class ColorCompat {

  public static int getColor(Context context, int colorRes) {
    return ContextCompat.getColor(context, colorRes);
  }
}
