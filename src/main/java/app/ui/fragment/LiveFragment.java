package app.ui.fragment;

import android.os.Handler;
import android.os.Looper;

// The live page isn't part of this app: its tag and the handler that other pages message.
public class LiveFragment extends BaseFragment {
  public static final String TAG = "BSLive";
  public static Handler handler = new Handler(Looper.getMainLooper());
}
