/*
 * Overrides can return true to mark a key as consumed, so the view never sees it.
 */
package app.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

// The app's pages: a key that a page doesn't handle is left to the view.
public class BaseFragment extends Fragment {

  public boolean onKey(View view, int keyCode, KeyEvent event) {
    return false;
  }
}
