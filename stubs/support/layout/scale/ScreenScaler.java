package support.layout.scale;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for a screen scaling library that isn't served: sizes are given for a 1920-pixel-wide design.
public class ScreenScaler {
  public static final int DESIGN_WIDTH = 1920;

  public static int scaleSize(int designSize) {
    return designSize * Resources.getSystem().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
  }

  // Sets the view's margins, given in design pixels, scaled to this screen.
  public static void scaleView(View view, int horizontalMargin, int verticalMargin) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      int x = scaleSize(horizontalMargin);
      int y = scaleSize(verticalMargin);
      ((ViewGroup.MarginLayoutParams) params).setMargins(x, y, x, y);
      view.setLayoutParams(params);
    }
  }
}
