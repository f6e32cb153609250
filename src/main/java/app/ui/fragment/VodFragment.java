package app.ui.fragment;

import android.os.Handler;
import android.os.Looper;

// The vod page isn't part of this app: the handler that other pages message.
public class VodFragment extends BaseFragment {
  public static Handler handler = new Handler(Looper.getMainLooper());
}
