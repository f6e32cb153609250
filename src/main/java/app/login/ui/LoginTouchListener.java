/*
 * On touch-down, shows the fragment's login layout and refreshes its views. Returning false leaves
 * the touch to the view, so its own click handling still runs.
 */
package app.login.ui;

import android.view.MotionEvent;
import android.view.View;

// Touching the user-name button opens the sign-in form.
public class LoginTouchListener implements View.OnTouchListener {
  public final LoginFragment fragment;

  public LoginTouchListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      LoginFragment.getLoginLayout(fragment).setVisibility(View.VISIBLE);
      fragment.refreshLoginViews();
    }
    return false;
  }
}
