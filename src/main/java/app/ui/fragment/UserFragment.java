package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.staff.luhdplus.R;

import app.core.CacheKeys;
import app.ui.adapter.PagerAdapter;
import app.core.prefs.Prefs;

import app.login.ui.LoginFragment;
import app.login.ui.UserInfoFragment;

import java.util.ArrayList;
import java.util.List;

import org.sopcast.android.view.MyViewPager;

public class UserFragment extends BaseFragment implements View.OnTouchListener {

    public static final String TAG = "BSUserFra";

    public MyViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public List<Fragment> pages;

    public LoginFragment loginFragment;
    public UserInfoFragment userInfoFragment;

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, null);

        viewPager = view.findViewById(R.id.page_login);

        loginFragment = new LoginFragment();
        userInfoFragment = new UserInfoFragment();

        pages = new ArrayList<>();
        pages.add(CacheKeys.pageIndexes[0].intValue(), loginFragment);
        pages.add(CacheKeys.pageIndexes[1].intValue(), userInfoFragment);

        pagerAdapter = new PagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnTouchListener(this);

        int loginCode = Prefs.get(CacheKeys.loginResult, -65535);
        // Codes 0 and -12 open the second page, any other code the first
        if (loginCode != 0 && loginCode != -12) {
            viewPager.setCurrentItem(CacheKeys.pageIndexes[0]);
        } else {
            viewPager.setCurrentItem(CacheKeys.pageIndexes[1]);
        }

        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        return true;
    }

}
