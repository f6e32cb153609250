package app.ui.fragment;

import android.os.Handler;
import android.os.Looper;

// The vod page isn't part of this app: its tag and the handler that other pages message.
public class VodFragment extends BaseFragment {
  public static final String TAG = "BSVod";
  public static Handler handler = new Handler(Looper.getMainLooper());
}
