package app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

// The app's pages call androidx's Fragment members under these short names.
public class BaseFragment extends Fragment {

  public FragmentActivity g() {
    return getActivity();
  }

  public Context k() {
    return getContext();
  }

  public Resources r() {
    return getResources();
  }

  public FragmentManager j() {
    return getChildFragmentManager();
  }

  public String a(int resId) {
    return getString(resId);
  }

  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return a(inflater, container, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    D();
  }

  @Override
  public void onResume() {
    super.onResume();
    C();
  }

  @Override
  public void onPause() {
    super.onPause();
    A();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    x();
  }

  public void A() {
  }

  public void C() {
  }

  public void D() {
  }

  public void x() {
  }

  public boolean onKey(View view, int keyCode, KeyEvent event) {
    return false;
  }
}
